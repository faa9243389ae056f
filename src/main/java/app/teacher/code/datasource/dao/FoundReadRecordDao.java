/*
 * Records which found items a user has read, one row per userId and tweetId pair. saveIfAbsent
 * checks findRecord before inserting so duplicates are not created. migrateFromPreferences moves
 * an older comma-separated list from SharedPrefs into this table through saveIfAbsent, then
 * removes the preference.
 */
package app.teacher.code.datasource.dao;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseDao;
import app.teacher.code.datasource.entity.FoundReadRecordEntity;

import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.stmt.QueryBuilder;
import com.elrira.library.utils.SharedPrefs;

import java.sql.SQLException;
import java.util.List;

/**
 * 发现阅读记录
 */
public class FoundReadRecordDao extends BaseDao<FoundReadRecordEntity> {

    /**
     * Returns true only when a new row is created; false when the pair already exists or the
     * database call fails.
     */
    public boolean saveIfAbsent(FoundReadRecordEntity record)  {
        try {
            FoundReadRecordEntity oldRecord = findRecord(record.getUserId(), record.getTweetId());
            if (oldRecord == null) {
                if (dao.create(record) > 0) return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return false;
    }

    /**
     * Returns null if the query throws; unlike the other methods here it does not report the error
     * to EventLogger.
     */
    public List<FoundReadRecordEntity> findByUserId(String userId) {
        List<FoundReadRecordEntity> records = null;
        try {
            records = dao.queryBuilder().where().eq("userId", userId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return records;
    }

    public FoundReadRecordEntity findRecord(String userId, long foundId) {
        try {
            QueryBuilder<FoundReadRecordEntity, Integer> builder = dao.queryBuilder();
            builder.where().eq("userId", userId).and().eq("tweetId", foundId);
            List<FoundReadRecordEntity> records = builder.query();
            if (!ListUtils.isEmpty(records)) {
                return records.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return null;
    }

    public void migrateFromPreferences() {
        String readFounds = SharedPrefs.getString("read_found", "");
        if (!TextUtils.isEmpty(readFounds)) {
            // For example "12,,abc,34" yields records for 12 and 34: the empty piece is skipped
            // below and "abc" fails to parse and is passed over.
            String[] founds = readFounds.split(",");
            // This assumes a current user exists, because getUserInfo() is dereferenced directly.
            String userId = App.getInstance().getUserInfo().getId();
            if (founds != null && founds.length > 0) {
                for (String found : founds) {
                    if (!TextUtils.isEmpty(found)) {
                        long foundId;
                        try {
                            foundId = Long.parseLong(found);
                        } catch (NumberFormatException e) {
                            continue;
                        }

                        FoundReadRecordEntity record = new FoundReadRecordEntity();
                        record.setUserId(userId);
                        record.setTweetId(foundId);
                        saveIfAbsent(record);
                    }
                }
            }
            // Removed after the loop whatever each save returned, so the migration runs only once
            // per stored list and entries that failed to save are not retried.
            SharedPrefs.remove("read_found");
        }
    }

}
