/*
 * Lets the user pick paragraphs for a read-aloud task and set a repeat count. Taps on rows, the
 * two select-all boxes and the plus/minus buttons go to the presenter. The presenter refreshes the
 * screen through bindPhraseData, showTimes, checkAll and choosePhraseView. It picks one of two
 * layouts with showTaskView or showTask2View. It can finish by returning a bundle to the calling
 * activity through returnBack, or by opening a preview through goPreviewView.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.ReadPhraseEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ReadPhaseFragment extends BaseTeacherFragment<ReadPhraseContract.Presenter> implements ReadPhraseContract.View2 {
    /**
     * Passed as the result code to setResult in returnBack, in place of a standard result
     * constant.
     */
    public static final int code=10000;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.check_all_cb)
    ImageView checkAllCb;
    @BindView(R.id.read_sum_tv)
    TextView readSumTv;
    @BindView(R.id.subtraction_iv)
    View subtractionIv;
    @BindView(R.id.time_iv)
    TextView timeIv;
    @BindView(R.id.add_iv)
    View addIv;
    @BindView(R.id.choose_phrase_tv)
    TextView choose_phrase_tv;
    @BindView(R.id.choose_complete_tv)
    TextView choose_complete_tv;

    @BindView(R.id.root)
    View root;
    @BindView(R.id.check_des_tv)
    TextView check_des_tv;
    @BindView(R.id.check_all_ll2)
    View check_all_ll2;
    @BindView(R.id.check_all_cb2)
    View check_all_cb2;
    @BindView(R.id.times_ll)
    View times_ll;

    private ReadPhaseAdapter readPhaseAdapter;
    /**
     * Kept in step with both select-all views, and checkAll lets the presenter overwrite it.
     */
    private boolean isCheckAll=false;//是否全选
    @Override
    protected ReadPhraseContract.Presenter createPresenter() {
        return new ReadPhrasePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_read_phase_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getView(),R.string.choose_read_phrase);
		//组装RecyclerView adapter
        readPhaseAdapter = new ReadPhaseAdapter(R.layout.item_read_aloud_phase);
        mRecyclerView.setAdapter(readPhaseAdapter);
		//mRecyclerView初始化
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReadPhraseEntity entity = (ReadPhraseEntity)adapter.getData().get(position);
                // togglePhrase gets the tapped entity along with the total number of rows.
                mPresenter.togglePhrase(entity,readPhaseAdapter.getData().size());
                // Only the tapped row is redrawn here; any other change, such as to the select-all
                // boxes, has to arrive through view callbacks like checkAll.
                readPhaseAdapter.notifyItemChanged(position);
            }
        });
    }


    /**
     * Both select-all views share one case, so tapping either one flips the same flag and updates
     * both boxes.
     */
    @OnClick({R.id.add_iv,R.id.subtraction_iv,R.id.choose_complete_tv,R.id.check_all_cb,R.id.check_all_cb2})
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.add_iv:
                mPresenter.addTimes();
                break;
            case R.id.subtraction_iv:
                mPresenter.reduceTimes();
                break;
            case R.id.choose_complete_tv:
                // Logs an analytics event before the presenter submits.
                EventLogger.onEvent("ReadParagraphPage_Preview_Click_From_V1_5_0");

                mPresenter.submit();
                break;
            case R.id.check_all_cb:
            case R.id.check_all_cb2:
                // The flag flips before the presenter call, so selectAllPhrases receives the new
                // state; starting from false, a tap passes true together with the adapter's full
                // list.
                isCheckAll=!isCheckAll;
                if(isCheckAll){
                    checkAllCb.setSelected(true);
                    check_all_cb2.setSelected(true);
                }else{
                    checkAllCb.setSelected(false);
                    check_all_cb2.setSelected(false);
                }
                mPresenter.selectAllPhrases(isCheckAll,readPhaseAdapter.getData());
                // The whole list is refreshed because any row's checkbox may have changed.
                readPhaseAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void bindPhraseData(List<ReadPhraseEntity> data) {
        readPhaseAdapter.setNewData(data);
    }

    @Override
    public void showTaskView() {
        // This mode shows the description, the first select-all box and the repeat-count row, and
        // hides the second select-all row; showTask2View does the opposite.
        check_des_tv.setVisibility(View.VISIBLE);
        checkAllCb.setVisibility(View.VISIBLE);
        check_all_ll2.setVisibility(View.GONE);
        times_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTask2View() {
        check_des_tv.setVisibility(View.GONE);
        checkAllCb.setVisibility(View.GONE);
        check_all_ll2.setVisibility(View.VISIBLE);
        times_ll.setVisibility(View.GONE);

        // Resets the label to "0 selected" for this mode; later counts arrive through
        // choosePhraseView.
        choose_phrase_tv.setText("已选择0段");
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void showTimes(String s) {
        timeIv.setText(s);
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
        showToast(msg);
    }

    @Override
    public void returnBack(Bundle bundle) {
        // The bundle is attached to an empty intent and returned with the custom code before this
        // fragment is popped.
        Intent intent=new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(code, intent);
        popBackStack();
    }

    @Override
    public void goPreviewView(Bundle bundle) {
        gotoFragmentActivity(PreviewFragment.class.getName(),bundle);
    }

    @Override
    public void checkAll(boolean b) {
        // Updates the flag and both boxes without touching the list, so a later tap on either box
        // flips from this state.
        isCheckAll=b;
        if(b){
            checkAllCb.setSelected(true);
            check_all_cb2.setSelected(true);
        }else{
            checkAllCb.setSelected(false);
            check_all_cb2.setSelected(false);
        }
    }

    @Override
    public void choosePhraseView(String contentStr) {
        choose_phrase_tv.setText(contentStr);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after a network error goes through onAttached.
                mPresenter.onAttached();
            }
        });
    }
}
