/*
 * Drives the audio playback screen for one book. On attach it zips the locally stored track list
 * with the saved play record, shows the list, and picks the track to resume: the saved sound when
 * a local record exists, otherwise the section id the server returns. Navigation methods move
 * currentIndex and currentAudio together, refuse tracks that are not free by showing a prompt, and
 * call play, which fetches and caches a real URL when the track has none. markStartTime and
 * reportPlayTime bracket a listening span whose whole seconds are sent to the server.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.AudioDao;
import app.teacher.code.datasource.dao.AudioPlayRecordDao;
import app.teacher.code.datasource.entity.AudioEntity;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;
import app.teacher.code.datasource.entity.SoundRealUrlEntityResults;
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

public class AudioPlayPresenterImpl extends AudioPlayContract.AudioPlayPresenter<AudioPlayContract.AudioPlayView> {
    /**
     * Tracks as loaded from local storage; stays null until loadSounds succeeds.
     */
    private List<AudioEntity> audioList;
    /**
     * Index of currentAudio within audioList; every selection path updates the two together.
     */
    private int currentIndex = 0;
    /**
     * Saved progress for this book; a book id of 0 means there is no local record.
     */
    private AudioPlayRecordEntity playRecord;
    /**
     * Order state meaning the purchase succeeded; only then is a resolved URL cached.
     */
    private String successOrderState = "2";
    /**
     * Wall-clock millis set by markStartTime; 0 means no span is being timed.
     */
    private long startTime;
    private AudioEntity currentAudio;
    /**
     * Becomes "1" when playNext is called on the last track; nothing in this class sets it back.
     */
    private String lastFlag = "0";

    @Override
    public void onAttached() {
        loadSounds();
    }

    @Override
    void loadSounds() {
        Observable<List<AudioEntity>> soundLocal = TeacherDataSource.getInstance().getAudioList(mView.getBookId());
        Observable<AudioPlayRecordEntity> record = TeacherDataSource.getInstance().getPlayRecord(mView.getBookId(), AudioPlayRecordEntity.AudioType.sound.toString());

        // zip waits until both the list and the record have emitted, then pairs them in one
        // AudioPlayData.
        Observable.zip(soundLocal, record, new BiFunction<List<AudioEntity>, AudioPlayRecordEntity, AudioPlayData>() {
            @Override
            public AudioPlayData apply(List<AudioEntity> audioEntities, AudioPlayRecordEntity audioPlayRecordEntity) throws Exception {
                return new AudioPlayData(audioEntities, audioPlayRecordEntity);
            }
        }).compose(RxSchedulers.flowableIoMain()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mView.showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
        }).subscribe(new LoadingObserver<AudioPlayData>(this) {
            @Override
            public void onSuccess(AudioPlayData audioPlayData) {
                audioList = audioPlayData.getSounds();
                playRecord = audioPlayData.getRecord();
                if (ListUtils.isEmpty(audioList)) {
                    mView.showEmpty();
                } else {
                    //绑定侧边栏
                    mView.bindSoundView(audioList);
                    // A non-zero book id means a local record exists, so its sound is resumed;
                    // otherwise the server's answer goes through the same id matching, and an id
                    // that matches no track falls back to the first one.
                    if (playRecord.getBookId() != 0) {
                        //选择目录
                        selectById(audioPlayData.getSounds(), String.valueOf(playRecord.getSoundId()));
                    }else{
                        //获取该书的播放进度返回 data = sectionId 否则 "0"
                        getBookInfo(mView.getBookId()).compose(RxSchedulers.flowableIoMain()).subscribe(new LoadingObserver<StringInfoResult>(AudioPlayPresenterImpl.this){

                            @Override
                            public void onSuccess(StringInfoResult result) {
                                selectById(audioPlayData.getSounds(), result.getData());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Makes the track whose id equals the given id current, highlights it and restores the saved
     * record view. When nothing matches and no track was current yet, the first track becomes
     * current without restoring the record. Example: ids [5, 8, 9] with id "8" gives index 1.
     */
    public void selectById(List<AudioEntity> sounds, String id){
        if (!ListUtils.isEmpty(sounds)) {
            for (int i = 0, size = sounds.size(); i < size; i++) {
                if (sounds.get(i).getId().equals(id)) {
                    currentIndex = i;
                    currentAudio = sounds.get(i);
                    mView.resetSoundState(currentIndex);
                    break;
                }
            }
            if (currentAudio == null) {
                currentIndex = 0;
                currentAudio = sounds.get(currentIndex);
            }else{
                mView.recordView(playRecord);
            }
            mView.bindMainView(currentAudio);
        }
    }

    public Observable<StringInfoResult> getBookInfo(String bookId) {
        return ServiceFactory.createMainService(TeacherApi.class).getBookSoundProgress(bookId);
    }

    /**
     * @param currentTime 当前时间
     * @param totalTime 总时长
     */
    @Override
    void reportProgress(int currentTime, long totalTime) {
        // Saves only once a track is current. The book id and sound id go through Long.parseLong,
        // so both must be numeric strings or a NumberFormatException is thrown.
        if (currentAudio != null) {
            AudioPlayRecordEntity recordEntity = new AudioPlayRecordEntity();
            recordEntity.setBookId(Long.parseLong(mView.getBookId()));
            recordEntity.setSoundId(Long.parseLong(currentAudio.getId()));
            recordEntity.setType(AudioPlayRecordEntity.AudioType.sound.toString());
            recordEntity.setProgress(currentTime);
            recordEntity.setDuration(totalTime);
            new AudioPlayRecordDao().saveRecord(recordEntity);
        }
    }

    @Override
    void playPrevious() {
        // Index 0 has no earlier track; the range check below also covers a null or shorter list.
        if (currentIndex == 0) {
            mView.toast("当前已经是第一章");
        } else {
            int preIndex = currentIndex - 1;
            if (!ListUtils.isEmpty(audioList) && preIndex >= 0 && preIndex < audioList.size()) {
                //判断是否已经购买
                if(audioList.get(preIndex).isFree()){
                    currentIndex = preIndex;
                    currentAudio = audioList.get(preIndex);
                    mView.resetSoundState(preIndex);
                    mView.bindMainView(currentAudio);
                    play();
                }else{
                    mView.showPromptDialog();
                }
            }
        }
    }

    @Override
    void playNext() {
        // Example with 3 tracks: at index 2 the call stops here, and at index 1 it moves on to
        // index 2. With a null or empty list neither branch runs.
        if (!ListUtils.isEmpty(audioList) && currentIndex == audioList.size()-1) {
            mView.toast("当前已经是最后一章");
            lastFlag = "1";
            return;
        }
        int nextIndex = currentIndex + 1;
        if (!ListUtils.isEmpty(audioList) && nextIndex <= audioList.size()-1){
            if(audioList.get(nextIndex).isFree()) {
                currentIndex = nextIndex;
                currentAudio = audioList.get(nextIndex);
                mView.resetSoundState(nextIndex);
                mView.bindMainView(currentAudio);
                play();
            } else{
                mView.showPromptDialog();
            }
        }
    }

    /**
     * 每次暂停或播放上报当前音频的播放时长
     */
    @Override
    public void reportPlayTime() {
        if (currentAudio != null) {
            // Integer division drops the fraction. A start at 10000 ms and a call at 12500 ms give
            // 2 seconds, while any span under one second gives 0 and is not sent.
            Long playSecond = 0L;
            if (startTime != 0) {
                playSecond = ((System.currentTimeMillis() - startTime) / 1000);
            }
            //播放的时长如果为0秒，不用上报
            if (playSecond != 0) {
                ServiceFactory.createMainService(TeacherApi.class).setBookSoundProgress(mView.getBookId(), currentAudio.getId(), String.valueOf(playSecond)).compose(RxSchedulers.flowableIoMain()).subscribe(new LoadingObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult result) {
                        // startTime is cleared only after the server accepts the report, so after
                        // a failed report the next call measures from the same start.
                        startTime = 0;
                    }
                });
            }
        }
    }

    @Override
    void play() {
        if (currentAudio != null) {
            // Once a URL is resolved with a successful order state, it is stored on the entity and
            // in the local database, so later calls go straight to the player.
            if (TextUtils.isEmpty(currentAudio.getUrl())) {//没有缓存
                mView.showDialogLoading();
                ServiceFactory.createMainService(TeacherApi.class).getBookSoundRealUrl(mView.getBookId(), currentAudio.getId()).doOnNext(new Consumer<SoundRealUrlEntityResults>() {

                    @Override
                    public void accept(SoundRealUrlEntityResults soundRealUrlEntityResults) throws Exception {
                        // The full URL is the API base, a slash and the returned path, so path
                        // a/b.mp3 becomes base/a/b.mp3. It is written back into the response so
                        // that onSuccess sees the full form.
                        if (successOrderState.equals(soundRealUrlEntityResults.getData().getOrderState())) {
                            String url = TeacherUtils.getApiBase()+"/"+soundRealUrlEntityResults.getData().getUrl();
                            currentAudio.setUrl(url);
                            soundRealUrlEntityResults.getData().setUrl(url);

                            new AudioDao().updateAudio(currentAudio);
                        }
                    }
                }).compose(RxSchedulers.flowableIoMain()).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                }).subscribe(new LoadingObserver<SoundRealUrlEntityResults>(this) {
                    @Override
                    public void onSuccess(SoundRealUrlEntityResults soundRealUrlEntityResults) {
                        // The player opens whatever the order state is. For other states it gets
                        // the URL exactly as returned, and the message from the response is shown
                        // after it.
                        mView.gotoPlayer(soundRealUrlEntityResults.getData().getUrl());
                        //订单状态不是成功时提示信息
                        if (!successOrderState.equals(soundRealUrlEntityResults.getData().getOrderState())) {
                            mView.toast(soundRealUrlEntityResults.getData().getMsg());
                        }
                    }
                });
            } else {
                mView.gotoPlayer(currentAudio.getUrl());
            }
        }
    }

    @Override
    void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    @Override
    void selectSound(int position) {
        // Expects a loaded audioList and a position inside it; List.get throws otherwise.
        AudioEntity entity = audioList.get(position);
        if (entity != null) {
            if (entity.isFree()) {
                currentAudio = entity;
                mView.bindMainView(currentAudio);
                currentIndex = position;
                mView.resetSoundState(position);
                play();
            } else {
                mView.showPromptDialog();
            }
        }
    }


    @Override
    String getShareUrl() {
        // Both the share URL and the name are null until a track is current.
        return currentAudio != null ? currentAudio.getShareUrl() : null;
    }

    @Override
    int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    String getLastFlag() {
        return lastFlag;
    }

    @Override
    String getCurrentName() {
        return currentAudio != null ? currentAudio.getName() : null;
    }

    @Override
    String getElapsedSeconds() {
        // Whole seconds since markStartTime, so 65400 ms elapsed gives "65", or an empty string
        // when no span is timed.
        return startTime != 0 ? ""+(System.currentTimeMillis() - startTime) / 1000 : "";
    }

    /**
     * Pairs the two zipped sources so that onSuccess receives the list and the record together.
     */
    static class AudioPlayData {
        List<AudioEntity> sounds;
        AudioPlayRecordEntity record;

        AudioPlayData(List<AudioEntity> sounds, AudioPlayRecordEntity record) {
            this.sounds = sounds;
            this.record = record;
        }

        public List<AudioEntity> getSounds() {
            return sounds;
        }

        public AudioPlayRecordEntity getRecord() {
            return record;
        }
    }
}
