/*
 * Adds a WechatGuideData payload in data to the fields inherited from ResultUtils.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class WechatGuideResult  extends ResultUtils{
    private  WechatGuideData data;

    public WechatGuideData getData() {
        return data;
    }

    public void setData(WechatGuideData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * WechatGuideResult; its flag needShowFrame is kept as a String, not a boolean.
     */
    public class WechatGuideData implements Serializable{
        private String needShowFrame;

        public String getNeedShowFrame() {
            return needShowFrame;
        }

        public void setNeedShowFrame(String needShowFrame) {
            this.needShowFrame = needShowFrame;
        }
    }

}
