/*
 * Shows a paged list of payment records for one activity, filtered by grade, class and whether the
 * current user paid for others. The activity id and title come from the launching intent. Every
 * list request passes to the presenter activityId, the page index, a page size of "10", and the
 * three filter strings gradeId, classNo and onlyMyPayed. One overlay, choose_type_ll, serves both
 * filters. The grade header fills grade_rv with grades and class_rv with classes, while the
 * payment header reuses grade_rv for the two payment options, and chooseType records which of the
 * two grade_rv currently holds. The presenter sends results back through notifyList,
 * notifyGradeList and setPeopleCount.
 */
package app.teacher.code.modules.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.MineCongshuDetilListEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCongshuDetilActivity extends BaseTeacherActivity<CongshuDetailListContract.CongshuDetailListPresenter> implements CongshuDetailListContract.CongshuDetailListView {
    @BindView(R.id.congshu_detil_list_rv)
    PtrRecyclerView congshu_detil_list_rv;
    @BindView(R.id.people_count) TextView people_count;
    @BindView(R.id.grade_ll)
    LinearLayout grade_ll;
    @BindView(R.id.all_pay_ll)
    LinearLayout all_pay_ll;
    @BindView(R.id.choose_type_ll)
    LinearLayout choose_type_ll;
    @BindView(R.id.class_rv)
    RecyclerView class_rv;
    @BindView(R.id.grade_rv)
    RecyclerView grade_rv;
    @BindView(R.id.grade_tv)
    TextView grade_tv;
    @BindView(R.id.pay_tv)
    TextView pay_tv;
    private MineCongshuDetilAdapter mineCongshuDetilAdapter;
    private MineCongshuDetiChooselAdapter mineCongshuDetiChooselAdapter;
    private MineCongshuDetiChooselAdapter mineCongshuDetiChooselAdapter2;
    /**
     * Zero-based page number sent with each request. It is reset to 0 on refresh and on each
     * filter change that reloads, increased by one on load-more, and handed to the list view with
     * every result page.
     */
    private int pageIndex=0;
    private String activityId;
    /**
     * Empty means no grade filter; otherwise it holds the id of the picked grade entry.
     */
    private String gradeId="";
    /**
     * Empty means no class filter; otherwise it holds the id of the picked class entry.
     */
    private String classNo="";
    /**
     * Empty until a payment option is picked, then "0" for all records or "1" for records the user
     * paid on behalf of others.
     */
    private String onlyMyPayed="";
    /**
     * Read by the grade_rv click listener to decide whether a tap sets the grade filter or the
     * payment filter.
     */
    private String chooseType ="0";//0年级选择；1缴费记录选择
    /**
     * Null until notifyGradeList delivers grades; once set, index 0 is the all-grades entry.
     */
    private List<EnumEntity> gradeList;
    private List<EnumEntity> classList;
    private List<EnumEntity> payList;

    @Override
    protected CongshuDetailListContract.CongshuDetailListPresenter createPresenter() {
        return new CongshuDetailListPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_congshu_detil_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the launching intent carries an extras bundle with activityId and name.
        activityId = bundle.getString("activityId");
        String name = bundle.getString("name");
        initToolBar(""+name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        grade_rv.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(OrientationHelper.VERTICAL);
        class_rv.setLayoutManager(layoutManager1);
        mineCongshuDetilAdapter = new MineCongshuDetilAdapter(R.layout.mine_congshu_detil_item,2);
        congshu_detil_list_rv.setAdapter(mineCongshuDetilAdapter);
        initChooseData();
        initListener();
    }
    /**
     * Builds the two fixed option lists. payList has the all-records entry at index 0 and the
     * my-payments entry at index 1, matching the positions the click listener maps to "0" and "1".
     * classList comes from TeacherUtils with an all-classes entry inserted at index 0. No id is
     * set on either of those first entries, so position 0 is handled explicitly as "no filter".
     */
    private void initChooseData(){
        mineCongshuDetiChooselAdapter = new MineCongshuDetiChooselAdapter(R.layout.mine_congshu_choose_item);
        mineCongshuDetiChooselAdapter2 = new MineCongshuDetiChooselAdapter(R.layout.mine_congshu_choose_item);
        grade_rv.setAdapter(mineCongshuDetiChooselAdapter);
        class_rv.setAdapter(mineCongshuDetiChooselAdapter2);
        payList = new ArrayList<>();
        classList = new ArrayList<>();
        EnumEntity all = new EnumEntity();
        all.setName("全部缴费记录");
        EnumEntity myPay = new EnumEntity();
        myPay.setName("我代为缴费记录");
        payList.add(all);
        payList.add(myPay);
        classList = TeacherUtils.buildClassList();
        EnumEntity enumEntity = new EnumEntity();
        enumEntity.setName("全部班级");
        classList.add(0,enumEntity);
    }
    private void initListener(){
        // Refresh restarts at page 0 and load-more asks for the next page, both with the current
        // filters, so the filters chosen in the pickers carry into later pages.
        congshu_detil_list_rv.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                pageIndex = 0;
                mPresenter.loadDetailList(activityId,pageIndex+"","10",gradeId,classNo,onlyMyPayed);
            }
            @Override
            public void loadMore() {
                pageIndex++;
                mPresenter.loadDetailList(activityId,pageIndex+"","10",gradeId,classNo,onlyMyPayed);
            }
        });
        // The same adapter shows either grades or payment options, so chooseType decides what a
        // tap means. A grade tap only stores gradeId, with position 0 clearing it, and leaves the
        // overlay open so a class can be picked; the list reloads only once a class is chosen. A
        // payment tap sets onlyMyPayed, relabels the header, reloads from page 0 and closes the
        // overlay.
        mineCongshuDetiChooselAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnumEntity data = (EnumEntity) adapter.getData().get(position);
                pageIndex=0;
                if("0".equals(chooseType)) {
                    if (position == 0) {
                        gradeId = "";
                    } else {
                        gradeId = data.getId();
                    }
                }else{
                    if(position==0){
                        onlyMyPayed = "0";
                        pay_tv.setText("全部缴费记录");
                    }else{
                        onlyMyPayed = "1";
                        pay_tv.setText("我代为缴费记录");
                    }
                    mPresenter.loadDetailList(activityId,pageIndex+"","10",gradeId,classNo,onlyMyPayed);
                    choose_type_ll.setVisibility(View.GONE);
                    // Both headers go back to the normal gray once the overlay closes.
                    grade_tv.setTextColor(Color.parseColor("#333333"));
                    pay_tv.setTextColor(Color.parseColor("#333333"));
                }
                // Highlights the tapped row in either mode, so reopening the picker shows the
                // current choice.
                mineCongshuDetiChooselAdapter.setChoosePosition(position);

            }
        });
        // Picking a class applies the combined grade and class filter. It builds the grade header
        // label from both values: gradeId "3" with class id "2" gives "3年级2班". Position 0 clears
        // classNo and shows only the grade, or "全部年级" when no grade is set. It then reloads from
        // page 0 and closes the overlay.
        mineCongshuDetiChooselAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnumEntity data = (EnumEntity) adapter.getData().get(position);
                if(position==0){
                    classNo = "";
                    if(TextUtils.isEmpty(gradeId)){
                        grade_tv.setText("全部年级");
                    }else{
                        grade_tv.setText(gradeId+"年级");
                    }
                }else{
                    classNo = data.getId();
                    if(TextUtils.isEmpty(gradeId)){
                        grade_tv.setText(classNo+"班");
                    }else{
                        grade_tv.setText(gradeId+"年级"+classNo+"班");
                    }
                }
                pageIndex = 0;
                mPresenter.loadDetailList(activityId,pageIndex+"","10",gradeId,classNo,onlyMyPayed);
                choose_type_ll.setVisibility(View.GONE);
                pay_tv.setTextColor(Color.parseColor("#333333"));
                grade_tv.setTextColor(Color.parseColor("#333333"));
                mineCongshuDetiChooselAdapter2.setChoosePosition(position);
            }
        });
    }

    /**
     * Opens or closes the shared filter overlay. Before opening, each branch restores the
     * highlighted row from the current filter value, swaps in the matching data, sets chooseType,
     * and colors the active header blue. A tap on the overlay itself closes it without changing
     * any filter.
     */
    @Override @OnClick({R.id.grade_ll, R.id.all_pay_ll, R.id.choose_type_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_pay_ll: {
                choose_type_ll.setVisibility(View.VISIBLE);
                grade_rv.setVisibility(View.VISIBLE);
                class_rv.setVisibility(View.GONE);
                mineCongshuDetiChooselAdapter.setChoosePosition("1".equals(onlyMyPayed) ? 1 : 0);
                mineCongshuDetiChooselAdapter.setNewData(payList);
                chooseType ="1";
                pay_tv.setTextColor(Color.parseColor("#3BB0ED"));
                grade_tv.setTextColor(Color.parseColor("#333333"));
            }
                break;
            case R.id.choose_type_ll: {
                choose_type_ll.setVisibility(View.GONE);
            }
                break;
            case R.id.grade_ll: {
                choose_type_ll.setVisibility(View.VISIBLE);
                grade_rv.setVisibility(View.VISIBLE);
                class_rv.setVisibility(View.VISIBLE);
                mineCongshuDetiChooselAdapter.setChoosePosition(gradePosition());
                mineCongshuDetiChooselAdapter.setNewData(gradeList);
                mineCongshuDetiChooselAdapter2.setNewData(classList);
                grade_tv.setTextColor(Color.parseColor("#3BB0ED"));
                pay_tv.setTextColor(Color.parseColor("#333333"));
                chooseType ="0";
            }
                break;
            default:
        }
    }
    /**
     * Maps gradeId back to its row in gradeList. The loop starts at index 1 because the all-grades
     * entry at index 0 has no id. It returns 0 when there is no list, no grade filter or no match;
     * for example, gradeId "11" stored at index 2 returns 2.
     */
    private int gradePosition() {
        if (gradeList == null || TextUtils.isEmpty(gradeId)) {
            return 0;
        }
        for (int i = 1; i < gradeList.size(); i++) {
            if (gradeId.equals(gradeList.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String str) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    @Override
    public void setPeopleCount(int count) {
        // Appends "人已缴费" (people paid) to the count, so 5 gives "5人已缴费".
        people_count.setText(count+"人"+"已缴费");
    }

    @Override
    public void notifyList(List<MineCongshuDetilListEntity> data) {
        // pageIndex tells the list view which page this data belongs to, so it must still hold the
        // value used for the request.
        congshu_detil_list_rv.setPageData(data,pageIndex);
    }

    /**
     * Drops the first entry of the delivered list and puts an all-grades entry with no id in its
     * place, so index 0 means no grade filter. The incoming list itself is changed and kept as
     * gradeList.
     */
    @Override
    public void notifyGradeList(List<EnumEntity> data) {
        gradeList = new ArrayList<>();
        gradeList = data;
        gradeList.remove(0);
        EnumEntity enumEntity = new EnumEntity();
        enumEntity.setName("全部年级");
        gradeList.add(0,enumEntity);
    }
}
