/*
 * Assigns a whole book as homework to one or more classes. On attach it reads book and chapter
 * details from the view's bundle to ask the server for a default and maximum end time. It also
 * loads the teacher's classes and preselects the class when there is exactly one. The chosen class
 * ids and end time are held in fields, filled by those calls and by publishToClasses and
 * chooseEndTime. loadClassList later reads them to build and post the task. On success it shows a
 * result dialog and records an analytics event.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;
import app.teacher.code.datasource.entity.TotalBookShareResults;
import app.teacher.code.datasource.entity.TotalTimeResults;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.JsonUtil;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * 整本书布置作业
 */
public class ArrangeTotalBookPresenter extends BookShareContract.BookSharePresenter<BookShareContract.BookShareView> {
    /**
     * Comma-separated ids of the chosen classes, such as "3,7". It stays null until a single class
     * is preselected or publishToClasses picks some, and loadClassList will not submit while it is
     * empty.
     */
    private String classIds;
    /**
     * The chosen end time, always stored with ":00" appended. It stays null until getTotalTime
     * succeeds or chooseEndTime is called, and is sent as-is.
     */
    private String endTime;
    /**
     * Kept from onAttached because the analytics call after a successful submit reads its book
     * fields.
     */
    private Bundle bundle;

    @Override
    public void onAttached() {
        bundle = mView.getBundle();
        if (bundle != null) {
            // The time request is only made when a bundle exists. A missing or empty wordCount is
            // sent as "0" for the question count.
            submitShare(bundle.getString("bookId"), bundle.getString("chapterIds"),bundle.getString("chapterCount"),
                    TextUtils.isEmpty(bundle.getString("wordCount"))?"0":bundle.getString("wordCount"),
                    bundle.getString("selectCount")
            );
        }
        //获取班级
        TeacherDataSource.getInstance().getClassInfo().compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<ClassInfoEntityResults>(this) {

            @Override
            public void onSuccess(ClassInfoEntityResults results) {
                List<ClassInfoEntity> list = results.getData();
                //只有一个班级时默认选中该班级
                if (!ListUtils.isEmpty(list) && list.size() == 1) {
                    mView.showChooseClassNames(list.get(0).getName());
                    // With zero or several classes, classIds is left as it was, so the user must
                    // pick classes through publishToClasses before submitting.
                    classIds = list.get(0).getId();
                }

            }
        });
    }

    @Override
    void loadClassList() {


        //检查班级
        if (TextUtils.isEmpty(classIds)) {
            mView.toast(getString(R.string.arrangeClassNotEmpty));
            return;
        }

        SubmitTaskEntity submitTaskEntity = new SubmitTaskEntity();
        submitTaskEntity.setClassIds(classIds);

        List<SubmitTaskEntity.TotalChpater> chpaterList = new ArrayList<>();
         // Each chapter from the bundle's serialized list is copied into a payload chapter with
         // its id, name and question ids.
         ArrayList<TotalBookChapterListEntityResults.TotalBookChapterListEntity> beanList = (ArrayList<TotalBookChapterListEntityResults.TotalBookChapterListEntity>)mView.getBundle().getSerializable("beanList");
        for (TotalBookChapterListEntityResults.TotalBookChapterListEntity totalBookChapterListEntity : beanList) {
            SubmitTaskEntity.TotalChpater chpater = new SubmitTaskEntity.TotalChpater();
            chpater.setId(totalBookChapterListEntity.getId());
            chpater.setName(totalBookChapterListEntity.getName());
            chpater.setQuestionIds(totalBookChapterListEntity.getQuestionIds());
            chpaterList.add(chpater);
        }

        SubmitTaskEntity.TotalBook book = new SubmitTaskEntity.TotalBook();
        book.setChapters(chpaterList);

        book.setBookId(mView.getBundle().getString("bookId"));
        book.setBookName(mView.getBundle().getString("bookName"));

        submitTaskEntity.setBookBaseObj(book);
        // Both endpoints get the same end time, type "3" and the JSON form of submitTaskEntity.
        // isPrivateBook only decides which endpoint receives them.
        Observable<TotalBookShareResults> observable;
        if (mView.isPrivateBook()) {
            observable = TeacherDataSource.getInstance().publishUgcBookTask(endTime, "3", JsonUtil.toJson(submitTaskEntity));
        } else {
            observable = TeacherDataSource.getInstance().publishTaskBook(endTime, "3", JsonUtil.toJson(submitTaskEntity));
        }

        // doFinally hides the loading dialog and re-enables the button when the request succeeds,
        // fails or is disposed. This balances the disable and show done in onSubscribe.
        observable.compose(RxSchedulers.flowableIoMain()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.dissDialogLoading();
                mView.btnClick(true);
            }
        }).subscribe(new BaseObserver<TotalBookShareResults>(this) {
                    @Override
                    public void onSuccess(TotalBookShareResults totalBookShareResults) {
                        mView.showSuccessDialog(totalBookShareResults);


                        // The class count is the number of comma-separated class names, so "A,B"
                        // gives "2" and any name without a comma gives "1". An empty forwardPath
                        // falls back to the whole-book label. The try block keeps an analytics
                        // error from affecting the success dialog, which is already shown.
                        try {
                            //提交成功，添加打点操作
                            AnalyticsTracker.trackWholeBookJob(bundle.getString("bookId"), bundle.getString("bookTypes"), bundle.getString("bookName")
                            ,bundle.getString("reporter"),bundle.getString("recommendGrade"),
                                    bundle.getString("reviewNumber"),bundle.getString("bookRating"),bundle.getString("bookForwardPath"),
                                    bundle.getString("studentEndorsementResources"),bundle.getString("teacherEndorsementResources"),
                                    totalBookShareResults.getData().getClassNames(), totalBookShareResults.getData().getClassNames().contains(",")?
                                            ""+totalBookShareResults.getData().getClassNames().split(",").length:"1"
                                    , totalBookShareResults.getData().getStartTime()
                            , totalBookShareResults.getData().getEndTime(),
                                    totalBookShareResults.getData().getQuestionCount(), (TextUtils.isEmpty(bundle.getString("forwardPath"))?"整本书布置作业":bundle.getString("forwardPath")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The button is disabled before the request runs, which prevents a second
                        // tap from sending the task twice.
                        mView.btnClick(false);
                        mView.showDialogLoading();

                    }
                }

        );

    }

    @Override
    void submitShare(String bookId, String charpters, String chapterCount,String questionCount, String selectCount) {
        // The five arguments are passed unchanged to the time request. The reply only sets the end
        // time and updates its label.
        TeacherDataSource.getInstance().getTotalTime(bookId, charpters, chapterCount,questionCount,
                selectCount).compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<TotalTimeResults>(this) {
            @Override
            public void onSuccess(TotalTimeResults totalTimeResults) {
                // The server default becomes the end time unless one was already picked, so
                // submitting without picking a time still sends a value.
                if (endTime == null) {
                    endTime = totalTimeResults.getData().getDefaultEndTime() + ":00";
                }
                // The label shows the end time that will be sent, without its ":00".
                mView.showDefaultEndTime(endTime.substring(0, endTime.length() - 3), totalTimeResults.getData().getMaxEndTime());
            }
        });
    }

    @Override
    void publishToClasses(List<ClassInfoEntity> mClassList) {

        // An empty or null list only shows a toast, and the current classIds and label stay as
        // they are.
        if (ListUtils.isEmpty(mClassList)) {
            mView.toast(getString(R.string.class_not_empty));
            return;
        }

        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // Chosen names are joined with a full-width comma and ids with an ASCII comma. Each entry
        // adds one trailing separator.
        for (int i = 0; i < mClassList.size(); i++) {
            ClassInfoEntity classInfoEntity = mClassList.get(i);
            if (classInfoEntity.isChoose()) {
                names.append(classInfoEntity.getName()).append("，");
                ids.append(classInfoEntity.getId()).append(",");
            }
        }
        // If no class is marked chosen, the previous selection is kept rather than cleared.
        if (!TextUtils.isEmpty(ids.toString())) {
            // Removing the last character drops the single trailing separator, so "3,7," becomes
            // "3,7". The same one-character trim works for the names because "，" is also one char.
            classIds = ids.toString().substring(0, ids.toString().length() - 1);
            mView.showChooseClassNames(names.toString().substring(0, names.toString().length() - 1));
        }

    }

    @Override
    void chooseEndTime(String time) {
        // For example, "18:30" is stored as "18:30:00". Because endTime is then non-null, a later
        // getTotalTime reply no longer replaces it with the server default.
        this.endTime = time+":00";
    }


}
