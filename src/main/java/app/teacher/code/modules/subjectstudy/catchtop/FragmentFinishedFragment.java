/*
 * Shows the winners list of a finished round, or an empty state. onCreateView reads the bean
 * stored under "BeforeAnswerBean" and calls bindAnswer. bindAnswer shows the award count, gives
 * the PtrRecyclerView a fresh RecordListAdapter and loads page 0 through loadAwardPage. Each
 * load-more raises pageIndex and fetches the next page of 10 from SubjectStudyRepository. If page
 * 0 comes back empty, the empty layout replaces the list. setAnswerBean runs bindAnswer again,
 * which resets paging.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.ResultConsumer;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.AwardListEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.AwardListResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.dialog.PlayRulesDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 答题结束界面
 */
public class FragmentFinishedFragment extends Fragment implements View.OnClickListener {
    private PtrRecyclerView recordList;
    private TextView countText;//人数
    private RelativeLayout emptyLayout;
    private RelativeLayout contentLayout;
    private TextView descText;
    private NowAnswerBean answerBean;
    /**
     * Set from the bean in bindAnswer and used by every page request.
     */
    private String answerId = "";
    private RecordListAdapter adapter;
    /**
     * Zero-based page counter shared by the first load and the load-more listener.
     */
    private int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_reward_record, null, false);
        recordList = (PtrRecyclerView) view.findViewById(R.id.recycleView);
        countText = (TextView) view.findViewById(R.id.tv_record_counts);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        descText = (TextView) view.findViewById(R.id.tv_des);
        view.findViewById(R.id.iv_play_rules).setOnClickListener(this);
        descText.setText("暂无获奖名单");
        // Requires arguments to be set; a missing key gives null and the empty state.
        answerBean = (NowAnswerBean) getArguments().getSerializable("BeforeAnswerBean");
        bindAnswer(answerBean);
        return view;
    }

    private void bindAnswer(NowAnswerBean result) {
        // Null shows only the empty layout and sets up no list or listener.
        if (result == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            answerId = result.getId();
            // For example, an award count of 12 reads "共12人获奖".
            countText.setText("共" + result.getAwardCount() + "人获奖");
            // A new adapter on each bind drops the rows from an earlier bean.
            adapter = new RecordListAdapter();
            recordList.setEmptyPtrHandler();
            recordList.setAdapter(adapter);

            recordList.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
                @Override
                public void loadMore() {
                    // Incremented before the request, so the first load-more asks for page 1.
                    pageIndex++;
                    loadAwardPage(pageIndex);
                }
            });
            // Reset after the listener is attached, so a rebind starts again from the first page.
            pageIndex = 0;
            loadAwardPage(pageIndex);
        }
    }

    private void loadAwardPage(final int page) {
        // The page size is fixed at 10. page is final, so the callback sees the page it asked for
        // even if pageIndex has moved on.
        SubjectStudyRepository.getInstance().fetchAwardList(answerId, page, 10)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .subscribe(new ResultConsumer() {

                    @Override
                    public void onSuccess(ResultUtils entity) {
                        // The cast expects this call to deliver an AwardListResult.
                        showAwards((AwardListResult) entity);
                    }

                    public void showAwards(AwardListResult entity) {
                        List<AwardListEntity> awardList = entity.getData();
                        // Only an empty first page switches to the empty layout; an empty later
                        // page still goes to setPageData.
                        if (page == 0 && ListUtils.isEmpty(awardList)) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                        } else {
                            recordList.setPageData(awardList, page);
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_rules:
                // A new dialog is built on every tap.
                PlayRulesDialog rulesDialog = new PlayRulesDialog(getActivity());
                rulesDialog.show();
                break;
            default:
                break;
        }
    }

    public void setAnswerBean(NowAnswerBean beforeAnswerBean) {
        // The views must exist, since bindAnswer writes to them.
        answerBean = beforeAnswerBean;
        bindAnswer(answerBean);
    }
}
