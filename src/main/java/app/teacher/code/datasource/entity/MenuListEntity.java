package app.teacher.code.datasource.entity;

/**
 * A function button of the theme study page; subIco 1 shows the "new" mark.
 */
public class MenuListEntity {
    private String code;
    private String title;
    private String icoUrl;
    private int subIco;

    public String getCode() { return code; }
    public String getTitle() { return title; }
    public String getIcoUrl() { return icoUrl; }
    public int getSubIco() { return subIco; }
}
