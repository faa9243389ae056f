/*
 * Holds a question with its answer count, award status and award list, award text, next start
 * time, rule URL and share settings. The nested question type carries the id, title, text, total
 * price, award number and award time. The nested share type carries a URL, two titles and a
 * picture.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class GetQuestionEntity {
    private QuestionBean question;
    private int answerCount;
    private List<String> awardStatus;
    private List<AwardListEntity> awardList;
    private String awardText;
    private String nextStartTime;
    private String ruleUrl;
    private ShareConfig shareConfig;

    public QuestionBean getQuestion() {
        return question;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public List<String> getAwardStatus() {
        return awardStatus;
    }

    public List<AwardListEntity> getAwardList() {
        return awardList;
    }

    public String getAwardText() {
        return awardText;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    public static class QuestionBean {
        private String id;
        private String title;
        private String question;
        /**
         * totalPrice is an int, while awardNumber and awardTime are strings.
         */
        private int totalPrice;
        private String awardNumber;
        private String awardTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion() {
            return question;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public String getAwardNumber() {
            return awardNumber;
        }

        public String getAwardTime() {
            return awardTime;
        }
    }

    /**
     * Only ShareConfig is Serializable, so it can be passed on its own where serialization is
     * needed while the outer object cannot. With no serialVersionUID declared, any field change
     * alters its computed one.
     */
    public static class ShareConfig implements Serializable {
        private String shareUrl;
        private String shareTitle;
        private String sharePic;
        private String shareTitle2;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareTitle2() {
            return shareTitle2;
        }
    }
}
