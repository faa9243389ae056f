/*
 * Represents one previewed exercise question as an item in a multi-type, expandable list: its item
 * type is questionType, and its level is fixed at 1. The raw option JSON string feeds three option
 * lists, each parsed on first access and then cached. getOptions reads option as a top-level
 * array, while getLeft and getRight read it as an object holding left and right arrays. A parse
 * failure is printed, and the getter returns whatever its list holds at that point. The list
 * setters replace the caches directly.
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

/**
 * 预览题目
 */
public class PreviewExerciseEntity extends AbstractExpandableItem implements MultiItemEntity {

    /**
     * Type codes returned through getItemType. PARENTS is 0, which is also the value questionType
     * holds when never set.
     */
    public static final int PARENTS = 0;
    public final static int SINGLE_CHOICE = 1;
    public final static int MULTIITEM_CHOICE = 2;
    public final static int BANKED_CLOZE_SINGLE = 3;
    public final static int BANKED_CLOZE_MULTI = 4;
    public final static int JUDGE = 5;
    public static final int LINE = 6;

    private long id;
    private int questionType;
    private String content;
    private String option;
    private String answer;
    private String kindName;
    private String knowledgeName;
    private int typeCount;// 该类型的第几个
    private int position;// 该类型的第几个
    private long chapterId;// 章节id
    private long kindId;// 知识点id
    private String chapterName;// 章节name
    private String contactId;//编号
    private String contactQuestionId;//编号后面  for example {"1"} =1号
    /**
     * Caches built from option by getLeft, getRight and getOptions; they stay null until one of
     * those runs or a setter fills them.
     */
    private List<ExerciseOptionEntity> lefts;
    private List<ExerciseOptionEntity> rights;
    private List<ExerciseOptionEntity> options;
    /**
     * Only stored: unlike the three lists, it is never derived from option in this class.
     */
    private SpannableString chooseOptions; // 选择题选项 A B C D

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
     * Builds lefts only while option is non-empty and lefts is empty by ListUtils.isEmpty. After a
     * non-empty parse, the cached list is returned even if option later changes, and an empty
     * parse result is parsed again on the next call.
     */
    public List<ExerciseOptionEntity> getLeft() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(lefts)) {
            try {
                JSONObject jsonObject = new JSONObject(option);
                // optString returns an empty string when "left" is absent, and new JSONArray
                // throws on it before lefts is replaced. The catch therefore leaves lefts as it
                // was (null at first), and the next call tries again.
                JSONArray array = new JSONArray(jsonObject.optString("left"));
                // A fresh list is assigned before the loop, so an exception while converting an
                // element leaves lefts holding only the entries added before it.
                lefts = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ExerciseOptionEntity entity = JsonUtil.fromJson(array.get(i).toString(), ExerciseOptionEntity.class);
                    lefts.add(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lefts;
    }

    public void setLeft(List<ExerciseOptionEntity> left) {
        this.lefts = left;
    }

    /**
     * Same as getLeft, but for the "right" array of the same option object, with the same caching,
     * retry and failure behaviour.
     */
    public List<ExerciseOptionEntity> getRight() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(rights)) {
            try {
                JSONObject jsonObject = new JSONObject(option);
                JSONArray array = new JSONArray(jsonObject.optString("right"));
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

    public void setRight(List<ExerciseOptionEntity> right) {
        this.rights = right;
    }

    /**
     * Reads option as a top-level JSON array, not an object, so a given option string parses
     * either here or in getLeft/getRight. The other form throws at construction and is caught, and
     * the list is returned unchanged.
     */
    public List<ExerciseOptionEntity> getOptions() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(options)) {
            // for example option: "[{"key":"A","tag":"f"},{"key":"B","tag":"v"}]"
            try {
                JSONArray array = new JSONArray(option);
                options = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ExerciseOptionEntity entity = JsonUtil.fromJson(array.get(i).toString(),
                            ExerciseOptionEntity.class);
                    options.add(entity);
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
     * The adapter's item type is the raw questionType, so each value selects one of the type codes
     * above; for example, 5 gives JUDGE.
     */
    @Override
    public int getItemType() {
        return questionType;
    }

    /**
     * Fixed at 1 for every instance, whatever its questionType.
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
}
