/*
 * Banner page holder: initView finds the page's ImageView, and updateUI loads the bean's picture
 * URL into it through ImageLoader using the context given at construction.
 */
package app.teacher.code.modules.subjectstudy.convenientbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.teacher.code.datasource.entity.BannerListBean;
import app.teacher.code.modules.subjectstudy.convenientbanner.holder.Holder;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

/**
 * One banner page: the banner's picture.
 */
public class LocalImageHolderView extends Holder<BannerListBean> {
    private final Context context;
    private ImageView imageView;

    public LocalImageHolderView(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        // updateUI relies on this lookup having run, as imageView is only set here.
        imageView = (ImageView) itemView.findViewById(R.id.banner_image);
    }

    @Override
    public void updateUI(BannerListBean data) {
        ImageLoader.load(context, data.getPicUrl(), imageView);
    }
}
