/*
 * Screen for editing a private book's name, author, publisher, cover image and chapter list. The
 * presenter keeps the book state, fills this view through bindBookData and bindChapterData, and
 * receives every edit: chapter add, rename and delete, cover upload, and save. A header with the
 * text fields and cover, and a footer for adding chapters, wrap the chapter rows, which the
 * adapter draws in EDIT mode. A cover goes through a picker activity on request 100, is previewed
 * locally, then uploaded. Leaving the screen by back or by goBackToDetail reports RESULT_OK only
 * when the presenter says something changed.
 */
package app.teacher.code.modules.makequestion;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.datasource.entity.PrivateChapterEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.mine.SelectPicPopupWindow;
import app.teacher.code.modules.register.dialog.ConfirmDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageCompressUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.StorageUtils;
import com.elrira.library.utils.ThemeUtils;
import com.elrira.yuwen.teacher.R;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PrivateBookDetailEditActivity extends BaseTeacherActivity<BookEditContract.BookEditPresenter> implements BookEditContract.BookEditView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    /**
     * Tapping this footer row opens the chapter name dialog with position -1, which means a new
     * chapter is added instead of one being renamed.
     */
    View footer;

    View header;
    EditText et_book_name, et_author, et_press;
    TextView tv_length_tip, tv_length_author_tip, tv_length_press_tip, tv_add_pic, tv_change_pic;
    ImageView iv_add_pic;

    private PrivateChapterAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        initToolBar("编辑书籍");
        ymlToolbar.setTitleBgColor(Color.WHITE);
        ymlToolbar.setTitleTextColor(getResources().getColor(R.color.C222222));
        ymlToolbar.setLeftImage(R.drawable.icon_left_black);
        ymlToolbar.setRightText("保存").setOnClickListener(this);
        ymlToolbar.setRightTextColor(getResources().getColor(R.color.textColor333));
        // The header is inflated without a parent because the adapter attaches it as its header
        // view, so it scrolls above the chapter rows.
        header = getLayoutInflater().inflate(R.layout.private_edit_header, null);
        et_book_name = header.findViewById(R.id.et_book_name);
        tv_length_tip = header.findViewById(R.id.tv_length_tip);
        tv_length_author_tip = header.findViewById(R.id.tv_length_author_tip);
        tv_length_press_tip = header.findViewById(R.id.tv_length_press_tip);
        et_author = header.findViewById(R.id.et_author);
        et_press = header.findViewById(R.id.et_press);
        iv_add_pic = header.findViewById(R.id.iv_add_pic);
        iv_add_pic.setOnClickListener(this);
        tv_add_pic = header.findViewById(R.id.tv_add_pic);
        tv_change_pic = header.findViewById(R.id.tv_change_pic);
        mRecyclerView.setEmptyPtrHandler();
        adapter = new PrivateChapterAdapter();
        // EDIT mode makes each row show a delete icon and register clicks on v_del; those clicks
        // arrive in the item child listener below.
        adapter.setType(PrivateChapterAdapter.EDIT);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyEnable(false);
        footer = getLayoutInflater().inflate(R.layout.footer_add_chapter, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddingChapter(-1);
            }
        });
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list and is passed on unchanged, so the
                // rename dialog and the presenter refer to the same row.
                PrivateChapterEntity data = (PrivateChapterEntity) adapter.getData().get(position);
                if (data != null) {
                    showAddingChapter(position);
                }
            }
        });
        mRecyclerView.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A chapter that already has questions needs confirmation before it is deleted;
                // one with zero questions is deleted at once. The position is final so the dialog
                // callback can still use it after this method returns.
                if (((PrivateChapterEntity) adapter.getData().get(position)).getQuestionNum() > 0) {
                    new ConfirmDialog.Builder(mContext)
                            .setContent("本章节已有习题，确认删除吗？")
                            .setConfireListener(new ValueCallback() {
                                @Override
                                public void call(Object val) {
                                    mPresenter.deleteChapter(position);
                                }
                            })
                            .build().show();
                } else {
                    mPresenter.deleteChapter(position);
                }
            }
        });
        et_book_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Show the remaining characters once fewer than 6 of the 20 are left
                int res = 20 - et_book_name.length();
                if (res > 0 && res < 6) {
                    tv_length_tip.setText(res + "");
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
                // Uses the same 20-character rule as the book name: 17 characters gives res 3 and
                // shows "3", while 20 gives 0 and 14 gives 6, and both clear the tip.
                int res = 20 - et_author.length();
                if (res > 0 && res < 6) {
                    tv_length_author_tip.setText(res + "");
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
                // Uses the same countdown for the publisher field: 19 characters shows "1".
                int res = 20 - et_press.length();
                if (res > 0 && res < 6) {
                    tv_length_press_tip.setText(res + "");
                } else {
                    tv_length_press_tip.setText("");
                }
            }
        });
    }

    @Override
    protected BookEditContract.BookEditPresenter createPresenter() {
        return new BookEditPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_private_book_detail_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Hands over the launch intent's extras, which are null if the intent carried none.
     */
    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * A position of -1 adds a chapter, and any position of 0 or more renames the chapter at that
     * adapter index.
     */
    public void showAddingChapter(final int position) {
        new InputContentDialog(mContext, new ValueCallback() {
            public void onNameInput(String name) {
                // A name that is blank after trimming is ignored. Otherwise the untrimmed text
                // goes to the presenter.
                if (!TextUtils.isEmpty(name.trim())) {
                    if (position >= 0) {
                        mPresenter.renameChapter(position, name);
                    } else {
                        mPresenter.addChapter(name);
                    }
                }
            }

            @Override
            public void call(Object val) {
                // The dialog delivers its text through the generic ValueCallback, so it is cast to
                // String and sent to the add-or-rename logic.
                this.onNameInput((String) val);
            }
        }, "请输入章节名", null, ContentType.CHAPTER, null, null).show();
        // The keyboard is requested right after the dialog is shown so the user can type the
        // chapter name straight away.
        KeyboardUtils.showKeyboard(mRecyclerView);
    }

    @Override
    public void bindBookData(PrivateBookEntity book) {
        // A null book leaves the header and the chapter list as they are.
        if (book != null) {
            et_book_name.setText(book.getName());
            et_author.setText(book.getAuthor());
            et_press.setText(book.getPublishCompany());
            // With no cover URL, the "add" prompt shows. With a cover URL, the image loads with a
            // 4dp border converted to pixels, and the "change" prompt replaces it.
            if (TextUtils.isEmpty(book.getPicUrl())) {
                tv_add_pic.setVisibility(View.VISIBLE);
                tv_change_pic.setVisibility(View.GONE);
            } else {
                ImageLoader.loadWithBorder(this.mContext, book.getPicUrl(), iv_add_pic, DensityUtils.dp2px(this.mContext, 4.0f));
                tv_change_pic.setVisibility(View.VISIBLE);
                tv_add_pic.setVisibility(View.GONE);
            }
            this.bindChapterData(book);
        }
    }

    @Override
    public void bindChapterData(PrivateBookEntity book) {
        // setNewData replaces the whole row list with the book's chapters and does not merge with
        // the rows already shown.
        adapter.setNewData(book.getTotalChapter());
    }

    @Override
    public void goBackToDetail() {
        // RESULT_OK is set only when the presenter reports changes. Otherwise finish() leaves the
        // default result.
        if (mPresenter.isChanged()) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void popBackStack() {
        goBackToDetail();
    }

    @Override
    public void onBackPressed() {
        // This repeats the result rule from goBackToDetail because the system back key bypasses
        // that method.
        if (mPresenter.isChanged()) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_pic:
                gotoPhoto();
                // The slide animation is applied right after the picker is launched, so it applies
                // to that transition.
                overridePendingTransition(com.elrira.library.R.anim.slide_down_in, com.elrira.library.R.anim.slide_hold_inout);
                break;
            case R.id.tv_title_bar_right:
                // Only the book name is required, and it is checked after trimming. Author and
                // publisher may be empty, and all three are sent untrimmed.
                if (!TextUtils.isEmpty(et_book_name.getText().toString().trim())) {
                    mPresenter.saveBookInfo(et_book_name.getText().toString(), et_author.getText().toString(), et_press.getText().toString());
                } else {
                    toast("书名为空，请补充完整");
                }
                break;
        }
    }

    @AfterPermissionGranted(0x00)
    public void gotoPhoto() {
        Intent intent = new Intent(this, SelectPicPopupWindow.class);
        intent.putExtra("CROP", true);
        intent.putExtra("cropsize", true);
        // Request code 100 is the one onActivityResult matches to handle the picked cover.
        startActivityForResult(intent, 100);
    }

    boolean checkCameraPermission() {
        String[] perm = {Manifest.permission.CAMERA};
        return EasyPermissions.hasPermissions(mContext, perm);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 1 is handled. Any other code, including a cancel,
        // leaves the cover unchanged.
        if (requestCode == 100 && resultCode == 1) {
            String filePath = data.getStringExtra("filePath");
            if (!TextUtils.isEmpty(filePath)) {
                ImageLoader.loadWithPlaceholder((Context) this.mContext, "file:///" + filePath, iv_add_pic, com.elrira.library.R.drawable.book_default_img, com.elrira.library.R.drawable.book_default_img);
                showLoadingDialog("上传封面中...");
                // The cache file name comes from the current time in milliseconds. The bitmap is
                // decoded sampled toward 720x1280 in RGB_565 and written at quality 50.
                String path = StorageUtils.getCacheSubDir(this.mContext, "image").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
                final Bitmap bmp = ImageCompressUtils.decodeSampledBitmap(filePath, 720, 1280, Bitmap.Config.RGB_565);
                ImageCompressUtils.compressBitmapToFile(bmp, 50, new File(path));
                Attachment attachment = new Attachment();
                attachment.setUrl(path);
                // The file uploaded is the one saveCompressedImage returns at quality 100, not the
                // cache file written just above.
                String photoPath = ImageCompressUtils.saveCompressedImage(this.mContext, filePath, 100);
                mPresenter.uploadCover(photoPath);
                // The decoded bitmap is recycled once written, and it is checked first because
                // decodeSampledBitmap may return null.
                if (null != bmp && !bmp.isRecycled()) {
                    bmp.recycle();
                }
                System.gc();
            } else {
                showToast("获取封面路径失败，请重新选择图片!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and the picker reopens for any request code once
        // that entry is granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoPhoto();
        }
    }

    @Override
    public void showImageState() {
        // Switches the prompt from "add" to "change", just as bindBookData does when the book has
        // a cover URL.
        tv_add_pic.setVisibility(View.GONE);
        tv_change_pic.setVisibility(View.VISIBLE);
    }

    @Override
    public int defaultThemeId() {
        // The default theme color follows night mode: black at night, white otherwise.
        return ThemeUtils.isNightMode() ? R.color.black : R.color.white;
    }
}
