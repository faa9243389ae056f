/*
 * Backs a list of ebook chapters, indenting each name by its level and highlighting the row at the
 * chosen position. A not-free icon appears on paid chapters while the isFree flag is set. Callers
 * replace or append rows and change the highlight or the flag through the reset and add methods,
 * and each of them refreshes the list.
 */
package com.pelnoria.reader.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.EBookEntity;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class EbookChapterAdapter extends BaseAdapter {
    public EbookChapterAdapter(Activity activity) {
        this.mActivity = activity;
    }

    List<EBookEntity> list;

    private Activity mActivity;

    private int choosePosition;
    private boolean isFree=true;

    public void resetData(List<EBookEntity> list, int choosePosition, boolean isFree) {
        // A null or empty list keeps the current rows, but the position and flag still update.
        if (!ListUtils.isEmpty(list)) {
            this.list = list;
        }
        this.choosePosition = choosePosition;
        this.isFree = isFree;
        notifyDataSetChanged();
    }

    public void addData(List<EBookEntity> list) {
        // An empty existing list is swapped for a new one; otherwise addAll writes into the same
        // list object given to resetData.
        if (ListUtils.isEmpty(this.list)) {
            this.list = new ArrayList<>();
        }
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
    public void resetChoosePosition( int choosePosition) {
        this.choosePosition=choosePosition;
        notifyDataSetChanged();
    }
    public void resetIsFree( boolean isFree) {
        this.isFree=isFree;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Returns 0 while the list is null, so the view stays empty until data arrives.
        return !ListUtils.isEmpty(list) ? list.size() : 0;
    }

    @Override
    public EBookEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.ebook_chapter_item, null);
            viewHolder.chapterName = convertView.findViewById(R.id.ebook_chapter_name);
            viewHolder.notFreeIcon = convertView.findViewById(R.id.ebook_not_free);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EBookEntity eBookEntity = list.get(position);
        int level = eBookEntity.getLevel();
        StringBuffer blank = new StringBuffer();
        // Adds four spaces per level above 1. For example, level 3 gives eight spaces, and levels
        // 0 or 1 get none.
        while (level>1) {
            blank.append("    ");
            level--;
        }
        viewHolder.chapterName.setText(blank+eBookEntity.getName());
        // The icon shows only for a paid chapter while the adapter-wide isFree flag is true;
        // clearing the flag hides every icon.
        if (!eBookEntity.isFree()&&isFree) {
            viewHolder.notFreeIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.notFreeIcon.setVisibility(View.GONE);
        }
        // Both branches set the colour, because recycled rows would otherwise keep the previous
        // row's highlight.
        if (position == choosePosition) {
            viewHolder.chapterName.setTextColor(mActivity.getResources().getColor(R.color.ebook_huang));
        } else {
            viewHolder.chapterName.setTextColor(mActivity.getResources().getColor(R.color.c999999));
        }

        return convertView;
    }

    final static class ViewHolder {
        TextView chapterName;
        ImageView notFreeIcon;
    }
}
