/*
 * Shows one day of a final-review exercise set at a time and lets the teacher page between days,
 * report an exercise for replacement, and finally move on to arranging the work. The presenter
 * owns the day state and calls back into the view methods here to set the title, enable or relabel
 * the two bottom buttons, bind the day's exercises, or open the arrange screen. Button clicks,
 * report dialog results and adapter submissions all flow one way, into the presenter. The list is
 * grouped visually by an item decoration that keys its sections on each entry's kind id.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class FinalTaskPreviewActivity extends BaseTeacherActivity<FinalTaskPreviewContract.FinalTaskPreviewPresenter> implements FinalTaskPreviewContract.FinalTaskPreviewView {

    @BindView(R.id.fl)
    View fl;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.left_bt)
    Button left_bt;
    @BindView(R.id.next_bt)
    Button next_bt;
    private FinalTaskPreviewAdapter previewExerciseAdapter;
    private PreviewExerciseDialog previewExerciseDialog;

    @Override
    public Bundle getBundle() {
        // Exposes the launch intent's extras to the presenter through the view contract; this is
        // null when the activity was started without extras.
        return getIntent().getExtras();
    }

    @Override
    @OnClick({R.id.left_bt, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            //上一天
            case R.id.left_bt:
                mPresenter.switchPreviousDay();
                break;
            //下一天，去布置 ，提交试题列表
            case R.id.next_bt:
                mPresenter.switchNextDay();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBottomBtnStyle_left_enable(boolean enable) {
        left_bt.setEnabled(enable);
    }

    @Override
    public void showBottomBtnStyle_right_nextday() {
        next_bt.setText("下一天");
    }

    @Override
    public void showBottomBtnStyle_right_gotoArrange() {
        next_bt.setText("去布置");
    }

    @Override
    public void setTitleDay(int position) {
        // The title embeds the day number exactly as passed, so position 3 gives 期末专项复习第3天.
        initToolBar("期末专项复习第" + position + "天");
    }

    @Override
    public void gotoArrangeView(Bundle bundle) {
        // The flag is written into the caller's bundle itself before that bundle is handed on to
        // FinalArrangeActivity.
        bundle.putBoolean("is_LookQuestions", true);
        gotoActivity(FinalArrangeActivity.class, bundle);
    }

    @Override
    public void bindQuestionData(List<PreviewExerciseEntity> entityList) {
        // Replaces the whole list, then expandAll opens every expandable item so that its
        // sub-items appear as rows too.
        previewExerciseAdapter.setNewData(entityList);
        previewExerciseAdapter.expandAll();
    }

    @Override
    protected FinalTaskPreviewContract.FinalTaskPreviewPresenter createPresenter() {
        return new FinalTaskPreviewPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_final_task_preview;
    }


    @Override
    protected View getLoadingTargetView() {
        return fl;
    }

    @Override
    protected void initViewsAndEvents() {

        // The adapter starts empty and gets its data later through bindQuestionData; its submit
        // callback forwards the list straight to the presenter.
        previewExerciseAdapter = new FinalTaskPreviewAdapter(new ArrayList<>(), new ValueCallback<List<PreviewExerciseEntity>>() {
            @Override
            public void call(List<PreviewExerciseEntity> data) {
                submitQuestions(data);
            }

            public void submitQuestions(List<PreviewExerciseEntity> questionOutlineEntity) {
                mPresenter.submitQuestions(questionOutlineEntity);
            }
        });

        previewExerciseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.report_tv:
                        // A new dialog is built on each click and kept in the field so the inner
                        // callback can dismiss it; the entity is looked up by the clicked position
                        // only when the report text comes back.
                        previewExerciseDialog = new PreviewExerciseDialog(mContext, new ValueCallback() {
                            @Override
                            public void call(Object data) {
                                submitReport((String) data);
                            }

                            public void submitReport(String content) {
                                previewExerciseDialog.dismiss();
                                mPresenter.replaceExercise(content, (PreviewExerciseEntity) adapter.getData().get(position));
                            }
                        });
                        previewExerciseDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setAdapter(previewExerciseAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Section breaks come from kind ids, and each header shows the knowledge name together
        // with the number of entries sharing that kind anywhere in the list.
        mRecyclerView.getRecyclerView().addItemDecoration(new FinalPreviewSectionDecoration(this, new FinalPreviewSectionDecoration.SectionCallback() {
            @Override
            public long getSectionKindId(int position) {
                return previewExerciseAdapter.getData().get(position).getKindId();
            }

            @Override
            public String getSectionTitle(int position) {
                List<PreviewExerciseEntity> data = previewExerciseAdapter.getData();
                int thisKindCount = getThisKindCount(data, position);
                return data.get(position).getKnowledgeName() + "（共" + thisKindCount + "道）";
            }
        }));
    }

    /**
     * Counts by scanning the full list, so entries of the same kind need not be adjacent: for kind
     * ids [5, 5, 7] and position 0 the result is 2. Each header lookup therefore costs time linear
     * in the list size.
     */
    int getThisKindCount(List<PreviewExerciseEntity> data, int position) {
        int typeCount = 0;
        long kindId = data.get(position).getKindId();
        for (PreviewExerciseEntity entity : data) {
            if (entity.getKindId() == kindId) {
                typeCount ++;
            }
        }
        return typeCount;
    }
}
