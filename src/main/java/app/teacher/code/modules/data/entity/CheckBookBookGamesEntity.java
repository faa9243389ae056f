/*
 * Plain holder of two done counts and a gold total, next to a username and an avatar string. Each
 * field has a getter and setter with no checks. The class is not Serializable.
 */
package app.teacher.code.modules.data.entity;

public class CheckBookBookGamesEntity {
    /**
     * doneCount and mindDoneCount are separate ints, neither is derived from the other, and both
     * start at 0.
     */
    private int doneCount;
    private int mindDoneCount;
    private int totalGold;
    private String username;
    private String avatar;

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
