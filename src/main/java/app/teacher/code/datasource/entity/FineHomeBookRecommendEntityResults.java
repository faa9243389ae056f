/*
 * Extends ResultUtils with data, a list of entries that each hold a read-only id and name.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class FineHomeBookRecommendEntityResults extends ResultUtils {
    private List<Stub> data;

    public List<Stub> getData() {
        return data;
    }

    public static class Stub {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
