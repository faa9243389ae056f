/*
 * Groups six contact values, all Strings, behind getters and setters with no checks or formatting.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Any field change can
 * make earlier serialized forms unreadable.
 */
public class ContactWayData implements Serializable {

    /**
     * helperWechatCode and helperWechatCodeUrl are separate fields, and nothing here keeps them
     * consistent.
     */
    private String helperWechatCode;
    private String helperWechatCodeUrl;
    private String qq;
    private String hotline;
    private String work;
    private String customerWX;

    public String getHelperWechatCode() {
        return helperWechatCode;
    }

    public void setHelperWechatCode(String helperWechatCode) {
        this.helperWechatCode = helperWechatCode;
    }

    public String getHelperWechatCodeUrl() {
        return helperWechatCodeUrl;
    }

    public void setHelperWechatCodeUrl(String helperWechatCodeUrl) {
        this.helperWechatCodeUrl = helperWechatCodeUrl;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getCustomerWX() {
        return customerWX;
    }

    public void setCustomerWX(String customerWX) {
        this.customerWX = customerWX;
    }
}
