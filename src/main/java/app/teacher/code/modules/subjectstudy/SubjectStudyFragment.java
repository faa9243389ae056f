/*
 * Shows one textbook unit's lessons as a paged list. A header card for the unit's integration
 * material sits above the list, and an empty view offers a release reminder. initViewsAndEvents
 * must run first, because it copies the UnitListBean from the fragment arguments into fields that
 * the header, the empty view and every click handler read. The presenter is asked to reload only
 * when the fragment first becomes visible. bindClassData, bindCount, orderSuccess and showNetError
 * are this fragment's side of ThemeClassContract, and getUniteId and getBundle hand it the unit id
 * and arguments. A lesson tap opens TeachingPlanActivity, a header tap opens
 * SubjectWebViewActivity, and the reminder button asks the presenter to place an order.
 */
package app.teacher.code.modules.subjectstudy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.ThemeClassListEntity;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;
import app.teacher.code.view.roundImage.RoundedImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class SubjectStudyFragment extends BaseLazyFragment<ThemeClassContract.ThemeClassPresenterBase> implements ThemeClassContract.ThemeClassView {

    @BindView(R.id.recycle)
    PtrRecyclerView recycle; //分页列表
    private SubjectClassAdapter adapter;
    private View headerView;
    private RelativeLayout rl_info;
    private TextView tv_counts;
    private TextView tv_music_title;
    private TextView tv_music_second_title;
    private TextView tv_read_count;
    private String audioName;
    /**
     * Set once in initViewsAndEvents from the arguments; updateArguments does not refresh it.
     */
    private GradeAndPeriodEntity.UnitListBean unitListBean;
    /**
     * Grade as text, for example grade 3 becomes "3"; string concatenation never yields null, so
     * getGradeName's switch always receives a string.
     */
    private String gradeId;
    private String unitName;
    private long shangxiaceId;

    private TextView tvReleaseTime;
    private TextView tvOrder;

    @Override
    protected ThemeClassContract.ThemeClassPresenterBase createPresenter() {
        return new ThemeClassPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_subjectstudy;
    }

    @Override
    protected View getLoadingTargetView() {
        return recycle;
    }


    @Override
    protected void initViewsAndEvents() {

        // Precondition: the arguments must hold a UnitListBean under "UnitListBean", since every
        // following step and both view builders dereference it.
        unitListBean = (GradeAndPeriodEntity.UnitListBean) getArguments().getSerializable("UnitListBean");
        gradeId = unitListBean.getGrade() + "";
        unitName = unitListBean.getUnitName();
        shangxiaceId = unitListBean.getSchoolPeriod();
        audioName = unitListBean.getUnitIntegrationTitle();
        adapter = new SubjectClassAdapter(R.layout.item_subject_class);
        recycle.setAdapter(adapter);
        adapter.openLoadAnimation(3);
        recycle.setEmptyPtrHandler();
        // Built only after the fields above are filled, because both builders read unitListBean
        // and audioName.
        initHeaderView();
        initEmptyView();
        recycle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //埋点
                EventLogger.recordEvent("YT_UnitListPage_PerLessonItemClick");
                ThemeClassListEntity themeClassListEntity = (ThemeClassListEntity) adapter.getData().get(position);
                // The host activity must be a ResourceActivity or this cast fails; the title joins
                // subject title, unit name, class title and type name with no separators.
                String shareTitle = "语文主题学习实验备课资源— " + ((ResourceActivity)getActivity()).getTvSubjectTitle() + unitListBean.getUnitName() + themeClassListEntity.getClassTitle() + themeClassListEntity.getClassTypeName();
                Bundle bundle = new Bundle();
                bundle.putString("bagId", themeClassListEntity.getId() + "");
                bundle.putString("from", "subject");
                bundle.putString("classTypeName", themeClassListEntity.getClassTypeName());
                bundle.putString("classTitle", themeClassListEntity.getClassTitle());
                bundle.putString("shareTitle", shareTitle);
                bundle.putString("unitName", unitName);
                // Grade and term names come from the local lookups below, not from the presenter
                // as in the header click; unmatched values give empty strings.
                bundle.putString("gradeName",getGradeName(gradeId));
                bundle.putString("shangxiaCeName",getShangxiaCeName(shangxiaceId));
                bundle.putString("themeLessonPreparation", "资源列表页");
                gotoActivity(TeachingPlanActivity.class, bundle);
            }
        });
    }

    private void initEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_subject_order, null);
        tvReleaseTime = (TextView) emptyView.findViewById(R.id.tv_release_time);
        tvOrder = (TextView) emptyView.findViewById(R.id.tv_order);
        // Clicks on the reminder button reach this fragment's onClick, which decides whether to
        // order.
        tvOrder.setOnClickListener(this);
        // Without an expected release time, the date text and button keep their layout defaults,
        // although the button still reacts to clicks.
        if (null != unitListBean.getExpectReleaseTime()) {
            // The release time is parsed with the full date-time pattern and shown again as month
            // and day only.
            String dateStr = DateUtils.formatTime(Long.valueOf(DateUtils.parseTime(unitListBean.getExpectReleaseTime(), "yyyy-MM-dd HH:mm:ss")), "MM月dd日");
            tvReleaseTime.setText("预计" + dateStr + "更新");
            // "1" marks an existing reminder; onClick checks the same value to block a repeat
            // order, and orderSuccess applies this same grey style.
            if("1".equals(unitListBean.getIsOrder())){
                tvOrder.setBackgroundResource(R.drawable.shape_blue_30corner_grey);
                tvOrder.setText("已预约提醒");
            }else{
                tvOrder.setBackgroundResource(R.drawable.shape_blue_30corner);
                tvOrder.setText("预约提醒");
            }
        }
        recycle.setEmptyView(emptyView);
    }

    private void initHeaderView() {
        headerView = View.inflate(mContext, R.layout.header_item_subject, null);
        tv_counts = (TextView) headerView.findViewById(R.id.tv_counts);
        rl_info = (RelativeLayout) headerView.findViewById(R.id.rl_info);

        // Only the info block is hidden; the header is still added and still clickable.
        if (TextUtils.isEmpty(audioName)) {
            rl_info.setVisibility(View.GONE);
        }

        RoundedImageView iv_book_img = (RoundedImageView) headerView.findViewById(R.id.iv_book_img);
        ImageLoader.loadDefault(mContext, unitListBean.getUnitIntegrationPic(), iv_book_img);
        tv_music_title = (TextView) headerView.findViewById(R.id.tv_music_title);
        tv_music_title.setText(unitListBean.getUnitIntegrationTitle());
        tv_music_second_title = (TextView) headerView.findViewById(R.id.tv_music_second_title);
        tv_music_second_title.setText("单元主题：" + unitListBean.getUnitTheme());
        tv_read_count = (TextView) headerView.findViewById(R.id.tv_read_count);
        tv_read_count.setText(unitListBean.getReadUserCount() + "人阅读");
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.recordEvent("YT_Integration_Strategy");
                Bundle bundle = new Bundle();
                bundle.putString("UnidId", unitListBean.getId() + "");
                bundle.putString("url", unitListBean.getUnitIntegrationUrl());
                // Here grade and term names come from the presenter, while lesson clicks use the
                // local lookups.
                String gradeName = mPresenter.getGradeName(unitListBean.getGrade());
                String gradeTermName = mPresenter.getTermName(unitListBean.getSchoolPeriod());
                ThemeEventTracker.trackIntegrationStrategy(unitListBean.getId()+"",gradeName,gradeTermName,unitListBean.getUnitName());
                gotoActivity(SubjectWebViewActivity.class, bundle);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_control:
                EventLogger.recordEvent("YT_UnitListPage_Audio_Play");
                break;
            case R.id.tv_order:
                // Nothing happens when the bean is missing or a reminder already exists, so the
                // presenter is asked to order at most once per shown state.
                if(unitListBean==null||"1".equals(unitListBean.getIsOrder())){

                }else{
                    mPresenter.placeOrder();
                }
                break;
        }
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reruns the presenter's onAttached rather than reload.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String message) {
    }

    @Override
    public void bindClassData(List<ThemeClassListEntity> themeClassListEntities) {
        // Removing before adding keeps exactly one header when the list is bound again after a
        // reload or retry.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
        recycle.setPageData(themeClassListEntities, 0);
    }


    @Override
    public String getUniteId() {
        return unitListBean.getId() + "";
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void bindCount(int classTaskCount) {
        // For example a count of 12 is shown as "12课时".
        tv_counts.setText(classTaskCount + "课时");
    }

    @Override
    public void orderSuccess() {
        // tvOrder stays null until initEmptyView has run, so an early callback is ignored.
        if(tvOrder!=null){
            tvOrder.setBackgroundResource(R.drawable.shape_blue_30corner_grey);
            tvOrder.setText("已预约提醒");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Data is requested only when the user first sees the fragment, not when it is created.
        mPresenter.reload();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 更改数据
     */
    public void updateArguments(GradeAndPeriodEntity.UnitListBean unitListBean, int position) {
        // Only later reads of the arguments, such as getBundle, see the new values; fields copied
        // in initViewsAndEvents keep the old unit. Without an arguments bundle nothing is stored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("position", position);
            bundle.putSerializable("UnitListBean", unitListBean);
        }
    }

    /**
     * Only the two listed period ids produce a label; any other value returns an empty string.
     */
    private String getShangxiaCeName(long schoolPeriod){
        String shangxiaCeName = "";
        if(1289882956081154l==schoolPeriod){
            shangxiaCeName="下册";
        }else if(1289882956081153l==schoolPeriod){
            shangxiaCeName="上册";
        }
        return shangxiaCeName;
    }

    /**
     * Maps "1" to "9" to a grade label; any other text, including "null", returns an empty string.
     */
    private String getGradeName(String gradeId){
        String gradeName = "";
        switch (gradeId) {
            case "1":
                gradeName="一年级";
                break;
            case "2":
                gradeName="二年级";
                break;
            case "3":
                gradeName="三年级";
                break;
            case "4":
                gradeName="四年级";
                break;
            case "5":
                gradeName="五年级";
                break;
            case "6":
                gradeName="六年级";
                break;
            case "7":
                gradeName="七年级";
                break;
            case "8":
                gradeName="八年级";
                break;
            case "9":
                gradeName="九年级";
                break;
            default:
                break;
        }
        return gradeName;
    }
}
