package app.teacher.code.modules.lessonresource;

import app.teacher.code.App;

/**
 * Co-school teachers (isCoSchool "1") get the theme resources, every other teacher the excellent
 * resources.
 */
public class PrepareLessonPresenter extends PrepareLessonContract.Presenter {

    @Override
    public void onAttached() {
    }

    @Override
    void loadData() {
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            mView.showThemeResourceFragment();
        } else {
            mView.showExcellentResourceFragment();
        }
    }
}
