/*
 * Shows a paged list of payment records for one subscription activity, filtered by class and by
 * whether only the teacher's own payments are included. The activity holds the filter state
 * (pageIndex, gradeId, classNo, classId, onlyMyPayed, activity), and the presenter reads it back
 * through the view getters before each load. Picking a class, getting a result from
 * CongshuHistoryActivity, or receiving a matching event-bus message each reset pageIndex to 0 and
 * trigger a reload, while load-more increments it. The presenter sends results back through
 * initBanner, bindCongShuData and initNoZdContnet, and each of these leaves exactly one of three
 * panels visible.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ActivityClassInfosEntity;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.MineCongshuDetilDataEntity;
import app.teacher.code.datasource.entity.MineCongshuListEntity;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.myclass.ClassActivity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.view.dialog.PayCostRecordDialog2;
import app.teacher.code.view.dialog.ScreenIngClassDialog2;
import app.teacher.code.view.dialog.UpdateSchoolDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.event.BusEvent;
import rennelix.utils.EventBusUtils;

import com.elrira.yuwen.teacher.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MineCongshuActivity extends BaseTeacherActivity<CongshuDetailContract.CongshuDetailPresenter> implements CongshuDetailContract.CongshuDetailView {

    @BindView(R.id.tv_right_name)
    TextView tv_right_name;
    @BindView(R.id.congshu_detil_list_rv)
    PtrRecyclerView congshu_detil_list_rv;
    @BindView(R.id.grade_tv)
    TextView grade_tv;
    @BindView(R.id.pay_tv)
    TextView pay_tv;
    @BindView(R.id.congshu_title1)
    TextView congshu_title1;
    @BindView(R.id.congshu_title2)
    TextView congshu_title2;
    @BindView(R.id.congshu_days)
    TextView congshu_days;
    @BindView(R.id.people_count)
    TextView people_countl;
    @BindView(R.id.tv_ctivity_name)
    TextView tvCtivityName;
    @BindView(R.id.no_class_content)
    TextView no_class_content;
    @BindView(R.id.no_class_grop)
    View no_class_grop;
    @BindView(R.id.grop1)
    View grop1;
    @BindView(R.id.no_zd_group)
    View no_zd_group;
    @BindView(R.id.add_class_tv)
    View add_class_tv;
    @BindView(R.id.goto_question)
    View goto_question;
    @BindView(R.id.no_zd_content)
    TextView no_zd_content;

    private MineCongshuDetilAdapter mineCongshuDetilAdapter;
    /**
     * Created on the first pay_tv tap and reused for every tap after that.
     */
    private PayCostRecordDialog2 payCostRecordDialog;

    @Override
    protected CongshuDetailContract.CongshuDetailPresenter createPresenter() {
        return new MineCongShuPresenter();
    }

    @Override
    public int defaultThemeId() {
        return R.color.black;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_congshu_layout1;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Page requested next, starting at 0; getPageIndex returns it as a string, and bindCongShuData
     * passes it to setPageData along with that page's items.
     */
    private int pageIndex = 0;
    /**
     * An empty string means no class filter; onAllClassClick and the history result set these back
     * to empty.
     */
    private String gradeId = "";
    private String classNo = "";
    /**
     * Unlike its neighbours this starts as null, and it becomes empty only after "all classes" is
     * chosen or a history result arrives.
     */
    private String classId;
    /**
     * Stays empty until the first matching bus event, which sets it to "1" or "0".
     */
    private String onlyMyPayed = "";

    @Override
    protected void initViewsAndEvents() {
        mineCongshuDetilAdapter = new MineCongshuDetilAdapter(R.layout.mine_congshu_detil_item, 1);
        congshu_detil_list_rv.setEmptyView(createEmptyView());
        congshu_detil_list_rv.setAdapter(mineCongshuDetilAdapter);
        congshu_detil_list_rv.setEmptyPtrHandler();
        // The counter is incremented before the load so the presenter reads the next page: after
        // page 0 has loaded, a scroll requests page 1.
        congshu_detil_list_rv.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                pageIndex++;
                mPresenter.loadCongShuDetailAbstract();
            }
        });

        // Registers subscribeCallBack for bus events; onDestroy unregisters, so the two calls must
        // stay paired.
        EventBusUtils.register(this);
    }

    private View createEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.empty_zhengding_record, null, false);
    }


    /**
     * The two question ids fall through to the same FAQ web page, and each remaining id has its
     * own branch.
     */
    @Override
    @OnClick({R.id.congshu_back, R.id.grade_tv, R.id.pay_tv, R.id.goto_question, R.id.add_class_tv, R.id.tv_right_name, R.id.tv_common_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.congshu_back: {
                finish();
            }
            break;
            case R.id.grade_tv: {
                mPresenter.loadClassInfos();
            }
            break;
            case R.id.tv_common_question:
            case R.id.goto_question: {
                Bundle bundle = new Bundle();
                bundle.putString("url", TeacherUtils.getWebHost() + "/mobile/webView/app/faqTeacher/questionList?enter=subscribe");
                gotoActivity(WebViewActivity.class, bundle);
            }
            break;
            case R.id.pay_tv: {
                if (payCostRecordDialog == null) {
                    payCostRecordDialog = new PayCostRecordDialog2();
                }
                payCostRecordDialog.show(getSupportFragmentManager(), "payCostRecordDialog");
            }
            break;
            case R.id.add_class_tv: {
                // Request code 101 is handled in onActivityResult, which reruns onAttached
                // whatever the result code is.
                gotoActivityForResult(ClassActivity.class, 101);
            }
            break;
            case R.id.tv_right_name: {
                Bundle bundle = new Bundle();
                bundle.putString("show_state", "history");
                Intent intent = new Intent(mContext, CongshuHistoryActivity.class);
                intent.putExtras(bundle);
                // The history screen is opened with request code 2, and its result is used only
                // when it also returns result code 2.
                startActivityForResult(intent, 2);
            }
            break;
        }
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reloads with loadCongShuList, not the paged detail load.
                mPresenter.loadCongShuList();
            }
        });
    }

    @Override
    public void initBanner(String congshu_title1Str, String congshu_title2Str, String tvCtivityNameStr, String congshu_daysStr) {
        congshu_title1.setText(congshu_title1Str);
        congshu_title2.setText(congshu_title2Str);
        tvCtivityName.setText(tvCtivityNameStr);
        // An empty days string means the activity has ended; bindCongShuData compares the label
        // against this exact literal, so the two strings must stay identical.
        if (TextUtils.isEmpty(congshu_daysStr)) {
            congshu_days.setTextColor(getResources().getColor(R.color._ffeb00));
            congshu_days.setText("已经结束");
        } else {
            // If the highlighting call throws, the fallback shows the same prefix without the
            // space and with no highlighting.
            try {
                congshu_days.setText(SpanUtils.highlightDigits("距离结束还有 " + congshu_daysStr, Color.parseColor("#FFEB00"), 2.0f));
            } catch (Exception e) {
                e.printStackTrace();
                congshu_days.setText("距离结束还有" + congshu_daysStr);
            }
        }
    }

    @Override
    public String getPageIndex() {
        // Converted to a string for the presenter, so page 3 becomes "3".
        return pageIndex + "";
    }

    @Override
    public String getOnlyMyPayed() {
        return onlyMyPayed;
    }

    @Override
    public String getClassNo() {
        return classNo;
    }

    @Override
    public String getGradeId() {
        return gradeId;
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public void initNoZdContnet(String content) {
        // Shows only the no-content panel and hides the list panel and the no-class panel.
        no_zd_group.setVisibility(View.VISIBLE);
        grop1.setVisibility(View.GONE);
        no_class_grop.setVisibility(View.GONE);
        no_zd_content.setText(content);
    }

    @Override
    public void bindCongShuData(MineCongshuDetilDataEntity detilBean) {
        // The list panel is shown first, then replaced by the no-class panel when the presenter
        // reports that there is no class list.
        no_class_grop.setVisibility(View.GONE);
        no_zd_group.setVisibility(View.GONE);
        grop1.setVisibility(View.VISIBLE);
        if (!mPresenter.isHasClassList()) {
            no_class_grop.setVisibility(View.VISIBLE);
            no_zd_group.setVisibility(View.GONE);
            grop1.setVisibility(View.GONE);
            no_class_content.setText("您还没有班级\n请先加入班级，再进行图书征订");
        }
        if (detilBean == null) {
            // A null result is treated as an empty page 0.
            congshu_detil_list_rv.setPageData(null, 0);
        } else {
            congshu_detil_list_rv.setPageData(detilBean.getList(), pageIndex);
            if (detilBean.getSize() > 0) {
                // The count view is made visible only here; the zero branch sets its text but
                // leaves its visibility unchanged.
                people_countl.setVisibility(View.VISIBLE);
                people_countl.setText(detilBean.getSize() + "人已缴费");
            } else {
                people_countl.setText("0人已缴费");
                // The extra content is requested only when classes exist and the banner is not
                // showing the ended label, so initBanner must run before this check for it to mean
                // anything.
                if (mPresenter.isHasClassList() && !"已经结束".equals(congshu_days.getText() + "")) {
                    mPresenter.loadNoZdContent();
                }
            }
        }
    }

    public void notifyList(List<MineCongshuListEntity> cList) {

    }

    @Override
    public void showClassDialog(ActivityClassInfosEntity activityClassInfosEntity) {
        // The current classId is passed in; it is null before any pick and empty after "all
        // classes" has been chosen.
        ScreenIngClassDialog2 instance = ScreenIngClassDialog2.getInstance(activityClassInfosEntity.getClassList(), classId, activityClassInfosEntity.getClassDesc());
        instance.setClickInterface(new ScreenIngClassDialog2.ClickInterface() {
            @Override
            public void onClassClick(ClassListEntity classEntity) {
                gradeId = classEntity.getGradeId();
                classNo = classEntity.getClassNo();
                classId = classEntity.getId();
                grade_tv.setText(classEntity.getName());
                // Each new filter restarts paging at page 0.
                pageIndex = 0;
                mPresenter.loadCongShuDetailAbstract();
            }

            @Override
            public void onAllClassClick() {
                gradeId = "";
                classNo = "";
                classId = "";
                grade_tv.setText("全部班级");
                pageIndex = 0;
                mPresenter.loadCongShuDetailAbstract();
            }

            @Override
            public void onSeeAllClick() {
                ThemeEventTracker.trackSchoolOrderClick();
                // Nothing happens when user info is null; a teacher status of "1" must first pass
                // the school-code dialog before the history screen opens.
                if (App.getInstance().getUserInfo() != null) {
                    if (App.getInstance().getUserInfo().getTeacherStatus().equals("1")) {
                        new UpdateSchoolDialog(mContext, "littlediff", "输入学校编码查看本校所有图书征订情况", new ChooseHwContentActivity.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // User info is reloaded before the history screen is opened in
                                // all_activity mode.
                                mPresenter.loadUserInfo();
                                Bundle bundle = new Bundle();
                                bundle.putString("show_state", "all_activity");
                                gotoActivity(CongshuHistoryActivity.class, bundle);
                            }
                        }, true).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("show_state", "all_activity");
                        gotoActivity(CongshuHistoryActivity.class, bundle);
                    }
                }
            }
        });
        instance.show(getSupportFragmentManager(), "ScreenIngClassDialog2");
    }

    /**
     * Null until CongshuHistoryActivity returns a selection; the presenter reads it through
     * getActivity.
     */
    private MineCongshuListEntity activity;

    @Override
    public MineCongshuListEntity getActivity() {
        return activity;
    }

    @Override
    public void showHistory() {
        tv_right_name.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            mPresenter.onAttached();
        } else if (resultCode == 2 && requestCode == 2) {
            // A history pick replaces the activity and clears every filter, including onlyMyPayed,
            // before loadActivityInfo runs.
            activity = (MineCongshuListEntity) data.getSerializableExtra("activity");
            gradeId = "";
            classNo = "";
            classId = "";
            onlyMyPayed = "";
            pageIndex = 0;
            grade_tv.setText("全部班级");
            mPresenter.loadActivityInfo();
        }
    }

    @Subscribe
    public void subscribeCallBack(BusEvent event) {
        // Only events whose code matches this colour id are handled; their data is a string where
        // "1" selects own payments and any other value selects all payments, and paging restarts
        // at 0.
        if (event.getCode() == R.color.BDC3C6 && event != null) {
            String data = (String) event.getData();
            if (data.equals("1")) {
                onlyMyPayed = "1";
                pay_tv.setText("我代为缴费记录");
            } else {
                onlyMyPayed = "0";
                pay_tv.setText("全部缴费记录");
            }
            pageIndex = 0;
            mPresenter.loadCongShuDetailAbstract();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy ends delivery of bus events to this destroyed
        // screen.
        EventBusUtils.unregister(this);
    }
}
