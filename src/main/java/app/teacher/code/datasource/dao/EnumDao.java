/*
 * Caches dictionary entries in the enum table and serves them by type. replaceAll swaps the whole
 * table and saves the sync timestamp under a fixed url and key pair in one transaction, so the
 * next sync can compare against it. Lookups return null on failure, and caught errors are printed.
 */
package app.teacher.code.datasource.dao;

import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.db.DatabaseHelper;

import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 枚举字段dao
 */
public class EnumDao {

    private Dao<EnumEntity, Integer> enumDao;
    private DatabaseHelper databaseManager;

    public EnumDao() {
        try {
            databaseManager = DatabaseHelper.getInstance();
            enumDao = databaseManager.getDao(EnumEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

    /**
     * A non-empty list wipes the table with raw SQL before inserting; a null or empty list leaves
     * it as is but still updates the timestamp. Any failure rolls everything back and is only
     * printed.
     */
    public void replaceAll(List<EnumEntity> enums, final String timestamp) {
        try {
            TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (!ListUtils.isEmpty(enums)) {
                        enumDao.executeRaw("DELETE FROM enum");
                        for (EnumEntity enumEntity : enums) {
                            // Plain create suffices because the table was emptied just before the
                            // loop.
                            enumDao.create(enumEntity);
                        }
                    }
                    TimestampDao timestampDao = new TimestampDao();
                    timestampDao.saveTimestamp("common/getDicsForMobile", "getDicsForMobile", timestamp);
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<EnumEntity> findByType(String type) {
        List<EnumEntity> enums = null;
        try {
            enums = enumDao.queryBuilder().where().eq("type", type).query();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return enums;
    }

    public List<EnumEntity> findByTypeExcludingZero(String type) {
        List<EnumEntity> enums = null;
        try {
            // Same as findByType but skips the entry whose id is 0.
            enums = enumDao.queryBuilder().where().eq("type", type).and().ne("id", "0").query();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return enums;
    }

    public void deleteAll() {
        try {
            // Runs outside a transaction and leaves the saved timestamp as it was.
            enumDao.executeRaw("DELETE FROM enum");
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

}
