package app.teacher.code.datasource.entity;

/**
 * Whether a red envelope is shown ("1") and the money in it.
 */
public class ShowRedEntity {
    private String isShow;
    private double money;

    public String getIsShow() { return isShow; }
    public double getMoney() { return money; }
}
