/*
 * Subclasses implement onViewClicked and may override getClickDescription; the default null label
 * means no analytics event is sent.
 */
package app.teacher.code.modules.listener;

import android.text.TextUtils;
import android.view.View;

import app.teacher.code.App;

/**
 * 点击监听基类：标签不为空时先上报点击统计，再回调点击事件
 */
public abstract class LOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        String clickLabel = getClickDescription(v);
        if (!TextUtils.isEmpty(clickLabel)) {
            com.umeng.analytics.MobclickAgent.onEvent(App.getContext(), clickLabel);
        }
        // The click callback runs after the statistics call, whether or not a label was found.
        onViewClicked(v);
    }

    /**
     * 获取点击的标签
     *
     * @param v view
     * @return 标签
     */
    protected String getClickDescription(View v) {
        return null;
    }

    /***
     * view用户点击事件， 对外提供接口
     * @param v view
     */
    protected abstract void onViewClicked(View v);
}
