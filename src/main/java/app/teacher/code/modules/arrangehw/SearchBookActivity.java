/*
 * Runs the book search screen: as the teacher types, it asks the presenter for suggestions, and a
 * search key, search button or history tap runs a paged search. A book tap opens a detail screen,
 * and the "有偿出题" forwardPath switches the adapters, presenter calls and detail target throughout.
 * Shared fields tie the steps together: pageIndex and bookName feed pull-to-refresh and load-more,
 * isResommend sends paging to the recommendation-tag list instead of the keyword search, and
 * historyList holds recent keywords. historyList is read from SharedPrefs in initViewsAndEvents
 * and written back in onDestroy. The presenter hands results back through the view callbacks near
 * the end, which toggle the same panels.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.BookRecommendData;
import app.teacher.code.datasource.entity.ChooseBookResult;
import app.teacher.code.datasource.entity.TotalBookEntity;
import app.teacher.code.modules.makequestion.MakeBookDetailActivity;
import app.teacher.code.modules.zhongbao.ZBSearchResultAdapter;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.SearchNoBookDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索图书
 */
public class SearchBookActivity extends BaseTeacherActivity<SearchBookContract.SearchBookPresenter> implements SearchBookContract.SearchBookView {


    /**
     * Source tags passed as the last argument of loadSearchBooks so the presenter can tell a
     * suggestion query (AOTUSEARCHLIST) from a refresh or load-more (HANDSEARCHLIST), a history
     * tap (HANDSEARCHLISTHISTORY) and the search button (HANDSEARCHLISTWORD); the search key on
     * the keyboard also sends HANDSEARCHLIST.
     */
    public static String AOTUSEARCHLIST = "AOTUSEARCHLIST";   // 联想
    public static String HANDSEARCHLIST = "HANDSEARCHLIST";     // 手动点搜索
    public static String HANDSEARCHLISTHISTORY = "HANDSEARCHLISTHISTORY";   // 搜索历史里边
    public static String HANDSEARCHLISTWORD = "HANDSEARCHLISTWORD";         // 搜索栏输入内容点搜索

    /**
     * Zero-based page of the current list; reset to 0 by every new search and by refresh, raised
     * by one on each load-more, and passed to setPageData with every page.
     */
    private int pageIndex = 0;
    private List<TotalBookEntity> data = new ArrayList<>();
    private TotalBookAdapter bookAdapter;

    private SearchAutoAdapter searchAutoAdapter;
    private SearchOutQuestionAutoAdapter searchOutQuestionAutoAdapter;

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    @BindView(R.id.tv_search)
    EditText mSearch;

    @BindView(R.id.search_clear)
    ImageView search_clear;

    @BindView(R.id.search_tv)
    TextView search_tv;

    @BindView(R.id.no_search_tv)
    TextView no_search_tv;

    @BindView(R.id.tuijian_recycleview)
    RecyclerView tuijian_recycleview;       // 推荐下边的recycleview

    @BindView(R.id.recommend_title)
    TextView recommend_title;

    @BindView(R.id.tuijian_back)
    ImageView tuijian_back;     // 退出推荐搜索图书列表参数

    @BindView(R.id.ll_result)
    View ll_result;     // 空状态下显示

    @BindView(R.id.toolbar_ll)
    View toolbar_ll;    // 推荐搜索图书列表下的Linear

    @BindView(R.id.search_title_bar)
    LinearLayout search_title_bar;  // 搜索栏父Linear

    @BindView(R.id.auto_list_ll)
    View auto_list_ll;      // 联想父

    @BindView(R.id.auto_recycleview)
    RecyclerView auto_recycleview;      // 下边的recycleview

    @BindView(R.id.history_clear)
    View history_clear;     // 清空历史

    /**
     * Recent keywords, newest first, at most 10 and without duplicates; replaced in
     * initViewsAndEvents by the saved JSON list when one exists.
     */
    private List<String> historyList;       // 数据

    @BindView(R.id.history_recycleview)
    RecyclerView history_recycleview;

    @BindView(R.id.history_ll)
    View history_ll;        // 历史搜索父

    private SearchHistoryAdapter searchHistoryAdapter;  // 搜索历史adapter

    /**
     * mKeyWord is the term reported to analytics on a result tap, while bookName is the term
     * reused by refresh and load-more; a recommendation tag sets only mKeyWord.
     */
    private String mKeyWord;      // 记住输入框内容
    private String bookName;      // 检索关键字

    /**
     * True while a recommendation tag's book list is shown; paging then calls loadBookList with
     * currRecommendId and currRecommendName instead of a keyword search.
     */
    private boolean isResommend = false;    // 是否显示推荐图书列表
    private String currRecommendId;
    private String currRecommendName;

    private TextView tv_des;
    private View emptyView;
    private SearchNoBookDialog searchNoBookDialog;

    private ZBSearchResultAdapter zBSearchResultAdapter;

    /**
     * Taken from the "forwardPath" intent extra; when it equals "有偿出题" the screen uses the
     * choose-book data (ChooseBookEntity) everywhere, otherwise TotalBookEntity.
     */
    private String forwardPath = "";

    @Override
    protected SearchBookPresenterImpl createPresenter() {
        return new SearchBookPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_book;
    }

    /**
     * Returns null, so there is no target view for the base class's loading state; showLoading
     * uses the loading dialog instead.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts as an empty list so the history code works when nothing is saved yet; the saved
        // list replaces it further down.
        historyList = new ArrayList<>();
        KeyboardUtils.showKeyboard(mSearch);
        emptyView = View.inflate(mContext, R.layout.empty_list_view, null);
        tv_des = (TextView) emptyView.findViewById(R.id.tv_des);

        // getExtras can be null when the screen is opened without extras; forwardPath then keeps
        // its empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            forwardPath = bundle.getString("forwardPath");
        }
        auto_recycleview.setLayoutManager(new LinearLayoutManager(this));
        searchAutoAdapter = new SearchAutoAdapter(R.layout.search_auto_item);
        searchOutQuestionAutoAdapter = new SearchOutQuestionAutoAdapter(R.layout.search_auto_item);
        // Picks the adapter pair by mode: in "有偿出题" mode the result list uses
        // ZBSearchResultAdapter and suggestions use searchOutQuestionAutoAdapter, and the
        // empty-state panel ll_result stays hidden. In the other mode TotalBookAdapter and
        // searchAutoAdapter are used, and the result list starts with the empty data list at page
        // 0.
        if ("有偿出题".equals(forwardPath)) {
            ll_result.setVisibility(View.GONE);
            zBSearchResultAdapter = new ZBSearchResultAdapter(R.layout.item_zbsearch_book_list);
            mRecyclerView.setAdapter(zBSearchResultAdapter);
            auto_recycleview.setAdapter(searchOutQuestionAutoAdapter);
        } else {
            bookAdapter = new TotalBookAdapter(R.layout.item_book_list);
            mRecyclerView.setAdapter(bookAdapter);
            mRecyclerView.setPageData(data, 0);
            auto_recycleview.setAdapter(searchAutoAdapter);

        }
        // Each chunk of typed or pasted text passes through typeFilter before it reaches the
        // field.
        mSearch.setFilters(new InputFilter[]{typeFilter});
        // Colours the "告诉我们" part of the hint, shown both under the results and in the empty view;
        // if highlighting throws, both fall back to the plain text.
        try {
            SpannableString  spannableString = SpanUtils.highlightRegex(Color.parseColor("#50B5FF"),"没搜到？把你想找的书 告诉我们","告诉我们");
            no_search_tv.setText(spannableString);
            tv_des.setText(spannableString);
        } catch (Exception e) {
            no_search_tv.setText("没搜到？把你想找的书 告诉我们");
            tv_des.setText("没搜到？把你想找的书 告诉我们");
        }
        // tv_des sits inside emptyView, so the "tell us" link also appears when the result list is
        // empty.
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setOnItemClickListener(onItemChildClickListener);
        mSearch.addTextChangedListener(textWatcher);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();

        //按正常方向下一个item是否可以放在前一个item的右边
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //超出一行是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        tuijian_recycleview.setLayoutManager(layoutManager);
        tuijian_recycleview.setItemAnimator(new DefaultItemAnimator());
        searchRecommendAdapter = new SearchBookRecomAdapter(R.layout.search_tuijian_list_item);
        tuijian_recycleview.setAdapter(searchRecommendAdapter);

        // History is saved as a JSON string array under this key by onDestroy; an empty string
        // means no history.
        String history = SharedPrefs.getString("SearchBookActivity_HistoryList", "");
        if (!TextUtils.isEmpty(history)) {
            Gson gson = new Gson();
            historyList = gson.fromJson(history, new TypeToken<List<String>>() {
            }.getType());
        }
        FlexboxLayoutManager layoutManagerHistory = new FlexboxLayoutManager();

        //按正常方向下一个item是否可以放在前一个item的右边
        layoutManagerHistory.setFlexDirection(FlexDirection.ROW);
        //超出一行是否换行
        layoutManagerHistory.setFlexWrap(FlexWrap.WRAP);
        layoutManagerHistory.setAlignItems(AlignItems.STRETCH);
        history_recycleview.setLayoutManager(layoutManagerHistory);
        history_recycleview.setItemAnimator(new DefaultItemAnimator());
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.search_tuijian_list_item);
        // historyList is edited in place later, and initHistory only calls notifyDataSetChanged
        // without handing the list over again.
        searchHistoryAdapter.setNewData(historyList);
        history_recycleview.setAdapter(searchHistoryAdapter);
        // Sets the history panel's visibility from the loaded list before the listeners are
        // attached.
        initHistory();
        initListener();
        AnalyticsTracker.trackSearchPageLoad(forwardPath);
    }

    /**
     * Hides the history panel when the list is empty; otherwise shows it and redraws the adapter
     * so in-place edits to historyList appear.
     */
    private void initHistory() {
        if (ListUtils.isEmpty(historyList)) {
            history_ll.setVisibility(View.GONE);
        } else {
            history_ll.setVisibility(View.VISIBLE);
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    private SearchBookRecomAdapter searchRecommendAdapter;
    /**
     * Click handler for the main result list; the item type depends on the adapter chosen by
     * forwardPath, so the cast must match that mode.
     */
    private BaseQuickAdapter.OnItemClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // In "有偿出题" mode the item is a ChooseBookEntity and opens MakeBookDetailActivity with
            // forwardPath "选书搜索"; the return skips the tracking below.
            if ("有偿出题".equals(forwardPath)) {
                ChooseBookResult.ChooseBookEntity item = (ChooseBookResult.ChooseBookEntity) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("bookId", (item.getId()) + "");
                bundle.putString("forwardPath", "选书搜索");
                gotoActivity(MakeBookDetailActivity.class, bundle);
                return;
            }
            // In the other mode the item is a TotalBookEntity; bookId comes from getBookId and
            // activityId from getId, both sent as strings to BookDetailActivity2.
            TotalBookEntity item = (TotalBookEntity) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("bookId", String.valueOf(item.getBookId()));
            bundle.putString("activityId", String.valueOf(item.getId()));
            bundle.putString("picUrl", item.getPicUrl());
            bundle.putString("author", item.getAuthor());
            bundle.putString("bookForwardPath", "搜索");
            gotoActivity(BookDetailActivity2.class, bundle);

            KeyboardUtils.hideKeyboard(mSearch);

            // Reports the 1-based position, so the first row is sent as "1", together with the
            // term kept in mKeyWord.
            AnalyticsTracker.trackSearchResult(mKeyWord, (position + 1) + "", item.getBookId() + "",
                    item.getBookName() + "", forwardPath);
        }
    };

    /**
     * Wires paging, the recommendation tags, the two "tell us" links, the keyboard search key,
     * history chips and both suggestion lists.
     */
    private void initListener() {
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Refresh starts again from page 0 with the same source that loaded the list: the
                // recommendation tag, the choose-book search or the keyword search with the saved
                // bookName.
                pageIndex = 0;
                if (isResommend) {
                    mPresenter.loadBookList(pageIndex + "", currRecommendId, currRecommendName);
                } else {
                    if ("有偿出题".equals(forwardPath)) {
                        mPresenter.loadChooseBooks(pageIndex + "", bookName, "", false);
                    } else {
                        mPresenter.loadSearchBooks(pageIndex, bookName, HANDSEARCHLIST);
                    }
                }
            }

            @Override
            public void loadMore() {
                // Load-more asks for the next page with the same arguments as refresh; for example
                // after two load-mores pageIndex is 2 and "2" is sent to loadBookList or
                // loadChooseBooks.
                pageIndex++;
                if (isResommend) {
                    mPresenter.loadBookList(pageIndex + "", currRecommendId, currRecommendName);
                } else {
                    if ("有偿出题".equals(forwardPath)) {
                        mPresenter.loadChooseBooks(pageIndex + "", bookName, "", false);
                    } else {
                        mPresenter.loadSearchBooks(pageIndex, bookName, HANDSEARCHLIST);
                    }
                }
            }
        });

        // A tag tap switches to recommendation mode: it hides the search bar, empty state and
        // history, shows the tag title bar and the result list, then loads page 0 of that tag.
        searchRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventLogger.recordEvent("Search_Book_Label_Click");
                KeyboardUtils.hideKeyboard(mSearch);
                BookRecommendData item = (BookRecommendData) adapter.getData().get(position);
                ll_result.setVisibility(View.GONE);     // 空状态下显示
                history_ll.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Must be set before loading so later refresh and load-more calls stay on this
                // tag's list.
                isResommend = true;
                toolbar_ll.setVisibility(View.VISIBLE);
                search_title_bar.setVisibility(View.GONE);
                recommend_title.setText(item.getName() + "");
                currRecommendId = item.getId() + "";
                currRecommendName = item.getName() + "";
                // Lets result taps report the tag name as the search term.
                mKeyWord = currRecommendName;
                mPresenter.loadBookList(0 + "", currRecommendId, currRecommendName);
            }
        });

        // The "tell us" link in the empty view opens the same no-book dialog as no_search_tv in
        // onClick.
        tv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.recordEvent("Search_Book_Tell_Us");
                // The dialog gets "2" in "有偿出题" mode and "1" otherwise.
                String gradeTypeCode = "1";  //1-派作业出题 2-有偿出题
                if ("有偿出题".equals(forwardPath)) {
                    gradeTypeCode = "2";
                } else {
                    gradeTypeCode = "1";
                }
                searchNoBookDialog = new SearchNoBookDialog.SearchNoBookDialogFactory(SearchBookActivity.this).create(gradeTypeCode);
                searchNoBookDialog.show();
            }
        });

        // Handles the keyboard's search key; other editor actions return false and are left to
        // default handling.
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //键盘回车事件
                    // Prefixing "" turns the Editable into a String; unlike the suggestion
                    // watcher, spaces are not stripped here.
                    String key = "" + mSearch.getText();
                    KeyboardUtils.hideKeyboard(mSearch);    // 关闭输入法
                    if ("有偿出题".equals(forwardPath)) {
                        pageIndex = 0;
                        isResommend = false;
                        if (!TextUtils.isEmpty(key)) {
                            bookName = key;
                            mPresenter.loadChooseBooks(pageIndex + "", bookName, "", false);
                        } else {
                            bookName = "";
                            mPresenter.loadChooseBooks(pageIndex + "", "", "", false);
                        }

                    } else {
                        pageIndex = 0;
                        isResommend = false;
                        if (!TextUtils.isEmpty(key)) {
                            bookName = key;
                            mPresenter.loadSearchBooks(pageIndex, bookName, HANDSEARCHLIST);
                            // Keeps history unique and newest first: a new term goes to index 0,
                            // and once the list passes 10 the oldest, last entry is dropped. For
                            // example, with 10 entries a new term makes 11 and the tenth old entry
                            // is removed. A term already present keeps its place.
                            if (!historyList.contains(bookName)) {
                                historyList.add(0, bookName);
                                if (historyList.size() > 10) {
                                    historyList.remove(historyList.size() - 1);
                                }
                            }
                        } else {
                            bookName = "";
                            mPresenter.loadSearchBooks(pageIndex, "", HANDSEARCHLIST);
                        }
                        // History is updated only in the keyword-search mode; in "有偿出题" mode
                        // neither historyList nor mKeyWord is changed.
                        mKeyWord = bookName;
                    }
                    // Returning true marks the search action as handled.
                    return true;
                }
                return false;
            }
        });

        // A history chip reruns that term from page 0 in the current mode, tagged
        // HANDSEARCHLISTHISTORY; it does not reorder or re-add the term in historyList.
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String searchWord = (String) adapter.getData().get(position);
                KeyboardUtils.hideKeyboard(mSearch);
                AnalyticsTracker.trackSearchHistoryClick(searchWord);
                if ("有偿出题".equals(forwardPath)) {
                    pageIndex = 0;
                    isResommend = false;
                    if (!TextUtils.isEmpty(searchWord)) {
                        bookName = searchWord;
                        mPresenter.loadChooseBooks(pageIndex + "", bookName, "", false);
                    } else {
                        bookName = "";
                        mPresenter.loadChooseBooks(pageIndex + "", "", "", false);
                    }

                } else {
                    pageIndex = 0;
                    isResommend = false;
                    if (!TextUtils.isEmpty(searchWord)) {
                        bookName = searchWord;
                        mPresenter.loadSearchBooks(pageIndex, bookName, HANDSEARCHLISTHISTORY);
                    } else {
                        bookName = "";
                        mPresenter.loadSearchBooks(pageIndex, "", HANDSEARCHLISTHISTORY);
                    }
                    mKeyWord = bookName;
                }
            }
        });

        // Tap on a keyword-mode suggestion (TotalBookEntity); it reports the 1-based position,
        // then opens the detail screen for the current mode.
        searchAutoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TotalBookEntity item = (TotalBookEntity) adapter.getData().get(position);
                KeyboardUtils.hideKeyboard(mSearch);
                AnalyticsTracker.trackFuzzySearchClick((position + 1) + "", item.getBookId() + "", item.getBookName());
                if ("有偿出题".equals(forwardPath)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", (item.getBookId()) + "");
                    bundle.putString("forwardPath", "选书搜索");
                    gotoActivity(MakeBookDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", String.valueOf(item.getBookId()));
                    bundle.putString("activityId", String.valueOf(item.getId()));
                    bundle.putString("picUrl", item.getPicUrl());
                    bundle.putString("author", item.getAuthor());
                    bundle.putString("bookForwardPath", "搜索");
                    gotoActivity(BookDetailActivity2.class, bundle);
                    AnalyticsTracker.trackSearchResult(mKeyWord, (position + 1) + "", item.getBookId() + "",
                            item.getBookName() + "", forwardPath);
                }
            }
        });

        // Tap on a "有偿出题" suggestion (ChooseBookEntity); this entity's getId is used for bookId,
        // activityId and tracking.
        searchOutQuestionAutoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChooseBookResult.ChooseBookEntity item = (ChooseBookResult.ChooseBookEntity) adapter.getData().get(position);
                KeyboardUtils.hideKeyboard(mSearch);
                AnalyticsTracker.trackFuzzySearchClick((position + 1) + "", item.getId() + "", item.getName());
                if ("有偿出题".equals(forwardPath)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", (item.getId()) + "");
                    bundle.putString("forwardPath", "选书搜索");
                    gotoActivity(MakeBookDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", String.valueOf(item.getId()));
                    bundle.putString("activityId", String.valueOf(item.getId()));
                    bundle.putString("picUrl", item.getPicUrl());
                    bundle.putString("author", item.getAuthor());
                    bundle.putString("bookForwardPath", "搜索");
                    gotoActivity(BookDetailActivity2.class, bundle);
                    AnalyticsTracker.trackSearchResult(mKeyWord, (position + 1) + "", item.getId() + "",
                            item.getName() + "", forwardPath);
                }
            }
        });

    }

    /**
     * Only afterTextChanged does work; each edit switches between the idle view (history and empty
     * state) and the suggestion list.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int counts) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Spaces are removed before the empty check, so text made only of spaces counts as
            // empty and shows the idle view.
            String key = editable.toString().replace(" ", "");
            // Idle view: hides the clear button, result list, "tell us" link and suggestions,
            // shows history, and shows ll_result only outside "有偿出题" mode; initHistory then hides
            // history again if it is empty.
            if (TextUtils.isEmpty(key)) {
                search_clear.setVisibility(View.GONE);
                if (!"有偿出题".equals(forwardPath)) {
                    ll_result.setVisibility(View.VISIBLE);
                }
                history_ll.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                no_search_tv.setVisibility(View.GONE);
                auto_list_ll.setVisibility(View.GONE);
                initHistory();
            } else {
                search_clear.setVisibility(View.VISIBLE);
                auto_list_ll.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                ll_result.setVisibility(View.GONE);
                if ("有偿出题".equals(forwardPath)) {
                    searchOutQuestionAutoAdapter.setmKeyWords(key);
                    // Suggestion request for "有偿出题" mode; the last argument is true here and false
                    // for full searches, and the typed key is given to the adapter through
                    // setmKeyWords.
                    mPresenter.loadChooseBooks(pageIndex + "", "", "", true);
                } else {
                    searchAutoAdapter.setmKeyWords(key);
                    // Suggestions in keyword mode always ask for page 0 of the stripped key,
                    // tagged AOTUSEARCHLIST, without touching pageIndex.
                    mPresenter.loadSearchBooks(0, key, AOTUSEARCHLIST);
                }
                history_ll.setVisibility(View.GONE);
                // Shows "搜索“key”" with the quoted key highlighted, falling back to plain text if
                // highlighting throws; for example typing "abc" shows 搜索“abc”.
                try {
                    search_tv.setText(SpanUtils.highlightRegex(Color.parseColor("#0DA8FF"),"搜索“" + key + "”","“" + key + "”"));
                } catch (Exception e) {
                    search_tv.setText("搜索“" + key + "”");
                }
            }
        }
    };

    InputFilter typeFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // matches() needs the whole chunk to fit, and the + means an empty source never
            // matches, so deletions (empty source) also return "".
            Pattern pat = Pattern.compile("[0-9|a-zA-Z|\u4e00-\u9fa5]+");// 只能输入汉字英文 数字
            Matcher m = pat.matcher(source.toString());
            if (!m.matches()) {
                return "";
            } else {
                return null;
            }
        }

    };

    /**
     * One handler for the cancel, search, clear, "tell us", tag-back and clear-history views bound
     * by ButterKnife.
     */
    @OnClick({R.id.tv_cancel, R.id.search_tv, R.id.search_clear, R.id.no_search_tv, R.id.tuijian_back, R.id.history_clear})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                KeyboardUtils.hideKeyboard(mSearch);
                finish();
                // Uses no enter animation and R.anim.activity_close for the screen that is
                // leaving.
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.search_clear:    // 清空搜索栏内容
                // Clearing the text fires afterTextChanged, which switches back to the idle view.
                mSearch.setText("");
                break;
            case R.id.no_search_tv:    // 没搜到
                EventLogger.recordEvent("Search_Book_Tell_Us");
                String gradeTypeCode = "1";  //1-派作业出题 2-有偿出题
                if ("有偿出题".equals(forwardPath)) {
                    gradeTypeCode = "2";
                } else {
                    gradeTypeCode = "1";
                }
                searchNoBookDialog = new SearchNoBookDialog.SearchNoBookDialogFactory(SearchBookActivity.this).create(gradeTypeCode);
                searchNoBookDialog.show();
                break;
            case R.id.history_clear:        //点击清除历史
                // Clears only the in-memory list; onDestroy then stores "" because the list is
                // empty.
                historyList.clear();
                history_ll.setVisibility(View.GONE);
                break;
            // Same flow as the keyboard search key but tagged HANDSEARCHLISTWORD: reset paging,
            // leave recommendation mode, search bookName, and in keyword mode record it in
            // history.
            case R.id.search_tv: {
                String key = "" + mSearch.getText();
                KeyboardUtils.hideKeyboard(mSearch);    // 关闭输入法
                if ("有偿出题".equals(forwardPath)) {
                    pageIndex = 0;
                    isResommend = false;
                    if (!TextUtils.isEmpty(key)) {
                        bookName = key;
                        mPresenter.loadChooseBooks(pageIndex + "", bookName, "", false);
                    } else {
                        bookName = "";
                        mPresenter.loadChooseBooks(pageIndex + "", "", "", false);
                    }

                } else {
                    pageIndex = 0;
                    isResommend = false;
                    if (!TextUtils.isEmpty(key)) {
                        bookName = key;
                        mPresenter.loadSearchBooks(pageIndex, bookName, HANDSEARCHLISTWORD);
                        if (!historyList.contains(bookName)) {
                            historyList.add(0, bookName);
                            if (historyList.size() > 10) {
                                historyList.remove(historyList.size() - 1);
                            }
                        }
                    } else {
                        bookName = "";
                        mPresenter.loadSearchBooks(pageIndex, "", HANDSEARCHLISTWORD);
                    }
                    mKeyWord = bookName;
                }
            }
            break;
            // Leaves recommendation mode, restoring the search bar, history and empty state and
            // hiding the result list; onBackPressed does the same when isResommend is true.
            case R.id.tuijian_back:     // 退出推荐搜索图书列表参数
                if (!"有偿出题".equals(forwardPath)) {
                    ll_result.setVisibility(View.VISIBLE);
                }
                history_ll.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                isResommend = false;
                toolbar_ll.setVisibility(View.GONE);
                search_title_bar.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Loading is shown through the base class's dialog, since getLoadingTargetView gives no view.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Messages and network errors from the presenter are ignored on this screen.
     */
    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * Shows a page of keyword or tag results: restores the search bar, hides every other panel and
     * sets the page at the current pageIndex.
     */
    @Override
    public void bindData(BookRecommendBooksResult result) {
        toolbar_ll.setVisibility(View.GONE);
        search_title_bar.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The "tell us" link is shown with results and hidden again just below when the page is
        // null or empty, where the empty view's own link takes over.
        no_search_tv.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.GONE);
        history_ll.setVisibility(View.GONE);
        auto_list_ll.setVisibility(View.GONE);
        List<TotalBookEntity> data = result.getData();
        mRecyclerView.setPageData(data, pageIndex);
        if (ListUtils.isEmpty(data)) {
            no_search_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the keyword-mode suggestion list; with no suggestions the "tell us" link is shown
     * instead.
     */
    @Override
    public void refreshAutoList(BookRecommendBooksResult result) {
        List<TotalBookEntity> data = result.getData();
        searchAutoAdapter.setNewData(data);
        if (ListUtils.isEmpty(data)) {
            no_search_tv.setVisibility(View.VISIBLE);
        } else {
            no_search_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Same as refreshAutoList for the "有偿出题" suggestion list.
     */
    @Override
    public void refreshOutQuestionAutoList(List<ChooseBookResult.ChooseBookEntity> list) {
        searchOutQuestionAutoAdapter.setNewData(list);
        if (ListUtils.isEmpty(list)) {
            no_search_tv.setVisibility(View.VISIBLE);
        } else {
            no_search_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the current zero-based page number held in pageIndex.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Fills the recommendation tag chips shown above the search history.
     */
    @Override
    public void initBookRecommend(List<BookRecommendData> list) {
        searchRecommendAdapter.setNewData(list);
    }

    /**
     * Sets a page of the tag's book list at the current pageIndex without changing panel
     * visibility, since the tag click has already switched the panels.
     */
    @Override
    public void initRecommendList(List<TotalBookEntity> data) {
        mRecyclerView.setPageData(data, pageIndex);
    }

    @Override
    public String getForwardPath() {
        return forwardPath;
    }

    /**
     * "有偿出题" counterpart of bindData for ChooseBookEntity results; the "tell us" link shows only
     * when the list is not empty.
     */
    @Override
    public void initSearchList(List<ChooseBookResult.ChooseBookEntity> list) {
        toolbar_ll.setVisibility(View.GONE);
        search_title_bar.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        no_search_tv.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.GONE);
        history_ll.setVisibility(View.GONE);
        auto_list_ll.setVisibility(View.GONE);
        if (ListUtils.isEmpty(list)) {
            no_search_tv.setVisibility(View.GONE);
        }

        mRecyclerView.setPageData(list, pageIndex);

    }

    @Override
    public void onBackPressed() {
        // In recommendation mode back only returns to the search view, in the same steps as
        // tuijian_back; otherwise the screen closes with the close animation.
        if (isResommend) {
            if (!"有偿出题".equals(forwardPath)) {
                ll_result.setVisibility(View.VISIBLE);
            }
            history_ll.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            isResommend = false;
            toolbar_ll.setVisibility(View.GONE);
            search_title_bar.setVisibility(View.VISIBLE);
        } else {
            finish();
            KeyboardUtils.hideKeyboard(mSearch);
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    /**
     * Title this screen reports to analytics.
     */
    @Override
    public String setDefinedSensorTitle() {
        return "搜索图书";
    }

    /**
     * Saves history as JSON for the next visit, or "" when empty so stale entries do not come
     * back.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!ListUtils.isEmpty(historyList)) {
            SharedPrefs.putString("SearchBookActivity_HistoryList", new Gson().toJson(historyList));
        } else {
            SharedPrefs.putString("SearchBookActivity_HistoryList", "");
        }
    }
}
