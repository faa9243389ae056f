/*
 * Carries a book's name, author, cover picture, word count and chapter list as the data of a
 * ResultUtils subclass. Stub groups the book fields with the chapter list, and each
 * TotalBookChapterListEntity is one chapter with its number, question count and question ids.
 * Chapters are Serializable and carry a settable choose flag, so a chapter list can mark which
 * chapters are picked.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class TotalBookChapterListEntityResults extends ResultUtils {
    private Stub data;

    public Stub getData() { return data; }
    public void setData(Stub data) { this.data = data; }

    public static class Stub {
        private String bookName;
        private String author;
        private String picUrl;
        /**
         * wordCount is kept as text, not a number, so callers parse it before any arithmetic.
         */
        private String wordCount;
        private List<TotalBookChapterListEntity> list;

        public String getBookName() { return bookName; }
        public void setBookName(String bookName) { this.bookName = bookName; }
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        public String getPicUrl() { return picUrl; }
        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
        public String getWordCount() { return wordCount; }
        public void setWordCount(String wordCount) { this.wordCount = wordCount; }
        public List<TotalBookChapterListEntity> getList() { return list; }
        public void setList(List<TotalBookChapterListEntity> list) { this.list = list; }
    }

    public static class TotalBookChapterListEntity implements Serializable {
        private String id;
        private String name;
        private int no;
        private int questionCount;
        /**
         * questionIds is a single String, separate from the int questionCount; no code here checks
         * that the two agree.
         */
        private String questionIds;
        private int isUsed;
        /**
         * choose is false by default, so every chapter starts unchosen until setChoose(true) is
         * called.
         */
        private boolean choose;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getNo() { return no; }
        public int getQuestionCount() { return questionCount; }
        public void setQuestionCount(int questionCount) { this.questionCount = questionCount; }
        public String getQuestionIds() { return questionIds; }
        public int getIsUsed() { return isUsed; }
        public boolean isChoose() { return choose; }
        public void setChoose(boolean choose) { this.choose = choose; }
    }
}
