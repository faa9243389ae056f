/*
 * Carries the text of a popup about a book: an isPop flag, two messages, and the book's name,
 * picture and summary. isPop is a String, so callers compare its text rather than test a boolean.
 * Every field has only a getter.
 */
package app.teacher.code.datasource.entity;

public class MyQuestionListDialogResult extends ResultUtils {
    private MyQuestionListDialogData data;

    public MyQuestionListDialogData getData() { return data; }

    public static class MyQuestionListDialogData {
        private String isPop;
        private String msg1;
        private String msg2;
        private String bookName;
        private String picUrl;
        private String summary;

        public String getIsPop() { return isPop; }
        public String getMsg1() { return msg1; }
        public String getMsg2() { return msg2; }
        public String getBookName() { return bookName; }
        public String getPicUrl() { return picUrl; }
        public String getSummary() { return summary; }
    }
}
