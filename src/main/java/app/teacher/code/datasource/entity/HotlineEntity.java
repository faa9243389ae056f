/*
 * Holds a hotline string and a weichatCode string as a Serializable value object; both are null
 * until set and are returned exactly as stored.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class HotlineEntity implements Serializable{

    private String hotline;
    private String weichatCode;

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getWeichatCode() {
        return weichatCode;
    }

    public void setWeichatCode(String weichatCode) {
        this.weichatCode = weichatCode;
    }
}
