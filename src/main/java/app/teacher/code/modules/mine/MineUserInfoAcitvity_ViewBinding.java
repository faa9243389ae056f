/*
 * Binds MineUserInfoAcitvity's views by id and forwards clicks from five of them to the activity's
 * onClick. The constructor looks up each view in the source, casts it to the field's type, assigns
 * it and, for clickable ones, attaches a debouncing listener. unbind reverses this by clearing the
 * activity's fields and detaching the listeners. Because unbind nulls target, a second call
 * throws.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineUserInfoAcitvity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MineUserInfoAcitvity target;
    /**
     * The five clickable views are kept here, apart from the activity's fields, so unbind can
     * still detach their listeners after nulling those fields.
     */
    private View viewTeacherTypeRl;
    private View viewHeadIv;
    private View viewNameRl;
    private View viewUnbindSchool;
    private View viewUserInfoBack;

    public MineUserInfoAcitvity_ViewBinding(final MineUserInfoAcitvity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time with the given description if the layout lacks this
        // id, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.user_info_back, "field 'user_info_back' and method 'onClick'");
        target.user_info_back = Utils.castView(view, R.id.user_info_back, "field 'user_info_back'", ImageView.class);
        viewUserInfoBack = view;
        // Each listener passes the tapped view to the one onClick, which tells the five apart by
        // id; the debouncing base class drops a tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onClick'");
        target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", ImageView.class);
        viewHeadIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.username_more_icon = Utils.findRequiredViewAsType(source, R.id.username_more_icon, "field 'username_more_icon'", ImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.user_school = Utils.findRequiredViewAsType(source, R.id.user_school, "field 'user_school'", TextView.class);
        target.teacher_type = Utils.findRequiredViewAsType(source, R.id.teacher_type, "field 'teacher_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unbind_school, "field 'unbind_school' and method 'onClick'");
        target.unbind_school = Utils.castView(view, R.id.unbind_school, "field 'unbind_school'", TextView.class);
        viewUnbindSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.certificate_state_tv = Utils.findRequiredViewAsType(source, R.id.certificate_state_tv, "field 'certificate_state_tv'", TextView.class);
        target.goto_school_rl = Utils.findRequiredViewAsType(source, R.id.goto_school_rl, "field 'goto_school_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.name_rl, "field 'name_rl' and method 'onClick'");
        target.name_rl = Utils.castView(view, R.id.name_rl, "field 'name_rl'", RelativeLayout.class);
        viewNameRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teacher_type_rl, "field 'teacher_type_rl' and method 'onClick'");
        target.teacher_type_rl = Utils.castView(view, R.id.teacher_type_rl, "field 'teacher_type_rl'", RelativeLayout.class);
        viewTeacherTypeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two fields are declared as plain View, so they are looked up without a cast.
        target.vip_iv = Utils.findRequiredView(source, R.id.vip_iv, "field 'vip_iv'");
        target.certificate_state_rl = Utils.findRequiredView(source, R.id.certificate_state_rl, "field 'certificate_state_rl'");
    }

    @Override
    public void unbind() {
        // Taking a local copy lets the shared field be nulled first while the old target is still
        // reachable for clearing.
        MineUserInfoAcitvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_info_back = null;
        target.head_iv = null;
        target.username_more_icon = null;
        target.user_name = null;
        target.user_school = null;
        target.teacher_type = null;
        target.unbind_school = null;
        target.certificate_state_tv = null;
        target.goto_school_rl = null;
        target.name_rl = null;
        target.teacher_type_rl = null;
        target.vip_iv = null;
        target.certificate_state_rl = null;

        // Removing the listeners means these views can no longer call back into the activity once
        // it is unbound.
        viewUserInfoBack.setOnClickListener(null);
        viewUserInfoBack = null;
        viewHeadIv.setOnClickListener(null);
        viewHeadIv = null;
        viewUnbindSchool.setOnClickListener(null);
        viewUnbindSchool = null;
        viewNameRl.setOnClickListener(null);
        viewNameRl = null;
        viewTeacherTypeRl.setOnClickListener(null);
        viewTeacherTypeRl = null;
    }
}
