/*
 * Holds a private book's details and two chapter lists, all chapters and those without questions,
 * and builds the JSON sent when its info is edited. name, author and publishCompany have setters
 * and, with id, feed getUploadObjectJson. changedPicId is write-only and reaches nothing but that
 * JSON. isChecked is a public field with no accessors.
 */
package app.teacher.code.datasource.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's own (private) book with its chapters.
 */
public class PrivateBookEntity implements Serializable {
    private long id;
    private String name;
    private String author;
    private String publishCompany;
    private String picUrl;
    private String teacherName;
    private int questionNum;
    /**
     * A long that starts at 0. setChangedPicId with a non-zero id makes getUploadObjectJson add
     * it; for example, 42 adds "changedPicId":42.
     */
    private long changedPicId;
    private List<PrivateChapterEntity> totalChapter;
    private List<PrivateChapterEntity> noQuestionChapter;
    /**
     * Public and unwrapped, so it is read and written directly; it defaults to false.
     */
    public boolean isChecked;

    public long getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getPublishCompany() { return publishCompany; }
    public void setPublishCompany(String publishCompany) { this.publishCompany = publishCompany; }
    public String getPicUrl() { return picUrl; }
    public String getTeacherName() { return teacherName; }
    public int getQuestionNum() { return questionNum; }
    public void setChangedPicId(long changedPicId) { this.changedPicId = changedPicId; }
    public List<PrivateChapterEntity> getTotalChapter() { return totalChapter; }
    public void setTotalChapter(List<PrivateChapterEntity> totalChapter) { this.totalChapter = totalChapter; }
    public List<PrivateChapterEntity> getNoQuestionChapter() { return noQuestionChapter; }
    public void setNoQuestionChapter(List<PrivateChapterEntity> noQuestionChapter) { this.noQuestionChapter = noQuestionChapter; }

    /**
     * The book's editable info as JSON for updateBookInfo; changedPicId only when a new cover was set.
     */
    public String getUploadObjectJson() {
        JsonObject o = new JsonObject();
        // id is always written, even as 0 for a book whose id was never filled.
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("author", author);
        o.addProperty("publishCompany", publishCompany);
        if (changedPicId != 0) {
            o.addProperty("changedPicId", changedPicId);
        }
        // Returns compact JSON text, e.g. {"id":7,"name":"A","author":"B","publishCompany":"C"}
        // when the cover was not changed.
        return o.toString();
    }
}
