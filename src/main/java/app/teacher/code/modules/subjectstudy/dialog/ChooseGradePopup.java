/*
 * Presents grades in a three-column popup and reports choices to a listener. initViews builds the
 * grid and its adapter. An item tap hands the adapter and the position to onGradeSelected, so the
 * caller reads the chosen grade from the adapter itself. A tap on the root layout dismisses the
 * popup, and the dismiss hook then calls onDismissed.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import app.teacher.code.base.BasePopup;
import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.subjectstudy.beike.ChooseGradeAdapterBeike;
import app.teacher.code.modules.subjectstudy.weidget.powerfulrecyclerview.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 选择年级的弹窗
 */
public class ChooseGradePopup extends BasePopup {
    private List<GradeListEntity.GradeListBean> grades;
    private ChooseGradeAdapterBeike gradeAdapter;
    private RecyclerView recyclerView;
    private GradeSelectListener listener;

    public ChooseGradePopup(Activity activity, List<GradeListEntity.GradeListBean> grades, GradeSelectListener gradeSelectListener) {
        super(activity);
        this.grades = grades;
        this.listener = gradeSelectListener;
        // The list reaches the adapter here only if initViews has already created it by this
        // point; while the adapter is still null, no data is set.
        if (gradeAdapter != null) {
            gradeAdapter.setNewData(this.grades);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popwindow_choosegrade;
    }

    @Override
    protected void initViews(View parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.recyclerView);
        gradeAdapter = new ChooseGradeAdapterBeike(ChooseGradeAdapterBeike.PeriodChoice.YES);
        // Adds spacing of 15 dp, converted to pixels for the current screen density, to match the
        // three grid columns set below.
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dp2px(activity, 15.0F), true));
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onGradeSelected(gradeAdapter, position);
                }
            }
        });
        // The root layout fills the popup, so a tap on it outside the grid closes the popup.
        parent.findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Every dismissal, whether from the root tap or another dismiss call, reaches the listener
        // through this hook.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    public interface GradeSelectListener {
        void onDismissed();

        /**
         * Gets the adapter and the position rather than the grade, so the implementer looks up the
         * item in the adapter.
         */
        void onGradeSelected(ChooseGradeAdapterBeike gradeAdapter, int position);
    }
}
