/*
 * Shows a banner's picture in a dialog and turns a tap on it into navigation. The constructor
 * keeps the banner and its name, onCreate sets the shared image layout and wires the views, and
 * each close or image tap records an event labelled with that name. With a null banner the dialog
 * still opens, but no image is loaded and a tap on it does nothing.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.BannerListBean;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ActivityImageDialog extends Dialog {

    private BannerListBean banner;
    private RoundedImageView imageView;
    private Context context;
    /**
     * Starts as an empty string so the tracking calls have a label even when no banner is given.
     */
    private String name="";


    public ActivityImageDialog(Context context, BannerListBean banner) {
        super(context, R.style.dialog);
        this.context = context;
        this.banner = banner;
        if(banner!=null){
            name=banner.getName();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_img);
        // Touches outside are ignored, so only the close icon or an image tap leaves the dialog.
        setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews() {
        imageView = (RoundedImageView) findViewById(R.id.iv_activity);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeEventTracker.trackThemeTabLayer(name,"关闭弹层");
                dismiss();
            }
        });

        if (banner != null) {
            ImageLoader.loadWithPlaceholder(getContext(), banner.getPicUrl(), imageView, 0, 0);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner != null) {
                    // doneType is compared as text, so a doneType of 103 becomes "103" and takes
                    // the web page branch; any other value, say 5, goes to openRoute as "5".
                    if(String.valueOf(banner.getDoneType()).equals("103")){
                        // With doneType 103 the page opens only when getUrl() is null; otherwise
                        // nothing opens, but the dialog is still dismissed and the click tracked
                        // below.
                        if (banner.getUrl() == null) {
                            SubjectStudyPrefKeys.openWebViewPage(context,banner.getGoUrl(),banner.getShareUrl(), true,true,banner.getSharePic(),banner.getShareTitle(),banner.getShareTitle2());
                        }
                    }else if(banner != null){
                        // The cast needs the dialog to have been built with a BaseTeacherActivity
                        // as its context; any other Context throws ClassCastException here.
                        TeacherUtils.openRoute(""+banner.getDoneType(),banner.getGoUrl(),banner.isNeedParam(),banner.getParam(), (BaseTeacherActivity)context);
                    }
                    dismiss();
                    ThemeEventTracker.trackThemeTabLayer(name,"点击弹层");
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
