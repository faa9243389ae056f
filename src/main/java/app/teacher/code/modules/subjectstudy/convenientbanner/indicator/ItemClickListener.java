/*
 * Callback for clicks on banner content, identified by item position.
 */
package app.teacher.code.modules.subjectstudy.convenientbanner.indicator;

/**
 * Holder 内容点击事件监听
 *
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
