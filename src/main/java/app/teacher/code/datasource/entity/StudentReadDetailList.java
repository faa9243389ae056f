/*
 * Serializable row that keeps a studentUrl, an id, a no, a useTime, a colorTab, an overall score
 * and a score and grade for each of integrity, tone, phone and fluency. Every getter and setter is
 * a plain pass-through that neither checks nor converts anything. Because all values are Strings,
 * no numeric range or format is enforced, and any field left unset reads back as null.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class StudentReadDetailList implements Serializable {

    private String studentUrl;
    /**
     * Each category keeps its score and its grade as two separate Strings. Setting one never
     * updates the other, so a caller that changes a score must also set the matching grade.
     */
    private String integrityGrade;
    private String no;
    private String integrityScore;
    private String toneScore;
    private String toneGrade;
    /**
     * The overall score is not computed here from the four category scores. To get a number a
     * caller must parse it, for example "87.5" with Double.parseDouble gives 87.5, and must handle
     * null or empty text first.
     */
    private String score;
    private String colorTab;
    /**
     * useTime is kept exactly as received, with no unit or format applied in this class.
     */
    private String useTime;
    private String id;
    private String fluencyScore;
    private String phoneScore;
    private String phoneGrade;
    private String fluencyGrade;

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
