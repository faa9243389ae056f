/*
 * Shows one level of the province/city/district hierarchy as a lettered list with pinned headers
 * and an alphabet side bar. The presenter fills the list, side bar and title through the view
 * methods. Tapping a non-district row opens another instance of this screen one level down,
 * carrying the accumulated extras. Tapping a district row (level "3") opens school search. In the
 * "changeUserInfo" flow each step starts for a result, so a successful result closes the whole
 * chain of screens back to the caller.
 */
package app.teacher.code.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;
import app.teacher.code.view.WaveSideBarView;
import app.teacher.code.view.YMLToolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ChooseSchoolActivity extends BaseTeacherActivity<CitySelectContract.CitySelectPresenter> implements CitySelectContract.CitySelectView {

    @BindView(R.id.toolbar)
    YMLToolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.waveSideBarView)
    WaveSideBarView waveSideBarView;
    @BindView(R.id.name_tv)
    TextView name_tv;

    private ChooseSchoolAdapter chooseSchoolAdapter;
    /**
     * Level value that marks a district; only these rows lead to school search and not to a
     * further level.
     */
    private final static String CITY_LEVEL = "3";

    @Override
    protected CitySelectContract.CitySelectPresenter createPresenter() {
        // Also called again by the network-error retry through onAttached.
        return new CitySelectPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_school_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and restore states are drawn over this root view.
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.choose_school);
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // The callback returns true for every position, so every view of type 0 (the letter header
        // type) is pinned.
        decoration.registerTypePinnedHeader(0, new PinnedHeaderDecoration.PinnedHeaderCallback() {
            @Override
            public boolean isPinnedViewType(RecyclerView parent, int pos) {
                return true;
            }
        });
        // Picks the analytics event from the level extra: missing or empty means province, "1"
        // means city, and any other value means area.
        if (getIntent().getExtras() != null) {
            String level = getIntent().getStringExtra("level");
            if (TextUtils.isEmpty(level)) {
                EventLogger.recordEvent("perfect_choose_province");
            } else {
                if ("1".equals(level)) {
                    EventLogger.recordEvent("perfect_choose_city");
                } else {
                    EventLogger.recordEvent("perfect_choose_area");
                }
            }
        }
        recyclerView.addItemDecoration(decoration);
        // Starts with no data; bindData fills the list once the presenter has loaded it.
        chooseSchoolAdapter = new ChooseSchoolAdapter(null);
        chooseSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProvinceCityCountResults.ProvinceCityCountyEntity entity = (ProvinceCityCountResults.ProvinceCityCountyEntity) adapter.getData().get(position);
                // Only city rows react to taps; letter headers and null entries are ignored.
                if (entity != null && ChooseSchoolAdapter.LETTER_ITEM == entity.getItemType()) {
                    // Reuses the incoming extras so keys from earlier levels carry forward, and
                    // each level overwrites the same keys.
                    Bundle extras = getIntent().getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    // Extends the breadcrumb name with the tapped row. For example, a title
                    // "ProvinceA" and a tapped "CityB" give "ProvinceACityB" for the next screen.
                    extras.putString("name", name_tv.getText().toString() + entity.getName());
                    if (CITY_LEVEL.equals(entity.getLevel())) {//是地区，进入查询地区学校
                        extras.putString("districtId", entity.getId());
                        //修改资料，查询地区学校
                        if ("changeUserInfo".equals(getIntent().getStringExtra("from"))) {
                            // Started for a result only in the profile-edit flow, so
                            // onActivityResult can pass the chosen school back up.
                            gotoActivityForResult(SearchSchoolActivity.class, extras,0);
                        } else {
                            gotoActivity(SearchSchoolActivity.class, extras);
                        }
                    } else {//不是地区，进入查询下级地区
                        // The tapped id becomes both the parent id for the next query and the
                        // district id. The level and the "from" mode are forwarded, so the next
                        // screen keeps the same flow.
                        extras.putString("pid",entity.getId());
                        extras.putString("districtId", entity.getId());
                        extras.putString("level",entity.getLevel());
                        extras.putString("from",getIntent().getStringExtra("from"));
                        if ("changeUserInfo".equals(getIntent().getStringExtra("from"))) {
                            gotoActivityForResult(ChooseSchoolActivity.class, extras,0);
                        } else {
                            gotoActivity(ChooseSchoolActivity.class, extras);
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(chooseSchoolAdapter);
        // Layout manager is set after the adapter; the scroll and side-bar code below cast it to
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the side bar in step with scrolling: when the first visible row is a
                // header, its letter is highlighted.
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) manager;
                    int firstVisibleItem = llm.findFirstVisibleItemPosition();
                    ProvinceCityCountResults.ProvinceCityCountyEntity entity = chooseSchoolAdapter.getData().get(firstVisibleItem);
                    if (entity != null && entity.getItemType() == ChooseSchoolAdapter.HEAD_ITEM) {
                        waveSideBarView.setChoose(waveSideBarView.getLetters().indexOf(entity.getHeadLetter()));
                    }
                }
            }
        });
        waveSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(String letter) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The presenter maps the touched letter to a list position, and that row is
                // scrolled to the top with no offset.
                linearLayoutManager.scrollToPositionWithOffset(mPresenter.positionOf(letter), 0);
            }
        });

    }

    @Override
    public void onClick(View v) {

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
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying re-runs the presenter's attach logic, which reloads the current level.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public Bundle getBundle() {
        // Exposes this screen's extras, which may be null on the first level, so the presenter can
        // read the parent id and level.
        return getIntent().getExtras();
    }

    @Override
    public void bindData(List<ProvinceCityCountResults.ProvinceCityCountyEntity> data) {
        chooseSchoolAdapter.setNewData(data);
    }

    @Override
    public void showSideBar(List<String> letters) {
        waveSideBarView.setLetters(letters);
    }

    @Override
    public void showName(String name) {
        // An empty name hides the title view, but its text is still read when building the next
        // breadcrumb.
        if (TextUtils.isEmpty(name)) {
            name_tv.setVisibility(View.GONE);
        } else {
            name_tv.setText(name);
            name_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result is passed up and this screen closes, so a chain like province, city,
        // district, search unwinds one screen at a time back to the original caller.
        if (resultCode == RESULT_OK) {
            setResult(resultCode,data);
            finish();
        }
    }
}
