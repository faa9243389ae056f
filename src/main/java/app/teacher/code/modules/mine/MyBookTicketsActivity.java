/*
 * Shows the teacher's class book-ticket balance and gates the release flow on it. onResume asks
 * the presenter to reload ticket info each time the screen returns, and the presenter's results
 * arrive through the two bindData overloads, which keep the latest ticket result and class list in
 * fields. The release click reads those fields: it stops on a zero balance, no classes or no
 * students, and otherwise opens ReleaseTicketActivity with the balance string. The loading dialog
 * opened at init is closed when ticket data arrives or dissLoading is called.
 */
package app.teacher.code.modules.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.TicketInfoResult;
import app.teacher.code.modules.arrangehw.ReleaseTicketActivity;
import app.teacher.code.view.MarqueeTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class MyBookTicketsActivity extends BaseTeacherActivity<ClassTicketContract.ClassTicketPresenter> implements ClassTicketContract.ClassTicketView{

    @BindView(R.id.tv_ticketsum)
    TextView tv_ticketsum;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.iv_title_bar_left)
    TextView iv_title_bar_left;
    @BindView(android.support.v4.R.id.title)
    MarqueeTextView title;
    @BindView(R.id.tv_record)
    ImageView tv_record;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;

    /**
     * Latest ticket response from bindData; stays null until the first load returns, and then the
     * zero-balance check in onClick is skipped.
     */
    private TicketInfoResult result;

    /**
     * Raw ticket number string forwarded to ReleaseTicketActivity; stays empty until ticket data
     * with a non-null data part arrives.
     */
    private String ticketCount = "";

    /**
     * Set only by bindData(List); until it arrives, a release tap shows the no-class prompt.
     */
    List<ClassListEntity> classList;

    @Override
    protected ClassTicketContract.ClassTicketPresenter createPresenter() {
        return new ClassTicketPresenterImpl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balance after returning from the release or record screens.
        mPresenter.loadTicketInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myclasstickets;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        showLoadingDialog(getString(com.chad.library.R.string.loading));
    }

    /**
     * Status-bar translucency is turned on below, so content draws under the status bar and the
     * toolbar needs this top padding.
     */
    private void initToolbar(){
        // Push the toolbar below the translucent status bar
        rl_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext)+DensityUtils.dip2px(mContext, 15f),0,0);
        iv_title_bar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        title.setText("班级书券");
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.recordEvent("My_Book_Ticket_Record");
                gotoActivity(ReleaseRecordActivity.class);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                EventLogger.recordEvent("My_Book_Ticket_Release");
                // Only a non-empty numeric balance of zero or less stops here, e.g. "0" toasts and
                // returns, while a null result or empty ticketNum falls through to the class
                // checks.
                if(result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getTicketNum()) && Integer.parseInt(result.getData().getTicketNum()) <= 0){
                    showToast(R.string.noticket_prompt);
                    return;
                }
                // An empty or not yet loaded class list comes first; students are checked only
                // when at least one class exists.
                if(classList == null || classList.size() <= 0 ){
                    showToast(R.string.noclass_prompt);
                }else if(!haveStudent()){
                    showToast(R.string.invite_student_prompt);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("ticket_count", ticketCount);
                    gotoActivity(ReleaseTicketActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    /**
     * Returns true at the first class with a positive student count, e.g. counts [0, 3, 0] stop at
     * the second entry; called only once classList is known to be non-null and non-empty.
     */
    private boolean haveStudent(){
        boolean isHaveStudent = false;
        for (ClassListEntity listEntity:classList){
            if(listEntity.getStudentCount() > 0){
                isHaveStudent = true;
                break;
            }
        }
        return isHaveStudent;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String des) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void bindData(TicketInfoResult result) {
        dismissLoadingDialog();
        if(result.getData() != null){
            tv_ticketsum.setText(result.getData().getTicketNum());
            ticketCount = result.getData().getTicketNum();
            // Only the button background changes, e.g. "3" gets the enabled look and "0" or an
            // empty string the disabled one; the button stays clickable, so onClick repeats the
            // balance check.
            if(!TextUtils.isEmpty(result.getData().getTicketNum()) && Integer.valueOf(result.getData().getTicketNum()) > 0){
                tv_release.setBackgroundResource(R.drawable.bg_enable);
            }else{
                tv_release.setBackgroundResource(R.drawable.bg_unenable);
            }
        }
        // Stored even when getData() is null, so onClick re-checks data before reading the
        // balance.
        this.result = result;
    }

    @Override
    public void bindData(List<ClassListEntity> result) {
        classList = result;
    }
}
