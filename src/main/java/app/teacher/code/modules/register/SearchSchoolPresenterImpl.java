/*
 * Shows a district's schools as an A–Z list with one header row per letter, and searches that
 * district's schools by name as the user types. onAttached adds a text watcher to the view's
 * EditText once, then requests every school of the district with an empty keyword. On success it
 * marks each school as DATA, derives its head letter, inserts a LETTER row per distinct letter and
 * sorts by letter. The result goes to schoolList for positionOf, to showSideView and to
 * bindChooseData. Each text change releases the previous keyword search and, for non-empty text,
 * binds the matches through bindSearchData.
 */
package app.teacher.code.modules.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.SchoolEntityResult;
import app.teacher.code.modules.data.entity.SchoolEntity;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * Loads the schools of the "districtId" extra and inserts one header row per first pinyin letter
 * ("#" for a name whose pinyin does not start with a letter). Typing a keyword searches the
 * district's schools by name.
 */
public class SearchSchoolPresenterImpl extends SearchSchoolContract.SearchSchoolPresenter<SearchSchoolContract.SearchSchoolView> {
    /**
     * Merged header-and-school list from the last full load, read by positionOf; null until the
     * first load succeeds.
     */
    private List<SchoolEntity> schoolList;
    /**
     * Subscription of the latest keyword search, passed to RxSchedulers.dispose before each new
     * search starts.
     */
    private Disposable searchDisposable;
    /**
     * Stops a second watcher from being added when onAttached runs again, which would start each
     * search twice per keystroke.
     */
    private boolean watching;

    private String districtId() {
        // Falls back to "" when the bundle or the extra is missing, so both requests still go out.
        return mView.getBundle() == null ? "" : mView.getBundle().getString("districtId", "");
    }

    @Override
    public void onAttached() {
        if (!watching) {
            watching = true;
            mView.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed, so text made only of spaces counts as empty and starts no search.
                    search(s.toString().trim());
                }
            });
        }
        // An empty keyword asks for the whole district's list rather than a filtered one.
        UserRepository.getInstance().searchSchool("", districtId()).compose(RxSchedulers.<SchoolEntityResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnError sits upstream of subscribe, so the net error is shown before
                        // the failure reaches BaseObserver.
                        mView.showNetError();
                    }
                }).subscribe(new BaseObserver<SchoolEntityResult>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Loading is shown when the subscription starts and dismissed at the top of
                // onSuccess.
                mView.showLoading();
            }

            @Override
            public void onSuccess(SchoolEntityResult result) {
                mView.dissLoading();
                // TreeSet keeps letters unique and sorted; "#" (char 35) sorts ahead of "A" (char
                // 65).
                TreeSet<String> letters = new TreeSet<>();
                List<SchoolEntity> list = new ArrayList<>();
                if (!ListUtils.isEmpty(result.getData())) {
                    for (SchoolEntity entity : result.getData()) {
                        entity.setItemType(SchoolEntity.DATA);
                        String pinyin = entity.getPinyinName();
                        // Example: pinyin "beijing" gives 'B'; "1zhong" gives '1', which lies
                        // outside A–Z and becomes "#"; null or empty pinyin also gives "#".
                        char c = TextUtils.isEmpty(pinyin) ? '#' : Character.toUpperCase(pinyin.charAt(0));
                        String letter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                        entity.setHeadLetter(letter);
                        letters.add(letter);
                    }
                    // Header rows use the letter as their name and are added before the schools,
                    // which the stable sort below relies on.
                    for (String letter : letters) {
                        SchoolEntity header = new SchoolEntity();
                        header.setName(letter);
                        header.setHeadLetter(letter);
                        header.setItemType(SchoolEntity.LETTER);
                        list.add(header);
                    }
                    // Stable sort: each header stays ahead of its letter's schools.
                    list.addAll(result.getData());
                    Collections.sort(list, new Comparator<SchoolEntity>() {
                        @Override
                        public int compare(SchoolEntity o1, SchoolEntity o2) {
                            // Example: [A header, B header, B school, A school] sorts to A header,
                            // A school, B header, B school.
                            return o1.getHeadLetter().compareTo(o2.getHeadLetter());
                        }
                    });
                }
                // With null or empty data, list and letters stay empty, so the view gets an empty
                // list and no side letters.
                schoolList = list;
                mView.showSideView(new ArrayList<>(letters));
                mView.bindChooseData(list);
            }
        });
    }

    private void search(String keyword) {
        // Runs even for an empty keyword, so clearing the text drops a pending search; the last
        // search results are not cleared here.
        RxSchedulers.dispose(searchDisposable);
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        UserRepository.getInstance().searchSchool(keyword, districtId()).compose(RxSchedulers.<SchoolEntityResult>flowableIoMain())
                .subscribe(new BaseObserver<SchoolEntityResult>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        searchDisposable = d;
                    }

                    @Override
                    public void onSuccess(SchoolEntityResult result) {
                        // Search rows are only marked DATA; they get no head letter and no header
                        // rows.
                        for (SchoolEntity entity : result.getData()) {
                            entity.setItemType(SchoolEntity.DATA);
                        }
                        mView.bindSearchData(result.getData());
                    }
                });
    }

    /**
     * Index of the letter's header row, or 0.
     */
    @Override
    int positionOf(String letter) {
        if (!ListUtils.isEmpty(schoolList)) {
            for (int i = 0; i < schoolList.size(); i++) {
                // The first match is the header row, because the sort puts each header ahead of
                // its letter's schools.
                if (letter.equals(schoolList.get(i).getHeadLetter())) {
                    return i;
                }
            }
        }
        // Also returned for a null or empty list or an absent letter, indistinguishable from a
        // letter found at index 0.
        return 0;
    }
}
