/*
 * Drives a batch question editor. onAttached reads the source and chapter name from the view's
 * bundle. For the error-question source it turns the passed-in list into editable questions;
 * otherwise it fetches the chapter's question list from the server. Edited questions are cached by
 * id in questions, and when editing reaches the last index the whole cache is converted to submit
 * fields and sent as one JSON batch.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.datasource.entity.MyQuestionListEntity;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.JsonUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SaveQuestionPresenter2 extends MakeQuestionContract.MakeQuestionBasePresenter<MakeQuestionContract.MakeQuestionView> {
    private String from;
    private String chapterName;
    private String bookName;
    /**
     * 缓存已编辑的题目
     */
    private List<MakeQuestionListResults.Question> questions = new ArrayList<>();
    /**
     * Count of passed-in questions; it stays 0 unless loadQuestions finds a non-empty list.
     */
    private int questionCount = 0;

    @Override
    public void onAttached() {
        Bundle bundle = mView.getBundle();
        if(bundle!=null){
            from = mView.getBundle().getString("from");
            chapterName = bundle.getString("chapterName");
        }
        // With a null bundle from stays null, so the server list is loaded instead.
        if ("ERRORQUESTION".equals(from)) {
            loadQuestions();
            String actualFrom = bundle.getString("actualFrom");
            if (!TextUtils.isEmpty(actualFrom)) {
                bookName = bundle.getString("bookName");
                // Batch-load tracking happens only for the "FailureAudit" actual source, while
                // bookName is kept for any non-empty actual source.
                if ("FailureAudit".equals(actualFrom)) {
                    AnalyticsTracker.trackModifiedQuestionBatchLoad(bundle.getString("bookId"), bookName, chapterName);
                }
            }
        } else {
            saveAllQuestions();
        }

    }

    /**
     * 加载本章节的题目列表并交给页面展示
     */
    @Override
    void saveAllQuestions() {
        // Loading is shown on subscribe and hidden in onSuccess; on error, doOnError switches the
        // view to its network error state.
        TeacherDataSource.getInstance().getMakeQuestionList(getChapterId())
                .compose(RxSchedulers.<MakeQuestionListResults>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                }).subscribe(new BaseObserver<MakeQuestionListResults>(this) {

            @Override
            public void onSuccess(MakeQuestionListResults questionListResult) {
                mView.dissLoading();
                // The list is passed to the view as returned, including when it is null or empty.
                List<MakeQuestionListResults.Question> list = questionListResult.getData();
                mView.setSaveQuestionData(list);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading();
            }


        });

    }


    @Override
    String getBookName() {
        return mView.getBundle().getString("bookId");
    }

    @Override
    String getChapterId() {
        return mView.getBundle().getString("chapterId");
    }

    /**
     * 读取传入的题目列表数据，用于再次编辑
     */
    @Override
    void loadQuestions() {
        // Each passed-in entity is copied field by field into the page's question type; an empty
        // or absent list changes nothing and leaves questionCount at 0.
        List<MyQuestionListEntity> list = (List<MyQuestionListEntity>) mView.getBundle().getSerializable("list");
        if (!ListUtils.isEmpty(list)) {
            List<MakeQuestionListResults.Question> mList = new ArrayList<>();
            for (MyQuestionListEntity data : list) {//转型为页面数据实体类
                MakeQuestionListResults.Question question = new MakeQuestionListResults.Question();
                question.setId(data.getId());
                question.setOption1(data.getOption1());
                question.setOption2(data.getOption2());
                question.setOption3(data.getOption3());
                question.setOption4(data.getOption4());
                question.setDifficultyId(data.getDifficultyId());
                question.setAbilityId(data.getAbilityId());
                question.setChapterId(data.getChapterId());
                question.setContent(data.getContent());
                question.setQuestionType(data.getQuestionType());
                question.setNo(data.getNo());
                question.setRightAnswer(data.getRightAnswer());
                question.setId(data.getId());
                question.setParse(data.getParse());

                mList.add(question);
            }
            mView.editDefaultNum(mList.size());//默认可修改题数
            mView.setSaveQuestionData(mList);//提交列表至页面
            questionCount = list.size();//默认题目数
        }

    }

    /**
     * @return 来源页面标识
     */
    @Override
    String getSubjectName() {
        return from;
    }

    /**
     * @return 章节名称
     */
    @Override
    String getGradeName() {
        return chapterName;
    }

    /**
     * @return 书名
     */
    @Override
    String getVersionName() {
        return bookName;
    }

    /**
     * 默认可编辑题目数量
     */
    @Override
    int getDefaultNum() {
        return questionCount;
    }

    /**
     * 缓存编辑过的题目，最后一题时提交全部题目至服务器
     */
    @Override
    void editQuestion(MakeQuestionListResults.Question question, boolean needSaveAll, int index) {
        // Caches the question, replacing any cached entry with the same id or else appending it.
        // Editing id "a" twice therefore keeps one entry holding the latest copy. Ids are compared
        // by calling equals on the cached entry, so every cached question needs a non-null id.
        if(!ListUtils.isEmpty(questions)){//缓存或替换编辑过的题目
            boolean duplicate = false;
            for (int i = 0; i < questions.size(); i++) {
                if(questions.get(i).getId().equals(question.getId())){
                    duplicate = true;
                    questions.set(i,question);
                }
            }
            if(!duplicate){//缓存不存在，新增一条
                questions.add(question);
            }
        }else {
            questions.add(question);
        }

        // Without needSaveAll only the cache is updated and the view is not notified.
        if (!needSaveAll) return;
        // The batch is sent only when index is the last of DEFAULT_QUESTION_NUM positions, e.g.
        // index 4 when that number is 5; any other index only reports a local save. The cast
        // requires the view to be a MakeQuestionActivity.
        if (index + 1 == ((MakeQuestionActivity) mView).DEFAULT_QUESTION_NUM) {
            //转换为提交所需的字段
            for (MakeQuestionListResults.Question question1 : questions) {
                question1.setQuestionId(question1.getId());
                question1.setOptionA(question1.getOption1());
                question1.setOptionB(question1.getOption2());
                question1.setOptionC(question1.getOption3());
                question1.setOptionD(question1.getOption4());
                question1.setDifficulty(question1.getDifficultyId());
                question1.setAbility(question1.getAbilityId());
            }
            TeacherDataSource.getInstance().editQuestionBatch(JsonUtil.toJson(questions))
                    .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                    .subscribe(new LoadingObserver<ResultUtils>(this) {
                        @Override
                        public void onSuccess(ResultUtils resultUtils) {
                            mView.editAllSuccess();
                        }
                    });
        } else {
            mView.autoSaveLocalSuccess();
        }

    }
}
