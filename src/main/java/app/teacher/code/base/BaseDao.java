package app.teacher.code.base;

import app.teacher.code.db.DatabaseHelper;

import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;

/**
 * Base of the entity DAOs: dao is the ORMLite Dao of the entity named by the subclass's type argument.
 */
public class BaseDao<T> {

    protected Dao<T, Integer> dao;
    protected DatabaseHelper databaseManager;

    @SuppressWarnings("unchecked")
    public BaseDao() {
        try {
            databaseManager = DatabaseHelper.getInstance();
            dao = databaseManager.getDao((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }
}
