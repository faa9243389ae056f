package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * One resource of a teaching bag tab; resourceType "3" audio, "4" video. duration in seconds.
 */
public class TeachingBagListResEntity implements Serializable {
    private String id;
    private String name;
    private String picUrl;
    private String resourceType;
    private int duration;
    private long fileSize;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getPicUrl() { return picUrl; }
    public String getResourceType() { return resourceType; }
    public int getDuration() { return duration; }
    public long getFileSize() { return fileSize; }
}
