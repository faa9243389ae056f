/*
 * Shows the expressions from ExpressionUtils as 32dp images in a grid, with one extra cell at the
 * end for delete, and reports taps to an EmotionInputListener. A picture cell passes its Emotion,
 * and the last cell calls onDeleteEmotion. Taps do nothing until a listener is set.
 */
package rennelix.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import rennelix.entity.Emotion;
import rennelix.listener.EmotionInputListener;
import rennelix.utils.ExpressionUtils;

import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * Grid of chat expressions in the given number of columns, ending with a delete key.
 */
public class ExpressionView extends GridView {
    private EmotionInputListener listener;

    public ExpressionView(Context context, int columns) {
        super(context);
        setNumColumns(columns);
        // The list is read once here; the adapter and the click handler share it, so cell
        // positions and Emotions stay aligned.
        final List<Emotion> emotions = ExpressionUtils.getEmotions(context, "mipmap");
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One more than the number of expressions: with four expressions, positions 0 to 3
                // are pictures and 4 is delete.
                return emotions.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // The delete cell has no item and returns null.
                return position < emotions.size() ? emotions.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused when given; every cell of this adapter is an
                // ImageView, so the cast holds.
                ImageView iv = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
                // 32dp; at density 2 a cell is 64 pixels square.
                int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                iv.setImageResource(position < emotions.size() ? emotions.get(position).resId : R.mipmap.emotion_delete);
                return iv;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) return;
                if (position < emotions.size()) {
                    listener.onEmotionSelected(emotions.get(position));
                } else {
                    listener.onDeleteEmotion();
                }
            }
        });
    }

    public void setOnEmotionSelectedListener(EmotionInputListener listener) {
        this.listener = listener;
    }
}
