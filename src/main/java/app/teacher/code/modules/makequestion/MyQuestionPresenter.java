/*
 * Decides which question lists a chapter screen loads and turns them into fragments for the view's
 * pager. onAttached reads the chapter id and source from the view. With no source it first asks
 * the server for the chapter state and derives the source from it; otherwise it switches on the
 * given source. The source is kept in the field from and copied into fragment arguments, so
 * checkChapterState stores it before loadMyQuestions reads it. After a network submit it also
 * checks whether to show a share popup.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CHapterStateData;
import app.teacher.code.datasource.entity.ChapterStateResult;
import app.teacher.code.datasource.entity.MyQuestionData;
import app.teacher.code.datasource.entity.MyQuestionListDialogResult;
import app.teacher.code.datasource.entity.MyQuestionListEntity;
import app.teacher.code.datasource.entity.MyQuestionListResult;
import app.teacher.code.datasource.entity.OtherQuestionListResult;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyQuestionPresenter extends MyQuestionContract.Presenter<MyQuestionContract.View2> {
    
    private String chapterId;
    /**
     * Entry source, taken from the view and replaced by checkChapterState with "FailureAudit" or
     * "myQuestion".
     */
    private String from;

    @Override
    public void onAttached() {
        chapterId = mView.getChapterId();
        from = mView.getFrom();
        if (TextUtils.isEmpty(from)) {
            checkChapterState(chapterId);
        } else {
            // Any other source falls to default, which loads nothing and never calls
            // initViewpager.
            switch (from) {
                case "myQuestion":
                    loadMyAndOtherQuestions(chapterId);
                    break;
                case "submitNetSuccess":
                    loadMyQuestions(chapterId);
                    // After a network submit the share popup is checked unless the actual entry
                    // was a failed audit.
                    if(!"FailureAudit".equals(mView.getActualFrom())){
                        checkSharePopup(mView.getBookId());
                    }
                    break;
                case "FailureAudit":
                    loadMyQuestions(chapterId);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 获取我的问题列表
     */
    public void loadMyQuestions(final String chapterId) {
        // Loading is shown before the request, and doFinally hides it whether the request succeeds
        // or fails.
        mView.showLoading();
        ServiceFactory.createMainService(TeacherApi.class)
                .getMyQuestions(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<MyQuestionListResult>(this) {
                    @Override
                    public void onSuccess(MyQuestionListResult result) {
                        MyQuestionData myQuestionData = result.getData();
                        if (myQuestionData != null) {
                            List<MyQuestionListEntity> list = myQuestionData.getQuestionList();
                            String questionMoney = myQuestionData.getQuestionMoney();
                            // The lock is applied even when the list below turns out empty.
                            if(myQuestionData.getModifyNum() >= 3){//修改次数达到3次后不可再修改
                                mView.setChangeUnClickable();
                            }
                            // An empty or null list leaves the pager untouched; otherwise one
                            // fragment gets the list plus the entry values, and the pager starts
                            // on tab "1".
                            if (!ListUtils.isEmpty(list)) {
                                List<MyQuestionFragment> myQuestionFragments = new ArrayList<>();
                                MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("myQuestionList", (Serializable) list);
                                // Uses the current field from, which checkChapterState may just
                                // have replaced.
                                bundle.putString("from", from);
                                bundle.putString("questionMoney", questionMoney);
                                bundle.putString("chapterId", chapterId);
                                bundle.putString("chapterName", mView.getChapterName());
                                bundle.putString("actualFrom", mView.getActualFrom());
                                bundle.putString("bookId", mView.getBookId());
                                bundle.putString("bookName", mView.getBookName());
                                myQuestionFragment.setArguments(bundle);
                                myQuestionFragments.add(myQuestionFragment);
                                //初始化ViewPager
                                mView.initViewpager(myQuestionFragments,"1");
                                mView.setMyQuestionList(list);
                            }
                        }
                    }

                });
    }

    /**
     * 查询章节状态，决定加载哪些题目
     */
    public void checkChapterState(final String chapterId) {
        // The state is turned into text by concatenation, so a numeric 2 and a string "2" both
        // match. State 2 sets the source to "FailureAudit" and loads only the own list; any other
        // state sets "myQuestion" and loads both lists. The source is stored before loading
        // because loadMyQuestions puts it into the fragment arguments, and then it is pushed back
        // to the view. Null data changes nothing.
        ServiceFactory.createMainService(TeacherApi.class)
                .getChapterState(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChapterStateResult>(this) {
                    @Override
                    public void onSuccess(ChapterStateResult result) {
                        CHapterStateData data = result.getData();
                        if (data != null) {
                            if ("2".equals("" + data.getState())) {
                                from = "FailureAudit";
                                loadMyQuestions(chapterId);
                            } else {
                                from = "myQuestion";
                                loadMyAndOtherQuestions(chapterId);
                            }
                            mView.setFrom(from);
                        }

                    }

                });

    }

    /**
     * 查询是否需要弹出分享弹框
     */
    public void checkSharePopup(final String bookId) {
        // The share dialog opens only when the server returns isPop "1"; any other value, or null
        // data, does nothing.
        ServiceFactory.createMainService(TeacherApi.class)
                .getShareQuestionPop(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyQuestionListDialogResult>(this) {
                    @Override
                    public void onSuccess(MyQuestionListDialogResult result) {
                        MyQuestionListDialogResult.MyQuestionListDialogData data = result.getData();
                        if (data != null) {
                            if ("1".equals(data.getIsPop())) {//弹窗
                                mView.showShareDialog(data);
                            }
                        }
                    }

                });

    }

    /**
     * 获取我的问题和他人提问列表
     */
    public void loadMyAndOtherQuestions(final String chapterId) {

        // zip waits for both requests and pairs their results into one CombinedQuestionResults; if
        // either request fails, the zipped stream fails.
        io.reactivex.Observable.zip(ServiceFactory.createMainService(TeacherApi.class).getMyQuestions(chapterId),
                ServiceFactory.createMainService(TeacherApi.class).getOtherQuestions(chapterId),
                new BiFunction<MyQuestionListResult, OtherQuestionListResult, CombinedQuestionResults>() {

            @Override
            public CombinedQuestionResults apply(MyQuestionListResult myQuestionListResultUtils, OtherQuestionListResult otherQuestionListResultUtils) throws Exception {
                return new CombinedQuestionResults(myQuestionListResultUtils, otherQuestionListResultUtils);
            }
        }).compose(RxSchedulers.<CombinedQuestionResults>flowableIoMain())
                .subscribe(new LoadingObserver<CombinedQuestionResults>(this) {
                    @Override
                    public void onSuccess(CombinedQuestionResults results) {
                        List<MyQuestionFragment> myQuestionFragments = new ArrayList<>();
                        List<MyQuestionListEntity> myQuestionLists = new ArrayList<>();
                        List<MyQuestionListEntity> otherQuestionLists = new ArrayList<>();
                        MyQuestionListResult myQuestionListResultUtils = results.myResult;
                        OtherQuestionListResult otherQuestionListResultUtils = results.otherResult;
                        // A null myQuestionData leaves the own list empty and questionMoney as an
                        // empty string.
                        MyQuestionData myQuestionData = myQuestionListResultUtils.getData();
                        String questionMoney = "";
                        List<MyQuestionListEntity> otherQuestionListEntities = otherQuestionListResultUtils.getData();
                        if (myQuestionData != null) {
                            myQuestionLists = myQuestionData.getQuestionList();
                            questionMoney = myQuestionData.getQuestionMoney();
                        }
                        // At most one fragment is built. The own list wins when it is non-empty
                        // (tab "1"), otherwise the others' list is used (tab "2"). With both empty
                        // the pager gets no fragments and tab "0".
                        String startTab = "0";
                        if (!ListUtils.isEmpty(myQuestionLists)) {
                            MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("myQuestionList", (Serializable) myQuestionLists);
                            bundle.putString("from", "myQuestion");
                            bundle.putString("questionMoney", questionMoney);
                            bundle.putString("chapterId", chapterId);
                            bundle.putString("chapterName", mView.getChapterName());
                            bundle.putString("bookId", mView.getBookId());
                            bundle.putString("bookName", mView.getBookName());
                            myQuestionFragment.setArguments(bundle);
                            myQuestionFragments.add(myQuestionFragment);
                            startTab = "1";
                        } else if (!ListUtils.isEmpty(otherQuestionListEntities)) {
                            MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("myQuestionList", (Serializable) otherQuestionListEntities);
                            // The others' fragment is marked "otherQuestion" and gets no money,
                            // book or actual-source values.
                            bundle.putString("from", "otherQuestion");
                            bundle.putString("chapterId", chapterId);
                            bundle.putString("chapterName", mView.getChapterName());
                            myQuestionFragment.setArguments(bundle);
                            myQuestionFragments.add(myQuestionFragment);
                            startTab = "2";
                        }
                        mView.initViewpager(myQuestionFragments, startTab);


                    }

                });
    }

    /**
     * Holds the two results zip pairs, so both lists reach a single onSuccess call.
     */
    public class CombinedQuestionResults {
        MyQuestionListResult myResult;
        OtherQuestionListResult otherResult;
        CombinedQuestionResults(MyQuestionListResult result1, OtherQuestionListResult otherResult) {
            this.myResult = result1;
            this.otherResult = otherResult;
        }
    }
}
