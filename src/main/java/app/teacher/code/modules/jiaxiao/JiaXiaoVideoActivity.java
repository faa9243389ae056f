/*
 * Shows the detail page for one item, named by the "tweetId" intent extra: a WebView renders the
 * page, and when the item is a video (sourceType "2") a HeaderVideoView with its own controls
 * plays it above the page. getTweetId hands the id to the presenter, and initData receives the
 * loaded item and either shows the empty view with a deleted message or loads the page and wires
 * every video listener. Playback starts through firstStart, which checks the network type first.
 * The prepared listener reads the duration and starts a one-second Timer that copies the play
 * position to now_time and seekBar on the UI thread; the play button, onPause and onDestroy share
 * that timer field. Script in the page reaches share through the "shareObj" bridge, which opens a
 * share popup whose success is reported to the presenter.
 */
package app.teacher.code.modules.jiaxiao;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.JiaxiaoVideoResult;
import app.teacher.code.modules.audioplayer.AudioUtils;
import app.teacher.code.view.dialog.ShareCardPopup;
import app.teacher.code.view.headervideoview.HeaderVideoView;

import butterknife.BindView;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ScreenUtils;
import com.common.code.utils.ShareUtils;
import com.elrira.library.netstatus.NetworkUtils;
import com.elrira.yuwen.teacher.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频详情页
 */
public class JiaXiaoVideoActivity extends BaseTeacherActivity<JiaxiaoVideoContract.JiaxiaoVideoBasePresenter>
        implements JiaxiaoVideoContract.JiaxiaoVideoView {

    @BindView(R.id.back_image)
    View back_image;
    @BindView(R.id.share_image)
    View share_image;
    @BindView(R.id.webView)
    WebView mWebView;               //web容器
    @BindView(R.id.now_time)
    TextView now_time;              //当前播放时间
    @BindView(R.id.total_time)
    TextView total_time;            //视频总播放时间
    @BindView(R.id.changeping)
    ImageView changeping;           //横竖屏切换
    @BindView(R.id.mvideo_view)
    HeaderVideoView mvideo_view;    //视频容器
    @BindView(R.id.video_image)
    ImageView video_image;          //视频封面
    @BindView(R.id.screen_back)
    ImageView screen_back;          //横屏返回按钮
    @BindView(R.id.video_nowifi_ll)
    View video_nowifi_ll;           //非wifi播放提示
    @BindView(R.id.video_nowifi_play)
    TextView video_nowifi_play;     //点击播放视频
    @BindView(R.id.vedio_play)
    ImageView vedio_play;           //视频播放
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.vedio_up_rl)
    View vedio_up_rl;               //视频播放控制区
    @BindView(R.id.video_view_click)
    View video_view_click;          //点击切换控制区域
    @BindView(R.id.vedio_rl)
    View vedio_rl;                  //视频区域
    @BindView(R.id.title_rl)
    View title_rl;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_des)
    TextView tv_des;    //该内容不存在提示文字
    @BindView(R.id.bag_name)
    TextView bag_name;
    /**
     * The single progress Timer. Every path that starts one cancels any existing timer first, and
     * pausing, onPause and onDestroy cancel it and set it to null, so at most one ticks at a time.
     */
    private Timer timer;
    /**
     * Read from the intent extras. It is returned by getTweetId and is also the last path segment
     * of webUrl.
     */
    private String tweetId;
    /**
     * Set in initData and parsed into a Uri each time firstStart starts playback.
     */
    private String videoUrl;
    private String webUrl;
    /**
     * When this is "1", initData shows the content even if the item's state is not "2".
     */
    private String preview;

    /**
     * 创建P
     */
    @Override
    protected JiaxiaoVideoContract.JiaxiaoVideoBasePresenter createPresenter() {
        return new JiaxiaoVideoPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return empty_view;
    }

    @Override
    public int defaultThemeId() {

        return R.drawable.shape_black;
    }

    /**
     * 布局ID
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.jiaxiao_video_layout;
    }


    @Override
    protected void initViewsAndEvents() {
        // When there are no extras, tweetId and preview stay null, so initData shows content only
        // when the state is "2".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tweetId = bundle.getString("tweetId");
            preview = bundle.getString("preview");
        }
        // The WebView is set up before the listeners are attached because the share click runs
        // script in it.
        initWebView();
        initListener();

    }

    private void initListener() {
        //关闭
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //分享
        share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button does not open the popup itself. It runs a page function, and
                // the popup appears only if the page calls back into share through the shareObj
                // bridge.
                mWebView.loadUrl("javascript:yml.getShareInfo()");
            }
        });
    }


    @SuppressWarnings("deprecation")
    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the WebView is switched to software rendering.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);  //设置页面全屏展示
        mWebSettings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http resources on Lollipop and later.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient());

        // Registers this activity under the name "shareObj". Only methods marked
        // @JavascriptInterface, here share, can be called from page script on API 17 and later.
        mWebView.addJavascriptInterface(this, "shareObj");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        // Stops progress ticks while the activity is in the background.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (mvideo_view != null) {
            // Only a playing video is paused. The controls and play icon are shown, so the next
            // tap on vedio_play finds a position above zero and resumes instead of reloading.
            if (mvideo_view.isPlaying()) {
                mvideo_view.pauseVideo();
                vedio_up_rl.setVisibility(View.VISIBLE);
                vedio_play.setImageResource(R.drawable.resources_word_av_video_button);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach the WebView from its parent before destroy. The timer is cancelled here as well,
        // since the prepared callback may have created one after onPause.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy is called. The cast assumes it
            // still has a ViewGroup parent.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            mWebView.destroy();
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public String getTweetId() {
        return tweetId;
    }


    @Override
    public void initData(JiaxiaoVideoResult.JiaxiaoVideoData data) {
        // Content is shown only when data exists and either the page is a preview ("1") or the
        // item's state is "2". For example, preview null with state "1" falls to the else branch
        // and shows the deleted message.
        if (data != null && ("1".equals(preview) || "2".equals(data.getState()))) {
            empty_view.setVisibility(View.GONE);
            //如果已审核或者是预览
            mWebView.setVisibility(View.VISIBLE);
            // The page URL is the teacher host plus a fixed path plus tweetId, and cookies for
            // that URL are synced right after the load starts.
            webUrl = TeacherUtils.getTeacherHost() + "/nwebapp/AppDetails/app/" + tweetId;
            mWebView.loadUrl(webUrl);
            TeacherUtils.syncCookies((Context) this, webUrl);//webview同步cookies

            // For any sourceType other than "2", the video area is hidden and the method returns
            // before any video listener is attached.
            if (!"2".equals(data.getSourceType())) {
                //不是视频
                vedio_rl.setVisibility(View.GONE);
                return;
            }
            vedio_rl.setVisibility(View.VISIBLE);

            //视频地址
            String videoHeadImageUrl = data.getImgUrl();
            videoUrl = data.getVideoUrl();
            if (!TextUtils.isEmpty(videoHeadImageUrl)) {
                ImageLoader.load(JiaXiaoVideoActivity.this, videoHeadImageUrl, video_image);
                // The data-size label on the no-wifi prompt is set only when a cover image URL is
                // present.
                video_nowifi_play.setText(data.getVideoSize() + "流量");
            }

            //视频切换窗口大小
            now_time.setText("00:00");
            // getVideoDuration is multiplied by 1000 because formatDuration is fed milliseconds
            // elsewhere (getDuration, getCurrentPosition); for example, 90 becomes 90000. The
            // prepared listener later replaces this value with the player's own duration.
            total_time.setText(AudioUtils.formatDuration(data.getVideoDuration() * 1000));
            changeping.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Configuration mConfiguration = getResources().getConfiguration();
                    // Toggles by the current orientation. Any orientation other than landscape or
                    // portrait does nothing.
                    if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
                        changeScreen(false);
                    } else if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {//为竖屏
                        changeScreen(true);
                    }
                }
            });
            //横屏返回
            screen_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeScreen(false);
                }
            });

            //视频播放按钮
            vedio_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap has three outcomes: pause when playing, resume when the position is
                    // above zero, otherwise a first start through firstStart.
                    if (mvideo_view.isPlaying()) {
                        mvideo_view.pause();
                        //暂停
                        vedio_up_rl.setVisibility(View.VISIBLE);
                        vedio_play.setImageResource(R.drawable.resources_word_av_video_button);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        return;
                    }

                    // A position above zero means the URI is already set, so playback resumes
                    // without reloading. The ticking timer is recreated because pausing cancelled
                    // it.
                    if (mvideo_view.getCurrentPosition() > 0) {
                        //已经播放过
                        video_nowifi_ll.setVisibility(View.GONE);
                        vedio_play.setImageResource(R.drawable.resources_word_av_video_button2);
                        vedio_up_rl.setVisibility(View.GONE);
                        mvideo_view.start();
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        timer = new Timer();
                        // The task runs on the Timer's background thread with no delay and a 1000
                        // ms period, so the view updates are posted to the UI thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (mContext != null) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mvideo_view != null) {
                                                int currentPosition = mvideo_view.getCurrentPosition();
                                                now_time.setText(AudioUtils.formatDuration(currentPosition));
                                                seekBar.setProgress(currentPosition);
                                            }
                                        }
                                    });
                                }
                            }
                        }, 0, 1000);
                    } else {
                        // Passing false means a mobile network shows the no-wifi prompt instead of
                        // playing.
                        firstStart(false);
                    }
                }
            });

            mvideo_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    dissLoading();
                }
            });

            //没有wifi视频播放
            video_nowifi_play.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The prompt's play button passes true, so a mobile network plays after the
                    // user has confirmed.
                    firstStart(true);
                }
            });

            //拖动进度条结束后跳转播放位置
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The seek is applied only while the video plays. A drag while paused is not
                    // sent to the player.
                    if (mvideo_view.isPlaying()) {
                        mvideo_view.seekTo(seekBar.getProgress());
                    }
                }
            });


            //播放出错
            mvideo_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Closes the loading dialog that firstStart opened, so it does not stay up
                    // after a failure.
                    dismissLoadingDialog();
                    return false;
                }
            });

            //video准备播放
            mvideo_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    dismissLoadingDialog();
                    // The duration in milliseconds becomes the seek bar maximum, so progress,
                    // getCurrentPosition and seekTo all use the same unit. For example, with a max
                    // of 90000, a position of 45000 puts the thumb at the middle.
                    int time = mvideo_view.getDuration();
                    total_time.setText(AudioUtils.formatDuration(time));
                    seekBar.setMax(time);
                    vedio_play.setImageResource(R.drawable.resources_word_av_video_button2);
                    vedio_up_rl.setVisibility(View.GONE);
                    // The cover image is hidden once the video is ready to show frames.
                    video_image.setVisibility(View.GONE);
                    // Any previous timer is cancelled so that preparing again does not leave two
                    // timers ticking.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (mContext != null) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (mvideo_view != null) {
                                            int currentPosition = mvideo_view.getCurrentPosition();
                                            now_time.setText(AudioUtils.formatDuration(currentPosition));
                                            seekBar.setProgress(currentPosition);
                                        }

                                    }
                                });
                            }
                        }
                    }, 0, 1000);
                }
            });
            //切换视频进度显示
            video_view_click.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Toggles the control bar between visible and gone on each tap of the video
                    // area.
                    if (vedio_up_rl.getVisibility() == View.VISIBLE) {
                        vedio_up_rl.setVisibility(View.GONE);
                        int orientation = getResources().getConfiguration().orientation;
                    } else {
                        vedio_up_rl.setVisibility(View.VISIBLE);
                        int orientation = getResources().getConfiguration().orientation;
                    }
                }
            });

            //播放完成
            mvideo_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the controls come back with the play icon, and a landscape
                    // screen returns to portrait.
                    vedio_up_rl.setVisibility(View.VISIBLE);
                    vedio_play.setImageResource(R.drawable.resources_word_av_video_button);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        changeScreen(false);
                    }
                }
            });

        } else {
            // Item missing or not shown: the video and page are hidden, and the empty view shows
            // the deleted message with sharing turned off.
            mvideo_view.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            tv_des.setText("本文章已被作者删除 ");
            share_image.setVisibility(View.GONE);

        }


    }

    public void firstStart(boolean isWifi) {

        // WIFI always plays. CMWAP and CMNET play only when isWifi is true, that is, when the user
        // has confirmed through the prompt; otherwise the prompt is shown. Any other type shows a
        // network error toast.
        switch (NetworkUtils.getNetworkType(mContext)) {
            case WIFI:
                video_nowifi_ll.setVisibility(View.GONE);
                // The loading dialog opened after start is closed by the prepared or error
                // listener. The seek bar and time are reset to zero for the new play.
                mvideo_view.setVideoURI(Uri.parse(videoUrl));
                mvideo_view.start();
                seekBar.setProgress(0);
                now_time.setText("00:00");
                showLoading();
                break;
            case CMWAP:
            case CMNET:
                if (isWifi) {
                    video_nowifi_ll.setVisibility(View.GONE);
                    mvideo_view.setVideoURI(Uri.parse(videoUrl));
                    mvideo_view.start();
                    seekBar.setProgress(0);
                    now_time.setText("00:00");
                    showLoading();

                } else {
                    video_nowifi_ll.setVisibility(View.VISIBLE);
                }
                break;
            default:
                showToast("网络异常，请检查网络设置！");
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }


    /**
     * Called by page script off the UI thread, so the popup work is posted to the WebView. An
     * empty title shows nothing, and the two identity arguments are not used.
     */
    @JavascriptInterface
    public void share(final String title, final String content, final String thumbImagUrl, final String openUrl,
                      String identity, String identity1) {

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(title)) {
                    new ShareCardPopup(JiaXiaoVideoActivity.this)
                            .showAt(mWebView)
                            .setVisibleOptions(true, true, true, false)
                            .shareContent(title, content, thumbImagUrl, openUrl, "", "", new ShareUtils.ShareResultListener() {
                                @Override
                                public void onSuccess(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
                                    //调用平台分享接口
                                    mPresenter.recordPlay("2");
                                }

                                @Override
                                public void onFailure(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {

                                }
                            });
                }
            }
        });
    }

    /**
     * 显示隐藏横竖屏
     *
     * @param isChangeToFullS 是否变为全屏，是-》全屏，否-》竖屏
     */
    public void changeScreen(boolean isChangeToFullS) {
        // Full screen hides the page and title bar, asks for landscape, sizes the video area to
        // the screen's width and height, and sets the window's full-screen and no-limits flags.
        if (isChangeToFullS) {//全屏
            changeping.setImageResource(R.drawable.narrow_icon);
            screen_back.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            title_rl.setVisibility(View.GONE);
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            vedio_rl.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext)));
            // The full-screen flag is ORed into a copy of the window attributes, and the copy is
            // set back so the change takes effect.
            WindowManager.LayoutParams attr = mContext.getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mContext.getWindow().setAttributes(attr);
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {

            mWebView.setVisibility(View.VISIBLE);
            title_rl.setVisibility(View.VISIBLE);
            screen_back.setVisibility(View.GONE);
            changeping.setImageResource(R.drawable.fullscreen_icon);
            // Back in portrait, the video area is a full-width box 210 dp tall with a 10 dp margin
            // on each side, inside a LinearLayout.
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int margin = DensityUtils.dip2px(mContext, 10.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 210.0F));
            layoutParams.setMargins(margin, margin, margin, margin);
            vedio_rl.setLayoutParams(layoutParams);
            WindowManager.LayoutParams attr = mContext.getWindow().getAttributes();
            // ANDing with the complement clears only FLAG_FULLSCREEN and leaves the other window
            // flags as they are.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mContext.getWindow().setAttributes(attr);
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    @Override
    public void showNetError() {
        // The network-error view's retry calls the presenter's onAttached again.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }


}
