/*
 * Gson-filled reply fields; HttpClient.post treats code 1 as success.
 */
package com.mirobex.base;

/**
 * 接口返回结果的通用字段
 *
 */
public class BaseResult {
    public int code;
    public String msg;
    public String timestamp;
}
