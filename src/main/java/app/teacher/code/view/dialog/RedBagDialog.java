/*
 * Red envelope dialog with two stages: a main envelope layout with an open button, and a detail
 * layout. Tapping open calls receiveRedEnvelope with the stored id. On success with data, that
 * call swaps to the detail layout and shows the remaining count, reason and amount. An empty id or
 * null data dismisses the dialog instead. The close and "view details" buttons use listeners
 * supplied through the Builder, or dismiss the dialog when none was given.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ReceiveRedenvelopeResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

/**
 * 收到学生红包的dialog
 */
public class RedBagDialog extends AlertDialog {

    /**
     * Private; instances come from Builder.build, which copies its values in before the dialog is
     * shown.
     */
    private RedBagDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Set before showing; read in onCreate and, for envelopeId, at the moment the open button is
     * tapped.
     */
    private String message;
    private View.OnClickListener closeListener;
    private View.OnClickListener detailListener;
    private String envelopeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window thisWindow = this.getWindow();
        WindowManager.LayoutParams lp = thisWindow.getAttributes();

        thisWindow.setContentView(R.layout.red_envelopes_dialog);
        thisWindow.setAttributes(lp);

        // Outside touches no longer dismiss; the back key still follows the dialog's cancelable
        // setting.
        setCanceledOnTouchOutside(false);

        TextView congratulationsTv = (TextView) findViewById(R.id.congratulationsTv);//恭喜你
        TextView getRedEnvelopesNumTv = (TextView) findViewById(R.id.getRedEnvelopesNumTv);//获取红包个数
        reasonTv = (TextView) findViewById(R.id.moneyReasonTv);//原因
        moneyTv = (TextView) findViewById(R.id.mooneyTv);//金额
        quUseTimesTv = (TextView) findViewById(R.id.quUseTimesTv);//还有0个红包待领取
        lookDetailTv = findViewById(R.id.lookDetailTv);//查看详情
        ImageView getRedEnvelopesNumIv = (ImageView) findViewById(R.id.getRedEnvelopesNumIv);//金币数量立即领取
        ImageView openIv = (ImageView) findViewById(R.id.openIv);//打开红包
        redEnvelopesFl = findViewById(R.id.redEnvelopesFl);//红包主页布局
        detailRl = findViewById(R.id.redEnvelopesDetailRl);//红包详情布局
        View closeIv =  findViewById(R.id.closeIv);//关闭

        // An empty message keeps the layout's default congratulation text.
        if (!TextUtils.isEmpty(message)) {
            congratulationsTv.setText(message);
        }
        // A supplied close listener replaces the dismissal entirely, so it must dismiss the dialog
        // itself if that is wanted.
        if (closeListener != null) {//点击关闭
            closeIv.setOnClickListener(closeListener);
        } else {
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The same rule applies to the details listener: without one, the details link simply
        // dismisses.
        if (detailListener != null) {//点击查看详情
            lookDetailTv.setOnClickListener(detailListener);
        } else {
            lookDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        openIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the envelopeId field at tap time, so setEnvelopeId before this point still
                // takes effect.
                receiveRedEnvelope(envelopeId);
            }
        });

    }

    /**
     * These views are assigned in onCreate and updated later by the network callback, so
     * receiveRedEnvelope must run only after onCreate.
     */
    private View redEnvelopesFl;
    private TextView reasonTv;
    private TextView moneyTv;
    private TextView quUseTimesTv;
    private View lookDetailTv;
    private Context context;

    private View detailRl;

    public static class Builder {
        private Context context;
        private String message;
        private String envelopeId;
        private View.OnClickListener closeListener2;
        private View.OnClickListener detailListener2;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        /**
         * The argument, though named message, is stored as the envelope id.
         */
        public Builder setEnvelopeId(String message) {
            this.envelopeId = message;
            return this;
        }

        public Builder setCloseOnClickListener(View.OnClickListener listener) {
            this.closeListener2 = listener;
            return this;
        }

        public Builder setDetailOnClickListener(View.OnClickListener listener) {
            this.detailListener2 = listener;
            return this;
        }

        /**
         * Each build creates a new dialog and copies all four values in, nulls included.
         */
        public RedBagDialog build() {
            RedBagDialog dialog = new RedBagDialog(context);
            dialog.setMessage(message);
            dialog.setEnvelopeId(envelopeId);
            dialog.setCloseOnClickListener(closeListener2);
            dialog.setDetailOnClickListener(detailListener2);
            return dialog;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public void setEnvelopeId(String Id) {
        this.envelopeId = Id;
    }

    public void setCloseOnClickListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public void setDetailOnClickListener(View.OnClickListener listener) {
        this.detailListener = listener;
    }


    //领取红包
    public void receiveRedEnvelope(String envelopeId) {
        // A null or empty id closes the dialog without any request.
        if(TextUtils.isEmpty(envelopeId)){
            this.dismiss();
        }else {
            // The request result is handled in BaseObserver.onSuccess, which updates the views
            // fetched in onCreate.
            TeacherDataSource.getInstance().receiveRedenvelope(envelopeId)
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new BaseObserver<ReceiveRedenvelopeResult>(null) {
                        @Override
                        public void onSuccess(ReceiveRedenvelopeResult result) {
                            ReceiveRedenvelopeResult.ReceiveRedenvelopeData data = result.getData();
                            if (data != null) {
                                // Swaps the stages: the detail layout replaces the envelope
                                // layout.
                                detailRl.setVisibility(View.VISIBLE);
                                redEnvelopesFl.setVisibility(View.GONE);
                                // A count of 0 clears the line; a count of 3 shows 还有3个红包待领取 (3
                                // more envelopes waiting).
                                if(data.getRedNoCount() == 0){
                                    quUseTimesTv.setText("");
                                }else {
                                    quUseTimesTv.setText("还有" + data.getRedNoCount() + "个红包待领取");
                                }
                                // Concatenating with "" turns the values into text, and a null
                                // value shows as null.
                                reasonTv.setText("" + data.getMsg());
                                moneyTv.setText("" + data.getAmount());

                            }else {
                                // A successful response without data just closes the dialog.
                                RedBagDialog.this.dismiss();
                            }

                        }
                    });

        }

    }

}
