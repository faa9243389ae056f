/*
 * Builds the option lists for a question form, validates the fields and sends the question as JSON
 * to the private-question save endpoint. questionId links the calls: it is taken from the view's
 * existing question inside getDifficultyOptions, or from the server's reply after the first
 * successful submit, and its presence decides whether a submit counts as new or as an edit.
 * submitQuestion disables the submit button and shows a dialog while the request runs;
 * updateQuestion sends the same payload without feedback and reports only whether validation
 * passed.
 */
package app.teacher.code.modules.makequestion;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.MakeAbilityEntity;
import app.teacher.code.datasource.entity.PrivateMakeQuestionSubmitResult;
import app.teacher.code.datasource.entity.PriviteQuestionEntity;
import app.teacher.code.datasource.entity.QuestionsEntity;

import com.google.gson.Gson;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MakeQuestionPresenterImpl extends MakeQuestionContract3.MakeQuestionPresenter<MakeQuestionContract3.MakeQuestionView> {

    /**
     * Empty or null until known; once set, later submits reuse it as the entity id so the server
     * receives an edit of the same question.
     */
    private String questionId ;
    List<QuestionsEntity> questions;

    @Override
    public void onAttached() {

    }

    @Override
    List<MakeAbilityEntity> getDifficultyOptions() {
        // A fresh list is built on every call, so choose flags never carry over from an earlier
        // call.
        List<MakeAbilityEntity> list = new ArrayList<>();

        MakeAbilityEntity easy = new MakeAbilityEntity();
        easy.setId("1");
        easy.setName("简单");
        list.add(easy);

        MakeAbilityEntity medium = new MakeAbilityEntity();
        medium.setId("2");
        medium.setName("中等");
        list.add(medium);

        MakeAbilityEntity hard = new MakeAbilityEntity();
        hard.setId("3");
        hard.setName("难");
        list.add(hard);

        // The only place questionId is read from the existing question, so this method must run
        // before submitting an existing question, otherwise questionId stays empty and the submit
        // is treated as new.
        if (mView.getStub() != null) {
            questionId = mView.getStub().getId();
            for (MakeAbilityEntity makeAbilityEntity : list) {

                // Ids are compared as strings, e.g. a stub difficulty id of "2" marks the second
                // entry chosen; an unmatched or null id leaves all three unchosen.
                if (makeAbilityEntity.getId().equals(mView.getStub().getDifficultyId())) {
                    makeAbilityEntity.setChoose(true);
                }
            }
        }

        return list;
    }

    @Override
    List<MakeAbilityEntity> getAbilityOptions() {
        List<MakeAbilityEntity> list = new ArrayList<>();

        MakeAbilityEntity get = new MakeAbilityEntity();
        get.setId("1");
        get.setName("获取信息");
        list.add(get);

        MakeAbilityEntity common = new MakeAbilityEntity();
        common.setId("2");
        common.setName("整体感知");
        list.add(common);

        MakeAbilityEntity deal = new MakeAbilityEntity();
        deal.setId("3");
        deal.setName("形成解释");
        list.add(deal);

        MakeAbilityEntity evaluate = new MakeAbilityEntity();
        evaluate.setId("4");
        evaluate.setName("作出评价");
        list.add(evaluate);

        MakeAbilityEntity create = new MakeAbilityEntity();
        create.setId("5");
        create.setName("创意运用");
        list.add(create);

        // Unlike the difficulty list, this method does not touch questionId.
        if (mView.getStub() != null) {

            for (MakeAbilityEntity makeAbilityEntity : list) {
                if (makeAbilityEntity.getId().equals(mView.getStub().getAbilityId())) {
                    makeAbilityEntity.setChoose(true);
                }
            }
        }

        return list;
    }

    @Override
    void submitQuestion(String content, String option1, String option2, String option3, String option4
            , String parse, String rightAnswer, int seq, String bookId, String chapterId, String chapterName
            , String difficultyId, String abilityId) {

        // A failed check shows its toast and returns before any request, so the button and dialog
        // state are untouched.
        if (!validateInputs(content, option1, option2, option3, option4, rightAnswer, difficultyId, abilityId)) {
            return;
        }

        PriviteQuestionEntity entity = new PriviteQuestionEntity();
        entity.setAbilityId(abilityId);
        entity.setBookId(bookId);
        entity.setChapterId(chapterId);
        entity.setContent(content);
        entity.setDifficultyId(difficultyId);
        // An empty id is sent for a first submit.
        entity.setId(TextUtils.isEmpty(questionId) ? "" : questionId);
        entity.setOption1(option1);
        entity.setOption2(option2);
        entity.setOption3(option3);
        entity.setOption4(option4);
        entity.setParse(parse);
        entity.setRightAnswer(rightAnswer);
        entity.setSeq(seq);

        // Gson serializes the whole entity, so every field set above reaches the server in one
        // JSON string.
        String data = new Gson().toJson(entity);

        ServiceFactory
                .createGatewayService(TeacherApi.class)
                .savePrivateQuestion(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Re-enabled on success, error or cancellation alike.
                        mView.clickSubmitEnable(true);
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<PrivateMakeQuestionSubmitResult>(null) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Runs as the subscription starts, before the request leaves, so the
                        // button cannot be pressed again while it is in flight.
                        mView.clickSubmitEnable(false);
                        mView.showDialogLoading();
                    }

                    @Override
                    public void onSuccess(PrivateMakeQuestionSubmitResult privateMakeQuestionSubmitResult) {

                        // The branch is chosen before questionId is assigned: the first success
                        // reports submitSuccess, and the stored server id makes every later
                        // success report editSuccess.
                        if (TextUtils.isEmpty(questionId)) {
                            mView.submitSuccess();
                            questionId = privateMakeQuestionSubmitResult.getData().getQuestionId();
                        } else {
                            mView.editSuccess();
                        }


                    }
                });
    }

    @Override
    boolean updateQuestion(String content, String option1, String option2, String option3, String option4
            , String parse, String rightAnswer, int seq, String bookId, String chapterId, String chapterName
            , String difficultyId, String abilityId) {

        // a question that was never submitted has nothing to update
        if (TextUtils.isEmpty(questionId)) {
            return true;
        }

        if (!validateInputs(content, option1, option2, option3, option4, rightAnswer, difficultyId, abilityId)) {
            // The toast from validateInputs has already told the user which field is missing.
            return false;
        }

        if (TextUtils.isEmpty(questionId)) return false;


        PriviteQuestionEntity entity = new PriviteQuestionEntity();
        entity.setAbilityId(abilityId);
        entity.setBookId(bookId);
        entity.setChapterId(chapterId);
        entity.setContent(content);
        entity.setDifficultyId(difficultyId);
        entity.setId(TextUtils.isEmpty(questionId) ? "" : questionId);
        entity.setOption1(option1);
        entity.setOption2(option2);
        entity.setOption3(option3);
        entity.setOption4(option4);
        entity.setParse(parse);
        entity.setRightAnswer(rightAnswer);
        entity.setSeq(seq);

        String data = new Gson().toJson(entity);

        ServiceFactory
                .createGatewayService(TeacherApi.class)
                .savePrivateQuestion(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PrivateMakeQuestionSubmitResult>(null) {
                    @Override
                    public void onSuccess(PrivateMakeQuestionSubmitResult privateMakeQuestionSubmitResult) {

                    }
                });
        // true is returned as soon as the request is sent, whatever the server later answers.
        return true;
    }

    @Override
    public List<QuestionsEntity> getQuestions() {
        return questions;
    }

    /**
     * Checks fields in form order and stops at the first empty one, so only one message shows even
     * when several are missing; the analysis text is not checked.
     */
    private boolean validateInputs(String content, String option1, String option2, String option3, String option4
            , String rightAnswer, String difficultyId, String abilityId) {

        if (TextUtils.isEmpty(content)) {
            mView.showWrongImageToast("题干未填写");
            return false;
        }

        if (TextUtils.isEmpty(option1)) {
            mView.showWrongImageToast("选项A未填写");
            return false;
        }

        if (TextUtils.isEmpty(option2)) {
            mView.showWrongImageToast("选项B未填写");
            return false;
        }

        if (TextUtils.isEmpty(option3)) {
            mView.showWrongImageToast("选项C未填写");
            return false;
        }

        if (TextUtils.isEmpty(option4)) {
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
