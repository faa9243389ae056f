/*
 * Carries a plain list of strings as data, with no wrapper object.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class JpushResult extends ResultUtils {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
