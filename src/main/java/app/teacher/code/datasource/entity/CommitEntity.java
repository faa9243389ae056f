/*
 * Holds a list of comment entries, each with the author's avatar, name, sLevel, grade, province,
 * content, time and praise count.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CommitEntity {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String userAvatar;
        private String userName;
        /**
         * The getter is getSLevel, which bean-style tools read as the property SLevel rather than
         * sLevel, so name-based mapping of this field can differ from the others.
         */
        private int sLevel;
        private String gradeName;
        private String province;
        private String content;
        private String createdTime;
        private int praiseCount;

        public String getUserAvatar() { return userAvatar; }
        public String getUserName() { return userName; }
        public int getSLevel() { return sLevel; }
        public String getGradeName() { return gradeName; }
        public String getProvince() { return province; }
        public String getContent() { return content; }
        public String getCreatedTime() { return createdTime; }
        public int getPraiseCount() { return praiseCount; }
    }
}
