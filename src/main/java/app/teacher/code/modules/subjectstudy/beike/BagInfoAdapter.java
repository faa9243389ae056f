/*
 * Binds one bag entry per row: its name, tag, author, download count and star rating, with empty
 * text labels hidden. A click on a row opens PrepareLessonActivity with the bag's details in a
 * Bundle, then posts a bus event carrying the tag name. The dividers depend on the row's position,
 * so the first row has no top spacer and the last row has no bottom divider.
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

import rennelix.event.BusEvent;
import rennelix.utils.EventBusUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class BagInfoAdapter extends BaseQuickAdapter<ClassListV2Entity.BagListEntity, BaseViewHolder> {
    public BagInfoAdapter() {
        super(R.layout.item_baglist_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassListV2Entity.BagListEntity bag) {
        final int adapterPosition = helper.getAdapterPosition();
        helper.setVisible(R.id.topView, adapterPosition != 0);
        helper.setVisible(R.id.className, !TextUtils.isEmpty(bag.getName()));
        helper.setText(R.id.className, bag.getName());
        helper.setVisible(R.id.tvType, !TextUtils.isEmpty(bag.getTagName()));
        helper.setText(R.id.tvType, bag.getTagName());
        helper.setVisible(R.id.secondName, !TextUtils.isEmpty(bag.getAuthor()));
        helper.setText(R.id.secondName, bag.getAuthor());
        // Appending "" turns the count into text before it fills the "下载量%s" template.
        helper.setText(R.id.tvDownCount, String.format("下载量%s", bag.getDownloadCount() + ""));
        LinearLayout view = helper.getView(R.id.star_ll);
        float evaluationStart = bag.getEvaluationStart();
        TeacherUtils.showStarRating(mContext, evaluationStart, view);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose bag flag is the string "0" ignore clicks, so no activity starts and
                // no event is posted.
                if (bag == null || "0".equals(bag.getBagflag())) {
                    return;
                }
                String tagName = bag.getTagName();
                // An empty or null tag name falls back to "传统", and the same value goes into both
                // the Bundle and the posted event.
                if (TextUtils.isEmpty(tagName)) {
                    tagName = "传统";
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", bag.getName());
                bundle.putString("bagId", bag.getId());
                bundle.putString("tagName", tagName);
                // Every extra is stored as a String, and the `+ ""` concatenations turn numbers
                // and nulls into text; for example, a null author is passed as "null".
                bundle.putString("collectCount", bag.getCollectCount() + "");
                bundle.putString("downloadCount", bag.getDownloadCount() + "");
                bundle.putString("forwardPath", "备课");
                bundle.putString("reporter", bag.getAuthor() + "");
                bundle.putString("classId", bag.getCoursewareChapterId() + "");
                bundle.putString("source", bag.getChapterName() + "");
                bundle.putString("from", "excellent");//表示从优秀课例列表点击进入备课详情
                Intent intent = new Intent(mContext, PrepareLessonActivity.class);

                intent.putExtras(bundle);
                mContext.startActivity(intent);

                // The event is posted after startActivity has run. Any exception from posting is
                // printed and swallowed, so the click handler never throws.
                try {
                    EventBusUtils.post(new BusEvent(R.color.A2A2A2, tagName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
    }
}
