/*
 * Tracks a selected year and month, shows it to the view as a label and fetches one page of score
 * details for that month. onAttached first calls setDate with the fields, which are still 0 on
 * first attach, so the date falls back to the calendar's current month and that month is recorded
 * as the upper bound. It then loads with the loading indicator shown. nextMonth and previousMonth
 * shift the month, refresh the label and reload without the indicator, and nextMonth stops at the
 * recorded month.
 */
package app.teacher.code.modules.subjectstudy.integral;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.TeacherScoreDetailEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

public class IntegralDetailPresenter extends IntegralDetailContract.Presenter<IntegralDetailContract.View2> {
    private int year;
    private int month;
    /**
     * Set only when setDate gets a zero year or month; nextMonth treats them as the latest month
     * it may reach.
     */
    private int currentMonth;
    private int currentYear;
    private String dateText = "";

    @Override
    public void onAttached() {
        setDate(year, month);
        loadData(true);
    }

    /**
     * 设置年月
     */
    public void setDate(int year, int month) {
        // A zero in either argument means "use today"; only this branch records the current year
        // and month.
        if (year == 0 || month == 0) {
            Calendar calendar = Calendar.getInstance();
            this.year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to get 1..12; e.g. a raw value of 2 is
            // stored as month 3.
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.currentMonth = this.month;
            this.currentYear = this.year;
        } else {
            this.year = year;
            this.month = month;
        }
        dateText = this.year + "年" + this.month + "月";
        mView.setData(dateText);
    }

    /**
     * 下一个月
     */
    @Override
    public void nextMonth() {

        // The year test lets earlier years pass even when their month number is larger; with
        // currentYear Y and currentMonth 3, month 12 of Y-1 fails month < 3 but passes year < Y,
        // so it rolls to month 1 of Y.
        if (month < currentMonth || year < currentYear) {
            if (month >= 12) {
                month = 1;
                year = year + 1;
            } else {
                month = month + 1;
            }
            setDate(year, month);
        } else {
            return;
        }
        loadData(false);
    }

    /**
     * 上一个月
     */
    @Override
    public void previousMonth() {
        // No lower bound here, so January always wraps to December of the year before.
        if (month > 1) {
            month = month - 1;
        } else if (month <= 1) {
            month = 12;
            year = year - 1;
        }
        setDate(year, month);
        loadData(false);
    }

    /**
     * 请求数据
     */
    @Override
    public void loadData(final boolean showLoading) {
        // Asks for 10 entries at the view's page index, with year and month passed as strings. On
        // error the view shows its network error, and the indicator is hidden only when
        // showLoading is set, both in doFinally and in onSuccess.
        SubjectStudyRepository.getInstance().fetchTeacherScoreDetail(mView.getPageIndex(), 10, year + "", month + "")
                .compose(RxSchedulers.<TeacherScoreDetailEntityResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .doFinally(new Action() {

                    @Override
                    public void run() throws Exception {
                        if (showLoading) {
                            mView.dissLoading();
                        }
                    }
                })
                .subscribe(new BaseObserver<TeacherScoreDetailEntityResult>(IntegralDetailPresenter.this) {
                    @Override
                    public void onSuccess(TeacherScoreDetailEntityResult scoreDetailEntityResult) {

                        if (showLoading) {
                            mView.dissLoading();
                        }
                        mView.notitiList(scoreDetailEntityResult.getData());
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (showLoading) {
                            mView.showLoading();
                        }
                    }
                });
    }
}
