package app.teacher.code.modules.subjectstudy;

/**
 * GradeContract.GradeView of the unit browser, which can also show its switch button.
 */
public interface SubjectStudyView extends GradeContract.GradeView {
    void showSwitchButton();
}
