/*
 * Holds one person's results as plain mutable values: three int tallies and two text fields, each
 * read and written through a matching getter and setter with no checks.
 */
package app.teacher.code.datasource.entity;

public class CheckBookBookGamesEntity {
    /**
     * All three counters start at 0, and any int, including a negative one, is stored as given.
     */
    private int doneCount,mindDoneCount,totalGold;
    /**
     * Both strings stay null until their setters run.
     */
    private String username,avatar;

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getMindDoneCount() {
        return mindDoneCount;
    }

    public void setMindDoneCount(int mindDoneCount) {
        this.mindDoneCount = mindDoneCount;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
