/*
 * Holds e-book entries and reading progress for books, each keyed by a bookId column, through two
 * ORMLite DAOs fetched from the shared DatabaseHelper in the constructor. Entries are replaced per
 * book with a delete followed by inserts. Progress is kept as one row per book by deleting before
 * each insert inside a transaction. Reads return null or zero on failure, and caught errors are
 * logged to EventLogger.
 */
package app.teacher.code.datasource.dao;

import app.teacher.code.datasource.entity.EBookEntity;
import app.teacher.code.datasource.entity.EbookProgressInfo;
import app.teacher.code.db.DatabaseHelper;

import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 电子书dao
 */
public class EBookDao {

    private Dao<EbookProgressInfo, Integer> progressDao;
    private Dao<EBookEntity, Integer> eBookDao;
    private DatabaseHelper databaseManager;

    public EBookDao() {
        try {
            databaseManager = DatabaseHelper.getInstance();
            eBookDao = databaseManager.getDao(EBookEntity.class);
            progressDao = databaseManager.getDao(EbookProgressInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

    /**
     * Not transactional: deleteByBookId swallows its own errors, so the inserts still run after a
     * failed delete, while an insert failure throws and leaves earlier inserts in place. A null or
     * empty list changes nothing.
     */
    public void replaceByBookId(List<EBookEntity> eBooks, String bookId) throws SQLException {
        if (!ListUtils.isEmpty(eBooks)) {
            deleteByBookId(bookId);
            for (EBookEntity eBook : eBooks) {
                eBook.setBookId(bookId);
                eBookDao.create(eBook);
            }
        }
    }

    public List<EBookEntity> findByBookId(String bookId) {
        List<EBookEntity> eBooks = null;
        try {
            eBooks = eBookDao.queryBuilder().where().eq("bookId", bookId).query();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return eBooks;
    }

    public void deleteByBookId(String bookId) {
        try {
            DeleteBuilder<EBookEntity, Integer> deleteBuilder = eBookDao.deleteBuilder();
            deleteBuilder.where().eq("bookId", bookId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }


    /**
     * The bookId argument only chooses which rows to delete; progress is stored as given, so its
     * own bookId must match for getProgress to find it.
     */
    public void saveProgress(final EbookProgressInfo progress, final String bookId) {

        try {
            TransactionManager.callInTransaction(databaseManager.getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {

                    DeleteBuilder<EbookProgressInfo, Integer> deleteBuilder = progressDao.deleteBuilder();
                    deleteBuilder.where().eq("bookId", bookId);
                    deleteBuilder.delete();
                    progressDao.create(progress);
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }


    }


    /**
     * Returns the first matching row's progress, or 0 when no row exists or the query fails, so 0
     * also stands for no saved progress.
     */
    public float getProgress(String bookId) {

        float f;
        try {
            List<EbookProgressInfo> infos = progressDao.queryBuilder().where().eq("bookId", bookId).query();
            if (!ListUtils.isEmpty(infos)) {
                f = infos.get(0).getProgress();
            } else {
                f = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventLogger.recordError(e);
            f = 0;
        }
        return f;
    }

    /**
     * Clears every progress row for all books; e-book entries are left untouched.
     */
    public void deleteAll() {
        try {
            progressDao.deleteBuilder().delete();
        } catch (SQLException e) {
            EventLogger.recordError(e);
        }
    }

}
