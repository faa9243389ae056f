/*
 * Serializable record of one entry's scores: an overall score plus paired score and grade strings
 * for fluency, phone, tone and integrity, along with a number, use time, a color tab and a student
 * URL. Every field is a String with a plain getter and setter, so nothing here parses numbers or
 * checks ranges.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

public class StudentReadDetailList  implements Serializable {

    private String id;
    /**
     * Scores are text; a score of 85 arrives as the string 85, so it must be converted before
     * comparing or summing.
     */
    private String score;
    private String fluencyScore;
    private String phoneScore;
    /**
     * colorTab is stored as given, and this class derives nothing from the scores.
     */
    private String colorTab;
    private String phoneGrade;
    private String fluencyGrade;
    /**
     * no is a String, so sorting by it compares text: 10 sorts before 9.
     */
    private String no;
    private String toneScore;
    private String toneGrade;
    /**
     * useTime carries no unit or format in this class and is stored untouched.
     */
    private String useTime;
    private String integrityScore;
    private String integrityGrade;
    /**
     * Like the score fields, the URL is kept as plain text with no format check.
     */
    private String studentUrl;

    public String getStudentUrl() {
        return studentUrl;
    }

    public void setStudentUrl(String studentUrl) {
        this.studentUrl = studentUrl;
    }

    public String getIntegrityGrade() {
        return integrityGrade;
    }

    public void setIntegrityGrade(String integrityGrade) {
        this.integrityGrade = integrityGrade;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getIntegrityScore() {
        return integrityScore;
    }

    public void setIntegrityScore(String integrityScore) {
        this.integrityScore = integrityScore;
    }

    public String getToneScore() {
        return toneScore;
    }

    public void setToneScore(String toneScore) {
        this.toneScore = toneScore;
    }

    public String getToneGrade() {
        return toneGrade;
    }

    public void setToneGrade(String toneGrade) {
        this.toneGrade = toneGrade;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getColorTab() {
        return colorTab;
    }

    public void setColorTab(String colorTab) {
        this.colorTab = colorTab;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFluencyScore() {
        return fluencyScore;
    }

    public void setFluencyScore(String fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    public String getPhoneScore() {
        return phoneScore;
    }

    public void setPhoneScore(String phoneScore) {
        this.phoneScore = phoneScore;
    }

    public String getPhoneGrade() {
        return phoneGrade;
    }

    public void setPhoneGrade(String phoneGrade) {
        this.phoneGrade = phoneGrade;
    }

    public String getFluencyGrade() {
        return fluencyGrade;
    }

    public void setFluencyGrade(String fluencyGrade) {
        this.fluencyGrade = fluencyGrade;
    }
}
