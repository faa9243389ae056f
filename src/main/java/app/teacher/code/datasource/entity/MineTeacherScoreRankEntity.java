/*
 * Holds a teacher's name, avatar and school, a numeric rank, a score, and week and month medals;
 * all of them are read-only.
 */
package app.teacher.code.datasource.entity;

/**
 * A teacher's line in the score ranking.
 */
public class MineTeacherScoreRankEntity {
    private String name;
    private String avatar;
    private String schoolName;
    /**
     * rank is an int and reads 0 when absent, while score stays a String.
     */
    private int rank;
    private String score;
    private String weekMedal;
    private String monthMedal;

    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public String getSchoolName() { return schoolName; }
    public int getRank() { return rank; }
    public String getScore() { return score; }
    public String getWeekMedal() { return weekMedal; }
    public String getMonthMedal() { return monthMedal; }
}
