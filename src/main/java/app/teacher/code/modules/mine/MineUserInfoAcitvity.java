/*
 * Shows and edits the signed-in teacher's profile: initUserInfo copies the cached UserInfo from
 * App into the name, school, avatar, co-school badge and certificate views. Tapping the avatar or
 * name row opens a picker or rename screen for a result. onActivityResult then either re-reads the
 * profile, or shows, compresses and hands the picked image to the presenter for upload. Changing
 * school goes through a confirmation dialog and then a school chooser. The choice updates the
 * label and badge at once and calls the presenter's addSchool or changeSchool. Presenter replies
 * return through the View2 callbacks toast and dissLoading.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;
import app.teacher.code.modules.data.entity.SchoolEntity;
import app.teacher.code.datasource.entity.UserInfo;
import app.teacher.code.modules.register.PerfectinformationActivity;
import app.teacher.code.modules.register.dialog.ChooseSchoolDialog;
import app.teacher.code.view.dialog.ImageTwoButtonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ImageCompressUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.StorageUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.io.File;

public class MineUserInfoAcitvity extends BaseTeacherActivity<MineSchoolContract.Presenter> implements MineSchoolContract.View2 {
    @BindView(R.id.user_info_back)
    ImageView user_info_back;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.username_more_icon)
    ImageView username_more_icon;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_school)
    TextView user_school;
    @BindView(R.id.teacher_type)
    TextView teacher_type;
    @BindView(R.id.unbind_school)
    TextView unbind_school;
    @BindView(R.id.certificate_state_tv)
    TextView certificate_state_tv;
    @BindView(R.id.goto_school_rl)
    RelativeLayout goto_school_rl;
    @BindView(R.id.name_rl)
    RelativeLayout name_rl;
    @BindView(R.id.teacher_type_rl)
    RelativeLayout teacher_type_rl;
    @BindView(R.id.vip_iv)
    View vip_iv;
    @BindView(R.id.certificate_state_rl)
    View certificate_state_rl;
    /**
     * Copies of the profile values taken from App's UserInfo; overwritten each time initUserInfo
     * runs.
     */
    private String name;
    private String avatar;
    private String schoolName;
    /**
     * Codes handled by initUserInfo: 1 verified, 0 under review, 2 and -1 not verified.
     */
    private int certificateState; //认证状态;
    /**
     * Created on the first confirmed school change and reused afterwards, so its selection
     * callback is built only once.
     */
    private ChooseSchoolDialog chooseSchoolDialog;
    /**
     * Rebuilt on every tap of the unbind-school row; both button listeners dismiss through this
     * field.
     */
    private ImageTwoButtonDialog customerDialog;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_userinfo_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        initUserInfo();
    }

    /**
     * Re-reads the cached profile and repaints every field; runs at start-up and again after any
     * child screen returns RESULT_OK. The badge shows only when the co-school flag is exactly the
     * string "1"; null or any other value hides it.
     */
    public void initUserInfo() {
        UserInfo userInfo = App.getInstance().getUserInfo();
        name = userInfo.getName();
        avatar = userInfo.getAvatar();
        schoolName = userInfo.getSchoolName();
        certificateState = userInfo.getCertificateState();
        user_name.setText(name);
        user_school.setText(schoolName);
        if("1".equals(userInfo.getIsCoSchool())){
            vip_iv.setVisibility(View.VISIBLE);
        }else {
            vip_iv.setVisibility(View.GONE);
        }
        ImageLoader.loadCircle(MineUserInfoAcitvity.this, avatar, R.drawable.my_about_logo, head_iv);
        // Only state 1 shows the certificate row, makes the name row unclickable and hides its
        // arrow. States 0, 2 and -1 hide the row but still set its text. Any other value leaves
        // all of these views as they were.
        switch (certificateState) {
            case 1:
                certificate_state_rl.setVisibility(View.VISIBLE);
                certificate_state_tv.setText("已认证");
                certificate_state_tv.setTextColor(Color.parseColor("#50B5FF"));
                name_rl.setClickable(false);
                username_more_icon.setVisibility(View.GONE);
                break;
            case 0:
                certificate_state_rl.setVisibility(View.GONE);
                certificate_state_tv.setText("审核中");
                break;
            case 2:
            case -1:
                certificate_state_rl.setVisibility(View.GONE);
                certificate_state_tv.setText("未认证");
                break;
        }
    }

    @Override
    protected MineSchoolContract.Presenter createPresenter() {
        return new MineSchoolPresenter();
    }

    /**
     * Routes the five bound click targets by view id; the teacher-type row is bound but does
     * nothing.
     */
    @Override
    @OnClick({R.id.user_info_back, R.id.head_iv, R.id.unbind_school, R.id.name_rl, R.id.teacher_type_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_info_back:
                finish();
                break;
            case R.id.head_iv:
                //更换头像
                Intent takePhContent = new Intent(MineUserInfoAcitvity.this, SelectPicPopupWindow.class);
                // Request code 1 is matched in onActivityResult, where the picker's result code 1
                // carries the image path under "filePath".
                takePhContent.putExtra("CROP", true);
                startActivityForResult(takePhContent, 1);
                break;
            case R.id.name_rl:
                // Any RESULT_OK return, whatever its request code, re-runs initUserInfo, which is
                // how a new name reaches the screen.
                gotoActivityForResult(UpdateNameActivity.class, 0);
                break;
            case R.id.unbind_school:
                EventLogger.recordEvent("My_UserInfo_Unbundling_School");
                ImageTwoButtonDialog.ImageTwoButtonDialogBuilder imageTwoButtonDialogBuilder = new ImageTwoButtonDialog.ImageTwoButtonDialogBuilder
                        (MineUserInfoAcitvity.this);
                imageTwoButtonDialogBuilder.setContent("更换学校后，将无法管理原来学校的班级。确定更换吗？")
                        .setDoneText("更改学校").setTitle("更改学校？").setDoneButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation closes first so only the school chooser stays on
                        // screen.
                        customerDialog.dismiss();
                        //选择新学校
                        if (chooseSchoolDialog == null) {
                            chooseSchoolDialog = new ChooseSchoolDialog(mContext, new PerfectinformationActivity.SchoolSelectCallback<ProvinceCityCountResults.ProvinceCityCountyEntity>() {
                                @Override
                                public void onRegionAndSchoolSelected(ProvinceCityCountResults.ProvinceCityCountyEntity province, ProvinceCityCountResults
                                        .ProvinceCityCountyEntity city, ProvinceCityCountResults.ProvinceCityCountyEntity county, SchoolEntity schoolEntity) {
                                    chooseSchoolDialog.dismiss();
                                    // A null school leaves everything unchanged; otherwise label
                                    // and badge change at once, before the presenter call
                                    // completes.
                                    if (schoolEntity != null) {
                                        user_school.setText(schoolEntity.getName());
                                        if(1==schoolEntity.getIsCooperation()){
                                            vip_iv.setVisibility(View.VISIBLE);
                                        }else {
                                            vip_iv.setVisibility(View.GONE);
                                        }
                                        //如果id为空，调后台新增学校接口
                                        if (TextUtils.isEmpty(schoolEntity.getId())) {
                                            //新增学校
                                            mPresenter.addSchool(schoolEntity.getName(), province.getId(), county != null ? county.getPid() : "", county
                                                    !=
                                                    null ? county.getId() : "");
                                        } else {
                                            //调用设置学校
                                            mPresenter.changeSchool(schoolEntity.getId(), "");
                                        }
                                    }
                                }
                            }, ChooseSchoolDialog.SchoolMode.mine);
                        }
                        chooseSchoolDialog.show();
                    }
                }).setCancelButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customerDialog.dismiss();
                    }
                });
                // Assigned before show, so the listeners above find this dialog, not an older one,
                // when a button is pressed.
                customerDialog = imageTwoButtonDialogBuilder.build();
                customerDialog.show();
                break;
            case R.id.teacher_type_rl:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showNetError() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //更新完姓名返回后 更新界面
            initUserInfo();
        } else if (requestCode == 1 && resultCode == 1) {
            String filePath = data.getStringExtra("filePath");
            if (!TextUtils.isEmpty(filePath)) {
                // The local file is shown as a circular preview straight away; the loading dialog
                // stays up until the presenter calls dissLoading.
                ImageLoader.loadCircle(MineUserInfoAcitvity.this, "file:///" + filePath, R.drawable.morentouxiang, head_iv);
                showLoadingDialog("上传头像中...");
                // The millisecond timestamp gives each save in the "image" cache subdirectory its
                // own file name.
                String cachePath = StorageUtils.getCacheSubDir(this, "image").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
                //保存大图
                Bitmap bitmap = ImageCompressUtils.decodeSampledBitmap(filePath, 720, 1280, Bitmap.Config.RGB_565);
                ImageCompressUtils.compressBitmapToFile(bitmap, 50, new File(cachePath));
                Attachment attachment = new Attachment();
                attachment.setUrl(cachePath);
                //保存缩略图
                String compressImage = ImageCompressUtils.saveCompressedImage(this, filePath, 200);
                mPresenter.uploadImage(compressImage);
                // The large bitmap is recycled once written to free its pixel memory; the null
                // check covers a failed decode.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                System.gc();
            } else {
                showToast("获取照片路径失败，请重新选择照片!");
            }
        }

    }

    @Override
    public String setDefinedSensorTitle() {
        return "个人信息";
    }
}
