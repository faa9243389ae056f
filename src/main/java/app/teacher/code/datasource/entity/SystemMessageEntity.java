/*
 * Persistent, serializable system message that ORMLite maps to the systemmessage table, with most
 * fields stored as columns. isDeleted, param and hashMap carry no column annotation, so they live
 * only in memory. Parameters reach callers in two forms: getStringParam returns the raw stored
 * text, or else a JSON rendering of the param map. getHashMap then parses that text back into a
 * map through JsonUtil. getContent rewrites certain words in the stored content each time it is
 * read.
 */
package app.teacher.code.datasource.entity;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrira.library.network.JsonUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@DatabaseTable(tableName = "systemmessage")
public class SystemMessageEntity implements Serializable{

    /**
     * Primitive column, so a message whose read state was never set reads as false.
     */
    @DatabaseField
    private boolean aleadyRead;
    /**
     * id is the table's primary key, so two entities that share an id map to a single row. Because
     * it is a Long it may be null until it is set.
     */
    @DatabaseField(id = true, unique = true)
    private Long id;

    @DatabaseField
    private String createdTime;

    @DatabaseField
    private String doneType;

    @DatabaseField
    private String delete;
    @DatabaseField
    private String content;
    @DatabaseField
    private String title;
    @DatabaseField
    private String msgId;
    private String isDeleted;
    @DatabaseField
    private String iconUrl;
    @DatabaseField
    private String msgTag;
    @DatabaseField
    private String goUrl;
    @DatabaseField
    private boolean needParam;
    @DatabaseField
    private String stringParam;
    @DatabaseField
    private String sLevel;
    /**
     * An int column that defaults to 0 when it is not set, so 0 cannot be told apart from an unset
     * value.
     */
    @DatabaseField
    private int type;
    @DatabaseField
    private String avatar;
    @DatabaseField
    private String userName;
    @DatabaseField
    private String titleKey1;
    @DatabaseField
    private String titleKey2;
    /**
     * param is not a column. getStringParam falls back to it only when stringParam is empty.
     */
    private Map<String, String> param;
    private HashMap<String, String> hashMap;

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Replaces every "作业" with "任务" and every "丛书" with "图书", and writes the result back into the
     * field. A read therefore changes the stored content, and a later save persists the replaced
     * text. Null or empty content is returned as it is, with no replacement.
     */
    public String getContent() {
        if (!TextUtils.isEmpty(content)){
            content = content.replace("作业","任务");
            content = content.replace("丛书","图书");
        }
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
     * Never returns null. A non-empty stringParam wins. Otherwise a non-null, non-empty param map
     * is rendered with JsonUtil.toJson. Otherwise the result is "". For example, with stringParam
     * null and param holding the single pair a to 1, the result is JsonUtil's JSON text for that
     * map. With param null or empty as well, the result is "".
     */
    public String getStringParam() {
        return (TextUtils.isEmpty(stringParam) ? param != null && !param.isEmpty() ? "" + JsonUtil.toJson(param) : "" : stringParam);
    }

    public void setStringParam(String stringParam) {
        this.stringParam = stringParam;
    }

    public Map<String, String> getParam() {
        return param;
    }


    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    /**
     * Parses the text from getStringParam into a map with JsonUtil.parseMap. When that text is
     * empty, meaning stringParam is empty and param is null or empty, it returns null instead, so
     * callers must check for null.
     */
    public Map<String, Object> getHashMap() {
        if (!TextUtils.isEmpty(getStringParam()) && !TextUtils.isEmpty(getStringParam())) {
            return JsonUtil.parseMap(getStringParam());
        }
        return null;
    }
}
