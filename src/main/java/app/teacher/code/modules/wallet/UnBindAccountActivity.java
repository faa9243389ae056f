/*
 * Screen that shows the bound account's nickname and a row for unbinding it, backed by a
 * BindZfbPresenter. Tapping the row opens UnBIndDialog, and confirming it calls bindZfb with "1"
 * on the presenter. The View2 methods toggle the row's clickability, and gotoBindView closes the
 * screen with RESULT_OK for the caller.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.ValueCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class UnBindAccountActivity extends BaseTeacherActivity<BindZfbContract.Presenter> implements BindZfbContract.View2 {

    @BindView(R.id.typeIv)
    ImageView typeIv;
    @BindView(R.id.unBindRl)
    View unBindRl;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;

    @Override
    protected BindZfbContract.Presenter createPresenter() {
        return new BindZfbPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.unbind_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.changeZfb);
        // Without extras the nickname keeps the layout's text; with extras but no nickName key,
        // getString returns null.
        if (getIntent().getExtras()!=null){
            String nickName=getIntent().getExtras().getString("nickName");
            nickNameTv.setText(nickName);
        }
    }

    @Override
    @OnClick({R.id.unBindRl})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.unBindRl:
                new UnBIndDialog(mContext, new ValueCallback() {
                    @Override
                    public void call(Object result) {
                        mPresenter.bindZfb("1");
                    }
                }).show();
                break;
        }
    }

    @Override
    public void setClickAble(boolean able) {
        unBindRl.setClickable(able);
    }

    @Override
    public void gotoBindView() {
        setResult(RESULT_OK);
        finish();
    }
}
