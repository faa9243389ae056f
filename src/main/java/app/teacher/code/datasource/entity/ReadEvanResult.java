/*
 * Wraps two on/off flags, for showing an icon and a red dot, as data next to the inherited code
 * and msg.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class ReadEvanResult extends ResultUtils {
    private ReadEvanData data;

    public ReadEvanData getData() {
        return data;
    }

    public void setData(ReadEvanData data) {
        this.data = data;
    }

    public class ReadEvanData implements Serializable{
         /**
          * Primitive booleans, so both read false when never set; the inner class needs an
          * enclosing ReadEvanResult.
          */
         private boolean showIconFlag;
         private boolean showRedPoint;

        public boolean isShowIconFlag() {
            return showIconFlag;
        }

        public void setShowIconFlag(boolean showIconFlag) {
            this.showIconFlag = showIconFlag;
        }

        public boolean isShowRedPoint() {
            return showRedPoint;
        }

        public void setShowRedPoint(boolean showRedPoint) {
            this.showRedPoint = showRedPoint;
        }
    }

}
