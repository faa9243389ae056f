package app.teacher.code.datasource.entity;

/**
 * The playable url of a sound; orderState "2" when the book is bought, else msg says why not.
 */
public class SoundRealUrlEntity {
    private String url;
    private String orderState;
    private String msg;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getOrderState() { return orderState; }
    public String getMsg() { return msg; }
}
