/*
 * Stores the last sync timestamp for each url and key pair in the KTimestamp table, read back by
 * getTimestampValue and written by saveTimestamp. The other DAOs call saveTimestamp inside their
 * transactions, and since it rethrows SQLException, a failed write there rolls their data changes
 * back too.
 */
package app.teacher.code.datasource.dao;

import android.text.TextUtils;

import app.teacher.code.datasource.entity.KTimestamp;
import app.teacher.code.db.DatabaseHelper;

import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * 时间戳dao
 */
public class TimestampDao {

    private Dao<KTimestamp, Integer> timestampDao;
    private DatabaseHelper databaseManager;

    public TimestampDao() {
        try {
            databaseManager = DatabaseHelper.getInstance();
            timestampDao = databaseManager.getDao(KTimestamp.class);
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

    /**
     * Updates every row matching url and key when a non-empty value already exists, otherwise
     * inserts a new row; a stored null or empty value counts as absent, so a second row is
     * created.
     */
    public void saveTimestamp(final String url, final String key, final String timestamp) throws SQLException {
        String oldTimestamp = getTimestampValue(url, key);
        if (!TextUtils.isEmpty(oldTimestamp)) {
            UpdateBuilder<KTimestamp, Integer> updateBuilder = timestampDao.updateBuilder();
            updateBuilder.updateColumnValue("timestampValue", timestamp);
            updateBuilder.where().eq("timestampKey", key).and().eq("url", url);
            updateBuilder.update();
        } else {
            KTimestamp timestampEntity = new KTimestamp();
            timestampEntity.setUrl(url);
            timestampEntity.setTimestampKey(key);
            timestampEntity.setTimestampValue(timestamp);
            timestampDao.create(timestampEntity);
        }
    }

    public String getTimestampValue(String url, String key) {
        try {
            QueryBuilder<KTimestamp, Integer> queryBuilder = timestampDao.queryBuilder();
            // Highest timestampValue first and limited to one row, so if several rows share the
            // pair only the top one is read.
            queryBuilder.orderBy("timestampValue", false).limit(1L).where().eq("url", url).and().eq("timestampKey", key);
            List<KTimestamp> timestamps = queryBuilder.query();
            if (timestamps != null && timestamps.size() > 0) {
                KTimestamp timestamp = timestamps.get(0);
                if (timestamp != null && !TextUtils.isEmpty(timestamp.getTimestampValue())) {
                    return timestamp.getTimestampValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        // The empty string covers no row, an empty stored value and a failed query alike.
        return "";
    }

}
