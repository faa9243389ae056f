/*
 * Contract for reviewing one student's read-aloud result. The view supplies the ids and shows
 * scores, word and text lists, the recording view and a timer, while the presenter fetches the
 * teacher's audio, uploads a recording and runs the timer.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ReadAloudWordScoreResult;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ReadAloudContract {
    public interface View2 extends BaseView {
        String getStudentId();

        String getTaskTBookReadId();

        void refreshHeader(String scoreRate, String correctCount, String totalCount);

        void refreshWordList(List<ReadAloudWordScoreResult.ReadAloudWordEntity> wordList);

        void refreshTextList(List<ReadAloudWordScoreResult.ReadAloudTextEntity> detailList);

        void showRecordView();

        void setTeacherUrl(String url);

        void stopRecord();

        void setTimerTv(String s);
    }

    public abstract static class Presenter<V> extends BasePresenter<V> {

        public abstract void loadTeacherUrl();

        /**
         * The implementation treats the first argument as a local file path and the second as the
         * upload type.
         */
        public abstract void uploadFile(String amrPath, String audio_mp3);

        public abstract void startTimer();

        public abstract void stopTimer();
    }
}
