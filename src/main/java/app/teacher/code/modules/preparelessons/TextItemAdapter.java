/*
 * Supplies a list widget with one TextView row per string and highlights at most one of them.
 * setSelectedPosition only stores the index, and getView reads it when each row is bound, so the
 * caller must refresh the list for a new selection to show. Rows are recycled through a ViewHolder
 * kept in each view's tag.
 */
package app.teacher.code.modules.preparelessons;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

import java.util.List;

public class TextItemAdapter extends BaseAdapter {
    /**
     * The list is kept as passed, so getCount and getView always reflect its current contents.
     */
    private List<String> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;
    public TextItemAdapter(Context context, List<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot and not the string in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        String text = items.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.auto_list_item, null);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置文字
        holder.contentView.setText(text);
        // Both branches set the text and background colors, so a recycled row that was highlighted
        // is reset when it is reused for another position.
        if(selectedPosition == position){
            holder.contentView.setTextColor(Color.WHITE);
            holder.contentView.setBackgroundColor(Color.parseColor("#35B9FF"));
        }else{
            holder.contentView.setTextColor(Color.parseColor("#333333"));
            holder.contentView.setBackgroundColor(Color.parseColor("#f3f5f7"));
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView contentView;
    }

}
