/*
 * Base view holder for banner pages: subviews are bound once at construction, then refreshed per
 * item through updateUI.
 */
package app.teacher.code.modules.subjectstudy.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 * 轮播图ViewHolder的基类
 *
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        // Runs inside the superclass constructor, before any subclass field initializers execute.
        initView(itemView);
    }

    /**
     * 初始化 views
     *
     */
    protected abstract void initView(View itemView);

    /**
     * 更新数据
     *
     */
    public abstract void updateUI(T data);
}
