/*
 * Shows a list of questions handed in through the fragment arguments, with horizontal strips of
 * numbered tabs, one per question, that follow and drive the list's scroll position.
 * initViewsAndEvents reads the arguments and fills the main list and footer, then initHeaderView
 * chooses a layout by the from value. For "submitNetSuccess" that is a summary header plus two
 * synchronized tab strips: one inside the header, and one pinned overlay shown once the header's
 * strip scrolls away. Other modes get a single top strip. selectedPosition is shared state written
 * by tab taps and scrolling and read by the edit button, which reopens the selected question in
 * MakeQuestionActivity and finishes this screen.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.MyQuestionListEntity;
import app.teacher.code.datasource.entity.MyQuestionNumberEntity;
import app.teacher.code.view.dialog.ShareCardPopup;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyQuestionFragment extends BaseTeacherFragment<MakeQuestionEmptyContract.Presenter> implements MakeQuestionEmptyContract.View2 {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    /**
     * The inner RecyclerView of the pull-to-refresh wrapper; the scroll and touch listeners and
     * all programmatic scrolling go through it.
     */
    private RecyclerView mCurrRecyclerView;

    private MyQuestionListAdapter myQuestionListAdapter;

    /**
     * Screen mode from the arguments; initHeaderView branches on it and each number adapter
     * receives it too.
     */
    private String from;
    private String questionMoney;
    private String chapterId;
    private String chapterName;
    private String actualFrom;
    private String bookId;
    private String bookName;
    private List<MyQuestionListEntity> myQuestionList;

    private View footerView;
    /**
     * Cast from the inner list's layout manager, so that list must use a LinearLayoutManager or
     * the cast throws.
     */
    private LinearLayoutManager linearManager;
    @BindView(R.id.edit_iv)
    View edit_iv;
    @BindView(R.id.question_no_recyclerview)
    RecyclerView question_no_recyclerviewFram;
    @BindView(R.id.question_no_recyclerview2)
    RecyclerView question_no_recyclerviewTop;

    @BindView(R.id.question_no_recyclerviewFram_rl)
    View question_no_recyclerviewFram_rl;

    private View header_ll;
    /**
     * Pixel height of the tab strip (44dp). It serves as the scroll offset that leaves room under
     * the pinned strip and as part of the pinned strip's show/hide threshold. At density 3.0 it is
     * 132px.
     */
    private int numberListHeight;
    private RecyclerView header_question_no_recyclerview;
    /**
     * True while scrolling comes from the user's finger, so onScrolled may move the selected tab.
     * A tab tap sets it false so the scroll it triggers does not overwrite the tapped selection,
     * and the next touch on the list sets it true again.
     */
    private boolean candong = true;
    /**
     * Index into myQuestionList, not an adapter position. It is shared by the strips and the edit
     * button and starts at the first question.
     */
    private int selectedPosition = 0;

    @Override
    protected MakeQuestionEmptyContract.Presenter createPresenter() {
        return new MakeQuestionEmptyPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_question_fragment_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Computed before any listener reads it.
        numberListHeight = DensityUtils.dp2px(mContext, 44.0F);

        myQuestionListAdapter = new MyQuestionListAdapter(R.layout.myquestion_list_item);
        mRecyclerView.setAdapter(myQuestionListAdapter);
        mRecyclerView.setEmptyPtrHandler();
        mCurrRecyclerView = mRecyclerView.getRecyclerView();
        linearManager = (LinearLayoutManager) mCurrRecyclerView.getLayoutManager();

        // Arguments are read without a null check, so the fragment needs a Bundle. myQuestionList
        // comes from a Serializable and is cast unchecked to a list of MyQuestionListEntity.
        Bundle bundle = getArguments();
        from = bundle.getString("from");// submitNetSuccess, myQuestion or otherQuestion
        questionMoney = bundle.getString("questionMoney");
        chapterId = bundle.getString("chapterId");
        chapterName = bundle.getString("chapterName");
        actualFrom = bundle.getString("actualFrom");
        bookId = bundle.getString("bookId");
        bookName = bundle.getString("bookName");
        myQuestionList = (List<MyQuestionListEntity>) bundle.getSerializable("myQuestionList");

        myQuestionListAdapter.setFrom(from);
        mRecyclerView.setData(myQuestionList);

        // The footer is added in every mode here; the "otherQuestion" branch of initHeaderView
        // removes it afterwards.
        footerView = View.inflate(mContext, R.layout.my_question_list_footer, null);
        myQuestionListAdapter.setFooterView(footerView);

        initHeaderView();
        initListener();
    }

    private void initHeaderView() {
        // The header added in this branch takes adapter position 0 of the main list, so question i
        // sits at adapter position i + 1. The tap and scroll handlers below shift by one for that.
        if ("submitNetSuccess".equals(from)) {
            if (!ListUtils.isEmpty(myQuestionList)) {
                // The edit button appears only when the first question's isEdit reads "1".
                // Concatenating with "" turns a null into "null", which never matches.
                if ("1".equals("" + myQuestionList.get(0).getIsEdit())) {
                    edit_iv.setVisibility(View.VISIBLE);
                }
            }
            header_ll = View.inflate(mContext, R.layout.submit_success_header, null);
            header_question_no_recyclerview = (RecyclerView) header_ll.findViewById(R.id.header_question_no_recyclerview);
            TextView question_count = (TextView) header_ll.findViewById(R.id.question_count);
            TextView header_content = (TextView) header_ll.findViewById(R.id.header_content);
            TextView share_button = (TextView) header_ll.findViewById(R.id.share_button);
            TextView goto_make_question = (TextView) header_ll.findViewById(R.id.goto_make_question);
            myQuestionListAdapter.addHeaderView(header_ll);
            header_content.setText("" + questionMoney);
            if (!ListUtils.isEmpty(myQuestionList)) {
                // The count label wording differs when actualFrom is "FailureAudit"; the "" +
                // keeps a null actualFrom from throwing in equals.
                if ("FailureAudit".equals("" + actualFrom)) {
                    question_count.setText("已修改" + myQuestionList.size() + "题");
                } else {
                    question_count.setText("已出" + myQuestionList.size() + "题");
                }
            }
            goto_make_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves this screen by finishing the host activity.
                    mContext.finish();
                }
            });

            share_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the share popup anchored on the list, pointing at a page on
                    // TeacherUtils.getWebHost() with a message that includes the signed-in
                    // teacher's name.
                    new ShareCardPopup(mContext).showAt(mRecyclerView).shareContent(TeacherUtils.getWebHost() + "/share/bookBase/showProgress", "为整本书出题，共享百万教育基金", "", App.getInstance().getUserInfo().getName() + "老师邀您出题，共享百万教育基金!", "", "", null);
                }
            });

            // question_no_recyclerviewFram is the pinned strip over the list and
            // header_question_no_recyclerview is the strip inside the header. Each gets its own
            // adapter over the same label list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            question_no_recyclerviewFram.setLayoutManager(linearLayoutManager);
            MyQuestionNumberListAdapter myQuestionNumberListAdapter = new MyQuestionNumberListAdapter(R.layout.myquestion_number_item);
            myQuestionNumberListAdapter.setFrom(from);
            question_no_recyclerviewFram.setAdapter(myQuestionNumberListAdapter);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            header_question_no_recyclerview.setLayoutManager(linearLayoutManager2);
            MyQuestionNumberListAdapter myQuestionNumberListAdapter2 = new MyQuestionNumberListAdapter(R.layout.myquestion_number_item);
            myQuestionNumberListAdapter2.setFrom(from);
            header_question_no_recyclerview.setAdapter(myQuestionNumberListAdapter2);

            // One tab label per question, numbered from i + 1 so the first tab is question one,
            // and carrying that question's audit state as a string.
            List<MyQuestionNumberEntity> myQuestionNumberList = new ArrayList<>();
            for (int i = 0; i < myQuestionList.size(); i++) {
                MyQuestionNumberEntity myQuestionNumberEntity = new MyQuestionNumberEntity();
                myQuestionNumberEntity.setName("第" + ChineseNumberUtils.toChinese(i + 1) + "题");
                myQuestionNumberEntity.setAuditState("" + myQuestionList.get(i).getAuditState());
                myQuestionNumberList.add(myQuestionNumberEntity);
            }
            myQuestionNumberListAdapter.setNewData(myQuestionNumberList);
            myQuestionNumberListAdapter2.setNewData(myQuestionNumberList);


            // Tapping a header tab selects it in both strips. It then scrolls the main list so the
            // question lands at adapter position position + 1, numberListHeight pixels below the
            // top. For example, tapping the third tab (position 2) brings adapter item 3 to just
            // under the pinned strip.
            myQuestionNumberListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedPosition = position;

                    myQuestionNumberListAdapter2.setSelectedPosition(selectedPosition);
                    myQuestionNumberListAdapter2.notifyDataSetChanged();

                    myQuestionNumberListAdapter.setSelectedPosition(selectedPosition);
                    myQuestionNumberListAdapter.notifyDataSetChanged();

                    candong = false;
                    linearManager.scrollToPositionWithOffset(position + 1, numberListHeight);
                }
            });
            // Runs on every scrolled pixel: first it decides whether the pinned strip shows, then,
            // for user-driven scrolls only, it moves the selected tab.
            mCurrRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // findFirstVisibleItemPosition also counts a partly visible item, and it
                    // returns an adapter position with the header counted.
                    int firstcompletenum = linearManager.findFirstVisibleItemPosition();
                    int headheight = header_ll.getHeight();
                    // While the header (adapter position 0) is laid out, its top goes negative as
                    // it scrolls up. The pinned strip stays hidden until the header has moved up
                    // by more than its height minus the strip height, which is when the header's
                    // own strip starts to leave the top. With a 400px header and a 132px strip it
                    // appears once top drops below -268. Once the header is off screen,
                    // findViewByPosition returns null and the pinned strip is shown.
                    View view = linearManager.findViewByPosition(0);
                    if (view != null) {
                        int top = view.getTop();
                        if (0 - top <= headheight - numberListHeight) {
                            question_no_recyclerviewFram_rl.setVisibility(View.INVISIBLE);
                        } else {
                            question_no_recyclerviewFram_rl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        question_no_recyclerviewFram_rl.setVisibility(View.VISIBLE);
                    }
                    // The first visible adapter position minus one for the header gives the
                    // question index, clamped into the list. With the header on top that is -1,
                    // clamped to 0; with the footer on top it is size, clamped to size - 1.
                    if (candong) {
                        selectedPosition = firstcompletenum - 1;
                        if (selectedPosition < 0) {
                            selectedPosition = 0;
                        } else if (selectedPosition >= myQuestionList.size()) {
                            selectedPosition = myQuestionList.size() - 1;
                        }
                        myQuestionNumberListAdapter.setSelectedPosition(selectedPosition);
                        myQuestionNumberListAdapter2.setSelectedPosition(selectedPosition);
                        myQuestionNumberListAdapter.notifyDataSetChanged();
                        myQuestionNumberListAdapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            // Tapping the pinned strip has the same effect as tapping the header strip: both
            // strips select the tab and the list scrolls with the header offset.
            myQuestionNumberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedPosition = position;
                    myQuestionNumberListAdapter.setSelectedPosition(selectedPosition);
                    myQuestionNumberListAdapter.notifyDataSetChanged();
                    if ("submitNetSuccess".equals(from)) {

                        candong = false;
                        selectedPosition = position;
                        myQuestionNumberListAdapter2.setSelectedPosition(selectedPosition);
                        myQuestionNumberListAdapter2.notifyDataSetChanged();
                        linearManager.scrollToPositionWithOffset(position + 1, numberListHeight);
                    } else {
                        linearManager.scrollToPositionWithOffset(position, numberListHeight);
                    }

                }
            });
            // Returning false leaves the touch to the list's normal scrolling; this handler only
            // re-enables scroll-driven selection.
            mCurrRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    candong = true;
                    return false;
                }
            });

        } else {
            // For "myQuestion" the top strip is made visible. For "otherQuestion" the strip is
            // still set up below, but its visibility is not changed here.
            if ("myQuestion".equals(from)) {
                if (!ListUtils.isEmpty(myQuestionList)) {
                    if ("1".equals("" + myQuestionList.get(0).getIsEdit())) {
                        edit_iv.setVisibility(View.VISIBLE);
                    }
                }
                question_no_recyclerviewTop.setVisibility(View.VISIBLE);
            } else if ("otherQuestion".equals(from)) {
                // setHeaderView puts this header at adapter position 0, and the footer added
                // earlier is removed.
                View headerView = View.inflate(mContext, R.layout.other_question_header, null);
                myQuestionListAdapter.setHeaderView(headerView);
                myQuestionListAdapter.removeAllFooterView();
            }
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            question_no_recyclerviewTop.setLayoutManager(linearLayoutManager2);
            MyQuestionNumberListAdapter myQuestionNumberListAdapter = new MyQuestionNumberListAdapter(R.layout.myquestion_number_item);
            myQuestionNumberListAdapter.setFrom(from);
            question_no_recyclerviewTop.setAdapter(myQuestionNumberListAdapter);

            List<MyQuestionNumberEntity> myQuestionNumberList = new ArrayList<>();
            for (int i = 0; i < myQuestionList.size(); i++) {
                MyQuestionNumberEntity myQuestionNumberEntity = new MyQuestionNumberEntity();
                myQuestionNumberEntity.setName("第" + ChineseNumberUtils.toChinese(i + 1) + "题");
                myQuestionNumberEntity.setAuditState("" + myQuestionList.get(i).getAuditState());
                myQuestionNumberList.add(myQuestionNumberEntity);
            }
            myQuestionNumberListAdapter.setNewData(myQuestionNumberList);

            // A tap selects the tab and calls scrollToPosition, which only brings the item into
            // view, with no offset.
            myQuestionNumberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedPosition = position;
                    myQuestionNumberListAdapter.setSelectedPosition(selectedPosition);
                    myQuestionNumberListAdapter.notifyDataSetChanged();
                    mCurrRecyclerView.scrollToPosition(position);
                }
            });

            // In these modes the selection is synced only when the scroll state changes, not on
            // every scrolled pixel. The first visible adapter position is used directly as the
            // question index and clamped into range.
            mCurrRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int firstcompletenum = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    selectedPosition = firstcompletenum;
                    if (selectedPosition < 0) {
                        selectedPosition = 0;
                    } else if (selectedPosition >= myQuestionList.size()) {
                        selectedPosition = myQuestionList.size() - 1;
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
    }

    private void initListener() {
        // The edit button reopens only the selected question. It does nothing when the list is
        // empty or selectedPosition is past its end.
        edit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListUtils.isEmpty(myQuestionList) && myQuestionList.size() > selectedPosition) {
                    MyQuestionListEntity questionListEntity = myQuestionList.get(selectedPosition);
                    // The selected entity is wrapped in a one-element ArrayList, which is
                    // Serializable, so it can go into the Bundle under "list".
                    List<MyQuestionListEntity> list = new ArrayList<>();
                    list.add(questionListEntity);
                    Bundle bundle = new Bundle();
                    // The editor is opened in "ERRORQUESTION" mode, with the chapter and book
                    // passed through.
                    bundle.putString("from", "ERRORQUESTION");
                    bundle.putString("chapterId", chapterId);
                    bundle.putString("chapterName", chapterName);
                    bundle.putString("bookId", bookId);
                    bundle.putString("bookName", bookName);
                    bundle.putSerializable("list", (Serializable) list);
                    bundle.putString("changeFrom", from);
                    // changeFrom carries this screen's mode and actualFrom keeps the received
                    // origin (or this mode when none was given), so MakeQuestionActivity sees
                    // where the edit started.
                    bundle.putString("actualFrom", actualFrom != null ? actualFrom : from);
                    gotoActivity(MakeQuestionActivity.class, bundle);
                    // This screen is finished right after the editor is started.
                    mContext.finish();
                }
            }
        });
    }

    private void initList(List<MyQuestionListEntity> list) {


        List<MyQuestionNumberEntity> myQuestionNumberList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MyQuestionNumberEntity myQuestionNumberEntity = new MyQuestionNumberEntity();
            myQuestionNumberEntity.setName("第" + ChineseNumberUtils.toChinese(i + 1) + "题");
            myQuestionNumberEntity.setAuditState("" + list.get(i).getAuditState());
            myQuestionNumberList.add(myQuestionNumberEntity);
        }

    }

    @Override
    public void onClick(View v) {

    }

}
