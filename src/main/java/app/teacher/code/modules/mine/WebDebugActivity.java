/*
 * Debug screen that loads an animated image into gif_iv and opens WebViewActivity at whatever URL
 * is typed. It uses no presenter, so createPresenter returns null. Clicks go through the listener
 * set in initViewsAndEvents; the onClick override does nothing.
 */
package app.teacher.code.modules.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.banner.WebViewActivity;

import butterknife.BindView;

import com.common.code.utils.ImageLoader;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class WebDebugActivity  extends BaseTeacherActivity {
    @BindView(R.id.gif_iv)
    ImageView gif_iv;
    @BindView(R.id.edit_tv)
    EditText edit_tv;
    @BindView(R.id.done_button)
    TextView done_button;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.web_debug_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        String gifUrl = "http://media.example/read_word/dian_155541276193";
        ImageLoader.load(mContext, gifUrl,gif_iv);
        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the Editable into a String; an empty field shows
                // a toast and stops.
                String url = edit_tv.getText()+"";
                if (TextUtils.isEmpty(url)){
                    showToast("请填写跳转URL");return;
                }
                Bundle bundle = new Bundle();
                // The typed text is passed unchanged under the url key.
                bundle.putString("url", url);
                gotoActivity(WebViewActivity.class, bundle);
            }
        });

    }

    @Override
    public void onClick(View v) {
    }
}
