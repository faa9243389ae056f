/*
 * Runs a full-screen, step-by-step picker where the user drills from province to city to county to
 * school and hands the result to a registration callback. Each selection listener stores the
 * chosen entity, calls showStep to reveal the next tab and starts loadAreas or loadSchools for the
 * next level. Both loaders build a sorted head-letter index from pinyin before filling a slide
 * view. The fields province, city, county, school, hasDistrict, parentId and searchState are
 * shared state between the listeners and the loaders. When no school fits, the user can type a
 * school name, and confirmSchool sends that name in place of a looked-up school.
 */
package app.teacher.code.modules.register.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseDialog;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;
import app.teacher.code.modules.data.entity.SchoolEntity;
import app.teacher.code.datasource.entity.SchoolEntityResult;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.register.PerfectinformationActivity;
import app.teacher.code.view.dialog.SchoolVDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * 选择学校 下拉框
 * 1 省 -> 2 市 -> 3 区县 -> 4 学校
 */
public class ChooseSchoolDialog extends BaseDialog {

    private AbstractDialogSlideView provinceSlide;
    private AbstractDialogSlideView citySlide;
    private AbstractDialogSlideView countrySlide;
    private SchoolSlideView schoolSlide;

    private View provinceLayout;
    private View cityLayout;
    private View countryLayout;
    private View schoolLayout;
    private TextView provinceTv;
    private TextView cityTv;
    private TextView countryTv;
    private TextView schoolTv;
    private View provinceLine;
    private View cityLine;
    private View countryLine;
    private View schoolLine;
    private EditText nameEdit;

    /**
     * Receives the final province, city, county and school through notifyResult; it may be null,
     * in which case nothing is reported.
     */
    private PerfectinformationActivity.SchoolSelectCallback callback;

    /**
     * Selected region levels; city stays null when the city tab's pick was itself a county-level
     * entry, and county stays null until a county is chosen or the city pick is county-level.
     */
    private ProvinceCityCountResults.ProvinceCityCountyEntity province;
    private ProvinceCityCountResults.ProvinceCityCountyEntity city;
    private ProvinceCityCountResults.ProvinceCityCountyEntity county;
    /**
     * Set from the school list, built from typed text by confirmSchool, or nulled by the top close
     * button before reporting.
     */
    private SchoolEntity school;
    private Context context;
    /**
     * True when the entry picked on the city tab has level "3", so tab "3" shows the school list
     * rather than a county list.
     */
    private boolean hasDistrict;
    private View schoolSlideLayout;
    private View helpIv;
    /**
     * Sent as the page number on every school search; nothing in this class changes it from 1.
     */
    private int pageNo = 1;
    /**
     * Area id the keyword watcher and the more/less buttons search under: the county's id if set,
     * otherwise the city's.
     */
    private String parentId;
    /**
     * Passed to the school search and tested in loadSchools; it is set to "0" for keyword
     * searches, "1" for the default list with the more button shown, and "2" after the more button
     * or the empty-list fallback.
     */
    private String searchState;
    private View moreSchoolTv;
    private View lessSchoolTv;
    /**
     * Head letter for schools whose pinyin does not start with an ASCII letter; in the TreeSet
     * index "#" sorts before "A".
     */
    private String defaultLetter = "#";
    /**
     * Chooses what the school list's not-found action does and whether the manual-entry close
     * button confirms or just dismisses.
     */
    private SchoolMode mode ;

    /**
     * Starts searchState at "1" so the first school load asks for the default list.
     */
    public ChooseSchoolDialog(Context context,PerfectinformationActivity.SchoolSelectCallback callback,SchoolMode mode) {
        super(context, DialogMode.Full_SCREEN_MODE);
        this.context = context;
        this.callback = callback;
        searchState="1";
        this.mode = mode;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_school;
    }


    /**
     * Sends one analytics event when the dialog leaves the window without a province ever having
     * been chosen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (province == null){
            AnalyticsTracker.trackChoiceTeacherSchool("",getModeTag(mode));
        }
    }

    /**
     * Wires every tab, list and button, then asks for the top-level areas; the province list is
     * the only data loaded on open.
     */
    @Override
    protected void initViews() {
        getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
        //进入选择区域和学校
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing school before notifyResult reports whatever region was chosen so far
                // with no school.
                school = null;
                notifyResult();
                dismiss();
            }
        });
        findViewById(R.id.provinceLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tabs only switch which panel is visible; they do not clear selections made on
                // later tabs.
                showTab("1");
            }
        });
        findViewById(R.id.cityLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab("2");
            }
        });

        findViewById(R.id.countryLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab("3");
            }
        });
        findViewById(R.id.schoolLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab("4");
            }
        });
        EditText keyWord = findViewById(R.id.keyWord_tv);
        keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches under the chosen county, falling back to the city when there is no
                // county, for example after a county-level city pick where county holds that
                // entry.
                parentId  = county!=null ? county.getId() :city.getId();
                // Non-blank text runs a fuzzy search with both more/less buttons hidden; blank
                // text restores the default list with the more button shown, so clearing the box
                // always reloads.
                if (s!=null && s.toString().trim().length()>0){
                    //区县学校模糊搜索
                    searchState = "0";
                    moreSchoolTv.setVisibility(View.GONE);
                    lessSchoolTv.setVisibility(View.GONE);
                    loadSchools(parentId,s.toString().trim());


                }else{
                    moreSchoolTv.setVisibility(View.VISIBLE);
                    lessSchoolTv.setVisibility(View.GONE);
                    searchState="1";
                    loadSchools(parentId,"");
                }
            }
        });
        helpIv = findViewById(R.id.help_iv);
        provinceLayout = findViewById(R.id.provinceLl);
        provinceTv = findViewById(R.id.provinceTv);
        provinceLine= findViewById(R.id.provinceLine);
        provinceSlide = findViewById(R.id.provinceSchoolSlide);
        helpIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SchoolVDialog(context).show();
            }
        });
        provinceSlide.setListener(new AbstractDialogSlideView.OnSelectionListener<ProvinceCityCountResults.ProvinceCityCountyEntity>() {

            // Clearing the province resets the city, county and school labels through the
            // fall-through in resetFrom, then drops the stored city and county.
            @Override
            public void onClear() {
                resetFrom("2");
                city = null;
                county = null;
            }

            @Override
            public void call(ProvinceCityCountResults.ProvinceCityCountyEntity provinceCityCountyEntity) {
                if (provinceCityCountyEntity!=null){
                    province = provinceCityCountyEntity;
                    provinceTv.setText(provinceCityCountyEntity.getName());
                    // Loads the chosen province's children into the city slide; showStep("2") then
                    // reveals that tab.
                    loadAreas(provinceCityCountyEntity.getId(),"2");
                    showStep("2");
                    AnalyticsTracker.trackChoiceTeacherSchool("",getModeTag(mode));
                }
            }
        });
        cityLayout = findViewById(R.id.cityLl);
        cityTv = findViewById(R.id.cityTv);
        cityLine = findViewById(R.id.cityLine);
        citySlide = findViewById(R.id.citySchoolSlide);
        citySlide.setListener(new AbstractDialogSlideView.OnSelectionListener<ProvinceCityCountResults.ProvinceCityCountyEntity>() {

            @Override
            public void onClear() {
                // Resets the county and school tabs and drops both city and county, so a following
                // keyword search or more/less tap needs a new city-tab pick first.
                resetFrom("3");
                city = null;
                county = null;
            }

            @Override
            public void call(ProvinceCityCountResults.ProvinceCityCountyEntity provinceCityCountyEntity) {
                if (provinceCityCountyEntity!=null) {
                    cityTv.setText(provinceCityCountyEntity.getName());
                    // An entry with level "3" is treated as a county, so the flow skips the county
                    // tab and goes straight to schools under it.
                    if ("3".equals(provinceCityCountyEntity.getLevel())) {
                        //当前地区是区
                        hasDistrict = true;
                        county = provinceCityCountyEntity;
                        showStep("3");
                        //显示学校
                        searchState = "1";
                        moreSchoolTv.setVisibility(View.VISIBLE);
                        lessSchoolTv.setVisibility(View.GONE);
                        // If the keyword box holds text, clearing it fires afterTextChanged, which
                        // does the default load itself; loading here too would search twice.
                        if (TextUtils.isEmpty(keyWord.getText())) {
                            loadSchools(provinceCityCountyEntity.getId(), "");
                        }else{
                            keyWord.setText("");
                        }
                    } else {
                        // An ordinary city stores into city and fetches its counties into the
                        // county slide via loadAreas with tab "3".
                        city = provinceCityCountyEntity;
                        hasDistrict = false;
                        showStep("3");
                        loadAreas(provinceCityCountyEntity.getId(),"3");
                    }
                    AnalyticsTracker.trackChoiceTeacherSchool("",getModeTag(mode));
                }
            }
        });

        countryLayout = findViewById(R.id.countryLl);
        countryTv = findViewById(R.id.countryTv);
        countryLine = findViewById(R.id.countryLine);
        countrySlide = findViewById(R.id.countrySchoolSlide);
        countrySlide.setListener(new AbstractDialogSlideView.OnSelectionListener<ProvinceCityCountResults.ProvinceCityCountyEntity>() {
            @Override
            public void onClear() {
                // Clearing the county only resets the school tab; city and county fields are left
                // as they were.
                resetFrom("4");
            }

            @Override
            public void call(ProvinceCityCountResults.ProvinceCityCountyEntity provinceCityCountyEntity) {
                if (provinceCityCountyEntity!=null){
                    // Overwrites any county set by an earlier county-level city pick, so parentId
                    // now follows this choice.
                    county = provinceCityCountyEntity;
                    countryTv.setText(provinceCityCountyEntity.getName());
                    showStep("4");
                    //显示学校
                    searchState = "1";
                    moreSchoolTv.setVisibility(View.VISIBLE);
                    lessSchoolTv.setVisibility(View.GONE);
                    // Same keyword-clearing rule as on the city tab: either load directly or let
                    // the watcher do it, never both.
                    if (TextUtils.isEmpty(keyWord.getText())) {
                        loadSchools(provinceCityCountyEntity.getId(), "");
                    }else{
                        keyWord.setText("");
                    }
                    AnalyticsTracker.trackChoiceTeacherSchool("",getModeTag(mode));
                }
            }
        });
        schoolSlideLayout = findViewById(R.id.schooSlidelLl);
        schoolLayout = findViewById(R.id.schoolLl);
        schoolTv = findViewById(R.id.schoolTv);
        schoolLine = findViewById(R.id.schoolLine);
        schoolSlide = findViewById(R.id.SchoolSlide);
        moreSchoolTv = findViewById(R.id.more_school_tv);
        lessSchoolTv = findViewById(R.id.less_school_tv);
        schoolSlide.setListener(new AbstractDialogSlideView.OnSelectionListener<SchoolEntity>() {
            @Override
            public void onClear() {
            }

            @Override
            public void call(SchoolEntity schoolEntity) {
                // A school pick ends the flow: it marks the tab done, reports all four levels and
                // closes.
                school = schoolEntity;
                schoolTv.setText(schoolEntity.getName());
                showStep("5");
                notifyResult();
                dismiss();
                AnalyticsTracker.trackChoiceTeacherSchool("",getModeTag(mode));
            }
        });

        /**
         * 没找到选择区域，学校
         * */
        View notFoundLl = findViewById(R.id.notFoundLl);
        View contentLl = findViewById(R.id.contentLl);
        TextView locationTv = findViewById(R.id.locationTv);
        nameEdit = findViewById(R.id.editNameEt);
        // Handles the list's not-found action: the mine mode opens a routed screen with user
        // details, other modes swap to the manual-entry panel.
        schoolSlide.setCallBack(new ValueCallback() {
            @Override
            public void call(Object param) {
                if (mode.equals(SchoolMode.mine)){
                    ARouter.getInstance().build("/base/kefu").withString("name", "teacher"+App.getInstance().getUserInfo().getName()+"_"+App.getInstance().getUserInfo().getYmlId()).withString("", App.getInstance().getUserInfo().getYmlId()).navigation(context);
                }else {
                    contentLl.setVisibility(View.GONE);
                    notFoundLl.setVisibility(View.VISIBLE);
                    // Builds a space-separated region label, leaving a blank where city or county
                    // is null; province is read without a check, so this panel follows a province
                    // pick.
                    locationTv.setText(province.getName() + " " + (city != null ? city.getName() : "") + " " + (county != null ? county.getName() : ""));
                    // Prefills the manual name with the trimmed search keyword and puts the cursor
                    // at its end.
                    nameEdit.setText(keyWord.getText().toString().trim());
                    nameEdit.setSelection(keyWord.getText().toString().trim().length());
                    AnalyticsTracker.trackChoiceTeacherSchool("没找到您任教的学校",getModeTag(mode));
                }
            }

        });

        // Tapping the region label returns from manual entry to the picker without changing any
        // selection.
        findViewById(R.id.locationTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLl.setVisibility(View.VISIBLE);
                notFoundLl.setVisibility(View.GONE);
            }
        });
        View completeTv = findViewById(R.id.completeTv);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button's background only reflects whether any name is typed; the click
                // handler below does not check this.
                if (s.toString().length() > 0) {
                    completeTv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_blue0da8ff_30corner));
                }else{
                    completeTv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_blue800da8ff_30corner));
                }
            }
        });
        completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirms whatever is in the name field, including an empty string.
                confirmSchool();
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside the mine mode, closing manual entry still confirms the typed name, same
                // as the complete button.
                if (SchoolMode.mine != mode) {
                    confirmSchool();
                }else{
                    dismiss();
                }

            }
        });

        findViewById(R.id.backIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLl.setVisibility(View.VISIBLE);
                notFoundLl.setVisibility(View.GONE);
            }
        });
        moreSchoolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to state "2" and swaps which toggle is visible; the less button below
                // reverses both.
                parentId = county != null ? county.getId() : city.getId();
                searchState = "2";
                moreSchoolTv.setVisibility(View.GONE);
                lessSchoolTv.setVisibility(View.VISIBLE);
                // Same keyword-clearing rule as the tab listeners, so the watcher does the load
                // when text was present.
                if (TextUtils.isEmpty(keyWord.getText())) {
                    loadSchools(parentId, "");
                }else{
                    keyWord.setText("");
                }
            }
        });
        lessSchoolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to state "1" with the more button shown again.
                parentId = county != null ? county.getId() : city.getId();
                searchState = "1";
                moreSchoolTv.setVisibility(View.VISIBLE);
                lessSchoolTv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(keyWord.getText())) {
                    loadSchools(parentId, "");
                }else{
                    keyWord.setText("");
                }
            }
        });
        //获取省级区域
        loadAreas("","1");

    }

    /**
     * Builds a SchoolEntity holding only the typed name, so the callback gets a school with no
     * other fields filled in.
     */
    private void confirmSchool() {
        school = new SchoolEntity();
        school.setName(nameEdit.getText().toString());
        notifyResult();
        dismiss();
    }

    /**
     * Passes the current selection as is; any level that was never picked arrives as null.
     */
    private void notifyResult() {
        if (callback!=null){
            callback.onRegionAndSchoolSelected(province,city,county,school);
        }
    }

    /**
     * Moves the tab strip forward one step: closes the current list, greys the finished label with
     * textColor333 and opens the next tab. Step "5" only marks the school tab done, since the
     * dialog is dismissed right after.
     */
    private void showStep(String tabPosition) {
        switch (tabPosition){
            case "2":
                cityLayout.setVisibility(View.VISIBLE);
                cityLine.setVisibility(View.VISIBLE);
                citySlide.setVisibility(View.VISIBLE);
                provinceSlide.setVisibility(View.GONE);
                provinceLine.setVisibility(View.INVISIBLE);
                provinceTv.setTextColor(context.getResources().getColor(R.color.textColor333));
                break;
            case "3":
                citySlide.setVisibility(View.GONE);
                cityLine.setVisibility(View.INVISIBLE);
                cityTv.setTextColor(context.getResources().getColor(R.color.textColor333));
                countryLayout.setVisibility(View.VISIBLE);
                countryLine.setVisibility(View.VISIBLE);
                // A county-level city pick makes step "3" host the school list instead of the
                // county list, which matches showTab("3").
                if (hasDistrict) {
                    schoolSlideLayout.setVisibility(View.VISIBLE);
                    helpIv.setVisibility(View.VISIBLE);
                }else{
                    countrySlide.setVisibility(View.VISIBLE);
                }
                break;
            case "4":
                countrySlide.setVisibility(View.GONE);
                countryLine.setVisibility(View.INVISIBLE);
                countryTv.setTextColor(context.getResources().getColor(R.color.textColor333));
                schoolLayout.setVisibility(View.VISIBLE);
                schoolLine.setVisibility(View.VISIBLE);
                schoolSlideLayout.setVisibility(View.VISIBLE);
                schoolSlide.setVisibility(View.VISIBLE);
                helpIv.setVisibility(View.VISIBLE);

                break;
            case "5":
                schoolTv.setTextColor(context.getResources().getColor(R.color.textColor333));
                schoolLine.setVisibility(View.INVISIBLE);
                schoolSlide.setVisibility(View.VISIBLE);
                helpIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Cases fall through on purpose: "2" resets city, county and school; "3" resets county and
     * school; "4" resets only school. Each reset restores the grey placeholder and puts its list
     * back into loading.
     */
    private void resetFrom(String tabPosition) {
        switch (tabPosition){
            case "2":
                cityTv.setTextColor(context.getResources().getColor(R.color.BDC3C6));
                cityTv.setText(R.string.please_choose);
                citySlide.showLoading();
                countryLayout.setVisibility(View.INVISIBLE);
            case "3":
                countryTv.setTextColor(context.getResources().getColor(R.color.BDC3C6));
                countryTv.setText(R.string.please_choose);
                countrySlide.showLoading();
                schoolLayout.setVisibility(View.INVISIBLE);
            case "4":
                schoolTv.setTextColor(context.getResources().getColor(R.color.BDC3C6));
                schoolTv.setText(R.string.please_choose);
                schoolSlide.showLoading();
                break;
            default:
                break;
        }
    }


    /**
     * Hides every list, underline and help icon, then shows only the one for the tapped tab, so
     * exactly one panel is visible afterwards.
     */
    private void showTab(String tabPosition) {
        provinceSlide.setVisibility(View.GONE);
        citySlide.setVisibility(View.GONE);
        countrySlide.setVisibility(View.GONE);
        schoolSlideLayout.setVisibility(View.GONE);
        helpIv.setVisibility(View.GONE);
        provinceLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.GONE);
        countryLine.setVisibility(View.GONE);
        schoolLine.setVisibility(View.GONE);
        switch (tabPosition){
            case "1":
                provinceSlide.setVisibility(View.VISIBLE);
                provinceLine.setVisibility(View.VISIBLE);
                break;
            case "2":
                citySlide.setVisibility(View.VISIBLE);
                cityLine.setVisibility(View.VISIBLE);
                break;
            case "3":
                // Mirrors showStep("3"): with hasDistrict the third tab shows schools, otherwise
                // counties.
                if (hasDistrict) {
                    schoolSlideLayout.setVisibility(View.VISIBLE);
                    helpIv.setVisibility(View.VISIBLE);
                    countryLine.setVisibility(View.VISIBLE);
                }else{
                    countrySlide.setVisibility(View.VISIBLE);
                    countryLine.setVisibility(View.VISIBLE);
                }
                break;
            case "4":
                schoolSlideLayout.setVisibility(View.VISIBLE);
                helpIv.setVisibility(View.VISIBLE);
                schoolLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 三级获取省级，市级，城县区级
     */
    private void loadAreas(String id,String tabPosition) {
        // Fetches the children of id on the io scheduler and handles the result on the main
        // thread.
        TeacherDataSource.getInstance().getProvinceCityCount(id)
        .compose(RxSchedulers.<ProvinceCityCountResults>flowableIoMain())
        .subscribe(new BaseObserver<ProvinceCityCountResults>(null) {
            @Override
            public void onSuccess(ProvinceCityCountResults provinceCityCountResults) {
                List<ProvinceCityCountResults.ProvinceCityCountyEntity> list = provinceCityCountResults.getData();
                // An empty or missing list leaves the target slide as it was, still showing its
                // loading state from resetFrom or from startup.
                if (!ListUtils.isEmpty(list)) {
                    TreeSet<String> setArray = new TreeSet<>();
                    for (ProvinceCityCountResults.ProvinceCityCountyEntity entity: list){
                        entity.setItemType(1);
                        String pinyin = entity.getPinyin();
                        // The head letter is the upper-cased first character of the pinyin; for
                        // example "guangdong" gives "G". The TreeSet keeps the letters unique and
                        // in ascending order for the side index.
                        String substring = pinyin.substring(0, 1);
                        String headLetter = substring.toUpperCase();
                        entity.setHeadLetter(headLetter);
                        if(!setArray .contains(headLetter))
                            setArray.add(headLetter);
                    }

                    // Sorts by head letter only; Collections.sort is stable, so entries that share
                    // a letter keep the server's order.
                    Collections.sort(list, new java.util.Comparator<ProvinceCityCountResults.ProvinceCityCountyEntity>() {
                        @Override
                        public int compare(ProvinceCityCountResults.ProvinceCityCountyEntity o1, ProvinceCityCountResults.ProvinceCityCountyEntity o2) {
                            return compareByLetter(o1, o2);
                        }

                        public int compareByLetter(ProvinceCityCountResults.ProvinceCityCountyEntity o1, ProvinceCityCountResults.ProvinceCityCountyEntity o2) {
                            return o1.getHeadLetter().compareTo(o2.getHeadLetter());
                        }

                    });
                    // The tab argument picks which slide receives the list: "1" province, "2"
                    // city, "3" county; any other value drops the result.
                    switch (tabPosition) {
                        case "1":
                            provinceSlide.showData(list, new ArrayList<>(setArray));
                            break;
                        case "2":
                            citySlide.showData(list, new ArrayList<>(setArray));
                            break;
                        case "3":
                            countrySlide.showData(list, new ArrayList<>(setArray));
                            break;
                        default:
                            break;
                    }
                }



            }
        });

    }

    /**
     * 搜索区和学校
     */
    private void loadSchools(String parentId,String keyword) {

        // The current searchState is read when this is called, so callers set it before calling;
        // the trailing empty arguments are sent as given.
        UserRepository.getInstance().searchSchoolsByArea(parentId, keyword, searchState, ""+pageNo, "")
        .compose(RxSchedulers.<SchoolEntityResult>flowableIoMain()).subscribe(
                new LoadingObserver<SchoolEntityResult>(null) {

                    @Override
                    public void onSuccess(SchoolEntityResult schoolEntityResult) {
                        // An empty keyword means a letter-indexed list; a keyword means a flat
                        // result list with no letter index.
                        if (TextUtils.isEmpty(keyword)) {
                            TreeSet<String> setArray = buildLetterIndex(schoolEntityResult);
                            // When the default list ("1") gives no index letters, the code
                            // switches to "2", hides both toggles and searches again. For example,
                            // an empty data list gives an empty set and triggers one reload.
                            // Because the state is then "2", a second empty result is shown
                            // instead of looping.
                            if ("1".equals(searchState) && (setArray == null || setArray.size() == 0)){
                                searchState = "2";
                                moreSchoolTv.setVisibility(View.GONE);
                                lessSchoolTv.setVisibility(View.GONE);
                                loadSchools(parentId,keyword);
                            }else{
                                schoolSlide.showData(schoolEntityResult.getData(), new ArrayList<>(setArray));
                            }
                        }else{
                            //搜素结果
                            ArrayList<SchoolEntity> data = schoolEntityResult.getData();
                            // Keyword results replace the list through setPageData with arguments
                            // 0 and false.
                            schoolSlide.getRecyclerView().setPageData(data,0,false);
                            if (ListUtils.isEmpty(data)){
                                // With no keyword hits the list scrolls to position 1.
                                schoolSlide.getRecyclerView().getRecyclerView().scrollToPosition(1);
                            }
                            // Clearing the letters removes the side index, since keyword results
                            // are not grouped by letter.
                            schoolSlide.setLetter(new ArrayList<String>());
                        }
                    }
                });
    }

    /**
     * Tags every school as item type 1, gives each a head letter from its pinyin name and returns
     * the sorted set of letters used. It also sorts result.getData() in place, so the caller shows
     * the same, now ordered, list.
     */
    private TreeSet<String> buildLetterIndex(SchoolEntityResult result) {
        TreeSet<String> setArray = new TreeSet<>();
        if (!ListUtils.isEmpty(result.getData())){
            for (SchoolEntity entity: result.getData()){
                entity.setItemType(1);

                // Schools with no pinyin name get no head letter and add nothing to the index; if
                // every school is like this the set is empty, which loadSchools treats as an empty
                // default list.
                if (TextUtils.isEmpty(entity.getPinyinName())){
                    continue;
                }
                String substring = entity.getPinyinName().substring(0, 1);
                String headLetter = substring.toUpperCase();
                // For example pinyin "beijing" gives "B" and is kept, while "1zhong" gives "1",
                // which fails isLetter and is filed under "#".
                if (isLetter(headLetter)) {
                    entity.setHeadLetter(headLetter);
                    if(!setArray.contains(headLetter))
                        setArray.add(headLetter);
                }else{
                    //拼音为特殊字符串
                    entity.setHeadLetter(defaultLetter);
                    if(!setArray.contains(defaultLetter))
                        setArray.add(defaultLetter);
                }
            }
            Collections.sort(result.getData(), new java.util.Comparator<SchoolEntity>() {
                @Override
                public int compare(SchoolEntity o1, SchoolEntity o2) {
                    return compareByLetter(o1, o2);
                }

                public int compareByLetter(SchoolEntity o1, SchoolEntity o2) {
                    // Two lettered schools compare by letter; any pair with a missing head letter
                    // returns 1, which pushes those schools after lettered ones in practice.
                    if (!TextUtils.isEmpty(o1.getHeadLetter()) && !TextUtils.isEmpty(o2.getHeadLetter())){
                        return o1.getHeadLetter().compareTo(o2.getHeadLetter());
                    } else {
                        return 1;
                    }

                }

            });
        }
        return setArray;
    }

    /**
     * Checks the first character against the ASCII ranges 65 to 90 and 97 to 122, which are 'A' to
     * 'Z' and 'a' to 'z'. An empty string would throw, which buildLetterIndex avoids by skipping
     * empty pinyin first.
     */
    public static boolean isLetter(String str) {
        char c = str.charAt(0);
        return c >= 65 && c <= 90 || c >= 97 && c <= 122;
    }

    /**
     * The mine value changes the not-found action and the manual-entry close button; regist and
     * Login share the default behaviour.
     */
    public enum SchoolMode{
        regist,mine,Login;
    }

    /**
     * Every branch, default included, yields an empty string, so each analytics call here sends an
     * empty mode tag.
     */
    public String getModeTag(SchoolMode mode) {
        String m = "";
        switch (mode) {
            case regist:
                m = "";
                break;
            case mine:
                m = "";
                break;
            case Login:
                m = "";
                break;
            default:
                break;
        }
        return m;
    }
}
