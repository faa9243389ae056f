/*
 * Holds the phrase-picking screen's state: the chapter and book from the extras, a read count from
 * 1 to 5, and the phrases chosen so far. onAttached picks the task layout from the extras' type
 * and loads the chapter's phrases. Toggling and select-all keep selectedPhrases and the check-all
 * box in step and show a count text. submit writes the choice into the view's bundle and either
 * opens the preview or hands the bundle back.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;
import app.teacher.code.datasource.entity.ReadPhraseEntity;
import app.teacher.code.datasource.entity.ReadPhraseResults;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReadPhrasePresenter extends ReadPhraseContract.Presenter<ReadPhraseContract.View2> {

    /**
     * Starts at 1 and stays within 1..5 through addTimes and reduceTimes; it is only sent on for
     * tasks other than readTask2.
     */
    private int times = 1;
    private ReadAloudChapterEntitiy chapter;
    private BookEntity book;
    /**
     * Kept in selection order; removal matches entries through ReadPhraseEntity equals.
     */
    private ArrayList<ReadPhraseEntity> selectedPhrases = new ArrayList<>();


    @Override
    public void onAttached() {
        // Without extras no phrases load and only the count is shown.
        if (mView.getBundle()!=null){
            chapter = (ReadAloudChapterEntitiy) mView.getBundle()
                    .getSerializable("readAloudChapterBean");
            book = (BookEntity) mView.getBundle().getSerializable("readBookEntity");
            mView.showLoading();
            if (isReadTask2()){
                mView.showTask2View();
            }else {
                mView.showTaskView();
            }
            loadPhrases(String.valueOf(chapter.getId()));
        }
        mView.showTimes(String.valueOf(times));

    }


    /**
     * Reads the extras on every call, so they must be present whenever it runs.
     */
    private boolean isReadTask2() {
        final Bundle bundle = mView.getBundle();
        final String taskType = bundle.getString("type");
        return "readTask2".equals(taskType);
    }

    @Override
    void loadPhrases(String chapterId) {
        ServiceFactory.createMainService(TeacherApi.class).
                getReadPhraseList(chapterId).compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<ReadPhraseResults>(this) {
                    @Override
                    public void onSuccess(ReadPhraseResults results) {
                        mView.dissLoading();
                        mView.bindPhraseData(results.getData());
                    }
                });
    }

    @Override
    void addTimes() {
        // Example: at 5 the count stays 5 and a toast is shown instead.
        if (times<5){
            times++;
            mView.showTimes(String.valueOf(times));
        }else {
            mView.toast(getString(R.string.read_times_max));
        }
    }

    @Override
    void reduceTimes() {
        // At 1 the count stays 1 but is still redrawn.
        if (times>1){
            times--;
        }
        mView.showTimes(String.valueOf(times));
    }

    @Override
    void togglePhrase(ReadPhraseEntity readPhraseEntity, int totalSize) {
        if (readPhraseEntity.isChoose()){
            readPhraseEntity.setChoose(false);
            selectedPhrases.remove(readPhraseEntity);
            // With nothing left, readTask2 shows a zero count while other tasks show the prompt
            // text again.
            if (selectedPhrases.size()==0){
                mView.checkAll(false);
                if (isReadTask2()){
                    showSelectedCount();
                }else {
                    mView.choosePhraseView("请选择要朗读段段落");
                }
            }else if (selectedPhrases.size()<totalSize){
                mView.checkAll(false);
                showSelectedCount();
            }
        }else {
            readPhraseEntity.setChoose(true);
            selectedPhrases.add(readPhraseEntity);
            // Example: with totalSize 3, choosing the third phrase ticks check-all and shows
            // 已选择3段.
            if (selectedPhrases.size()>=totalSize){
                mView.checkAll(true);
            }
            showSelectedCount();
        }

    }

    @Override
    void selectAllPhrases(boolean checkAll, List<ReadPhraseEntity> entities) {
        for (ReadPhraseEntity entity : entities) {
            if (checkAll){
                entity.setChoose(true);
            }else {
                entity.setChoose(false);
            }
        }
        if (checkAll){
            // Replaces the selection with the given entities rather than appending, so no phrase
            // is counted twice.
            selectedPhrases.clear();
            selectedPhrases.addAll(entities);
            showSelectedCount();
        }else {
            selectedPhrases.clear();
            mView.choosePhraseView("请选择要朗读段段落");
        }

    }

    private void showSelectedCount() {
        int n = selectedPhrases.size();
        mView.choosePhraseView("已选择"+n+"段");
    }

    @Override
    void

    submit() {

        // An empty selection only toasts, and nothing is written to the bundle.
        if (!ListUtils.isEmpty(selectedPhrases)){
            // Starts from the bundle the view returns and adds the choice to its existing keys.
            Bundle bundle = mView.getBundle();
            if (!isReadTask2()) {
                bundle.putInt("readAloudTimes", times);
            }
            bundle.putSerializable("choosePhaseList", selectedPhrases);
            bundle.putString("rChapterId", String.valueOf(chapter.getId()));
            bundle.putString("rChapterName", chapter.getName());
            bundle.putSerializable("readBookEntity", book);
            bundle.putString("type",mView.getBundle().getString("type"));
            // With no PreviewFragment value the preview opens; otherwise the bundle goes back
            // through returnBack.
            if (TextUtils.isEmpty(mView.getBundle().getString("PreviewFragment"))){
                mView.goPreviewView(bundle);
            }else {
                mView.returnBack(bundle);
            }
        }else {
            mView.toast(getString(R.string.not_empty));

        }
    }
}
