/*
 * Shows one ad as a fixed-size image with a close button in an AlertDialog. The layout is inflated
 * and wired in the constructor and attached in onCreate. bindData stores the ad and loads its
 * image, and it should run before show, because show reports a load event only when data is
 * present. A tap on the image reports a click, may open the ad's link and then closes the dialog.
 * Showing and dismissing both check that the owning context is still alive.
 */
package com.mirobex.AdsView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.common.code.utils.DensityUtils;
import com.mirobex.Entity.AdsMainAlertBean;
import com.mirobex.manager.AdsManager;
import com.elrira.yuwen.teacher.R;

public class MainAdsDialog extends AlertDialog {
    private final View contentView;
    private Context context;
    private RoundedImageView adImage;
    private ImageView closeButton;
    private AdsMainAlertBean adData;

    public MainAdsDialog(Context context) {
        super(context);
        this.context = context;
        // The view is inflated with no parent, so its children can be found and their listeners
        // set before the dialog creates its window.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_main_ads, null);
        adImage = (RoundedImageView) contentView.findViewById(R.id.iv_main_ads);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_main_ads_close);

        bindClickListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void show() {
        if (isContextAlive()) {
            super.show();
            // This runs after super.show(), once the window exists, and removes the decor view's
            // default padding.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            if (adData != null) {
                AdsManager.trackAdLoad("S10301", adData.getId() + "", adData.getTitle());
            }
        }
    }

    protected void bindClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adData != null) {
                    AdsManager.trackAdClick("T10301", adData.getId() + "", adData.getTitle());
                    // The link opens only for done types other than "102" and only when the
                    // context is a BaseTeacherActivity, which satisfies the Activity cast
                    // openAdLink needs. The dialog closes after any tap that has data.
                    if (!"102".equals(adData.getDoneType()) && context instanceof BaseTeacherActivity) {
                        AdsUtils.openAdLink(adData.getId(), adData.getDoneType(), adData.getGoUrl(), (Activity) context);
                    }
                    dismiss();
                }
            }
        });
    }

    public void bindData(AdsMainAlertBean data) {
        adData = data;
        LinearLayout.LayoutParams requestparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed 265 by 350 dp size is converted to pixels for this context's density.
        requestparams.width = DensityUtils.dp2px(context, 265);
        requestparams.height = DensityUtils.dp2px(context, 350);
        adImage.setLayoutParams(requestparams);
        AdsUtils.loadAdImage(context, null, context.getResources().getDrawable(R.drawable.home_ads_placeholder), adData.getImgStandard(), adImage);
    }

    @Override
    public void dismiss() {
        // Dismissing is skipped when the dialog is not showing or its activity is finishing.
        if (isContextAlive() && isShowing()) {
            super.dismiss();
        }
    }

    /**
     * @return context是否存活，用于判断是否可以显示对话框
     */
    private boolean isContextAlive() {
        // A context that is not an Activity always counts as alive.
        if (context == null) {
            return false;
        } else if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return false;
        } else {
            return true;
        }
    }
}
