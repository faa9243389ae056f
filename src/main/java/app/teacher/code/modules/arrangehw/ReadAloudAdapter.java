/*
 * Renders a two-level list of read-aloud chapters. Parent rows show a formatted chapter name.
 * Child rows show a name, a text colour chosen from a status, and a done marker. Both levels cast
 * their items to ReadAloudChapterEntitiy, so every item in the data must be of that type. mFrom
 * chooses which status field the child rows read.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ReadAloudAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public ReadAloudAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_read_aloud_parent);
        addItemType(TYPE_LEVEL_1, R.layout.item_read_aloud_children);
    }

    /**
     * When this is "1", child rows use the read status; any other value makes them use the
     * exercise status. Changing it does not redraw rows that are already bound.
     */
    private String mFrom="1";
    public void setmFrom(String from){mFrom=from;}
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                ReadAloudChapterEntitiy entitiy=   (ReadAloudChapterEntitiy)item;

                ((TextView)helper.getView(R.id.chapter_name_tv)).setText(String.format(mContext.getString(R.string.read_aloud_name),entitiy.getName()));
                // Parent rows always hide the state icon.
                helper.setVisible(R.id.state_iv,false);


                break;
            case TYPE_LEVEL_1:
                ReadAloudChapterEntitiy entity=   (ReadAloudChapterEntitiy)item;
                String status="";
                if("1".equals(mFrom))
                        status=entity.getReadStatus();
                else
                    status=entity.getExerciseStatus();
                helper.setText(R.id.name_tv,entity.getName());
                // Taps on the child row's root view are reported through the adapter's child-click
                // callback.
                helper.addOnClickListener(R.id.root);
                // Status "1" gives the darker grey; any other value, including null or empty,
                // gives the lighter grey.
                if("1".equals(status)){
                    helper.setTextColor(R.id.name_tv, Color.parseColor("#666666"));
                }else{
                    helper.setTextColor(R.id.name_tv,Color.parseColor("#acb1b9"));
                }
                // The done marker shows only when isDone is true; otherwise it is hidden, so a
                // recycled row does not keep an old marker.
                if((entity).isDone()){
                    helper.setVisible(R.id.arrange_state_tv,true);
                }else{
                    helper.setVisible(R.id.arrange_state_tv,false);
                }

                break;
        }

    }
}
