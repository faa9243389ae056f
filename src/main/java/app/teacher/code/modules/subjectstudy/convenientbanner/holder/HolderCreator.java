package app.teacher.code.modules.subjectstudy.convenientbanner.holder;

import android.view.View;

/**
 *
 * holder创建器
 *
 */

public interface HolderCreator {

    /**
     * 创建具体的holder
     *
     */
    Holder createHolder(View itemView);

    /**
     * 返回item的布局文件id
     *
     */
    int getItemLayoutId();
}
