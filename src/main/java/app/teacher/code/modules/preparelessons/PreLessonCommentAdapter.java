/*
 * Binds one comment entity to a list row: avatar, name, time cut to 16 characters, text, like
 * count, and a like icon whose image and count colour follow isLike. The divider line is hidden on
 * the first comment row, counting past a header view. Taps on the like icon are reported through
 * the adapter's child-click listener.
 */
package app.teacher.code.modules.preparelessons;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.PreLessonCommentResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class PreLessonCommentAdapter extends BaseQuickAdapter<PreLessonCommentResult.PreLessonCommentEntity, BaseViewHolder> {

    public PreLessonCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreLessonCommentResult.PreLessonCommentEntity item) {
        ImageView headerIv = helper.getView(R.id.header_iv);
        ImageView zanIv = helper.getView(R.id.zan_iv);
        TextView teacherNameTv = helper.getView(R.id.teacher_name_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView contentTv = helper.getView(R.id.content_tv);
        TextView zanCountTv = helper.getView(R.id.zan_count_tv);
        View lineView = helper.getView(R.id.line_view);
        int position = helper.getAdapterPosition();
        // With a header view, adapter position 1 holds the first comment, so one is subtracted
        // before deciding to hide the divider.
        int realPosition = getHeaderLayoutCount() > 0 ? position - 1 : position;
        if (realPosition == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadCircle(mContext, item.getAvatarUrl(), R.mipmap.head, headerIv);
        String isLike = item.getIsLike();
        int likeNum = item.getLikeNum();
        String commentTime = item.getCommentTime();
        // Only the string "1" counts as liked; null or any other value gets the unliked icon and
        // colour.
        if ("1".equals(isLike)) {
            zanIv.setImageResource(R.drawable.icon_praise_already);
            zanCountTv.setTextColor(Color.parseColor("#FEC802"));
        } else {
            zanIv.setImageResource(R.drawable.icon_praise);
            zanCountTv.setTextColor(Color.parseColor("#ACB1B9"));
        }
        teacherNameTv.setText(item.getUserName());
        // Longer values keep their first 16 characters, e.g. a 19-character time shows 16.
        // commentTime must not be null.
        timeTv.setText(commentTime.length() > 16 ? commentTime.substring(0, 16) : commentTime);
        contentTv.setText(item.getContent());
        zanCountTv.setText(likeNum + "");
        // Registers the like icon so taps reach the fragment's OnItemChildClickListener with the
        // row position.
        helper.addOnClickListener(R.id.zan_iv);
    }
}
