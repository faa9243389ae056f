/*
 * Shows a unit's integration document as a PDF and lets the user share that file. Unit id, title,
 * download URL and network state come from the intent extras and NetworkUtils, through the
 * PdfContract view methods. showPdfView receives the file, stores it for sharing, shows the
 * download button and opens the file in PDFView. A failed open or render shows the empty state.
 * The download button opens a dialog whose callback shares the stored file to one of two target
 * apps and records a tracking event.
 */
package app.teacher.code.modules.subjectstudy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UnitCommentEntity;
import app.teacher.code.modules.lessonresource.PdfScrollHandle;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.preparelessons.ScrollableHelper;
import com.common.code.utils.ShareUtils;
import app.teacher.code.modules.subjectstudy.dialog.DownloadAndPrintDialog;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.Constants;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.library.netstatus.NetworkUtils;
import com.elrira.yuwen.teacher.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class SubjectWebViewActivity extends BaseTeacherActivity<PdfContract.PdfPresenterBase>
        implements ScrollableHelper.ScrollableContainer,PdfContract.PdfView,OnErrorListener,OnLoadCompleteListener, OnPageErrorListener{


    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.tv_feedback)
    ImageView tv_feedback;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.rl_header)
    View rl_header;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private File pdfFile;
    private String gradeName;
    private String unitName;
    private String url;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * Builds the extras this activity reads back; being an instance method, it needs an existing
     * instance to call it.
     */
    public Bundle bundleData(String unitid, String unitIntegrationUrl, String unitIntegrationTitle, String unitIntegrationDownUrl, String unitName, String grade){
        Bundle bundle = new Bundle();
        bundle.putString("UnidId", unitid);
        bundle.putString("url", unitIntegrationUrl);
        bundle.putString("unitIntegrationTitle", unitIntegrationTitle);
        bundle.putString("unitIntegrationDownUrl", unitIntegrationDownUrl);
        bundle.putString("unitName",unitName);
        bundle.putString("gradeName",grade);
        return bundle;
    }
    /**
     * Only grade and unit name are cached; the other extras are read from the intent each time
     * they are needed.
     */
    private void getBundleData(){
        gradeName = getIntent().getStringExtra("gradeName");
        unitName = getIntent().getStringExtra("unitName");
    }

    @Override
    protected PdfContract.PdfPresenterBase createPresenter() {
        return new PdfPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_subject_webview;
    }

    @Override
    protected View getLoadingTargetView() {
        return pdfView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the placeholder view to the status bar height so the header sits below the status
        // bar.
        statusView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);

        getBundleData();
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        // INVISIBLE keeps the button's space in the layout; showPdfView makes it visible once a
        // file exists.
        tv_feedback.setVisibility(View.INVISIBLE);
    }

    @Override
    @OnClick({R.id.tv_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback:
                DownloadAndPrintDialog dialog = new DownloadAndPrintDialog(mContext);
                dialog.setCallback(new ValueCallback() {
                    @Override
                    public void call(Object value) {
                        // Only the two recognized dialog values start a share; any other value
                        // does nothing.
                        if("qq".equals(value)){
                            shareQQ();
                        }else if("wechat".equals(value)){
                            shareWechat(value.toString());
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    public void shareQQ(){
        // Shares the file last passed to showPdfView. pdfFile is null until that call.
        ShareUtils.shareFile(mContext, pdfFile, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        ThemeEventTracker.trackResourceArticleDownload(getUnitTitle());
    }
    public void shareWechat(String type){
        ShareUtils.shareFile(mContext, pdfFile, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        ThemeEventTracker.trackResourceArticleDownload(getUnitTitle());
    }



    @Override
    public String getUnitId() {
        return getIntent().getExtras().getString("UnidId");
    }

    public void processData(UnitCommentEntity dataEntitys, String type) {

    }

    public void commentSuccess(ResultUtils data) {

    }

    public int getPageSize() {
        return 0;
    }

    @Override
    public boolean isNetWorkAvailable() {
        return NetworkUtils.isNetworkAvailable(mContext);
    }

    @Override
    public String getUnitTitle() {
        // Returns an empty string only when there is no intent; a missing extra gives null.
        return getIntent()!=null?getIntent().getStringExtra("unitIntegrationTitle"):"";
    }

    @Override
    public String getDownloadUrl() {
        return getIntent()!=null?getIntent().getStringExtra("unitIntegrationDownUrl"):"";
    }

    @Override
    public void showPdfView(File file) {
        // The download button appears before the file is opened, so sharing stays possible even if
        // rendering fails.
        tv_feedback.setVisibility(View.VISIBLE);
        tv_feedback.setImageResource(R.drawable.icon_download_unit);
        title_tv.setText(gradeName+unitName);
        // Stored before opening so the share methods get this file even when the stream cannot be
        // created.
        pdfFile = file;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // 文件打不开时下面显示空页面
        }
        // A missing or unreadable file leaves the stream null and shows the empty state instead of
        // the viewer.
        if(inputStream == null){
            toggleShowEmpty();
        }else{
            // These are static library settings, so the new values apply to every PDFView rendered
            // later in the process, not just this one.
            Constants.PART_SIZE = 1300f;
            Constants.THUMBNAIL_RATIO = 0.5f;
            pdfView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            pdfView.useBestQuality(false);
            // Opens from the stream with annotations drawn and 10 units of spacing between pages,
            // and routes load, error and page-error events back to this activity.
            pdfView.fromStream(inputStream)
                    .enableAnnotationRendering(true)
                    .spacing(10)
                    .scrollHandle(new PdfScrollHandle(mContext))
                    .onLoad((OnLoadCompleteListener) this)
                    .onError((OnErrorListener) this)
                    .onPageError((OnPageErrorListener) this)
                    .load();
        }
    }


    @Override
    public void onError(Throwable t) {
        // A whole-document failure switches to the empty state; the empty onPageError below leaves
        // single-page failures on screen.
        toggleShowEmpty();
    }

    @Override
    public void loadComplete(int nbPages) {
    }
    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public String setDefinedSensorTitle() {
        // Combines the cached grade and unit names with a fixed suffix.
        return gradeName+unitName+"整合策略";
    }

    @Override
    public View getScrollableView() {
        if(pdfView!=null){
            return pdfView;
        }else{
            return null;
        }
    }
}
