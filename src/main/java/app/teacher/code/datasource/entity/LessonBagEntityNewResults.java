/*
 * Holds lesson bags grouped by chapter. data has a list of Bag groups, and each group names its
 * chapter and holds ClassListV2Entity.BagListEntity items. Next to it sits a separate list of
 * chapter names as ChapterItem.
 */
package app.teacher.code.datasource.entity;

import app.teacher.code.modules.subjectstudy.datasource.entity.ClassListV2Entity;
import java.util.List;

public class LessonBagEntityNewResults extends ResultUtils {
    private BagData data;

    public BagData getData() {
        return data;
    }

    public static class BagData {
        private List<Bag> bagList;
        /**
         * Kept apart from bagList, and nothing here ties the two lists' order or length to each
         * other.
         */
        private List<ChapterItem> chapterList;

        public List<Bag> getBagList() {
            return bagList;
        }

        public List<ChapterItem> getChapterList() {
            return chapterList;
        }
    }

    public static class Bag {
        private String chapterName;
        private List<ClassListV2Entity.BagListEntity> bagItem;

        public String getChapterName() {
            return chapterName;
        }

        public List<ClassListV2Entity.BagListEntity> getBagItem() {
            return bagItem;
        }
    }

    public static class ChapterItem {
        private String name;

        public String getName() {
            return name;
        }
    }
}
