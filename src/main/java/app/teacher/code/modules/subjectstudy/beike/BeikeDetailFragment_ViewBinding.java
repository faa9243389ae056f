/*
 * Connects BeikeDetailFragment's annotated fields to views in its inflated layout and later
 * releases them. The constructor looks up each required id under the source view and casts it,
 * failing with the quoted field description if a view is missing or of another type. unbind sets
 * the same fields back to null.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BeikeDetailFragment_ViewBinding implements Unbinder {

    private BeikeDetailFragment target;

    public BeikeDetailFragment_ViewBinding(BeikeDetailFragment target, View source) {
        this.target = target;
        target.themeViewpager = Utils.findRequiredViewAsType(source, R.id.theme_viewpager, "field 'themeViewpager'", ViewPager.class);
        target.tv_zhutixuexi = Utils.findRequiredViewAsType(source, R.id.tv_zhutixuexi, "field 'tv_zhutixuexi'", TextView.class);
        target.tv_article = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tv_article'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BeikeDetailFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.themeViewpager = null;
        target.tv_zhutixuexi = null;
        target.tv_article = null;
        target.tv_video = null;
        target.rl_empty = null;
    }
}
