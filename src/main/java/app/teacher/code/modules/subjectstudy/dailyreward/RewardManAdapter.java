/*
 * Binds answer rows: the avatar, the name, the creation time and expandable answer text, plus
 * either a plain praise count or a clickable praise button. The isend flag, set through setIsend,
 * decides which of the two praise views every row shows. Expand state is kept per adapter position
 * in a shared SparseBooleanArray, and any expand or collapse redraws the whole list.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.AnswerEntity;
import app.teacher.code.view.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.Calendar;

public class RewardManAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {

    /**
     * Shared by all rows; bindText receives it together with each row's adapter position.
     */
    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
    /**
     * Holds the view from the most recently bound row only; each convert call overwrites it.
     */
    private TextView expand_collapse;

    public RewardManAdapter() {
        super(R.layout.item_reward_man);
    }
    /**
     * Defaults to false, so until setIsend(true) is called, rows show a read-only praise count.
     */
    boolean isend=false;
    private Calendar calendar;
    private Calendar nowCalendar;
    private ExpandableTextView expandableTextView;

    @Override
    protected void convert(BaseViewHolder viewHolder, AnswerEntity data) {

        ImageLoader.loadCircle(mContext, data.getUserAvatar(), R.mipmap.head, (ImageView) viewHolder.getView(R.id.iv_head));
        viewHolder.setText(R.id.tv_reward_name, data.getUserName());
        expand_collapse = viewHolder.getView(R.id.expand_collapse);
        setStartTimeText(viewHolder, data.getCreatedTime());
        expandableTextView = viewHolder.getView(R.id.tv_reward_content);
        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {

                // Redraws every row, not only the one that changed.
                notifyDataSetChanged();

            }
        });

        expandableTextView.bindText(data.getAnswer(), mCollapsedStatus, viewHolder.getAdapterPosition());

        // When false, the clickable praise view is cleared and hidden and the count shows in the
        // plain text view.
        if (isend==false) {
            viewHolder.setText(R.id.tv_do_zan, "");
            viewHolder.setVisible(R.id.tv_do_zan, false);

            viewHolder.setVisible(R.id.tv_zanshu,true);
            viewHolder.setText(R.id.tv_zanshu,data.getPraiseCount()+"");

        } else {
            viewHolder.setVisible(R.id.tv_do_zan, true);
            viewHolder.setVisible(R.id.tv_zanshu,false);
            viewHolder.setText(R.id.tv_zanshu,"");

            // An isPraise value of 1 shows the orange icon and color; any other value shows the
            // unselected icon and color.
            if(data.getIsPraise()==1){
                TextView textView = viewHolder.getView(R.id.tv_do_zan);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_endorse_orange);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                viewHolder.setTextColor(R.id.tv_do_zan,mContext.getResources().getColor(R.color.FFA647));
            }else {
                TextView textView = viewHolder.getView(R.id.tv_do_zan);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_endorse);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                viewHolder.setTextColor(R.id.tv_do_zan,mContext.getResources().getColor(R.color.tablayout_textcolor_unchecked));


            }

            viewHolder.setText(R.id.tv_do_zan, data.getPraiseCount()+"");
            // Registers the praise view for BaseQuickAdapter's item child click callback.
            viewHolder.addOnClickListener(R.id.tv_do_zan);

        }
    }

    public void setIsend(boolean isend) {
        this.isend = isend;
    }


    /**
     * Does nothing for a null or empty timestamp; otherwise the string is parsed with the
     * yyyy-MM-dd HH:mm:ss pattern before formatting.
     */
    private void setStartTimeText(BaseViewHolder helper, String created) {
        if (!TextUtils.isEmpty(created)) {
            calendar = Calendar.getInstance();
            nowCalendar = Calendar.getInstance();
            calendar.setTimeInMillis(DateUtils.parseToMillis(created, "yyyy-MM-dd HH:mm:ss"));

            int createdYear = calendar.get(Calendar.YEAR);
            int currentYear = nowCalendar.get(Calendar.YEAR);

            if (currentYear >= createdYear) {
                helper.setText(R.id.tv_comment_time, DateUtils.formatDate(created, ""));
            } else {
                helper.setText(R.id.tv_comment_time, DateUtils.formatDate(created, "yyyy-MM-dd HH:mm"));

            }
        }
    }
}
