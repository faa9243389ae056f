/*
 * Binds theme lesson-bag rows that show a type and textbook line, an optional companion-book line,
 * the download count, the target name and a star rating. Tapping a row opens PrepareLessonActivity
 * with a bundle built from the item and the adapter's term-half name, then records a tracking
 * event. The divider is hidden on the last row.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.teacher.code.TeacherUtils;
import app.teacher.code.modules.preparelessons.PrepareLessonActivity;
import app.teacher.code.modules.subjectstudy.datasource.entity.ClassListV2Entity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.util.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ThemeBagInfoAdapter extends BaseQuickAdapter<ClassListV2Entity.ThemeClassEntity,BaseViewHolder> {

    public ThemeBagInfoAdapter() {
        super(R.layout.theme_item_baglist_info);
    }

    /**
     * Is set from outside and read at click time, so it must be set before rows are tapped; until
     * then the bundle carries null.
     */
    private String shangxiaCeName;
    public void setShangxiaCeName(String shangxiaCeName) {
        this.shangxiaCeName = shangxiaCeName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListV2Entity.ThemeClassEntity item) {
        helper.setVisible(R.id.rl_theme_resource, true);
        // The trailing space separates the type name from the textbook name, which becomes "" when
        // the textbook name is empty.
        String typeName = item.getClassTypeName()+" ";
        String tBookName = TextUtils.isEmpty(item.getTbookName()) ? "" : item.getTbookName();
        helper.setText(R.id.tv_class_type_name, SpanUtils.highlightKeywords(mContext.getResources().getColor(R.color._6778D8),typeName+tBookName, new String[]{}));
        // Visibility is set in both branches because recycled holders would otherwise keep the
        // previous row's state.
        if (TextUtils.isEmpty(item.getCbookName())) {
            helper.setVisible(R.id.tv_cbook, false);
        } else {
            helper.setVisible(R.id.tv_cbook, true);
        }

        helper.setText(R.id.tv_cbook, item.getCbookName());
        // Appending "" turns the count into a string for the %s placeholder.
        helper.setText(R.id.tv_download_count, String.format("下载量%s", item.getDownloadCount()+""));
        helper.setText(R.id.tvType,item.getTargetName());
        LinearLayout ratingLayout = helper.getView(R.id.star_ll);
        // TeacherUtils.showStarRating fills the star layout from this score.
        float scroe = item.getEvaluationStart();
        TeacherUtils.showStarRating(mContext, scroe, ratingLayout);

        // A new listener is attached on every bind, so a recycled row opens the item it currently
        // shows.
        helper.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The screen title joins the type name and class title with no separator.
                String className = item.getClassTypeName() + item.getClassTitle();
                Bundle bundle = new Bundle();
                bundle.putString("name", className);
                bundle.putString("bagId", item.getId() + "");
                bundle.putString("classTypeName", item.getClassTypeName());
                bundle.putString("forwardPath", "");
                bundle.putString("from", "subject");
                bundle.putString("shangxiaCeName", shangxiaCeName);
                bundle.putString("unitName", item.getUnitName());
                bundle.putString("tagName", item.getTargetName());
                bundle.putString("gradeName", item.getGradeName());
                bundle.putString("classTitle", item.getClassTitle());
                bundle.putString("classId", item.getClassId() + "");
                bundle.putString("themeLessonPreparation", "");
                Intent intent = new Intent(mContext, PrepareLessonActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // The event is tracked after the activity start is requested, and uses the same
                // grade, unit and target names.
                ThemeEventTracker.trackResourcesList(item.getGradeName(),item.getUnitName(),item.getTargetName()+"");
            }

        });

        // getItemCount here includes any header or footer views of BaseQuickAdapter, so a footer
        // moves which row counts as last.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.view,false);
        } else {
            helper.setVisible(R.id.view,true);
        }
    }
}
