/*
 * Binds each CheckBookDetialList row to two text views, the chapter name and the question count,
 * converting both values to strings before display.
 */
package app.teacher.code.modules.checkwork;

import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckBookDetialList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class CheckDetialBookListAdapter extends BaseQuickAdapter<CheckBookDetialList, BaseViewHolder> {

    public CheckDetialBookListAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Only delegates to the base class; the list behaves exactly like BaseQuickAdapter when items
     * are appended.
     */
    @Override
    public void addData(CheckBookDetialList checkBookDetialList) {
        super.addData(checkBookDetialList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBookDetialList item) {
        TextView content_tv = (TextView)helper.getView(R.id.content_tv);
        TextView count_tv = (TextView)helper.getView(R.id.count_tv);
        content_tv.setText(""+item.getChapterName());
        count_tv.setText(""+item.getQuestionCount()+"");
    }


}
