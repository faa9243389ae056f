/*
 * Drives the class popup. On attach it reads the class list from the view's Bundle and shows it. A
 * class counts as chosen when it is marked teach or no-teach, and that check both sets the button
 * background and gates submission. Submitting collects the old ids of taught classes and sends
 * them joined to the upgrade call. The button stays locked and a loading dialog shows while the
 * call runs, and class management opens on success.
 */
package app.teacher.code.modules.main;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.ResultConsumer;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.AuthPopEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AuthPopPresenterImpl extends AuthPopContract.AuthPopPresenter<AuthPopContract.AuthPopView> {

    /**
     * Set only in onAttached from the Bundle's "beans" entry, and shared by both other methods; it
     * stays null when the Bundle is absent.
     */
    private List<AuthPopEntityResults.Class> selectedClasses;

    @Override
    public void onAttached() {
        if(mView.getBundle()!=null){
            if(mView.getBundle()!=null){
                selectedClasses = (List<AuthPopEntityResults.Class>) mView.getBundle().getSerializable("beans");
                mView.bindData(selectedClasses);
            }

        }
    }

    @Override
     void refreshButtonState() {
        if (allClassesChosen()) {
            mView.btnBg(true);
        } else {
            mView.btnBg(false);
        }
    }

    /**
     * Returns true when each class has the teach or no-teach flag, and an empty list also gives
     * true. For example, [teach, noteach, neither] breaks at the third class and returns false.
     */
    private boolean allClassesChosen() {
        boolean allChosen = true;
        for (AuthPopEntityResults.Class bean :
                selectedClasses) {
            if (!bean.isTeach() && !bean.isNoteach()) {
                allChosen = false;
                break;
            }
        }
        return allChosen;
    }

    @Override
     void submitSelectedClasses() {
        if (allClassesChosen()) {
            // Analytics label for a valid click; the else branch logs the invalid-click label and
            // sends no request.
            AnalyticsTracker.trackClassUpgradeDetermine("有效点击");
            // Keeps taught classes only: A (teach, old id "a") and B (noteach) yield ["a"], which
            // TeacherUtils.joinCollection joins and upgradeClass sends.
            Observable.fromIterable(selectedClasses).filter(new Predicate<AuthPopEntityResults.Class>() {
                @Override
                public boolean test(AuthPopEntityResults.Class classesBean) throws Exception {
                    return classesBean.isTeach();
                }
            }).collect(new Callable<List<String>>() {

                @Override
                public List<String> call() throws Exception {
                    return new ArrayList<>();
                }
            }, new BiConsumer<List<String>, AuthPopEntityResults.Class>() {
                @Override
                public void accept(List<String> strings, AuthPopEntityResults.Class classesBean) throws Exception {
                    strings.add(classesBean.getOldClassId());
                }
            }).flatMap(new Function<List<String>, SingleSource<ResultUtils>>() {
                        @Override
                        public SingleSource<ResultUtils> apply(List<String> strings) throws Exception {
                            return TeacherDataSource.getInstance().upgradeClass(TeacherUtils.joinCollection(strings));
                        }
                    })
                    .compose(RxSchedulers.<ResultUtils>singleIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.btnClick(true);
                            mView.dissDialogLoading();
                        }
                    }).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    mView.btnClick(false);
                    mView.showDialogLoading();
                }
            }).subscribe(new ResultConsumer<ResultUtils>() {
                @Override
                public void onSuccess(ResultUtils result) {
                    mView.gotoClassManager();
                }
            });
        } else {
            AnalyticsTracker.trackClassUpgradeDetermine("无效点击");
        }
    }

}
