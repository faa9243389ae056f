/*
 * Shows a book card with cover, name, summary and a QR code, and lets the user share a screenshot
 * of that card. onCreate binds the views and fills them from the data object. On the first share
 * tap the QR area is shown and the message switches to msg2. After a 100 ms delay, shareLayout is
 * captured to a bitmap, wrapped in a UMImage and shown in a ShareCardPopup anchored on
 * parentLayout, and then the on-screen card is restored. The captured image is cached in fields,
 * so later taps reuse it without capturing again.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MyQuestionListDialogResult;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.elrira.yuwen.teacher.R;

/**
 * 课外题单弹窗
 */
public class OutQuestionOrderDialog extends AlertDialog {

    /**
     * Host activity, used for resources, the loading dialog and as the share popup's owner.
     */
    private BaseTeacherActivity activity;
    /**
     * May be null; every read of it below is guarded, and with null data only the QR code is
     * filled in.
     */
    private MyQuestionListDialogResult.MyQuestionListDialogData data;
    /**
     * Set on the first share and never cleared, so later shares reuse the card as it looked at
     * that first capture.
     */
    private Bitmap shareBitmap;
    /**
     * Non-null once a share image exists; onClick checks it to choose between the capture path and
     * the cached path.
     */
    private UMImage shareImage;
    /** 二维码切换时显示文字 */
    private TextView messageView;
    /**
     * The QR code block, shown only while the screenshot is being taken.
     */
    private View codeLayout;
    private View closeButton;
    private View shareButton;
    private View parentLayout;
    private View shareLayout;
    public OutQuestionOrderDialog(BaseTeacherActivity activity, MyQuestionListDialogResult.MyQuestionListDialogData data) {
        super(activity);
        this.activity = activity;
        this.data = data;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window thisWindow = this.getWindow();
        WindowManager.LayoutParams lp = thisWindow.getAttributes();

        thisWindow.setContentView(R.layout.out_question_order_layout);
        // The attributes read above are written back unchanged after the content view is set.
        thisWindow.setAttributes(lp);

        RoundedImageView img_iv = (RoundedImageView) findViewById(R.id.img_iv);//书籍封面
        ImageView erweima_image = (ImageView) findViewById(R.id.erweima_image);//二维码
        shareButton =  findViewById(R.id.share_button);//分享按钮
        TextView book_name_tv = (TextView) findViewById(R.id.book_name_tv);//书籍名称
        messageView = (TextView) findViewById(R.id.msg1);
        TextView content_tv = (TextView) findViewById(R.id.content_tv);//描述
        codeLayout =  findViewById(R.id.code_ll);
        closeButton =  findViewById(R.id.closeIv);//关闭
        shareLayout =  findViewById(R.id.share_ll);
        parentLayout = findViewById(R.id.parent);

        // The launcher icon is passed as the logo argument of the QR image.
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);

        // The QR content is the teacher host plus a fixed path and does not depend on data; its
        // size is 70dp converted to pixels for the screen density on both axes.
        Bitmap qrCodeBitmap = CodeUtils.createImage(TeacherUtils.getTeacherHost()+"/nwebapp/Compensation/share",
                DensityUtils.dp2px(activity, 70f), DensityUtils.dp2px(activity, 70f),logo);
        erweima_image.setImageBitmap(qrCodeBitmap);

        // Without data the name, summary, message and cover views keep whatever the layout
        // defines.
        if (data != null) {
            book_name_tv.setText(data.getBookName());
            content_tv.setText(data.getSummary());
            messageView.setText(data.getMsg1());

            ImageLoader.load(activity, data.getPicUrl(), img_iv);
        }

        //点击分享按钮
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First share: the QR block must be visible and msg2 set before capture so both
                // end up in the screenshot.
                if(shareImage == null){
                    activity.showLoadingDialog();
                    codeLayout.setVisibility(View.VISIBLE);
                    if (data != null) {
                        messageView.setText(data.getMsg2());
                    }
                    //延迟截屏
                    shareButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because two quick taps each post a runnable; the
                            // second one finds shareImage already set, skips the capture and just
                            // shows a popup.
                            if (shareImage == null) {
                                if (shareBitmap == null) {
                                    shareBitmap = TeacherUtils.captureView(shareLayout);
                                }
                                shareImage = new UMImage(activity, shareBitmap);
                            }
                            activity.dismissLoadingDialog();
                            ShareCardPopup popup = new ShareCardPopup(activity);
                            popup.shareMedia(shareImage, "", "", null);
                            popup.showAt(parentLayout);
                            // Hides the QR block and restores msg1 so the dialog looks as it did
                            // before the tap.
                            codeLayout.setVisibility(View.GONE);
                            if (data != null) {
                                messageView.setText(data.getMsg1());
                            }
                        }
                    },100);

                }else {
                    // Cached path: no loading dialog, no delay and no new capture.
                    ShareCardPopup popup = new ShareCardPopup(activity);
                    popup.shareMedia(shareImage, "", "", null);
                    popup.showAt(parentLayout);

                }
            }
        });
        //点击关闭按钮
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

        });

    }
}
