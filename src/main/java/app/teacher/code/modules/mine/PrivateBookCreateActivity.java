/*
 * Screen for creating a private book: the user types a name, an author and a publisher, can scan
 * an ISBN or choose a cover picture, and saves through the presenter. Text watchers on the three
 * fields recolour the toolbar's save text and show how many characters are left near the
 * 20-character mark. The save click calls saveInfo only when the trimmed name is not empty. A
 * chosen picture comes back in onActivityResult with request code 100, is previewed at once and
 * passed to addAttachment. Scanning needs the camera permission, which is requested through
 * EasyPermissions with request code 0. The class also implements the AttachmentView callbacks
 * goBackToList, popBackStack and showImageState.
 */
package app.teacher.code.modules.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.Attachment;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageCompressUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ScreenUtils;
import com.common.code.utils.StorageUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.library.utils.ThemeUtils;
import com.elrira.yuwen.teacher.R;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PrivateBookCreateActivity extends BaseTeacherActivity<AttachmentContract.AttachmentPresenter> implements AttachmentContract.AttachmentView, View.OnFocusChangeListener {

    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.ll_scan)
    View ll_scan;
    @BindView(R.id.bt_scan)
    Button bt_scan;

    @BindView(R.id.ll_edit)
    View ll_edit;

    @BindView(R.id.et_book_name)
    EditText et_book_name;
    @BindView(R.id.tv_length_tip)
    TextView tv_length_tip;
    @BindView(R.id.et_author)
    EditText et_author;
    @BindView(R.id.tv_length_author_tip)
    TextView tv_length_author_tip;
    @BindView(R.id.et_press)
    EditText et_press;
    @BindView(R.id.tv_length_press_tip)
    TextView tv_length_press_tip;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.tv_add_pic)
    TextView tv_add_pic;
    @BindView(R.id.tv_change_pic)
    TextView tv_change_pic;

    @Override
    protected AttachmentContract.AttachmentPresenter createPresenter() {
        // This presenter is what mPresenter calls for saveInfo and addAttachment below.
        return new AttachmentEditPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_private_book;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("私有书籍");
        ymlToolbar.initStyle();
        ymlToolbar.setTitleBgColor(Color.WHITE);
        ymlToolbar.setTitleTextColor(Color.parseColor("#222222"));
        ymlToolbar.setLeftImage(R.drawable.icon_down_black);
        // The save text uses this activity as its listener and is handled by the
        // tv_title_bar_right case in onClick.
        ymlToolbar.setRightText("保存").setOnClickListener(this);
        StatusBarUtils.setStatusBarStyle(true, this);
        // Makes the edit area exactly one screen tall below the 44dp toolbar and the status bar.
        // For example, a 1920px screen at density 3 with a 72px status bar gives 1920 - 132 - 72 =
        // 1716px, so scrolling past the scan area leaves only the form visible.
        ll_edit.getLayoutParams().height = ScreenUtils.getScreenHeight(this) - DensityUtils.dip2px(this, 44.0F) - StatusBarUtils.getStatusBarHeight(this);

        et_book_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSaveEnable();
                // Counts down from 20 and shows the number only when 1 to 5 characters are left.
                // For example, 16 typed shows "4", 14 typed shows nothing, and 20 or more typed (0
                // or negative) also shows nothing.
                int count = 20 - et_book_name.length();
                if (count > 0 && count < 6) {
                    tv_length_tip.setText(count + "");
                } else {
                    tv_length_tip.setText("");
                }
            }
        });
        et_author.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSaveEnable();
                // Same 20-character countdown rule as the book name, applied to the author field.
                int count = 20 - et_author.length();
                if (count > 0 && count < 6) {
                    tv_length_author_tip.setText(count + "");
                } else {
                    tv_length_author_tip.setText("");
                }
            }
        });
        et_press.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSaveEnable();
                // Same countdown rule again, applied to the publisher field.
                int count = 20 - et_press.length();
                if (count > 0 && count < 6) {
                    tv_length_press_tip.setText(count + "");
                } else {
                    tv_length_press_tip.setText("");
                }
            }
        });
        et_book_name.setOnFocusChangeListener(this);
        et_author.setOnFocusChangeListener(this);
        et_press.setOnFocusChangeListener(this);

        // Run once at setup so the save text starts grey while the name is still empty.
        checkSaveEnable();
    }

    /**
     * Only changes the colour: dark when the name has any text, grey when it is empty. A name made
     * only of spaces turns the text dark, while onClick's trimmed check still skips saving.
     */
    void checkSaveEnable() {
        int colorID;
        if (!TextUtils.isEmpty(et_book_name.getText().toString())) {
            colorID = R.color.c333333;
        } else {
            colorID = R.color.CD8D8D8;
        }
        ymlToolbar.setRightTextColor(getResources().getColor(colorID));
    }

    /**
     * The annotation covers the scan button and the cover image; the toolbar's save text reaches
     * this same method through the listener set in initViewsAndEvents.
     */
    @OnClick({R.id.bt_scan, R.id.iv_add_pic})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_right://保存
                if (!TextUtils.isEmpty(et_book_name.getText().toString().trim())) {
                    // The values are passed untrimmed, and author and publisher may be empty.
                    String bookName = et_book_name.getText().toString();
                    String author = et_author.getText().toString();
                    String press = et_press.getText().toString();
                    mPresenter.saveInfo(bookName, author, press);
                }
                break;
            case R.id.bt_scan:
                gotoScan();
                // The transition is applied after the new activity starts, so it slides in from
                // below while this screen holds still.
                overridePendingTransition(com.elrira.library.R.anim.slide_down_in, com.elrira.library.R.anim.slide_hold_inout);
                break;
            case R.id.iv_add_pic:
                gotoPhoto();
                overridePendingTransition(com.elrira.library.R.anim.slide_down_in, com.elrira.library.R.anim.slide_hold_inout);
                break;
        }
    }

    @Override
    public int defaultThemeId() {
        return ThemeUtils.isDarkTheme() ? R.color.black : R.color.white;
    }

    @Override
    public void goBackToList() {
        gotoActivity(PrivateBookActivity.class);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on any focus change, whether gained or lost, and scrolls down by the scan area's
        // height so the full-screen edit area sits at the top.
        sl.smoothScrollTo(0, ll_scan.getHeight());
    }

    @Override
    public void popBackStack() {
        finish();
        // The closing animation is the reverse of the opening one: this screen slides up and out.
        overridePendingTransition(com.elrira.library.R.anim.slide_hold_inout, com.elrira.library.R.anim.slide_up_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The system back key gets the same slide-up exit as popBackStack.
        overridePendingTransition(com.elrira.library.R.anim.slide_hold_inout, com.elrira.library.R.anim.slide_up_out);
    }

    /**
     * onRequestPermissionsResult checks this value: 0 retries gotoScan, and any other value
     * retries gotoPhoto.
     */
    int requestCameraTo = 0;

    @AfterPermissionGranted(0)
    public void gotoScan() {
        if (checkCameraPermission()) {
            // The scanner's display settings are set up just before its activity starts.
            ZXingLibrary.initDisplayOpinion(App.getInstance());
            Intent ns = new Intent(mContext, PrivateBookIsbnScanActivity.class);
            startActivity(ns);
        } else {
            String[] ps = {Manifest.permission.CAMERA};
            requestCameraTo = 0;
            // Request code 0 matches @AfterPermissionGranted(0), so EasyPermissions can call
            // gotoScan again once access is granted.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(mContext, 0,
                    ps).setRationale(R.string.permissionContent).setPositiveButtonText(R.string.confirm).setNegativeButtonText(R.string.cancel).build());
        }
    }

    @AfterPermissionGranted(0)
    public void gotoPhoto() {
        // Opens the picture picker without any permission check, asks for cropping, and expects
        // the result under request code 100.
        Intent it = new Intent(this, SelectPicPopupWindow.class);
        it.putExtra("CROP", true);//支持剪切
        it.putExtra("cropsize", true);
        startActivityForResult(it, 100);//进行选择图片
    }

    boolean checkCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 counts as a chosen picture; Activity.RESULT_OK (-1) does not.
        // The code assumes data is present whenever this branch runs.
        if (requestCode == 100 && resultCode == 1) {
            String path = data.getStringExtra("filePath");
            if (!TextUtils.isEmpty(path)) {
                iv_add_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadWithPlaceholder((Context) this, "file:///" + path, iv_add_pic, com.elrira.library.R.drawable.book_default_img, com.elrira.library.R.drawable.book_default_img);
                showLoadingDialog("上传封面中...");
                // The cache file name comes from the current time in milliseconds, so each pick
                // writes a new file.
                String compress_file_path = StorageUtils.getCacheSubDir(this, "image").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
                // The bitmap is decoded at reduced size within 720x1280 using RGB_565 and then
                // written to the cache file at quality 50.
                Bitmap bitmap = ImageCompressUtils.decodeSampledBitmap(path, 720, 1280, Bitmap.Config.RGB_565);
                ImageCompressUtils.compressBitmapToFile(bitmap, 50, new File(compress_file_path));
                Attachment attachment = new Attachment();
                attachment.setUrl(compress_file_path);
                // This path, not compress_file_path, is what addAttachment receives.
                String imagePath = ImageCompressUtils.saveCompressedImage(this, path, 100);
                mPresenter.addAttachment(imagePath);
                // The bitmap is freed only after both compression steps have used it; decoding may
                // have returned null.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                System.gc();
            } else {
                showToast("获取封面路径失败，请重新选择图片!");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because only the camera permission is ever requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCameraTo == 0) {
                gotoScan();
            } else {
                gotoPhoto();
            }
        }
    }

    @Override
    public void showImageState() {
        // Once a cover exists, the "add" label is replaced by the "change" label.
        tv_add_pic.setVisibility(View.GONE);
        tv_change_pic.setVisibility(View.VISIBLE);
    }
}
