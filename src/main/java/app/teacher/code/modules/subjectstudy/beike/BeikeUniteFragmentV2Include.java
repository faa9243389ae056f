/*
 * Shows one teaching unit's lesson-prep content: a horizontal row of lesson titles kept in step
 * with a vertical content list, which may carry a header card for the unit's teaching strategy and
 * video. When the unit is not released, it shows a placeholder with a publish note and a QR image
 * instead. Arguments are read in initViewsAndEvents through getBundle. startInitData or
 * onFirstUserVisible then checks the release flag and asks the presenter to load, and the
 * presenter's bindClassData builds both lists. Title taps scroll the content list and content
 * scrolling checks a title, each offset by the content adapter's header row count.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.datasource.entity.BeikeNewEntity;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.IntegrationBean;
import app.teacher.code.modules.subjectstudy.SubjectWebViewActivity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;

import rennelix.activity.LoginJumpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

public class BeikeUniteFragmentV2Include extends BaseLazyFragment<BeikeContract.BeikeBasePresenter> implements BeikeContract.BeikeView {
    @BindView(R.id.contentRecycle)
    RecyclerView contentRecycle;
    @BindView(R.id.classtitleRecycleview)
    RecyclerView classtitleRecycleview;
    @BindView(R.id.viewstub_order)
    ViewStub viewstub_order;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    //教师端单元数据
    private GradeAndPeriodEntity.UnitListBean unitListBean;
    private RelativeLayout rl_integeration;
    private RelativeLayout rl_video;
    private TextView tv_type;
    private TextView tv_theme;
    private TextView tv_read_count;
    private TextView tv_type1;
    private TextView tv_video_name_1;
    private TextView tv_video_name;
    private TextView tv_play_count;
    private TextView tv_unit_name;
    private TextView tv_integeration_title;
    private RelativeLayout rl_celue;
    private View view1;
    //课时导航栏
    private ClassTitleAdapter classTitleAdapter;
    private String shareTitle;
    private String gradeName;
    private String shangxiaCeName;
    //课时列表
    private BeikeContentAdapter beikeContentAdapter;
    //课试列表头部
    private View headView;
    //滑动
    private int lastFirstVisiPosition = 0;
    //为空--重新获取数据需使用
    private View viesStubOrder;
    private View ll_empty;
    //小程序二维码
    private Bitmap erWeimabitmap;
    /**
     * Index of the tab currently selected when the fragment was created; startInitData loads only
     * when it equals position.
     */
    private int currentPosition = 0;
    /**
     * This fragment's own tab index.
     */
    private int position = 0;

    @Override
    protected BeikeContract.BeikeBasePresenter createPresenter() {
        return new BeikePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_beike_v2_include;
    }

    @Override
    protected View getLoadingTargetView() {
        return ll_content;
    }

    @Override
    protected void initViewsAndEvents() {
        getBundle();
    }

    /**
     * Copies the argument bundle into fields; without arguments every field keeps its default, so
     * unitListBean stays null.
     */
    public void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            unitListBean = (GradeAndPeriodEntity.UnitListBean) arguments.getSerializable("unitListBean");
            shareTitle = arguments.getString("shareTitle");
            gradeName = arguments.getString("gradeName");
            shangxiaCeName = arguments.getString("shangxiaCeName");
            // getInt returns 0 when the key is absent, so both indices default to 0 and compare
            // equal.
            currentPosition = arguments.getInt("currentPosition");
            position = arguments.getInt("position");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_celue:
                //课时策略  SubjectWebViewActivity
                EventLogger.recordEvent("YT_Integration_Strategy");
                // Stays empty when unitListBean is null, so the web page is still opened but
                // without unit data.
                Bundle baobao = new Bundle();
                if (unitListBean != null) {
                    baobao = new SubjectWebViewActivity().bundleData(unitListBean.getId() + "", unitListBean.getUnitIntegrationUrl(), unitListBean.getUnitIntegrationTitle(), unitListBean.getUnitIntegrationDownUrl(), unitListBean.getUnitName(), gradeName);
                    //打点
                    ThemeEventTracker.trackResourcesList(gradeName, unitListBean.getUnitName(), "教学策略");
                    ThemeEventTracker.trackIntegrationStrategy(unitListBean.getId() + "", gradeName, shangxiaCeName, unitListBean.getUnitName());
                }
                gotoActivity(SubjectWebViewActivity.class, baobao);
                break;
            case R.id.rl_video:
                //云直播 [课时策略视频]
                Bundle cloudbundle = new Bundle();
                // Always set, whether or not course details follow.
                cloudbundle.putString("isZb", "2");
                if (unitListBean != null) {
                    // Assumes the unit has a course; a null course here throws out of the click
                    // handler.
                    cloudbundle.putString("courseId", unitListBean.getCourse().getId() + "");
                    cloudbundle.putString("courseEndTime", unitListBean.getCourse().getEndTime());
                    ThemeEventTracker.trackResourcesList(gradeName, unitListBean.getUnitName(), "教学策略视频");
                }
                gotoActivity(LoginJumpActivity.class, cloudbundle);
                break;
            default:
                break;
        }
    }

    private void initContentRecycleView() {
        headView = createHeaderView();
        beikeContentAdapter = new BeikeContentAdapter();
        beikeContentAdapter.setShangxiaCeName(shangxiaCeName);
        contentRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        contentRecycle.setAdapter(beikeContentAdapter);
        contentRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Can be NO_POSITION (-1) while empty; the max below clamps such values to title
                // 0.
                int h = lm.findFirstVisibleItemPosition();
                if (lastFirstVisiPosition != h) {
                    // The content adapter position, less the header rows, is used as the title index.
                    int titleIndex = Math.max(0, h - beikeContentAdapter.getHeaderLayoutCount());
                    classTitleAdapter.setChecked(titleIndex);
                    classtitleRecycleview.smoothScrollToPosition(titleIndex);
                    lastFirstVisiPosition = h;
                }
            }
        });
    }

    private void initTitleRecycleView() {
        classTitleAdapter = new ClassTitleAdapter(mContext);
        classtitleRecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        classtitleRecycleview.setAdapter(classTitleAdapter);
        classTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                classTitleAdapter.setChecked(position);
                // The tapped title index, plus the header rows, is used as the content position.
                contentRecycle.smoothScrollToPosition(position + beikeContentAdapter.getHeaderLayoutCount());
                try {
                    // Wrapped because unitListBean may be null, in which case only the tracking
                    // call is skipped.
                    ThemeEventTracker.trackResourcesList(gradeName, unitListBean.getUnitName(), "点击切换课时");
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Inflates a fresh header each call and rebinds all header fields to it, so the fields point
     * at the most recently created header.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_beike_new, null, false);
        tv_type = (TextView) headerView.findViewById(R.id.tv_type);//标题
        tv_theme = (TextView) headerView.findViewById(R.id.tv_theme);//主题
        tv_read_count = (TextView) headerView.findViewById(R.id.tv_read_count);//浏览量
        tv_type1 = (TextView) headerView.findViewById(R.id.tv_type1);//标题
        tv_video_name_1 = (TextView) headerView.findViewById(R.id.tv_video_name_1);//主题
        tv_video_name = (TextView) headerView.findViewById(R.id.tv_video_name);//视频名称
        tv_play_count = (TextView) headerView.findViewById(R.id.tv_play_count);//播放量
        rl_integeration = (RelativeLayout) headerView.findViewById(R.id.rl_integeration);
        rl_video = (RelativeLayout) headerView.findViewById(R.id.rl_video);
        tv_unit_name = (TextView) headerView.findViewById(R.id.tv_unit_name);//[课时策略]XXXX
        tv_integeration_title = (TextView) headerView.findViewById(R.id.tv_integeration_title);
        rl_celue = (RelativeLayout) headerView.findViewById(R.id.rl_celue);
        view1 = headerView.findViewById(R.id.view1);
        rl_celue.setOnClickListener(this);
        rl_video.setOnClickListener(this);
        return headerView;
    }


    @Override
    public void bindClassData(BeikeNewEntity beikeV2Entity) {
        initTitleRecycleView();
        initContentRecycleView();
        if (!ListUtils.isEmpty(beikeV2Entity.getClassTitleList())) {
            // The first title is pre-checked so the title row starts in step with the top of the
            // content list.
            beikeV2Entity.getClassTitleList().get(0).setChecked(true);
        }
        classTitleAdapter.setNewData(beikeV2Entity.getClassTitleList());
        if (beikeV2Entity.getIntegration() != null) {
            // A second header is created here, so the fields now refer to the header that is added
            // and bound below.
            beikeContentAdapter.addHeaderView(createHeaderView());
            bindIntegrationData(beikeV2Entity.getIntegration());
        } else {
            beikeContentAdapter.removeHeaderView(headView);
        }
        beikeContentAdapter.setNewData(beikeV2Entity.getThemeList());

    }

    /**
     * Returns an empty string if unitListBean is null, because the resulting exception is caught.
     */
    public String getUnitId() {
        String unitId = "";
        try {
            unitId = unitListBean.getId() + "";
        } catch (Exception e) {
        }
        return unitId;
    }

    //Tab点击开始加载数据
    @Override
    public void startInitData() {
        int p = position;
        int cp = currentPosition;
        try {
            if (p == cp) {
                // Only the string "1" counts as released; null or any other value shows the
                // placeholder.
                if ("1".equals(unitListBean.getIsRelease())) {
                    if (ll_content != null) {
                        ll_content.setVisibility(View.VISIBLE);
                    }
                    if (ll_empty != null) {
                        ll_empty.setVisibility(View.GONE);
                    }
                    mPresenter.loadBeikeList(getUnitId(), getTeacherUnitId());
                } else {
                    viewStubOrderEmpty(unitListBean.getObPublishInfo());
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Empty string when unitListBean is null; otherwise whatever the bean holds, which may itself
     * be null.
     */
    public String getTeacherUnitId() {
        String teacherUnitId = "";
        try {
            teacherUnitId = unitListBean.getTeacherUnitId();
        } catch (Exception e) {
        }
        return teacherUnitId;
    }

    @Override
    public void showEmpty() {
        toggleShowEmpty();//通用显示空布局
    }

    /**
     * Each header row is hidden when its data is missing: the strategy row needs an integration
     * name, the video row needs a course.
     */
    private void bindIntegrationData(IntegrationBean integrationBean) {
        if (integrationBean == null) {
            rl_integeration.setVisibility(View.GONE);
        } else {
            rl_integeration.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(integrationBean.getIntegrationName())) {
                rl_celue.setVisibility(View.GONE);
            } else {
                rl_celue.setVisibility(View.VISIBLE);
                tv_unit_name.setText(integrationBean.getIntegrationName());
                tv_integeration_title.setText(integrationBean.getTitle());
                tv_theme.setText(integrationBean.getIntegrationName2());
                // Read count is formatted with %d, so the getter must return an integer type or
                // format throws.
                tv_read_count.setText(String.format("浏览量 %d", integrationBean.getIntegrationReadCount()));
                tv_type.setText(integrationBean.getIntegrationTagName());
            }
            if (integrationBean.getCourse() == null) {
                rl_video.setVisibility(View.GONE);
            } else {
                rl_video.setVisibility(View.VISIBLE);
                tv_video_name.setText(integrationBean.getMovieTitle());
                tv_video_name_1.setText(integrationBean.getCourse().getCourseName());
                tv_play_count.setText(String.format("播放量 %d", integrationBean.getCourse().getHtPbuv()));
                tv_type1.setText(integrationBean.getMovieTagName());
            }
            // The divider shows only when both rows are visible; for example, a course with an
            // empty integration name hides it.
            if (integrationBean.getCourse() != null && !TextUtils.isEmpty(integrationBean.getIntegrationName())) {
                view1.setVisibility(View.VISIBLE);
            } else {
                view1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        try {
            if ("1".equals(unitListBean.getIsRelease())) {
                if (ll_content != null) {
                    ll_content.setVisibility(View.VISIBLE);
                }
                if (ll_empty != null) {
                    ll_empty.setVisibility(View.GONE);
                }
                mPresenter.loadBeikeList(getUnitId(), getTeacherUnitId());
            } else {
                viewStubOrderEmpty(unitListBean.getObPublishInfo());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Switches to the unreleased placeholder: it inflates the stub on first use, hides the
     * content, and sets the publish note or the fallback text.
     */
    private void viewStubOrderEmpty(String obPublishInfo) {
        if (viesStubOrder == null)
            viesStubOrder = viewstub_order.inflate();
        ll_empty = viesStubOrder.findViewById(R.id.ll_empty);
        if (ll_empty != null) {
            ll_empty.setVisibility(View.VISIBLE);
        }
        if (ll_content != null) {
            ll_content.setVisibility(View.GONE);
        }
        TextView tv_release_time = (TextView) viesStubOrder.findViewById(R.id.tv_release_time);
        if (!TextUtils.isEmpty(obPublishInfo)) {
            tv_release_time.setText(obPublishInfo);
        } else {
            tv_release_time.setText("即将更新");
        }
        ImageView erWeimaImage = (ImageView) viesStubOrder.findViewById(R.id.erweima_image);
        erWeimaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image is captured once on the first tap and the same bitmap is saved on
                // every later tap.
                if (erWeimabitmap == null) {
                    erWeimabitmap = TeacherUtils.captureView(erWeimaImage);
                }
                TeacherUtils.saveImageToGallery(mContext, erWeimabitmap);
                showToast("保存成功");
            }
        });
    }

    /**
     * Only rewrites the existing argument bundle; fields change on the next getBundle call, tab
     * indices are left as they are, and nothing happens if no arguments were set.
     */
    public void updateArtuments(String shareTitle, String gradeName, String shangxiaCeName, GradeAndPeriodEntity.UnitListBean unitlistBean1) {
        Bundle mbundle = getArguments();
        if (mbundle != null) {
            mbundle.putString("shareTitle", shareTitle);
            mbundle.putString("gradeName", gradeName);
            mbundle.putString("shangxiaCeName", shangxiaCeName);
            mbundle.putSerializable("unitListBean", unitlistBean1);
        }
    }
}
