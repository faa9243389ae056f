/*
 * Collects a new teacher's real name and school, and leaves submission to a
 * PerfectinformationPresenter through TeacherWelcomeContract. Editing the name or picking a region
 * and school both call btnState to restyle the complete button. Tapping the location or school
 * field opens a ChooseSchoolDialog, created only once. Its callback saves the region ids through
 * the presenter, shows the region names and keeps the chosen school in chooseEntity. Complete
 * hands the name and school name to the presenter, which calls back showConfireDialog,
 * gotoMainActivity or gotoHellowTeacher.
 */
package app.teacher.code.modules.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;
import app.teacher.code.modules.data.entity.SchoolEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.myclass.HellowTeacherActivity;
import app.teacher.code.modules.register.dialog.ChooseSchoolDialog;
import app.teacher.code.modules.register.dialog.ConfireChooseDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

public class PerfectinformationActivity extends BaseTeacherActivity<TeacherWelcomeContract.TeacherWelcomePresenter> implements TeacherWelcomeContract.TeacherWelcomeView{


    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.chooseSchoolTV)
    TextView chooseSchoolTV;
    @BindView(R.id.completeTv)
    TextView completeTv;

    private ChooseSchoolDialog chooseSchoolDialog;
    /**
     * Holds the school picked last; null before any pick, and null again when a region is picked
     * without a school.
     */
    private SchoolEntity chooseEntity;

    /**
     * Sent as the "from" extra when opening MainActivity.
     */
    public static String Tag = PerfectinformationActivity.class.getSimpleName();

    /**
     * T is the region entity type; any of the three regions or the school may arrive as null.
     */
    public interface SchoolSelectCallback<T> {
        void onRegionAndSchoolSelected(T province, T city, T county, SchoolEntity school);
    }

    @Override
    protected TeacherWelcomeContract.TeacherWelcomePresenter createPresenter() {
        return new PerfectinformationPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.perfect_information_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.input_real_information);
        ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
        ymlToolbar.setLeftImage(R.drawable.icon_left_black);
        // Clicks on the left toolbar image also go to this activity's onClick.
        ymlToolbar.getLeftImage().setOnClickListener(this);
        ymlToolbar.setTitleTextColor(getResources().getColor(R.color.textColor333));
        AnalyticsTracker.trackNewTeacherInfo();
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnState();
            }
        });
        // The stored name is filled in only when it is non-empty and shorter than 11 characters; a
        // 10-character name is filled in, an 11-character one is not.
        if(!TextUtils.isEmpty(App.getInstance().getUserInfo().getName()) && App.getInstance().getUserInfo().getName().length()<11) {
            nameEt.setText(App.getInstance().getUserInfo().getName());
        }
        // A certificate state of 1 makes the name field unfocusable, so it cannot be edited; any
        // other value leaves it editable.
        if(App.getInstance().getUserInfo().getCertificateState()==1){
            nameEt.setFocusable(false);
        }else{
            nameEt.setFocusable(true);
        }
    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }

    @Override
    @OnClick({R.id.locationTv, R.id.iv_title_bar_left, R.id.completeTv, R.id.chooseSchoolTV})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.locationTv:
            case R.id.chooseSchoolTV:
                KeyboardUtils.hideKeyboard(completeTv);

                // 选择省市区、学校
                if (chooseSchoolDialog == null) {
                    chooseSchoolDialog = new ChooseSchoolDialog(mContext, new SchoolSelectCallback<ProvinceCityCountResults.ProvinceCityCountyEntity>() {
                        @Override
                        public void onRegionAndSchoolSelected(ProvinceCityCountResults.ProvinceCityCountyEntity province, ProvinceCityCountResults.ProvinceCityCountyEntity city, ProvinceCityCountResults.ProvinceCityCountyEntity county, SchoolEntity school) {
                            chooseSchoolDialog.dismiss();
                            // A null region is sent as "". The middle argument is the county's
                            // pid, not an id taken from city.
                            mPresenter.saveRegion(province==null?"":province.getId(), county==null?"":county.getPid(),county==null?"":county.getId());
                            // Each present name gets a trailing space, so province A, no city and
                            // county C show as "A C ".
                            locationTv.setText((province==null?"":province.getName() +" ") + (city==null?"":city.getName()+" ") +
                                    (county==null?"":county.getName() +" "));
                            chooseEntity= school;
                            if (school != null) {
                                // 当前选择了具体的学校
                                chooseSchoolTV.setText(school.getName());
                            } else {
                                // 当前没有选择具体的学校
                                chooseSchoolTV.setText("");
                            }
                            btnState();

                        }
                    }, getIntent().getExtras()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("forwardPath"))?
                            ChooseSchoolDialog.SchoolMode.regist: ChooseSchoolDialog.SchoolMode.Login);
                }
                chooseSchoolDialog.show();
                break;
            case R.id.completeTv:
                // An empty school name is sent when nothing was picked; the presenter decides what
                // to do with it.
                mPresenter.submit(nameEt.getText().toString(),chooseEntity!=null?chooseEntity.getName():"");
                break;
            case R.id.iv_title_bar_left:
                // Clears login data and closes this screen before the stack is checked.
                TeacherUtils.clearLoginData();
                popBackStack();
                // 登录页不在栈中时才重新打开
                boolean loginInStack = false;
                // Class names are compared, so an existing login screen anywhere in the stack is
                // reused and no second one is opened.
                for (Activity ac : ActivityStack.getInstance().getActivities()){
                    if(ac.getClass().getName().equals(CodeLoginActivity.class.getName())){
                        loginInStack = true;
                        break;
                    }
                }
                if (!loginInStack) {
                    startActivity(new Intent(mContext, CodeLoginActivity.class));
                }

                break;

        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return "填写个人信息";
    }

    @Override
    public void gotoMainActivity(boolean isCreate) {
        Bundle bundle = new Bundle();
        bundle.putString("from",Tag);
        bundle.putBoolean("createSchool",isCreate);
        gotoActivity(MainActivity.class,bundle,true);
    }
    public void btnState() {
        // This changes only the drawable, leaving the button enabled. The active style needs both
        // the name and the school text to be non-empty, and clicks reach onClick either way.
        if(TextUtils.isEmpty(nameEt.getText().toString())||TextUtils.isEmpty(chooseSchoolTV.getText().toString())){
            completeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue800da8ff_30corner));
        }else{
            completeTv.setBackgroundDrawable( getResources().getDrawable(R.drawable.shape_blue0da8ff_30corner));
        }
    }

    @Override
    public void showConfireDialog() {
        new ConfireChooseDialog(mContext, new ValueCallback() {
            @Override
            public void call(Object value) {
                // chooseEntity must be set when the presenter calls this. A non-empty id binds an
                // existing school, and an empty id creates a new school from the typed name, with
                // the teacher name trimmed.
                if(!TextUtils.isEmpty(chooseEntity.getId()))
                    mPresenter.bindSchool(chooseEntity.getId(),nameEt.getText().toString(),null,false);
                else
                    mPresenter.createSchool(chooseEntity.getName(),nameEt.getText().toString().trim());
            }
        }).show();
    }

    @Override
    public Bundle getBundle() {
        // The presenter reads the launch extras here, which may be null.
        return getIntent().getExtras();
    }

    @Override
    public void gotoHellowTeacher() {
        gotoActivity(HellowTeacherActivity.class);
    }
}
