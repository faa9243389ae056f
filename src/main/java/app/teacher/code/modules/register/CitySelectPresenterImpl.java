/*
 * Loads the child regions of a parent id and turns them into a letter-grouped list, with one
 * header entry per initial, which it hands to the view. onAttached reads the id and title from the
 * view's bundle and shows loading once subscribed. On success it builds the sorted list and the
 * side-bar letters. The built list is kept in provinceCountyEntityList so that positionOf can map
 * a side-bar letter to an index, and positionOf gives 0 until a non-empty response has arrived.
 */
package app.teacher.code.modules.register;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CitySelectPresenterImpl extends CitySelectContract.CitySelectPresenter<CitySelectContract.CitySelectView> {
    /**
     * Headers and regions in display order. It is null before the first non-empty response and is
     * replaced, not appended to, on each later one.
     */
    private List<ProvinceCityCountResults.ProvinceCityCountyEntity> provinceCountyEntityList;

    @Override
    public void onAttached(){
        //获取页面传递参数
        String pid = "0";

        if(mView.getBundle() != null){
            if(!TextUtils.isEmpty(mView.getBundle().getString("pid"))){
                pid = mView.getBundle().getString("pid");
            }
            String name = mView.getBundle().getString("name");
            mView.showName(name);
        }
        // doOnError runs before the error reaches the observer, switching the view to its
        // network-error state.
        requestCities(pid).compose(RxSchedulers.<ProvinceCityCountResults>flowableIoMain()).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showNetError();
            }
        }).subscribe(new BaseObserver<ProvinceCityCountResults>(this) {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                mView.showLoading();
            }
            @Override
            public void onSuccess(ProvinceCityCountResults data) {
                mView.dissLoading();
                List<ProvinceCityCountResults.ProvinceCityCountyEntity> list = data.getData();
                // On an empty or missing list nothing is bound, so the view keeps what it showed,
                // with loading already dismissed.
                if(!ListUtils.isEmpty(list)) {
                    // TreeSet keeps the initials distinct and ascending; the side bar and the
                    // headers both use this order.
                    Set<String> treeSet = new TreeSet<>();
                    //为List添加ItemType（0为header，1为item）
                    for (ProvinceCityCountResults.ProvinceCityCountyEntity cityDb : list) {
                        cityDb.setItemType(1);
                        // The initial is the upper-cased first character of the pinyin, so "anhui"
                        // is filed under "A".
                        String headLetter = cityDb.getPinyin().substring(0, 1).toUpperCase();
                        cityDb.setHeadLetter(headLetter);
                        if (!treeSet.contains(headLetter)) {
                            treeSet.add(headLetter);
                        }
                    }
                    mView.showSideBar(new ArrayList<>(treeSet));
                    provinceCountyEntityList = new ArrayList<>();
                    for (String headerTitle : treeSet) {
                        //添加header
                        ProvinceCityCountResults.ProvinceCityCountyEntity headerEntity = new ProvinceCityCountResults.ProvinceCityCountyEntity();
                        headerEntity.setName(headerTitle);
                        headerEntity.setHeadLetter(headerTitle);
                        headerEntity.setItemType(0);
                        provinceCountyEntityList.add(headerEntity);
                    }
                    // Regions are appended after all headers; the sort below relies on this order.
                    provinceCountyEntityList.addAll(list);
                    // Collections.sort is stable, so each header stays ahead of the regions
                    // sharing its letter, and within a letter regions keep the server's order.
                    // Example: [A-hdr, B-hdr, beijing, anhui, baoding] becomes [A-hdr, anhui,
                    // B-hdr, beijing, baoding].
                    Collections.sort(provinceCountyEntityList, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            ProvinceCityCountResults.ProvinceCityCountyEntity headerTitle1 = (ProvinceCityCountResults.ProvinceCityCountyEntity)o1;
                            ProvinceCityCountResults.ProvinceCityCountyEntity headerTitle2 = (ProvinceCityCountResults.ProvinceCityCountyEntity)o2;
                            return compareByHeadLetter(headerTitle1, headerTitle2);
                        }

                        public int compareByHeadLetter(ProvinceCityCountResults.ProvinceCityCountyEntity headerTitle1, ProvinceCityCountResults.ProvinceCityCountyEntity headerTitle2) {
                            return headerTitle1.getHeadLetter().compareTo(headerTitle2.getHeadLetter());
                        }
                    });
                    mView.bindData(provinceCountyEntityList);
                }
            }
        });
    }
    private Observable<ProvinceCityCountResults> requestCities(String pid){
        return TeacherDataSource.getInstance().getProvinceCityCount(pid);
    }
    @Override
    int positionOf(String letter) {
        if(!ListUtils.isEmpty(provinceCountyEntityList)){
            for (int i = 0;i<provinceCountyEntityList.size();i++){
                ProvinceCityCountResults.ProvinceCityCountyEntity countyEntity = provinceCountyEntityList.get(i);
                if(countyEntity.getHeadLetter().equals(letter)){
                  return i;
                }
            }
        }
        return 0;
    }
}
