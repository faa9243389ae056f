/*
 * Feeds a list of live course entries to an AdapterView, inflating one row per item and reusing
 * rows through a view holder. Each row shows a cover image with a placeholder, the course name, a
 * view count, a subtitle built from course type and unit name, and a hot icon shown only for
 * recommended items. setItems replaces the list and refreshes the widget.
 */
package app.teacher.code.modules.subjectstudy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 主题教研
 */
public class ThemeStudyAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 before setItems, which stores the given list itself
     * rather than a copy.
     */
    private List<LivingInfoEntity> items = new ArrayList<>();
    private Context context;

    public ThemeStudyAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<LivingInfoEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public LivingInfoEntity getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no view is recycled; a recycled view already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_theme_study2, null);
            viewHolder = new ViewHolder();
            viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root);
            viewHolder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.rl_img);
            viewHolder.coverImage = (RoundedImageView) convertView.findViewById(R.id.ri_img);
            viewHolder.hotIcon = (ImageView) convertView.findViewById(R.id.iv_hot);
            viewHolder.lookNumText = (TextView) convertView.findViewById(R.id.tv_look_num);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title1);
            viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.title2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Made visible here and then set again from isRecommend below, so a recycled row never
        // keeps the previous item's icon state.
        viewHolder.hotIcon.setVisibility(View.VISIBLE);
        ImageLoader.loadWithPlaceholder(context, items.get(position).getShowCover(), viewHolder.coverImage, R.drawable.icon_living_placeholder, R.drawable.icon_living_placeholder);
        viewHolder.titleText.setText(items.get(position).getCourseName());
        // Appending an empty string turns the view count into text, so setText gets a String
        // rather than a numeric resource id.
        viewHolder.lookNumText.setText(items.get(position).getHtPbuv()+"");

        String courseType = "";
        // Course types 0, 1 and 2 map to labels; a null or any other value leaves the label empty.
        if (items.get(position).getCourseType()!=null){
            if (items.get(position).getCourseType() == 0){
                courseType = "单元整合";
            }else if (items.get(position).getCourseType() == 1){
                courseType = "课堂实录";
            }else if (items.get(position).getCourseType()==2){
                courseType = "理念解读";
            }
        }
        // The unit name is joined with a bullet only when present; for example type 1 with unit
        // name X gives 课堂实录 • X, and an empty unit name gives 课堂实录 alone.
        viewHolder.subtitleText.setText(courseType+(TextUtils.isEmpty(items.get(position).getCourseUnitName()) ? "" : " • "+items.get(position).getCourseUnitName()));

        // Only an isRecommend of exactly 1 shows the hot icon; every other value hides it with
        // GONE.
        if (items.get(position).getIsRecommend() == 1){
            viewHolder.hotIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.hotIcon.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder{
        RelativeLayout rootLayout;
        RelativeLayout imageLayout;
        RoundedImageView coverImage;
        ImageView hotIcon;
        TextView lookNumText;
        TextView titleText;
        TextView subtitleText;
    }

}
