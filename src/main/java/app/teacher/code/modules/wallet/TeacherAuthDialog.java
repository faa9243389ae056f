/*
 * Shows a dialog whose title, description and action button text depend on an authorization flag
 * given at construction. The value 1 gives the certified texts, and any other value gives the
 * certificate-upload prompt. The layout comes from getLayoutId, and the texts and listeners are
 * set in initViews, so the constructor's fields must be filled before initViews runs. The close
 * icon dismisses the dialog, while the action button hands the dialog itself to the caller's
 * callback and leaves dismissal to it.
 */
package app.teacher.code.modules.wallet;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.modules.listener.ValueCallback;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

public class TeacherAuthDialog extends BaseDialog {
    @BindView(R.id.uploadQualificationErtificateTv)
    TextView uploadQualificationErtificateTv;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    /**
     * Only 1 is treated specially; for example both 0 and 2 take the upload branch.
     */
    private int authStatus;
    private String description;
    private ValueCallback<Dialog> callback;

    public TeacherAuthDialog(Context context, ValueCallback<Dialog> callback, int flag, String desc) {
        super(context);
        this.callback=callback;
        authStatus=flag;
        this.description=desc;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_teacher_auth;
    }

    @Override
    public void initViews() {
        TextView titleTv= (TextView) this.findViewById(R.id.titleTv);
        TextView desTv= (TextView) this.findViewById(R.id.desTv);
        TextView request= (TextView) this.findViewById(R.id.uploadQualificationErtificateTv);
        if(1==authStatus){
            titleTv.setText("恭喜您完成了教师认证\n获得出题资格");
            // A null or empty description falls back to the fixed default line.
            if(!TextUtils.isEmpty(description)){
                desTv.setText(description);
            }else{
                desTv.setText("已获得专享出题资格");
            }
            request.setText("立即出题");
        }else{
            titleTv.setText("进行教师认证");
            desTv.setText("上传教师资格证\n并通过审核才能提现");
            request.setText("去上传教师资格证");
        }
        this.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the button does nothing and the dialog stays open.
                if (callback!=null){
                    callback.call(TeacherAuthDialog.this);
                }
            }
        });
    }
}
