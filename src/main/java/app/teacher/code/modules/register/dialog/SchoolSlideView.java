/*
 * The letter-indexed list view specialised for schools. It builds a SchoolAdapter with a footer
 * row appended and forwards taps on that footer to a separate callback. Row taps go through the
 * base class selection listener instead. The footer stays visible even when the list is empty.
 */
package app.teacher.code.modules.register.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.teacher.code.modules.data.entity.SchoolEntity;
import app.teacher.code.modules.listener.ValueCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class SchoolSlideView extends AbstractDialogSlideView<SchoolEntity> {


    public SchoolSlideView(Context context) {
        super(context);
    }

    public SchoolSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseQuickAdapter<SchoolEntity, BaseViewHolder> getAdapter() {
        // This runs during the base constructor, before this class's own fields are set up.
        SchoolAdapter schoolAdapter = new SchoolAdapter();
        View footerView = View.inflate(getContext(), R.layout.item_dialog_foot, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time rather than captured here, so a callback set
                // later through setCallBack still takes effect.
                if (schoolListener != null) {
                    schoolListener.call(null);
                }
            }
        });
        schoolAdapter.addFooterView(footerView);
        return schoolAdapter;
    }

    /**
     * Has no initializer, so nothing overwrites it after the base constructor has finished. It is
     * called with a null value.
     */
    private ValueCallback schoolListener;


    public void setCallBack(ValueCallback schoolListener) {
        this.schoolListener = schoolListener;
    }
}
