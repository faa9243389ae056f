/*
 * Binds each CommitEntity.ListBean to one row of the item_commit layout. BaseQuickAdapter calls
 * convert for every visible row and passes it that row's item. The method copies the avatar, name,
 * level, province and grade, content, time and praise count into the row's views.
 */
package app.teacher.code.modules.arrangehw;

import android.widget.ImageView;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.CommitEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CommitAdapter extends BaseQuickAdapter<CommitEntity.ListBean, BaseViewHolder> {
    /**
     * No initial list is passed here, so rows appear only after data is given to the adapter.
     */
    public CommitAdapter() {
        super(R.layout.item_commit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitEntity.ListBean item) {
        // A null item skips every binding call, so the row's views keep whatever they last showed.
        if (item != null){
            ImageLoader.loadCircle(App.getAppContext(), item.getUserAvatar(), R.color.default_circle_indicator_page_color, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getUserName());
            // String concatenation turns the level into text, e.g. an SLevel of 3 shows as "lv3".
            helper.setText(R.id.tv_dengji, "lv" + item.getSLevel());
            // A null gradeName is replaced by an empty string, because concatenating null would
            // print "null". For example, province "X" with no grade gives "X ".
            String gradeName = item.getGradeName() != null ? item.getGradeName() : "";
            helper.setText(R.id.tv_class, item.getProvince() + " " + gradeName);
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_time, item.getCreatedTime());
            helper.setText(R.id.tv_zanshu, item.getPraiseCount() + "");
        }
    }
}
