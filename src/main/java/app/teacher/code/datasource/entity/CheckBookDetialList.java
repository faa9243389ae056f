/*
 * Holds one chapter line with its id, chapter name and question count, with the count kept as a
 * string.
 */
package app.teacher.code.datasource.entity;

public class CheckBookDetialList {
    private String id;
    private String chapterName;
    private String questionCount;

    public String getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getQuestionCount() {
        return questionCount;
    }
}
