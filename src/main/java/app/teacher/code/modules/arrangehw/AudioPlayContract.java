/*
 * Declares the view and presenter pair for a book's audio playback screen. The presenter loads the
 * book's track list and saved progress, moves between tracks, resolves play URLs and reports
 * listening time. The view renders the list, the current track and its prompts, and supplies the
 * book id that each presenter request is keyed on.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AudioEntity;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface AudioPlayContract {
    interface AudioPlayView extends BaseView {
        String getBookId();
        void bindMainView(AudioEntity audioEntity);
        void bindSoundView(List<AudioEntity> audioList);
        void recordView(AudioPlayRecordEntity record);
        void resetSoundState(int index);
        //跳转到播放页面
        void gotoPlayer(String url);

        @Override
        void showDialogLoading();

        @Override
        void dissDialogLoading();

        void showEmpty();

        void showPromptDialog();
    }

    abstract class AudioPlayPresenter<V> extends BasePresenter<V> {

        abstract void loadSounds();
        //上报水位记录
        abstract void reportProgress(int currentTime, long totalTime);

        abstract void playPrevious();

        abstract void playNext();

        abstract void reportPlayTime();

        abstract void play();

        /**
         * Records the moment a listening span starts, which the play-time report and the
         * elapsed-seconds text both measure from.
         */
        abstract void markStartTime();

        abstract void selectSound(int position);

        abstract String getShareUrl();

        abstract int getCurrentIndex();

        abstract String getLastFlag();

        abstract String getCurrentName();

        abstract String getElapsedSeconds();
    }
}
