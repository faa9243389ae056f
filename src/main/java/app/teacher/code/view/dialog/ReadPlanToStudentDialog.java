/*
 * Dialog that presents a reading plan for sending to students: book cover, name, author,
 * description, teacher name, and QQ and WeChat share icons. Values reach it only through the
 * private setters, which Builder.build calls on a fresh instance. onCreate reads them once, so
 * they must be set before the dialog is shown. Empty values leave the matching views as the layout
 * defines them. Sharing is wired only when a share URL exists, and successful shares are logged
 * per platform.
 */
package app.teacher.code.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.util.SpanUtils;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.common.code.utils.ImageLoader;
import com.common.code.utils.ShareUtils;
import com.common.code.utils.event.EventLogger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

/**
 * 阅读计划发送给学生弹窗
 */
public class ReadPlanToStudentDialog extends AlertDialog {
    private Activity activity;
    /**
     * All eight values are copied in by Builder.build and read only in onCreate.
     */
    private String bookTitle,bookName,picUrl,content,shareUrl,teacherName,author,highlight;

    /**
     * Private, so instances come only from Builder.
     */
    private ReadPlanToStudentDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window thisWindow = this.getWindow();
        WindowManager.LayoutParams lp = thisWindow.getAttributes();
        thisWindow.setContentView(R.layout.readplan_tostudent_dialog);
        thisWindow.setAttributes(lp);
        // Back and outside touches do not dismiss it; close_iv is the only way out.
        setCancelable(false);
        RoundedImageView img_iv = (RoundedImageView) findViewById(R.id.img_iv);//书籍封面
        TextView book_name_tv = (TextView) findViewById(R.id.book_name_tv);//书籍名称
        TextView author_tv = (TextView) findViewById(R.id.author_tv);//作者
        TextView content_tv = (TextView) findViewById(R.id.content_tv);//描述
        TextView teacher_name = (TextView) findViewById(R.id.teacher_name);//老师名称
        ImageView share_qq = (ImageView) findViewById(R.id.share_qq);//分享qq
        ImageView share_wechat= (ImageView) findViewById(R.id.share_wechat);//分享微信
        ImageView close_iv= (ImageView) findViewById(R.id.close_iv);//关闭

        //span处理文字
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(highlight)) {//高亮
                // Any exception while building the highlighted text falls back to the plain
                // content, so a bad highlight value never leaves the description blank.
                try {
                    CharSequence text = SpanUtils.highlightRegex(Color.parseColor("#FB900C"), content, highlight);
                    content_tv.setText(text);
                } catch (Exception e) {
                    content_tv.setText(content);
                }

            } else {
                content_tv.setText(content);
            }
        }

        if (!TextUtils.isEmpty(bookName)) {//书籍名称
            book_name_tv.setText(bookName);
        }
        if (!TextUtils.isEmpty(author)) {//作者
            author_tv.setText(author);
        }
        if(!TextUtils.isEmpty(teacherName)){//老师名称
            // The name is shown after a fixed "Chinese teacher" label, e.g. a teacherName of Li
            // becomes 语文老师：Li.
            teacher_name.setText("语文老师：" + teacherName);
        }
        if(!TextUtils.isEmpty(picUrl)){//书籍封面
            ImageLoader.load(activity, picUrl, img_iv);
        }
        //分享
        if(!TextUtils.isEmpty(shareUrl)) {
            ShareUtils shareUtils = new ShareUtils();
            // Only the WeChat and QQ views are passed. The share text uses bookTitle and the share
            // title uses bookName; a null value is concatenated as the text null.
            shareUtils.showShareMenuWithImage(null,share_wechat,share_qq,null, null,
                    activity,null,shareUrl,"请监督学生读完《"+bookTitle+"》并完成阅读打卡", null, "《"+bookName+"》阅读进度要求",
                    "", "",
                    new ShareUtils.ShareResultListener() {

                        @Override
                        public void onSuccess(SHARE_MEDIA platform) {
                            // Only WeChat and QQ successes record an event; other platforms and
                            // failures record nothing.
                            if (platform == SHARE_MEDIA.WEIXIN) {
                                EventLogger.recordEvent("Homework_Arrange_ShareWeChat_BtnClick");
                            } else if (platform == SHARE_MEDIA.QQ) {
                                EventLogger.recordEvent("Homework_Arrange_ShareQQ_BtnClick");
                            }
                        }

                        @Override
                        public void onFailure(SHARE_MEDIA platform) {
                        }
                    });
        }
        //点击关闭按钮
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }
    /**
     * Like the setters below, this only stores the value; it is shown only if set before onCreate
     * runs.
     */
    public void setContent(String content) {
        this.content = content;
    }


    public void setBookName(String bookName) {
        this.bookName = bookName;
    }


    public void setAuthor(String author) {
        this.author = author;
    }



    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }


    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }


    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    /**
     * Collects the same eight values as the dialog; each build call creates a new dialog and
     * copies all of them into it, including nulls.
     */
    public static class Builder {
        private Activity activity;
        private String bookTitle,bookName,picUrl,content,shareUrl,teacherName,author,highlight;

        public Builder(Activity context) {
            activity = context;
        }

        public Builder setContent(String content){
            this.content = content;
            return this;
        }
        public Builder setBookName(String bookName){
            this.bookName = bookName;
            return this;
        }
        public Builder setBookTitle(String bookTitle){
            this.bookTitle = bookTitle;
            return this;
        }
        public Builder setHighlight(String highlight){
            this.highlight = highlight;
            return this;
        }
        public Builder setShareUrl(String shareUrl){
            this.shareUrl = shareUrl;
            return this;
        }
        public Builder setPicUrl(String picUrl){
            this.picUrl = picUrl;
            return this;
        }
        public Builder setTeacherName(String teacherName){
            this.teacherName = teacherName;
            return this;
        }
        public Builder setAuthor(String author){
            this.author = author;
            return this;
        }



        /**
         * The builder's own fields stay as they are, so it can build several dialogs with the same
         * data.
         */
        public ReadPlanToStudentDialog build() {
            ReadPlanToStudentDialog dialog = new ReadPlanToStudentDialog(activity);
            dialog.setContent(content);
            dialog.setBookName(bookName);
            dialog.setBookTitle(bookTitle);
            dialog.setHighlight(highlight);
            dialog.setShareUrl(shareUrl);
            dialog.setTeacherName(teacherName);
            dialog.setAuthor(author);
            dialog.setPicUrl(picUrl);
            return dialog;
        }
    }
}
