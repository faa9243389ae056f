/*
 * Shows a teacher two homework lists, each a CheckListFragment in the same frame, and switches
 * between them by hiding and showing the fragments instead of replacing them. initViewsAndEvents
 * adds the first list. The second list is built on the first tap of its tab, and from then on both
 * lists keep their state. Taps reach onClick through the generated view binding. Leaving, by the
 * left title icon or the back key, goes through exitApp, which may start MainActivity depending on
 * intent extras. The GuideContract.View2 methods read intent extras and show the red-envelope
 * dialog or toggle the tips view.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.dialog.RedEnvelopeDialog;
import app.teacher.code.view.dialog.ShareCodeImageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class CheckListActivity extends BaseTeacherActivity<GuideContract.Presenter> implements GuideContract.View2 {


    /**
     * Used both as a bundle key and as its own value. Only the second list and
     * CheckWillPublishActivity receive it; the first list's bundle never carries this key.
     */
    public static final String isCheck = "isCheck";

    @BindView(R.id.tv_title_bar_left)TextView tvTitleBarLeft;
    @BindView(R.id.iv_title_bar_left)ImageView ivTitleBarLeft;
    @BindView(R.id.aleady_check_tv)TextView aleady_check_tv;
    @BindView(R.id.will_check_tv)TextView will_check_tv;
    @BindView(R.id.tv_title_bar_right)TextView tvTitleBarRight;
    @BindView(R.id.frameLayout)FrameLayout frameLayout;

    /**
     * After initViewsAndEvents only aleadyCheckFragment exists; willCheckFragment stays null until
     * its tab is first tapped.
     */
    private CheckListFragment aleadyCheckFragment;
    private CheckListFragment willCheckFragment;

    @BindView(R.id.out_question_tips)View out_question_tips;

    @Override
    protected GuideContract.Presenter createPresenter() {
        return new GuidePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_list_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_35b9ff;
    }

    @Override
    protected void initViewsAndEvents() {

        // Forwarded unchanged to each list; if the caller set no such extra, the bundle holds null
        // for it.
        String themeCheckHomeworkEntrance=getIntent().getStringExtra("themeCheckHomeworkEntrance");

        aleadyCheckFragment = new CheckListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("themeCheckHomeworkEntrance",themeCheckHomeworkEntrance);
        aleadyCheckFragment.setArguments(bundle);
        // commit() runs the transaction asynchronously, so the fragment is attached after this
        // method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, aleadyCheckFragment).show(aleadyCheckFragment).commit();
    }

    /**
     * Handles taps from the five bound views. Each tab case restyles both tabs first: the selected
     * tab gets the white rounded background and accent text, and the other returns to white text
     * with no background.
     */
    @Override
    @OnClick({R.id.iv_title_bar_left, R.id.aleady_check_tv, R.id.will_check_tv, R.id.tv_title_bar_right,R.id.out_question_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_left:
                exitApp();
                break;
            case R.id.aleady_check_tv: {
                will_check_tv.setBackgroundDrawable(null);
                will_check_tv.setTextColor(getResources().getColor(R.color.white));
                aleady_check_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_whrit_solid_rightcorner));
                aleady_check_tv.setTextColor(getResources().getColor(R.color.C3BB0ED));

                // Hiding the other list instead of removing it keeps its loaded data. The null
                // check covers a tap here before the other tab was ever opened.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (willCheckFragment!=null)
                    transaction.hide(willCheckFragment);
                if (aleadyCheckFragment!=null)
                    transaction.show(aleadyCheckFragment);
                transaction.commit();
                break;
            }
            case R.id.will_check_tv: {
                will_check_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_whrit_solid_rightcorner));
                will_check_tv.setTextColor(getResources().getColor(R.color.C3BB0ED));
                aleady_check_tv.setBackgroundDrawable(null);
                aleady_check_tv.setTextColor(getResources().getColor(R.color.white));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(aleadyCheckFragment);
                // The list is built on the first tap only and reused on later taps, so its
                // arguments are read from the intent just once.
                if (willCheckFragment==null)
                {
                    willCheckFragment = new CheckListFragment();
                    Bundle bundle=new Bundle();
                    // This key is what separates this list's arguments from those given to
                    // aleadyCheckFragment.
                    bundle.putString("isCheck",isCheck);
                    bundle.putString("themeCheckHomeworkEntrance",getIntent().getStringExtra("themeCheckHomeworkEntrance"));
                    willCheckFragment.setArguments(bundle);
                    transaction.add(R.id.frameLayout,willCheckFragment);
                }
                transaction.show(willCheckFragment).commit();
                break;
            }
            case R.id.tv_title_bar_right:
                // The publish screen gets the same isCheck key as the second list.
                Bundle bundle = new Bundle();
                bundle.putString("isCheck", isCheck);
                gotoActivity(CheckWillPublishActivity.class, bundle);
                break;
            case R.id.out_question_tips:
                // Each tap on the tips view starts the presenter's guide load and also opens a new
                // share-code dialog.
                mPresenter.loadWechatGuideFrame();
                ShareCodeImageDialog dialog=new ShareCodeImageDialog(this);

                dialog.show();
                break;
        }
    }

    /**
     * Only the first ACTION_DOWN of the back key, with a repeat count of zero, is sent to exitApp
     * and consumed. Held-down repeats and all other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each extra is compared with a value equal to its own key. For example, an intent carrying
     * ArrangeFragment="ArrangeFragment" starts MainActivity after popBackStack. When none of the
     * three matches, only popBackStack runs.
     */
    private void exitApp() {
        popBackStack();
        if ("ArrangeFragment".equals(getIntent().getStringExtra("ArrangeFragment"))) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if ("FinalArrangeActivity".equals(getIntent().getStringExtra("FinalArrangeActivity"))) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if ("WinterTaskArrangeActivity".equals(getIntent().getStringExtra("WinterTaskArrangeActivity"))) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return getString(R.string.check_hw);
    }

    /**
     * Returns the raw show_redenvelope extra, or null when the intent lacks it.
     */
    @Override
    public String getIsShow() {
        return getIntent().getStringExtra("show_redenvelope");
    }

    @Override
    public void showRedDialog() {
        // class_ids is passed through to the dialog as read from the intent and may be null.
        String classIds=getIntent().getStringExtra("class_ids");
        RedEnvelopeDialog redEnvelopeDialog=new RedEnvelopeDialog(mContext,classIds);
        redEnvelopeDialog.show();
    }

    /**
     * GONE is used rather than INVISIBLE, so the hidden tips view takes up no layout space.
     */
    @Override
    public void showWeichatGuideTips(boolean show) {
        if (show){
            out_question_tips.setVisibility(View.VISIBLE);
        } else {
            out_question_tips.setVisibility(View.GONE);
        }
    }
}
