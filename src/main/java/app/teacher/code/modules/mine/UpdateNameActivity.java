/*
 * Screen where the teacher types a real name and submits it through the RealNameContract
 * presenter. The keyboard opens at start, a text watcher swaps the clear icon and the submit
 * button's background as the field becomes empty or non-empty, and one click handler clears the
 * field, submits the trimmed text or leaves. returnBack, part of the view contract, sets RESULT_OK
 * and pops the screen.
 */
package app.teacher.code.modules.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.elrira.yuwen.teacher.R;

/**
 * 修改真实姓名
 */

public class UpdateNameActivity extends BaseTeacherActivity<RealNameContract.RealNamePresenter> implements RealNameContract.RealNameView {

    @BindView(R.id.return_iv)
    ImageView returnIv;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.step2_complete_tv)
    TextView step2CompleteTv;

    @Override
    protected RealNameContract.RealNamePresenter createPresenter() {
        return new RealNameSubmitPresenter();
    }

    @Override
    protected int getContentViewLayoutID() { return R.layout.mine_update_name; }

    @Override
    protected View getLoadingTargetView() { return null; }

    @Override
    protected void initViewsAndEvents() {
        // Keyboard opens at once so the name can be typed without tapping the field first.
        KeyboardUtils.showKeyboard(nameEt);
        topTitleTv.setText(R.string.please_input_real_name);
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Non-empty text shows the clear icon and the blue background; empty text hides
                // the icon and uses the grey one, without disabling the button's clicks.
                if (content.length()>0){
                    deleteIv.setVisibility(View.VISIBLE);
                    step2CompleteTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue0da8ff_30corner));
                }else {
                    deleteIv.setVisibility(View.GONE);
                    step2CompleteTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_30corner));
                }
            }
        });
    }

    @Override
    @OnClick({ R.id.delete_iv , R.id.step2_complete_tv, R.id.return_iv})
    public void onClick(View v) {
        // The generated binding routes debounced clicks from these three views here.
        switch (v.getId()) {
            case R.id.delete_iv:
                nameEt.setText("");
                break;
            case R.id.step2_complete_tv:
                KeyboardUtils.hideKeyboard(nameEt);
                // Trimmed, so leading and trailing spaces are not sent.
                mPresenter.submitRealName(nameEt.getText().toString().trim());//提交修改真实姓名
                break;
            case R.id.return_iv:
                KeyboardUtils.hideKeyboard(returnIv);
                popBackStack();
                break;
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return super.setDefinedSensorTitle();
    }

    @Override
    public void returnBack() {
        // RESULT_OK is set before popping so the caller's result callback receives it.
        setResult(RESULT_OK);
        popBackStack();
    }
}
