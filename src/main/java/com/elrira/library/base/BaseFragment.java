/*
 * Layout, view binding and presenter setup run in onViewCreated and are undone in onDestroyView,
 * so mPresenter is null until the view exists and lasts one view lifetime. Navigation helpers
 * build their intents from mContext, the host activity captured in onAttach. The placeholder
 * helpers forward to a PlaceholderManager wrapped around the loading target view.
 */
package com.elrira.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrira.library.utils.DialogUtils;
import com.elrira.library.view.PlaceholderManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getContentViewLayoutID, binds the views, attaches the presenter from
 * createPresenter, runs initViewsAndEvents and then the presenter's onAttached. The toggle methods
 * swap getLoadingTargetView for a loading, empty or network-error view; they do nothing when it is
 * null.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {
    protected Activity mContext;
    protected P mPresenter;
    private Unbinder unbinder;
    private PlaceholderManager placeholder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 falls through to the support Fragment default, which returns no view,
        // so onViewCreated is not called.
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before getLoadingTargetView so subclasses can return a bound field
        // there.
        unbinder = ButterKnife.bind(this, view);
        View target = getLoadingTargetView();
        // A null target leaves placeholder null, which turns every toggle method into a no-op.
        placeholder = target == null ? null : new PlaceholderManager(target);
        // createPresenter runs each time the view is created, so a recreated view gets a new
        // presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs after attachView so subclass setup can already use mPresenter.
        initViewsAndEvents();
        if (mPresenter != null) {
            // onAttached comes last, once views and listeners are in place.
            mPresenter.onAttached();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // The presenter hears onDetached before the bound views are unbound.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract P createPresenter();

    protected abstract int getContentViewLayoutID();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    /**
     * Starts the new activity first, then finishes the host when finish is true.
     */
    public void gotoActivity(Class<?> clazz, boolean finish) {
        gotoActivity(clazz);
        if (finish) {
            mContext.finish();
        }
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens clazz (a container activity) with the fragment class name in the "targetPage" extra.
     */
    public void gotoFragmentActivity(Class<?> clazz, String targetPage) {
        gotoFragmentActivity(clazz, targetPage, null);
    }

    public void gotoFragmentActivity(Class<?> clazz, String targetPage, Bundle bundle) {
        startActivity(fragmentIntent(clazz, targetPage, bundle));
    }

    public void gotoFragmentActivityForResult(Class<?> clazz, String targetPage, int requestCode) {
        gotoFragmentActivityForResult(clazz, targetPage, null, requestCode);
    }

    public void gotoFragmentActivityForResult(Class<?> clazz, String targetPage, Bundle bundle, int requestCode) {
        startActivityForResult(fragmentIntent(clazz, targetPage, bundle), requestCode);
    }

    private Intent fragmentIntent(Class<?> clazz, String targetPage, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Set after the bundle's extras, so it replaces any "targetPage" key the bundle carried.
        intent.putExtra("targetPage", targetPage);
        return intent;
    }

    public void showToast(String msg) {
        DialogUtils.showToast(mContext, msg);
    }

    /**
     * Pops this activity's fragment back stack, or closes the activity when it is empty.
     */
    public void popBackStack() {
        // Uses the FragmentManager this fragment is added to; when the fragment is detached it is
        // null, and the host activity is finished instead.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            mContext.finish();
        }
    }

    public void toggleShowLoading() {
        toggleShowLoading("");
    }

    public void toggleShowLoading(String msg) {
        if (placeholder != null) {
            placeholder.showLoading(msg);
        }
    }

    public void toggleShowEmpty() {
        toggleShowEmpty("");
    }

    public void toggleShowEmpty(String msg) {
        toggleShowEmpty(msg, "", null);
    }

    public void toggleShowEmpty(String msg, String tips, View.OnClickListener listener) {
        if (placeholder != null) {
            // Always passes 0 as the icon argument.
            placeholder.showEmpty(msg, 0, tips, listener);
        }
    }

    public void toggleNetworkError(View.OnClickListener listener) {
        if (placeholder != null) {
            placeholder.showNetworkError(listener);
        }
    }

    public void toggleRestore() {
        if (placeholder != null) {
            placeholder.restoreContent();
        }
    }
}
