/*
 * Decides from intent extras whether a course opens as live, recorded or replay, then asks the
 * subject-study repository for room access as the current user. init picks the type and calls
 * accessCourse, whose subscription handle is kept in a field so onDestroy can dispose it. A
 * successful reply is forwarded with its access token to the matching player screen. An
 * unsuccessful reply or an error may show a message or send a local "TokenAction" broadcast, and
 * the screen then finishes.
 */
package rennelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.WindowManager;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.LivingRoomInfoResults;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import butterknife.ButterKnife;

import com.common.code.utils.DateUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.DialogUtils;
import com.elrira.library.network.NetworkException;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class LoginJumpActivity extends BaseActivity {
    public static final String TOKEN_PARAM = "token";
    public static final String ID_PARAM = "id";
    private String id;//课程id
    private String themeCourseEntrance;

    /**
     * Holds the parsed "isZb" extra; a missing or empty extra becomes 1.
     */
    private int is_zb=0;//2为录播
    /**
     * Set in onSubscribe and disposed in onDestroy, so the pending request is dropped if the
     * screen is destroyed first.
     */
    private Disposable roomInfoDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_jump);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        id = intent.getStringExtra("courseId");
        String zb= intent.getStringExtra("isZb");//是否直播
        String courseEndTime=intent.getStringExtra("courseEndTime");//课结束时间
        if(TextUtils.isEmpty(zb)){
            zb="1";
        }
        is_zb= Integer.valueOf(zb);
        // Picks the type. An "isZb" of "2" gives type 2 with isLive false. Otherwise, an end time
        // at or before now gives type 3 (replay), and a future or missing end time gives type 1
        // (live).
        if(is_zb==2){//录播
            accessCourse(id, false,2);
        }else if(!TextUtils.isEmpty(courseEndTime)){//判断是否直播、回放，课没结束是直播，结束了是回放
            // The end time must match the "yyyy-MM-dd HH:mm:ss" pattern to be compared with the
            // current clock in milliseconds.
            long endMillis= DateUtils.parseToMillis(courseEndTime,"yyyy-MM-dd HH:mm:ss");
            if(System.currentTimeMillis()>=endMillis){//课已经结束
                accessCourse(id, false,3);//回放
            }else{
                accessCourse(id, true,1);//直播
            }
        }else{
            accessCourse(id, true,1);//直播
        }
        // handleResult copies this value into the returned data before forwarding it.
        themeCourseEntrance=getIntent().getStringExtra("themeCourseEntrance");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (roomInfoDisposable != null) {
            roomInfoDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * 直播课
     * @param courseId 课程id
     * @param isLive 是否直播
     * @param type 1直播 2录播 3回放
     */
    private void accessCourse(final String courseId, final boolean isLive, final int type) {
        // The user id is turned into a string by concatenating it with an empty string, and isLive
        // is passed through to the repository.
        SubjectStudyRepository.getInstance().accessCourse(courseId, App.getInstance().getUserInfo().getId()+"", App.getInstance().getUserInfo().getName(),isLive)
                .compose(RxSchedulers.<LivingRoomInfoResults> flowableIoMain()).subscribe(new Observer<LivingRoomInfoResults>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                roomInfoDisposable = disposable;

            }

            @Override
            public void onNext(LivingRoomInfoResults livingRoomInfoResults) {
                handleResult(livingRoomInfoResults);
            }

            // A reply counts as success only when it is non-null and its code equals 1. The type
            // then picks the target screen, and the same course id is sent under both "id" and
            // "course_id".
            private void handleResult( LivingRoomInfoResults result) {
                // Any exception raised while building or starting the next screen is passed to
                // onError, which reports it and finishes this screen.
                try {
                    if (result != null&&result.code==1) {
                        Intent intent = null;
                        if (type==1){//直播
                            intent = new Intent(LoginJumpActivity.this, LiveNativeActivity.class);
                        }else if (type==2) {//录播
                            intent = new Intent(LoginJumpActivity.this, PlaybackNativeActivity.class);
                        }else if (type==3) {//回放
                            intent = new Intent(LoginJumpActivity.this, ReviewNativeActivity.class);
                        }
                        result.getData().setThemeCourseEntrance(themeCourseEntrance);
                        intent.putExtra(TOKEN_PARAM, result.getData().getAccessToken());
                        intent.putExtra("id", id);
                        intent.putExtra("course_id", id);
                        intent.putExtra("access_result", result.getData());
                        startActivity(intent);
                        finish();
                    }else {
                        // For a failed reply, the server message is shown only when it is
                        // non-empty. The screen finishes either way.
                        if(result != null && !TextUtils.isEmpty(result.msg)){
                            DialogUtils.show(App.getInstance(),result.msg);
                        }
                        finish();
                    }
                } catch (Exception e) {
                    onError(e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable t) {
                // A NetworkException triggers the local "TokenAction" broadcast instead of a
                // dialog. Timeout, connection and unknown-host errors map to string resources, and
                // any other error shows its own message if it has one.
                if (t instanceof NetworkException) {
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(new Intent("TokenAction"));
                } else if (t instanceof SocketTimeoutException) {
                    DialogUtils.show(App.getInstance(), App.getInstance().getResources().getString(R.string.errorMsg_SocketTimeoutException));
                } else if (t instanceof ConnectException) {
                    DialogUtils.show(App.getInstance(), App.getInstance().getResources().getString(R.string.errorMsg_ConnectException));
                } else if (t instanceof UnknownHostException) {
                    DialogUtils.show(App.getInstance(), App.getInstance().getResources().getString(R.string.errorMsg_UnknownHostException));
                } else if(!TextUtils.isEmpty(t.getMessage())) {
                    DialogUtils.show(App.getInstance(), t.getMessage());
                }
                // Every error path closes this screen, so the user never stays on the jump screen.
                finish();
            }

            // Nothing to do here, because navigation already happens in onNext.
            @Override
            public void onComplete() {

            }
        });
    }
}
