/*
 * Models one chapter's read-aloud teaching content. data is a ReadDeaconData with a chapter id and
 * name plus three ReadDeaconEntity sections for pinyin, words and passage text. Both nested types
 * are non-static inner classes, so each instance needs an enclosing ReadDeaconResult. The three
 * sections share one type, so the same selection fields apply to each.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class ReadDeaconResult extends ResultUtils {
    private ReadDeaconData data;

    public ReadDeaconData getData() {
        return data;
    }

    public void setData(ReadDeaconData data) {
        this.data = data;
    }

    public class ReadDeaconData implements Serializable {
        private String chapterId;
        private String chapterName;
        /**
         * Each of the three sections can be null on its own; none is created by default.
         */
        private ReadDeaconEntity readPinYin;
        private ReadDeaconEntity readWord;
        private ReadDeaconEntity readClassText;

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public ReadDeaconEntity getReadPinYin() {
            return readPinYin;
        }

        public void setReadPinYin(ReadDeaconEntity readPinYin) {
            this.readPinYin = readPinYin;
        }

        public ReadDeaconEntity getReadWord() {
            return readWord;
        }

        public void setReadWord(ReadDeaconEntity readWord) {
            this.readWord = readWord;
        }

        public ReadDeaconEntity getReadClassText() {
            return readClassText;
        }

        public void setReadClassText(ReadDeaconEntity readClassText) {
            this.readClassText = readClassText;
        }


    }

    /**
     * checkedQuestionNum is an int, so an unset value reads 0, not the -1 that marks no selection,
     * and the unselected case must be set to -1 explicitly. For example, totalQuestionNum 5 with
     * checkedQuestionNum 2 means two of five were chosen, while 0 cannot be told apart from never
     * set.
     */
    public class ReadDeaconEntity implements Serializable {

        /**
         * ids (教学文本ids)
         * textCheckeds (选中学习id)
         * totalQuestionNum (总问题数目)
         * checkedQuestionNum (选中数目(-1未选中))
         * title (标题)
         */
        private String ids;
        /**
         * ids and textCheckeds each hold several ids in one string; no splitting is done in this
         * class.
         */
        private String textCheckeds;
        private int totalQuestionNum;
        private int checkedQuestionNum;
        private String title;
        /**
         * Not listed in the field notes above; a separate text field beside title.
         */
        private String context;

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getTextCheckeds() {
            return textCheckeds;
        }

        public void setTextCheckeds(String textCheckeds) {
            this.textCheckeds = textCheckeds;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }

        public void setTotalQuestionNum(int totalQuestionNum) {
            this.totalQuestionNum = totalQuestionNum;
        }

        public int getCheckedQuestionNum() {
            return checkedQuestionNum;
        }

        public void setCheckedQuestionNum(int checkedQuestionNum) {
            this.checkedQuestionNum = checkedQuestionNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }

}
