/*
 * Fills each payment-record row. The book name and creation time are shown as given, the mobile
 * number is masked, and the name and grade labels depend on the record's grade id. Grade ids "10",
 * "11" and "12" become 高一, 高二 and 高三, followed by the class code and 班. Any other non-empty grade
 * that has a class code shows as the grade number plus 年级 and the class. A record with neither is
 * labelled as a school-administrator book order and hides the phone.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;

import app.teacher.code.datasource.entity.MineCongshuDetilListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MineCongshuDetilAdapter extends BaseQuickAdapter<MineCongshuDetilListEntity,BaseViewHolder> {
    private  int firstPage=0;

    public MineCongshuDetilAdapter(int layoutResId,int page) {
        super(layoutResId);
        this.firstPage = page;
    }

    @Override
    public void addData(MineCongshuDetilListEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCongshuDetilListEntity item) {
        String showMobile = item.getShowMobile();
        if (!TextUtils.isEmpty(showMobile)) {
            holder.setVisible(R.id.tel_num_tv, true);
            // Masks the middle four digits of any run of 11 digits, so "12345678901" becomes
            // "123****8901"; text without such a run is shown unchanged.
            String telNum = showMobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            holder.setText(R.id.tel_num_tv, telNum);
        } else {
            holder.setVisible(R.id.tel_num_tv, false);
        }
        holder.setText(R.id.book_name_tv,item.getBookName());
        //10高一  11高二  12高三
        if("10".equals(item.getGradeId())){
            holder.setText(R.id.name_tv,item.getPayForUserName());
            holder.setText(R.id.grade_tv,"高一"+item.getClassCode()+"班");
            holder.setVisible(R.id.tel_num_tv, !TextUtils.isEmpty(showMobile));
        }else if("11".equals(item.getGradeId())){
            holder.setText(R.id.name_tv,item.getPayForUserName());
            holder.setText(R.id.grade_tv,"高二"+item.getClassCode()+"班");
            holder.setVisible(R.id.tel_num_tv, !TextUtils.isEmpty(showMobile));
        }else if("12".equals(item.getGradeId())){
            // This branch leaves the phone visibility as set above, which already follows whether
            // showMobile is empty.
            holder.setText(R.id.name_tv,item.getPayForUserName());
            holder.setText(R.id.grade_tv,"高三"+item.getClassCode()+"班");
        }else if(!TextUtils.isEmpty(item.getGradeId()) && !TextUtils.isEmpty(item.getClassCode())){
            holder.setText(R.id.name_tv,item.getPayForUserName());
            holder.setText(R.id.grade_tv,item.getGradeId()+"年级"+item.getClassCode()+"班");
            holder.setVisible(R.id.tel_num_tv, !TextUtils.isEmpty(showMobile));
        }else{
            // Reached when gradeId is empty, or when it is not 10 to 12 and classCode is empty.
            holder.setText(R.id.name_tv,"校管理员订书");
            holder.setVisible(R.id.tel_num_tv, false);
        }
        holder.setText(R.id.time_tv,item.getCreatedTime());

    }
}
