/*
 * Loads the data for a chapter-picking screen and hands it to the view. On attach it either
 * fetches the class list, when the view has no current class textbook id, or goes straight to the
 * chapter list for the current class textbook and grade. Each request shows the view's loading
 * state and hides it when the request ends. The chapter response is also used to choose which
 * chapter page opens first.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.datasource.entity.YuwenClassListResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * 语文章节列表的presenter
 */
public class ChapterListPresenter extends YuwenChapterContract.BaseChapterListPresenter<YuwenChapterContract.ChapterListView> {

    @Override
    public void onAttached() {
        // With no textbook id there is nothing to ask chapters for, so the class list is fetched
        // instead and the view is left to pick a class.
        if (TextUtils.isEmpty(mView.getCurrClassTbookId())) {
            loadClassList(); //不一定够上来班级id, 如果没有的话, 就从接口获取所有的班级列表
        } else {
            loadChapterList(mView.getCurrClassTbookId(), mView.getCurrGradeId());
        }
    }

    /**
     * 请求班级列表
     */
    public void loadClassList() {
        mView.showLoading();
        // doFinally runs after success, error or disposal, so the loading state set just above is
        // always cleared.
        ServiceFactory.createTaskService(TeacherApi.class).getGradeTbookList()
                .compose(RxSchedulers.ioMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<YuwenClassListResult>(this) {
                    @Override
                    public void onSuccess(YuwenClassListResult result) {
                        YuwenClassListResult.YuwenClassListData data = result.getData();
                        // A response without data leaves the view untouched, so no class list is
                        // shown.
                        if (data != null) {
                            List<YuwenClassListResult.YuwenClassListEntity> themeTbooks = data.getThemeTbooks();
                            mView.initClassList(themeTbooks);
                        }
                    }
                });
    }

    @Override
    public void loadChapterList(String currClassTbookId, String currGradeId) {
        mView.showLoading();
        ServiceFactory.createTaskService(TeacherApi.class).getThemeTbookChapterList(currClassTbookId, currGradeId)
                .compose(RxSchedulers.ioMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<YuwenChapterListResult>(this) {
                    @Override
                    public void onSuccess(YuwenChapterListResult result) {
                        YuwenChapterListResult.YuwenChapterListData data = result.getData();
                        if (data != null) {
                            List<YuwenChapterListResult.YuwenChapterListEntity> themeTbookChapters = data.getThemeTbookChapters();
                            List<YuwenChapterListResult.YuwenThemeBookEntity> themeBooks = data.getThemeBooks();
                            // Concatenating with "" turns the value into a String so it can be
                            // compared with the chapter ids; a null reference becomes the text
                            // "null" and then matches no id.
                            String prevId = data.getPrevTbookChapterId() + "";
                            String sChapterId = mView.getSChapterId() + "";

                            // -1 is only passed on when the chapter list is null or empty.
                            int currSelectedIndex = -1;
                            if (!ListUtils.isEmpty(themeTbookChapters)) {
                                // 没有匹配的章节时默认选中第一个
                                currSelectedIndex = 0;
                                // An id equal to the view's chapter id wins and stops the loop;
                                // otherwise the last chapter equal to the previous id is kept;
                                // otherwise index 0 remains. Example: ids [a, b, c], view id "c",
                                // previous id "b": i=1 sets 1, i=2 sets 2 and breaks.
                                for (int i = 0; i < themeTbookChapters.size(); i++) {
                                    YuwenChapterListResult.YuwenChapterListEntity chapter = themeTbookChapters.get(i);
                                    if (sChapterId.equals(chapter.getId())) {
                                        currSelectedIndex = i;
                                        break;
                                    } else if (prevId.equals(chapter.getId())) {
                                        currSelectedIndex = i;
                                    }
                                }
                            }

                            // The theme books are handed to the view before the pager is built.
                            mView.setThemeTbookList(themeBooks);
                            mView.initViewpager(currSelectedIndex, themeTbookChapters);
                        }
                    }
                });

    }
}
