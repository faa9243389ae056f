/*
 * Runs onFirstUserVisible once per fragment instance, at the first visible hint that comes after
 * the view has been created.
 */
package app.teacher.code.base;

import android.os.Bundle;
import android.view.View;

public abstract class BaseLazyFragment<T extends com.elrira.library.base.BasePresenter> extends BaseTeacherFragment<T> {

    /**
     * 是否可见
     *
     * 同时UI初始化完毕
     */
    private boolean isAleadyInitialize = false;
    private boolean isPrepared = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint that arrives before onViewCreated fires nothing, and the callback waits
        // for a later hint; neither flag is ever reset.
        if(isVisibleToUser && isPrepared && !isAleadyInitialize){
            onFirstUserVisible();
            isAleadyInitialize = true;
        }
    }

    /**
     * 用户第一次可见
     */
    protected abstract void onFirstUserVisible();

}
