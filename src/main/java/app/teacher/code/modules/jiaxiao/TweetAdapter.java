/*
 * Maps each tweet entry to one of two row layouts by its item type. Both layouts show the title,
 * the date and a cover image, and the title is grey once the entry is read. Video rows also show a
 * duration.
 */
package app.teacher.code.modules.jiaxiao;

import android.widget.ImageView;

import app.teacher.code.datasource.entity.TweetEntity;
import app.teacher.code.modules.audioplayer.AudioUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class TweetAdapter extends BaseMultiItemQuickAdapter<TweetEntity,BaseViewHolder> {
    /**
     * Item types registered in the constructor; an entry whose type equals one of these values
     * gets that layout.
     */
    public static final int TYPE_NORMOL = 1;
    public static final int TYPE_VIDEO = 2;

    public TweetAdapter(List<TweetEntity> data) {
        super(data);
        addItemType(TYPE_NORMOL,R.layout.item_tweet_normal);
        addItemType(TYPE_VIDEO,R.layout.item_tweet_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, TweetEntity item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_date,item.getShowTime());
        // Both branches set the colour, because a recycled row may still show the colour of the
        // entry it held before.
        if(item.isRead){
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.cA4A4A4));
        }else{
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.c333333));
        }
        switch (helper.getItemViewType()){
            case TYPE_NORMOL:
                ImageLoader.load(mContext,item.getImgUrl(),(ImageView) helper.getView(R.id.iv));
                break;
            case TYPE_VIDEO:
                try {
                    // The duration is a string of seconds turned into milliseconds, e.g. "90"
                    // becomes 90000 for formatDuration. Non-numeric or null text throws
                    // NumberFormatException, which is caught, so the duration view keeps whatever
                    // text it had.
                    helper.setText(R.id.tv_duration, AudioUtils.formatDuration(Integer.parseInt(item.getVideoDuration())*1000));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                ImageLoader.load(mContext,item.getImgUrl(),(ImageView) helper.getView(R.id.iv));
                break;
        }
    }
}
