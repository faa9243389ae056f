/*
 * Screen listing downloaded lesson resources, which DownloadListPresenter supplies through
 * initData. It has an edit mode for selecting and deleting entries, and a button that opens a
 * PcCodeDialog. State lives in on-screen texts and a counter: bianji_tv's label tells whether edit
 * mode is on, selected_tv's label tells whether select-all is active, and checkDeleteCount holds
 * how many entities in mList are checked. Each selection change updates the entity flags, the
 * counter, the delete text and the select-all icon together, then calls notifyDataSetChanged so
 * the adapter redraws the check marks. Deletion sends the checked ids to the presenter as one
 * bracketed, comma-separated string.
 */
package app.teacher.code.modules.preparelessons;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.PLDownLoadListResult;
import app.teacher.code.view.dialog.NomalIosDialog;
import app.teacher.code.view.dialog.PcCodeDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class PrepareLessonDownloadListActivity extends BaseTeacherActivity<DownloadListContract.DownloadListPresenterBase> implements DownloadListContract.DownloadListView {
    @BindView(R.id.back_iv)
    View back_iv;
    @BindView(R.id.bianji_tv)
    TextView bianji_tv;
    @BindView(R.id.edite_rl)
    View edite_rl;
    @BindView(R.id.download_rl)
    View download_rl;
    @BindView(R.id.selected_tv)
    TextView selected_tv;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.all_check_ll)
    View all_check_ll;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.download_tv)
    TextView download_tv;
    /**
     * Count of checked entries, shown in the delete button text. Every handler keeps it in step
     * with the checked flags, and it is reset to 0 when edit mode ends or new data arrives.
     */
    private  int checkDeleteCount=0;
    private NomalIosDialog deleteDialog;
    private PcCodeDialog pcCodeDialog;
    /**
     * The same list that is handed to the adapter, so a checked flag changed here is what the
     * adapter draws after a notify.
     */
    private List<PLDownLoadListResult.PLDownLoadListEntity> mList;
    private PrepareLessonDownLoadAdapter adapter;
    /**
     * Both come from the last data passed to initData and are handed to PcCodeDialog when it is
     * first created.
     */
    private String bkDomain;
    private String code;

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    protected DownloadListContract.DownloadListPresenterBase createPresenter() {
        return new DownloadListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pl_download_list_layout;
    }


    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Handles the five views bound by the annotation. The edit and select-all cases do nothing
     * while ListUtils reports mList as empty.
     */
    @OnClick({R.id.back_iv, R.id.bianji_tv,R.id.all_check_ll,R.id.delete_tv,R.id.download_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bianji_tv:
                if(!ListUtils.isEmpty(mList)){
                // The label is the mode flag. While it reads 编辑 (edit), edit mode is off; tapping
                // switches it to 完成 (done), shows the edit bar and hides the download bar.
                if("编辑".equals(bianji_tv.getText()+"")){
                    bianji_tv.setText("完成");
                    edite_rl.setVisibility(View.VISIBLE);
                    download_rl.setVisibility(View.GONE);
                    adapter.setEdit(true);
                    adapter.notifyDataSetChanged();
                }else{
                    bianji_tv.setText("编辑");
                    edite_rl.setVisibility(View.GONE);
                    download_rl.setVisibility(View.VISIBLE);
                    selected_tv.setText("全选");
                    check_iv.setImageResource(com.elrira.library.R.drawable.bk_icon_notcheck);
                    checkDeleteCount=0;
                    delete_tv.setText("删除("+checkDeleteCount+")");
                    adapter.setEdit(false);
                    for(PLDownLoadListResult.PLDownLoadListEntity entity:mList){
                        entity.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                }
                break;
            case R.id.all_check_ll:
                if(!ListUtils.isEmpty(mList)){
                if("全选".equals(selected_tv.getText()+"")){
                    selected_tv.setText("取消全选");
                    check_iv.setImageResource(com.elrira.library.R.drawable.bk_icon_check);
                    // Select all sets the count directly to the list size instead of adding to it,
                    // because every entity becomes checked whatever its previous state.
                    checkDeleteCount=mList.size();
                    delete_tv.setText("删除("+checkDeleteCount+")");
                    for(PLDownLoadListResult.PLDownLoadListEntity entity:mList){
                        entity.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    selected_tv.setText("全选");
                    check_iv.setImageResource(com.elrira.library.R.drawable.bk_icon_notcheck);
                    checkDeleteCount=0;
                    delete_tv.setText("删除("+checkDeleteCount+")");
                    for(PLDownLoadListResult.PLDownLoadListEntity entity:mList){
                        entity.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                }
                break;
            case R.id.delete_tv:
                // With no selection nothing happens. The confirm listener refers to deleteDialog
                // before the dialog is built; this works because deleteDialog is assigned below,
                // before any tap can run the listener.
                if(checkDeleteCount>0){
                    NomalIosDialog.NomalIosDialogBuilder builder = new NomalIosDialog.NomalIosDialogBuilder(PrepareLessonDownloadListActivity.this);
                    builder.setTitle("确定删除选中的资源吗？").setDoneText("删除").setDoneTextColor(Color.parseColor("#FF5E5E")).setHideContent(true);
                    builder.setOnebtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Collects the ids of checked entries, each with a leading comma, then
                            // drops the first comma. For example, ids 5 and 9 give ,5,9, then 5,9,
                            // which is sent as [5,9].
                            String codes="";
                            for(PLDownLoadListResult.PLDownLoadListEntity entity:mList){
                                if(entity.isChecked()){
                                    codes+=","+entity.getId();
                                }
                            }

                            if(!TextUtils.isEmpty(codes)){
                                String substring = codes.substring(1);
                                mPresenter.deleteDownload("["+substring+"]");
                            }

                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog = builder.build();
                    deleteDialog.show();
                }
                break;
            case R.id.download_tv:
                // The dialog is created once and reused, so it keeps the bkDomain and code present
                // at the first tap even if initData later supplies new ones.
                if(pcCodeDialog==null){
                    pcCodeDialog = new PcCodeDialog(this,bkDomain,code);
                }
                pcCodeDialog.show();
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
    public void initData(PLDownLoadListResult.PLDownLoadListData data) {

        // Each load resets the toolbar to the non-edit state with a zero count, because the new
        // list replaces the one the previous selection referred to.
        bianji_tv.setText("编辑");
        edite_rl.setVisibility(View.GONE);
        selected_tv.setText("全选");
        check_iv.setImageResource(com.elrira.library.R.drawable.bk_icon_notcheck);
        checkDeleteCount=0;
        delete_tv.setText("删除("+checkDeleteCount+")");

        if(data!=null) {
            bkDomain = data.getBkDomain();
            code = data.getCode();

            mList = data.getList();
            if (!ListUtils.isEmpty(mList)) {

                download_rl.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                recycle_view.setVisibility(View.VISIBLE);
                recycle_view.setLayoutManager(new LinearLayoutManager(mContext));

                // A new adapter is built on every load with its edit flag false, matching the
                // reset toolbar above.
                adapter = new PrepareLessonDownLoadAdapter(R.layout.preparelesson_download_item);
                recycle_view.setAdapter(adapter);
                adapter.setNewData(mList);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                        // Taps change the selection only in edit mode, that is, when the label no
                        // longer reads 编辑.
                        if(!("编辑".equals(bianji_tv.getText()+""))){
                            // checked holds the state before this tap. The counter and labels are
                            // updated first, and the flag is flipped afterwards.
                            boolean checked = mList.get(i).isChecked();
                            if(checked){
                                checkDeleteCount--;
                            }else{
                                checkDeleteCount++;
                            }
                            // With select-all off, the label flips to 取消全选 (deselect all) once the
                            // count reaches the list size, for example on the third check in a
                            // three-item list. With select-all on, unchecking any entry turns the
                            // label back to 全选 (select all).
                            if("全选".equals(selected_tv.getText()+"")){
                                if(checkDeleteCount==mList.size()){
                                    selected_tv.setText("取消全选");
                                    check_iv.setImageResource(com.elrira.library.R.drawable.bk_icon_check);
                                }
                            }else if(checked){
                                selected_tv.setText("全选");
                                check_iv.setImageResource(com.elrira.library.R.drawable.bk_icon_notcheck);
                            }
                            delete_tv.setText("删除("+checkDeleteCount+")");
                            mList.get(i).setChecked(!checked);
                            baseQuickAdapter.notifyDataSetChanged();

                        }

                    }
                });

            } else {
                download_rl.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
                recycle_view.setVisibility(View.GONE);
                // An adapter from a previous load is emptied so its old rows disappear.
                if (adapter != null) {
                    adapter.setNewData(null);
                }
            }
        }else{
            // With no data, mList becomes an empty list, so the edit and select-all handlers see
            // it as empty and do nothing.
            empty_view.setVisibility(View.VISIBLE);
            recycle_view.setVisibility(View.GONE);
            download_rl.setVisibility(View.GONE);
            mList=new ArrayList<>();
        }


    }

}
