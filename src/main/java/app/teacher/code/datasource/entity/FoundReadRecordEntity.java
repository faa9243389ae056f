/*
 * Maps the foundReadRecord table through ORMLite, storing which user id is linked to which tweet
 * id.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "foundReadRecord")
public class FoundReadRecordEntity {
    /**
     * generatedId makes the database assign id on insert, so code leaves it unset; it has no
     * accessor.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private long tweetId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTweetId() {
        return tweetId;
    }

    public void setTweetId(long tweetId) {
        this.tweetId = tweetId;
    }
}
