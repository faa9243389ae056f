/*
 * Holds one AllGradeBookEntity in a package-private data field beside the ResultUtils base.
 */
package app.teacher.code.datasource.entity;

public class AllGradeBookListResults extends ResultUtils {

    AllGradeBookEntity data;

    public AllGradeBookEntity getData() {
        return data;
    }

    public void setData(AllGradeBookEntity data) {
        this.data = data;
    }
}
