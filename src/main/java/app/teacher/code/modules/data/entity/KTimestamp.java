/*
 * Maps rows of the ORMLite table tbl_timestamp. Each row holds a url string and a pair of strings,
 * timestampKey and timestampValue.
 */
package app.teacher.code.modules.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tbl_timestamp")
public class KTimestamp {
	/**
	 * ORMLite generates this key on insert. It is package-private and has no accessor.
	 */
	@DatabaseField(columnName = "id", generatedId = true)
	int id;

	/**
	 * Column names are given explicitly and match the field names, so renaming a field keeps the
	 * same column as long as columnName is left unchanged.
	 */
	@DatabaseField(columnName = "url")
	String url;

	@DatabaseField(columnName = "timestampKey")
	String timestampKey;

	@DatabaseField(columnName = "timestampValue")
	String timestampValue;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTimestampKey() {
		return timestampKey;
	}

	public void setTimestampKey(String timestampKey) {
		this.timestampKey = timestampKey;
	}

	public String getTimestampValue() {
		return timestampValue;
	}

	public void setTimestampValue(String timestampValue) {
		this.timestampValue = timestampValue;
	}

}
