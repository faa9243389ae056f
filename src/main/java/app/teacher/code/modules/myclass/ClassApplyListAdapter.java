/*
 * Binds class-join applications to list rows in one of two modes chosen by the constructor's type
 * string. With type "1" each row shows a checkbox and a date, and tapping the row flips the
 * checkbox and records the new state in a map keyed by adapter position. Any other type hides the
 * checkbox and date and shows a status label instead. Callers can read or replace the map, so
 * selections live outside the row views and are restored on every bind.
 */
package app.teacher.code.modules.myclass;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ClassApplyListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.HashMap;
import java.util.Map;

public class ClassApplyListAdapter extends BaseQuickAdapter<ClassApplyListEntity, BaseViewHolder> {

    /**
     * The constructor always overwrites this default; a null type fails the "1" check and selects
     * the status mode.
     */
    private String type="1";
    /**
     * Keys are adapter positions, not item identities; a missing key is read as unchecked.
     */
    private Map<Integer,Boolean> applyCheckedMap;


    public ClassApplyListAdapter(int layoutResId,String type) {
        super(layoutResId);
        this.type = type;
        applyCheckedMap= new HashMap<>();
    }

    @Override
    public void addData(ClassApplyListEntity data) {
        super.addData(data);
    }

    public String getType() {
        return type;
    }

    public Map<Integer, Boolean> getApplyCheckedMap() {
        return applyCheckedMap;
    }

    /**
     * The click listener reads this field when the click happens, so a replaced map is used by
     * later clicks as well as later binds.
     */
    public void setApplyCheckedMap(Map<Integer, Boolean> applyCheckedMap) {
        this.applyCheckedMap = applyCheckedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassApplyListEntity item) {
        CheckBox checkBox = helper.getView(R.id.apply_item_checked);
        TextView apply_name = helper.getView(R.id.apply_name);
        TextView apply_class= helper.getView(R.id.apply_class);
        TextView apply_date= helper.getView(R.id.apply_date);
        TextView apply_type= helper.getView(R.id.apply_type);
        RelativeLayout apply_item_rl= helper.getView(R.id.apply_item_rl);



        // Both branches set visibility on the checkbox, date and status views, because a recycled
        // row may have been bound in the other mode.
        if("1".equals(type)){
            apply_name.setTextColor(Color.parseColor("#FF8000"));
            checkBox.setVisibility(View.VISIBLE);
            apply_date.setVisibility(View.VISIBLE);
            apply_type.setVisibility(View.GONE);
            apply_date.setText(""+item.getUpdatedTime());
            // The state must be set on every bind, since the checkbox may carry over a previous
            // row's tick; null becomes false.
            Boolean checked = applyCheckedMap.get(helper.getAdapterPosition());
            checkBox.setChecked(checked == null ? false : checked);
            // A new listener is installed on each bind so it captures this row's checkbox, and the
            // position is looked up at click time rather than at bind time.
            helper.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    checkBox.setChecked(!checkBox.isChecked());
                    applyCheckedMap.put(helper.getAdapterPosition(), checkBox.isChecked());
                }
            });
        }else{
            apply_name.setTextColor(Color.parseColor("#666666"));
            checkBox.setVisibility(View.GONE);
            apply_date.setVisibility(View.GONE);
            apply_type.setVisibility(View.VISIBLE);
            // Only statuses "2" to "6" set a label; any other value, including null, leaves the
            // view's text unchanged.
            String status = item.getStatus();
            if("2".equals(status)){
                apply_type.setText("已通过");
            }else if("3".equals(status)) {
                apply_type.setText("已拒绝");
            }else if("4".equals(status)) {
                apply_type.setText("已失效");
            }else if("5".equals(status)) {
                apply_type.setText("图书征订");
            }else if("6".equals(status)) {
                apply_type.setText("自动进班");
            }
        }
        // String concatenation turns a null name into the text "null".
        apply_name.setText(""+item.getStudentName());
        apply_class.setText("申请加入"+item.getClassName());

    }
}
