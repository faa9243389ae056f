/*
 * Read-only banner item: name and picture URL, an int doneType, two link strings goUrl and url,
 * share data with a URL, a picture and two titles, and an int intervalTime.
 */
package app.teacher.code.datasource.entity;

import java.util.Map;

public class BannerListBean {
    private String id;
    private String name;
    private String picUrl;
    private int doneType;
    private String goUrl;
    private String url;
    /**
     * needParam is a separate flag stored next to param; nothing in this class checks one against
     * the other.
     */
    private boolean needParam;
    /**
     * Values are typed Object, so their concrete types depend on how the map was filled.
     */
    private Map<String, Object> param;
    private String shareUrl;
    private String sharePic;
    private String shareTitle;
    private String shareTitle2;
    private int intervalTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getDoneType() {
        return doneType;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedParam() {
        return needParam;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareTitle2() {
        return shareTitle2;
    }

    public int getIntervalTime() {
        return intervalTime;
    }
}
