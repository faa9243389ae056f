/*
 * Presenter whose attach and detach hooks do nothing, so it loads no data and keeps no state.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

public class DailyRewardEmptyPresenter extends DailyRewardContract.DailyRewardBasePresenter<DailyRewardContract.DailyRewardView>{
    @Override
    public void onAttached() {
    }

    @Override
    protected void onDetached() {

    }
}
