/*
 * Shows a result dialog with a reward text and a line saying how many others shared a money
 * amount. The share count, money and reward text come from the constructor and are applied once in
 * onCreate. Touching outside does not close it; the close button dismisses it.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class MillionResultDialog extends Dialog {

    private Context context;
    private TextView titleView;
    private TextView rewardMoneyView;
    private String shareCount;
    private String money;
    private String rewardText;


    public MillionResultDialog(Context context, String shareCount, String money, String rewardText) {
        super(context, R.style.dialog);
        this.context = context;
        this.shareCount = shareCount;
        this.money = money;
        this.rewardText = rewardText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setContentView(R.layout.dialog_million_result);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = findViewById(R.id.tv_title2);
        rewardMoneyView = findViewById(R.id.tv_reward_money);
        // An empty reward text keeps the text defined in the layout.
        if (!TextUtils.isEmpty(rewardText)) {
            rewardMoneyView.setText(rewardText);
        }
        // The title is set only when both the count and the money are non-empty; otherwise the
        // layout's title stays.
        if (!TextUtils.isEmpty(shareCount) && !TextUtils.isEmpty(money)) {
            if (TextUtils.isEmpty(shareCount)) {
                titleView.setText("与" + "0" + "人共同瓜分" + money + "元获得");
            } else {
                // shareCount must parse as an int, or Integer.valueOf throws
                // NumberFormatException. A positive count is lowered by one, so "5" with money
                // "100" gives "与4人共同瓜分100元获得". Zero or a negative count is shown as given.
                int count = Integer.valueOf(shareCount);
                if (count > 0) {
                    titleView.setText("与" + (count - 1) + "人共同瓜分" + money + "元获得");
                } else {
                    titleView.setText("与" + count + "人共同瓜分" + money + "元获得");
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
