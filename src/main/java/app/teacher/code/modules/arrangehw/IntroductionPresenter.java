/*
 * Drives the book-introduction audio list. loadData fetches the introductions and the local play
 * record together and binds the list. It then picks the current item from the record's sound id,
 * or from the server's guide progress when the record has no book id. playIntroduction resolves a
 * play URL, fetching and caching it when missing, before handing it to the view. startTimer,
 * getElapsedSeconds and reportListenTime share startTime to measure listening in whole seconds.
 * savePlayRecord and reportListenTime act on currentIntroduction, so they do nothing until an item
 * is chosen.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.AudioPlayRecordDao;
import app.teacher.code.datasource.dao.IntroductionDao;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;
import app.teacher.code.datasource.entity.IntroductionEntity;
import app.teacher.code.datasource.entity.StringInfoResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

public class IntroductionPresenter extends IntroductionContract.Presenter<IntroductionContract.View2> {

    /**
     * Play record loaded with the list; selectIntroduction passes it to bindRecordView.
     */
    private AudioPlayRecordEntity playRecord;
    private IntroductionEntity currentIntroduction;
    /**
     * Epoch milliseconds set by startTimer; zero means no timing is running. It returns to zero
     * only after a report succeeds.
     */
    private long startTime;
    private List<IntroductionEntity> introductions;

    @Override
    public void onAttached() {
        loadData();
    }

    @Override
    void loadData() {
        // zip waits for both sources and emits once with both results, so the list and the record
        // are handled together.
        Observable.zip(
                TeacherDataSource.getInstance().getIntroductions(mView.getBookId()),
                TeacherDataSource.getInstance().getPlayRecord(mView.getBookId(), AudioPlayRecordEntity.AudioType.intriduction.toString()),
                new BiFunction<List<IntroductionEntity>, AudioPlayRecordEntity, LoadResult>() {
                    @Override
                    public LoadResult apply(List<IntroductionEntity> introductionEntities, AudioPlayRecordEntity audioPlayRecordEntity) throws Exception {
                        return new LoadResult(introductionEntities, audioPlayRecordEntity);
                    }
                })
                .compose(RxSchedulers.flowableIoMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new LoadingObserver<LoadResult>(this) {
                    @Override
                    public void onSuccess(LoadResult loadResult) {
                        introductions = loadResult.getIntroductions();
                        mView.bindIntroductListView(introductions);
                        playRecord = loadResult.getPlayRecord();
                        if (!ListUtils.isEmpty(introductions)) {
                            // A book id of zero is taken as no saved record, so the server's guide
                            // progress decides the item instead.
                            if (playRecord.getBookId() != 0) {
                                selectIntroduction(introductions, String.valueOf(playRecord.getSoundId()));
                                // Rebinds so the list shows the choose flag set by
                                // selectIntroduction.
                                mView.bindIntroductListView(introductions);
                            } else {
                                ServiceFactory.createMainService(TeacherApi.class).getBookGuideProgress(mView.getBookId())
                                        .compose(RxSchedulers.flowableIoMain())
                                        .subscribe(new LoadingObserver<StringInfoResult>(IntroductionPresenter.this) {
                                            @Override
                                            public void onSuccess(StringInfoResult stringInfoResult) {
                                                selectIntroduction(introductions, stringInfoResult.getData());
                                                mView.bindIntroductListView(introductions);
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    @Override
    void reportListenTime() {
        if (currentIntroduction == null || startTime == 0) {
            return;
        }
        // Whole seconds since startTimer. For example, a start 2,500 ms ago gives 2, while
        // anything under a second gives 0 and nothing is sent.
        Long useTime = (System.currentTimeMillis() - startTime) / 1000;
        if (useTime == 0) return;
        ServiceFactory.createMainService(TeacherApi.class).setBookGuideProgress(String.valueOf(currentIntroduction.getId()),
                mView.getBookId(), String.valueOf(useTime))
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new LoadingObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult data) {
                        // Clearing startTime after success keeps the same span from being reported
                        // twice. On failure it stays set, so the next report covers this span
                        // again.
                        startTime = 0;
                    }
                });
    }

    @Override
    void playIntroduction(IntroductionEntity item) {
        // A null item replays the current introduction.
        if (item != null) {
            currentIntroduction = item;
        }
        if (currentIntroduction != null) {
            // Without a URL the server is asked for a path. The path is prefixed with the API
            // base, stored on the entity and through the DAO in doOnNext, and then opened.
            if (TextUtils.isEmpty(currentIntroduction.getUrl())) {
                mView.showLoading();
                // tmp keeps the entity being fetched even if currentIntroduction changes before
                // the response arrives.
                IntroductionEntity tmp = currentIntroduction;
                mView.showDialogLoading();
                ServiceFactory.createMainService(TeacherApi.class).playBookGuide(String.valueOf(currentIntroduction.getId()))
                        .doOnNext(new Consumer<StringInfoResult>() {
                            @Override
                            public void accept(StringInfoResult result) throws Exception {
                                // The rewritten data hands the subscriber the full URL; for
                                // example, a returned path a/b.mp3 becomes the API base plus
                                // "/a/b.mp3".
                                String url = TeacherUtils.getApiBase() + "/" + result.getData();
                                tmp.setUrl(url);
                                result.setData(url);
                                new IntroductionDao().updateIntroduction(tmp);
                            }
                        })
                        .compose(RxSchedulers.flowableIoMain())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                mView.dissDialogLoading();
                            }
                        })
                        .subscribe(new LoadingObserver<StringInfoResult>(this) {
                            @Override
                            public void onSuccess(StringInfoResult result) {
                                mView.gotoPlayer(result.getData());
                            }
                        });
            } else {
                mView.gotoPlayer(currentIntroduction.getUrl());
            }
        }
    }

    @Override
    void startTimer() {
        startTime = System.currentTimeMillis();
    }

    @Override
    String getElapsedSeconds() {
        // Returns an empty string when no timer is running, otherwise the whole elapsed seconds as
        // text.
        String time = "";
        if (startTime != 0) {
            time += "" + (System.currentTimeMillis() - startTime) / 1000;
        }
        return time;
    }

    @Override
    void savePlayRecord(int position, long duration) {
        if (currentIntroduction != null) {
            AudioPlayRecordEntity record = new AudioPlayRecordEntity();
            record.setProgress(position);
            record.setDuration(duration);
            record.setType(AudioPlayRecordEntity.AudioType.intriduction.toString());
            // parseLong throws NumberFormatException if getBookId is not numeric.
            record.setBookId(Long.parseLong(mView.getBookId()));
            record.setSoundId(currentIntroduction.getId());
            new AudioPlayRecordDao().saveRecord(record);
        }
    }

    /**
     * Ids are compared as text with soundId, and a matching item becomes current. The saved record
     * is bound only when an item is current at that point. Otherwise the first item is used
     * without binding the record. Either way the current item is flagged as chosen and shown in
     * the header.
     */
    public void selectIntroduction(List<IntroductionEntity> introductions, String soundId) {
        if (!ListUtils.isEmpty(introductions)) {
            for (int i = 0, size = introductions.size(); i < size; i++) {
                if (String.valueOf(introductions.get(i).getId()).equals(soundId)) {
                    currentIntroduction = introductions.get(i);
                    break;
                }
            }
            if (currentIntroduction == null) {
                currentIntroduction = introductions.get(0);
            } else {
                mView.bindRecordView(playRecord);
            }
            currentIntroduction.setChooseFlag(true);
            mView.bindHeadView(currentIntroduction);
        }
    }

    /**
     * Pairs the two zipped results so they travel through the stream as one value.
     */
    static class LoadResult {
        List<IntroductionEntity> introductions;
        AudioPlayRecordEntity playRecord;

        LoadResult(List<IntroductionEntity> introductions, AudioPlayRecordEntity playRecord) {
            this.introductions = introductions;
            this.playRecord = playRecord;
        }

        public List<IntroductionEntity> getIntroductions() {
            return introductions;
        }

        public AudioPlayRecordEntity getPlayRecord() {
            return playRecord;
        }
    }


}
