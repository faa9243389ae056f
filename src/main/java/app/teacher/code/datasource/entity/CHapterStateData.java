/*
 * Carries a single state string, readable but never set from code.
 */
package app.teacher.code.datasource.entity;

public class CHapterStateData {
    private String state;

    public String getState() {
        return state;
    }
}
