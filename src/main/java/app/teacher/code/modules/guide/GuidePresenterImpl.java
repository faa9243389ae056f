/*
 * The concrete guide presenter; attaching it does nothing, since nothing is loaded.
 */
package app.teacher.code.modules.guide;

public class GuidePresenterImpl extends GuidePresenterContract.GuidePresenter {
    @Override
    public void onAttached() {

    }
}
