/*
 * Holds two lists, item and knowledge, that share one nested id-and-name type, so the same code
 * can handle both.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ExerciseKindDetailEntity {
    private List<Stub> item;
    private List<Stub> knowledge;

    public List<Stub> getItem() {
        return item;
    }

    public List<Stub> getKnowledge() {
        return knowledge;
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
