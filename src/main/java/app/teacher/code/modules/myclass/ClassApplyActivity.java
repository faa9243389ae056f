/*
 * Shows the result of a class application: the class name passed in the intent, a reminder text
 * with one highlighted substring, and buttons that lead to the main screen's lesson tab or to a
 * web page. No presenter or loading view is used, and all taps are routed through one onClick that
 * switches on the view id.
 */
package app.teacher.code.modules.myclass;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.AppConfig;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.view.YMLToolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class ClassApplyActivity extends BaseTeacherActivity {


    @BindView(R.id.tv_classname)
    TextView tv_classname;
    @BindView(R.id.tv_remind_1)
    TextView tv_remind_1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_class_apply;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // The toolbar's right text gets this activity as its listener, so its taps also arrive in
        // onClick and not through Butter Knife.
        ymlToolbar = findViewById(R.id.toolbar);
        ymlToolbar.setTitle(getString(R.string.apply_class_title));
        ymlToolbar.setRightText("关闭");
        ymlToolbar.getRightTv().setOnClickListener(this);
        // If the "classname" extra is absent, getStringExtra returns null and the TextView shows
        // empty text.
        setClassName(getIntent().getStringExtra("classname"));

        // This literal is both the format argument of the reminder string and the text searched
        // for afterwards, so the two uses must stay identical.
        String findString = "40012-34567";

        String remindText = getString(R.string.apply_class_remind_1, findString);
        SpannableString spanStr = new SpannableString(remindText);
        // The span runs from the first match to match plus length; if the literal were "AB" found
        // at index 5, characters 5 and 6 would be colored.
        int i = remindText.indexOf(findString);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.C35B9FF)), i, i + findString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_remind_1.setText(spanStr);

    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    @OnClick({R.id.tv_goto_preparelesson, R.id.tv_goto_web})
    public void onClick(View view) {
        // tv_goto_preparelesson and tv_goto_web arrive through the binding; the tv_title_bar_right
        // case handles a view with that id and closes this screen.
        switch (view.getId()) {
            case R.id.tv_goto_preparelesson:
                Bundle bundle = new Bundle();
                bundle.putString("tabName","prepareLession");
                // The "tabName" extra tells MainActivity which tab to open.
                gotoActivity(MainActivity.class,bundle,true);
                break;
            case R.id.tv_title_bar_right:
                popBackStack();
                break;

            case R.id.tv_goto_web:
                gotoWebActivity();
                break;
            default:
                break;
        }
    }

    private void setClassName(String classname) {
        tv_classname.setText(classname);
    }

    /**
     * Opens the web page at AppConfig.WEB_URL with a forwardPath query and asks WebViewActivity to
     * hide its title bar.
     */
    private void gotoWebActivity() {
        Bundle bundle=new Bundle();
        bundle.putString("url", AppConfig.WEB_URL+"?forwardPath=新手奖励入口");
        bundle.putBoolean("titleBarShow",false);
        gotoActivity(WebViewActivity.class,bundle);
    }

}
