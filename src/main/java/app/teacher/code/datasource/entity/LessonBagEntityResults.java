/*
 * Holds a flat list of lesson bags, each with two ids, a name, an author, a tip, and collect and
 * download counters. Only the collected flag and the collect count have setters, so these are the
 * two values a caller can change on the object after the reply is read.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class LessonBagEntityResults extends ResultUtils {
    private List<Bag> data;

    public List<Bag> getData() {
        return data;
    }

    public static class Bag {
        private String id;
        private String bagId;
        private String name;
        private String author;
        private String tip;
        /**
         * A String flag, not a boolean, so it is compared as text.
         */
        private String isCollected;
        /**
         * Being an int, it defaults to 0 when absent from the reply.
         */
        private int collectCount;
        private int downloadCount;

        public String getId() {
            return id;
        }

        public String getBagId() {
            return bagId;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getTip() {
            return tip;
        }

        public String getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(String isCollected) {
            this.isCollected = isCollected;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getDownloadCount() {
            return downloadCount;
        }
    }
}
