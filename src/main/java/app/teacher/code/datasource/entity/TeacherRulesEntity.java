/*
 * Points rules as a list of daily rules and a single weekly rule, each with a title and a score
 * string; the weekly rule also carries progress. Every value is a read-only string, so scores and
 * counts need parsing.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

/**
 * How teachers earn points: daily rules and one weekly rule.
 */
public class TeacherRulesEntity {
    private List<DayRuleBean> dayRule;
    private WeekRuleBean weekRule;

    public List<DayRuleBean> getDayRule() { return dayRule; }
    public WeekRuleBean getWeekRule() { return weekRule; }

    public static class DayRuleBean {
        private String title;
        private String score;

        public String getTitle() { return title; }
        public String getScore() { return score; }
    }

    public static class WeekRuleBean {
        private String title;
        private String score;
        /**
         * finishCount and needCout give progress toward the weekly rule; after parsing, 2 done of
         * 5 needed leaves 5 - 2 = 3 to go.
         */
        private String finishCount;
        private String needCout;

        public String getTitle() { return title; }
        public String getScore() { return score; }
        public String getFinishCount() { return finishCount; }
        public String getNeedCout() { return needCout; }
    }
}
