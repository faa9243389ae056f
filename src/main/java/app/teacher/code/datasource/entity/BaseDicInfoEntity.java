/*
 * Read-only dictionary data: a version string, grade info as AllGradeAndChapterEntity items with
 * their units, and star info.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class BaseDicInfoEntity {
    private String version;
    private List<AllGradeAndChapterEntity> gradeInfo;
    private List<StarInfoBean> starInfo;

    public String getVersion() {
        return version;
    }

    public List<AllGradeAndChapterEntity> getGradeInfo() {
        return gradeInfo;
    }

    public List<StarInfoBean> getStarInfo() {
        return starInfo;
    }

    /**
     * Each star entry has an id and sub-entries that are themselves plain string id and name
     * pairs.
     */
    public static class StarInfoBean {
        private String id;
        private List<SubListBeanX> subList;

        public String getId() {
            return id;
        }

        public List<SubListBeanX> getSubList() {
            return subList;
        }

        public static class SubListBeanX {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
