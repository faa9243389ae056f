/*
 * Binds each hot comment into a list row: avatar, name, content, time and a praise count whose
 * icon and colour show whether the current user has praised it. Only the row at position 0 shows
 * the section title, and the praise label's tap is registered as a child click in the
 * not-yet-praised branch.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.PlayBackCommentEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class PlayBackCommentHotAdapter extends BaseQuickAdapter<PlayBackCommentEntity.CommentEntity, BaseViewHolder> {
    public PlayBackCommentHotAdapter() {
        super(R.layout.item_playback_comment);
    }

    private int hostCount = 0;

    @Override
    protected void convert(BaseViewHolder helper, PlayBackCommentEntity.CommentEntity item) {
        // Rows are recycled, so the title is hidden explicitly for every position except 0;
        // otherwise a reused first-row view would keep showing it.
        if(helper.getAdapterPosition() == 0){
            helper.getView(R.id.ll_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.comment_type,"热门评论");
        }else{
            helper.getView(R.id.ll_title).setVisibility(View.GONE);
        }
        if (item.getIsCurUserPraise() == 1){
            ((TextView) helper.getView(R.id.tv_zan)).setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.drawable.thematicstudy_audiomanuscripts_praise),null);
            ((TextView) helper.getView(R.id.tv_zan)).setTextColor(mContext.getResources().getColor(R.color.C3BB0ED));
        }else{
            // Praise taps are registered as child clicks in this branch, where the current user
            // has not praised the comment yet.
            helper.addOnClickListener(R.id.tv_zan);
            ((TextView) helper.getView(R.id.tv_zan)).setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.thematicstudy_audiomanuscripts_praise_grey),null);
            ((TextView) helper.getView(R.id.tv_zan)).setTextColor(mContext.getResources().getColor(R.color.A2A2A2));
        }
        // Counts above 99 are capped in the label: 150 shows "99+", while 99 shows "99".
        if (item.getPraiseCount() > 99){
            helper.setText(R.id.tv_zan,"99+");
        }else{
            helper.setText(R.id.tv_zan, item.getPraiseCount() + "");
        }
        helper.setText(R.id.tv_content, item.getDiscussionContent());
        helper.setText(R.id.tv_time, item.getCreatedTime());
        ImageLoader.loadCircle(mContext, item.getUserPortrait(), R.mipmap.head, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.th_name, item.getUserName());
    }

    public void setHostCount(int hostCount) {
        this.hostCount = hostCount;
    }
}
