/*
 * ORMLite "banner" table whose only column is a generated int id.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "banner")
public class BannerEntity {
    @DatabaseField(generatedId = true)
    private int id;
}
