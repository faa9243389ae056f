/*
 * Describes one attached file through its display name, url, storage bucket and key, suffix, image
 * flag, approval text and two ids. Every field is a String or a primitive, stored and returned
 * unchecked, which keeps the class Serializable.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class Attachment implements Serializable {

    String isApproval;

    String displayName;

    /**
     * Primitive long, so an unset id reads as 0 rather than null; userId behaves the same way.
     */
    long id;

    String url;

    /**
     * The image flag has two setters, setImage and setIsImage, and two getters, isImage and
     * isIsImage, all using this one field, so each pair sees the other's changes.
     */
    private boolean isImage;
    private String bucket;
    private String key;
    private String suffix;
    private long userId;

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBucket() {
        return bucket;
    }

    public boolean isIsImage() {
        return isImage;
    }

    public String getKey() {
        return key;
    }

    public String getSuffix() {
        return suffix;
    }

    public long getUserId() {
        return userId;
    }
}
