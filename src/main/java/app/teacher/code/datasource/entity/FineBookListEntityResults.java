/*
 * Extends ResultUtils with data holding a list of books. Each book carries item and book ids,
 * title, cover, author, grade, read count, summary, awards and recommends, all as strings.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class FineBookListEntityResults extends ResultUtils {
    private BookListData data;

    public BookListData getData() {
        return data;
    }

    public static class BookListData {
        private List<Book> bookList;

        public List<Book> getBookList() {
            return bookList;
        }
    }

    /**
     * itemId and bookId are separate fields, so code that keys a list must pick which one
     * identifies an entry.
     */
    public static class Book {
        private String itemId;
        private String bookId;
        private String bookName;
        private String bookPic;
        private String author;
        private String gradeName;
        private String readCount;
        private String shortSummary;
        private String awards;
        private String recommends;

        public String getItemId() {
            return itemId;
        }

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookPic() {
            return bookPic;
        }

        public String getAuthor() {
            return author;
        }

        public String getGradeName() {
            return gradeName;
        }

        /**
         * gradeName is the only field with a setter, so it can be rewritten on an entry after load
         * while every other field stays as received.
         */
        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getShortSummary() {
            return shortSummary;
        }

        public String getAwards() {
            return awards;
        }

        public String getRecommends() {
            return recommends;
        }
    }
}
