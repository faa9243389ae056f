/*
 * Fills each row of a course list from a LivingInfoEntity: cover image, course name, master name,
 * start time, grade, course type and an action button. The button and the count line depend on the
 * entity's disabled flag and on where the current clock time falls between the parsed start and
 * end times. Before the start, the row shows a reservation state and the reservation count.
 * Between start and end, it shows live status and the live viewer count. After the end, it shows
 * replay and the replay viewer count. Only the not-started case registers a child click on the
 * button.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class OnlineResourceAdapter extends BaseQuickAdapter<LivingInfoEntity, BaseViewHolder> {
    public OnlineResourceAdapter() {
        // Every item uses this one row layout.
        super(R.layout.item_online_resource);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingInfoEntity item) {
        // The same drawable is passed as both the loading placeholder and the error image.
        ImageLoader.loadWithPlaceholder(mContext, item.getShowCover(), (RoundedImageView) helper.getView(R.id.round_img), R.drawable.icon_living_placeholder, R.drawable.icon_living_placeholder);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getCourseName());
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getMasterName());
        // The start time is formatted only when present: a "yyyy-MM-dd HH:mm:ss" string is shown
        // as month, day, hour and minute.
        if (null != item.getStartTime()) {
            ((TextView) helper.getView(R.id.tv_living_time)).setText(DateUtils.format(DateUtils.parseTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
        }
        if (!TextUtils.isEmpty(item.getCourseGradeName())) {
            helper.setText(R.id.tv_grade, item.getCourseGradeName());
        } else {
            // The empty text is set on purpose, because a recycled row would otherwise keep the
            // previous item's grade.
            helper.setText(R.id.tv_grade, "");
        }
        // Course type codes 0, 1 and 2 map to three fixed labels.
        if (item.getCourseType() == 0) {
            helper.setText(R.id.tv_course_type,"单元整合");
        } else if (item.getCourseType() == 1) {
            helper.setText(R.id.tv_course_type,"课堂实录");
        } else if (item.getCourseType() == 2) {
            helper.setText(R.id.tv_course_type,"理念解读");
        }
        // Both times are in milliseconds, so they can be compared directly with
        // System.currentTimeMillis.
        long start = DateUtils.parseTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        long end = DateUtils.parseTime(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();


        //根据直播状态不同按钮显示不同
        if (item.getIsDisabled() == 1) {
            ((TextView) helper.getView(R.id.tv_order)).setText("已下架");
            helper.setTextColor(R.id.tv_order, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.tv_order).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_blue_30corner_grey));
        } else if (now < start) {
            //未开始
            if (item.getIsPredate() == 0) {//未预约
                ((TextView) helper.getView(R.id.tv_order)).setText("预约");
                helper.setTextColor(R.id.tv_order, mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.tv_order).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_blue_30corner));
            } else if (item.getIsPredate() == 1) {//已预约
                ((TextView) helper.getView(R.id.tv_order)).setText("已预约");
                helper.setTextColor(R.id.tv_order, mContext.getResources().getColor(R.color._50B5FF));
                helper.getView(R.id.tv_order).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_blue_30_line));
            }
            // Only one of the two count views is visible per state; each branch sets both because
            // rows are recycled.
            helper.getView(R.id.tv_looking_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_num).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_order_num)).setText("预约人数 " + item.getPredateNum() + "人");
            // Registers tv_order as a child view, so its clicks go to the adapter's item-child
            // click listener; the other states do not register it.
            helper.addOnClickListener(R.id.tv_order);
            // Re-enabled on every bind, since a recycled row may have come from another item.
            helper.getView(R.id.tv_order).setEnabled(true);
        } else if (now >= start && now < end) {
            //正在直播
            ((TextView) helper.getView(R.id.tv_order)).setText("直播中");
            helper.setTextColor(R.id.tv_order, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.tv_order).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_blue_30corner));
            // The reservation count is hidden and the live viewer count is shown.
            helper.getView(R.id.tv_order_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_looking_num).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_looking_num)).setText("观看人数 " + item.getHtLiveuv() + "人");
        } else if (now >= end) {
            //时间已经过去了，回放
            ((TextView) helper.getView(R.id.tv_order)).setText("回放");
            helper.setTextColor(R.id.tv_order, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.tv_order).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_blue_30corner));
            // A finished course shows the replay viewer count instead of the live one.
            helper.getView(R.id.tv_order_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_looking_num).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_looking_num)).setText("观看人数 " + item.getHtPbuv() + "人");
        }
    }
}
