/*
 * Fills one row of a list of downloaded lesson resources from a PLDownLoadListEntity: title,
 * subtitle, creation time, a type label and a check mark. The edit flag set by setEdit decides
 * whether the check mark shows. Changing that flag does not redraw any rows, so the caller must
 * notify the adapter afterwards. The type label shows only for users with the co-school flag, and
 * its colours depend on the entity's type.
 */
package app.teacher.code.modules.preparelessons;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.PLDownLoadListResult;
import app.teacher.code.util.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

public class PrepareLessonDownLoadAdapter extends BaseQuickAdapter<PLDownLoadListResult.PLDownLoadListEntity, BaseViewHolder> {

    /**
     * convert reads this for every row; while it is true, the check icon reflects each entity's
     * checked flag.
     */
    private boolean isEdit=false;

    public PrepareLessonDownLoadAdapter(int layoutResId ) {
        super(layoutResId);

    }

    public void setEdit(boolean isEdit){
        this.isEdit=isEdit;
    }

    @Override
    public void addData(PLDownLoadListResult.PLDownLoadListEntity data) {
        super.addData(data);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, PLDownLoadListResult.PLDownLoadListEntity downLoadListEntity) {


        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.title_tv);
        TextView tvType = (TextView) baseViewHolder.getView(R.id.type_tv);
        TextView tvSubTitle = (TextView) baseViewHolder.getView(R.id.subtitle_tv);
        TextView tvCreatTime = (TextView) baseViewHolder.getView(R.id.creat_time_tv);
        ImageView checkIv = (ImageView) baseViewHolder.getView(R.id.check_iv);



        String titleStr =downLoadListEntity.getTitle();
        String subTitle = downLoadListEntity.getSubTitle();
        String tageStr = downLoadListEntity.getTage();
        String creatTime = downLoadListEntity.getCreateTime();
        String type =downLoadListEntity.getType();

        // A null or empty title becomes an empty string, so the concatenations below never print
        // null.
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = "";
        }
        tvSubTitle.setText("" + (TextUtils.isEmpty(subTitle)?"":subTitle));
        tvCreatTime.setText("" + creatTime);

        // Items added today show "today" instead of the date part
        if(!TextUtils.isEmpty(creatTime)&&creatTime.length()>=10&&
                creatTime.substring(0,10).equals(DateUtils.getCurrentDate("yyyy-MM-dd"))){
            // substring(10) keeps whatever follows the date, such as a time part, and places it
            // after the today label.
            tvCreatTime.setText("添加时间：今天"+creatTime.substring(10));
        }





        if (isEdit) {
            checkIv.setVisibility(View.VISIBLE);
            if (downLoadListEntity.isChecked()) {
                checkIv.setImageResource(com.elrira.library.R.drawable.bk_icon_check);
            }else {
                checkIv.setImageResource(com.elrira.library.R.drawable.bk_icon_notcheck);
            }

        } else {
            checkIv.setVisibility(View.GONE);
        }

        // The label is visible only when the user's isCoSchool value is the string 1, and it then
        // shows the entity's target name.
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool() )) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(downLoadListEntity.getTargerName());
        } else {
            tvType.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns a null type into the text null. Only a type
        // equal to 1 selects the filled, white-text style. Every other value, including null, gets
        // the light style and a plain title.
        if ("1".equals("" + (type))) {
            tvType.setBackgroundResource(R.drawable.shape_8295ff_5);
            tvType.setTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(tageStr)) {
                // The title comes from SpanUtils.highlightRegex with white as the colour, the tag
                // placed before the title, and the tag as the pattern. If that throws, the row
                // falls back to the title alone, without the tag.
                try{
                    tvTitle.setText(SpanUtils.highlightRegex(Color.parseColor("#FFFFFF"), tageStr + "" + titleStr, tageStr));
                } catch(Exception e){
                    tvTitle.setText(titleStr + "");
                }
            } else {
                tvTitle.setText(titleStr + "");
            }
        } else {
            tvType.setBackgroundResource(R.drawable.shape_e9f2ff_5);
            tvType.setTextColor(Color.parseColor("#8295FF"));
            tvTitle.setText(titleStr + "");
        }

    }
}
