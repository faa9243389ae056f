/*
 * Models one exercise question as an expandable, multi-type list item whose type is questionType
 * and whose level is always 1. The raw option string is parsed lazily: getOptions reads it as a
 * JSON array, while getLeft and getRight read it as an object holding left and right arrays. Each
 * getter caches its parsed list in a field. Parse errors are printed and swallowed, so these
 * getters may return null or a partly filled list. Callers set chooseOptions, typeCount and
 * position; they are never derived here.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ExerciseOptionEntity;

import android.text.SpannableString;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrira.library.network.JsonUtil;
import com.common.code.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreviewExerciseEntity  extends AbstractExpandableItem implements MultiItemEntity {

    /**
     * Item-type value 0. Since getItemType returns questionType unchanged, a questionType of 0
     * makes the item report PARENTS.
     */
    public static final int PARENTS = 0;
    public static final int SINGLE_CHOICE = 1;          //单选题
    public static final int MULTIITEM_CHOICE = 2; //多选题
    public static final int BANKED_CLOZE_SINGLE = 3;           //单选完形填空
    public static final int BANKED_CLOZE_MULTI = 4;           //多选完形填空
    public static final int JUDGE = 5;                        // 判断题
    public static final int LINE = 6;                        // 连线
    private String answer;
    private String content;
    private String contactId;
    private String kindName;
    private String knowledgeName;
    private long id;
    private int questionType;
    /**
     * Raw JSON text kept as given; only the three list getters parse it.
     */
    private String option;

    //章节名称
    private String chapterName;

    private long chapterId;
    private int kindId;

    //连线
    private List<ExerciseOptionEntity> lefts;
    private List<ExerciseOptionEntity> rights;

    //选择类
    private List<ExerciseOptionEntity> options;
    //阅读理解或则完型填空部分文本选择内容;
    private SpannableString chooseOptions;
    //完形填空(阅读理解)部分选择总个数;
    private int typeCount;
    //替换部分的位置索引;
    private int position;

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
     * Parses only when option is non-empty and lefts is empty per ListUtils.isEmpty, so a
     * successful parse is reused on later calls. A left array with zero items leaves lefts empty,
     * so every later call parses again.
     */
    public List<ExerciseOptionEntity> getLeft() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(lefts)) {
            try {
                JSONObject text = new JSONObject(option);
                // A missing left key gives optString output that new JSONArray cannot parse, so
                // the catch handles it and lefts keeps its prior value.
                JSONArray opt = new JSONArray(text.optString("left"));
                // The list is created before the loop. If element two of three fails, lefts keeps
                // one item, is no longer empty and is never reparsed.
                lefts = new ArrayList<>();
                for (int i = 0; i < opt.length(); i++) {
                    ExerciseOptionEntity entity = JsonUtil.fromJson(opt.get(i).toString(), ExerciseOptionEntity.class);
                    lefts.add(entity);
                }
            } catch (Exception e) {
                // The error is only printed and lefts is still returned; it may be null if the
                // failure came before the list was created.
                e.printStackTrace();
            }
        }
        return lefts;
    }

    public void setLeft(List<ExerciseOptionEntity> left) {
        lefts = left;
    }

    /**
     * Same lazy parse and caching as getLeft, reading the right key into rights.
     */
    public List<ExerciseOptionEntity> getRight() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(rights)) {
            try {
                JSONObject text = new JSONObject(option);
                JSONArray opt = new JSONArray(text.optString("right"));
                rights = new ArrayList<>();
                for (int i = 0; i < opt.length(); i++) {
                    ExerciseOptionEntity entity = JsonUtil.fromJson(opt.get(i).toString(), ExerciseOptionEntity.class);
                    rights.add(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rights;
    }

    public void setRight(List<ExerciseOptionEntity> right) {
        rights = right;
    }

    /**
     * Reads option itself as a JSON array; if it holds an object instead, the array constructor
     * throws and options keeps its prior value.
     */
    public List<ExerciseOptionEntity> getOptions() {
        if (!TextUtils.isEmpty(option) && ListUtils.isEmpty(options)) {
            try {
                JSONArray opt = new JSONArray(option);
                options = new ArrayList<>();
                for (int i = 0; i < opt.length(); i++) {
                    ExerciseOptionEntity entity = JsonUtil.fromJson(opt.get(i).toString(), ExerciseOptionEntity.class);
                    options.add(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return options;
    }

    /**
     * Storing a non-empty list stops getOptions from parsing option at all.
     */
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

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    /**
     * The adapter type is questionType, so SINGLE_CHOICE through LINE map to 1 to 6, and other
     * values, for example 7, pass through unchanged.
     */
    @Override
    public int getItemType() {
        return questionType;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
