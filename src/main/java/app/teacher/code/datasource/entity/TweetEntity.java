package app.teacher.code.datasource.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An article (type 1) or video (type 2) of the discover page; isRead is kept on the device.
 */
public class TweetEntity implements MultiItemEntity {
    private long id;
    private int type;
    private String title;
    private String imgUrl;
    private String showTime;
    private String videoDuration;
    public boolean isRead;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getImgUrl() { return imgUrl; }
    public String getShowTime() { return showTime; }
    public String getVideoDuration() { return videoDuration; }

    @Override
    public int getItemType() { return type; }
}
