/*
 * Extends ResultUtils with a nested Stub as data, which holds a list of ChapterEntity together
 * with a defaultChapterPId.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ChapterEntity;

import java.util.List;

public class ChapterEntityResults extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Static nested type, so an instance can be built on its own without an outer object.
     */
    public static class Stub{
        /**
         * defaultChapterPId is a primitive long, so it reads 0 when never set, and callers cannot
         * tell that from a real id of 0.
         */
        private long defaultChapterPId;
        private List<ChapterEntity> list;

        public long getDefaultChapterPId() {
            return defaultChapterPId;
        }

        public void setDefaultChapterPId(long defaultChapterPId) {
            this.defaultChapterPId = defaultChapterPId;
        }

        public List<ChapterEntity> getList() {
            return list;
        }

        public void setList(List<ChapterEntity> list) {
            this.list = list;
        }
    }
}
