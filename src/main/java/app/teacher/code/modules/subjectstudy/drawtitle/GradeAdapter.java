/*
 * Feeds a list view of grade buttons from a list of grade entries. A grade marked finished
 * (isFinish 1) shows a finished icon in the muted color and takes no clicks. Any other grade can
 * be tapped, which makes it the only checked entry, redraws the list and passes the grade number
 * as a string to the callback. The checked flag is stored on the entries themselves, so it
 * survives row rebinding until the list is replaced.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.datasource.entity.DrawQuestionGradeListEntity;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘题年级适配
 */
public class GradeAdapter extends BaseAdapter {
    /**
     * Must stay non-null, because getCount and getView use it directly. setGrades keeps the
     * caller's list itself, so check-flag changes made here show up in that list.
     */
    List<DrawQuestionGradeListEntity.GradesBean> grades = new ArrayList<>();
    private String selectedGrade = "";
    private Context context;
    ValueCallback callback;

    @Override
    public Object getItem(int position) {
        return getGradeAt(position);
    }

    public GradeAdapter(Context context, ValueCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    public void setGrades(List<DrawQuestionGradeListEntity.GradesBean> grades) {
        this.grades = grades;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return grades.size();
    }

    public DrawQuestionGradeListEntity.GradesBean getGradeAt(int position) {
        return grades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Rows are recycled through the ViewHolder kept in the view's tag, so the code below
        // resets visibility, color, selected state and listener for each row.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gride, null);

            holder.gradeText = (TextView) convertView.findViewById(R.id.btn1);
            holder.finishedIcon = (ImageView) convertView.findViewById(R.id.iv_yichuwan);
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DrawQuestionGradeListEntity.GradesBean item = grades.get(position);
        holder.gradeText.setText("" + gradeName(item.getGrade()));
        if (1 == item.getIsFinish()) {
            holder.finishedIcon.setVisibility(View.VISIBLE);
            holder.gradeText.setTextColor(context.getResources().getColor(R.color.tablayout_textcolor_unchecked));
            holder.gradeText.setSelected(false);
            // Clearing the listener matters because a recycled row may still carry the click
            // handler of an unfinished grade.
            holder.gradeText.setOnClickListener(null);
        } else {
            holder.finishedIcon.setVisibility(View.GONE);
            holder.gradeText.setTextColor(context.getResources().getColor(R.color.c333333));

            // A checked unfinished grade has white text on a selected background; an unchecked one
            // has dark text.
            if (item.isChecked()) {
                holder.gradeText.setSelected(true);
                holder.gradeText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.gradeText.setSelected(false);
                holder.gradeText.setTextColor(context.getResources().getColor(R.color.c333333));
            }
        }

        if (1 != item.getIsFinish()) {
            holder.gradeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unchecks every entry first, so at most one grade is checked. For example,
                    // tapping grade 3 sets selectedGrade to "3" and passes "3" to the callback.
                    clearChecked();
                    grades.get(position).setChecked(true);
                    notifyDataSetChanged();
                    selectedGrade = grades.get(position).getGrade() + "";
                    callback.call(selectedGrade);

                }
            });
        }

        return convertView;
    }

    /**
     * Maps grade numbers 0 through 9 to their display labels; any other number gives an empty
     * label.
     */
    private String gradeName(int grade) {
        String name = "";
        switch (grade) {
            case 0:
                name = "学前班";
                break;
            case 1:
                name = "一年级";
                break;
            case 2:
                name = "二年级";
                break;
            case 3:
                name = "三年级";
                break;
            case 4:
                name = "四年级";
                break;
            case 5:
                name = "五年级";
                break;
            case 6:
                name = "六年级";
                break;
            case 7:
                name = "七年级";
                break;
            case 8:
                name = "八年级";
                break;
            case 9:
                name = "九年级";
                break;
        }

        return name;
    }

    class ViewHolder {
        TextView gradeText;
        ImageView finishedIcon;
    }

    private void clearChecked() {
        // An empty or null list is skipped, and only entries that are currently checked are
        // written.
        if (!ListUtils.isEmpty(grades)) {
            for (DrawQuestionGradeListEntity.GradesBean grade : grades) {
                if (grade.isChecked()) {
                    grade.setChecked(false);
                }
            }
        }
    }


}
