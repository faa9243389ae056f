/*
 * Lists students' requests to join a class, in two modes held in type: pending ("1"), shown in
 * apply_rv with select, agree and reject controls, and processed ("2"), shown read-only in
 * apply_rv2. Clicks turn the rows checked in the pending adapter into a comma-joined id string and
 * hand it to the presenter's auditApplies. The presenter calls back through notifyList,
 * clearCheckedMap and setPendingPageIndex. Back and the back icon leave processed mode first and
 * finish only from pending mode, reporting result 1 if any audit was sent.
 */
package app.teacher.code.modules.myclass;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ClassApplyListEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生进班申请
 */
public class ClassApplyListActivity extends BaseTeacherActivity<ClassApplyContract.ClassApplyBasePresenter> implements ClassApplyContract.ClassApplyView{


    @BindView(R.id.apply_back)
    ImageView apply_back;
    @BindView(R.id.goto_disposed)
    TextView goto_disposed;
    @BindView(R.id.apply_rv)
    PtrRecyclerView apply_rv;
    @BindView(R.id.apply_rv2)
    PtrRecyclerView apply_rv2;
    @BindView(R.id.apply_control_ll)
    LinearLayout apply_control_ll;
    @BindView(R.id.apply_checked_all)
    CheckBox apply_checked_all;
    @BindView(R.id.apply_disagree)
    TextView apply_disagree;
    @BindView(R.id.apply_agree)
    TextView apply_agree;
    @BindView(R.id.apply_title)
    TextView apply_title;
    @BindView(R.id.checked_all_ll)
    LinearLayout checked_all_ll;
    /**
     * The pending-list adapter; only its checked map is read when auditing or selecting all.
     */
    private ClassApplyListAdapter classApplyListAdapter;
    private ClassApplyListAdapter classApplyListAdapter2;

    /**
     * Replaced by the adapter's own map on reject, so changes to it are changes to the adapter's
     * selection.
     */
    private Map<Integer,Boolean> cMap ;//用来保存每个CheckBox的状态
    private List<ClassApplyListEntity> dataList;//adapter的数据源
    /**
     * Comma-joined ids of checked rows, rebuilt from empty on each agree or reject tap.
     */
    private String applyIds="" ;
    /**
     * Sent with every page request and checked by onFinish to decide whether back leaves processed
     * mode or closes the screen.
     */
    private String type = "1";
    /**
     * Zero-based page counters: pageIndex0 for the processed list, pageIndex1 for the pending
     * list, which the presenter can reset through setPendingPageIndex.
     */
    private int pageIndex0= 0;
    private int pageIndex1= 0;
    /**
     * Set once any audit request is sent, whatever its outcome, so that finishing reports result
     * 1.
     */
    private boolean isDisposedStudent = false;


    @Override
    protected ClassApplyContract.ClassApplyBasePresenter createPresenter() {
        return new ClassApplyPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.class_applylist_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        cMap = new HashMap<>();
        dataList = new ArrayList<ClassApplyListEntity>();

        classApplyListAdapter = new ClassApplyListAdapter(R.layout.class_applylist_item,"1");
        classApplyListAdapter2 = new ClassApplyListAdapter(R.layout.class_applylist_item,"0");

        apply_rv.setAdapter(classApplyListAdapter);
        apply_rv2.setAdapter(classApplyListAdapter2);
        // Empty-state handlers go on both lists, but only the processed list gets a custom empty
        // message.
        apply_rv.setEmptyPtrHandler();
        apply_rv2.setEmptyPtrHandler();
        apply_rv2.setEmptyView("暂无处理记录");
        initLisener();

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Each counter is advanced before its request, so after page 0 the next scroll asks for page 1
     * with a page size of "10".
     */
    private void initLisener() {

        apply_rv.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                pageIndex1++;
                mPresenter.loadApplyList("10",pageIndex1+"",type);
            }
        });

        apply_rv2.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                pageIndex0++;
                // type is "2" here because apply_rv2 is visible only in processed mode.
                mPresenter.loadApplyList("10",pageIndex0+"",type);
            }
        });
    }

    @Override
    @OnClick({R.id.apply_back,R.id.goto_disposed,R.id.apply_disagree,R.id.apply_agree,R.id.checked_all_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_back:
                onFinish();
                break;
            case R.id.goto_disposed:

                // Entering processed mode restarts its paging at 0 and shows apply_rv2 in place of
                // the pending list and its controls.
                type = "2";
                pageIndex0 = 0;
                apply_title.setText("已处理的进班申请");
                //已处理按钮隐藏
                goto_disposed.setVisibility(View.GONE);
                //隐藏对列表
                apply_control_ll.setVisibility(View.GONE);
                apply_rv.setVisibility(View.GONE);
                apply_rv2.setVisibility(View.VISIBLE);

                mPresenter.loadApplyList("10",pageIndex0+"",type );
                break;

            case R.id.apply_disagree:

                applyIds="";
                cMap = classApplyListAdapter.getApplyCheckedMap();
                dataList = classApplyListAdapter.getData();
                // HashMap key order decides the id order. With positions 0 and 2 checked, holding
                // ids 7 and 9, this builds "7,9," and the trailing comma is cut below.
                for (Integer p : cMap.keySet()) {
                    // Unboxes the stored Boolean; keys mapped to false are skipped.
                    if (cMap.get(p)) {
                        applyIds += dataList.get(p).getId()+",";
                    }
                }
                // With nothing checked the string stays empty, so no request is sent and only a
                // toast appears.
                if(TextUtils.isEmpty(applyIds)){
                    showToast("请至少选择一项");
                    return;
                }
                isDisposedStudent = true;
                // Removes the trailing comma; safe only because the empty case returned above.
                applyIds = applyIds.substring(0,applyIds.length()-1);
                // Both buttons call auditApplies. The second argument, "0" here and "1" for agree,
                // selects the outcome.
                mPresenter.auditApplies(applyIds,"0");
                break;
            case R.id.apply_agree:
                applyIds="" ;
                Map<Integer,Boolean> applyCheckedMap = classApplyListAdapter.getApplyCheckedMap();
                dataList = classApplyListAdapter.getData();
                for (Integer p : applyCheckedMap.keySet()) {
                    if (applyCheckedMap.get(p)) {
                        applyIds += dataList.get(p).getId()+",";
                    }
                }

                if(TextUtils.isEmpty(applyIds)){
                    showToast("请至少选择一名学生");
                    return;
                }
                isDisposedStudent =true;
                applyIds = applyIds.substring(0,applyIds.length()-1);
                mPresenter.auditApplies(applyIds,"1");
                break;
            case R.id.checked_all_ll:
                // A tap on the row toggles the checkbox itself, and its new state is then written
                // to every position.
                if (apply_checked_all.isChecked()) {
                    apply_checked_all.setChecked(false);
                } else {
                    apply_checked_all.setChecked(true);
                }
                Map<Integer,Boolean> applyCheckedMap1 = classApplyListAdapter.getApplyCheckedMap();
                int size = classApplyListAdapter.getData().size();
                // Positions 0 to size-1 are overwritten, so with 3 rows and the box now checked
                // the map becomes {0:true,1:true,2:true}.
                for (int i = 0; i < size; i++) {
                    applyCheckedMap1.put(i, apply_checked_all.isChecked());
                }
                classApplyListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String content) {
        showToast(content);
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void notifyList(List<ClassApplyListEntity> list, String listType) {
        // listType "1" fills the pending list with pageIndex1; any other value goes to the
        // processed list with pageIndex0.
        if ("1".equals(listType)) {
            apply_rv.setPageData(list, pageIndex1);
            // An empty first page means no pending requests, so the agree and reject controls are
            // hidden.
            if(pageIndex1 == 0 && ListUtils.isEmpty(list)){
                apply_control_ll.setVisibility(View.GONE);
            }

        } else {
            apply_rv2.setPageData(list, pageIndex0);
        }

    }

    @Override
    public void clearCheckedMap() {
        // Keys are list positions, so stale entries would select different rows once the list is
        // reloaded.
        classApplyListAdapter.getApplyCheckedMap().clear();
    }

    @Override
    public void setPendingPageIndex(int index) {
        this.pageIndex1 = index;
    }

    /**
     * System back follows the same two-step exit as the back icon.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }


     public void onFinish() {


        // From processed mode, back returns to the pending list and shows its controls only if
        // that adapter still holds rows.
        if ("2".equals(type)) {
            type = "1";
            apply_title.setText("学生进班申请");
            goto_disposed.setVisibility(View.VISIBLE);

            apply_rv2.setVisibility(View.GONE);
            apply_rv.setVisibility(View.VISIBLE);
            if(classApplyListAdapter!= null&&classApplyListAdapter.getData() != null &&classApplyListAdapter.getData().size()>0){
                apply_control_ll.setVisibility(View.VISIBLE);
            }


        } else {
            // Result 1 tells the caller that at least one audit request was sent.
            if(isDisposedStudent){
                setResult(1);
            }
            finish();

        }



    }

    @Override
    public String setDefinedSensorTitle() {
        return "学生进班申请";
    }


}
