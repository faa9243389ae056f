/*
 * Shows a non-cancelable dialog that summarises a book (cover, name, author, count, chapter, time
 * and plan start time), with an optional share title and WeChat/QQ share buttons. Callers fill
 * these values through the nested Builder or the instance setters. They must be set before the
 * dialog is first shown, because onCreate reads them once to fill the views. The dialog closes
 * only through the close icon or a successful WeChat or QQ share. Both paths dismiss the dialog,
 * call the optional OnActionListener and then open ReadPlanActivity from the host activity.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.modules.readplan.ReadPlanActivity;
import app.teacher.code.analytics.AnalyticsTracker;

import com.common.code.utils.ImageLoader;
import com.common.code.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

/**
 * 作业布置成功对话框
 */

public class ArrangeCreateSuccessDialog extends AlertDialog {

    /**
     * Host activity, used to load the cover and to start ReadPlanActivity from the click and share
     * callbacks, so it must be non-null.
     */
    private Activity activity;//上下文
    private String coverUrl;//书籍封面
    private String bookName;//书名

    private String author;//作者
    /**
     * Shown as given in tv_book_count; no formatting is applied.
     */
    private String count;
    private String chapter;//章节数

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Optional, and null-checked before each call, so leaving it unset only skips the callback.
     */
    private OnActionListener listener;

    private String time;
    /**
     * Only the part before the first space is displayed; see onCreate.
     */
    private String planTime;//计划开始时间

    /**
     * The share menu is wired only when this is non-empty; otherwise this class attaches no share
     * handling to the QQ and WeChat icons.
     */
    private String shareUrl;
    private String shareContent;
    private String shareImage;
    private String shareTitle;

    /**
     * The activity is stored separately so that callbacks running after onCreate can start
     * ReadPlanActivity from it.
     */
    public ArrangeCreateSuccessDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The layout is set on the window after super.onCreate, so the findViewById calls below
        // resolve against this layout.
        win.setContentView(R.layout.dialog_arrange_create_success);
        win.setAttributes(lp);
        // The back key and outside touches cannot dismiss the dialog; the only ways out are the
        // close icon and a successful WeChat or QQ share.
        setCancelable(false);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is dismiss, then listener, then navigation; the share success handler
                // repeats the same order.
                dismiss();
                if (listener != null) {
                    listener.onAction();
                }
                activity.startActivity(new Intent(activity, ReadPlanActivity.class));
            }
        });
        ImageView coverView = findViewById(R.id.iv_bookinfo_img);
        // The cover load is attempted even when coverUrl is null; how a null URL is handled is up
        // to ImageLoader.
        ImageLoader.load(activity, coverUrl, coverView);
        //书名
        TextView bookNameTv = findViewById(R.id.tv_book_name);
        // Each text view is overwritten only when its value is non-empty, so null or empty values
        // leave whatever text the layout defines.
        if (!TextUtils.isEmpty(bookName)) {
            bookNameTv.setText(bookName);
        }
        //作者
        TextView authorTV = findViewById(R.id.tv_book_author);
        if (!TextUtils.isEmpty(author)) {
            authorTV.setText("" + author);
        }
        TextView countTv = findViewById(R.id.tv_book_count);
        if (!TextUtils.isEmpty(count)) {
            countTv.setText(count);
        }
        //章节数量
        TextView chapterTv = findViewById(R.id.tv_book_chapter);
        if (!TextUtils.isEmpty(chapter)) {
            chapterTv.setText(chapter + "");
        }
        TextView timeTv = findViewById(R.id.tv_book_time);
        if (!TextUtils.isEmpty(time)) {
            timeTv.setText("" + time + "");
        }
        TextView planTimeTv = findViewById(R.id.tv_book_plantime);
        if (!TextUtils.isEmpty(planTime)) {
            // split(" ")[0] keeps the text before the first space, so a value "A B" is shown as
            // 计划开始时间:A. A value with no space is shown whole.
            planTimeTv.setText("计划开始时间:" + planTime.split(" ")[0]);
        }
        //分享文字
        TextView shareTitleTv = findViewById(R.id.shareTitleTv);
        if (!TextUtils.isEmpty(shareTitle)) {
            shareTitleTv.setText(shareTitle);
        }
        ImageView imageViewQQ = findViewById(R.id.share_qq);
        ImageView imageViewWechat = findViewById(R.id.share_wechat);
        if (!TextUtils.isEmpty(shareUrl)) {
            // Binds the share URL, image and content to the WeChat and QQ icons; the outcome of
            // each share comes back through the listener below.
            new ShareUtils().showShareMenuWithImage(null, imageViewWechat, imageViewQQ,
                    null, null, activity, null, shareUrl, shareImage, null, shareContent, "",
                    "", new ShareUtils.ShareResultListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA platform) {
                            // A WeChat success is tracked with an empty tag and a QQ success with
                            // "qq". A success on any other platform does nothing and leaves the
                            // dialog open.
                            if (platform == SHARE_MEDIA.WEIXIN) {
                                AnalyticsTracker.trackCreateSuccessShare("");
                                dismiss();
                                if (listener != null) {
                                    listener.onAction();
                                }
                                activity.startActivity(new Intent(activity, ReadPlanActivity.class));
                            } else if (platform == SHARE_MEDIA.QQ) {
                                AnalyticsTracker.trackCreateSuccessShare("qq");
                                dismiss();
                                if (listener != null) {
                                    listener.onAction();
                                }
                                activity.startActivity(new Intent(activity, ReadPlanActivity.class));
                            }
                        }

                        // A failed share leaves the dialog open, and the close icon remains the
                        // way out.
                        @Override
                        public void onFailure(SHARE_MEDIA platform) {
                        }
                    });
        }
    }

    /**
     * Setters only store values; calling them after the dialog has been shown does not refresh the
     * views.
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Collects the same values as the dialog and hands them over in build(); each setter returns
     * the builder so calls can be chained.
     */
    public static class Builder {
        private Activity activity;//上下文
        private String coverUrl;//书籍封面
        private String bookName;//书名

        private String author;//作者
        private String count;
        private String chapter;//章节数

        private String time;

        private String shareUrl;
        private String shareContent;
        private String shareImage;
        private String shareTitle;

        private String planTime;//计划开始时间

        private OnActionListener listener;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(OnActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPlanTime(String planTime) {
            this.planTime = planTime;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setChapter(String chapter) {
            this.chapter = chapter;
            return this;
        }

        public Builder setCount(String count) {
            this.count = count;
            return this;
        }

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder setBookName(String bookName) {
            this.bookName = bookName;
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setShareContent(String content) {
            this.shareContent = content;
            return this;
        }

        public Builder setShareImage(String shareImage) {
            this.shareImage = shareImage;
            return this;
        }

        /**
         * Creates a new dialog on each call and copies every collected value through the dialog's
         * setters; it does not show the dialog.
         */
        public ArrangeCreateSuccessDialog build() {
            ArrangeCreateSuccessDialog arrangeDialog = new ArrangeCreateSuccessDialog(activity);
            arrangeDialog.setShareUrl(shareUrl);
            arrangeDialog.setShareImage(shareImage);
            arrangeDialog.setShareContent(shareContent);

            arrangeDialog.setShareTitle(shareTitle);

            arrangeDialog.setAuthor(author);
            arrangeDialog.setChapter(chapter);
            arrangeDialog.setCount(count);
            arrangeDialog.setBookName(bookName);
            arrangeDialog.setPlanTime(planTime);
            arrangeDialog.setTime(time);
            arrangeDialog.setCoverUrl(coverUrl);
            arrangeDialog.setListener(listener);
            return arrangeDialog;
        }
    }

    /**
     * Called after the dialog is dismissed by the close icon or a successful share, just before
     * ReadPlanActivity is started.
     */
    public interface OnActionListener {
        void onAction();
    }
}
