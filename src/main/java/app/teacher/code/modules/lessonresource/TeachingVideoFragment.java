/*
 * Builds a scrolling list of playable rows from a serialized resource list passed in the fragment
 * arguments, one inflated row per resource. Rows whose type is "3" get audio controls and all
 * share one MediaPlayer field, which is prepared on a worker thread. Rows of type "4" drive their
 * own HeaderVideoView. Both stream from a signed URL built from rescouseApi and the resource id.
 * The shared index currPosition names the row that owns playback (-1 when none), and every play,
 * pause, resume and reset routine finds that row through video_ll.getChildAt and updates it. One
 * Timer field pushes the playback position into the active row once per second, and a network
 * observer plus onPause and onDestroy stop or pause playback.
 */
package app.teacher.code.modules.lessonresource;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TeachingBagListResEntity;
import app.teacher.code.modules.audioplayer.AudioUtils;
import app.teacher.code.view.headervideoview.HeaderVideoView;

import butterknife.BindView;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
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
 * Lazy-loaded fragment in which child i of video_ll must always correspond to mResources.get(i),
 * because every handler finds its row by that index.
 */
public class TeachingVideoFragment extends BaseLazyFragment{
	
	
	/***网络流媒体音视频**/
	@BindView(R.id.mscrollview)
	ScrollView mscrollview;
	/**
	 * Base endpoint from the arguments; with a resourceId parameter it yields the signed URL and
	 * headers used for both audio and video playback.
	 */
	private String rescouseApi;
	@BindView(R.id.video_ll)
	LinearLayout video_ll;
	/**
	 * Row order matches the child order of video_ll, so the same index addresses both the entity
	 * and its inflated view.
	 */
	private List<TeachingBagListResEntity> mResources;
	/**
	 * Single player shared by every audio row, so only one audio row can sound at a time; it is
	 * reset before each new source and released and nulled in onDestroy.
	 */
	private MediaPlayer mediaplayer;
	/**
	 * Kept in a field so that onDestroy can unregister the same instance.
	 */
	private NetChangeObserver netChangeObserver;
	/**
	 * Holds the most recently started progress timer; clearVoice and pausePlayer cancel it and set
	 * it to null.
	 */
	private Timer timer;
	/**
	 * Index of the row that owns playback, or -1 when none does. pausePlayer keeps it, so the next
	 * tap on that row resumes rather than restarts; clearVoice sets it back to -1.
	 */
	private int currPosition=-1;
	/**
	 * Passed unchanged to the play-click analytics event.
	 */
	private String name;

	@Override
	protected BasePresenter createPresenter() {
		// No presenter; the fragment drives playback itself.
		return null;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.teaching_vedio_layout;
	}

	@Override
	protected View getLoadingTargetView() {
		// The scroll view is the area the base class uses for its loading state.
		return mscrollview;
	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void initViewsAndEvents() {
		// The arguments must carry a "resources" list, since the loop below dereferences it.
		Bundle bundle=getArguments();
		rescouseApi=bundle.getString("rescouseApi");
		name=bundle.getString("name");
		mResources=(List<TeachingBagListResEntity>) bundle.getSerializable("resources");
		// Created here so that initListener can attach callbacks before any row is tapped.
		mediaplayer=new MediaPlayer();
		// Each row is added before initVideo runs, so its child index equals i and equals the
		// position its listeners capture.
		for (int i = 0; i < mResources.size(); i++) {
			View view=View.inflate(getActivity(), R.layout.teaching_video_item, null);
			video_ll.addView(view);
			initVideo(view,mResources.get(i),i);
		}
		// Starts the list at the top once all rows are added.
		mscrollview.smoothScrollTo(0,0);
		initListener();
		netChangeObserver = new NetChangeObserver() {
			@Override
			public void onNetConnected(NetworkUtils.NetType type) {
				super.onNetConnected(type);
				// On a cellular connection, shows the data-usage prompt on the active row;
				// showMobilNet does nothing when currPosition is -1.
				switch (type) {
				case CMNET:
				case CMWAP:
					showMobilNet(currPosition);
					break;
				default:
					break;
				}
			}
			@Override
			public void onNetDisConnect() {
				super.onNetDisConnect();
				showToast("");
				// Pauses without clearing currPosition, so tapping the row after reconnecting
				// resumes it.
				if (currPosition>=0) {
					pausePlayer(currPosition);
				}
			}

		};
		// The observer and the app-wide receiver are both undone in onDestroy.
		NetStateReceiver.registerObserver(netChangeObserver);
		NetStateReceiver.registerNetworkStateReceiver(App.getInstance());
	}

	/**
	 * Callbacks on the shared audio player act on whichever row currPosition names when they fire.
	 */
	private void initListener() {
		/**
		 * 音频
		 */
		mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			//准备好了
			@Override
			public void onPrepared(MediaPlayer mp) {
				((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
				// clearVoice may have reset currPosition to -1 while the player was preparing, so
				// the row update is skipped in that case.
				if (currPosition>=0) {
					View childAt = video_ll.getChildAt(currPosition);
					ImageView adio_play = (ImageView) childAt.findViewById(R.id.adio_play);
					TextView adio_nowtime= (TextView) childAt.findViewById(R.id.adio_nowtime);
					SeekBar adio_seekBar= (SeekBar) childAt.findViewById(R.id.adio_seekBar);
					adio_play.setImageResource(R.drawable.resources_word_audio_button2);
					// Switches to the playing icon and starts the one-second progress timer for
					// this row.
					goOnMediaplayer(adio_nowtime,adio_seekBar);
				}

			}
		});
		mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			//播放完毕了
			@Override
			public void onCompletion(MediaPlayer mp) {
				// A finished track returns its row to the idle state and releases currPosition.
				clearVoice();
			}
		});
		mediaplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			//出错了
			@Override
			public boolean onError(MediaPlayer mp,int what, int extra) {
				((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
				showToast("");
				clearVoice();
				// Returning false makes the MediaPlayer also call the completion listener, so
				// clearVoice runs a second time; by then currPosition is -1 and only the timer
				// check remains.
				return false;
			}
		});
	}

	@Override
	public void onClick(View view){
		
	}

	/**
	 * Binds one row's controls by resource type. Each listener compares its captured position with
	 * currPosition to choose between starting a new item, pausing, and resuming.
	 */
	public void initVideo(View view,TeachingBagListResEntity teachingBagListResEntity,final int position) {
		//音频视频控件
		final RelativeLayout vedio_rl= (RelativeLayout) view.findViewById(R.id.vedio_rl);
		final RelativeLayout adio_rl= (RelativeLayout) view.findViewById(R.id.adio_rl);
		final RelativeLayout vedio_up_rl= (RelativeLayout) view.findViewById(R.id.vedio_up_rl);
		
		//音频控件
		final ImageView adio_play= (ImageView) view.findViewById(R.id.adio_play);
		
		//视频相关控件
		final ImageView video_image= (ImageView) view.findViewById(R.id.video_image);
		final HeaderVideoView mvideo_view= (HeaderVideoView) view.findViewById(R.id.mvideo_view);
		final ImageView vedio_play=(ImageView) view.findViewById(R.id.vedio_play);
		final TextView bag_name=(TextView) view.findViewById(R.id.bag_name);
		final TextView now_time=(TextView) view.findViewById(R.id.now_time);
		final TextView total_time=(TextView) view.findViewById(R.id.total_time);
		
		final TextView adio_nowtime=(TextView) view.findViewById(R.id.adio_nowtime);
		final TextView adio_totaltime=(TextView) view.findViewById(R.id.adio_totaltime);
		
		final SeekBar seekBar= (SeekBar) view.findViewById(R.id.seekBar);
		final SeekBar adio_seekBar= (SeekBar) view.findViewById(R.id.adio_seekBar);
		
		View video_view_click= view.findViewById(R.id.video_view_click);
		final TextView video_nowifi_play=(TextView) view.findViewById(R.id.video_nowifi_play);
		
		TextView no_wifi_play= (TextView) view.findViewById(R.id.no_wifi_play);
		TextView adio_title= (TextView)view.findViewById(R.id.adio_title);
		final ImageView changping = (ImageView) view.findViewById(R.id.changeping);
		final ImageView screen_back = (ImageView) view.findViewById(R.id.screen_back);
		
		
		
		
		
		// Type "3" shows the audio panel, type "4" the video panel, and any other type hides both.
		if ("3".equals(teachingBagListResEntity.getResourceType())) {
			adio_rl.setVisibility(View.VISIBLE);
			vedio_rl.setVisibility(View.GONE);
			adio_nowtime.setText("00:00");
			// The entity duration is in seconds and is scaled to milliseconds for the formatter;
			// for example, 95 becomes 95000.
			adio_totaltime.setText(""+ AudioUtils.formatDuration(teachingBagListResEntity.getDuration() * 1000));
			adio_title.setText(""+teachingBagListResEntity.getName());
			adio_play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap on a different row starts fresh and asks for confirmation on cellular
					// data (false). A tap on the active row pauses it if it is playing and resumes
					// it otherwise.
					if (currPosition!=position) {
						firstStart(position,false);
					}else if (mediaplayer.isPlaying()){
						pausePlayer(position);
					}else{
						continuPlay(position);
					}
				}
			});
			adio_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// Seeks only while this row is the one playing; a drag on a paused or inactive
					// row changes nothing. startMediaplayer later replaces this listener.
					if (currPosition>=0 && currPosition==position && mediaplayer!=null && mediaplayer.isPlaying()) {
						mediaplayer.seekTo(seekBar.getProgress());
					}
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					
				}
			});
			// The cellular confirmation button passes true, so firstStart skips the prompt. On the
			// already-active row it just resumes.
			no_wifi_play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (currPosition!=position) {
						firstStart(position,true);
					}else{
						continuPlay(position);
					}
				}
			});
		}else if ("4".equals(teachingBagListResEntity.getResourceType())) {
			// Video row: shows the title, the optional cover image and the duration taken from the
			// entity.
			adio_rl.setVisibility(View.GONE);
			vedio_rl.setVisibility(View.VISIBLE);
			bag_name.setText(""+teachingBagListResEntity.getName());
			String picUrl = teachingBagListResEntity.getPicUrl();
			// The cover is loaded only when a URL is present, so an empty picUrl leaves the
			// placeholder.
			if (!TextUtils.isEmpty(picUrl)){
				ImageLoader.load(getActivity(),picUrl,video_image);
			}
			now_time.setText("00:00");
			total_time.setText(AudioUtils.formatDuration(teachingBagListResEntity.getDuration() * 1000));
			
			changping.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Full screen can be toggled only on the active row; the current orientation
					// decides the direction (landscape exits, portrait enters).
					if (currPosition==position) {
						Configuration mConfiguration = getResources().getConfiguration(); 
						int ori = mConfiguration.orientation;
						if (ori == Configuration.ORIENTATION_LANDSCAPE) {
							changeScreen(position,false);
						}else if (ori == Configuration.ORIENTATION_PORTRAIT) {
							changeScreen(position,true);
						}
					}
				}
			});
			screen_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The back arrow always returns to portrait, whatever the current state.
					changeScreen(position,false);
				}
			});
			vedio_play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (currPosition!=position) {
						firstStart(position,false);
					}else if (mvideo_view.isPlaying()){
						pausePlayer(position);
					}else{
						continuPlay(position);
					}
				}
			});
			
			video_nowifi_play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (currPosition!=position) {
						firstStart(position,true);
					}else{
						continuPlay(position);
					}
				}
			});
			
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// Seeks only when some row is active and this view is playing; each seek bar
					// addresses only its own row's view.
					if (currPosition>=0) {
						if (mvideo_view.isPlaying()) {
							mvideo_view.seekTo(seekBar.getProgress());
						}
					}
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					
				}
			});
			mvideo_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
					// A video error resets the active row in the same way as an audio error.
					clearVoice();
					return false;
				}
			});
			mvideo_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer player) {
					// 设置视频总时长  
					if (currPosition>=0) {
						((BaseTeacherActivity)getActivity()).dismissLoadingDialog();
						// The seek bar maximum is set to the real duration in milliseconds, so
						// progress values can be passed straight to seekTo.
						int duration = mvideo_view.getDuration();
						total_time.setText(AudioUtils.formatDuration(duration));  
						seekBar.setMax(duration);
						vedio_play.setImageResource(R.drawable.resources_word_av_video_button2);
						// Once the video is ready, the control overlay and the cover image are
						// hidden.
						vedio_up_rl.setVisibility(View.GONE);
						video_image.setVisibility(View.GONE);
						// A new timer is created on every prepare and replaces the field.
						timer=new Timer();
						timer.schedule(new TimerTask() {
							
							@Override
							public void run() {
								// TimerTask runs on a background thread, so the label and seek bar
								// updates are posted to the UI thread, and only while mContext
								// exists.
								if (mContext != null) {
									//更新当前时间
									mContext.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											int currentPosition = mvideo_view.getCurrentPosition();
											now_time.setText(AudioUtils.formatDuration(currentPosition));
											seekBar.setProgress(currentPosition);
										}
									});
								}
							}
						}, 0, 1000);
					}
				}
			});
			video_view_click.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps on the video surface toggle the control overlay for the active row
					// only. In landscape, hiding the overlay also makes the window full screen,
					// and showing it brings the status bar back.
					if (currPosition==position) {
						if (vedio_up_rl.getVisibility()==View.VISIBLE) {
							vedio_up_rl.setVisibility(View.GONE);
							if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
								Screenfull(true);
							}
						}else{
							vedio_up_rl.setVisibility(View.VISIBLE);
							if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
								Screenfull(false);
							}
						}
					}
				}
			});
			
			mvideo_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// A video that ends in landscape first returns to portrait, then resets the
					// row.
					if (getResources().getConfiguration().orientation==Configuration. ORIENTATION_LANDSCAPE) {
						changeScreen(position,false);
					}
					clearVoice();
				}
			});
		}else {
			// Rows of any other type show no player.
			adio_rl.setVisibility(View.GONE);
			vedio_rl.setVisibility(View.GONE);
		}
		
		
	}
	
	/**
	 * Returns the active row to idle: icon, time label and progress go back to start, playback
	 * stops, and currPosition becomes -1. It is called on completion, error and onPause, and
	 * before a different row starts.
	 */
	public void clearVoice() {
		if (currPosition>=0) {
			int currentPosition=currPosition;
			TeachingBagListResEntity teachingBagListResEntity=mResources.get(currentPosition);
			View childAt = video_ll.getChildAt(currentPosition);
			if ("3".equals(teachingBagListResEntity.getResourceType())) {
				final ImageView adio_play= (ImageView) childAt.findViewById(R.id.adio_play);
				final TextView adio_nowtime=(TextView) childAt.findViewById(R.id.adio_nowtime);
				final SeekBar adio_seekBar= (SeekBar) childAt.findViewById(R.id.adio_seekBar);
				adio_play.setImageResource(R.drawable.resources_word_audio_button);
				adio_nowtime.setText("00:00");
				if (mediaplayer!=null) {
					if (mediaplayer.isPlaying()) {
						// Progress is reported before stop, while the player still has its
						// duration and position.
						sensorPlay();
						mediaplayer.stop();//stop播放后变为Stop状态，此时必须调用prepare()或prepareAsync()才能进入prepred状态
					}
				}
				adio_seekBar.setProgress(0);
				currPosition=-1;
			}else {
				// Every non-"3" type takes the video branch here.
				final RelativeLayout vedio_up_rl= (RelativeLayout) childAt.findViewById(R.id.vedio_up_rl);
				final ImageView vedio_play=(ImageView) childAt.findViewById(R.id.vedio_play);
				final HeaderVideoView mvideo_view= (HeaderVideoView) childAt.findViewById(R.id.mvideo_view);
				final ImageView video_image= (ImageView) childAt.findViewById(R.id.video_image);
				final TextView now_time=(TextView) childAt.findViewById(R.id.now_time);
				final SeekBar seekBar= (SeekBar) childAt.findViewById(R.id.seekBar);
				vedio_up_rl.setVisibility(View.VISIBLE);
				vedio_play.setImageResource(R.drawable.resources_word_av_video_button);
				if (mvideo_view!=null ) {
					if (mvideo_view.isPlaying()) {
						// The analytics event is sent only if the video was playing; stopVideo
						// runs in every case.
						sensorPlayVideo(mvideo_view);
					}
					mvideo_view.stopVideo();
				}
				now_time.setText("00:00");
				seekBar.setProgress(0);
				video_image.setVisibility(View.VISIBLE);
				currPosition=-1;
			}
		}
		// Runs even when currPosition is already -1, so a repeated call still cancels a leftover
		// timer.
		if (timer!=null) {
			timer.cancel();
			timer=null;
		}
		
	}
	/**
	 * Shows the loading dialog, brings the shared player back to idle, then sets its source and
	 * prepares it synchronously on a new thread. The result is used only if the row is still
	 * active afterwards.
	 */
	public void startMediaplayer(final TeachingBagListResEntity teachingBagListResEntity, View childAt, final int position) {
		final SeekBar adio_seekBar= (SeekBar) childAt.findViewById(R.id.adio_seekBar);
		((BaseTeacherActivity)getActivity()).showLoadingDialog();
		// reset puts an existing player back into the idle state, which setDataSource requires.
		if (mediaplayer==null) {
			mediaplayer=new MediaPlayer();
		}else {
			mediaplayer.reset();
		}
		// prepare blocks on the network, so it runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String,String> params=new HashMap<>();
				params.put("resourceId",teachingBagListResEntity.getId());
				// The URL and the headers are both built from the same params map, so they carry
				// the same resourceId.
				String sign= TeacherUtils.buildSignedUrl(rescouseApi,params);
				try {
					mediaplayer.setDataSource(getActivity(), Uri.parse(sign), TeacherUtils.buildSignedHeaders(params));
					//开始准备并播放  
					mediaplayer.prepare();
					// clearVoice while preparing (paused, another item tapped) leaves it unplayed
					if (currPosition==position) {
						mediaplayer.start();
					}
					senseorClick();
				} catch (IOException e) {
					// Only IOException is handled here; the failure is logged and then cleaned up
					// on the UI thread.
					e.printStackTrace();
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							((BaseTeacherActivity)mContext).dismissLoadingDialog();
							// reset as onError does, unless clearVoice ran meanwhile (paused, another item tapped)
							if (currPosition==position) {
								clearVoice();
							}
						}
					});
				}
			}
		}).start();
		// Replaces the seek listener from initVideo; this one also seeks while the row is paused,
		// as long as it is still the active row.
		adio_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (currPosition==position && mediaplayer!=null) {
					mediaplayer.seekTo(seekBar.getProgress());
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
			}
		});
		
	}

	/**
	 * Starts progress tracking for the active audio row and is used both after prepare and on
	 * resume. The maximum is the duration in milliseconds; progress resets to 0 and the first
	 * tick, with no delay, moves it to the real position.
	 */
	private void goOnMediaplayer(final TextView adio_nowtime, final SeekBar adio_seekBar) {
		// 设置音频总时长  
		adio_seekBar.setMax(mediaplayer.getDuration());
		adio_seekBar.setProgress(0);
		timer=new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				if (mContext != null) {
					//更新当前时间
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int currentPosition = mediaplayer.getCurrentPosition();
							adio_nowtime.setText(""+ AudioUtils.formatDuration(currentPosition));
							adio_seekBar.setProgress(currentPosition);
						}
					});
				}
			}
		}, 0, 1000);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen stops whatever is playing, so returning shows every row idle.
		clearVoice();
	}

	
	/**
	 * The parameter hides the field, so this.currPosition is the previously active row. That row
	 * is cleared first, then the network type decides: Wi-Fi starts at once, cellular starts only
	 * if mobilNetType is true and otherwise shows the size prompt, and no network shows a toast.
	 * The field is updated only when playback actually starts.
	 */
	public void firstStart(final int currPosition,boolean mobilNetType) {
		if (currPosition>=0) {
			TeachingBagListResEntity teachingBagListResEntity=mResources.get(currPosition);
			View childAt = video_ll.getChildAt(currPosition);
			final HeaderVideoView mvideo_view= (HeaderVideoView) childAt.findViewById(R.id.mvideo_view);
			final TextView now_time=(TextView) childAt.findViewById(R.id.now_time);
			final SeekBar seekBar= (SeekBar) childAt.findViewById(R.id.seekBar);
			LinearLayout no_wifi_ll= (LinearLayout) childAt.findViewById(R.id.no_wifi_rl);
			LinearLayout video_nowifi_ll = (LinearLayout) childAt.findViewById(R.id.video_nowifi_ll);
			if ("3".equals(teachingBagListResEntity.getResourceType())) {
				if (this.currPosition>=0) {
					clearVoice();
				}
				switch (NetworkUtils.getNetType(mContext)) {
				case WIFI:
					startMediaplayer(teachingBagListResEntity,childAt,currPosition);
					this.currPosition=currPosition;
					break;
				case CMNET:
				case CMWAP:
					if (mobilNetType) {
						// After confirmation, the data prompt is hidden before streaming starts.
						no_wifi_ll.setVisibility(View.GONE);
						startMediaplayer(teachingBagListResEntity,childAt,currPosition);
						this.currPosition=currPosition;
					}else {
						showMobilNet(currPosition);
					}
					break;
				default:
					showToast("");
					break;
				}
			}else {
				if (this.currPosition>=0) {
					clearVoice();
				}
				switch (NetworkUtils.getNetType(mContext)) {
				case WIFI: {
					((BaseTeacherActivity)getActivity()).showLoadingDialog();
					Map<String,String> params=new HashMap<>();
					params.put("resourceId",teachingBagListResEntity.getId());
					String sign= TeacherUtils.buildSignedUrl(this.rescouseApi,params);
					// The view streams from the signed URL. Its prepared listener later hides the
					// overlay and starts the timer.
					mvideo_view.setVideoSource(Uri.parse(sign),TeacherUtils.buildSignedHeaders(params));
					mvideo_view.start();
					seekBar.setProgress(0);
					now_time.setText("00:00");
					this.currPosition=currPosition;
					senseorClick();
					break;
				}
				case CMNET:
				case CMWAP:
					if (mobilNetType) {
						// Same start sequence as on Wi-Fi, after hiding the video data prompt.
						video_nowifi_ll.setVisibility(View.GONE);
						((BaseTeacherActivity)getActivity()).showLoadingDialog();
						Map<String,String> params=new HashMap<>();
						params.put("resourceId",teachingBagListResEntity.getId());
						String sign= TeacherUtils.buildSignedUrl(this.rescouseApi,params);
						mvideo_view.setVideoSource(Uri.parse(sign),TeacherUtils.buildSignedHeaders(params));
						mvideo_view.start();
						seekBar.setProgress(0);
						now_time.setText("00:00");
						this.currPosition=currPosition;
						senseorClick();
					}else {
						showMobilNet(currPosition);
					}
					break;
				default:
					showToast("");
					break;
				}
			}
		}
	}
	
	/**
	 * Pauses only if the row is actually playing, and cancels the timer. currPosition is kept in
	 * every case, so the next tap on the row resumes it.
	 */
	public void pausePlayer(final int currPosition) {
		if (currPosition>=0) {
			TeachingBagListResEntity teachingBagListResEntity=mResources.get(currPosition);
			View childAt = video_ll.getChildAt(currPosition);
			final HeaderVideoView mvideo_view= (HeaderVideoView) childAt.findViewById(R.id.mvideo_view);
			final ImageView vedio_play=(ImageView) childAt.findViewById(R.id.vedio_play);
			final RelativeLayout vedio_up_rl= (RelativeLayout) childAt.findViewById(R.id.vedio_up_rl);
			if ("3".equals(teachingBagListResEntity.getResourceType())) {
				final ImageView adio_play=(ImageView) childAt.findViewById(R.id.adio_play);
				if (mediaplayer!=null && mediaplayer.isPlaying()) {
					sensorPlay();
					mediaplayer.pause();
					adio_play.setImageResource(R.drawable.resources_word_audio_button);
					if (timer!=null) {
						timer.cancel();
						timer=null;
					}
				}
				this.currPosition=currPosition;
			}else {
				// The video control overlay is shown even when nothing was playing.
				vedio_up_rl.setVisibility(View.VISIBLE);
				if (mvideo_view.isPlaying()) {
					sensorPlayVideo(mvideo_view);
					mvideo_view.pause();
					vedio_play.setImageResource(R.drawable.resources_word_av_video_button);
					if (timer!=null) {
						timer.cancel();
						timer=null;
					}
				}
				this.currPosition=currPosition;
			}
		}
		
	}
	/**
	 * 暂停该播放继续播放
	 * @param currPosition
	 */
	public void continuPlay(final int currPosition) {
		// Resumes the given row and hides its data prompt, which is why the cellular confirm
		// button can use it on the active row. Audio reuses goOnMediaplayer; video starts its own
		// one-second timer. It ends with a play-click analytics event.
		if (currPosition>=0) {
			TeachingBagListResEntity teachingBagListResEntity=mResources.get(currPosition);
			View childAt = video_ll.getChildAt(currPosition);
			RelativeLayout vedio_up_rl = (RelativeLayout) childAt.findViewById(R.id.vedio_up_rl);
			LinearLayout video_nowifi_ll = (LinearLayout) childAt.findViewById(R.id.video_nowifi_ll);
			final ImageView adio_play=(ImageView) childAt.findViewById(R.id.adio_play);
			final HeaderVideoView mvideo_view= (HeaderVideoView) childAt.findViewById(R.id.mvideo_view);
			final ImageView vedio_play=(ImageView) childAt.findViewById(R.id.vedio_play);
			final TextView now_time=(TextView) childAt.findViewById(R.id.now_time);
			final TextView adio_nowtime=(TextView) childAt.findViewById(R.id.adio_nowtime);
			final SeekBar seekBar= (SeekBar) childAt.findViewById(R.id.seekBar);
			final SeekBar adio_seekBar= (SeekBar) childAt.findViewById(R.id.adio_seekBar);
			LinearLayout no_wifi_rl = (LinearLayout) childAt.findViewById(R.id.no_wifi_rl);
			if ("3".equals(teachingBagListResEntity.getResourceType())) {
				no_wifi_rl.setVisibility(View.GONE);
				mediaplayer.start();
				adio_play.setImageResource(R.drawable.resources_word_audio_button2);
				goOnMediaplayer(adio_nowtime,adio_seekBar);
				this.currPosition=currPosition;
			}else {
				video_nowifi_ll.setVisibility(View.GONE);
				vedio_play.setImageResource(R.drawable.resources_word_av_video_button2);
				vedio_up_rl.setVisibility(View.GONE);
				mvideo_view.start();
				timer=new Timer();
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						if (mContext != null) {
							//更新当前时间
							mContext.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									int currentPosition = mvideo_view.getCurrentPosition();
									now_time.setText(AudioUtils.formatDuration(currentPosition));
									seekBar.setProgress(currentPosition);
								}
							});
						}
					}
				}, 0, 1000);
				this.currPosition=currPosition;
			}
			senseorClick();
		}
	}
	/**
	 * 显示 流量
	 * @param currPosition
	 */
	public void showMobilNet(final int currPosition) {
		// Shows the row's data-usage panel with the formatted file size on its confirm button; it
		// does nothing when the index is -1.
		if (currPosition>=0) {
			TeachingBagListResEntity teachingBagListResEntity=mResources.get(currPosition);
			View childAt = video_ll.getChildAt(currPosition);
			LinearLayout no_wifi_rl = (LinearLayout) childAt.findViewById(R.id.no_wifi_rl);
			TextView no_wifi_play = (TextView) childAt.findViewById(R.id.no_wifi_play);
			LinearLayout video_nowifi_ll = (LinearLayout) childAt.findViewById(R.id.video_nowifi_ll);
			TextView video_nowifi_play = (TextView) childAt.findViewById(R.id.video_nowifi_play);
			if ("3".equals(teachingBagListResEntity.getResourceType())) {
				no_wifi_rl.setVisibility(View.VISIBLE);
				// The file size is cast to int before formatting.
				no_wifi_play.setText(TeacherUtils.formatSize((int)teachingBagListResEntity.getFileSize())+"");
			}else {
				video_nowifi_ll.setVisibility(View.VISIBLE);
				video_nowifi_play.setText(TeacherUtils.formatSize((int)teachingBagListResEntity.getFileSize())+"");
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is stopped only if it is playing, then released and set to null, so
		// startMediaplayer would create a new one.
		if (mediaplayer!=null) {
			if (mediaplayer.isPlaying()) {
				sensorPlay();
				mediaplayer.stop();
			}
			mediaplayer.release();
			mediaplayer=null;
		}
		// Unregisters the same observer instance that was registered in initViewsAndEvents.
		NetStateReceiver.removeObserver(netChangeObserver);
		NetStateReceiver.unregisterNetworkStateReceiver(App.getInstance());
	}

	public int getCurrPosition(){
		// Returns -1 when no row is active.
		return currPosition;
	}

	/**
	 * 是否全屏 显示状态栏
	 * @param enable
	 */
	private void Screenfull(boolean enable) {
		// Sets or clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together on the host activity's
		// window.
		if (enable) {//全屏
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
	/**
	 * 全屏 或者  放下
	 * @param position 当前item
	 * @param isTrue  true 全屏   false 放下
	 */
	public void changeScreen(int position, boolean isTrue) {
		// Entering landscape hides every other row's content and stretches this row's video area
		// to the screen width and height. Leaving restores the other rows, a fixed 210dp height
		// and the normal window flags, and requests portrait.
		if (position>=0) {
			View childAt = video_ll.getChildAt(position);
			ImageView changping = (ImageView) childAt.findViewById(R.id.changeping);
			ImageView screen_back = (ImageView) childAt.findViewById(R.id.screen_back);
			RelativeLayout vedio_rl = (RelativeLayout) childAt.findViewById(R.id.vedio_rl);
			if (isTrue) {
				changping.setImageResource(R.drawable.narrow_icon);
				screen_back.setVisibility(View.VISIBLE);
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				for (int i = 0; i < video_ll.getChildCount(); i++) {
					if (i!=position) {
						LinearLayout video_item_ll = (LinearLayout) video_ll.getChildAt(i).findViewById(R.id.video_item_ll);
						video_item_ll.setVisibility(View.GONE);
					}else{
						vedio_rl.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext),ScreenUtils.getScreenHeight(mContext)));
					}
				}
			}else {
				Screenfull(false);
				screen_back.setVisibility(View.GONE);
				changping.setImageResource(R.drawable.fullscreen_icon);
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				for (int i = 0; i < video_ll.getChildCount(); i++) {
					if (i!=position) {
						LinearLayout video_item_ll = (LinearLayout) video_ll.getChildAt(i).findViewById(R.id.video_item_ll);
						video_item_ll.setVisibility(View.VISIBLE);
					}else{
						vedio_rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtils.dpToPx( mContext,210.0F)));
					}
				}
			}
		}
	}

	private void senseorClick() {
		// Analytics failures are caught and logged so they never break playback.
		try {
			AnalyticsTracker.trackPlayClick("", "", ""+name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void sensorPlay() {
		try {
			// Milliseconds are turned into whole seconds by integer division; for example, 95400
			// becomes 95.
			AnalyticsTracker.trackPlay("", "", ""+mediaplayer.getDuration()/1000, ""+mediaplayer.getCurrentPosition()/1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void sensorPlayVideo(HeaderVideoView view) {
		try {
			// The same conversion, applied to the given video view.
			AnalyticsTracker.trackPlay("", "", ""+view.getDuration()/1000, ""+view.getCurrentPosition()/1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
