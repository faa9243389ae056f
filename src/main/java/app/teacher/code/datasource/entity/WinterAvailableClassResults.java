/*
 * Carries a Stub in data with three lists of Strings and a bookName, next to the fields inherited
 * from ResultUtils; all start null.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class WinterAvailableClassResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Any of its lists may be
     * null when the source omits it, so callers must check each one before iterating.
     */
    public static class Stub {
        /**
         * Ids are held as Strings, so comparing them with numeric ids needs a conversion first.
         */
        private List<String> winterTaskClassIds;
        private List<String> count5;
        private List<String> ingBook;
        /**
         * Package-private, unlike the private lists, so classes in this package can read it
         * without the getter.
         */
        String bookName;

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public List<String> getWinterTaskClassIds() {
            return winterTaskClassIds;
        }

        public void setWinterTaskClassIds(List<String> winterTaskClassIds) {
            this.winterTaskClassIds = winterTaskClassIds;
        }

        public List<String> getCount5() {
            return count5;
        }

        public void setCount5(List<String> count5) {
            this.count5 = count5;
        }

        public List<String> getIngBook() {
            return ingBook;
        }

        public void setIngBook(List<String> ingBook) {
            this.ingBook = ingBook;
        }
    }
}
