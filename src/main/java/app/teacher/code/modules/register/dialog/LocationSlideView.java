/*
 * The letter-indexed list view specialised for region entities. Its only addition is to supply a
 * LocationAdapter to the base class, which handles selection, scrolling and the side bar.
 */
package app.teacher.code.modules.register.dialog;

import android.content.Context;
import android.util.AttributeSet;

import app.teacher.code.datasource.entity.ProvinceCityCountResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LocationSlideView extends AbstractDialogSlideView<ProvinceCityCountResults.ProvinceCityCountyEntity> {


    public LocationSlideView(Context context) {
        super(context);
    }

    public LocationSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseQuickAdapter<ProvinceCityCountResults.ProvinceCityCountyEntity, BaseViewHolder> getAdapter() {
        return new LocationAdapter();
    }
}
