/*
 * Draws chapter rows for three screen modes chosen by the type string. ALL shows the row icon and
 * the question-count label. WILL shows a selection circle that follows each item's choose flag.
 * EDIT shows a delete icon and reports v_del clicks to the host's item child listener. After
 * layout, each row caps the chapter name's width so it fits beside the other row views.
 */
package app.teacher.code.modules.makequestion;

import android.widget.TextView;

import app.teacher.code.datasource.entity.PrivateChapterEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

public class PrivateChapterAdapter extends BaseQuickAdapter<PrivateChapterEntity, BaseViewHolder> {

    /**
     * These are the mode values accepted by setType. Any other value, or null, runs none of the
     * mode branches in convert.
     */
    public static final String ALL = "ALL";
    public static final String WILL = "WILL";
    public static final String EDIT = "EDIT";
    public String type;

    public PrivateChapterAdapter() {
        super(R.layout.item_private_book_chapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PrivateChapterEntity item) {
        final TextView chapterNameTv = (TextView) helper.getView(R.id.chapterNameTv);
        chapterNameTv.setText(item.getName() + "");
        // The titleFullIv marker shows only when the question count is exactly 5, not 6 or more.
        if (5 == item.getQuestionNum()) {
            helper.setVisible(R.id.titleFullIv, true);
        } else {
            helper.setVisible(R.id.titleFullIv, false);
        }
        // Each branch sets all three views because recycled rows keep the visibility from their
        // previous item.
        if (ALL.equals(type)) {
            helper.setVisible(R.id.iconIv, true);
            helper.setVisible(R.id.toExamineTv, true);
            helper.setVisible(R.id.flagIv, false);
        } else if (WILL.equals(type)) {
            helper.setVisible(R.id.flagIv, true);
            helper.setVisible(R.id.iconIv, false);
            helper.setVisible(R.id.toExamineTv, false);
            if (item.isChoose()) {
                helper.setImageResource(R.id.flagIv, R.drawable.setquestion_circle_selected_icon);
            } else {
                helper.setImageResource(R.id.flagIv, R.drawable.setquestion_circle_normal_icon);
            }
        } else if (EDIT.equals(type)) {
            helper.setVisible(R.id.iconIv, true);
            helper.setImageResource(R.id.iconIv, R.drawable.chapter_delete_icon);
            helper.addOnClickListener(R.id.v_del);
            helper.setVisible(R.id.toExamineTv, false);
            helper.setVisible(R.id.flagIv, false);
        }
        // The label reads "已出N题" (N questions made) for a positive count, and "去出题" (go make
        // questions) for 0 or fewer.
        if (item.getQuestionNum() > 0) {
            helper.setText(R.id.toExamineTv, "已出" + item.getQuestionNum() + "题");
        } else {
            helper.setText(R.id.toExamineTv, "去出题");
        }
        // Posting defers the measurement until after layout, when the sibling widths are known. On
        // a 1080px screen at 3x density, 56dp is 168px, so with a 60px icon, a 200px label and a
        // zero-width flag and marker, the cap is 1080 - 168 - 60 - 200 = 652px.
        helper.getView(R.id.chapterNameTv).post(new Runnable() {
            @Override
            public void run() {
                chapterNameTv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 56.0f) - helper.getView(R.id.iconIv).getWidth() - helper.getView(R.id.toExamineTv).getWidth() - helper.getView(R.id.flagIv).getWidth() - helper.getView(R.id.titleFullIv).getWidth());
            }
        });
    }

    public void setType(String type) {
        this.type = type;
    }

}
