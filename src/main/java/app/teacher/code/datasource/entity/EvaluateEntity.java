/*
 * Holds an evaluation with a score string, text content and a list of tags, each tag carrying an
 * id and its content.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class EvaluateEntity {
    private String score;
    private String content;
    /**
     * Nothing here initializes tagList, so it stays null unless it is filled.
     */
    private List<TagListBean> tagList;

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public static class TagListBean {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
