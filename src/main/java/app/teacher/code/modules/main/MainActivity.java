/*
 * The main screen of the teacher app, with a bottom tab bar that swaps fragments inside one
 * container and routes incoming intents to a tab, an ad or a deep link. setTabSelection records
 * the index, highlights that tab through initTabState, then creates or re-shows its fragment in
 * initFragment. Popups requested by the presenter go through a queue: each one receives
 * nextDialogMsg as its dismiss message, and that message's handler shows the next queued dialog.
 * initViewsAndEvents must therefore run before any queued dialog is built. The user-info flag
 * getIsCoSchool() equal to "1" decides which of two prepare-lessons tabs is visible.
 */
package app.teacher.code.modules.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.AppConfig;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.AuthPopEntityResults;
import app.teacher.code.datasource.entity.TeacherApplyDialogData;
import app.teacher.code.datasource.entity.UserInfo;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.evaluate.ReadEvaluateActivity;
import app.teacher.code.modules.jiaxiao.FoundFragment;
import app.teacher.code.modules.lessonresource.ChooseExcellentResourcesFragment;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.mine.MyFragment;
import app.teacher.code.modules.mine.VersionInformationActivity;
import app.teacher.code.modules.myclass.ClassTeacherApplyListActivity;
import app.teacher.code.modules.subjectstudy.JudgeFragment;
import app.teacher.code.modules.subjectstudy.beike.BekieUniteFragmentV2;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.wallet.TeacherAuthDialog;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.AssessmentDialog;
import app.teacher.code.view.dialog.ClassPermissionsDialog;
import app.teacher.code.view.dialog.CommonTipsDialog;
import app.teacher.code.view.dialog.FudaiDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.code.utils.analytics.AnalyticsManager;
import com.common.code.utils.event.EventLogger;
import com.mirobex.AdsView.AdsUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.elrira.library.base.ActivityStack;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

@SensorsDataIgnoreTrackAppViewScreen
public class MainActivity extends BaseTeacherActivity<MainContract.MainPresenterBase> implements MainContract.MainView {
    /**
     * Tab indices shared by setTabSelection, initTabState and initFragment; CURRENTINDEX holds
     * whichever one was selected last, and BEIKERESOURCE is the themed prepare-lessons tab shown
     * for co-school accounts.
     */
    public static final int HOMEINDEX = 0;
    public static final int PREPAREINDEX = 1;
    public static final int CLASSINDEX = 2;
    public static final int THEMEINDEX = 3;
    public static final int MYINDEX = 4;
    public static final int FOUNDINDEX = 5;
    public static final int BEIKERESOURCE = 6;

    @BindView(R.id.guid_zhuti_view)
    View guid_zhuti_view;//主题引导图
    @BindView(R.id.guid_beike_view)
    View guid_beike_view;//备课引导图
    @BindView(R.id.guide_rl)
    View guide_rl;
    @BindView(R.id.view_status)
    View view_status;


    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMunu;

    @BindView(R.id.tab1)
    View tab1;

    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_iv)
    ImageView tab1Iv;
    @BindView(R.id.prepare_lessons_tv)
    View prepare_lessons_tv;
    @BindView(R.id.prepare_lessons_iv)
    View prepare_lessons_iv;

    @BindView(R.id.tab2)
    View tab2;

    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_iv)
    ImageView tab2Iv;

    @BindView(R.id.tab3)
    View tab3;

    @BindView(R.id.tab3_tv)
    TextView tab3Tv;
    @BindView(R.id.tab3_iv)
    ImageView tab3Iv;

    @BindView(R.id.theme_tv)
    TextView tvTheme;
    @BindView(R.id.theme_iv)
    ImageView ivTheme;
    @BindView(R.id.theme_ll)
    View theme_ll;

    @BindView(R.id.iv_found)
    ImageView iv_found;
    @BindView(R.id.tv_found)
    TextView tv_found;
    @BindView(R.id.rl_found)
    View rl_found;

    @BindView(R.id.prepare_lessons_rl)
    View prepare_lessons_rl;//备课

    @BindView(R.id.theme_lessons_rl)
    View theme_lessons_rl;//备课 主题


    @BindView(R.id.theme_lessons_tv)
    View theme_lessons_tv;
    @BindView(R.id.theme_lessons_iv)
    View theme_lessons_iv;

    @BindView(R.id.foundRedPont)
    View foundRedPont;

    @BindView(R.id.chooseThemeRedPointIv)
    View chooseThemeRedPointIv;

    @BindView(R.id.chooseExcellentRedPointIv)
    View chooseExcellentRedPointIv;

    @BindView(R.id.mineRedPont)
    View mineRedPont;

    @BindView(R.id.themeRedPont)
    View themeRedPont;

    @BindView(R.id.root)
    View root;

    /**
     * Read from the launch extras in initViewsAndEvents and reported to the presenter through
     * isFromRegister.
     */
    private boolean fromRegister;


    /**
     * fragment
     */
    HomeNewFragment homeFragment; //主页
    /**
     * Fragments are created on the first selection of their tab and kept afterwards, so switching
     * tabs hides and shows existing instances instead of rebuilding them; hideFragments hides
     * every one that is non-null.
     */
    BaseTeacherFragment classFragment;
    MyFragment myFragment;
    BaseTeacherFragment excellentFragment;//优质资源
    BaseTeacherFragment themeFragment;
    FoundFragment foundFragment;
    BekieUniteFragmentV2 beikeFragment;
    /**
     * Assigned only in onNewIntent for a "prepareLession" request from a co-school account, and
     * never cleared afterwards, so every later selection of BEIKERESOURCE passes the same bundle
     * again and triggers an extra refresh.
     */
    private Bundle beikeSourceBundle;//备课页面传过来的参数

    /**
     * Written only by setTabSelection.
     */
    public int CURRENTINDEX;

    /**
     * Not part of the dialog queue; showClaimDialog replaces it on each call.
     */
    RewardDialog2 claimDialog;
    private FudaiDialog fudaiDialog;

    private AlertDialog exitDialog;

    private AssessmentDialog cePingDialog;
    private ClassPermissionsDialog classPermissionsDialog;
    TeacherAuthDialog teacherAuthDialog;

    /**
     * Taken from the launch extras and handed to the presenter through getTabName; onNewIntent
     * reads its own local copy and leaves this field unchanged.
     */
    private String tabName;//用于tabbar切换之用
    /**
     * 双击退出应用
     */
    private long exitTime = 0;

    @Override
    protected MainContract.MainPresenterBase createPresenter() {
        return new MainPresenter2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, so the visible prepare-lessons tab follows the current user
        // info even if it changed while the screen was in the background.
        checkThemeTab();//打开页面，检测主题页面是否展示
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.main_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a relaunch of the running activity: the tab switch comes first, then either an
        // ad or a deep link is opened.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // This local variable shadows the tabName field, so getTabName keeps returning the
            // value from the original launch.
            String tabName = bundle.getString("tabName");
            if (!TextUtils.isEmpty(tabName)) {
                switch (tabName) {
                    case "homework"://作业
                        setTabSelection(HOMEINDEX);
                        break;
                    // "class" and "found" are matched but do nothing, so the current tab stays
                    // selected.
                    case "class"://班级
                        break;
                    case "mine"://我的
                        setTabSelection(MYINDEX);
                        break;
                    case "prepareLession"://备课
                        // For co-school accounts the whole extras bundle is kept so the themed
                        // prepare-lessons fragment receives it as its arguments in initFragment.
                        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {//大主题
                            beikeSourceBundle = bundle;
                            setTabSelection(BEIKERESOURCE);
                        } else {
                            setTabSelection(PREPAREINDEX);
                        }
                        break;
                    case "yuwenTheme"://语文主题
                        setTabSelection(THEMEINDEX);
                        break;
                    case "found"://发现
                        break;
                }
            }
            String dataString = bundle.getString("dataString");
            // A pending ad takes priority: it is opened and the method returns, so dataString is
            // ignored even when present, although the tab switch above has already happened.
            boolean adOpen = AdsUtils.hasAdUrl(this);
            if (adOpen) {
                AdsUtils.openAdFromIntent(this);
                return;
            } else {
                if (!TextUtils.isEmpty(dataString)) {
                    gotoByPath(dataString, this);
                }
            }
        }
    }

    public static void gotoByPath(String dataString, BaseTeacherActivity activity) {
        try {
            if (!TextUtils.isEmpty(dataString) && dataString.startsWith("yuwenteacher://yimiyuedu.cn")) {
                String[] urlData = dataString.split("yuwenteacher://yimiyuedu.cn");
                // An input equal to the bare prefix splits into an empty array, and a parameter
                // with no "=" has no index 1; the resulting exception is caught below and nothing
                // opens.
                if (urlData[1].startsWith("/http:") || urlData[1].startsWith("/https:")) {//需跳转web页面
                    String url = urlData[1].substring(1, urlData[1].length());
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    activity.gotoActivity(WebViewActivity.class, bundle);
                } else {
                    if (urlData[1].contains("?")) {//有参数
                        // A trailing "?" with no parameters leaves paramsData with a single
                        // element, so paramsData[1] throws and navigation is skipped.
                        String[] paramsData = urlData[1].split("\\?");
                        Postcard postcard = ARouter.getInstance()
                                .build(paramsData[0]);
                        String[] params = paramsData[1].split("&");
                        for (String parm : params) {
                            String key = parm.split("=")[0];
                            String value = parm.split("=", 2)[1];
                            postcard.withString(key, value);
                        }
                        postcard.navigation(activity);
                    } else {//无参数
                        ARouter.getInstance()
                                .build(urlData[1])
                                .navigation(activity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }

    @Override
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.prepare_lessons_rl, R.id.rl_found,R.id.theme_ll,R.id.theme_lessons_rl})
    public void onClick(View v) {
        // Tab visibility is refreshed from the user flag before each click is handled.
        checkThemeTab();
        switch (v.getId()) {
            case R.id.tab1:
                setTabSelection(HOMEINDEX);
                AnalyticsTracker.trackTabClick( getString(R.string.tab_home) );
                break;
            case R.id.prepare_lessons_rl:
                setTabSelection(PREPAREINDEX);
                // initTabState also calls onPrepareLessonsSelected and clears this red point for
                // PREPAREINDEX, so both actions run twice for each click.
                mPresenter.onPrepareLessonsSelected();
                showRecentUpdateResourceView( false );
                AnalyticsTracker.trackTabClick("备课（非主题）");
                break;
            case R.id.rl_found:
                showFoundRedPoint(false);
                setTabSelection(FOUNDINDEX);
                AnalyticsTracker.trackTabClick( getString(R.string.tab_found) );
                break;
            case R.id.theme_ll:
                // Stores that the theme tab has been entered before switching to it.
                SharedPrefs.putBoolean( SubjectStudyPrefKeys.getThemeFirstEnterKey(), false );
                mPresenter.onThemeSelected();
                setTabSelection(THEMEINDEX);
                AnalyticsTracker.trackTabClick( getString(R.string.tab_theme) );
                break;
            case R.id.tab2:
                EventLogger.logEvent("Tab_Class");
                setTabSelection(CLASSINDEX);
                break;
            case R.id.theme_lessons_rl:
                // The tab always switches, but the presenter is notified and the red dot cleared
                // only for co-school accounts.
                setTabSelection(BEIKERESOURCE);
                if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())){//大主题
                    mPresenter.onThemeLessonsSelected();
                    chooseThemeRedPointIv.setVisibility(View.GONE);
                }
                AnalyticsTracker.trackTabClick("备课（主题）");

                break;
            case R.id.tab3:
                EventLogger.logEvent("Tab_My");
                setTabSelection(MYINDEX);
                AnalyticsTracker.trackTabClick( getString(R.string.tab_mine) );
                break;
        }
    }

    /**
     * Lets other screens jump to whichever prepare-lessons tab matches the account type; each
     * branch repeats the click handling of its tab.
     */
    public void selectedBeiKe() {
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {//大主题
            setTabSelection(BEIKERESOURCE);
            mPresenter.onThemeLessonsSelected();
            chooseThemeRedPointIv.setVisibility(View.GONE);
            AnalyticsTracker.trackTabClick("备课（主题）");
        } else {
            setTabSelection(PREPAREINDEX);
            mPresenter.onPrepareLessonsSelected();
            showRecentUpdateResourceView( false );
            AnalyticsTracker.trackTabClick("备课（非主题）");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Uses the same ad-or-deep-link routing as onNewIntent but does not switch tabs; tabName
        // is only stored for the presenter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String datastring = bundle.getString("dataString");
            tabName = bundle.getString("tabName");
            fromRegister = bundle.getBoolean("fromRegister");//判断是否是注册进来的
            boolean adOpen = AdsUtils.hasAdUrl(this);
            if (adOpen) {
                AdsUtils.openAdFromIntent(this);
            } else {
                if (!TextUtils.isEmpty(datastring)) {
                    gotoByPath(datastring, this);
                }
            }
        }
        // One shared message is given to every queued dialog through setDismissMessage. On
        // dismissal Android sends a copy of it, so the handler runs tryShowNextDialog once per
        // dismissed dialog. A Handler built without a Looper binds to the calling thread, which
        // here is the main thread.
        nextDialogMsg = new Message();
        dialogHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tryShowNextDialog();
            }
        };
        nextDialogMsg.setTarget(dialogHandler);
    }

    /**
     * theme_ll and rl_found are hidden in both branches; only the choice between the plain and
     * themed prepare-lessons tabs depends on the flag.
     */
    public void checkThemeTab() {//如果是大主题，就展示主题备课
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            theme_ll.setVisibility(View.GONE);
            rl_found.setVisibility(View.GONE);
            prepare_lessons_rl.setVisibility(View.GONE);
            theme_lessons_rl.setVisibility(View.VISIBLE);
        } else {
            theme_ll.setVisibility(View.GONE);
            rl_found.setVisibility(View.GONE);
            prepare_lessons_rl.setVisibility(View.VISIBLE);
            theme_lessons_rl.setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void setTabSelection(int index) {
        // The index must be recorded before the fragment switch, because the highlight and the
        // fragment are both driven by it.
        CURRENTINDEX = index;
        initTabState(index);
        initFragment(index);
    }

    @Override
    public void showExitDialog() {
        // Skipped while the activity is finishing. The dialog is built once and reused, and it
        // cannot be cancelled, so only its button closes it, which clears login data through exit
        // and opens the login screen.
        if (!mContext.isFinishing()) {
            this.gotoActivity( MainActivity.class );
            if (exitDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder( this );
                builder.setTitle( "下线通知" );
                builder.setMessage( "同一帐号已在其他设备登录" );
                builder.setPositiveButton( "确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        exit( mContext );
                        gotoActivity( CodeLoginActivity.class );
                    }
                } );
                builder.setCancelable( false );
                exitDialog = builder.create();
            }
            exitDialog.show();
        }
    }

    /**
     * The database is closed before it is reset, push delivery is stopped and the alias and tags
     * removed, every activity is finished and the analytics session is ended.
     */
    private static void exit(Context context) {
        //退出登陆信息
        DatabaseHelper.getInstance().close();//关闭数据库
        DatabaseHelper.reset();//清除数据库
        TeacherUtils.clearLoginData();//清除缓存
        JPushInterface.stopPush( context );
        JPushInterface.deleteAlias( context, 0 );
        JPushInterface.cleanTags( context, 0 );
        //关闭所有页面
        ActivityStack.getInstance().finishAll();
        AnalyticsManager.getInstance().logout();
    }


    public void goneTabHomeAndClass() {
        tab1.setVisibility(View.GONE);
        tab2.setVisibility(View.GONE);
    }


    @Override
    public void showUpdateDialogView(Bundle bundle) {
        gotoActivity( VersionInformationActivity.class, bundle );
    }


    @Override
    public void showTeacherApplyDialog(TeacherApplyDialogData data) {
        // A new dialog is built unless the previous one is still waiting in the queue, so while
        // one is queued, a later call's applicant name is not applied.
        if (classPermissionsDialog == null || !dialogQueue.contains( classPermissionsDialog )) {
            ClassPermissionsDialog.ClassPermissionsDialogBuilder builder = new ClassPermissionsDialog.ClassPermissionsDialogBuilder( this );
            builder.withTeacherName( data.getApplyUserName() )
                    .withDoneListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.this.gotoActivity( ClassTeacherApplyListActivity.class );
                            classPermissionsDialog.dismiss();
                        }
                    } );
            classPermissionsDialog = builder.create();
            classPermissionsDialog.setDismissMessage( nextDialogMsg );
        }
        addDialog( classPermissionsDialog );
    }

    @Override
    public void showRecentUpdateResourceView(boolean flag) {
        if (flag) {
            chooseExcellentRedPointIv.setVisibility(View.VISIBLE);
        } else {
            chooseExcellentRedPointIv.setVisibility( View.GONE );
        }
    }

    @Override
    public void showMineReadPoint(boolean flag) {
        if (flag) {
            mineRedPont.setVisibility( View.VISIBLE );
        } else {
            mineRedPont.setVisibility( View.GONE );
        }
    }

    @Override
    public void showTeaAuthDialog(String authStatus) {
        if (teacherAuthDialog == null) {
            // Built only on the first call, so later calls reuse the dialog with the authStatus
            // from that first call.
            teacherAuthDialog = new TeacherAuthDialog(mContext, new ValueCallback() {
                @Override
                public void call(Object value) {
                    // The callback value is cast to Dialog; on success it opens a web page whose
                    // URL is AppConfig.baseUrl with a forwardPath parameter, with the title bar
                    // hidden.
                    onAuthSuccess( (Dialog) value );
                }

                public void onAuthSuccess(Dialog dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putString( "url", AppConfig.baseUrl + "?forwardPath=教师资格认证成功弹框" );
                    bundle.putBoolean( "titleBarShow", false );
                    MainActivity.this.gotoActivity( WebViewActivity.class, bundle );
                    teacherAuthDialog.dismiss();
                }
            }, 1, authStatus);
            teacherAuthDialog.setDismissMessage(nextDialogMsg);
        }

        addDialog(teacherAuthDialog);
    }

    public void showClaimDialog(String jinbi){
        // Any earlier claim dialog is closed and replaced, and the new one is shown at once,
        // outside the queue.
        if (claimDialog != null){
            claimDialog.dismiss();
        }
        claimDialog = new RewardDialog2(mContext, jinbi);
        claimDialog.show();
    }

    @Override
    public void showCepingDialog() {
        // Built once and reused; its button opens the reading evaluation with forwardPath set, and
        // dismissing it advances the queue through nextDialogMsg.
        if (cePingDialog == null) {
            AssessmentDialog.AssessmentDialogBuilder builder = new AssessmentDialog.AssessmentDialogBuilder( this );
            builder.setDoneListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString( "forwardPath", "弹窗" );
                    MainActivity.this.gotoActivity( ReadEvaluateActivity.class, bundle );
                    cePingDialog.dismiss();

                }
            } );
            cePingDialog = builder.build();
            cePingDialog.setDismissMessage( nextDialogMsg );
        }
        addDialog( cePingDialog );
    }

    /**
     * The head of the queue is the dialog on screen, and the rest wait their turn.
     */
    Queue<Dialog> dialogQueue = new ArrayDeque<Dialog>();
    private Message nextDialogMsg;
    Handler dialogHandler;

    /**
     * Example: with an empty queue, adding A makes it the head and shows it. Adding B while A is
     * showing only enqueues B. When A is dismissed, tryShowNextDialog removes A and shows B.
     * Re-adding a dialog already in the queue does nothing.
     */
    private void addDialog(Dialog dialog) {
        if (!dialogQueue.contains( dialog )) {
            dialogQueue.offer( dialog );
            Dialog peekDialog = dialogQueue.peek();
            if (peekDialog != null && !peekDialog.isShowing()) {
                peekDialog.show();
            }
        }
    }

    private void tryShowNextDialog() {
        // Removes the head, assumed to be the dialog that was just dismissed; calling dismiss on
        // it again has no effect if it is already closed.
        Dialog currentDialog = dialogQueue.poll();
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        Dialog nextDialog = dialogQueue.peek();
        if (nextDialog != null) {
            nextDialog.show();
        }
    }

    public void showFudaiDialog() {
        // Same build-once pattern as the other queued dialogs; its button opens a web page whose
        // URL comes from TeacherUtils.resourceUrl.
        if (fudaiDialog == null) {
            FudaiDialog.Builder builder = new FudaiDialog.Builder( this );
            builder.setDoneButtonListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    String url = TeacherUtils.resourceUrl( "nwebapp/activity/schoolOpen" );
                    bundle.putString( "url", url );
                    MainActivity.this.gotoActivity( WebViewActivity.class, bundle );
                    fudaiDialog.dismiss();
                }
            } );

            fudaiDialog = builder.create();
            fudaiDialog.setDismissMessage( nextDialogMsg );
        }
        addDialog( fudaiDialog );
    }

    /**
     * 判断是否是注册跳转过来的
     */
    @Override
    public boolean isFromRegister() {
        return fromRegister;
    }

    @Override
    public void initGuidView() {
        // Shows a guide overlay. Co-school users tap through two steps, prepare-lessons then
        // theme, while other users close it with one tap. The status-bar spacer is sized to the
        // real status bar height, and userInfo is captured at call time.
        guide_rl.setVisibility(View.VISIBLE);
        guid_beike_view.setVisibility(View.VISIBLE);
        guid_zhuti_view.setVisibility(View.GONE);
        view_status.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        UserInfo userInfo = App.getInstance().getUserInfo();
        guid_beike_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals( userInfo.getIsCoSchool() )){
                    guid_zhuti_view.setVisibility(View.VISIBLE);
                    guid_beike_view.setVisibility(View.GONE);
                }else {
                    guide_rl.setVisibility(View.GONE);
                }
            }
        });
        guid_zhuti_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide_rl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public void showGoUpActivity(ArrayList<AuthPopEntityResults.Class> classList) {
        // The class list is passed as a Serializable under "beans", and
        // overridePendingTransition(0, 0) removes the opening animation.
        Intent intent = new Intent(mContext, GoUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("beans", classList);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void showThemeRedPoint(boolean isShow) {
        if (isShow) {
            themeRedPont.setVisibility(View.VISIBLE);
        } else {
            themeRedPont.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFoundRedPoint(boolean isShow) {
        if (isShow) {
            foundRedPont.setVisibility(View.VISIBLE);
        } else {
            foundRedPont.setVisibility(View.GONE);
        }
    }

    @Override
    public Bundle getBundle() {
        // Returns the extras of the launch intent; onNewIntent does not call setIntent, so extras
        // from later intents are not seen here.
        return getIntent().getExtras();
    }

    @Override
    public void showExamineDialog() {
        try {
            // Builds the review notice and highlights the phrase given as the last argument in the
            // colour parsed from the hex string; any failure in building or showing the dialog is
            // caught and printed.
            SpannableString spannableString = SpanUtils.highlightRegex( Color.parseColor( "#FF9065" ), "1.老师您好，您成功创建了学校，我们将在工作日的24小时内为您审核。\n\n 2.审核通过前，您暂时不能使用任务、班级管理功能，给您带来的不便敬请谅解。", "任务、班级管理" );
            CommonTipsDialog.CommonTipsDialogBuilder builder = new CommonTipsDialog.CommonTipsDialogBuilder( mContext );
            builder.withTitle( "审核提醒" )
                    .withButtonText( "好的" )
                    .withSpannableContent( spannableString )
                    .withIconRes( R.drawable.login_audit_popoup_img )
                    .withClickListener( new CommonTipsDialog.CommonTipsClickListener() {
                        @Override
                        public void onButtonClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                    } )
                    .create()
                    .show();

            // Tracked after the notice is shown.
            AnalyticsTracker.trackEvent("保存信息成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRedDot(int state) {
        // The argument goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or
        // GONE.
        chooseThemeRedPointIv.setVisibility(state);
    }

    /**
     * Same toggle as checkThemeTab but driven by the argument; the next resume or tab click
     * re-applies the choice from the user flag and overrides it.
     */
    public void showThemeTab(boolean ztShow) {
        if (!ztShow) {
            prepare_lessons_rl.setVisibility(View.VISIBLE);
            theme_lessons_rl.setVisibility(View.GONE);
        } else {
            prepare_lessons_rl.setVisibility(View.GONE);
            theme_lessons_rl.setVisibility(View.VISIBLE);

        }
    }

    private void initTabState(int index) {
        // Clearing first leaves exactly one tab with a selected icon and label.
        clearSelection();
        switch (index) {
            case HOMEINDEX:
                tab1Iv.setSelected(true);
                tab1Tv.setSelected(true);
                break;
            case BEIKERESOURCE:
                theme_lessons_iv.setSelected(true);
                theme_lessons_tv.setSelected(true);
                break;
            case PREPAREINDEX:
                // Selecting the plain prepare-lessons tab by any route notifies the presenter and
                // hides its red point.
                mPresenter.onPrepareLessonsSelected();
                showRecentUpdateResourceView( false );
                prepare_lessons_iv.setSelected(true);
                prepare_lessons_tv.setSelected(true);
                break;
            case CLASSINDEX:
                tab2Tv.setSelected(true);
                tab2Iv.setSelected(true);
                break;
            case THEMEINDEX:
                ivTheme.setSelected(true);
                tvTheme.setSelected(true);
                break;
            case MYINDEX:
                tab3Tv.setSelected(true);
                tab3Iv.setSelected(true);
                break;
            case FOUNDINDEX:
                iv_found.setSelected(true);
                tv_found.setSelected(true);
                break;
        }
    }

    /**
     * 清除掉上次的状态
     */
    private void clearSelection() {
        // Every tab's icon and label pair is reset; a new tab must be added both here and in
        // initTabState.
        tab1Tv.setSelected(false);

        tab2Tv.setSelected(false);

        tab3Tv.setSelected(false);


        tab1Iv.setSelected(false);
        tab2Iv.setSelected(false);

        tab3Iv.setSelected(false);

        prepare_lessons_iv.setSelected(false);
        prepare_lessons_tv.setSelected(false);

        ivTheme.setSelected(false);
        tvTheme.setSelected(false);

        iv_found.setSelected(false);
        tv_found.setSelected(false);

        theme_lessons_iv.setSelected(false);
        theme_lessons_tv.setSelected(false);
    }

    /**
     * 初始化fragment
     */
    private void initFragment(int index) {
        // All existing fragments are hidden before the target is added or shown, so only one
        // remains visible in the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments( transaction );//先把所有的Fragment都隐藏
        switch (index) {
            case HOMEINDEX:
                if (homeFragment == null) {
                    homeFragment = new HomeNewFragment();
                    transaction.add( R.id.framelayout, homeFragment );
                } else {
                    transaction.show( homeFragment );
                }
                break;
            case BEIKERESOURCE:
                if (beikeFragment == null) {
                    beikeFragment = new BekieUniteFragmentV2();
                    // The stored bundle is set as arguments on both creation and every later show.
                    beikeFragment.setArguments( beikeSourceBundle );
                    transaction.add( R.id.framelayout, beikeFragment );
                } else {
                    beikeFragment.setArguments( beikeSourceBundle );
                    transaction.show( beikeFragment );
                    // An extra refresh is requested here whenever a bundle is stored, in addition
                    // to the refresh after the commit.
                    if (beikeSourceBundle != null) {
                        beikeFragment.onRefresh();
                    }
                }
                break;
            case PREPAREINDEX:
                if (excellentFragment == null) {
                    excellentFragment = new ChooseExcellentResourcesFragment();
                    transaction.add( R.id.framelayout, excellentFragment );
                } else {
                    transaction.show( excellentFragment );
                }
                break;
            //主题
            case THEMEINDEX:
                if (themeFragment == null) {
                    themeFragment = new JudgeFragment();
                    transaction.add( R.id.framelayout, themeFragment );
                } else {
                    transaction.show( themeFragment );
                }

                break;
            case MYINDEX:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add( R.id.framelayout, myFragment );
                } else {
                    transaction.show( myFragment );
                }
                // Called on every selection of this tab, including right after creation.
                myFragment.refreshUserInfo();
                break;
            case FOUNDINDEX:
                if (foundFragment == null) {
                    foundFragment = new FoundFragment();
                    transaction.add( R.id.framelayout, foundFragment );
                } else {
                    transaction.show( foundFragment );
                }
                break;
        }
        // commitAllowingStateLoss does not throw when state has already been saved, and it
        // schedules the transaction instead of running it.
        transaction.commitAllowingStateLoss();
        // The isVisible checks run before the scheduled transaction executes; a fragment created
        // just now is not yet added, so it is not refreshed here.
        switch (index) {
            case HOMEINDEX://作业
                if (homeFragment != null && homeFragment.isVisible()) {
                    homeFragment.onRefresh();
                }
                break;
            case THEMEINDEX://主题评述
                if (themeFragment != null && themeFragment.isVisible()) {
                    ((JudgeFragment) themeFragment).onRefresh();
                }
                break;
            case MYINDEX:
                if (myFragment != null && myFragment.isVisible()) {
                    myFragment.onRefresh();
                }
                break;
            case BEIKERESOURCE:
                if (beikeFragment != null && beikeFragment.isVisible()) {
                    beikeFragment.onRefresh();
                }
                break;
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {

        // Each fragment created so far is hidden; null fields belong to tabs never opened.
        if (homeFragment != null) {
            transaction.hide( homeFragment );
        }
        if (classFragment != null) {
            transaction.hide( classFragment );
        }
        if (myFragment != null) {
            transaction.hide( myFragment );
        }
        if (excellentFragment != null) {
            transaction.hide( excellentFragment );
        }
        if (themeFragment != null) {
            transaction.hide( themeFragment );
        }
        if (foundFragment != null) {
            transaction.hide( foundFragment );
        }
        if (beikeFragment != null) {
            transaction.hide( beikeFragment );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first down event of a back press is consumed; repeats, key-up events and other
        // keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // 主界面上点了几次返回键要退出程序
                this.exitApp();
                result = true;
            } else {
                result = super.onKeyDown( keyCode, event );
            }
        } else {
            result = super.onKeyDown( keyCode, event );
        }
        return result;
    }


    /**
     * @Description： 退出程序
     */
    private void exitApp() {
        // Example: exitTime is 0 and a press comes at t=10000, so the gap is over 2000 ms, the
        // hint shows and exitTime becomes 10000. A press at 11500 is within 1500 ms and closes
        // every activity. A press at 12500 instead shows the hint again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityStack.getInstance().finishAll();
            this.finish();
            this.overridePendingTransition( 0, com.elrira.library.R.anim.app_exit );
        }
    }

    /*
     *设置底部菜单可见
     */
    public void setBottomVisible(boolean visible) {
        // GONE also gives the menu's space back to the layout.
        if (visible) {
            llBottomMunu.setVisibility( View.VISIBLE );
        } else {
            llBottomMunu.setVisibility( View.GONE );
        }
    }

}
