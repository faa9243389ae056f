/*
 * Models one preview exercise in a winter task list, or a chapter heading above such exercises,
 * for an expandable multi-type list adapter. getItemType hands back questionType, so the adapter
 * picks a layout from the type constants declared here. The raw option string is parsed on demand:
 * getLeft and getRight read it as an object holding "left" and "right" arrays, while getOptions
 * reads it as a plain array. Each parsed list is cached in a field and reused until it is replaced
 * through its setter.
 */
package app.teacher.code.datasource.entity;

import android.text.SpannableString;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ListUtils;
import com.elrira.library.network.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WinterPreviewExerciseEntity extends AbstractExpandableItem implements MultiItemEntity {
    /**
     * These are the values getItemType returns; 0 marks a chapter row rather than a question, and
     * questionType must use these numbers for the matching layout to be chosen.
     */
    public static final int PARENTS = 0;//父布局 章节
    public static final int SINGLE_CHOICE = 1;//单选
    public static final int MULTIITEM_CHOICE = 2;//多选
    public static final int BANKED_CLOZE_SINGLE = 3;//单空完形填空
    public static final int BANKED_CLOZE_MULTI = 4;//多空完形填空
    public static final int JUDGE = 5;//判断
    public static final int LINE = 6;//连线
    public static final int READ = 100;//朗读
    /**
     * Its value 101 is also what getWinterType returns.
     */
    public static final int GONGGU =101;


    private long id;
    private int questionType;//习题类型
    private String content;
    private String option;

    private String answer;
    private String contactId;
    private String contactQuestionId;
    private String kindName;
    private String knowledgeName;
    private List<ExerciseOptionEntity> lefts;
    private List<ExerciseOptionEntity> rights;
    private List<ExerciseOptionEntity> options;
    /**
     * Styled text set from outside and returned unchanged; no method here builds it.
     */
    private SpannableString chooseOptions;
    /**
     * typeCount and position are only stored for callers; no method in this class reads them.
     */
    private int typeCount;
    private int position;



    private long chapterId;//章节id
    private long kindId;      //题型id
    private String chapterName;//章节名称


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    /**
     * Parses lazily: when option is non-empty and lefts is null or empty, it builds a new list
     * from the "left" array of the option object, turning each element into an
     * ExerciseOptionEntity through JsonUtil. For option {"left":[a,b],"right":[c]} it returns two
     * entries, and later calls return that same list without parsing again.
     */
    public List<ExerciseOptionEntity> getLeft() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(lefts)) {
            try {
                JSONObject object = new JSONObject(option);
                // optString gives "" when "left" is missing, and new JSONArray("") throws, so the
                // catch leaves lefts as it was and the method returns null or the earlier list.
                JSONArray array = new JSONArray(object.optString("left"));
                // Assigned before the loop, so if one element fails to convert, the entries added
                // so far stay in the list and later calls return them without parsing again.
                lefts = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ExerciseOptionEntity entity = JsonUtil.fromJson(array.get(i).toString(), ExerciseOptionEntity.class);
                    lefts.add(entity);
                }
            } catch (Exception e) {
                // Parse errors are only printed, so callers must handle a null or empty result.
                e.printStackTrace();
            }
        }
        return lefts;
    }

    /**
     * Replacing the list with null or an empty list makes the next getLeft parse option again.
     */
    public void setLeft(List<ExerciseOptionEntity> lefts) {
        this.lefts = lefts;
    }

    /**
     * Same scheme as getLeft, applied to the "right" array and cached in rights; a missing key or
     * an option that is not an object leaves rights unchanged.
     */
    public List<ExerciseOptionEntity> getRight() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(rights)) {
            try {
                JSONObject object = new JSONObject(option);
                JSONArray array = new JSONArray(object.optString("right"));
                rights = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ExerciseOptionEntity entity = JsonUtil.fromJson(array.get(i).toString(), ExerciseOptionEntity.class);
                    rights.add(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rights;
    }

    public void setRight(List<ExerciseOptionEntity> rights) {
        this.rights = rights;
    }

    public List<ExerciseOptionEntity> getOptions() {
        // Here option must itself be a JSON array, so [x,y,z] yields three entries. An option
        // shaped as an object with left and right makes new JSONArray throw, and options keeps its
        // earlier value.
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(options)) {
            try {
                JSONArray array = new JSONArray(option);
                options = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    options.add(JsonUtil.fromJson(array.get(i).toString(), ExerciseOptionEntity.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return options;
    }

    public void setOptions(List<ExerciseOptionEntity> options) {
        this.options = options;
    }

    public SpannableString getChooseOptions() {
        return chooseOptions;
    }

    public void setChooseOptions(SpannableString chooseOptions) {
        this.chooseOptions = chooseOptions;
    }

    public int getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getKindId() {
        return kindId;
    }

    public void setKindId(long kindId) {
        this.kindId = kindId;
    }

    /**
     * Lets the multi-type adapter map this row to a layout keyed by questionType, for example 2
     * for MULTIITEM_CHOICE.
     */
    @Override
    public int getItemType() {
        return questionType;
    }

    /**
     * Each instance reports level 1, including rows whose questionType is PARENTS.
     */
    @Override
    public int getLevel() {
        return 1;
    }


    public String getContactQuestionId() {
        return contactQuestionId;
    }

    public void setContactQuestionId(String contactQuestionId) {
        this.contactQuestionId = contactQuestionId;
    }

    /**
     * Returns the constant 101 for every instance, whatever its questionType.
     */
    public int getWinterType(){
        return 101;
    }
}
