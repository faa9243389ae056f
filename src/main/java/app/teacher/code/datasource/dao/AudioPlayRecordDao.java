/*
 * Keeps one listening record per book id and type pair, updating it in place on later saves.
 * saveRecord looks up an existing row through findRecord and reuses its id, so repeated saves for
 * the same pair do not add rows. Database errors are printed and sent to EventLogger.
 */
package app.teacher.code.datasource.dao;

import app.teacher.code.base.BaseDao;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;

import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * 听力播放记录数据
 */
public class AudioPlayRecordDao extends BaseDao<AudioPlayRecordEntity> {

    public void saveRecord(AudioPlayRecordEntity record) {
        try {
            // Appending an empty string turns bookId and type into the string values that
            // findRecord compares against.
            AudioPlayRecordEntity oldRecord = findRecord(record.getBookId() + "", record.getType() + "");
            if (oldRecord != null) {
                // Copying the old id makes update overwrite that existing row instead of adding
                // one.
                record.setId(oldRecord.getId());
                dao.update(record);
            } else {
                dao.create(record);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
    }

    public AudioPlayRecordEntity findRecord(String bookId, String type) {
        QueryBuilder<AudioPlayRecordEntity, Integer> builder = dao.queryBuilder();
        try {
            List<AudioPlayRecordEntity> records = builder.where().eq("bookId", bookId).and().eq("type", type).query();
            if (!ListUtils.isEmpty(records)) {
                return records.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            EventLogger.recordError(e);
        }
        return null;
    }

}
