/*
 * Contract for the screen that picks the phrases of a chapter to read aloud and a repeat count.
 * View2 draws the selection text, the count, the check-all state and one of two task layouts, then
 * opens the preview or returns the chosen bundle. Presenter loads, counts, toggles and submits.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ReadPhraseEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ReadPhraseContract {
    interface View2 extends BaseView {
        Bundle getBundle();

        void choosePhraseView(String chooseNum);

        void showTaskView();
        void showTask2View();
        void showTimes(String times);
        void checkAll(boolean checkAll);
        void goPreviewView(Bundle bundle);
        void returnBack(Bundle bundle);
        void bindPhraseData(List<ReadPhraseEntity> entities);

    }

    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void loadPhrases(String chapterId);
        abstract void addTimes();
        abstract void reduceTimes();
        /**
         * totalSize is the number of phrases on screen and decides when check-all turns on or off.
         */
        abstract void togglePhrase(ReadPhraseEntity readPhraseEntity,int totalSize);
        /**
         * entities are the phrases shown; with checkAll true they become the whole selection.
         */
        abstract void selectAllPhrases(boolean checkAll,List<ReadPhraseEntity> entities);
        abstract void submit();
    }
}
