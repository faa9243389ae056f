/*
 * Keeps system messages as rows of the local ORMLite table "systemmessage", one object per row. A
 * message's parameters exist in two forms: the persisted text field stringParam and the in-memory
 * param map, which has no @DatabaseField. getStringParam returns the text, or else text built from
 * the map. getHashMap parses that result back into a map, so callers can fill either form and read
 * both. ORMLite stores the stringParam field itself, not the getter's result, so a map set only
 * through setParam is never written to the table.
 */
package app.teacher.code.modules.data.entity;

import android.text.TextUtils;

import com.elrira.library.network.JsonUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@DatabaseTable(tableName = "systemmessage")
public class SystemMessageEntity implements Serializable {
    /**
     * Stays null on a new object until ORMLite inserts the row and fills in the key that the
     * database assigned.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private String content;
    @DatabaseField
    private String createdTime;
    @DatabaseField
    private String delete;
    /**
     * A primitive, so a newly built message starts as unread (false) until setAleadyRead(true) is
     * called.
     */
    @DatabaseField
    private boolean aleadyRead;
    @DatabaseField
    private String userName;
    @DatabaseField
    private int type;
    @DatabaseField
    private String avatar;
    @DatabaseField
    private String sLevel;

    @DatabaseField
    private String doneType;
    @DatabaseField
    private String goUrl;
    @DatabaseField
    private boolean needParam;
    @DatabaseField
    private String titleKey1;
    @DatabaseField
    private String titleKey2;

    /**
     * This is the persisted form of the parameters; getStringParam gives it priority over param
     * whenever it is non-empty.
     */
    @DatabaseField
    private String stringParam;//参数

    private Map<String, String> param;

    private HashMap<String, String> hashMap;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public boolean isAleadyRead() {
        return aleadyRead;
    }

    public void setAleadyRead(boolean aleadyRead) {
        this.aleadyRead = aleadyRead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getsLevel() {
        return sLevel;
    }

    public void setsLevel(String sLevel) {
        this.sLevel = sLevel;
    }

    public String getDoneType() {
        return doneType;
    }

    public void setDoneType(String doneType) {
        this.doneType = doneType;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public boolean isNeedParam() {
        return needParam;
    }

    public void setNeedParam(boolean needParam) {
        this.needParam = needParam;
    }

    public String getTitleKey1() {
        return titleKey1;
    }

    public void setTitleKey1(String titleKey1) {
        this.titleKey1 = titleKey1;
    }

    public String getTitleKey2() {
        return titleKey2;
    }

    public void setTitleKey2(String titleKey2) {
        this.titleKey2 = titleKey2;
    }

    /**
     * Prefers the stored string. If that is empty, it falls back to JsonUtil.toJson of a non-empty
     * param map. If both are empty it returns "", never null.
     */
    public String getStringParam() {
        // TextUtils.isEmpty is true for both null and "", so either value falls through to the map
        // branch.
        if (!TextUtils.isEmpty(stringParam)) {
            return stringParam;
        } else if (param != null && !param.isEmpty()) {
            // Concatenating with "" turns a null result from JsonUtil.toJson into the text "null",
            // not a null reference.
            return "" + JsonUtil.toJson(param);
        } else {
            return "";
        }
    }

    /**
     * A non-empty value here hides any param map from getStringParam and getHashMap.
     */
    public void setStringParam(String stringParam) {
        this.stringParam = stringParam;
    }

    public Map<String, String> getParam() {
        return param;
    }

    /**
     * This has an effect only while stringParam is empty, because getStringParam checks the stored
     * text first.
     */
    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    /**
     * Returns null whenever getStringParam() is empty. Otherwise it returns the map that JsonUtil.parseMap
     * builds from that string.
     */
    public Map<String, Object> getHashMap() {
        // Starting from null means that messages without parameters give callers null, not an
        // empty map, so a null check is needed.
        Map<String, Object> jsonToMap = null;
        if (!TextUtils.isEmpty(getStringParam()) && !TextUtils.isEmpty(getStringParam())) {
            // Each call builds a new map from text. For example, with stringParam empty and param
            // {k=v}, JsonUtil.toJson produces the text and parseMap turns it back into a map
            // holding k mapped to v. The result is never the param field itself.
            jsonToMap = JsonUtil.parseMap(getStringParam());
        }

        return jsonToMap;
    }
}
