/*
 * Shows a read-only preview of one part of holiday practice and lets the teacher step between
 * parts and report errors in questions. The navigation buttons and the report dialog forward to
 * the presenter, which calls back through the view methods to retitle the toolbar, enable the back
 * button, relabel the next button and hand over the question list. An item decoration groups the
 * questions into sections by winter type, and each section title counts the questions of that
 * type. gotoArrangeView opens WinterTaskArrangeActivity with the bundle it is given.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.WinterPreviewExerciseEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WinterTaskPreviewActivity extends BaseTeacherActivity<WinterPreviewContract.WinterPreviewPresenterBase> implements WinterPreviewContract.WinterPreviewView {
    @BindView(R.id.fl)
    View fl;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.left_bt)
    Button left_bt;
    @BindView(R.id.next_bt)
    Button next_bt;
    private WinterTaskPreviewAdapter previewExerciseAdapter;

    /**
     * Both bottom buttons only delegate to the presenter; this activity keeps no record of which
     * part is shown.
     */
    @Override
    @OnClick({R.id.left_bt, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bt:
                mPresenter.onPrevDay();
                break;
            case R.id.next_bt:
                mPresenter.onNextDay();
                break;
        }
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    public void showBottomBtnStyle_left_enable(boolean isEnable) {
        left_bt.setEnabled(isEnable);
    }

    @Override
    public void showBottomBtnStyle_right_nextday() {
        next_bt.setText("下一份");
    }

    @Override
    public void showBottomBtnStyle_right_gotoArrange() {
        next_bt.setText("选好了");
    }

    @Override
    public void setTitleDay(int no) {
        initToolBar("假期练习第" + no + "份");
    }

    @Override
    public void gotoArrangeView(Bundle bundle) {
        // The flag goes into the caller's own bundle object, so that bundle is changed before the
        // arrange screen is opened with it.
        bundle.putBoolean("is_LookQuestions", true);
        gotoActivity(WinterTaskArrangeActivity.class, bundle);
    }

    @Override
    public void bindQuestionData(List<WinterPreviewExerciseEntity> data) {
        // expandAll runs after setNewData because it works on the items the adapter holds now;
        // calling it first would act on the old list.
        previewExerciseAdapter.setNewData(data);
        previewExerciseAdapter.expandAll();
    }

    @Override
    protected WinterPreviewContract.WinterPreviewPresenterBase createPresenter() {
        return new WinterPreviewPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_final_task_preview;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl;
    }
    /**
     * Kept in a field so that the dialog's callback can dismiss the instance it belongs to; each
     * report tap replaces it.
     */
    private PreviewExerciseDialog previewExerciseDialog;
    @Override
    protected void initViewsAndEvents() {
        left_bt.setText("上一份");
        next_bt.setText("下一份");
        // The adapter can hand a question list back through this callback, and the list then goes
        // to the presenter through bindQuestions.
        previewExerciseAdapter = new WinterTaskPreviewAdapter(new ArrayList<>(), new ValueCallback<List<WinterPreviewExerciseEntity>>() {
            @Override
            public void call(List<WinterPreviewExerciseEntity> value) {
                saveQuestions(value);
            }

            public void saveQuestions(List<WinterPreviewExerciseEntity> data) {
                mPresenter.bindQuestions(data);
            }
        });
        previewExerciseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.report_tv:
                        // A new dialog is made for each tap and captures adapter and position, so
                        // the entity is looked up only when the report text is submitted; the list
                        // must not change in between, or a different question is reported.
                        previewExerciseDialog = new PreviewExerciseDialog(mContext, new ValueCallback<String>() {
                            @Override
                            public void call(String value) {
                                submitReport(value);
                            }

                            public void submitReport(String value) {
                                previewExerciseDialog.dismiss();
                                mPresenter.reportError(value, (WinterPreviewExerciseEntity) adapter.getData().get(position));
                            }
                        });
                        previewExerciseDialog.show();
                        break;
                }
            }
        });
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setAdapter(previewExerciseAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration groups rows by the value getSectionKindId returns, here the item's winter
        // type, and takes each group's heading from getSectionTitle.
        mRecyclerView.getRecyclerView().addItemDecoration(new FinalPreviewSectionDecoration(this, new FinalPreviewSectionDecoration.SectionCallback() {

            @Override
            public long getSectionKindId(int position) {
                WinterPreviewExerciseEntity entity = previewExerciseAdapter.getData().get(position);
                return entity.getWinterType();
            }

            @Override
            public String getSectionTitle(int position) {
                List<WinterPreviewExerciseEntity> arraydata = previewExerciseAdapter.getData();
                int count = getThisKindCount(arraydata, position);
                WinterPreviewExerciseEntity thisItem = arraydata.get(position);
                // Type 100 is the type the preview adapter maps to the read-aloud layout, so it
                // gets the poem title with its count; every other type gets the practice-question
                // title.
                return 100 == thisItem.getWinterType() ? "朗读古诗词（" + count + "首）" : "巩固习题（共" + count + "道）";
            }
        }));
    }
    /**
     * Counts the items of the same winter type across the whole list, not just the run around
     * position; for types [100, 100, 1, 1, 1] and position 3 it returns 3. Each call walks the
     * full list once.
     */
    int getThisKindCount(List<WinterPreviewExerciseEntity> arraydata, int position) {
        int result = 0;
        long thisType = (arraydata.get(position)).getWinterType();
        Iterator iterator = arraydata.iterator();
        while (iterator.hasNext()) {
            WinterPreviewExerciseEntity entity = (WinterPreviewExerciseEntity) iterator.next();
            if (entity.getWinterType() == thisType) {
                result++;
            }
        }
        return result;
    }

}
