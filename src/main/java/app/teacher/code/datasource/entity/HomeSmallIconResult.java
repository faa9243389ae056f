/*
 * Holds the server's answer on which home-screen icon entries to show and which to mark as new.
 * HomeSmallIconResult adds one data payload to the common fields it inherits from ResultUtils.
 * HomeSmallIconData carries one String flag per entry, mostly as isShowXX / isNewXX pairs that
 * share a code. Nothing here parses, defaults or validates a flag: whatever a deserializer or
 * caller stores through a setter comes back unchanged from the matching getter.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class HomeSmallIconResult extends ResultUtils {

    /**
     * Null until setData is called or a deserializer fills it, so callers should check it before
     * reading any flag.
     */
    private HomeSmallIconResult.HomeSmallIconData data;

    public HomeSmallIconData getData() {
        return data;
    }

    public void setData(HomeSmallIconData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing HomeSmallIconResult, and
     * code outside the class must create one as result.new HomeSmallIconData() rather than with a
     * plain new. All fields are Strings with no initial value, so a flag missing from the payload
     * reads as null rather than as a false or empty value.
     */
    public class HomeSmallIconData implements Serializable{

        /**
         * Show and new flags are independent fields: setting isShowZB does not touch isNewZB, and
         * the class never derives one from the other.
         */
        private String isShowZB; // 直播
        private String isNewZB;

        /**
         * The one field with no isShow counterpart; it sits beside isNewZB and, like every other
         * field here, is stored and returned as an uninterpreted String.
         */
        private String isNewZBID;

        private String isShowJF; // 积分
        private String isNewJF;

        private String isShowFX; // 发现
        private String isNewFX;

        /**
         * The three show flags come first and their new flags follow as isNewYD, isNewLX and
         * isNewLD; field order has no effect on the accessors.
         */
        private String isShowYD; // 阅读
        private String isShowLX; // 练习
        private String isShowLD; // 领读

        private String isNewYD; // 阅读
        private String isNewLX; // 练习
        private String isNewLD; // 领读

        /**
         * From here the codes BS, RA, CM, QC, PP, RP and GB each have a new flag in this group and
         * a show flag in the next, seven pairs in all.
         */
        private String isNewBS; // 博书
        private String isNewRA;
        private String isNewCM;
        private String isNewQC; //千词
        private String isNewPP;
        private String isNewRP;
        private String isNewGB;

        private String isShowBS; // 博书
        private String isShowQC; // 千词
        private String isShowCM;
        private String isShowGB;
        private String isShowRP;
        private String isShowRA;
        private String isShowPP;

        /**
         * Each getter below returns its field as stored, null included, and each setter overwrites
         * it with no checking, so an empty string and null stay distinct.
         */
        public String getIsShowZB() {
            return isShowZB;
        }

        public void setIsShowZB(String isShowZB) {
            this.isShowZB = isShowZB;
        }

        public String getIsNewZB() {
            return isNewZB;
        }

        public void setIsNewZB(String isNewZB) {
            this.isNewZB = isNewZB;
        }

        public String getIsNewZBID() {
            return isNewZBID;
        }

        public void setIsNewZBID(String isNewZBID) {
            this.isNewZBID = isNewZBID;
        }

        public String getIsShowJF() {
            return isShowJF;
        }

        public void setIsShowJF(String isShowJF) {
            this.isShowJF = isShowJF;
        }

        public String getIsNewJF() {
            return isNewJF;
        }

        public void setIsNewJF(String isNewJF) {
            this.isNewJF = isNewJF;
        }

        public String getIsShowFX() {
            return isShowFX;
        }

        public void setIsShowFX(String isShowFX) {
            this.isShowFX = isShowFX;
        }

        public String getIsNewFX() {
            return isNewFX;
        }

        public void setIsNewFX(String isNewFX) {
            this.isNewFX = isNewFX;
        }

        public String getIsShowYD() {
            return isShowYD;
        }

        public void setIsShowYD(String isShowYD) {
            this.isShowYD = isShowYD;
        }

        public String getIsShowLX() {
            return isShowLX;
        }

        public void setIsShowLX(String isShowLX) {
            this.isShowLX = isShowLX;
        }

        public String getIsShowLD() {
            return isShowLD;
        }

        public void setIsShowLD(String isShowLD) {
            this.isShowLD = isShowLD;
        }

        public String getIsNewYD() {
            return isNewYD;
        }

        public void setIsNewYD(String isNewYD) {
            this.isNewYD = isNewYD;
        }

        public String getIsNewLX() {
            return isNewLX;
        }

        public void setIsNewLX(String isNewLX) {
            this.isNewLX = isNewLX;
        }

        public String getIsNewLD() {
            return isNewLD;
        }

        public void setIsNewLD(String isNewLD) {
            this.isNewLD = isNewLD;
        }

        public String getIsNewBS() {
            return isNewBS;
        }

        public void setIsNewBS(String isNewBS) {
            this.isNewBS = isNewBS;
        }

        public String getIsNewRA() {
            return isNewRA;
        }

        public void setIsNewRA(String isNewRA) {
            this.isNewRA = isNewRA;
        }

        public String getIsNewCM() {
            return isNewCM;
        }

        public void setIsNewCM(String isNewCM) {
            this.isNewCM = isNewCM;
        }

        public String getIsNewQC() {
            return isNewQC;
        }

        public void setIsNewQC(String isNewQC) {
            this.isNewQC = isNewQC;
        }

        public String getIsNewPP() {
            return isNewPP;
        }

        public void setIsNewPP(String isNewPP) {
            this.isNewPP = isNewPP;
        }

        public String getIsNewRP() {
            return isNewRP;
        }

        public void setIsNewRP(String isNewRP) {
            this.isNewRP = isNewRP;
        }

        public String getIsNewGB() {
            return isNewGB;
        }

        public void setIsNewGB(String isNewGB) {
            this.isNewGB = isNewGB;
        }

        public String getIsShowBS() {
            return isShowBS;
        }

        public void setIsShowBS(String isShowBS) {
            this.isShowBS = isShowBS;
        }

        public String getIsShowQC() {
            return isShowQC;
        }

        public void setIsShowQC(String isShowQC) {
            this.isShowQC = isShowQC;
        }

        public String getIsShowCM() {
            return isShowCM;
        }

        public void setIsShowCM(String isShowCM) {
            this.isShowCM = isShowCM;
        }

        public String getIsShowGB() {
            return isShowGB;
        }

        public void setIsShowGB(String isShowGB) {
            this.isShowGB = isShowGB;
        }

        public String getIsShowRP() {
            return isShowRP;
        }

        public void setIsShowRP(String isShowRP) {
            this.isShowRP = isShowRP;
        }

        public String getIsShowRA() {
            return isShowRA;
        }

        public void setIsShowRA(String isShowRA) {
            this.isShowRA = isShowRA;
        }

        public String getIsShowPP() {
            return isShowPP;
        }

        public void setIsShowPP(String isShowPP) {
            this.isShowPP = isShowPP;
        }
    }


}
