/*
 * Screen for picking a school within a city, with two panels. One is a browse list grouped by
 * letter, with pinned headers and a letter side bar; the other is a keyword search panel with its
 * own list. The presenter fills the browse list through bindChooseData, the side bar through
 * showSideView and the search results through bindSearchData, and it reaches the keyword box
 * through getEditText. Scrolling highlights the side-bar letter of the top header, and touching a
 * letter scrolls to the position the presenter gives. Picking a school in either list returns its
 * name and id to the caller with RESULT_OK, together with the incoming extras.
 */
package app.teacher.code.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.data.entity.SchoolEntity;
import app.teacher.code.view.WaveSideBarView;
import app.teacher.code.view.YMLToolbar;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class SearchSchoolActivity extends BaseTeacherActivity<SearchSchoolContract.SearchSchoolPresenter> implements SearchSchoolContract.SearchSchoolView{
    @BindView(R.id.toolbar)
    YMLToolbar toolbar;
    @BindView(R.id.et_keyWord)
    EditText etKeyWord;
    @BindView(R.id.ptrRecyclerView)
    PtrRecyclerView ptrRecyclerView;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.waveSideBarView)
    WaveSideBarView waveSideBarView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.keyWord_tv)
    View keyWord_tv;
    @BindView(R.id.search_school_recycler)
    RecyclerView search_school_recycler;
    @BindView(R.id.search_school_ll)
    View search_school_ll;
    @BindView(R.id.choose_school_ll)
    View choose_school_ll;
    @BindView(R.id.cancel_tv)
    View cancel_tv;
    @BindView(R.id.no_search_over_tv)
    View no_search_over_tv;
    @BindView(R.id.delete_iv)
    View delete_iv;
    /**
     * Adapter of the browse list; the scroll listener also reads its data to find the top entry.
     */
    private SchoolAdapter schoolAdapter;

    @Override
    protected SearchSchoolContract.SearchSchoolPresenter createPresenter() {
        return new SearchSchoolPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_school_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.choose_school);
        // The toolbar's right text and left image both route to onClick. There the left image
        // first closes the search panel, and only then leaves the screen.
        toolbar.getRightTv().setText(getString(R.string.dont_forget));
        toolbar.getRightTv().setOnClickListener(this);
        toolbar.getLeftImage().setOnClickListener(this);
        // Without extras the city label keeps its layout text.
        if(getIntent().getExtras() != null){
            cityName.setText(getIntent().getExtras().getString("name"));
        }
        EventLogger.recordEvent("perfect_choose_school");
        // Returning false leaves the editor action to the default handling.
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text. Clearing through
                // delete_iv runs this watcher again and hides the button.
                if(s != null && s.toString().length() > 0){
                    delete_iv.setVisibility(View.VISIBLE);
                }else{
                    delete_iv.setVisibility(View.GONE);
                }
            }
        });
        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etKeyWord.setText("");
            }
        });
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // The callback answers true for every position, so each view of item type 0, a header, is
        // pinned.
        decoration.registerTypePinnedHeader(0, new PinnedHeaderDecoration.PinnedHeaderCallback() {
            @Override
            public boolean isPinnedViewType(RecyclerView recyclerView, int adapterPosition) {
                return true;
            }
        });
        ptrRecyclerView.getRecyclerView().addItemDecoration(decoration);
        // Starts with no data; bindChooseData fills it later.
        schoolAdapter = new SchoolAdapter(null);
        ptrRecyclerView.setAdapter(schoolAdapter);
        ptrRecyclerView.setEmptyPtrHandler();
        ptrRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter helper, View view, final int position) {
                // Only a click reported for a view with id R.id.root selects a school; all other
                // clicks are ignored.
                switch (view.getId()){
                    case R.id.root:{
                        // Must be set before gotoPerfectView, which reads it.
                        schoolEntity = (SchoolEntity)helper.getData().get(position);
                        gotoPerfectView();
                        break;
                    }
                }
            }
        });
        ptrRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The side bar moves only when the top visible entry is a header (type 0),
                    // using that header's letter. Regions scrolling past leave the current choice
                    // unchanged.
                    if(!ListUtils.isEmpty(schoolAdapter.getData())){
                        SchoolEntity schoolEntity = schoolAdapter.getData().get(firstVisiblePosition);
                        if(schoolEntity != null && schoolEntity.getItemType() ==0)
                        waveSideBarView.setChoose(waveSideBarView.getLetters().indexOf(schoolEntity.getHeadLetter()));
                    }
                }
            }
        });
        waveSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(String letter) {
                // The cast assumes a LinearLayoutManager. Offset 0 puts the target entry at the
                // top edge of the list.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ptrRecyclerView.getRecyclerView().getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(mPresenter.positionOf(letter), 0);
            }
        });
    }
    @Override
    @OnClick({R.id.tv_title_bar_right,R.id.keyWord_tv,R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_bar_right:
                gotoActivity(FoundSchoolNoneActivity.class);
                break;
            case R.id.iv_title_bar_left:
                exitSearch();
                break;
            case R.id.keyWord_tv:
                // Swaps the browse panel for the search panel and moves focus and the keyboard to
                // the keyword box.
                search_school_ll.setVisibility(View.VISIBLE);
                choose_school_ll.setVisibility(View.GONE);
                etKeyWord.setFocusable(true);
                etKeyWord.requestFocus();
                //弹出软键盘
                KeyboardUtils.showKeyboard(keyWord_tv);
                break;
            case R.id.cancel_tv:
                exitSearch();
                break;
            default:
                break;
        }
    }

    /**
     * If the search panel is open, it closes the panel and returns to browsing; only otherwise
     * does it leave the screen.
     */
    private void exitSearch(){
        if(search_school_ll.getVisibility() == View.VISIBLE){
            search_school_ll.setVisibility(View.GONE);
            choose_school_ll.setVisibility(View.VISIBLE);
            //隐藏软键盘
            KeyboardUtils.hideKeyboard(cancel_tv);
        }else{
            popBackStack();
        }
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showNetError() {
        // Retry reruns the presenter's onAttached, repeating its first load.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    public void bindChooseData(List<SchoolEntity> schoolEntities) {
        ptrRecyclerView.setData(schoolEntities);
    }

    /**
     * 在搜索界面
     * @param schoolEntities
     */
    @Override
    public void bindSearchData(List<SchoolEntity> schoolEntities) {
        // The no-result text shows for a null or empty list.
        if(ListUtils.isEmpty(schoolEntities)){
            no_search_over_tv.setVisibility(View.VISIBLE);
        }
        else{
            no_search_over_tv.setVisibility(View.GONE);
        }
        // The search adapter and its listener are created once, on the first result; later calls
        // only replace the data. Unlike the browse list, a click anywhere on a row selects it.
        if(search_school_recycler.getAdapter() == null){
            SchoolAdapter adapter = new SchoolAdapter(null);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter helper, View view, final int position) {
                    schoolEntity = (SchoolEntity)helper.getData().get(position);
                    gotoPerfectView();
                }
            });
            search_school_recycler.setAdapter(adapter);
            search_school_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        }
        ((BaseQuickAdapter) search_school_recycler.getAdapter()).setNewData(schoolEntities);
    }

    private SchoolEntity schoolEntity;

    /**
     * Builds the result from the incoming extras when present, so keys such as "name" travel back
     * to the caller along with "schoolName" and "schoolId". One of the two click handlers must set
     * schoolEntity first.
     */
    public void gotoPerfectView(){
        KeyboardUtils.hideKeyboard(cancel_tv);
        Bundle bundle = getIntent().getExtras();
        if(bundle == null){
            bundle = new Bundle();
        }
        bundle.putString("schoolName",schoolEntity.getName());
        bundle.putString("schoolId",schoolEntity.getId());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public EditText getEditText() {
        return etKeyWord;
    }

    @Override
    public void showSideView(List<String> languages) {
        // The scroll listener looks up header letters in this same list to pick the highlighted
        // index.
        waveSideBarView.setLetters(languages);
    }
}
