/*
 * Builds a scrolling list of audio and video rows from the fragment arguments and plays at most
 * one row at a time. currPosition holds the active row index, or -1 when none is active. Audio
 * rows share one MediaPlayer, each video row uses its own HeaderVideoView, and a single Timer
 * refreshes the active row's progress once a second. Row click handlers call firstStart for a new
 * row, pausePlayer or continuPlay for the active row, and clearVoice to return a row to idle;
 * showMobilNet shows a mobile-data prompt whose button restarts with ismobile true. A network
 * observer, onPause and onDestroy pause or stop playback, and changeScreen switches one video row
 * between portrait and a landscape layout.
 */
package app.teacher.code.modules.preparelessons;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TeachingBagListResEntity;
import app.teacher.code.modules.audioplayer.AudioUtils;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.headervideoview.HeaderVideoView;

import butterknife.BindView;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.netstatus.NetChangeObserver;
import com.elrira.library.netstatus.NetStateReceiver;
import com.elrira.library.netstatus.NetworkUtils;
import com.elrira.yuwen.teacher.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 备授课上课视频模块
 */

public class PreLessonVideoFragment extends HeaderViewpagerFragment{
    /**
     * The scroll view is returned both as the loading target and as the scrollable view for the
     * header pager base class.
     */
    @BindView(R.id.mscrollview)
    ScrollView mscrollview;
    @BindView(R.id.video_ll)
    LinearLayout video_ll;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Row order matters: entry i is bound to child i of video_ll, and every handler reaches a
     * row's views through video_ll.getChildAt(position) using that index.
     */
    private List<TeachingBagListResEntity> mResources;
    //资源接口
    private String rescouseApi;
    /**
     * A single player is shared by every audio row. It is created only when the list is non-empty,
     * rebuilt on demand by startMediaplayer, and released and set to null in onDestroy.
     */
    private MediaPlayer mediaplayer;
    /**
     * pausePlayer keeps this index set, so the next tap on the same row resumes playback instead
     * of restarting it; clearVoice puts it back to -1.
     */
    private int currPosition=-1;//当前点击播放
    /**
     * Only one progress timer is active at a time. clearVoice and pausePlayer cancel it and set it
     * to null; goOnMediaplayer, continuPlay and the video prepared callback assign a new one over
     * this field.
     */
    private Timer timer;
    /**
     * gradeName, unitName and tagName are sent only to ThemeEventTracker, when a row is first
     * started from its play button.
     */
    private String gradeName;
    private String unitName;
    private String tagName;

    //统计上报用的名称
    private String name;
    //网络监听
    private NetChangeObserver netChangeObserver;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.teaching_vedio_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return mscrollview;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() must be non-null and carry these keys; a missing string key simply leaves
        // the field null.
        Bundle bundle = getArguments();
        rescouseApi = bundle.getString("rescouseApi");
        name=bundle.getString("name");
        gradeName=bundle.getString("gradeName");
        unitName=bundle.getString("unitName");
        tagName=bundle.getString("tagName");
        // Unchecked cast: the "resources" entry must hold a serializable List of
        // TeachingBagListResEntity.
        mResources = (List<TeachingBagListResEntity>) bundle.getSerializable("resources");

        // With no resources, only the empty view is shown; no player is created and no network
        // observer is registered.
        if(ListUtils.isEmpty(mResources)){
            empty_view.setVisibility(View.VISIBLE);
        }else{
            // The player must exist before initListener, which attaches its listeners, and before
            // any row can start audio.
            mediaplayer = new MediaPlayer();
            for(int i=0;i<mResources.size();i++){
                // Each row is added to video_ll before initVideo binds it, so the child index
                // always equals the list index.
                View item = View.inflate(getActivity(), R.layout.prelesson_video_item, null);
                video_ll.addView(item);
                initVideo(item,mResources.get(i),i);
            }
            //初始化滚动条位置
            mscrollview.smoothScrollTo(0,0);
            initListener();
            //添加网络变化监听
            netChangeObserver = new NetChangeObserver() {
                @Override
                public void onNetworkChanged(NetworkUtils.NetworkType networkType) {
                    super.onNetworkChanged(networkType);
                    switch (networkType) {
                        case CMNET:
                        case CMWAP:
                            //切换到流量播放
                            showMobilNet(currPosition);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onNetworkDisconnected() {
                    super.onNetworkDisconnected();
                    showToast("");
                    //网络断开，暂停播放
                    if(currPosition>=0){
                        pausePlayer(currPosition);
                    }
                }
            };
            NetStateReceiver.register(netChangeObserver);
            // The App instance is registered here too, and both registrations are removed in
            // onDestroy.
            NetStateReceiver.register(App.getInstance());
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; all data comes from the arguments read in initViewsAndEvents.
        return null;
    }


    @Override
    public View getScrollableView() {
        return mscrollview;
    }

    /**
     * These listeners are set once and act on whichever row currPosition names when the callback
     * fires, not the row that was tapped.
     */
    private void initListener(){
        //音频准备完毕监听
        mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                ((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
                // If clearVoice ran before preparation finished, currPosition is -1 and the row's
                // playing UI is not switched on.
                if(currPosition>=0){
                    View item = video_ll.getChildAt(currPosition);
                    ImageView adio_play = (ImageView) item.findViewById(R.id.adio_play);
                    TextView adio_nowtime = (TextView) item.findViewById(R.id.adio_nowtime);
                    SeekBar adio_seekBar = (SeekBar) item.findViewById(R.id.adio_seekBar);
                    ImageView audio_anim_iv= (ImageView) item.findViewById(R.id.audio_anim_iv);
                    // The cast expects the animation image's drawable to be an AnimationDrawable;
                    // the null check only covers a missing drawable.
                    AnimationDrawable disFrameAnim = (AnimationDrawable) audio_anim_iv.getDrawable();
                    if (null != disFrameAnim) {
                        disFrameAnim.start();
                    }
                    adio_play.setImageResource(R.drawable.resources_word_av_video_button2);
                    goOnMediaplayer(adio_nowtime,adio_seekBar);
                }
            }
        });
        //音频播放完成监听
        mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // At the end of a track the row returns to idle, so tapping play again goes through
            // firstStart and starts from the beginning.
            public void onCompletion(MediaPlayer arg0) {
                clearVoice();
            }
        });

        //错误监听
        mediaplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
                showToast("");
                clearVoice();
                // Returning false makes MediaPlayer also call the completion listener, so
                // clearVoice runs a second time; that call does nothing to any row because
                // currPosition is already -1, and it only re-checks the timer.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Binds one row to its resource. resourceType "3" shows the audio layout backed by the shared
     * player. "4" shows the video layout and attaches listeners to the row's own HeaderVideoView.
     * Any other type hides both layouts and leaves the row inert. Each listener captures position
     * and compares it with currPosition to decide whether to start, pause, resume or ignore the
     * action.
     */
    public void initVideo(View videoView, final TeachingBagListResEntity resource, final int position){
        RelativeLayout vedio_rl= (RelativeLayout) videoView.findViewById(R.id.vedio_rl);
        RelativeLayout adio_rl= (RelativeLayout) videoView.findViewById(R.id.adio_rl);
        RelativeLayout vedio_up_rl= (RelativeLayout) videoView.findViewById(R.id.vedio_up_rl);
        ImageView adio_play= (ImageView) videoView.findViewById(R.id.adio_play);
        final ImageView video_image= (ImageView) videoView.findViewById(R.id.video_image);
        final HeaderVideoView videoview = (HeaderVideoView) videoView.findViewById(R.id.mvideo_view);
        final ImageView vedio_play= (ImageView) videoView.findViewById(R.id.vedio_play);

        final TextView tv_bag_name= (TextView) videoView.findViewById(R.id.bag_name);
        final TextView tv_now_time= (TextView) videoView.findViewById(R.id.now_time);
        final TextView tv_total_time= (TextView) videoView.findViewById(R.id.total_time);
        final TextView tv_anow_time= (TextView) videoView.findViewById(R.id.adio_nowtime);
        final TextView tv_atotal_time= (TextView) videoView.findViewById(R.id.adio_totaltime);
        final SeekBar seekBar= (SeekBar) videoView.findViewById(R.id.seekBar);
        final SeekBar adioseekBar= (SeekBar) videoView.findViewById(R.id.adio_seekBar);
        View video_View_click= videoView.findViewById(R.id.video_view_click);
        TextView video_nowifi_play= (TextView) videoView.findViewById(R.id.video_nowifi_play);
        //无WiFi播放
        final TextView no_wifi_play= (TextView) videoView.findViewById(R.id.no_wifi_play);

        final TextView adio_title= (TextView) videoView.findViewById(R.id.adio_title);
        final ImageView changeping= (ImageView) videoView.findViewById(R.id.changeping);
        final ImageView screen_back= (ImageView) videoView.findViewById(R.id.screen_back);
        ImageView audio_bg= (ImageView) videoView.findViewById(R.id.audio_bg);

       if("3".equals(resource.getResourceType())){
            adio_rl.setVisibility(View.VISIBLE);
            vedio_rl.setVisibility(View.GONE);
            tv_anow_time.setText("00:00");
            // The resource duration is multiplied by 1000 because formatDuration receives
            // milliseconds elsewhere, straight from the players; for example, 95 becomes 95000
            // before formatting.
            tv_atotal_time.setText(""+ AudioUtils.formatDuration(resource.getDuration()*1000));
            adio_title.setText(""+resource.getName());
            // 1.加载内容
            String cover = resource.getPicUrl();
            if (!TextUtils.isEmpty(cover)) {
                ImageLoader.load(getActivity(), cover,audio_bg);
            }
            adio_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row other than the active one logs a preview event and starts it
                    // fresh. Tapping the active row toggles between pause and resume, depending on
                    // whether the shared player is playing.
                    if(currPosition!=position){
                        //首次进入
                        ThemeEventTracker.trackPreviewResourceDetail(gradeName,unitName,tagName+"","");
                        firstStart(position,false);
                    }else{
                        if(mediaplayer.isPlaying()){
                            //暂停
                            pausePlayer(position);
                        }else{
                            //继续播放
                            continuPlay(position);
                        }
                    }
                }
            });
           adioseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               @Override
               public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {

               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                   // This seeks only while this row is active and playing. startMediaplayer later
                   // replaces this listener with one that also seeks while paused.
                   if(currPosition>=0&&currPosition==position){
                       if(mediaplayer!=null&&mediaplayer.isPlaying()){
                           mediaplayer.seekTo(seekBar.getProgress());
                       }

                   }
               }
           });
           no_wifi_play.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The mobile-data button passes ismobile=true, so firstStart plays on a mobile
                   // network instead of showing the prompt again. If the row is already active, it
                   // resumes instead.
                   if(currPosition!=position){
                       //首次进入
                       firstStart(position,true);
                   }else{
                       //继续播放
                       continuPlay(position);
                   }
               }
           });

        }else if("4".equals(resource.getResourceType())){
            adio_rl.setVisibility(View.GONE);
            vedio_rl.setVisibility(View.VISIBLE);
            tv_bag_name.setText(""+resource.getName());
            // 1.加载内容
            final String cover = resource.getPicUrl();
            if (!TextUtils.isEmpty(cover)) {
                ImageLoader.load(getActivity(), cover,video_image);
            }

            tv_now_time.setText("00:00");
            tv_total_time.setText(AudioUtils.formatDuration(resource.getDuration()*1000));
            changeping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the active row can change orientation, and the current configuration
                    // decides which way to switch.
                    if(currPosition==position){
                        Configuration mConfiguration = getResources().getConfiguration();
                        int screen = mConfiguration.orientation;
                        if(screen == Configuration.ORIENTATION_LANDSCAPE){
                            //横屏切换到竖屏
                            changeScreen(position,false);
                        }else if(screen == Configuration.ORIENTATION_PORTRAIT){
                            //竖屏转横屏
                            changeScreen(position,true);
                        }
                    }
                }
            });
            screen_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            vedio_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same routing as the audio button, except that the play state comes from this
                    // row's video view instead of the shared player.
                    if(currPosition!=position){
                       //首次进入
                        ThemeEventTracker.trackPreviewResourceDetail(gradeName,unitName,tagName+"","");
                        firstStart(position,false);
                    }else{
                        if(videoview.isPlaying()){
                            //暂停
                            pausePlayer(position);
                        }else{
                            //继续播放
                            continuPlay(position);
                        }
                    }

                }
            });
            video_nowifi_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(currPosition!=position){
                        //首次进入
                        firstStart(position,true);
                    }else{
                        //继续播放
                        continuPlay(position);
                    }

                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {


                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                   // Unlike the audio handler, this only checks that some row is active, then
                   // seeks this row's view if it is playing.
                   if(currPosition>=0){
                       if(videoview.isPlaying()){
                           videoview.seekTo(seekBar.getProgress());
                       }

                   }
                }
            });
            // As with audio, returning false lets the view's completion listener run after the
            // error handling.
            videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
                    clearVoice();
                    return false;
                }
            });
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The prepared callback also fires after firstStart has called start(). The
                    // real duration from the view sets the SeekBar maximum in milliseconds, so
                    // progress values equal playback positions. The overlay and cover are hidden
                    // only once frames can show.
                    if(currPosition>=0){
                        ((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
                        int duration = videoview.getDuration();
                        tv_total_time.setText(AudioUtils.formatDuration(duration));
                        seekBar.setMax(duration);
                        vedio_play.setImageResource(R.drawable.resources_word_av_video_button2);
                        vedio_up_rl.setVisibility(View.GONE);
                        video_image.setVisibility(View.GONE);
                        // The field is overwritten with a new timer; firstStart has already run
                        // clearVoice, which cancels any earlier timer.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                // The tick is skipped while mContext is null; otherwise the view
                                // reads and updates are posted to the UI thread, because TimerTask
                                // runs on a background thread.
                                if(mContext!=null){
                                    mContext.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            int currentPosition = videoview.getCurrentPosition();
                                            tv_now_time.setText(AudioUtils.formatDuration(currentPosition));
                                            seekBar.setProgress(currentPosition);
                                        }
                                    });
                                }

                            }
                        }, 0, 1000);
                    }

                }
            });
            // Tapping the video surface of the active row toggles the control overlay. In
            // landscape, it also toggles full-screen window flags, so the status bar hides
            // together with the controls.
            video_View_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(currPosition==position){
                        if (vedio_up_rl.getVisibility() == View.VISIBLE){
                            vedio_up_rl.setVisibility(View.GONE);
                            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
                                Screenfull(true);
                            }
                        }else{
                            vedio_up_rl.setVisibility(View.VISIBLE);
                            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
                                Screenfull(false);
                            }
                        }
                    }

                }
            });

           // The screen is rotated back to portrait before clearVoice resets the row, so every
           // other row becomes visible again.
           videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

               @Override
               public void onCompletion(MediaPlayer mp) {
                    //横屏时切回竖屏
                   Configuration mConfiguration = getResources().getConfiguration();
                   int screen = mConfiguration.orientation;
                   if(screen == Configuration.ORIENTATION_LANDSCAPE){
                       changeScreen(position,false);
                   }
                   clearVoice();

               }
           });
        }else{
            // Rows with an unrecognised type get no listeners and show neither layout.
            adio_rl.setVisibility(View.GONE);
            vedio_rl.setVisibility(View.GONE);
        }
    }

    /**清空播放的声音
     */
    public void clearVoice(){
        // Returns the active row to idle according to its type, then cancels the timer. When
        // currPosition is already -1, no row is touched, but the timer is still cancelled.
        if(currPosition>=0){
            if("3".equals(mResources.get(currPosition).getResourceType())){
                View item = video_ll.getChildAt(currPosition);
                ImageView adio_play = (ImageView) item.findViewById(R.id.adio_play);
                ImageView audio_anim_iv = (ImageView) item.findViewById(R.id.audio_anim_iv);
                TextView adio_nowtime = (TextView) item.findViewById(R.id.adio_nowtime);
                SeekBar adio_seekBar = (SeekBar) item.findViewById(R.id.adio_seekBar);
                adio_play.setImageResource(R.drawable.resources_word_av_video_button);
                AnimationDrawable disFrameAnim = (AnimationDrawable) audio_anim_iv.getDrawable();
                if (null != disFrameAnim) {
                    disFrameAnim.stop();
                }
                adio_nowtime.setText("00:00");
                if(mediaplayer!=null&&mediaplayer.isPlaying()){
                    // sensorPlay reads the duration and position from the player, so it must run
                    // before stop().
                    sensorPlay();
                    mediaplayer.stop();
                }
                adio_seekBar.setProgress(0);
                currPosition=-1;
            }else{
                View item = video_ll.getChildAt(currPosition);
                RelativeLayout vedio_up_rl= (RelativeLayout) item.findViewById(R.id.vedio_up_rl);
                ImageView vedio_play= (ImageView) item.findViewById(R.id.vedio_play);
                HeaderVideoView videoview= (HeaderVideoView) item.findViewById(R.id.mvideo_view);
                ImageView video_image= (ImageView) item.findViewById(R.id.video_image);
                TextView  now_time= (TextView) item.findViewById(R.id.now_time);
                SeekBar  seekBar= (SeekBar) item.findViewById(R.id.seekBar);
                vedio_up_rl.setVisibility(View.VISIBLE);
                vedio_play.setImageResource(R.drawable.resources_word_av_video_button);
                if(videoview!=null){
                    if(videoview.isPlaying()){
                        sensorPlayVideo(videoview);
                    }
                    // The video view is released even when it is paused, so the row can only play
                    // again through firstStart, which happens because currPosition becomes -1.
                    videoview.release();
                }

                now_time.setText("00:00");
                seekBar.setProgress(0);
                video_image.setVisibility(View.VISIBLE);
                currPosition=-1;
            }
        }
        //关闭定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**开始播放
     * @param resource
     * @param item
     * @param position
     */
    public void startMediaplayer(final TeachingBagListResEntity resource, View item, final int position){
        // Shows the loading dialog, reuses or creates the player, and prepares it on a background
        // thread so the UI thread does not block on the network. firstStart sets currPosition to
        // this row right after this returns, and the background thread checks that value before
        // starting.
        SeekBar adioseekBar = (SeekBar) item.findViewById(R.id.adio_seekBar);
        ((BaseTeacherActivity)getActivity()).showLoadingDialog();
        if(mediaplayer==null){
            mediaplayer = new MediaPlayer();
        }else{
            // reset() returns the player to its idle state, which allows setDataSource to be
            // called again.
            mediaplayer.reset();
        }
        //网络播放
        new Thread(new Runnable() {
            public void run() {
                Map<String, String> extraHttpHeaders = new HashMap<>();
                extraHttpHeaders.put("resourceId",resource.getId());
                // buildSignedUrl and buildSignedHeaders receive the same map, so the URL and the
                // request headers both carry this resource's resourceId.
                String url =  TeacherUtils.buildSignedUrl(rescouseApi,extraHttpHeaders);
                try {
                    mediaplayer.setDataSource(getActivity(), Uri.parse(url),TeacherUtils.buildSignedHeaders(extraHttpHeaders));
                    mediaplayer.prepare();
                    // clearVoice while preparing (paused, another item tapped) leaves it unplayed
                    if (currPosition == position) {
                        mediaplayer.start();
                    }
                    senseorClick();
                } catch (IOException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseTeacherActivity)mContext).dismissLoadingDialog();
                            // reset as onError does, unless clearVoice ran meanwhile (paused, another item tapped)
                            if (currPosition == position) {
                                clearVoice();
                            }
                        }
                    });
                }
            }
        }).start();
        // Replaces the seek listener set in initVideo for this row. This one seeks whenever the
        // row is active and the player exists, including while paused.
        adioseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(currPosition==position){
                    if(mediaplayer!=null){
                        mediaplayer.seekTo(seekBar.getProgress());
                    }

                }
            }
        });
    }

    /**更新音频播放进度
     * @param adio_nowtime
     * @param adioseekBar
     */
    private void goOnMediaplayer(final TextView adio_nowtime, final SeekBar adioseekBar){
        // The SeekBar maximum is set to the duration in milliseconds. For example, a three-minute
        // track gives a maximum of 180000; at 61 s the progress is 61000 and the label shows
        // formatDuration(61000).
        adioseekBar.setMax(mediaplayer.getDuration());
        adioseekBar.setProgress(0);
        // The new timer overwrites the field, so callers must cancel any running timer first, as
        // clearVoice and pausePlayer do.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if(mContext!=null){
                    mContext.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            int position = mediaplayer.getCurrentPosition();
                            adio_nowtime.setText(""+AudioUtils.formatDuration(position));
                            adioseekBar.setProgress(position);
                        }
                    });
                }

            }
        }, 0, 1000);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen fully resets the active row instead of pausing it, so playback
        // restarts from the beginning on the next tap.
        clearVoice();
    }

    /**开始播放
     * @param position 条目位置
     */
    public void firstStart(int position, boolean ismobile){
        // Negative positions are ignored. Any active row is cleared first, and the network type
        // then decides the outcome. On WiFi the row plays. On a mobile network it plays only when
        // ismobile is true; otherwise the prompt is shown. With no network, only a toast appears.
        // currPosition is set only when playback actually starts, so after a prompt or a toast it
        // stays -1.
        if(position>=0){
            final TeachingBagListResEntity resource = mResources.get(position);
            View item = video_ll.getChildAt(position);
            final HeaderVideoView videoview = (HeaderVideoView) item.findViewById(R.id.mvideo_view);
            final TextView now_time= (TextView) item.findViewById(R.id.now_time);
            final SeekBar seekBar= (SeekBar) item.findViewById(R.id.seekBar);
            final LinearLayout no_wifi_rl= (LinearLayout) item.findViewById(R.id.no_wifi_rl);
            final LinearLayout video_nowifi_ll= (LinearLayout) item.findViewById(R.id.video_nowifi_ll);
            if("3".equals(resource.getResourceType())){
                if(currPosition>=0){
                    clearVoice();
                }
                switch (NetworkUtils.getNetworkType(mContext)) {
                    case WIFI:
                        //wifi播放
                        startMediaplayer(resource,item,position);
                        currPosition=position;
                        break;
                    case CMWAP:
                    case CMNET:
                        //移动网络
                        if(ismobile){
                            no_wifi_rl.setVisibility(View.GONE);
                            startMediaplayer(resource,item,position);
                            currPosition=position;
                        }else{
                            showMobilNet(position);
                        }

                        break;
                    default:
                        //网络断开
                        showToast("");
                        break;
                }
            }else{
                if(currPosition>=0){
                    clearVoice();
                }
                switch (NetworkUtils.getNetworkType(mContext)) {
                    case WIFI:
                        //wifi播放
                        ((BaseTeacherActivity)getActivity()).showLoadingDialog();
                        Map<String, String> extraHttpHeaders = new HashMap<>();
                        extraHttpHeaders.put("resourceId",resource.getId());

                        String url = TeacherUtils.buildSignedUrl(rescouseApi,extraHttpHeaders);
                        // The video view receives the signed URI and headers and starts at once;
                        // its prepared listener from initVideo completes the UI once loading
                        // finishes.
                        videoview.setVideoUri(Uri.parse(url),TeacherUtils.buildSignedHeaders(extraHttpHeaders));
                        videoview.start();
                        seekBar.setProgress(0);
                        now_time.setText("00:00");
                        currPosition=position;
                        senseorClick();
                        break;
                    case CMWAP:
                    case CMNET:
                        //移动网络
                        if(ismobile){
                            // The prompt is hidden here because playback on mobile data has now
                            // been confirmed.
                            video_nowifi_ll.setVisibility(View.GONE);
                            ((BaseTeacherActivity)getActivity()).showLoadingDialog();
                            Map<String, String> extraHttpHeaders1 = new HashMap<>();
                            extraHttpHeaders1.put("resourceId",resource.getId());
                            String url1 = TeacherUtils.buildSignedUrl(rescouseApi,extraHttpHeaders1);
                            videoview.setVideoUri(Uri.parse(url1),TeacherUtils.buildSignedHeaders(extraHttpHeaders1));
                            videoview.start();
                            seekBar.setProgress(0);
                            now_time.setText("00:00");
                            currPosition=position;
                            senseorClick();
                        }else{
                            showMobilNet(position);
                        }

                        break;
                    default:
                        //网络断开
                        showToast("");
                        break;
                }

            }
        }
    }

    /**暂停播放
     * @param position 条目位置
     */
    public void pausePlayer(int position){
        // Pauses only if the row is playing. Analytics are reported before pausing so they capture
        // the live position, and the timer is stopped. currPosition is set to this row in every
        // case, so the next tap resumes it. For video, the overlay is shown even when the view was
        // not playing.
        if(position>=0){
            final TeachingBagListResEntity resource = mResources.get(position);
            final View item = video_ll.getChildAt(position);
            final HeaderVideoView videoview = (HeaderVideoView) item.findViewById(R.id.mvideo_view);
            //视频按钮
            final ImageView vedio_play= (ImageView) item.findViewById(R.id.vedio_play);
            //视频展示上层
            final RelativeLayout vedio_up_rl= (RelativeLayout) item.findViewById(R.id.vedio_up_rl);
            //音频动画
            final ImageView  audio_anim_iv = (ImageView) item.findViewById(R.id.audio_anim_iv);
            if("3".equals(resource.getResourceType())){
                final ImageView adio_play= (ImageView) item.findViewById(R.id.adio_play);
                if(mediaplayer!=null&&mediaplayer.isPlaying()) {
                    sensorPlay();
                    mediaplayer.pause();
                    adio_play.setImageResource(R.drawable.resources_word_av_video_button);
                    AnimationDrawable disFrameAnim = (AnimationDrawable) audio_anim_iv.getDrawable();
                    if (null != disFrameAnim) {
                        disFrameAnim.stop();
                    }
                    //关闭定时器
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
                currPosition=position;
            }else{
                vedio_up_rl.setVisibility(View.VISIBLE);
                if(videoview.isPlaying()){
                    sensorPlayVideo(videoview);
                    videoview.pause();
                    vedio_play.setImageResource(R.drawable.resources_word_av_video_button);
                    //关闭定时器
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
                currPosition=position;
            }
        }
    }

    /**继续播放
     * @param position 条目位置
     */
    public void continuPlay(int position){
        // Resumes the row without reloading the source. Audio hides the mobile prompt, starts the
        // shared player, restores the playing icon and animation, and starts a new timer through
        // goOnMediaplayer. Video hides its prompt and overlay, starts the view, and runs its own
        // one-second timer. A play-click event is logged afterwards in both cases.
        if(position>=0){
            final TeachingBagListResEntity resource = mResources.get(position);
            View item = video_ll.getChildAt(position);
            final RelativeLayout vedio_up_rl= (RelativeLayout) item.findViewById(R.id.vedio_up_rl);
            final LinearLayout video_nowifi_ll= (LinearLayout) item.findViewById(R.id.video_nowifi_ll);
            final ImageView adio_play= (ImageView) item.findViewById(R.id.adio_play);
            final HeaderVideoView videoview= (HeaderVideoView) item.findViewById(R.id.mvideo_view);
            final ImageView vedio_play= (ImageView) item.findViewById(R.id.vedio_play);
            final TextView now_time= (TextView) item.findViewById(R.id.now_time);
            final TextView adio_nowtime= (TextView) item.findViewById(R.id.adio_nowtime);
            final SeekBar seekBar= (SeekBar) item.findViewById(R.id.seekBar);
            final SeekBar adioseekBar= (SeekBar) item.findViewById(R.id.adio_seekBar);
            final LinearLayout no_wifi_rl= (LinearLayout) item.findViewById(R.id.no_wifi_rl);
            if("3".equals(resource.getResourceType())){
                no_wifi_rl.setVisibility(View.GONE);
                mediaplayer.start();
                adio_play.setImageResource(R.drawable.resources_word_av_video_button2);
                ImageView audio_anim_iv = (ImageView) item.findViewById(R.id.audio_anim_iv);
                AnimationDrawable disFrameAnim = (AnimationDrawable) audio_anim_iv.getDrawable();
                if (null != disFrameAnim) {
                    disFrameAnim.start();
                }
                goOnMediaplayer(adio_nowtime,adioseekBar);
                currPosition=position;
            }else{
                video_nowifi_ll.setVisibility(View.GONE);
                vedio_play.setImageResource(R.drawable.resources_word_av_video_button2);
                vedio_up_rl.setVisibility(View.GONE);
                // No new URI is set, so playback continues from the paused position of the view
                // that firstStart loaded.
                videoview.start();
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        if(mContext!=null){
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int position = videoview.getCurrentPosition();
                                    now_time.setText(AudioUtils.formatDuration(position));
                                    seekBar.setProgress(position);
                                }
                            });
                        }

                    }
                }, 0, 1000);
                currPosition=position;
            }
            senseorClick();
        }
    }

    /**手机网络
     *
     */
    public void showMobilNet(int position){
        // Shows the mobile-data prompt for the row's type, labelled with the file size cast to int
        // and passed through formatSize. It changes only visibility and text; current playback is
        // not stopped.
        if(position>=0){
            TeachingBagListResEntity resource = mResources.get(position);
            View item = video_ll.getChildAt(position);
            //音频布局
            final LinearLayout no_wifi_rl= (LinearLayout) item.findViewById(R.id.no_wifi_rl);
            final TextView no_wifi_play= (TextView) item.findViewById(R.id.no_wifi_play);
            final LinearLayout video_nowifi_ll= (LinearLayout) item.findViewById(R.id.video_nowifi_ll);
            final TextView video_nowifi_play= (TextView) item.findViewById(R.id.video_nowifi_play);
            if("3".equals(resource.getResourceType())){
                // 音频时显示流量播放
                no_wifi_rl.setVisibility(View.VISIBLE);
                no_wifi_play.setText(TeacherUtils.formatSize((int)resource.getFileSize())+"");
            }else{
                // 视频时显示流量播放
                video_nowifi_ll.setVisibility(View.VISIBLE);
                video_nowifi_play.setText(TeacherUtils.formatSize((int)resource.getFileSize())+"");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Analytics are reported before stop() while the position is still readable. The player is
        // then released and set to null, so a later startMediaplayer call would create a new one.
        if (mediaplayer != null) {
            if (mediaplayer.isPlaying()) {
                sensorPlay();
                mediaplayer.stop();
            }
            mediaplayer.release();
            mediaplayer = null;
        }
        // Both registrations from initViewsAndEvents are removed here.
        NetStateReceiver.unregister(netChangeObserver);
        NetStateReceiver.unregister(App.getInstance());
    }

    /**获取现在点击播放的是哪一个
     * @return
     */
    public int getCurrPosition() {
        // Returns -1 when no row is active, otherwise the index of the active row.
        return currPosition;
    }
    /**沉浸式状态栏
     * @param enable
     */
    private void Screenfull(boolean enable) {
        // Enabling sets FLAG_FULLSCREEN through the window attributes and adds
        // FLAG_LAYOUT_NO_LIMITS; disabling clears both, so the two branches stay mirror images.
        if (enable) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mContext.getWindow().setAttributes(lp);
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = mContext.getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mContext.getWindow().setAttributes(attr);
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**横竖屏切换
     * @param position position
     * @param channe 是否切换为横屏
     */
    public void changeScreen(int position, boolean channe) {
        // Switching to landscape swaps the icon to the narrow one, shows the back button, and
        // requests landscape orientation. It then hides the inner layout of every other row and
        // sizes this row's video area to the screen width and height. Switching back leaves full
        // screen, requests portrait, shows all rows again, and restores the video area to full
        // width, 210 dp high, with 10 dp margins. The two loops must stay symmetric, or rows stay
        // hidden after rotating back.
        if(position>=0) {
            final View item = video_ll.getChildAt(position);
            final ImageView changeping = (ImageView) item.findViewById(R.id.changeping);
            final ImageView screen_back = (ImageView) item.findViewById(R.id.screen_back);
            final RelativeLayout vedio_rl = (RelativeLayout) item.findViewById(R.id.vedio_rl);
            if (channe) {
                changeping.setImageResource(R.drawable.narrow_icon);
                screen_back.setVisibility(View.VISIBLE);
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                for(int i=0;i<video_ll.getChildCount();i++){
                    if(i!=position){
                        LinearLayout video_item_ll= (LinearLayout) video_ll.getChildAt(i).findViewById(R.id.video_item_ll);
                        video_item_ll.setVisibility(View.GONE);
                    }else{
                        // The width and height come from ScreenUtils at the moment of the call;
                        // margins are not set, so the video fills the area edge to edge.
                        vedio_rl.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext),ScreenUtils.getScreenHeight(mContext)));
                    }
                }
            } else {
                Screenfull(false);
                screen_back.setVisibility(View.GONE);
                changeping.setImageResource(R.drawable.fullscreen_icon);
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                for(int i=0;i<video_ll.getChildCount();i++){
                    if(i!=position){
                        LinearLayout video_item_ll= (LinearLayout) video_ll.getChildAt(i).findViewById(R.id.video_item_ll);
                        video_item_ll.setVisibility(View.VISIBLE);
                    }else{
                        // The 10 dp margin and 210 dp height are converted to pixels for the
                        // current density before the layout parameters are built.
                        int margin = DensityUtils.dpToPx(mContext,10);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtils.dpToPx(mContext,210));
                        linearParams.setMargins(margin,margin,margin,margin);
                        vedio_rl.setLayoutParams(linearParams);
                    }
                }

            }
        }

    }

    /**统计
     * 点击播放
     */
    private void senseorClick() {
        // Analytics calls are wrapped so that a tracking failure cannot interrupt playback.
        // Because name is concatenated with "", a null name is sent as "null".
        try{
            AnalyticsTracker.trackPlayClick("", "", ""+name);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void sensorPlay(){
        try{
            // Duration and position are sent in whole seconds using integer division; for example,
            // 185400 ms becomes 185 and 61999 ms becomes 61.
            AnalyticsTracker.trackPlay("", "", ""+mediaplayer.getDuration()/1000, ""+mediaplayer.getCurrentPosition()/1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Same report as sensorPlay, with times read from the given video view; callers run it before
     * pause or release so the position is still live.
     */
    private void sensorPlayVideo(HeaderVideoView videoview){
        try{
            AnalyticsTracker.trackPlay("", "", ""+videoview.getDuration()/1000, ""+videoview.getCurrentPosition()/1000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
