/*
 * Declares the book-introduction audio screen contract. The view supplies the book id, renders the
 * header, saved play record and introduction list, and opens the player for a URL. The presenter
 * loads data, plays an item, times listening with startTimer and getElapsedSeconds, saves the play
 * position and reports listening time.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;
import app.teacher.code.datasource.entity.IntroductionEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface IntroductionContract {


    interface View2 extends BaseView {
        void bindHeadView(IntroductionEntity introductionEntity);

        void bindRecordView(AudioPlayRecordEntity audioPlayRecordEntity);

        void gotoPlayer(String url);

        void bindIntroductListView(List<IntroductionEntity> introductions);

        String getBookId();
    }


    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void loadData();

        abstract void playIntroduction(IntroductionEntity item);

        abstract void startTimer();

        abstract String getElapsedSeconds();

        abstract void savePlayRecord(int position, long duration);

        abstract void reportListenTime();

    }
}
