/*
 * A list of characters to learn, held directly as data with no wrapper, so getData() is the list
 * itself. Each entry is read-only and bundles the character's reading, structure, radicals,
 * strokes, example words and media links.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ReadWordResult extends ResultUtils {
    private List<ReadWordEntity> data;

    public List<ReadWordEntity> getData() { return data; }

    /** One character to learn (no counts from 0). */
    public static class ReadWordEntity {
        private int no;
        private String word;
        private String pinyin;
        private String struct;
        private String radicals;
        /**
         * strokeNumber is a string and must be parsed before counts are compared.
         */
        private String strokeNumber;
        private String strokeOrder;
        /**
         * words is one string, not a list, so any splitting into separate words is left to the
         * caller.
         */
        private String words;
        private String picUrl;
        private String soundUrl;

        public int getNo() { return no; }
        public String getWord() { return word; }
        public String getPinyin() { return pinyin; }
        public String getStruct() { return struct; }
        public String getRadicals() { return radicals; }
        public String getStrokeNumber() { return strokeNumber; }
        public String getStrokeOrder() { return strokeOrder; }
        public String getWords() { return words; }
        public String getPicUrl() { return picUrl; }
        public String getSoundUrl() { return soundUrl; }
    }
}
