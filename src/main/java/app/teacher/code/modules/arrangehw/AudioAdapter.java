/*
 * Binds AudioEntity rows in a list, showing each name and an icon that depends on whether the item
 * can be played and whether it is the current row. Playable rows (item free, or isFree set for the
 * whole adapter) show an animated icon only at playPosition, running or stopped by isPlaying, and
 * hide the icon elsewhere. Rows that can't be played show grey text and a static icon. The setters
 * only change fields and do not refresh rows, so the caller must redraw the list to see changes.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import app.teacher.code.datasource.entity.AudioEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class AudioAdapter extends BaseQuickAdapter<AudioEntity, BaseViewHolder> {
    /**
     * When true, every item is treated as free whatever its own flag says.
     */
    private boolean isFree= false;
    public AudioAdapter(int layoutResId) {
        super(layoutResId);
    }
    private boolean isPlaying = false;
    /**
     * Starts at 0, so the first row is highlighted before setPlayPosition is called if it is
     * playable.
     */
    private int playPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, AudioEntity item) {
        helper.setText(R.id.book_name, item.getName());

        ImageView imageView = helper.getView(R.id.book_pic);

        if (item.isFree() || isFree) {
            if (helper.getLayoutPosition() == playPosition) {
                helper.setTextColor(R.id.book_name, mContext.getResources().getColor(R.color.C35B9FF))
                        .setVisible(R.id.book_pic, true).setImageResource(R.id.book_pic, R.drawable.play_video_frame_animation);
                // The cast holds because the resource set just above is the frame animation;
                // setOneShot(false) makes it loop until stopped.
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.setOneShot(false);
                if (isPlaying) {
                    animationDrawable.start();
                } else {
                    animationDrawable.stop();
                }
            } else {
                // A playable row that isn't the current one: grey text and no icon.
                helper.setTextColor(R.id.book_name, mContext.getResources().getColor(R.color.aeaeae)).setVisible(R.id.book_pic, false);
            }
        } else {
            // A locked row: grey text and the static icon, whatever playPosition is.
            helper.setTextColor(R.id.book_name, mContext.getResources().getColor(R.color.aeaeae))
                    .setVisible(R.id.book_pic, true).setImageResource(R.id.book_pic, R.drawable.buzhizuoye_bookdirectory_icon_white);
        }
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setIsFree(boolean free) {
        isFree = free;
    }
}
