/*
 * Shows a whole-book reading report for one task. initViewsAndEvents reads taskBaseId from the
 * launching extras, sets up a vertical list of per-student rows, and inflates a header that holds
 * the book summary views. The presenter from createPresenter reads taskBaseId through
 * getTaskBaseId and passes its result to initData, which fills the title, the header counts and
 * the list. The header views are looked up by hand because they live outside the bound layout, so
 * initData relies on initViewsAndEvents having run first.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckBookDataEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

import java.text.DecimalFormat;

public class CheckBookActivity extends BaseTeacherActivity<CheckBookContract.CheckBookBasePresenter> implements CheckBookContract.CheckBookView {
    @BindView(R.id.book_back)
    ImageView book_back;
    /**
     * These header views have no binding annotation, so they stay null until initViewsAndEvents
     * finds them in the inflated header.
     */
    TextView book_name;
    TextView book_author;
    TextView word_count;
    TextView mind_count;
    TextView chuangguan_count;
    @BindView(R.id.book_title)
    TextView book_title;
    @BindView(R.id.book_rv)
    RecyclerView book_rv;
    private String taskBaseId;
    private CheckBookListAdapter checkBookListAdapter;

    @Override
    protected CheckBookContract.CheckBookBasePresenter createPresenter() {
        return new CheckBookPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_book_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The extras must hold taskBaseId, which the presenter later reads through getTaskBaseId.
        Bundle bundle = getIntent().getExtras();
        taskBaseId = bundle.getString("taskBaseId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        book_rv.setLayoutManager(layoutManager);
        checkBookListAdapter = new CheckBookListAdapter(R.layout.check_book_list_item);
        book_rv.setAdapter(checkBookListAdapter);
        //添加头部
        View header = View.inflate(this, R.layout.check_book_header, null);
        // The header takes adapter position 0, so list rows start at position 1, and
        // CheckBookListAdapter uses that position for its rank labels.
        checkBookListAdapter.addHeaderView(header);
        //初始化头部控件
        book_name = (TextView) header.findViewById(R.id.book_name);
        book_author = (TextView) header.findViewById(R.id.book_author);
        word_count = (TextView) header.findViewById(R.id.word_count);
        mind_count = (TextView) header.findViewById(R.id.mind_count);
        chuangguan_count = (TextView) header.findViewById(R.id.chuangguan_count);

    }

    @OnClick({R.id.book_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中");

    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    @Override
    public void initData(CheckBookDataEntity data) {
        // A null result leaves every view at its layout default. Appending "" means a null name or
        // author shows as the text null.
        if (data != null) {
            book_title.setText("《" + data.getBookName() + "》阅读报告");
            book_name.setText(data.getBookName() + "");
            book_author.setText(data.getAuthor() + "");
            word_count.setText("" + one(data.getWordCount()));
            mind_count.setText("" + data.getMindCount());
            chuangguan_count.setText("" + data.getRoundCount());
            checkBookListAdapter.setNewData(data.getBookGames());
        }
    }

    /**
     * Shortens counts of ten thousand or more to one decimal place in units of 万: 12345 becomes
     * 1.2345, formatted as 1.2万, while 9999 stays 9999. Below the threshold the float is cast back
     * to int so no decimal point appears.
     */
    public String one(int n) {
        float f = (float) n;
        String text = "";
        if (f >= 10000.0) {
            DecimalFormat df = new DecimalFormat("0.0");
            text = df.format(f / 10000.0f) + "万";
            return text;
        } else {
            return ((int) f) + "";
        }

    }

    @Override
    public String setDefinedSensorTitle() {
        return "整本书阅读报告";
    }

}
