/*
 * Stores book introductions keyed by a numeric bookId and keeps the sync timestamp for each book.
 * replaceAll swaps a book's introductions and saves the timestamp in one transaction and, unlike
 * the other methods, lets failures reach the caller. The remaining methods print and log errors
 * and return null or do nothing.
 */
package app.teacher.code.datasource.dao;

import app.teacher.code.base.BaseDao;
import app.teacher.code.datasource.entity.IntroductionEntity;
import app.teacher.code.db.DatabaseHelper;

import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 介绍
 */
public class IntroductionDao extends BaseDao<IntroductionEntity> {

    /**
     * Returns true only on success, since any failure throws out of callInTransaction after the
     * rollback.
     */
    public boolean replaceAll(final List<IntroductionEntity> introductions, final String bookId, final String timestamp) throws SQLException {
        TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(), new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (!ListUtils.isEmpty(introductions)) {
                    DeleteBuilder<IntroductionEntity, Integer> deleteBuilder = dao.deleteBuilder();
                    // Matched as a string, while each row written below stores the parsed long
                    // value.
                    deleteBuilder.where().eq("bookId", bookId + "");
                    deleteBuilder.delete();
                    for (IntroductionEntity introduction : introductions) {
                        // Parsing happens only after the delete, so a non-numeric bookId throws
                        // here and the transaction rolls the delete back; with an empty list no
                        // parse takes place and only the timestamp is saved.
                        introduction.setBookId(Long.parseLong(bookId));
                        dao.createOrUpdate(introduction);
                    }
                }
                TimestampDao timestampDao = new TimestampDao();
                timestampDao.saveTimestamp("bookGuide/getListForApp", bookId, timestamp);
                return null;
            }
        });
        return true;
    }

    public void updateIntroduction(IntroductionEntity introductionEntity) {
        try {
            dao.update(introductionEntity);
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

    public List<IntroductionEntity> findByBookId(String bookId) {
        List<IntroductionEntity> introductions = null;
        try {
            introductions = dao.queryBuilder().where().eq("bookId", bookId).query();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return introductions;
    }

    public void deleteByBookId(String bookId) {
        try {
            DeleteBuilder<IntroductionEntity, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("bookId", bookId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

}
