/*
 * Binds comment entries to rows and places at most two section headers. One header sits above the
 * first host comment and one above the first ordinary comment. The list is expected to hold all
 * host comments first. hostCount, set by the owning fragment, says how many there are, so the
 * second header lands at that row. Each row also shows praise state, a capped praise count, text,
 * time, avatar and name, and registers tv_zan for child clicks.
 */
package app.teacher.code.modules.subjectstudy;

import android.widget.TextView;

import app.teacher.code.datasource.entity.CommentAndroidEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class PlayBackCommentAdapter extends BaseQuickAdapter<CommentAndroidEntity, BaseViewHolder> {

    /**
     * Number of host comments at the head of the list; 0 means there are none and row 0 starts the
     * second section.
     */
    private int hostCount = 0;

    public PlayBackCommentAdapter() {
        super(R.layout.item_playback_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentAndroidEntity item) {
        //设置标题栏
        int position = helper.getPosition();
        // Example: with hostCount 3, rows 0 to 2 are host rows and row 0 gets the 热门评论 header, row
        // 3 is the first ordinary row and gets 最新评论, and every other row hides the header.
        if (item.getIsHost() == 1) {
            if (position == 0) {
                // Visibility is set both ways on every bind because rows are recycled, and a
                // reused row would otherwise keep the header of its previous item.
                helper.setVisible(R.id.ll_title, true);
                helper.setText(R.id.comment_type, "热门评论");
            } else {
                helper.setVisible(R.id.ll_title, false);
            }
            helper.addOnClickListener(R.id.tv_zan);
        } else {
            if (hostCount > 0) {
                if (position == hostCount) {
                    helper.setVisible(R.id.ll_title, true);
                    helper.setText(R.id.comment_type, "最新评论");
                } else {
                    helper.setVisible(R.id.ll_title, false);
                }
                helper.addOnClickListener(R.id.tv_zan);
            } else {
                if (position == 0) {
                    helper.setVisible(R.id.ll_title, true);
                    helper.setText(R.id.comment_type, "最新评论");
                } else {
                    helper.setVisible(R.id.ll_title, false);
                }
                helper.addOnClickListener(R.id.tv_zan);
            }
        }
        // The icon and text colour are reset on each bind for the same recycling reason, choosing
        // the highlighted pair only when the current user has praised this comment.
        if (item.getIsCurUserPraise() == 1) {
            ((TextView) helper.getView(R.id.tv_zan)).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, mContext.getResources().getDrawable(R.drawable.thematicstudy_audiomanuscripts_praise), null);
            ((TextView) helper.getView(R.id.tv_zan)).setTextColor(mContext.getResources().getColor(R.color.C3BB0ED));
        } else {
            ((TextView) helper.getView(R.id.tv_zan)).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, mContext.getResources().getDrawable(R.drawable.thematicstudy_audiomanuscripts_praise_grey), null);
            ((TextView) helper.getView(R.id.tv_zan)).setTextColor(mContext.getResources().getColor(R.color.A2A2A2));

        }
        // Counts above 99 show as "99+", zero shows an empty label beside the icon, and anything
        // else shows the number, so 100 becomes "99+" and 7 stays "7".
        if (item.getPraiseCount() > 99) {
            helper.setText(R.id.tv_zan, "99+");

        } else if (item.getPraiseCount() == 0) {
            helper.setText(R.id.tv_zan,"");
        } else {
            helper.setText(R.id.tv_zan, item.getPraiseCount() + "");

        }

        helper.setText(R.id.tv_content, item.getDiscussionContent());
        helper.setText(R.id.tv_time, item.getCreatedTime());
        ImageLoader.loadCircle(mContext, item.getUserPortrait(), R.mipmap.head, helper.getView(R.id.iv_head));
        helper.setText(R.id.th_name, item.getUserName());
        helper.addOnClickListener(R.id.tv_zan);
    }

    /**
     * setHostCount and hostCount both overwrite the same field; neither redraws rows, so rows
     * already bound keep their headers until they are bound again.
     */
    public void setHostCount(int host) {
        hostCount = host;
    }

    public void hostCount(int hostCount) {
        this.hostCount = hostCount;
    }
}
