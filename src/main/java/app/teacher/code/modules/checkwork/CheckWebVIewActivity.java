/*
 * A WebViewActivity variant that adds a small right-hand title button, labelled in Chinese, for
 * viewing a check task on a computer. onCreate reads exerciseId and taskBaseId from the intent
 * extras. Tapping the button opens another WebViewActivity, with sharing off, at an API URL built
 * from exerciseId. taskBaseId only decides which query is used and whether an analytics event is
 * logged.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.modules.banner.WebViewActivity;

import com.common.code.utils.event.EventLogger;

public class CheckWebVIewActivity extends WebViewActivity {

    private TextView rightButton;

    private String taskBaseId;
    private String exerciseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightButton = title_bar.getRightButton();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextSize(11);
        rightButton.setText("去电脑查看");
        setTitle("检查任务去电脑查看");
        // The launching intent must carry extras, because getExtras returns null when none were
        // set.
        Bundle bundle = getIntent().getExtras();
        exerciseId = bundle.getString("exerciseId");
        taskBaseId = bundle.getString("taskBaseId");

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With taskBaseId "5" and exerciseId "9", the URL path is
                // "taskReport/getCode?type=2&id=9". Without taskBaseId it is
                // "taskReport/getCode?id=9", and the event is recorded only in that branch.
                // exerciseId is used in both branches.
                if (!TextUtils.isEmpty(taskBaseId)) {
                    Intent intent = new Intent(CheckWebVIewActivity.this, WebViewActivity.class);
                    intent.putExtra("url", TeacherUtils.apiUrl("taskReport/getCode?type=2&id=" + exerciseId));
                    intent.putExtra("isShare", false);
                    startActivity(intent);
                } else {
                    EventLogger.recordEvent("Home_Arrange_CheckHW_UseComputer");
                    Intent intent = new Intent(CheckWebVIewActivity.this, WebViewActivity.class);
                    intent.putExtra("url", TeacherUtils.apiUrl("taskReport/getCode?id=" + exerciseId));
                    intent.putExtra("isShare", false);
                    startActivity(intent);
                }
            }
        });
    }

}
