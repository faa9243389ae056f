/*
 * Success screen shown after a private question is made, with three actions. Back closes the
 * screen. The arrange button reuses this screen's launch extras, adds two values, and hands them
 * to TotalBookChapterListFragment. The other button opens PrivateBookDetailActivity and closes
 * this screen.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.arrangehw.TotalBookChapterListFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class PrivateMakeQuestionSuccessActivity extends BaseTeacherActivity {

    @BindView(R.id.buzhi_button)
    TextView buzhi_button;
    @BindView(R.id.out_question_button)
    TextView out_question_button;

    /**
     * No presenter; this screen only navigates.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.private_makequestion_success_layout;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        // The theme hook here returns a drawable resource id rather than a style.
        return R.drawable.shape_black;
    }

    /**
     * Clicks from all three ids come through here, including back_iv, which has no field.
     */
    @Override
    @OnClick({R.id.buzhi_button, R.id.back_iv, R.id.out_question_button})
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.buzhi_button:
                gotoArrange();
                break;
            // finish after starting the book detail screen removes this success screen from the
            // back stack.
            case R.id.out_question_button:
                gotoActivity(PrivateBookDetailActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the path label and the private flag into the extras bundle this activity was started
     * with, then opens the chapter list fragment by class name with that bundle.
     */
    private void gotoArrange() {
        Bundle  bundle = getIntent().getExtras();
        bundle.putString("bookForwardPath", "我的私有书籍");
        bundle.putBoolean("isPrivate", true);
        gotoFragmentActivity(TotalBookChapterListFragment.class.getName(), bundle);
    }

}
