/*
 * Server answer whose data holds the reward options as ArrangeRewardEntity items and two help
 * strings, help1 and help2; the nested data class has getters only.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ArrangeRewardResults extends ResultUtils {
    private ArrangeRewardData data;

    public ArrangeRewardData getData() {
        return data;
    }

    public static class ArrangeRewardData {
        private List<ArrangeRewardEntity> list;
        private String help1;
        private String help2;

        public List<ArrangeRewardEntity> getList() {
            return list;
        }

        public String getHelp1() {
            return help1;
        }

        public String getHelp2() {
            return help2;
        }
    }
}
