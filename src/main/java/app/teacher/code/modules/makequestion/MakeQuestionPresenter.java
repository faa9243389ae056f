/*
 * Backs the single-question editor: it builds the difficulty and ability choice lists, warns about
 * similar questions, checks the form and then creates a question, edits one, or only patches the
 * view's stub question. The field questionId is shared state. getDifficultyList copies it from the
 * view's stub, and a successful create stores the server id. submitQuestion and
 * editQuestionIfValid choose between create and edit by whether it is empty. So getDifficultyList
 * must run before a submit if an existing stub's id is to be used; getAbilityList only marks the
 * chosen entry and leaves questionId alone.
 */
package app.teacher.code.modules.makequestion;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.MakeAbilityEntity;
import app.teacher.code.datasource.entity.MakeQuestionEntityResults;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.datasource.entity.QuestionsEntity;
import app.teacher.code.datasource.entity.QuestionsResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MakeQuestionPresenter extends MakeQuestionContract2.MakeQuestionPresenter<MakeQuestionContract2.MakeQuestionView> {
    /**
     * Similar questions from the last lookup that found any; a later empty lookup keeps them, and
     * the field is null until some lookup finds any.
     */
    List<QuestionsEntity> questions;
    /**
     * Id of the question being edited; empty or null means the next submit creates a new question.
     */
    private String questionId;

    @Override
    public void onAttached() {
    }


    /**
     * Builds the three difficulty options with ids "1" to "3", as fresh entities on each call.
     * When the view has a stub question it also records the stub's id as questionId and marks the
     * option whose id equals the stub's difficultyId. For example, a stub with difficultyId "2"
     * gets the second entry chosen, and an id outside "1" to "3" leaves none chosen.
     */
    @Override
    List<MakeAbilityEntity> getDifficultyList() {
        List<MakeAbilityEntity> list = new ArrayList<>();
        MakeAbilityEntity abilityEntity1 = new MakeAbilityEntity();
        abilityEntity1.setId("1");
        abilityEntity1.setName("简单");
        list.add(abilityEntity1);
        MakeAbilityEntity abilityEntity2 = new MakeAbilityEntity();
        abilityEntity2.setId("2");
        abilityEntity2.setName("中等");
        list.add(abilityEntity2);
        MakeAbilityEntity abilityEntity3 = new MakeAbilityEntity();
        abilityEntity3.setId("3");
        abilityEntity3.setName("难");
        list.add(abilityEntity3);
        if (mView.getStub()!=null){
            questionId = mView.getStub().getId();
            for (MakeAbilityEntity entity : list) {
                if(entity.getId().equals(mView.getStub().getDifficultyId())){
                    entity.setChoose(true);
                }
            }
        }
        return list;
    }

    /**
     * Builds the five ability options, ids "1" to "5", and for a stub question marks the one equal
     * to its abilityId; unlike getDifficultyList it never changes questionId.
     */
    @Override
    List<MakeAbilityEntity> getAbilityList() {
        List<MakeAbilityEntity> list = new ArrayList<>();
        MakeAbilityEntity abilityEntity1 = new MakeAbilityEntity();
        abilityEntity1.setId("1");
        abilityEntity1.setName("获取信息");
        list.add(abilityEntity1);
        MakeAbilityEntity abilityEntity2 = new MakeAbilityEntity();
        abilityEntity2.setId("2");
        abilityEntity2.setName("整体感知");
        list.add(abilityEntity2);
        MakeAbilityEntity abilityEntity3 = new MakeAbilityEntity();
        abilityEntity3.setId("3");
        abilityEntity3.setName("形成解释");
        list.add(abilityEntity3);
        MakeAbilityEntity abilityEntity4 = new MakeAbilityEntity();
        abilityEntity4.setId("4");
        abilityEntity4.setName("作出评价");
        list.add(abilityEntity4);
        MakeAbilityEntity abilityEntity5 = new MakeAbilityEntity();
        abilityEntity5.setId("5");
        abilityEntity5.setName("创意运用");
        list.add(abilityEntity5);
        if (mView.getStub()!=null){
            for (MakeAbilityEntity entity : list) {
                if(entity.getId().equals(mView.getStub().getAbilityId())){
                    entity.setChoose(true);
                }
            }
        }

        return list;
    }

    /**
     * Asks the server for questions similar to the title within the chapter. The warning is shown
     * or hidden by whether the returned list is empty, and a non-empty list is cached for
     * getSimilarQuestions. An error only prints a stack trace, so the warning and the cache keep
     * their previous state.
     */
    @Override
    void checkSimilarQuestions(String chapterId, String title) {
        ServiceFactory.createMainService(TeacherApi.class).querySimilarQuestions(chapterId, title)
                .compose(RxSchedulers.<QuestionsResults>flowableIoMain()).subscribe(new Consumer<QuestionsResults>() {
            @Override
            public void accept(QuestionsResults resultUtils) throws Exception {

                List<QuestionsEntity> questionsEntities = resultUtils.getData();
                if (ListUtils.isEmpty(questionsEntities)) {//相似问题列表为空，则没有相似问题
                    mView.showSimilarWarning(false);
                } else {
                    mView.showSimilarWarning(true);
                    questions = questionsEntities;
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Validation already shows a toast for the first empty field, so an invalid form just returns.
     * The error-question source not reached by a network submit only patches the stub locally.
     * With no questionId a new question is created; otherwise the current one is edited. In both
     * network cases the submit button is disabled and a loading dialog is shown on subscribe, and
     * doFinally restores them after success, error or disposal.
     */
    @Override
    void submitQuestion(String title, String optionA, String optionB, String optionC, String optionD, String parse, String rightAnswer, String no, String bookId, String chapterId, String questionType, String difficultyId, String abilityId) {
        final boolean valid = validateQuestionFields(title, optionA, optionB, optionC, optionD, rightAnswer, difficultyId, abilityId);
        if (!valid) {//参数合法性验证
            return;
        }

        // For example, from "ERRORQUESTION" with actualFrom unset, nothing is sent: the stub takes
        // the new fields and the view is told with autoDissmiss true.
        if("ERRORQUESTION".equals(mView.getBundle().getString("from")) && !"submitNetSuccess".equals(mView.getBundle().getString("actualFrom"))){
            //只更新页面上的题目，不提交
            fillStubQuestion(title, optionA, optionB, optionC, optionD, parse, difficultyId, abilityId,true);
            return;
        }

        if (TextUtils.isEmpty(questionId)) {//提问
            TeacherDataSource.getInstance().makeQuestion(no, optionA, optionB, optionC, optionD, rightAnswer, title, parse, bookId,difficultyId,chapterId,abilityId,questionType)
                    .compose(RxSchedulers.<MakeQuestionEntityResults>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.clickSubmitEnable(true);
                            mView.dissDialogLoading();
                        }
                    })
                    .subscribe(new BaseObserver<MakeQuestionEntityResults>(this) {
                        @Override
                        public void onSuccess(MakeQuestionEntityResults resultUtils) {
                            // A screen reached by a network submit moves on to the submit activity
                            // instead of showing the normal success result.
                            if("submitNetSuccess".equals(mView.getBundle().getString("actualFrom"))){
                                mView.gotoSubmitActivity();
                            }else {
                                mView.submitSuccess();
                            }
                            // Storing the new id makes later submits and editQuestionIfValid edit
                            // this question instead of creating another.
                            questionId = resultUtils.getData().getId();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.clickSubmitEnable(false);
                            mView.showDialogLoading();
                        }

                    });
            // Tracking is wrapped so that any exception there only prints a stack trace and does
            // not escape submitQuestion after the request has started.
            try {
                AnalyticsTracker.trackMakeQuestion(bookId,mView.getBundle().getString("bookName"),mView.getBundle().getString("forwardPath"),mView.getBundle().getString("reporter"),mView.getBundle().getString("chapterName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//编辑

            // Edit path: the same request flow as create, but sent against questionId; the
            // response body is not read.
            TeacherDataSource.getInstance().editQuestion(questionId, no, optionA, optionB, optionC, optionD, rightAnswer, title, parse, bookId,difficultyId,chapterId,abilityId,questionType)
                    .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.clickSubmitEnable(true);
                            mView.dissDialogLoading();
                        }
                    }).subscribe(new BaseObserver<ResultUtils>(this) {
                @Override
                public void onSuccess(ResultUtils resultUtils) {
                    if("submitNetSuccess".equals(mView.getBundle().getString("actualFrom"))){
                        mView.gotoSubmitActivity();
                    }else {
                        mView.editSuccess();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.clickSubmitEnable(false);
                    mView.showDialogLoading();
                }

            });
            try {
                AnalyticsTracker.trackModifiedQuestion(bookId,"Button",mView.getBundle().getString("chapterName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the edited text, difficulty and ability into the view's stub question in place and
     * hands it back to the view. The right answer, number, book, chapter and type are not copied.
     * autoDissmiss is passed through: true from submitQuestion, false from editQuestionIfValid.
     */
    private void fillStubQuestion(String title, String optionA, String optionB, String optionC, String optionD, String parse, String difficultyId, String abilityId,boolean autoDissmiss) {
        MakeQuestionListResults.Question stub = mView.getStub();
        stub.setContent(title);
        stub.setOption1(optionA);
        stub.setOption2(optionB);
        stub.setOption3(optionC);
        stub.setOption4(optionD);
        stub.setParse(parse);
        stub.setAbilityId(abilityId);
        stub.setDifficultyId(difficultyId);
        mView.fromErrorEditSuccess(stub,autoDissmiss);
    }

    /**
     * Saves the form as an edit of the existing question and returns whether the caller may go on.
     * It returns true at once when questionId is empty, since there is nothing to edit, and false
     * when a field is empty. Otherwise the error-question source patches the stub. Any other
     * source fires an edit request whose result is ignored and returns true without waiting for
     * it.
     */
    @Override
    boolean editQuestionIfValid(String title, String optionA, String optionB, String optionC, String optionD, String parse, String rightAnswer, String no, String bookId, String chapterId, String questionType, String difficultyId, String abilityId) {
        if (TextUtils.isEmpty(questionId)) return true;
        boolean valid = validateQuestionFields(title, optionA, optionB, optionC, optionD, rightAnswer, difficultyId, abilityId);
        if (!valid) {
            return false;
        } else {
           if("ERRORQUESTION".equals(mView.getBundle().getString("from"))){
               fillStubQuestion(title, optionA, optionB, optionC, optionD, parse, difficultyId, abilityId,false);
           }else {//其余情况
               if (!TextUtils.isEmpty(questionId)) {
                   TeacherDataSource.getInstance().editQuestion(questionId, no, optionA, optionB, optionC, optionD, rightAnswer, title, parse, bookId,difficultyId,chapterId,abilityId,questionType)
                           .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                           .subscribe(new BaseObserver<ResultUtils>(this) {
                               @Override
                               public void onSuccess(ResultUtils resultUtils) {
                               }
                           });
                   try {
                       // Tracked with "Tab" as the trigger, where the edit branch of
                       // submitQuestion uses "Button".
                       AnalyticsTracker.trackModifiedQuestion(bookId,"Tab",mView.getBundle().getString("chapterName"));
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               } else {
                   return false;
               }
           }
        }
        return true;
    }

    /**
     * Returns the cached similar questions; the result is null if no lookup has found any yet.
     */
    @Override
    public List<QuestionsEntity> getSimilarQuestions() {
        return questions;
    }

    /**
     * 验证参数合法性
     */
    private boolean validateQuestionFields(String title, String optionA, String optionB, String optionC, String optionD, String rightAnswer, String difficultyId, String abilityId) {
        // Fields are checked in a fixed order: title, options A to D, right answer, difficulty,
        // then ability. The check stops at the first empty or null one, so each call shows at most
        // one toast; with both title and option B empty, only the title is reported.
        if (TextUtils.isEmpty(title)) {
            mView.showWrongImageToast("题干未填写");
            return false;
        }
        if (TextUtils.isEmpty(optionA)) {
            mView.showWrongImageToast("选项A未填写");
            return false;
        }
        if (TextUtils.isEmpty(optionB)) {
            mView.showWrongImageToast("选项B未填写");
            return false;
        }
        if (TextUtils.isEmpty(optionC)) {
            mView.showWrongImageToast("选项C未填写");
            return false;
        }
        if (TextUtils.isEmpty(optionD)) {
            mView.showWrongImageToast("选项D未填写");
            return false;
        }
        if (TextUtils.isEmpty(rightAnswer)) {
            mView.showWrongImageToast("未设置正确答案");
            return false;
        }
        if (TextUtils.isEmpty(difficultyId)) {
            mView.showWrongImageToast("难度未填写");
            return false;
        }
        if (TextUtils.isEmpty(abilityId)) {
            mView.showWrongImageToast("能力维度未填写");
            return false;
        }

        return true;
    }
}
