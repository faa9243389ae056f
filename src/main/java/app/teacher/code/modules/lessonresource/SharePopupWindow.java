/*
 * A popup at the bottom of the screen that shares or saves an image of a view. The image is either
 * given through setBitmap or captured from the view passed to setShareView the first time save or
 * share needs it, and then reused. share wraps the bitmap in a media object once per bitmap and
 * hands it, together with the popup's views and the popup itself, to ShareUtils. Cancel, a tap on
 * the root area and a finished save each dismiss the popup.
 */
package app.teacher.code.modules.lessonresource;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;

import com.common.code.utils.ShareUtils;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

public class SharePopupWindow extends PopupWindow {
  /**
   * Root area of the popup; a tap on it dismisses, and it is also handed to the share menu.
   */
  private final View parentView;
  private final View weChatButton;
  private Activity activity;
  private ShareUtils shareHelper;
  private View shareView;
  private Bitmap shareBitmap;
  private com.umeng.socialize.media.UMImage shareMedia;


  public SharePopupWindow(final Activity activity) {
    this.activity = activity;
    View mMenuView = View.inflate(activity, R.layout.choose_share_layout, null);
    weChatButton = mMenuView.findViewById(R.id.share_weichat);
    View saveImageView = mMenuView.findViewById(R.id.save_image);
    View cancle_button = mMenuView.findViewById(R.id.cancle_button);
    parentView = mMenuView.findViewById(R.id.parents);
    //设置PopupWindow的View
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    this.setFocusable(true);
    // The empty BitmapDrawable serves only as a non-null background. With focus and outside touch
    // enabled, this lets taps outside the popup and the back key close it.
    BitmapDrawable dw = new BitmapDrawable();
    this.setBackgroundDrawable(dw);
    this.setOutsideTouchable(true);
    this.setContentView(mMenuView);
    shareHelper = new ShareUtils();

    cancle_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SharePopupWindow.this.dismiss();
      }

    });
    saveImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Captures only when no bitmap was set or captured before, so save and share use the same
        // image. setShareView must already have been called, or captureView receives null.
        if (shareBitmap == null) {
          shareBitmap = TeacherUtils.captureView(shareView);
        }
        // Saving, the confirmation toast and the analytics event run in this order before the
        // popup closes.
        TeacherUtils.saveImageToGallery(activity,shareBitmap);
        DialogUtils.showToast(activity.getApplicationContext(), "保存成功");
        AnalyticsTracker.trackResourcePictureSave("保存成功","保存到手机");
        SharePopupWindow.this.dismiss();
      }
    });
    parentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SharePopupWindow.this.dismiss();
      }
    });
  }


  @Override
  public void dismiss() {
    super.dismiss();
  }

  /**
   * show the popupwindow
   *
   * @param parent 附着主窗口
   */
  public SharePopupWindow show(View parent) {
    // Anchors the popup at the bottom of the parent's window with no offset and returns this, so
    // calls can chain with setShareView.
    showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    return this;
  }

  public SharePopupWindow setShareView(View shareView) {
    this.shareView = shareView;
    return this;
  }

  public void setBitmap(Bitmap bitmap) {
    // Passing null makes the next save or share capture from the share view again.
    this.shareBitmap = bitmap;
    this.shareMedia = null;
  }

  public void share(ShareUtils.ShareResultListener listener) {
    if (shareBitmap == null) {
      shareBitmap = TeacherUtils.captureView(shareView);
    }
    // shareMedia is built once per bitmap; setBitmap clears it so the next share uses the new
    // bitmap.
    if (shareMedia == null) {
      shareMedia = new com.umeng.socialize.media.UMImage(activity, shareBitmap);
    }
    // The options shown are left to ShareUtils; this class only supplies the media, the button and
    // root views, itself as the popup and the result listener.
    shareHelper.showShareMenuWithMedia(null, weChatButton, null, null, parentView, activity, this, shareMedia, "", "", listener);
  }

}
