/*
 * Runs a barcode scanner for a book's ISBN and looks the code up on the server. initViewsAndEvents
 * places a CaptureFragment in the layout and gives it analyzeCallback. A successful decode calls
 * findBookByIsbn. A non-empty book list opens PrivateScanResultActivity and closes this screen; an
 * empty code, an empty list or a request error shows a toast and closes it instead. A failed
 * decode shows the toast, keeps the screen open and restarts the preview. isOpen keeps the torch
 * state and the light icon in step.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.IsbnBookResult;
import app.teacher.code.datasource.entity.PrivateBookEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PrivateBookIsbnScanActivity extends BaseTeacherActivity {

    @BindView(R.id.saoma_content)
    TextView saoma_content;
    @BindView(R.id.iv_light)
    ImageView iv_light;
    /**
     * Mirrors the last value passed to CodeUtils.isLightEnable(boolean). While it is true the close icon shows, so
     * the icon always names what the next tap does.
     */
    boolean isOpen = false;//false:关闭
    /**
     * Created in initViewsAndEvents; reset() reaches the camera through its handler, so it must
     * not run before the fragment exists.
     */
    private CaptureFragment captureFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_private_book_isbn_scan;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        captureFragment = new CaptureFragment();

        // The custom scan layout is set as the fragment's arguments before the fragment is added
        // by the transaction below.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.quickmark_layout);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace() leaves only this scanner in the container, even if the activity is recreated
        // and runs this again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        saoma_content.setText("将条形码放入框内，即可自动扫描");
    }

    /**
     * Posts restart_preview to the capture fragment's handler so that decoding starts again on
     * live frames after a failed attempt.
     */
    private void reset() {
        Message.obtain(captureFragment.getHandler(), R.id.restart_preview).sendToTarget();
    }

    @Override
    @OnClick({R.id.qm_back, R.id.iv_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qm_back:
                popBackStack();
                break;

            case R.id.iv_light:
                // Each tap flips the torch and swaps the icon, so the icon always shows the action
                // the next tap will take.
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                    iv_light.setImageResource(R.drawable.light_close_icon);
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                    iv_light.setImageResource(R.drawable.light_open_icon);
                }
                break;
        }
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // An empty decoded string counts as a failed scan and closes the screen without
            // calling the server.
            if (TextUtils.isEmpty(result)){
                showScanError();
            }else {
                // The loading dialog stays up until the request succeeds or fails; both paths
                // dismiss it before going on.
                showDialogLoading();
                ServiceFactory.createGatewayService(MineApi.class).findBookByIsbn(result)
                        .compose(RxSchedulers.flowableIoMain())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissLoadingDialog();
                                showScanError();
                            }
                        })
                        .subscribe(new BaseObserver<IsbnBookResult>(null) {
                            @Override
                            public void onSuccess(IsbnBookResult bookResult) {
                                dismissLoadingDialog();
                                // The cast gives an ArrayList, which is Serializable, so the whole
                                // list can go into the Bundle below under the key "list".
                                ArrayList<PrivateBookEntity> list = (ArrayList<PrivateBookEntity>) bookResult.getData().getList();
                                if (ListUtils.isEmpty(list)){
                                    showScanError();
                                }else {
                                    Intent intent = new Intent(PrivateBookIsbnScanActivity.this, PrivateScanResultActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("list", list);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // The result screen slides down in while this one holds.
                                    // finish() then removes the scanner, so leaving the result
                                    // screen does not return here.
                                    overridePendingTransition(com.elrira.library.R.anim.slide_down_in, com.elrira.library.R.anim.slide_hold_inout);
                                    finish();
                                }
                            }
                        });
            }

        }

        // Toasts and closes the whole screen. onAnalyzeFailed() shows the same toast but keeps the screen open
        // and restarts the preview.
        void showScanError(){
            toast(getString(R.string.scan_book_error));
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            toast(getString(R.string.scan_book_error));
            reset();
        }
    };



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's reference to the callback after the base teardown.
        analyzeCallback = null;
    }

    /**
     * Both exits play the same hold and slide-up pair, the reverse of the slide_down_in used when
     * a scan result screen opens.
     */
    @Override
    public void popBackStack() {
        finish();
        overridePendingTransition(com.elrira.library.R.anim.slide_hold_inout, com.elrira.library.R.anim.slide_up_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.elrira.library.R.anim.slide_hold_inout, com.elrira.library.R.anim.slide_up_out);
    }
}
