/*
 * Connects the four view fields of ReadAloudReportDetailActivity to views looked up by id in a
 * source view, and clears them again on unbind. The constructor must run before the activity
 * touches those fields, and unbind can succeed only once per binding.
 */
package app.teacher.code.modules.checkwork;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadAloudReportDetailActivity_ViewBinding implements Unbinder {
    private ReadAloudReportDetailActivity target;
    
    public ReadAloudReportDetailActivity_ViewBinding(ReadAloudReportDetailActivity target, View source) {
        this.target = target;
        
        // Each lookup is required, so a missing id fails with a message naming the field. The
        // typed variants also check the view's class.
        target.read_back = Utils.findRequiredView(source, R.id.read_back, "field 'read_back'");
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.page_count_tv = Utils.findRequiredViewAsType(source, R.id.page_count_tv, "field 'page_count_tv'", TextView.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    }
    
    @Override
    public void unbind() {
        ReadAloudReportDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.read_back = null;
        target.title_tv = null;
        target.page_count_tv = null;
        target.mviewpager = null;
    }
}
