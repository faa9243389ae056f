/*
 * Shows a teacher's question-writing certificate filled from data that the presenter passes to
 * initData, which also styles the paper-certificate button by its receive state. Download and
 * share both render the zs_rl layout into one cached bitmap, then either save it to the gallery or
 * hand it to a share popup. The request button opens CertificateRequestDialog only in state "1",
 * and the dialog's callback moves the state to "2" locally. ButterKnife routes the four clickable
 * views to onClick, which branches on the view id.
 */
package app.teacher.code.modules.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ElectronicCertificateResult;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.CertificateRequestDialog;
import app.teacher.code.view.dialog.ShareCardPopup;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DateUtils;
import com.umeng.socialize.media.UMImage;
import com.elrira.yuwen.teacher.R;

public class OutQuestionCertificateActivity extends BaseTeacherActivity<MineCertificateContract.Presenter> implements MineCertificateContract.View2
{
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.data_tv)
    TextView data_tv;
    @BindView(R.id.download_tv)
    TextView download_tv;
    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.zs_rl)
    RelativeLayout zs_rl;
    @BindView(R.id.teacher_name_tv)
    TextView teacher_name_tv;
    @BindView(R.id.zs_content_tv)
    TextView zs_content_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.use_times_tv)
    TextView use_times_tv;
    @BindView(R.id.get_tv)
    TextView get_tv;
    @BindView(R.id.zs_title_iv)
    View zs_title_iv;
    /**
     * Filled by initData. Until a non-empty teacherName arrives, download and share do nothing.
     * receive holds the state string compared against "0", "1" and "2", and paperCertificateId is
     * passed on to the request dialog.
     */
    private String teacherName;
    private String receive;
    private String paperCertificateId;
    /**
     * Rendered on the first download or share and reused afterwards. It therefore shows the
     * certificate as laid out at that first tap, even if initData runs again later.
     */
    private Bitmap mZsBitmap;

    @Override
    protected MineCertificateContract.Presenter createPresenter() {
        return new ElectronicCertificatePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.out_question_certificate_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }
    @OnClick({R.id.back_iv,R.id.download_tv,R.id.share_tv,R.id.get_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.download_tv://下载证书
                // Skipped until initData has supplied a name, so an unfilled certificate is never
                // captured or saved.
                if(!TextUtils.isEmpty(teacherName)) {
                    AnalyticsTracker.trackCertificateDownload();
                    if (mZsBitmap == null) {
                        mZsBitmap = TeacherUtils.captureView(zs_rl);
                    }
                    TeacherUtils.saveImageToGallery(mContext, mZsBitmap);
                    showToast("证书已成功保存到相册");
                }
                break;
            case R.id.share_tv:
                if (!TextUtils.isEmpty(teacherName)) {
                    AnalyticsTracker.trackCertificateShare();
                    if (mZsBitmap == null) {
                        mZsBitmap = TeacherUtils.captureView(zs_rl);
                    }
                    // The cached bitmap is wrapped for the share library, and the popup is
                    // anchored to zs_title_iv.
                    UMImage uMImage = new UMImage(mContext, mZsBitmap);
                    ShareCardPopup popup = new ShareCardPopup(this);
                    popup.shareMedia(uMImage, "", "", null);
                    popup.showAt(zs_title_iv);
                }
                break;
            case R.id.get_tv:
                // Only state "1" opens the request dialog, and "0" shows a toast. Any other value,
                // including "2" and null, does nothing.
                if("1".equals(receive)) {
                    AnalyticsTracker.trackCertificateReceive();
                    new CertificateRequestDialog(this, paperCertificateId, new CertificateRequestDialog.CertificateRequestCallback() {

                        @Override
                        public void onSubmitted() {
                            // After a submit the button takes the same grey outline used for
                            // states "0" and "2". Setting receive to "2" makes later taps fall
                            // through both branches, so the dialog does not open again.
                            get_tv.setBackgroundResource(R.drawable.shape_stroke_d8d8d8_20corner);
                            get_tv.setTextColor(Color.parseColor("#999999"));
                            get_tv.setText("");
                            receive = "2";
                        }
                    }).show();
                }else if("0".equals(receive)){
                    showToast("您好，您没有达到领取纸质证书的条件，继续加油吧！");
                }
                break;

        }
    }

    @Override
    public void initData(ElectronicCertificateResult.ElectronicCertificateData data) {
        teacherName = data.getTeacherName();
        String bookNum = data.getBookNum();
        String questionNum = data.getQuestionNum();
        String now = data.getNow();
        String deadline = data.getDeadline();
        receive = data.getReceive();
        paperCertificateId = data.getPaperCertificateId();
        int siteNum = data.getUserNum();
        String passQuestionNum = data.getPassQuestionNum();

        // Counts of 10000 or more show only the integer quotient: 25000 gives "2" and 10000 gives
        // "1". Smaller counts show in full, so 9999 gives "9999".
        String sid = "";
        if (siteNum >= 10000) {
            sid = siteNum / 10000 + "" + "";
        } else {
            sid = siteNum + "";
        }
        // If the highlighting call throws, the name is shown as plain text.
        try {
            teacher_name_tv.setText(SpanUtils.highlightRegex(Color.parseColor(""), teacherName + "", ""));
        }catch (Exception e){
            teacher_name_tv.setText(teacherName + "");
        }
        zs_content_tv.setText(Html.fromHtml("  &emsp&emsp " + "在“整本书出题活动”中，您为 <font color='#C2191F'><big>" + bookNum + "</big></font>" + " 本图书，拟定的 <font color='#C2191F'><big>" + questionNum + ""));
        data_tv.setText(now);
        // The deadline is converted from the server's date-time pattern to a dotted date. If the
        // result is empty, the sentence is shown with no date.
        final String deadlineT = DateUtils.formatDate(deadline, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd日");
        if(!TextUtils.isEmpty(deadlineT)) {
            end_time_tv.setText("本学期（截止到" + deadlineT + "）满足以下任意条件将获得纸质证书");
        }else{
            end_time_tv.setText("本学期满足以下任意条件将获得纸质证书");
        }
        use_times_tv.setText(" 1."+"当题目使用次数达"+ sid +"次；\n 2.题目审核通过量达到" +passQuestionNum +"");

        // States "0" and "2" share the grey outline, while "1" uses the filled style with white
        // text. Any other value leaves the button as the layout defines it.
        if("0".equals(receive)){
            get_tv.setBackgroundResource(R.drawable.shape_stroke_d8d8d8_20corner);
            get_tv.setTextColor(Color.parseColor("#999999"));
            get_tv.setText("");
        }else if("1".equals(receive)){
            get_tv.setBackgroundResource(R.drawable.shape_f6566f_20corner);
            get_tv.setTextColor(Color.parseColor("#FFFFFF"));
            get_tv.setText("");
        }else if("2".equals(receive)){
            get_tv.setBackgroundResource(R.drawable.shape_stroke_d8d8d8_20corner);
            get_tv.setTextColor(Color.parseColor("#999999"));
            get_tv.setText("");
        }
    }
}
