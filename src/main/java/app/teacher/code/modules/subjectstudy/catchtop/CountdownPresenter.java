/*
 * Runs a once-per-second countdown from the view's count down to zero, and starts it as soon as
 * the presenter attaches. Each tick updates the view's text, zero triggers start(), and completion
 * triggers startQuestion(). The subscription is kept in the presenter's shared container so that
 * stopCountdown can cancel it.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;

import com.elrira.library.utils.SharedPrefs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountdownPresenter extends CountdownContract.CountdownPresenterBase<CountdownContract.CountdownView> {

    /**
     * Set only by startCountdown; stopCountdown uses it to tell whether a countdown was ever
     * started.
     */
    Observable<Long> ticks;

    @Override
    void startCountdown() {
        // interval emits 0, 1, 2 and so on, with the first value after one second, and take(count
        // + 1) stops after count + 1 values. With a count of 3 the view sees "3", "2" and "1",
        // then start(), then startQuestion().
        ticks = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(mView.getCountTime() + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ticks.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable here is what lets stopCountdown cancel the ticks.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onNext(Long value) {
                int times = new Long(value).intValue();
                // getCountTime is read again on every tick, so it must stay fixed during the
                // countdown.
                int time = mView.getCountTime() - times;
                if (time == 0) {
                    mView.start();
                } else {
                    mView.upDateText(time + "");
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                mView.startQuestion();
            }
        });
    }

    @Override
    void stopCountdown() {
        if (ticks != null) {
            mCompositeSubscription.clear();
        }
    }

    @Override
    void showToast(String msg) {
        SharedPrefs.put(SubjectStudyPrefKeys.getHasThroughenKey(), msg);

    }

    @Override
    public void onAttached() {
        startCountdown();

    }
}
