/*
 * Shows the questions a teacher wrote for one chapter so they can be reviewed, edited one at a
 * time and submitted. Chapter and book ids arrive as intent extras and are handed to the presenter
 * through getChapterId and getBookId. The presenter's result comes back through initData, which
 * fills the vertical question list and builds a horizontal strip of numbered tabs. The shared
 * selectedPosition field links the tab strip, the list's scroll position and the edit button.
 * Submitting goes through the presenter, and gotoSuccess moves on to the success screen and closes
 * this one.
 */
package app.teacher.code.modules.makequestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MyQuestionData;
import app.teacher.code.datasource.entity.MyQuestionListEntity;
import app.teacher.code.datasource.entity.MyQuestionNumberEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyQuestionSubmitActivity extends BaseTeacherActivity<QuestionDataContract.Presenter> implements QuestionDataContract.View2 {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    @BindView(R.id.question_no_recyclerview2)
    RecyclerView scrollRecyclerview;

    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.edit_iv)
    View edit_iv;

    @BindView(R.id.commitTv)
    View commitTv;

    /**
     * Null until initData receives a non-null response; the edit button treats null or empty as
     * nothing to edit.
     */
    private List<MyQuestionListEntity> myQuestionList;
    private MyQuestionListAdapter myQuestionListAdapter;
    private String bookId, bookName, chapterId;
    /**
     * Index of the question treated as current; written by tab clicks and by the list's scroll
     * listener, read by the edit button, and 0 until one of those changes it.
     */
    private int selectedPosition;
    /**
     * The inner RecyclerView of the pull-to-refresh wrapper; scrolling and the scroll listener act
     * on this view, not on the wrapper.
     */
    private RecyclerView mCurrRecyclerView;
    private String chapterName;


    @Override
    protected QuestionDataContract.Presenter createPresenter() {
        return new QuestionBankPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_question_submit_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Missing extras leave all four ids and names null, and they are then passed on as null to
        // the presenter and to the edit screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chapterId = extras.getString("chapterId");
            bookId = extras.getString("bookId");
            bookName = extras.getString("bookName");
            chapterName = extras.getString("chapterName");
        }
        myQuestionListAdapter = new MyQuestionListAdapter(R.layout.myquestion_list_item);
        mRecyclerView.setAdapter(myQuestionListAdapter);
        mRecyclerView.setEmptyPtrHandler();
        mCurrRecyclerView = mRecyclerView.getRecyclerView();

        // The same "submitNetSuccess" tag is given to the number strip adapter and sent as
        // changeFrom and actualFrom to the edit screen, marking this submit flow.
        myQuestionListAdapter.setFrom("submitNetSuccess");
        View questionFooter = View.inflate(mContext, R.layout.my_question_list_footer, null);
        myQuestionListAdapter.setFooterView(questionFooter);

        initListener();
    }


    private void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against clicks before any data arrives and against a stale index past the
                // end of the list.
                if (ListUtils.isEmpty(myQuestionList) || myQuestionList.size() <= selectedPosition) {
                    return;
                }
                MyQuestionListEntity myQuestionListEntity = myQuestionList.get(selectedPosition);
                // Only the selected question is sent, wrapped in a one-item list under the "list"
                // key; the cast to Serializable works because ArrayList is serializable.
                List<MyQuestionListEntity> list = new ArrayList<MyQuestionListEntity>();
                list.add(myQuestionListEntity);

                Bundle bundle = new Bundle();
                bundle.putString("from", "ERRORQUESTION");
                bundle.putString("chapterId", chapterId);
                bundle.putString("chapterName", chapterName);
                bundle.putString("bookId", bookId);
                bundle.putString("bookName", bookName);
                bundle.putSerializable("list", (Serializable) list);
                bundle.putString("changeFrom", "submitNetSuccess");
                bundle.putString("actualFrom", "submitNetSuccess");
                // Request code 1 is matched in onActivityResult, which calls the presenter again
                // when the edit screen returns RESULT_OK.
                gotoActivityForResult(MakeQuestionActivity.class, bundle, 1);
            }
        });
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands submission to the presenter; gotoSuccess is the callback that leaves this
                // screen.
                mPresenter.loadData();
            }
        });

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Called on every successful data load: each call makes a new number adapter and replaces the
     * list's scroll listener, so the tabs always match the current list.
     */
    private void initHeaderScrollView(List<MyQuestionListEntity> list) {
        edit_iv.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scrollRecyclerview.setLayoutManager(linearLayoutManager);
        //题目数量详情
        final MyQuestionNumberListAdapter myQuestionNumberListAdapter = new MyQuestionNumberListAdapter(R.layout.myquestion_number_item);
        myQuestionNumberListAdapter.setFrom("submitNetSuccess");
        scrollRecyclerview.setAdapter(myQuestionNumberListAdapter);

        // One tab per question in list order, labelled from the 1-based index (the first question
        // uses 1) and carrying that question's audit state as text for the adapter to display.
        List<MyQuestionNumberEntity> listNumber = new ArrayList<MyQuestionNumberEntity>();
        for (int i = 0; i < list.size(); i++) {
            MyQuestionNumberEntity myQuestionNumberEntity = new MyQuestionNumberEntity();
            myQuestionNumberEntity.setName("第" + ChineseNumberUtils.toChinese(i + 1) + "题");
            myQuestionNumberEntity.setAuditState(list.get(i).getAuditState() + "");
            listNumber.add(myQuestionNumberEntity);
        }
        myQuestionNumberListAdapter.setNewData(listNumber);
        myQuestionNumberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a tab moves the selection, redraws the strip so the highlight follows,
                // and scrolls the list so that question comes into view.
                selectedPosition = position;
                myQuestionNumberListAdapter.setSelectedPosition(selectedPosition);
                myQuestionNumberListAdapter.notifyDataSetChanged();
                mCurrRecyclerView.scrollToPosition(position);
            }
        });
        mCurrRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on scroll-state changes rather than on every scrolled pixel, so the
                // highlighted tab updates when a scroll starts, settles or stops.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                selectedPosition = firstVisibleItemPosition;
                // Clamps to a valid question index: -1 (nothing visible) becomes 0, and a position
                // past the questions, for example 3 with three questions, becomes 2.
                if (selectedPosition < 0) {
                    selectedPosition = 0;
                } else if (selectedPosition >= list.size()) {
                    selectedPosition = list.size() - 1;
                }
                myQuestionNumberListAdapter.setSelectedPosition(selectedPosition);
                myQuestionNumberListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData(MyQuestionData response) {
        if (response != null) {
            myQuestionList = response.getQuestionList();
            // A null response or empty list keeps whatever the screen showed before; the edit
            // button is only made visible once questions exist.
            if (!ListUtils.isEmpty(myQuestionList)) {
                myQuestionListAdapter.setNewData(myQuestionList);

                initHeaderScrollView(myQuestionList);
                // Resets the list to the first question, but selectedPosition is not reset here,
                // so it keeps its last value until the next scroll or tab click.
                mCurrRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public String getChapterId() {
        return chapterId;
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public void gotoSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("chapterId", chapterId);
        bundle.putString("bookId", bookId);
        bundle.putString("from", "submit");
        gotoActivity(MyQuestionSuccessActivity.class, bundle);
        setResult(-1);
        finish();
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen started with request code 1 runs the
        // presenter's onAttached again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mPresenter.onAttached();
        }
    }
}
