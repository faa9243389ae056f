/*
 * Builds the homework payload. The caller sets the class ids and, for each kind of work chosen,
 * one nested task part, leaving the rest null. Each task part holds a book id and a list of
 * chapter entries, and a chapter's chosen items are packed into single strings. Most members have
 * only setters. Getters exist where a part is read back, so the object is mostly written, not
 * read.
 */
package app.teacher.code.datasource.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The homework to arrange, sent as JSON (taskJson): one optional part per kind of work.
 */
public class SubmitTaskEntity {
    /**
     * classIds is one string, so choosing several classes means the caller combines their ids into
     * it.
     */
    private String classIds;
    /**
     * bookBaseObj and classIds have setters but no getters, so once set they cannot be read back
     * from this object.
     */
    private TotalBook bookBaseObj;
    /**
     * Each part stays null until its setter runs, so any getter here can return null and callers
     * must check before use.
     */
    private ThemeTask taskObj;
    private ThemeTask2 taskObj2;
    private ReadTask readObj;
    private ReadTask3 readObj3;
    private ExerciseTask exerciseObj;

    public void setClassIds(String classIds) { this.classIds = classIds; }
    public void setBookBaseObj(TotalBook bookBaseObj) { this.bookBaseObj = bookBaseObj; }
    public ThemeTask getTaskObj() { return taskObj; }
    public void setTaskObj(ThemeTask taskObj) { this.taskObj = taskObj; }
    public ThemeTask2 getTaskObj2() { return taskObj2; }
    public void setTaskObj2(ThemeTask2 taskObj2) { this.taskObj2 = taskObj2; }
    public ReadTask getReadObj() { return readObj; }
    public void setReadObj(ReadTask readObj) { this.readObj = readObj; }
    public ReadTask3 getReadObj3() { return readObj3; }
    public void setReadObj3(ReadTask3 readObj3) { this.readObj3 = readObj3; }
    public ExerciseTask getExerciseObj() { return exerciseObj; }
    public void setExerciseObj(ExerciseTask exerciseObj) { this.exerciseObj = exerciseObj; }

    /** Whole-book work. */
    public static class TotalBook {
        /**
         * bookId is a string here while ThemeTask and ReadTask use long ids, so the same book id
         * may need converting depending on which part it goes into.
         */
        private String bookId;
        private String bookName;
        /**
         * The list passed to setChapters is stored as the same reference, so later changes to that
         * list show up in this object.
         */
        private List<TotalChpater> chapters;

        public void setBookId(String bookId) { this.bookId = bookId; }
        public void setBookName(String bookName) { this.bookName = bookName; }
        public void setChapters(List<TotalChpater> chapters) { this.chapters = chapters; }
    }

    public static class TotalChpater {
        private String id;
        private String name;
        /**
         * questionIds holds all of a chapter's chosen question ids in one string.
         */
        private String questionIds;

        public void setId(String id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setQuestionIds(String questionIds) { this.questionIds = questionIds; }
    }

    /** Theme study of a book. */
    public static class ThemeTask {
        /**
         * bookId is a long and reads 0 until it is set.
         */
        private long bookId;
        private String bookName;
        /**
         * chapters has no getter, so the caller either finishes the list before setChapters or
         * keeps its own reference to add to later.
         */
        private List<TChapters> chapters;

        public long getBookId() { return bookId; }
        public void setBookId(long bookId) { this.bookId = bookId; }
        public String getBookName() { return bookName; }
        public void setBookName(String bookName) { this.bookName = bookName; }
        public void setChapters(List<TChapters> chapters) { this.chapters = chapters; }
    }

    public static class TChapters {
        private long id;
        private String name;
        /**
         * pId, pName, level, hasMind and wordCount have the same types as pid, pname, level,
         * hasMind and wordNum in ThemeReadBookChapterBean, so a chosen chapter copies across field
         * by field.
         */
        private long pId;
        private String pName;
        private int wordCount;
        private int level;
        /**
         * hasMind is an int flag; ThemeReadBookChapterBean uses 1 for a chapter with a mind map.
         */
        private int hasMind;
        private String questionIds;

        public void setId(long id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setpId(long pId) { this.pId = pId; }
        public void setpName(String pName) { this.pName = pName; }
        public void setWordCount(int wordCount) { this.wordCount = wordCount; }
        public void setLevel(int level) { this.level = level; }
        public void setHasMind(int hasMind) { this.hasMind = hasMind; }
        public void setQuestionIds(String questionIds) { this.questionIds = questionIds; }
    }

    /** Yuwen theme reading, per textbook. */
    public static class ThemeTask2 {
        /**
         * Unlike ThemeTask, the ids here are strings, and each chapter entry names its own book as
         * well as the textbook chapter.
         */
        private String tbookId;
        private String tbookName;
        private List<TChapters2> chapters;

        public void setTbookId(String tbookId) { this.tbookId = tbookId; }
        public void setTbookName(String tbookName) { this.tbookName = tbookName; }
        /**
         * getChapters returns null until setChapters has run.
         */
        public List<TChapters2> getChapters() { return chapters; }
        public void setChapters(List<TChapters2> chapters) { this.chapters = chapters; }
    }

    public static class TChapters2 {
        /**
         * Each entry carries its own bookId and bookName beside tchapterId and tchapterName, so
         * entries from different books can sit in one list.
         */
        private String bookId;
        private String bookName;
        private String id;
        private String name;
        /**
         * wordCount is a string here but an int in TChapters, so an int count such as
         * ThemeReadBookChapterBean.getWordNum() needs String.valueOf before setWordCount.
         */
        private String wordCount;
        private String tchapterId;
        private String tchapterName;
        private String questionIds;

        public String getBookName() { return bookName; }
        public void setBookName(String bookName) { this.bookName = bookName; }
        public void setBookId(String bookId) { this.bookId = bookId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public void setId(String id) { this.id = id; }
        public void setWordCount(String wordCount) { this.wordCount = wordCount; }
        public void setTchapterId(String tchapterId) { this.tchapterId = tchapterId; }
        public void setTchapterName(String tchapterName) { this.tchapterName = tchapterName; }
        public void setQuestionIds(String questionIds) { this.questionIds = questionIds; }
    }

    /** Reading aloud (old form). */
    public static class ReadTask {
        /**
         * tbookId is a long in this form but a string in ReadTask3, so the same textbook id
         * changes type between the two parts.
         */
        private long tbookId;
        private List<RChapter> chapters;

        public void setTbookId(long tbookId) { this.tbookId = tbookId; }
        public List<RChapter> getChapters() { return chapters; }
        public void setChapters(List<RChapter> chapters) { this.chapters = chapters; }
    }

    public static class RChapter {
        private long id;
        private String name;
        /**
         * readTimes, detailIds and detailNos are single strings; a number taken from an int source
         * must be turned into text before it is packed in.
         */
        private String readTimes;
        private String detailIds;
        private String detailNos;

        public void setId(long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public void setReadTimes(String readTimes) { this.readTimes = readTimes; }
        public void setDetailIds(String detailIds) { this.detailIds = detailIds; }
        public void setDetailNos(String detailNos) { this.detailNos = detailNos; }
    }

    /** Reading aloud of words and text, per chapter. */
    public static class ReadTask3 {
        private String tbookId;
        /**
         * chapters is null until setChapters, so getChapters() returns null before that.
         */
        private List<ReadTask3Chapter> chapters;

        public void setTbookId(String tbookId) { this.tbookId = tbookId; }
        public List<ReadTask3Chapter> getChapters() { return chapters; }
        public void setChapters(List<ReadTask3Chapter> chapters) { this.chapters = chapters; }
    }

    public static class ReadTask3Chapter {
        private String id;
        private String name;
        /**
         * wordIds and words hold the chosen words by id and as text, and detailIds and detailNos
         * do the same for the chosen paragraphs; nothing here checks that each pair lists the same
         * items in the same order.
         */
        private String wordIds;
        private String words;
        private String detailIds;
        private String detailNos;

        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public void setWordIds(String wordIds) { this.wordIds = wordIds; }
        public void setWords(String words) { this.words = words; }
        public void setDetailIds(String detailIds) { this.detailIds = detailIds; }
        public void setDetailNos(String detailNos) { this.detailNos = detailNos; }
    }

    /** Synchronous exercises. */
    public static class ExerciseTask {
        private long tbookId;
        /**
         * Unlike every other part, chapters starts as an empty ArrayList and has no setter, so
         * callers add entries through getChapters().add(...) and never have to create the list.
         */
        private List<EChpaters> chapters = new ArrayList<>();

        public void setTbookId(long tbookId) { this.tbookId = tbookId; }
        public List<EChpaters> getChapters() { return chapters; }
    }

    public static class EChpaters {
        private String id;
        private String name;
        /**
         * questionCount is separate from questions, which has only a setter, so nothing keeps the
         * two equal; setting 3 questions leaves questionCount at 0 until setQuestionCount(3) is
         * called.
         */
        private int questionCount;
        private List<Question> questions;

        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getQuestionCount() { return questionCount; }
        public void setQuestionCount(int questionCount) { this.questionCount = questionCount; }
        public void setQuestions(List<Question> questions) { this.questions = questions; }
    }

    public static class Question {
        private String id;
        /**
         * contactQuestionId is a second id string beside id, and neither is checked.
         */
        private String contactQuestionId;

        public void setId(String id) { this.id = id; }
        public void setContactQuestionId(String contactQuestionId) { this.contactQuestionId = contactQuestionId; }
    }
}
