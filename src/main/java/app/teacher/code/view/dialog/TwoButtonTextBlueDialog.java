/*
 * A two-button dialog that cannot be cancelled. It shows a title, a caller-supplied content text
 * and a fixed five-point notice, plus two links that open the user agreement and the privacy
 * agreement in WebViewActivity. Values are stored through setters, usually from the nested
 * Builder, and onCreate reads them once when the dialog is first shown to fill its views. Each
 * button uses the listener set for it or, if none was set, simply dismisses. A set listener
 * replaces that dismiss, so it must close the dialog itself if closing is wanted.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.modules.banner.WebViewActivity;

import com.elrira.yuwen.teacher.R;

public class TwoButtonTextBlueDialog extends AlertDialog {
    private CharSequence content;
    private String subtitle;
    private String title;
    private View.OnClickListener oneBtnListener;
    private View.OnClickListener twoBtnListener;
    private Context context;

    /**
     * The constructor is private, so instances come only from Builder.build.
     */
    private TwoButtonTextBlueDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setContentView(R.layout.dialog_two_button_text);
        window.setAttributes(lp);
        // Neither the back key nor a touch outside closes the dialog. Only the two buttons, or
        // their listeners, can end it.
        setCancelable(false);

        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        TextView content_tv = (TextView) findViewById(R.id.content_tv);
        TextView content_tv2 = (TextView) findViewById(R.id.content_tv2);
        View ivNotAllow = findViewById(R.id.iv_not_allow);
        View ivAllow =  findViewById(R.id.iv_allow);
        View userProtocolTv = findViewById(R.id.userProtocolTv);
        View user_updata_pro_tv = findViewById(R.id.user_updata_pro_tv);

        // A null or empty title leaves whatever text the layout gives title_tv. The same holds for
        // content below.
        if (!TextUtils.isEmpty(title)){
            title_tv.setText(title);
        }

        if (!TextUtils.isEmpty(content)){
            content_tv.setText(content);
        }

        // This text is fixed in code and does not depend on any field or setter.
        content_tv2.setText("1、为向您提供服务，我们会收集您在注册账户时，向我们提供的个人信息；\n" +
            "2、基于您的授权，我们可能会获取您的位置等信息，您有权拒绝或取消授权；\n" +
            "3、我们会采用先进的安全措施保护您的信息安全；\n" +
            "4、未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n" +
            "5、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。");

        userProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The URL is rebuilt from TeacherUtils.getTeacherHost() on every click and passed
                // under the "url" key. The privacy link below differs only in its path.
                bundle.putString("url", TeacherUtils.getTeacherHost()+"/nwebapp/webPage/userAgreement");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtras(bundle);
                // Starts the page from the Context given at construction, not from getContext().
                context.startActivity(intent);
            }
        });
        user_updata_pro_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", TeacherUtils.getTeacherHost()+"/nwebapp/webPage/userPrivateAgreement");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // With a listener set, the button does only what that listener does. With none, the
        // fallback below dismisses.
        if(oneBtnListener != null) {
            ivNotAllow.setOnClickListener(oneBtnListener);
        }else{
            ivNotAllow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });
        }

        if(twoBtnListener != null) {
            ivAllow.setOnClickListener(twoBtnListener);
        }else{
            ivAllow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });
        }
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    /**
     * This String overload stores the value instead of calling AlertDialog's
     * setTitle(CharSequence), and onCreate puts it into title_tv. It must therefore be called
     * before the first show, since onCreate reads the field only once.
     */
    public void setTitle(String title){
        this.title = title;
    }


    public void setOnebtnClickListener(View.OnClickListener listener) {
        this.oneBtnListener = listener;
    }

    public void setTwobtnClickListener(View.OnClickListener listener) {
        this.twoBtnListener = listener;
    }

    /**
     * Holds values until build copies them into a new dialog. Each call to build makes a separate
     * dialog from the same values.
     */
    public static class Builder {
        private CharSequence content;
        private String title;
        private String subtitle;
        private View.OnClickListener oneBtnListener;
        private View.OnClickListener twoBtnListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOneBtnListener(View.OnClickListener listener) {
            this.oneBtnListener = listener;
            return this;
        }

        public Builder setTwoBtnListener(View.OnClickListener listener) {
            this.twoBtnListener = listener;
            return this;
        }

        public TwoButtonTextBlueDialog build() {
            TwoButtonTextBlueDialog dialog = new TwoButtonTextBlueDialog(context);
            dialog.setContent(content);
            // Listeners left unset stay null here, which makes onCreate fall back to a plain
            // dismiss for that button.
            dialog.setOnebtnClickListener(oneBtnListener);
            dialog.setTwobtnClickListener(twoBtnListener);
            dialog.setTitle(subtitle);
            dialog.setSubtitle(title);
            return dialog;
        }
    }
}
