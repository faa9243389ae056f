/*
 * Maps the enum table through ORMLite with id, name, code and type columns, plus a nested enum
 * that lists three type names.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "enum")
public class EnumEntity {
    @DatabaseField
    private String id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String code;
    @DatabaseField
    private String type;
    /**
     * flag has no DatabaseField, so it is never stored and is false on every row read back.
     */
    private boolean flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public enum TypeEnum {
        grade, bookCategory, bookActivityContent
    }
}
