/*
 * Fills one message row from a SystemMessageEntity: an unread dot, a name chosen from several
 * title fields, the content without <key> tags, a circular avatar, and a time label that is
 * relative for recent days.
 */
package app.teacher.code.modules.message;

import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.datasource.entity.SystemMessageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class MessageAdapter extends BaseQuickAdapter<SystemMessageEntity,BaseViewHolder> {

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageEntity item) {
        // The red_view dot shows only for unread items, so MessageActivity's click handler hides
        // it by setting the flag and redrawing.
        if (item.isAleadyRead()) {
            helper.setVisible(R.id.red_view, false);
        } else {
            helper.setVisible(R.id.red_view, true);
        }
        String title = item.getTitle();
        String msgTag = item.getMsgTag();
        String content = item.getContent();
        String avatar = item.getAvatar();
        String iconUrl = item.getIconUrl();

        // 名字
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(msgTag)) {
            String titleKey1 = item.getTitleKey1();
            String titleKey2 = item.getTitleKey2();
            if (TextUtils.isEmpty(titleKey1) && TextUtils.isEmpty(titleKey2)) {
                helper.setText(R.id.name_tv, "系统消息");
            } else {
                helper.setText(R.id.name_tv, (TextUtils.isEmpty(titleKey1) ? "" : titleKey1) + (TextUtils.isEmpty(titleKey2) ? "" : titleKey2));
            }
        } else {
            helper.setText(R.id.name_tv, TextUtils.isEmpty(title) ? msgTag : title);
        }

        // 内容，去掉<key>标签后显示
        if (TextUtils.isEmpty(content)){
            helper.setVisible(R.id.des_tv,false);
        }else {
            helper.setVisible(R.id.des_tv,true);
            // Only the tag markers are removed, so <key>abc</key> shows as abc.
            if (content.contains("<key>")) {
                try {
                    helper.setText(R.id.des_tv, content.replace("<key>", "").replace("</key>", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.des_tv, content);
                }
            } else {
                helper.setText(R.id.des_tv, content);
            }
        }

        // 头像
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.loadCircle(mContext,iconUrl,0, (ImageView) helper.getView(R.id.pic_iv));
        } else {
            String avatarUrl="";
                if (!TextUtils.isEmpty(avatar)) {
                    // Both the online and the test avatar hosts are rewritten to other domains;
                    // any other URL passes through unchanged.
                    avatarUrl = avatar.replace("yuwen-online.b0.upaiyun.com", "yuwen-online.yimiyuedu.cn").replace("yuwen-test.b0.upaiyun.com","upaiyun-test.elrira.com");
                } else {
                    // An empty or null avatar is passed to the loader as it is.
                    avatarUrl = avatar;
                }
            ImageLoader.loadCircle(mContext,avatarUrl,0, (ImageView) helper.getView(R.id.pic_iv));
        }
        // This absolute label stays only when createdTime is empty; otherwise the branches below
        // overwrite it.
        helper.setText(R.id.time_tv, DateUtils.formatDate(DateUtils.parseDateTime(item.getCreatedTime()), "M月dd日 HH:mm"));

        if (TextUtils.isEmpty(item.getCreatedTime()))
            return;
        // createdTime is read as a date and a time separated by a space, and the date part is
        // compared with today as yyyy-MM-dd.
        String[] split = item.getCreatedTime().split(" ");
        if (split != null && split.length > 0) {
            String today = DateUtils.getToday("yyyy-MM-dd");
            if (DateUtils.compareDate(split[0], today) == 0) {
                // On the same day, the last three characters of the time are dropped, so 14:05:30
                // shows as 14:05.
                helper.setText(R.id.time_tv, split[1].substring(0, split[1].length() - 3));
            } else if (DateUtils.compareDate(today, split[0]) == 1) {
                helper.setText(R.id.time_tv, "昨天");
            } else if (DateUtils.compareDate(today, split[0]) == 2) {
                helper.setText(R.id.time_tv, "前天");
            } else {
                helper.setText(R.id.time_tv, DateUtils.formatDate(DateUtils.parseDateTime(item.getCreatedTime()), "yyyy/MM/dd"));
            }
        }
    }
}
