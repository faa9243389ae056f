/*
 * Shows the teacher's submitted questions as a paged three-column grid, with a header of
 * statistics, avatar, rank and an optional certificate entry. Pull-to-refresh resets pageIndex to
 * 0 and load-more increments it, and each then asks the presenter for that page. The presenter
 * answers through notifyList, initHeader, showZhengshu and showWeichatGuideTips. If the first page
 * comes back empty, a Timer calls TeacherUtils.syncCookies two seconds later on the UI thread.
 * That pending call is cancelled when the screen pauses or when the make-question button triggers
 * the same call at once.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MineQuestionEntity;
import app.teacher.code.datasource.entity.RedenvelopeTeacherInfoReault;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.makequestion.MakeBookDetailActivity;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.ShareCodeImageDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Title:我的出题记录界面
 */
public class MYQuestionActivity extends BaseTeacherActivity<QuestionContract.QuestionPresenter> implements QuestionContract.QuestionView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.empty_ll)
    View empty_ll;
    @BindView(R.id.out_question_tv)
    View out_question_tv;
    @BindView(R.id.out_question_tips)
    View out_question_tips;

    private MYQuestionAdapter myQuestionAdapter;
    /**
     * The header views are looked up by hand from the separately inflated header layout, because
     * ButterKnife binds only the activity's own layout.
     */
    private View header_rl;
    private ImageView cirlceIv;
    private TextView passQuestionSumTv,useTimesTv,rankTv;
    private View  zhengshu_tv;
    private TextView zhengshu_content_tv;
    /**
     * Holds at most one pending delayed sync. It is set back to null after onPause or a tap on
     * out_question_tv cancels it.
     */
    private Timer timer;

    @Override
    protected QuestionContract.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_question_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Zero-based page number. It is sent to the presenter as a string and read again when the
     * reply arrives. Example: a refresh sends "0", and two later load-mores send "1" and then "2".
     */
    private int pageIndex = 0;
    @Override
    protected void initViewsAndEvents() {
        initToolBar("我的题目");
        // The grid has three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        myQuestionAdapter = new MYQuestionAdapter(R.layout.mine_question_item);
        mRecyclerView.setAdapter(myQuestionAdapter);
        initListener();
        View header = View.inflate(mContext,R.layout.my_question_list_header,null);

        header_rl = header.findViewById(R.id.header_rl);
        cirlceIv = (ImageView) header.findViewById(R.id.cirlceIv);
        passQuestionSumTv = (TextView) header.findViewById(R.id.passQuestionSumTv);
        useTimesTv = (TextView) header.findViewById(R.id.useTimesTv);
        rankTv = (TextView) header.findViewById(R.id.rankTv);
        zhengshu_tv = header.findViewById(R.id.zhengshu_tv);
        zhengshu_content_tv = (TextView) header.findViewById(R.id.zhengshu_content_tv);
        // Tapping the header opens a web view at the URL that TeacherUtils.apiUrl builds from the
        // "webapp/useAward/details" path.
        header_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                String url = TeacherUtils.apiUrl("webapp/useAward/details");
                intent.putExtra("url", url);
                startActivity(intent);

            }
        });
        zhengshu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackCertificateView();
                gotoActivity(OutQuestionCertificateActivity.class);
            }
        });
        // The header is added to the adapter, so it scrolls with the grid instead of being fixed
        // above it.
        myQuestionAdapter.addHeaderView(header);
    }

    private void initListener() {
        myQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MineQuestionEntity mineQuestionEntity = (MineQuestionEntity) baseQuickAdapter.getData().get(i);
                Bundle bundle = new Bundle();
                // The book id is turned into a string by concatenation. The fixed "tag" and
                // "forwardPath" values tell the detail screen which list to show and where the
                // user came from.
                bundle.putString("bookId", mineQuestionEntity.getBookId() + "");
                bundle.putString("tag", "ALL");
                bundle.putString("forwardPath", "我的题目");
                gotoActivity(MakeBookDetailActivity.class, bundle);
            }
        });
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // The page is reset before the request, so notifyList treats the reply as a first
                // page and can show the empty view.
                pageIndex = 0;
                mPresenter.loadQuestions(""+pageIndex);
            }

            @Override
            public void loadMore() {
                // The page number is incremented before the request, so notifyList and setPageData
                // see the page that was just requested.
                pageIndex ++ ;
                mPresenter.loadQuestions(""+pageIndex);
            }
        });
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }


    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @OnClick({R.id.out_question_tv,R.id.out_question_tips})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.out_question_tv:
                // Cancels any pending delayed sync so it does not run a second time after this
                // immediate call.
                if(timer != null) {
                  timer.cancel();
                  timer = null;
                }
                TeacherUtils.syncCookies(this,"我的题目");
                break;
            case R.id.out_question_tips:
                //加载微信图片路径
                mPresenter.loadWechatGuide();
                final ShareCodeImageDialog shareCodeImageDialog = new ShareCodeImageDialog(this);
                shareCodeImageDialog.show();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        //获取证书显示状态
        mPresenter.loadCertificateShow();
    }

    @Override
    public void notifyList(List<MineQuestionEntity> mineQuestionEntities) {
        // The empty view appears only when the first page is empty. An empty later page still goes
        // to setPageData.
        if(pageIndex == 0 && ListUtils.isEmpty(mineQuestionEntities)){
            empty_ll.setVisibility(View.VISIBLE);

            // Cancels any earlier timer before creating a new one, so no more than one delayed
            // sync is ever pending.
            if(timer != null) timer.cancel();
            timer=new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the sync is posted back
                    // to the UI thread.
                    MYQuestionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TeacherUtils.syncCookies(MYQuestionActivity.this,"我的题目");
                        }
                    });
                }
            },2000);


        }else{
            empty_ll.setVisibility(View.GONE);
            mRecyclerView.setPageData(mineQuestionEntities,pageIndex);
        }
    }

    @Override
    public void initHeader(RedenvelopeTeacherInfoReault.RedenvelopeTeacherInfoData data) {
        // Concatenating with an empty string turns the value into display text.
        passQuestionSumTv.setText("" + data.getPassQuestion());
        useTimesTv.setText("使用次数 " + data.getBeUserNum());
        String num = data.getUserRanke();
        String picUrl = data.getUserPic();
        // If the server sends no picture, the logged-in user's stored avatar is shown instead.
        if(TextUtils.isEmpty(picUrl)) {
            ImageLoader.loadCircle(mContext,App.getInstance().getUserInfo().getAvatar(),0,cirlceIv);
        }else {
            ImageLoader.loadCircle(mContext,picUrl,0,cirlceIv);
        }
        rankTv.setText("排名" + num);
    }

    @Override
    public void showWeichatGuideTips(boolean trueOrFalsh) {
        if (trueOrFalsh) {
            out_question_tips.setVisibility(View.VISIBLE);
        }else {
            out_question_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void showZhengshu(String isOpen, String certName) {
        // Putting the literal first means a null isOpen hides the entry. Example: "1" shows it,
        // while "0" or null hides it.
        if("1".equals(isOpen)){
            zhengshu_tv.setVisibility(View.VISIBLE);
            // A null or empty name clears the text, so a certificate name from an earlier call
            // does not stay on screen.
            if(!TextUtils.isEmpty(certName)){
                zhengshu_content_tv.setText(certName);
            }else{
                zhengshu_content_tv.setText("");
            }
        }else{
            zhengshu_tv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending delayed sync when the screen leaves the foreground. onResume does not
        // restart it; only a later empty first page creates a new timer.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }
}
