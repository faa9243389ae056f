/*
 * Holds one entry of a theme class list as plain fields with getters and setters, filled by
 * whatever deserializes it and read by the screens that show the list. Nothing is computed or
 * checked here, and each getter returns the stored value as is. Several text fields start as empty
 * strings, so they read "" rather than null until a setter stores null in them. The entry nests
 * two lists of types defined in ClassListV2Entity, bagList and classBagList, and the two are kept
 * independently.
 */
package app.teacher.code.datasource.entity;

import app.teacher.code.modules.subjectstudy.datasource.entity.ClassListV2Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the whole object go through Java serialization, but that only
 * succeeds if the objects in bagList, classBagList and the three Object-typed fields are
 * serializable too.
 */
public class ThemeClassListEntity implements Serializable{

    private long id;//班级课时ID
    private long unitId;//单元ID
    /**
     * Defaults to "", so code that displays or compares the title gets an empty string instead of
     * null when no value was supplied; classTypeName, tbookName, cbookName and tagName follow the
     * same rule.
     */
    private String classTitle = "";
    private int classOrder;
    private String classType;
    private String classTypeName = "";
    /**
     * Element type is the nested BagListEntity of ClassListV2Entity. The list stays null until
     * setBagList is called, and the getter hands out the stored reference, so changes made through
     * it are seen by this object.
     */
    private List<ClassListV2Entity.BagListEntity> bagList;
    private String gradeName;
    private String schoolPeriod;
    private String periodName;
    private String unitName;
    /**
     * Kept as a String rather than a number, so any arithmetic or numeric sorting on it needs
     * parsing by the caller.
     */
    private String downloadCount;
    private float score;
    /**
     * Typed Object, as are createdTime and updatedTime, so each holds whatever value the
     * deserializer produced and callers must check the runtime type before using it.
     */
    private Object resourceBagAttachId;
    private String tbookName = "";
    private String cbookName = "";
    private Object createdTime;
    private Object updatedTime;
    /**
     * The accessors are named istBookRelationFlag and settBookRelationFlag, keeping the lower-case
     * t that starts the field name.
     */
    private boolean tBookRelationFlag;
    private String tagName = "";

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Separate from bagList and typed with ThemeClassEntity; setting one list leaves the other
     * untouched.
     */
    private List<ClassListV2Entity.ThemeClassEntity> classBagList;

    public List<ClassListV2Entity.BagListEntity> getBagList() {
        return bagList;
    }

    public List<ClassListV2Entity.ThemeClassEntity> getClassBagList() {
        return classBagList;
    }

    public void setClassBagList(List<ClassListV2Entity.ThemeClassEntity> classBagList) {
        this.classBagList = classBagList;
    }

    public boolean istBookRelationFlag() {
        return tBookRelationFlag;
    }

    public void settBookRelationFlag(boolean tBookRelationFlag) {
        this.tBookRelationFlag = tBookRelationFlag;
    }



    public void setBagList(List<ClassListV2Entity.BagListEntity> bagList) {
        this.bagList = bagList;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSchoolPeriod() {
        return schoolPeriod;
    }

    public void setSchoolPeriod(String schoolPeriod) {
        this.schoolPeriod = schoolPeriod;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public int getClassOrder() {
        return classOrder;
    }

    public void setClassOrder(int classOrder) {
        this.classOrder = classOrder;
    }

    public String getClassType() {return classType;}

    public void setClassType(String classType) {this.classType = classType;}

    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public String getTbookName() {
        return tbookName;
    }

    public void setTbookName(String tbookName) {
        this.tbookName = tbookName;
    }

    public String getCbookName() {
        return cbookName;
    }

    public void setCbookName(String cbookName) {
        this.cbookName = cbookName;
    }

    private String classTarget;

    public String getClassTarget() {
        return classTarget;
    }

    public void setClassTarget(String classTarget) {
        this.classTarget = classTarget;
    }

    public Object getResourceBagAttachId() {
        return resourceBagAttachId;
    }

    public void setResourceBagAttachId(Object resourceBagAttachId) {
        this.resourceBagAttachId = resourceBagAttachId;
    }

    public Object getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Object createdTime) {
        this.createdTime = createdTime;
    }

    public Object getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Object updatedTime) {
        this.updatedTime = updatedTime;
    }



}
