/*
 * Binds a list of book entities to rows of a home book list through an Android BaseAdapter.
 * setItems swaps in a new list and notifies observers, and counting and lookups treat an empty
 * list as zero rows. getView inflates a row only when no recycled view is given, caches its child
 * views in a ViewHolder tag, and on every bind resets each label's text and visibility from the
 * item, formatting the publish time relative to today and splitting semicolon-separated category
 * names across two labels.
 */
package app.teacher.code.modules.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.datasource.entity.TotalBookEntity;

import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.Date;
import java.util.List;

public class TotalBookAdapter extends BaseAdapter {
    /**
     * May be null until setItems runs; the caller's list reference is kept as is, so later changes
     * to it need another setItems or notify call to show.
     */
    private List<TotalBookEntity> items;

    private Context context;

    public TotalBookAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TotalBookEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list; otherwise position must be in range.
        return ListUtils.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with a null parent; recycled rows already carry their ViewHolder tag and skip
        // this block.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.home_item_book_list, null);
            ViewHolder holder = new ViewHolder();
            holder.coverView = (ImageView) convertView.findViewById(R.id.img_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.book_name_tv);
            holder.recommendView = (TextView) convertView.findViewById(R.id.recommend_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.arrange_time_distance);
            holder.categoryView = (TextView) convertView.findViewById(R.id.categoryNames_tv);
            holder.categoryView2 = (TextView) convertView.findViewById(R.id.categoryNames_tv2);
            holder.summaryView = (TextView) convertView.findViewById(R.id.shortSummary_tv);
            holder.lineView = convertView.findViewById(R.id.lineView);
            convertView.setTag(holder);
        }

        // Every label below is set or hidden on each bind because a recycled row still shows the
        // previous item's state.
        TotalBookEntity item = items.get(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();

        ImageLoader.loadDefault(context, item.getPicUrl(), holder.coverView);
        holder.nameView.setText(item.getBookName());
        // Grade names fill the R.string.recommend format; without them the line is hidden.
        if(!TextUtils.isEmpty(item.getGradeNames())){
            holder.recommendView.setVisibility(View.VISIBLE);
            holder.recommendView.setText(String.format(context.getString(R.string.recommend),item.getGradeNames()));
        } else {
            holder.recommendView.setVisibility(View.GONE);
        }

        // Hidden first and made visible only when a publish time exists.
        holder.timeView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getPublishTime())) {
            // The day difference from now to the publish time picks the label: 0 gives the
            // same-day text, 5 gives "5天前布置", and 30 or more shows the publish date formatted as
            // M月dd日 instead.
            int dayDistance = TeacherUtils.daysBetween(DateUtils.formatDateTime(new Date()), item.getPublishTime());

            if(dayDistance==0){
                holder.timeView.setText("今天布置");
            }else if(dayDistance<30){
                holder.timeView.setText(dayDistance + "天前布置");
            }else{
                holder.timeView.setText(DateUtils.formatDateString(item.getPublishTime(), "M月dd日") + "布置");
            }

            holder.timeView.setVisibility(View.VISIBLE);
        }

        String summary = item.getShortSummary();
        String categoryNames = item.getCategoryNames();
        if(TextUtils.isEmpty(summary)){
            holder.summaryView.setVisibility(View.GONE);
        }else{
            holder.summaryView.setVisibility(View.VISIBLE);
            holder.summaryView.setText(summary);
        }

        if(TextUtils.isEmpty(categoryNames)){
            holder.categoryView.setVisibility(View.GONE);
            holder.categoryView2.setVisibility(View.GONE);
        }else if(categoryNames.contains(";")) {
            // keep empty parts so both indices exist even with a trailing ';'
            String[] split = categoryNames.split(";", -1);
            if(TextUtils.isEmpty(split[0])){
                holder.categoryView.setVisibility(View.GONE);
            }else{
                holder.categoryView.setVisibility(View.VISIBLE);
                holder.categoryView.setText(split[0]);
            }

            if(TextUtils.isEmpty(split[1])){
                holder.categoryView2.setVisibility(View.GONE);
            }else{
                holder.categoryView2.setVisibility(View.VISIBLE);
                holder.categoryView2.setText(split[1]);
            }
        }else{
            // Without a ';' the whole string goes to the first label and the second is hidden.
            holder.categoryView.setVisibility(View.VISIBLE);
            holder.categoryView2.setVisibility(View.GONE);

            holder.categoryView.setText(categoryNames);
        }

        // The divider is hidden on every row.
        holder.lineView.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Holds a row's child views so a recycled row is bound without calling findViewById again.
     */
    class ViewHolder {
        ImageView coverView;
        TextView nameView;

        TextView recommendView;
        TextView timeView;

        TextView categoryView;
        TextView categoryView2;

        TextView summaryView;
        View lineView;
    }
}
