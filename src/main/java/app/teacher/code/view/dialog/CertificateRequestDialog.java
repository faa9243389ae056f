/*
 * Collects a name, phone number and mailing address for a certificate, checks them when done is
 * tapped, and posts them with the certificate id through TeacherApi. The request runs on an IO
 * thread and its success is handled on the main thread, where a toast is shown, the callback fires
 * and the dialog closes. Close dismisses without sending anything.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ResultUtils;

import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CertificateRequestDialog extends Dialog {

    private Context context;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private String certificateId;
    /**
     * Called without a null check on success, so it must be non-null whenever a submission can
     * succeed.
     */
    private CertificateRequestCallback callback;

    public CertificateRequestDialog(Context context, String certificateId, CertificateRequestCallback callback) {
        super(context, R.style.dialog);
        this.context = context;
        this.certificateId = certificateId;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setContentView(R.layout.zhengshu_get_dialog);
        dialogWindow.setAttributes(lp);
        nameEdit = (EditText) findViewById(R.id.name_et);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        addressEdit = (EditText) findViewById(R.id.adress_et);
        View done = findViewById(R.id.done_button);
        View close = findViewById(R.id.close_iv);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns each Editable into a String.
                String name = nameEdit.getText() + "";
                String phone = phoneEdit.getText() + "";
                String address = addressEdit.getText() + "";
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty name, empty phone, phone shorter than 11 characters, empty address. A
                // 10-character phone is rejected, while 11 or more characters pass with no check
                // on which characters they are.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else if (phone.length() < 11) {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(address)) {
                    Toast.makeText(context, "请输入邮寄地址", Toast.LENGTH_SHORT).show();
                } else {
                    submitCertificate(address, name, phone, certificateId);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The phone value is sent in the third position, named mark here. Each tap on done that passes
     * the checks starts a separate request.
     */
    public void submitCertificate(String address, String name, String mark, String certificateId) {
        ServiceFactory.create(TeacherApi.class)
                .submitCertificateAddress(address, name, mark, certificateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultUtils>(null) {
                    @Override
                    public void onSuccess(ResultUtils value) {
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                        callback.onSubmitted();
                        dismiss();
                    }
                });
    }

    public interface CertificateRequestCallback {
        void onSubmitted();
    }
}
