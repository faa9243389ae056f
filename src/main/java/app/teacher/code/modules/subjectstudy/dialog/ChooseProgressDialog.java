/*
 * Lets a teacher pick a teaching unit from a list and save it as the current unit. The entity
 * passed in supplies the header text and the first unit list. Tapping a row flags only that row,
 * keeps its base unit id and stores its school period at once. Confirming stores the kept unit id,
 * closes the dialog and sends a local broadcast; with no unit picked it shows a message instead.
 * showUnits swaps in a new list, but only once onCreate has built the adapter.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.modules.subjectstudy.ChooseProgressAdapter;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * Description : 选择学习进度弹框
 */
public class ChooseProgressDialog extends Dialog {


    /**
     * Created in onCreate, so it stays null until the dialog is first shown; showUnits checks for
     * that.
     */
    private ChooseProgressAdapter adapter;

    private GradeAndPeriodEntity entity;

    private Context context;

    /**
     * Zero means no unit picked yet; replacing the list does not reset it, so a pick from an
     * earlier list stays in force.
     */
    private long selectedUnitId;

    private final String userId;

    public ChooseProgressDialog(Context context, GradeAndPeriodEntity entity) {
        super(context, R.style.dialog);
        this.context = context;
        this.entity = entity;
        userId = App.getInstance().getUserInfo().getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_your_teaching_progress);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseProgressDialog.this.dismiss();
            }
        });

        TextView tvStudingProgress = (TextView) findViewById(R.id.tv_studying_progress);
        tvStudingProgress.setText(entity.getInfo());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new ChooseProgressAdapter(entity.getUnitList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first leaves at most one flagged row, so the adapter draws a single
                // selected unit.
                clearSelection();
                // The id comes from the adapter's item at the tapped position, and the flag is
                // set on that same item.
                GradeAndPeriodEntity.UnitListBean item = (GradeAndPeriodEntity.UnitListBean) adapter.getItem(position);
                selectedUnitId = item.getBaseUnitId();
                item.setFlag(true);
                adapter.notifyDataSetChanged();
                // The school period is stored on the tap itself, whether or not the teacher
                // confirms afterwards.
                SubjectStudyPrefs.setShangXiaCeId(item.getSchoolPeriod());
            }
        });

        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A unit whose base id is 0 counts as no pick, so confirming after tapping such a
                // row still shows the prompt.
                if (selectedUnitId == 0L) {
                    DialogUtils.showMessage(context, "请选择单元");
                    return;
                }
                // The id is stored before the broadcast goes out, so whatever handles
                // theme_refresh_data can read the new value.
                SubjectStudyPrefs.setTeacherUnitId(selectedUnitId);
                dismiss();
                Intent intent = new Intent("theme_refresh_data");
                LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);

            }
        });

    }

    /**
     * Clears the flag on each item of the adapter's current data in place; an empty list makes it
     * a no-op.
     */
    private void clearSelection() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            GradeAndPeriodEntity.UnitListBean item = adapter.getData().get(i);
            item.setFlag(false);
        }
    }

    /**
     * Does nothing if called before the first show, because the adapter is built in onCreate;
     * afterwards it replaces the rows and shows the dialog if hidden.
     */
    public void showUnits(List<GradeAndPeriodEntity.UnitListBean> units) {
        if (adapter != null) {
            adapter.setNewData(units);
            if (!isShowing()) {
                show();
            }
        }

    }
}
