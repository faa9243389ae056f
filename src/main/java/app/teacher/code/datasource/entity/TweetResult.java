/*
 * Response whose data is the list of discover-page articles and videos.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class TweetResult extends ResultUtils {
    private List<TweetEntity> data;

    public List<TweetEntity> getData() { return data; }
}
