/*
 * Builds the teacher's "mine" tab. It binds the profile header, the points row and a column of
 * menu entries from the layout, fills them from the user info cached in App, and sends taps to
 * activities, web pages or presenter calls. Optional entries are shown or hidden through the
 * MineHomeContract.View2 methods, and their data comes from the MineHomePresenter created in
 * createPresenter. onResume asks the presenter for points, and onActivityResult asks it to reload
 * user info or class unread counts depending on the request code. Tab timing analytics start when
 * the tab appears and are reported when it is hidden or stopped.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.AppConfig;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.datasource.entity.JiFenResult;
import app.teacher.code.datasource.entity.UserInfo;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.myclass.ClassActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.integral.ProfessionalintegralActivity;
import app.teacher.code.modules.wallet.WalletActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.base.BaseApplication;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

/**
 * 我的
 */
public class MyFragment extends BaseTeacherFragment<MineHomeContract.Presenter> implements MineHomeContract.View2{
    private String url;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_school)
    TextView user_school;
    @BindView(R.id.user_school_code)
    TextView user_school_code;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.month_baogao)
    TextView month_baogao;
    @BindView(R.id.totalBook_report_tv)
    View totalBook_report_tv;
    @BindView(R.id.totalBook_report_line)
    View totalBook_report_line;
    @BindView(R.id.month_baogao_line)
    View month_baogao_line;
    @BindView(R.id.walletTv)
    View walletTv;
    @BindView(R.id.walletTv_line)
    View walletTv_line;
    @BindView(R.id.fund_tv)
    TextView fund_tv;
    @BindView(R.id.jifen_tv)
    TextView jifen_tv;
    @BindView(R.id.sign_tv)
    TextView sign_tv;
    @BindView(R.id.jifen_rl)
    View jifen_rl;
    @BindView(R.id.goto_invite)
    View goto_invite;
    @BindView(R.id.vip_iv)
    View vip_iv;
    @BindView(R.id.debug_rl)
    View debug_rl;
    @BindView(R.id.invite_line)
    View invite_line;
    @BindView(R.id.invite_title_tv)
    TextView invite_title_tv;
    @BindView(R.id.comment_tv)
    View comment_tv;
    @BindView(R.id.customservice_tv)
    View customservice_tv;
    @BindView(R.id.zhaopin_tv)
    View zhaopin_tv;
    @BindView(R.id.zhaopin_line)
    View zhaopin_line;
    @BindView(R.id.out_question_tv)
    View out_question_tv;
    @BindView(R.id.out_question_line)
    View out_question_line;
    @BindView(R.id.congshu_tv)
    TextView congshu_tv;
    @BindView(R.id.goto_userinfo)
    RelativeLayout goto_userinfo;
    @BindView(R.id.teacher_certification_ll)
    LinearLayout teacher_certification_ll;
    @BindView(R.id.teacher_certification_tv)
    TextView teacher_certification_tv;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.teacher_score)
    TextView teacher_score;
    @BindView(R.id.teacher_score_line)
    View teacher_score_line;
    @BindView(R.id.zhinan)
    TextView zhinan;
    @BindView(R.id.group2_line)
    View group2_line;
    @BindView(R.id.report_tv)
    View report_tv;
    @BindView(R.id.view_report)
    View view_report;
    @BindView(R.id.view_comment)
    View view_comment;
    @BindView(R.id.my_private_book)
    TextView my_private_book;
    /**
     * Entries checked by checkShowLines, which shows group2_line if at least one of them is
     * visible. The array is filled at the end of initViewsAndEvents, so checkShowLines needs that
     * to have run first.
     */
    View[] group_no2;
    /**
     * Set through setHelpUrl. While it is null or empty, the customer service entry opens the
     * routed /base/kefu page instead of a web view.
     */
    private String helpWebUrl;
    @Override
    protected MineHomeContract.Presenter createPresenter() {
        return new MineHomePresenter();
    }


    @Override
    protected void initViewsAndEvents() {
        // Sizes the spacer view to the status bar height so the content starts below the system
        // bar. The existing layout params object is changed in place.
        vStatus.getLayoutParams().height= StatusBarUtils.getStatusBarHeight(getActivity());
        // Fills the header from the cached user info right away, before any reload from the
        // presenter arrives through initUserInfo.
        initMyView(App.getInstance().getUserInfo());
        group_no2 = new View[]{zhinan,congshu_tv,totalBook_report_tv,month_baogao,teacher_score};
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the TabClick timer each time the tab resumes. It pairs with trackTabClickDirect
        // in onStop and onHiddenChanged.
        AnalyticsTracker.trackTimerStart("TabClick");
        // Points are reloaded on every resume, so the balance and sign-in label can pick up
        // changes made on other screens.
        mPresenter.loadJiFen();
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.trackTabClickDirect(getString(R.string.tab_mine));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs hides the fragment rather than stopping it, so the same start-and-report
        // pair is repeated here.
        if(hidden){
            //不在mine中，跟踪tab点击
            AnalyticsTracker.trackTabClickDirect(getString(R.string.tab_mine));
        } else {
            AnalyticsTracker.trackTimerStart("TabClick");
        }
    }

    /**
     * One handler serves all of these ids, and each id needs a matching case below. A listed id
     * without a case would do nothing on tap.
     */
    @OnClick({R.id.month_baogao,R.id.walletTv,R.id.totalBook_report_tv,R.id.debug_rl,R.id.report_tv,
            R.id.customservice_tv,R.id.out_question,R.id.comment_tv,
            R.id.my_private_book,R.id.out_question_tv, R.id.zhaopin_tv,R.id.zhinan,R.id.class_ticket,
            R.id.goto_invite,R.id.goto_setting,R.id.congshu_tv,R.id.teacher_score,R.id.rl_class_manager,
            R.id.goto_userinfo,R.id.teacher_certification_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.totalBook_report_tv://全书点评
                mPresenter.openTotalBookReport();
                break;
            case R.id.month_baogao://月报告
                mPresenter.openMonthReport();
                break;
            case R.id.comment_tv://指导点评统计
                // Both statistics pages need the app id supplied by the presenter, and with an
                // empty id the tap does nothing. The format fills the app id first, then the user
                // id from App's cached user info.
                if(!TextUtils.isEmpty(mPresenter.getAppId())){
                    String url = String.format("http://system.eduyun.cn/bmp-web/getSpAppDetail_index?appId=%s&userId=%s",mPresenter.getAppId(), App.getInstance().getUserInfo().getId());
                    // The same fixed flags (true, false and three empty strings) are passed here,
                    // for the self-reading report and for the recruitment page.
                    SubjectStudyPrefKeys.openWebViewPage(mContext,url,null,true,false,"","","");
                }
                break;
            case R.id.report_tv://自主阅读报告
                if(!TextUtils.isEmpty(mPresenter.getAppId())){
                    String url = String.format("http://system.eduyun.cn/bmp-web/sysAppReport/appReport?appId=%s&userId=%s",mPresenter.getAppId(), App.getInstance().getUserInfo().getId());
                    SubjectStudyPrefKeys.openWebViewPage(mContext,url,null,true,false,"","","");
                }
                break;
            case R.id.my_private_book://私库
                gotoActivity(PrivateBookActivity.class);
                break;
            case R.id.goto_setting://设置
                EventLogger.recordEvent("My_Setting");
                gotoActivity(MineSettingActivity.class);
                break;
            case R.id.debug_rl://debug调试器
                // The row is only made visible in debug builds (see initMyView). The check is
                // repeated here so that a click can only open the debugger in a debug build.
                if(BaseApplication.isDebug()){
                    gotoActivity(WebDebugActivity.class);
                }
                break;
            case R.id.goto_invite://我的-邀请好友
                Bundle inviteBundle = new Bundle();
                // The page path is appended to the base URL from TeacherUtils. titleBarShow is
                // passed as false to WebViewActivity, and forwardPath tags the entry point.
                inviteBundle.putString("url",TeacherUtils.getWebAppBaseUrl()+"/nwebapp/NewPeopleTask/index");
                inviteBundle.putString("forwardPath","我的-邀请好友");
                inviteBundle.putBoolean("titleBarShow",false);
                gotoActivity(WebViewActivity.class, inviteBundle);
                break;
            case R.id.congshu_tv://我的-语文课丛书
                EventLogger.recordEvent("My_Chinese_Theme_Book");
                startActivity(new Intent(mContext, MineCongshuActivity.class));
                break;
            case R.id.walletTv://钱包
                // The activity is started before the analytics call, so a failure caught below
                // cannot stop the navigation.
                gotoActivity(WalletActivity.class);

                try {
                    AnalyticsTracker.trackMyPurse(getString(R.string.tab_mine));
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.teacher_score://师德分榜单
                mPresenter.openTeacherScoreRank();
                break;
            case R.id.customservice_tv://客服
                EventLogger.recordEvent("My_Feedback");
                // With no help URL, the routed customer service page gets a name built as
                // "teacher" + name + "_" + YmlId and the YmlId as its id. The return skips the web
                // view branch below.
                if(TextUtils.isEmpty(helpWebUrl)){

                    Postcard postcard = ARouter.getInstance().build("/base/kefu");
                    postcard.withString("name","teacher" + App.getInstance().getUserInfo().getName() + "_" + App.getInstance().getUserInfo().getYmlId());
                    postcard.withString("id",App.getInstance().getUserInfo().getYmlId());
                    postcard.navigation(getActivity());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url",helpWebUrl);
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.zhaopin_tv://招聘
                // The recruitment link comes from the presenter, and an empty value makes the tap
                // do nothing.
                if (!TextUtils.isEmpty(mPresenter.getRecruitUrl())) {
                    SubjectStudyPrefKeys.openWebViewPage(mContext,mPresenter.getRecruitUrl(), null, true,false,"","","");
                }
                break;
            case R.id.out_question://我的-有偿出题
                EventLogger.recordEvent("Mine_Set_Questions");
                // Casts the context to BaseTeacherActivity, so this entry needs the fragment to be
                // hosted in one.
                TeacherUtils.openWebPage((BaseTeacherActivity) mContext,"我的-有偿出题");
                break;
            case R.id.out_question_tv://新手奖励入口
                Bundle newcomerBundle = new Bundle();
                // The forwardPath value is appended to AppConfig.appUrl as a query parameter.
                newcomerBundle.putString("url", AppConfig.appUrl + "?forwardPath=新手奖励入口");
                newcomerBundle.putBoolean("titleBarShow",false);
                gotoActivity(WebViewActivity.class, newcomerBundle);
                break;
            case R.id.zhinan://我的-使用指南
                EventLogger.recordEvent("My_Guide_Use");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", TeacherUtils.getShareBaseUrl() + "/share/help?from=2");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;
            case R.id.rl_class_manager://我的-班级管理
                Bundle classBundle = new Bundle();
                classBundle.putString("forwardPath","我的_班级管理");
                // Uses REFRESH_CLASS_REQUESTCODE so that onActivityResult can refresh the class
                // unread count when the user comes back.
                gotoActivityForResult(ClassActivity.class,classBundle,REFRESH_CLASS_REQUESTCODE);
                break;
            case R.id.class_ticket://我的-书券
                EventLogger.recordEvent("My_Book_Ticket");
                gotoActivity(MyBookTicketsActivity.class);
                break;
            case R.id.goto_userinfo://我的-用户资料
                EventLogger.recordEvent("My_UserInfo");
                // Request code 1 is shared with the certification screen. Returning from either
                // one triggers a user info reload in onActivityResult.
                startActivityForResult(new Intent(mContext, MineUserInfoAcitvity.class),1);
                break;
            case R.id.teacher_certification_ll:
                Bundle bundle1_ = new Bundle();
                bundle1_.putString("forwardPath","我的");
                Intent intent_ = new Intent(mContext,TeacherCertificationActivity.class);
                intent_.putExtras(bundle1_);
                startActivityForResult(intent_,1);
                break;
        }
    }

    /**
     * Public hook that reloads the profile and the points. It does nothing if the presenter has
     * not been created yet.
     */
    public void refreshUserInfo() {
        if (mPresenter!=null){
            mPresenter.loadUserInfo();
            mPresenter.loadJiFen();
        }

    }

    /**
     * 初始化我的界面
     */
    @Override
    public void initUserInfo(UserInfo userInfo){
        initMyView(userInfo);
    }


    /**
     * Certificate state -1 or 2 shows the uncertified label, 0 shows "under review", and 1 hides
     * the whole certification row. Any other value leaves the row as it was. No branch makes the
     * row visible again, so once state 1 has hidden it, a later state keeps it hidden.
     */
    private void initMyView(UserInfo userInfo) {
        int status = userInfo.getCertificateState();
        if(status==-1||status==2){//未认证
            teacher_certification_tv.setText("未认证");
        }else if(status==0){//审核中
            teacher_certification_tv.setText("审核中");
        } else if(status==1){//已认证
            teacher_certification_ll.setVisibility(View.GONE);
        }

        user_name.setText(userInfo.getName());
        user_school.setText(userInfo.getSchoolName());
        // The school code line is hidden when the code is empty. Otherwise it shows the code after
        // a label prefix.
        if(TextUtils.isEmpty(userInfo.getSchoolCode())){
            user_school_code.setVisibility(View.GONE);
        }else{
            user_school_code.setVisibility(View.VISIBLE);
            user_school_code.setText("学校编码：" + userInfo.getSchoolCode());
        }
        // Only the exact string "1" shows the co-school badge. A null value hides it, because
        // equals is called on the literal.
        if("1".equals(userInfo.getIsCoSchool())){
            vip_iv.setVisibility(View.VISIBLE);
        }else{
            vip_iv.setVisibility(View.GONE);
        }

        // Loads the avatar as a circle, passing the default avatar drawable to ImageLoader as the
        // fallback image.
        ImageLoader.loadCircle(this,userInfo.getAvatar(),R.drawable.morentouxiang,head_iv);

        if(BaseApplication.isDebug()){
            debug_rl.setVisibility(View.VISIBLE);
        }else{
            debug_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTotalBookReport(boolean isShow) {
        // Each entry is toggled together with its separator line, so a hidden entry leaves no
        // stray divider.
        if(isShow){
            totalBook_report_tv.setVisibility(View.VISIBLE);
            totalBook_report_line.setVisibility(View.VISIBLE);
        }else{
            totalBook_report_tv.setVisibility(View.GONE);
            totalBook_report_line.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMonthReport(boolean isShow){
        if(isShow){
            month_baogao.setVisibility(View.VISIBLE);
            month_baogao_line.setVisibility(View.VISIBLE);
        }else{
            month_baogao.setVisibility(View.GONE);
            month_baogao_line.setVisibility(View.GONE);
        }

    }

    /**
     * Also toggles totalBook_report_line, which showTotalBookReport controls too. Whichever of the
     * two methods runs last decides that divider.
     */
    public void showTeacherScore(boolean isShow){
        if(isShow){
            teacher_score.setVisibility(View.VISIBLE);
            teacher_score_line.setVisibility(View.VISIBLE);
            totalBook_report_line.setVisibility(View.VISIBLE);
        }else{
            teacher_score.setVisibility(View.GONE);
            teacher_score_line.setVisibility(View.GONE);
            totalBook_report_line.setVisibility(View.GONE);
        }
    }
    @Override
    public void showZhaopin(boolean isShow) {
        //招聘
        if(isShow){
            zhaopin_tv.setVisibility(View.VISIBLE);
            zhaopin_line.setVisibility(View.VISIBLE);
        }else{
            zhaopin_tv.setVisibility(View.GONE);
            zhaopin_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOutQuestion(boolean isShow) {
        if(isShow){
            // Same paired entry-and-divider toggle as the other show methods.
            out_question_tv.setVisibility(View.VISIBLE);
            out_question_line.setVisibility(View.VISIBLE);
        }else{
            out_question_tv.setVisibility(View.GONE);
            out_question_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyWallet(boolean isShow) {
        if(isShow){
            walletTv.setVisibility(View.VISIBLE);
            walletTv_line.setVisibility(View.VISIBLE);
        }else{
            walletTv.setVisibility(View.GONE);
            walletTv_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void initJiFen(final JiFenResult.JiFenData jiFenData) {
        // If the bound points row is absent, the method changes nothing and attaches no listener.
        if(jifen_rl!=null){
            if(jiFenData!=null){
                // The points row shows only when isOpen equals "1"; null data or any other value
                // hides it. The integral is turned into text by concatenation, so 120 becomes
                // "120".
                if("1".equals(jiFenData.getIsOpen())){
                    jifen_rl.setVisibility(View.VISIBLE);
                    jifen_tv.setText(""+jiFenData.getIntegral());
                    if("1".equals(jiFenData.getUserSignFlag())){
                        sign_tv.setText("已签到");
                    }else{
                        sign_tv.setText("签到");
                    }
                }else{
                    jifen_rl.setVisibility(View.GONE);
                }
            }else{
                jifen_rl.setVisibility(View.GONE);
            }
            /**跳转积分页面**/
            jifen_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String signUrl = "";
                    // A user who has already signed in gets the page path ending in /0, and
                    // everyone else gets /1.
                    if("1".equals(jiFenData.getUserSignFlag())){
                        signUrl = TeacherUtils.getWebAppBaseUrl() + "/nwebapp/dedicationPoints/index/0";
                    }else{
                        signUrl = TeacherUtils.getWebAppBaseUrl() + "/nwebapp/dedicationPoints/index/1";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", signUrl);
                    gotoActivity(WebViewActivity.class, bundle);
                }
            });

        }
    }



    @Override
    public void setHelpUrl(String helpWebUrl) {
        // Only stores the value for the customer service tap; no view changes here.
        this.helpWebUrl = helpWebUrl;
    }

    /**
     * Shows the invite row and its divider. The title goes to invite_title_tv, and entranceUrl is
     * shown as text in fund_tv rather than opened. Tapping the row always opens the fixed
     * NewPeopleTask page.
     */
    public void showInviteEntrance(String entranceUrl,String title){
        goto_invite.setVisibility(View.VISIBLE);
        invite_line.setVisibility(View.VISIBLE);
        invite_title_tv.setText(title);
        fund_tv.setText(entranceUrl);
    }
    @Override
    public void hideInviteEntrance(){
        // The title and fund texts are left as they are; the next showInviteEntrance overwrites
        // them.
        goto_invite.setVisibility(View.GONE);
        invite_line.setVisibility(View.GONE);
    }


    @Override
    public void gotoTotalBookReportView(){
        EventLogger.recordEvent("Mine_WholeBookReport_ItemClick");

        Bundle bundle = new Bundle();
        // The URL is built by TeacherUtils.buildWebUrl from a relative path, and the web view's
        // own title bar is turned off.
        bundle.putString("url",TeacherUtils.buildWebUrl("bookReport/show"));
        bundle.putBoolean("titleBarShow",false);
        gotoActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void gotoMonthReportView(){
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // Passes isShare false to WebViewActivity, the same as the guide entry.
        intent.putExtra("url", TeacherUtils.getShareBaseUrl() + "/share/reportForTeacherApp");
        intent.putExtra("isShare", false);
        startActivity(intent);
    }

    @Override
    public void gotoTeacherStateView(){
        EventLogger.recordEvent("My_Respect_Points");
        Intent intent = new Intent(mContext, ProfessionalintegralActivity.class);
        startActivity(intent);
    }

    @Override
    public void isTheme(Integer isTheme) {

    }
    /**
     * 设置班级管理未读数
     * @param unReadCount
     */
    @Override
    public void showClassManagerReadPointCount(int unReadCount) {
        // A count of zero hides the badge and the mine dot on MainActivity. Any other count,
        // negatives included, shows the badge with the number as text, so 3 shows "3". The cast
        // needs the host to be a MainActivity, and a null activity skips the dot update.
        if(unReadCount==0){
            classManagerTv.setVisibility(View.GONE);
            //隐藏mine小红点
            if((MainActivity)getActivity()!=null)
                ((MainActivity)getActivity()).showMineReadPoint(false);

        }
        else{
            classManagerTv.setVisibility(View.VISIBLE);
            classManagerTv.setText(""+unReadCount);
            //展示mine小红点
            if((MainActivity)getActivity()!=null)
                ((MainActivity)getActivity()).showMineReadPoint(true);
        }
    }

    /**
     * Unread badge for class management. It is bound like the other fields, even though it is
     * declared after its first use in the class body.
     */
    @BindView(R.id.classManagerTv)
    TextView classManagerTv;

    /**
     * 刷新班级管理请求
     */
    public static final int REFRESH_CLASS_REQUESTCODE  = 2 ;

    /**
     * Reloads the class management unread count. Unlike refreshUserInfo it does not check
     * mPresenter, so it assumes the presenter has been created.
     */
    public void onRefresh(){
        mPresenter.loadClassManagerReadPoint();
    }

    @Override
    public void showComment(int visibility) {
        // Applies one visibility value, such as View.VISIBLE or View.GONE, to both statistics
        // entries and their container views together.
        view_report.setVisibility(visibility);
        view_comment.setVisibility(visibility);
        comment_tv.setVisibility(visibility);
        report_tv.setVisibility(visibility);
    }

    /**
     * Shows group2_line if any of the five group_no2 entries is visible. For example, if only
     * teacher_score is VISIBLE the line shows, and if all five are GONE or INVISIBLE it hides. It
     * reads current visibility, so it should run after the show methods have updated the entries.
     */
    @Override
    public void checkShowLines() {
        boolean show = false;
        for (View v: group_no2){
            if(v.getVisibility() == View.VISIBLE){
                show = true;
                break;
            }
        }
        if(show){
            group2_line.setVisibility(View.VISIBLE);
        }else{
            group2_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, so returning from either screen started with
        // request code 1 reloads the user info.
        if(requestCode==1){
            mPresenter.loadUserInfo();
        }
        else if(requestCode==REFRESH_CLASS_REQUESTCODE){
            // The class unread count is reloaded only if the badge was showing. A count of zero
            // that hid the badge is not refreshed by this path.
            if(classManagerTv.getVisibility()==View.VISIBLE)
                mPresenter.loadClassManagerReadPoint();
        }
    }

    @Override
    public String setDefinedSensorTitle(){
        // Returns the mine tab title string for the analytics page title.
        return getString(R.string.tab_mine);
    }

}
