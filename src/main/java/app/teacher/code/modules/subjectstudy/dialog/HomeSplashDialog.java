/*
 * Shows a splash picture in a dialog. A tap opens the splash's web page with its share details,
 * and the close icon dismisses it; both record an event under a fixed layer label. Showing the
 * dialog also writes false to a preference keyed per user by the splash id.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.teacher.code.datasource.entity.TabSplashHome;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.common.code.utils.ImageLoader;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

public class HomeSplashDialog extends Dialog {

    /**
     * Must be non-null, because initViews and show both read it without a check.
     */
    private TabSplashHome.TabSplashBean splash;
    private RoundedImageView imageView;
    private Context context;

    public HomeSplashDialog(Context context, TabSplashHome.TabSplashBean splash) {
        super(context, R.style.dialog);
        this.context = context;
        this.splash = splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_img);
        setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews() {
        imageView = (RoundedImageView) findViewById(R.id.iv_activity);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeEventTracker.trackThemeTabLayer("时间的礼物弹层","关闭弹层");
                dismiss();
            }
        });

        // The picture URL comes straight from the splash; the two zero arguments are passed to the
        // loader unchanged.
        ImageLoader.loadWithPlaceholder(getContext(), splash.getPicUrl(), imageView, 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the close icon, a tap on the image opens the page but leaves the dialog
                // open.
                SubjectStudyPrefKeys.openWebViewPage(context,splash.getToUrl(),splash.getShareUrl(), true,true,splash.getSharePic(),splash.getShareTitle(),splash.getShareTitle2());
                ThemeEventTracker.trackThemeTabLayer("时间的礼物弹层","点击弹层");
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The key comes from getUserScopedKey with the splash id, so each splash has its own flag,
        // and it is set to false each time the dialog is shown.
        SharedPrefs.putBoolean(SubjectStudyPrefKeys.getUserScopedKey(splash.getId()),false);
    }
}
