/*
 * Holds a ranking: the caller's own RankBean plus a list of RankBean entries. Each entry has a
 * rank kept as a String, a name, a portrait string and a float award amount. Only getters exist,
 * so the values are set from outside these classes.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.util.List;

//百万答题排行
public class TopRankEntity {
    private RankBean myRank;
    private List<RankBean> rank;

    public RankBean getMyRank() {
        return myRank;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public static class RankBean {
        private String rank;
        private String userName;
        private String userPortrait;
        private float awardAmount;

        public String getRank() {
            return rank;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPortrait() {
            return userPortrait;
        }

        public float getAwardAmount() {
            return awardAmount;
        }
    }
}
