/*
 * Caches the full book list in the totalBook table. replaceAll clears and refills it inside one
 * transaction, findAll reads it back and deleteAll clears it. Errors are printed and logged and
 * never rethrown.
 */
package app.teacher.code.datasource.dao;

import app.teacher.code.base.BaseDao;
import app.teacher.code.datasource.entity.TotalBookEntity;

import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class TotalBookDao extends BaseDao<TotalBookEntity> {

    /**
     * Only a non-empty list clears the table, so a null or empty result keeps the old rows. No
     * sync timestamp is saved here, unlike the other replace methods.
     */
    public void replaceAll(final List<TotalBookEntity> totalBooks) {
        try {
            TransactionManager.callInTransaction(databaseManager.getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (!ListUtils.isEmpty(totalBooks)) {
                        // Raw SQL removes all rows in one statement before the inserts.
                        dao.executeRaw("DELETE FROM totalBook");
                        for (TotalBookEntity totalBook : totalBooks) {
                            dao.createOrUpdate(totalBook);
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

    public void deleteAll() {
        try {
            dao.executeRaw("DELETE FROM totalBook");
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

    public List<TotalBookEntity> findAll() {
        List<TotalBookEntity> totalBooks = null;
        try {
            // The result is null only when the query fails.
            totalBooks = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return totalBooks;
    }

}
