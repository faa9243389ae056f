/*
 * Carries a CertificateIsShowData payload with an isShow String and a teacher certification
 * description.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class CertificateIsShowResult extends ResultUtils {

    private CertificateIsShowData data;

    public CertificateIsShowData getData() {
        return data;
    }

    public void setData(CertificateIsShowData data) {
        this.data = data;
    }

    /**
     * Inner and non-static, so each instance needs an enclosing CertificateIsShowResult and is
     * created as result.new CertificateIsShowData().
     */
    public class CertificateIsShowData implements Serializable {
        /**
         * A String, not a boolean; nothing here interprets its value.
         */
        private String isShow;
        /**
         * 老师认证描述
         */
        private String receiveInfo;

        public String getReceiveInfo() {
            return receiveInfo;
        }

        public void setReceiveInfo(String receiveInfo) {
            this.receiveInfo = receiveInfo;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
