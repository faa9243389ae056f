/*
 * Read-only holder of class titles, an IntegrationBean and a list of ThemeClassListEntity.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class BeikeNewEntity {
    private List<ClassTitleListBean> classTitleList;
    private IntegrationBean integration;
    private List<ThemeClassListEntity> themeList;

    public List<ClassTitleListBean> getClassTitleList() {
        return classTitleList;
    }

    public IntegrationBean getIntegration() {
        return integration;
    }

    public List<ThemeClassListEntity> getThemeList() {
        return themeList;
    }

    public static class ClassTitleListBean {
        private String name;
        /**
         * checked is the only settable field of a class title, so the chosen title can be changed
         * in place; it is false until set.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
