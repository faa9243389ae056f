/*
 * Binds the activity's five view fields from the inflated layout and nulls them on unbind; each
 * lookup fails with the named field if the view is missing or of the wrong type.
 */
package app.teacher.code.modules.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.WaveSideBarView;
import app.teacher.code.view.YMLToolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
    private ChooseSchoolActivity target;

    /**
     * All fields are assigned during construction, so the activity's views are usable as soon as
     * binding returns.
     */
    public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YMLToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.waveSideBarView = Utils.findRequiredViewAsType(source, R.id.waveSideBarView, "field 'waveSideBarView'", WaveSideBarView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseSchoolActivity target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.root = null;
        target.waveSideBarView = null;
        target.name_tv = null;
    }
}
