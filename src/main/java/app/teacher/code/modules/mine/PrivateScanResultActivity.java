/*
 * Shows the books returned for a scanned ISBN and lets the user pick exactly one of them. The list
 * arrives as a Serializable extra under "list". The item at check_index is marked checked, and a
 * tap moves the mark to another row. The button passes the chosen book's id to the presenter's
 * revoke, and goBackToList then opens PrivateBookActivity.
 */
package app.teacher.code.modules.mine;

import android.graphics.Color;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.library.utils.ThemeUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class PrivateScanResultActivity extends BaseTeacherActivity<RevokeContract.RevokePresenter> implements RevokeContract.RevokeView {
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    PrivateScanBookAdapter mAdapter;

    List<PrivateBookEntity> list;

    /**
     * Index of the single checked entry. Rows 0 and check_index are the only ones ever set to
     * checked, and the old row is cleared before the new one is set, so at most one flag is true.
     */
    int check_index = 0;

    @Override
    protected void initViewsAndEvents() {
        // Reads the same key that PrivateBookIsbnScanActivity writes. Opening this screen without
        // extras would fail here.
        list = (List<PrivateBookEntity>) getIntent().getExtras().getSerializable("list");
        // An empty or missing list closes the screen with the scan error toast instead of showing
        // an empty picker.
        if (ListUtils.isEmpty(list)){
            toast(getString(R.string.scan_book_error));
            finish();
        }else {
            initToolBar("扫描结果");
            ymlToolbar.setTitleBgColor(Color.WHITE);
            ymlToolbar.setTitleTextColor(Color.parseColor("#222222"));
            ymlToolbar.setLeftImage(R.drawable.down_arrow_black);
            StatusBarUtils.setLightStatusBar(true, this);
            mAdapter = new PrivateScanBookAdapter();
            // Starts with the first book, index 0, selected, so the button always has a book to
            // act on.
            list.get(check_index).isChecked = true;
            mAdapter.setNewData(list);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setEmptyPtrHandler();
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the row that is already checked changes nothing. Example:
                    // check_index 0 and a tap on 2 clears row 0, sets row 2 and redraws.
                    if (position != check_index){
                        list.get(check_index).isChecked = false;
                        check_index = position;
                        list.get(check_index).isChecked = true;
                        // A full refresh redraws both the old and the new row.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

        }
    }

    @Override
    protected RevokeContract.RevokePresenter createPresenter() {
        return new RevokePresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_private_scan_result;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    @OnClick({R.id.bt})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt:
                // Uses the book under check_index at the moment of the click.
                mPresenter.revoke(list.get(check_index).getId());
                break;
        }
    }


    @Override
    public int defaultThemeId() {
        return ThemeUtils.isDarkTheme() ? R.color.black : R.color.white;
    }

    @Override
    public void popBackStack() {
        finish();
        overridePendingTransition(com.elrira.library.R.anim.slide_hold_inout, com.elrira.library.R.anim.slide_up_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.elrira.library.R.anim.slide_hold_inout, com.elrira.library.R.anim.slide_up_out);
    }

    @Override
    public void goBackToList() {
        gotoActivity(PrivateBookActivity.class);
    }
}
