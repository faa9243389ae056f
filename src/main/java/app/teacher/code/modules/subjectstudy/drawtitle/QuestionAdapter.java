/*
 * Backs a list of QuestionItem options and re-binds a row's views on every getView call. setItems
 * swaps in the whole list and refreshes. Tapping a row opens EditContentDialog in OPTIONS mode on
 * that row's own item, and the dialog's callback refreshes the list so any change to the item is
 * redrawn.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.teacher.code.modules.listener.ValueCallback;

import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 出题选项: one cell per option, showing its text (or hint) and whether it is marked correct. A tap
 * opens EditContentDialog on that option.
 */
public class QuestionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount works before setItems. setItems keeps the caller's list itself, so
     * later changes to that list show after the next refresh.
     */
    private List<QuestionItem> items = new ArrayList<>();

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<QuestionItem> items) {
        this.items = items;
        notifyDataSetChanged();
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
        // The row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only inflated when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_draw_question_option, parent, false);
        }
        final QuestionItem item = items.get(position);
        TextView optionText = (TextView) convertView.findViewById(R.id.tv_option_content);
        ((TextView) convertView.findViewById(R.id.tv_option_type)).setText(item.getType().toString());
        // The hint shows when content is null or empty.
        optionText.setText(TextUtils.isEmpty(item.getContent()) ? item.getHint() : item.getContent());
        // INVISIBLE, not GONE, so the mark keeps its space and rows stay aligned.
        convertView.findViewById(R.id.iv_option_right).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
        // The listener is set again on every bind because a recycled row may now show a different
        // item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EditContentDialog(context, item, null, EditContentDialog.EditType.OPTIONS, new ValueCallback<Object>() {
                    @Override
                    public void call(Object data) {
                        notifyDataSetChanged();
                    }
                }).show();
            }
        });
        return convertView;
    }
}
