/*
 * Response for previewing theme chapters and their questions: data lists chapters, each with book
 * and chapter ids, word count, question count and questions. A question keeps options for choice
 * types and left and right lists for matching, plus a transient chooseOptions SpannableString set
 * only through its setter.
 */
package app.teacher.code.datasource.entity;

import android.text.SpannableString;

import java.util.List;

public class YuwenPreviewResult extends ResultUtils {
    private YuwenPreviewData data;

    public YuwenPreviewData getData() { return data; }

    public static class YuwenPreviewData {
        private List<YuwenPreviewEntity> list;

        public List<YuwenPreviewEntity> getList() { return list; }
    }

    /** One theme chapter with its questions. */
    public static class YuwenPreviewEntity {
        private String bookId;
        private String bookName;
        private String chapterId;
        private String chapterName;
        private String wordCount;
        /**
         * questionCount is read from the response, not derived from questionList, so the two can
         * differ.
         */
        private int questionCount;
        private List<YuwenPreviewDetialEntity> questionList;

        public String getBookId() { return bookId; }
        public String getBookName() { return bookName; }
        public String getChapterId() { return chapterId; }
        public String getChapterName() { return chapterName; }
        public String getWordCount() { return wordCount; }
        public int getQuestionCount() { return questionCount; }
        public List<YuwenPreviewDetialEntity> getQuestionList() { return questionList; }
    }

    /** One question; questionType "1"/"2" choice, "3"/"4" blanks, "5" judge, "6" matching. */
    public static class YuwenPreviewDetialEntity {
        private String id;
        private String questionType;
        private String content;
        /**
         * answer is a single String for every question type; how its text maps to options or
         * blanks is not decided here.
         */
        private String answer;
        private String analysis;
        private String knowledgeName;
        private List<ExerciseOptionEntity> options;
        private List<ExerciseOptionEntity> left;
        private List<ExerciseOptionEntity> right;
        /**
         * transient makes Java serialization and serializers such as Gson skip this field, so a
         * freshly parsed object has it null until setChooseOptions is called.
         */
        private transient SpannableString chooseOptions;

        public String getId() { return id; }
        public String getQuestionType() { return questionType; }
        public String getContent() { return content; }
        public String getAnswer() { return answer; }
        public String getAnalysis() { return analysis; }
        public String getKnowledgeName() { return knowledgeName; }
        public List<ExerciseOptionEntity> getOptions() { return options; }
        public List<ExerciseOptionEntity> getLeft() { return left; }
        public List<ExerciseOptionEntity> getRight() { return right; }
        public SpannableString getChooseOptions() { return chooseOptions; }
        public void setChooseOptions(SpannableString chooseOptions) { this.chooseOptions = chooseOptions; }
    }
}
