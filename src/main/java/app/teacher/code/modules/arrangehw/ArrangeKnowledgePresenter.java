/*
 * Lets a teacher pick up to ten knowledge points for one chapter, then hands the choice to a
 * preview screen. onAttached reads chapterId from the view's bundle, and shareTo loads that
 * chapter's exercise kinds into the view or shows the empty state. checkTaskStatus and reportTask
 * keep three parallel lists of ids, names and titles in step as items are ticked and unticked.
 * loadEnvironment needs at least one selection: it packs the ids and chapter data into a bundle,
 * routes to the preview and then records the selection for analytics.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.KindEntityResults;
import app.teacher.code.analytics.AnalyticsTracker;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public class ArrangeKnowledgePresenter extends ChooseHwContract.ChooseHwPresenter<ChooseHwContract.ChooseHwView>{
    /**
     * Cap on selections; while ten ids are held, every further checkTaskStatus call is refused.
     */
    private final int maxSelectCount = 10;
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    private List<String> selectedTitles = new ArrayList<>();

    @Override
    public void onAttached() {

        mView.showLoading();
        if (mView.getBundle() !=null)
            shareTo(mView.getBundle().getString("chapterId"));
    }

    @Override
    void shareTo(String chapterId) {
        ServiceFactory.createMainService(TeacherApi.class).getExerciseKindList(chapterId)
                .compose(RxSchedulers.<KindEntityResults>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).subscribe(new BaseObserver<KindEntityResults>(this){
            @Override
            public void onSuccess(KindEntityResults data) {
                // dissLoading is called only on the non-empty branch; the empty branch only calls
                // showEmpty.
                if (ListUtils.isEmpty(data.getData().getList())) {
                    mView.showEmpty();
                }else {
                    mView.initView(data.getData().getList());
                    mView.dissLoading();
                }
            }
        });

    }


     //     选题成功返回true;
  //          选题失败返回false
    @Override
    boolean checkTaskStatus(String  taskTypeId, String taskTypeName, String title){
        // Name and title are appended only when the selection is accepted. They are used only
        // for the analytics call in loadEnvironment.
        boolean isSelectSuccess = true;
        // With ten ids held the call toasts and returns false without changing any list.
        if (selectedIds.size()<maxSelectCount){
            selectedIds.add(taskTypeId);
            selectedNames.add(taskTypeName);
            selectedTitles.add(title);
        }else {
            mView.toast(getString(R.string.knowledge_mac_select));
            isSelectSuccess = false;
        }
        return isSelectSuccess;
    }

    @Override
    void reportTask(String taskTypeId, String taskType, String title) {
        // The id is removed together with the name and title added for it.
        selectedIds.remove(taskTypeId);
        // Each list drops its first entry equal to the given value; a value not present leaves
        // that list unchanged.
        selectedNames.remove(taskType);
        selectedTitles.remove(title);
    }

    @Override
    void loadEnvironment() {
        if (ListUtils.isEmpty(selectedIds)){
            mView.toast(getString(R.string.please_choose_knowledge));
            return;
        }else {
            StringBuilder knowledgeIds = new StringBuilder();
            // Ids are joined with a trailing comma that the substring below strips, e.g. ids 12
            // and 15 give "12,15," and then "12,15". The empty check above keeps that substring in
            // range.
            for (int i = 0; !ListUtils.isEmpty(selectedIds)&&i<selectedIds.size(); i++) {
                knowledgeIds.append(selectedIds.get(i)).append(",");
            }
            Bundle bundle = new Bundle();
            bundle.putString("knowledgeIds", knowledgeIds.toString().substring(0, knowledgeIds.toString().length() - 1));
            bundle.putString("exerciseChapterId",mView.getBundle().getString("chapterId"));
            bundle.putString("chapterName",mView.getChapterName());
            bundle.putSerializable("exerciseBookEntity",mView.getBundle().getSerializable("exerciseBookEntity"));
            String previewFragment = mView.getBundle().getString("PreviewFragment");
            // A non-empty PreviewFragment entry sends the bundle through backPreview; otherwise
            // classInfoBean is added and gotoPreview is used.
            if (!TextUtils.isEmpty(previewFragment)){
                mView.backPreview(bundle);
            }else {
                bundle.putSerializable("classInfoBean",mView.getBundle().getSerializable("classInfoBean"));
                mView.gotoPreview(bundle);
            }

            /**
             * 统计
             */
            try {
                // Names and titles keep their trailing comma in the event. This block runs after
                // navigation, so a failed cast or a null book only prints the stack trace and does
                // not undo the hand-off.
                StringBuilder sb = new StringBuilder();
                for (String s : selectedNames) {
                    sb.append(s).append(",");
                }
                StringBuilder sbTitles = new StringBuilder();
                for (String titles : selectedTitles) {
                    sbTitles.append(titles).append(",");
                }
                AnalyticsTracker.trackExerciseContent(getString(R.string.exercise_hw), ((BookEntity)mView.getBundle().getSerializable("exerciseBookEntity")).getName(), mView.getChapterName(), sb.toString(),sbTitles.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
