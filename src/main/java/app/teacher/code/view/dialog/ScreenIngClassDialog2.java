/*
 * Shows a bottom-anchored, full-width dialog fragment that lists classes in a three-column grid,
 * with an "all classes" entry, a "see all" link and a close icon. getInstance packs the class
 * list, the current class id and a description into the fragment arguments. initView reads them
 * back, marks the current class and binds clicks. Each click dismisses the dialog and reports
 * through the ClickInterface. Item and all-class clicks then read the new class id back from the
 * host activity, so the host must be a MineCongshuActivity and setClickInterface must be called
 * before any click.
 */
package app.teacher.code.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.modules.mine.MineCongshuActivity;
import app.teacher.code.modules.mine.ScreeningClassAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

public class ScreenIngClassDialog2 extends DialogFragment implements View.OnClickListener {


    /**
     * The same entity objects are handed to the adapter, so their checked flags are changed in
     * place by initView and clearChecked.
     */
    private List<ClassListEntity> classData;
    /**
     * A null or empty id means no single class is current, and the "all classes" entry starts
     * selected.
     */
    private String curId;
    private RecyclerView recycle;
    private View iv_close;
    private TextView tv_empty;
    private TextView tv_all_class, tv_see_all;
    private ScreeningClassAdapter adapter;
    private ClickInterface clickInterface;
    private RelativeLayout rl_content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the content view is returned, since window features must
        // be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.pop_screening_class, null, false);
        initView(view);
        return view;
    }

    /**
     * All binding happens inside the arguments check; a fragment created without arguments shows
     * an unbound layout and wires no clicks.
     */
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            curId = arguments.getString("curId");
            // The list comes back as a Serializable and is cast unchecked; getInstance is the
            // place that puts it there.
            classData = (List<ClassListEntity>) arguments.getSerializable("data");
            String desc = arguments.getString("desc");
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            tv_see_all = (TextView) view.findViewById(R.id.tv_see_all);
            tv_empty = (TextView) view.findViewById(R.id.tv_empty);
            // An empty class list hides the grid area and shows the empty-state text instead.
            if (ListUtils.isEmpty(classData)) {
                rl_content.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                rl_content.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
            }
            tv_all_class = view.findViewById(R.id.tv_all_class);
            if (TextUtils.isEmpty(curId)) {
                tv_all_class.setSelected(true);
            } else {
                tv_all_class.setSelected(false);
            }
            tv_see_all.setOnClickListener(this);

            recycle = view.findViewById(R.id.recycle);
            iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(this);
            tv_all_class.setOnClickListener(this);
            // Checks the entity whose id equals curId; with an empty curId no entity matches, so
            // none is checked. getId must not return null here.
            for (ClassListEntity classList : classData) {
                if (classList.getId().equals(curId)) {
                    classList.setChecked(true);
                }
            }
            adapter = new ScreeningClassAdapter(classData);
            adapter.setEmptyView(emtpyTextview());
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            // Every position takes 1 of the 3 spans, so items fill rows of three, each one third
            // wide.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Every position takes 1 of the 3 spans, so items fill rows of three, each one
                // third wide.
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) return 1;
                    else return 1;
                }
            });
            recycle.setLayoutManager(manager);
            recycle.setAdapter(adapter);
            // Order matters: the dialog is dismissed, all checks are cleared, the tapped entity is
            // reported, and only then is curId refreshed from the host activity, which by then may
            // have applied the new class.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dismiss();
                    clearChecked();
                    clickInterface.onClassClick(classData.get(position));
                    curId = ((MineCongshuActivity) getActivity()).getClassId();
                }
            });
        }
    }

    /**
     * Builds the adapter's empty view: a full-width, centered TextView with blue text and no text
     * set. It uses the application context, so it does not depend on the fragment's activity being
     * attached.
     */
    private TextView emtpyTextview() {
        Context context = App.getInstance().getApplicationContext();
        TextView textview = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(Color.parseColor("#3BB0ED"));
        textview.setLayoutParams(layoutParams);
        return textview;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setBackgroundDrawable(null);
    }

    /**
     * Resets every entity's checked flag so the next display starts with no class marked.
     */
    private void clearChecked() {
        for (ClassListEntity classList : classData) {
            classList.setChecked(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                dismiss();
                break;
            }
            case R.id.tv_all_class: {
                clearChecked();
                dismiss();
                curId = ((MineCongshuActivity) getActivity()).getClassId();
                clickInterface.onAllClassClick();
                break;
            }
            case R.id.tv_see_all: {
                dismiss();
                clickInterface.onSeeAllClick();
                break;
            }
        }
    }


    /**
     * groupList must be a Serializable list implementation such as ArrayList, or the cast throws
     * ClassCastException before the bundle is built.
     */
    public static ScreenIngClassDialog2 getInstance(List<ClassListEntity> groupList, String curId, String desc) {
        ScreenIngClassDialog2 classDialogFragment = new ScreenIngClassDialog2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) groupList);
        bundle.putString("curId", curId);
        bundle.putString("desc", desc);
        classDialogFragment.setArguments(bundle);
        return classDialogFragment;
    }

    /**
     * The callback is used without a null check in every click path, so it must be set before the
     * dialog can be tapped.
     */
    public void setClickInterface(ClickInterface onSelectClassCallBack) {
        this.clickInterface = onSelectClassCallBack;
    }

    public interface ClickInterface {
        void onAllClassClick();

        void onSeeAllClick();

        void onClassClick(ClassListEntity classEntity);
    }

    /** Runs onCreateView for its around-closure. */
    static View onCreateView_aroundBody0(ScreenIngClassDialog2 dialog, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        return dialog.onCreateView(inflater, container, savedInstanceState);
    }
}
