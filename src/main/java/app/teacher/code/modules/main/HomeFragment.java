/*
 * Builds the teacher home screen: a book list topped by a header that holds a banner pager, two
 * homework shortcuts and a link to the full book list, plus a message badge and an animated
 * activity entrance. The presenter pushes results back through the view methods: banner, book
 * list, unread count, progress bar and activity dialog. Clicks and list taps open other screens,
 * passing arguments in bundles. A local broadcast receiver is registered in initViewsAndEvents and
 * removed in onDestroy, so other screens can ask the presenter to reload the book list or the
 * message count. initViewsAndEvents reads vStatus and listView, so those bound fields must already
 * be set when it runs.
 */
package app.teacher.code.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.AppConstants;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.arrangehw.BookDetailFragment;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.modules.arrangehw.TotalBookLIstActivity;
import app.teacher.code.modules.banner.ImagePagerPage;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.checkwork.CheckListActivity;
import app.teacher.code.modules.data.entity.BannerEntity;
import app.teacher.code.modules.data.entity.TotalBookEntity;
import app.teacher.code.modules.message.MessageActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.library.utils.StatusBarUtils;
import com.common.code.utils.event.EventLogger;
import com.nineoldandroids.animation.ObjectAnimator;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class HomeFragment extends BaseTeacherFragment<HomeContract.Presenter> implements HomeContract.View2 {

    /**
     * These two actions are the only ones the receiver is registered for. REFRESH_BOOKLIST_ACTION
     * reloads the data, and BROADCAST_ACTION_ACTION refreshes just the message count.
     */
    public static final String REFRESH_BOOKLIST_ACTION = "refresh_booklist_action";
    public static final String BROADCAST_ACTION_ACTION = "HomeFragment";
    public static final String CHANGESCHOOL_ACTION = "changeSchool";
    /**
     * Sent as the "from" argument whenever a book detail is opened from this list.
     */
    public static final String Tag = "HomeFragment_Tag";
    private ImagePagerPage imagePagerFragment;
    private HomeTotalBookAdapter homeTotalBookAdapter;
    private View arrange_homework_tv;
    private View check_homwwork_tv;
    /**
     * default_img and banner are shown one at a time: banner() shows the banner and hides
     * default_img, and bannerEmptyView() does the reverse.
     */
    private View default_img;
    private View banner;

    private MessageReceiver messageReceiver;
    public static final String BROADCAST_GOTOSUBJECT_ACTION = "goto_subjectactivity";

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // The status spacer is given the status bar's height so that the content below starts
        // under the bar.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());
        // The header is inflated without a parent and later added to listView as a header view, so
        // its click targets are wired by hand here and not through the generated binding.
        View header = View.inflate(mContext, R.layout.home_header, null);
        arrange_homework_tv = header.findViewById(R.id.arrange_homework_tv);
        arrange_homework_tv.setOnClickListener(this);
        check_homwwork_tv = header.findViewById(R.id.check_homwwork_tv);
        check_homwwork_tv.setOnClickListener(this);
        default_img = header.findViewById(R.id.default_img);
        header.findViewById(R.id.moreTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(TotalBookLIstActivity.class);
            }
        });
        banner = View.inflate(mContext, R.layout.banner,null);
        // banner keeps a 23:10 aspect ratio
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dipToPx(mContext, 20),
                (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dipToPx(mContext, 20))*10/23);
        // As a worked example, on a 1080px-wide screen at density 3 the 20dp margin is 60px, so
        // the width is 1020 and the height is 1020*10/23 = 443 after integer division.
        banner.setLayoutParams(layoutParams);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        imagePagerFragment = new ImagePagerPage();
        transaction.add(R.id.banner_container, imagePagerFragment);
        // commitAllowingStateLoss does not throw if the fragment's state has already been saved,
        // unlike commit.
        transaction.commitAllowingStateLoss();
        ViewGroup bannerParent = (ViewGroup) header.findViewById(R.id.banner_fl);
        bannerParent.addView(banner);

        homeTotalBookAdapter = new HomeTotalBookAdapter(mContext);
        listView.setAdapter(homeTotalBookAdapter);
        // Because of the header, adapter item i appears at list position i+1.
        listView.addHeaderView(header);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is shifted by the header view
                TotalBookEntity entity = (TotalBookEntity) homeTotalBookAdapter.getItem(position - 1);
                // Only a non-null entity opens the detail. bookId and activityId are passed as
                // strings built from the entity's two ids.
                if (null!=entity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", String.valueOf(entity.getBookId()));
                    bundle.putString("activityId", String.valueOf(entity.getId()));
                    bundle.putString("picUrl", entity.getPicUrl());
                    bundle.putString("author", entity.getAuthor());
                    bundle.putString("from", Tag);
                    gotoFragmentActivity(BookDetailFragment.class.getName(), bundle);
                }
            }
        });
        // The same receiver instance must be passed to unregisterReceiver in onDestroy, or it
        // stays registered.
        messageReceiver = new MessageReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction(BROADCAST_ACTION_ACTION);
        intent.addAction(REFRESH_BOOKLIST_ACTION);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(messageReceiver, intent);
    }

    @OnClick({R.id.message_ll, R.id.activityEntrance_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_ll:
                gotoActivity(MessageActivity.class);
                // Passing 0 hides the badge as soon as the message screen opens.
                msgReadPointVisiable(0);
                break;
            case R.id.activityEntrance_iv:
                gotoWebActivity();
                break;
            case R.id.arrange_homework_tv:
                EventLogger.track("MainPage_ArrangeHomework_From_V1_5_0");
                gotoPublishHwView();
                break;
            case R.id.check_homwwork_tv:
                EventLogger.track("Home_Check_Hw");
                gotoCheckHwView();
                break;
            default:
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

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showNetError() {
        //do nothing
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void banner(List<BannerEntity> bannerEntityList) {
        banner.setVisibility(View.VISIBLE);
        default_img.setVisibility(View.GONE);
        imagePagerFragment.setDate(bannerEntityList);
    }

    @Override
    public void msgReadPointVisiable(long unReadCount) {
        // Worked examples: 0 makes the badge INVISIBLE, which keeps its layout space; 5 shows "5";
        // 100 shows "100"; 150 shows "150+".
        if (unReadCount > 0) {
            message_red_point_v.setVisibility(View.VISIBLE);
            if (unReadCount > 100) {
                message_red_point_v.setText(unReadCount + "+");
            } else {
                message_red_point_v.setText(String.valueOf(unReadCount));
            }
        } else {
            message_red_point_v.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bannerEmptyView() {
        banner.setVisibility(View.GONE);
        default_img.setVisibility(View.VISIBLE);
    }

    @Override
    public void showActivityDialog(int width) {
        // The dialog takes its data from the presenter's current activity entity and uses the
        // width passed in by the caller.
        ActivityDialog activityDialog = new ActivityDialog(mContext,mPresenter.getActivityEntity(),width);
        activityDialog.show();
    }

    public void gotoPublishHwView() {
        gotoActivity(ChooseHwContentActivity.class);
    }

    public void gotoCheckHwView() {
        gotoActivity(CheckListActivity.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The entrance animation is replayed when the fragment becomes visible again, but only if
        // the entrance was already showing; if it was hidden, it stays hidden.
        if (!hidden&&activityEntrance_iv.getVisibility()==View.VISIBLE) {
            showActivityEntrance();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the same rule applies: the animation is replayed only for an entrance that is
        // already visible.
        if (activityEntrance_iv.getVisibility()==View.VISIBLE) {
            showActivityEntrance();
        }

    }

    @Override
    public void showActivityEntrance() {
        activityEntrance_iv.setVisibility(View.VISIBLE);
        // The entrance is made visible first. The animator is then built on its translationY
        // property, with values of -20dp and 0dp converted to pixels.
        ObjectAnimator animator = ObjectAnimator.a(activityEntrance_iv, "translationY", DensityUtils.dipToPx(mContext, -20.0F),DensityUtils.dipToPx(mContext,0.0F));
        animator.a(1000L);
        animator.a(4);
        animator.b(2);
        animator.a();
    }

    @Override
    public void showHomeTotalBookList(List<TotalBookEntity> entityList) {
        homeTotalBookAdapter.setData(entityList);
    }

    @Override
    public void showProgressBar(boolean isShow) {
        if (isShow) {
            homePb.setVisibility(View.VISIBLE);
        } else {
            // GONE releases the progress bar's layout space, unlike INVISIBLE.
            homePb.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry point that lets callers outside this fragment trigger the presenter's full data
     * reload.
     */
    public void onRefresh() {
        mPresenter.refreshData();
    }

    @BindView(R.id.message_red_point_v)
    TextView message_red_point_v;

    @BindView(R.id.message_ll)
    RelativeLayout messageLl;

    @BindView(R.id.vStatus)
    View vStatus;

    @BindView(R.id.activityEntrance_iv)
    View activityEntrance_iv;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.homePb)
    ProgressBar homePb;

    private void gotoWebActivity(){
        Bundle bundle = new Bundle();
        // The page opens AppConstants.url with the title bar turned off.
        bundle.putString("url", AppConstants.url);
        bundle.putBoolean("titleBarShow", false);
        gotoActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered through the same mContext-based manager it was registered
        // with.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(messageReceiver);
    }

    class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than the book-list refresh refreshes only the message count; under
            // the current filter that means BROADCAST_ACTION_ACTION.
            if (REFRESH_BOOKLIST_ACTION.equals(intent.getAction())) {
                mPresenter.refreshData();
            } else {
                mPresenter.refreshMessageCount();
            }
        }

    }
}
