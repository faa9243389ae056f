/*
 * Keeps the system message inbox in a local table. replaceAll merges a fetched batch into it and
 * saves the sync timestamp in one transaction, while countUnread, findPage and markAllRead work on
 * the aleadyRead flag and creation time for display. Database errors are printed and, in most
 * methods, sent to EventLogger.
 */
package app.teacher.code.datasource.dao;

import app.teacher.code.base.BaseDao;
import app.teacher.code.datasource.entity.SystemMessageEntity;
import app.teacher.code.db.DatabaseHelper;

import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 系统消息
 */
public class SystemMessageDao extends BaseDao<SystemMessageEntity> {

    /**
     * Merges rather than replaces: rows not mentioned in the batch stay. Always returns true, even
     * when the transaction failed and was rolled back.
     */
    public boolean replaceAll(final List<SystemMessageEntity> messages, final String timestamp) {
        try {
            TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (!ListUtils.isEmpty(messages)) {
                        for (SystemMessageEntity message : messages) {
                            // Messages flagged "1" are removed by msgId instead of stored, so such
                            // a message clears any local copy with that msgId.
                            if ("1".equals(message.getIsDeleted())) {
                                DeleteBuilder<SystemMessageEntity, Integer> deleteBuilder = dao.deleteBuilder();
                                deleteBuilder.where().eq("msgId", message.getMsgId());
                                deleteBuilder.delete();
                            } else {
                                // Every stored message is reset to unread, so an already-read
                                // message becomes unread again if it comes back in a later batch.
                                message.setAleadyRead(false);
                                message.setStringParam(message.getStringParam());
                                dao.createOrUpdate(message);
                            }

                        }
                    }
                    TimestampDao timestampDao = new TimestampDao();
                    timestampDao.saveTimestamp("bookactivity/getMessage/v2", "messageList", timestamp);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return true;
    }


    public Long countUnread() {
        // Stays 0 if the count query fails.
        Long unreadCount = 0l;
        try {
            unreadCount = dao.queryBuilder().where().eq("aleadyRead", false).countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return unreadCount;
    }

    public List<SystemMessageEntity> findPage(int page) {
        QueryBuilder<SystemMessageEntity, Integer> builder = dao.queryBuilder();
        List<SystemMessageEntity> messages = null;
        try {
            // Zero-based pages of 10, newest first: page 2 skips 20 rows and returns rows 21 to
            // 30.
            messages = builder.orderBy("createdTime", false).offset(page * 10L).limit(10l).query();
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return messages;
    }

    public void markAllRead() {
        try {
            UpdateBuilder<SystemMessageEntity, Integer> updateBuilder = dao.updateBuilder();
            // No where clause, so every message in the table is marked read.
            updateBuilder.updateColumnValue("aleadyRead", true);
            updateBuilder.update();
        } catch (SQLException e) {
            EventLogger.recordError(e);
            e.printStackTrace();
        }
    }

    public void deleteByMsgId(String msgId) {
        try {
            DeleteBuilder<SystemMessageEntity, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("msgId", msgId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
