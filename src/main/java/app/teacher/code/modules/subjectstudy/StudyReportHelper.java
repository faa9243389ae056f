package app.teacher.code.modules.subjectstudy;

/**
 * Another name for statistics.ThemeEventTracker, whose static track methods it inherits.
 */
public class StudyReportHelper extends app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker {
    public static class ThemeEventTracker extends app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker {
    }
}
