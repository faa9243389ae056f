/*
 * Wraps a JiFenData payload holding isOpen, integral and userSignFlag in a ResultUtils response.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class JiFenResult extends ResultUtils {
    private JiFenResult.JiFenData data;

    public JiFenData getData() {
        return data;
    }

    public void setData(JiFenData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing JiFenResult; integral is an int
     * defaulting to 0, while isOpen and userSignFlag are Strings that stay null until set.
     */
    public class JiFenData implements Serializable {
        private String isOpen;
        private int integral;
        private String userSignFlag;

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getUserSignFlag() {
            return userSignFlag;
        }

        public void setUserSignFlag(String userSignFlag) {
            this.userSignFlag = userSignFlag;
        }
    }


}
