/*
 * Stores a book's audio entries locally and answers lookups by book id. replaceByBookId swaps a
 * book's whole audio set and records its sync timestamp in one transaction, while findByBookId,
 * updateAudio and deleteByBookId each run a single query outside any transaction. Every method
 * catches its own database errors and prints them, so callers get null or no effect instead of an
 * exception.
 */
package app.teacher.code.datasource.dao;

import app.teacher.code.base.BaseDao;
import app.teacher.code.datasource.entity.AudioEntity;
import app.teacher.code.db.DatabaseHelper;

import com.common.code.utils.ListUtils;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 课本播放音频
 */
public class AudioDao extends BaseDao<AudioEntity> {

    /**
     * The deletes, re-inserts and timestamp write commit together or roll back together. A null or
     * empty list keeps the old rows but still saves the timestamp, and any failure is printed and
     * swallowed here, so the declared SQLException does not reach the caller.
     */
    public void replaceByBookId(List<AudioEntity> audios, final String bookId, final String timestamp) throws SQLException {
        try {
            TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (!ListUtils.isEmpty(audios)) {
                        DeleteBuilder<AudioEntity, Integer> deleteBuilder = dao.deleteBuilder();
                        deleteBuilder.where().eq("bookId", bookId);
                        deleteBuilder.delete();
                        for (AudioEntity audio : audios) {
                            // Each row is stamped with the given bookId, so later findByBookId and
                            // deleteByBookId calls match it whatever bookId the incoming data
                            // held.
                            audio.setBookId(bookId);
                            dao.createOrUpdate(audio);
                        }
                    }
                    TimestampDao timestampDao = new TimestampDao();
                    timestampDao.saveTimestamp("bookSound/teacher/getSoundListByBookId_v2", bookId, timestamp);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<AudioEntity> findByBookId(String bookId) {
        List<AudioEntity> audios = null;
        try {
            // Sorted ascending by no; the result is null only when the query throws.
            audios = dao.queryBuilder().orderBy("no", true).where().eq("bookId", bookId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return audios;
    }

    public void updateAudio(AudioEntity audio) {
        try {
            dao.update(audio);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据课本id删除全部的音频
     *
     * @param bookId
     */
    public void deleteByBookId(String bookId) {
        try {
            DeleteBuilder<AudioEntity, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("bookId", bookId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
