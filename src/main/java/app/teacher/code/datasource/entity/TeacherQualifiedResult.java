/*
 * Extends ResultUtils with a TeacherQualifiedData payload, declared as an inner class of this
 * result. The payload holds a qualified value and a teacherId, both Strings that are passed
 * through unchanged.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class TeacherQualifiedResult extends ResultUtils {

    private TeacherQualifiedData data;

    public TeacherQualifiedData getData() {
        return data;
    }

    public void setData(TeacherQualifiedData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing TeacherQualifiedResult.
     * Code outside this class can only create one through an existing outer instance, for example
     * outer.new TeacherQualifiedData().
     */
    public class TeacherQualifiedData implements Serializable {

        private String qualified;
        private String teacherId;

        public String getQualified() {
            return qualified;
        }

        public void setQualified(String qualified) {
            this.qualified = qualified;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }
    }
}
