/*
 * Extends ResultUtils with data holding two string lists, done and ing. Nothing here stops an id
 * from appearing in both.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class FinalAvailableClassResults extends ResultUtils {
    private FinalAvailableClassData data;

    public FinalAvailableClassData getData() {
        return data;
    }

    public static class FinalAvailableClassData {
        private List<String> done;
        private List<String> ing;

        public List<String> getDone() {
            return done;
        }

        public List<String> getIng() {
            return ing;
        }
    }
}
