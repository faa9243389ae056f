/*
 * The paragraphs of a text, reached through getData().getList(), each with its content and pinyin.
 * checked is the only value that can be set, so code marks paragraphs as selected on the device
 * while the rest stay as received.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ReadTextResult extends ResultUtils {
    private ReadTextData data;

    public ReadTextData getData() { return data; }

    public static class ReadTextData {
        private List<ReadTextEntity> list;

        public List<ReadTextEntity> getList() { return list; }
    }

    /** One paragraph of a text (no is the paragraph number). */
    public static class ReadTextEntity {
        private String id;
        /**
         * no is a string here but an int in ReadPhraseEntity; compare it after parsing, since as
         * text "10" sorts before "9".
         */
        private String no;
        private String content;
        private String pinyin;
        private boolean checked;

        public String getId() { return id; }
        public String getNo() { return no; }
        public String getContent() { return content; }
        public String getPinyin() { return pinyin; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
