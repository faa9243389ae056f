/*
 * Builds grade and unit pickers from a grade list passed in the view's arguments, and tracks the
 * grade, chapter, period and unit the teacher has chosen. On attach, loadGradeList keeps only the
 * entries whose period matches the stored current period. It then shows their names and the first
 * grade's units, with the first item of each selected. selectGrade swaps in another grade's units
 * and resets the unit, and selectUnit picks within that grade. Until loading succeeds, the getters
 * return 0 or null.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class ChapterPresenter extends ChapterContract.ChapterPresenterBase<ChapterContract.ChapterView> {
    /**
     * Overwritten from the first kept grade once loading succeeds, and from the chosen grade on
     * each selectGrade.
     */
    private long chapterId = 0;
    private List<String> unitNames;//单元列表
    private List<String> classNames;
    private int gradeIndex = 0;
    private  long unitId = 0;
    private long periodId= 0;
    @Override
    public void onAttached() {
        loadGradeList();
    }

    private String gradeId;
    /**
     * Positions passed back by the view index this list, so it must match the class names last
     * shown.
     */
    List<AllGradeAndChapterEntity> gradeList = new ArrayList<>();
    /**
     * 获取所有年级
     */
    @Override
    void loadGradeList() {
        mView.showLoading();
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<AllGradeAndChapterEntity>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<AllGradeAndChapterEntity>> emitter) throws Exception {
                // The list is read from the view's arguments under "grade_list" rather than
                // fetched, and is emitted once.
                List<AllGradeAndChapterEntity> list = (List<AllGradeAndChapterEntity>) mView.getBundle().getSerializable("grade_list");
                emitter.onNext(list);
            }
        }).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showNetError();
            }
        })
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new io.reactivex.functions.Consumer<List<AllGradeAndChapterEntity>>() {
                    @Override
                    public void accept(List<AllGradeAndChapterEntity> list) throws Exception {
                        mView.dissLoading();
                        // Example: with currPeriodId 2 stored and entries for periods 1, 2 and 2,
                        // only the two period-2 entries are kept, in their original order.
                        long currPeriodId = SharedPrefs.get("currPeriodId",0L);
                        // Clearing first stops a repeated load from appending to the previous
                        // result.
                        if(!ListUtils.isEmpty(gradeList)) {
                            gradeList.clear();
                        }
                        for(AllGradeAndChapterEntity repository : list) {
                            if(currPeriodId == repository.getPeriodId()) {
                                gradeList.add(repository);
                            }
                        }
                        classNames = new ArrayList<>();
                        for (AllGradeAndChapterEntity gradeAndChapterEntity : gradeList) {
                            classNames.add(gradeAndChapterEntity.getName());
                        }
                        unitNames = new ArrayList<>();
                        for(AllGradeAndChapterEntity.UnitListBean bean : gradeList.get(0).getUnitList()){
                            unitNames.add(bean.getName());
                        }
                        gradeId = "" + gradeList.get(0).getGradeId();
                        chapterId = gradeList.get(0).getId();
                        periodId = gradeList.get(0).getPeriodId();
                        mView.setClassItems(classNames, 0);
                        // The default unit is the first unit of the first grade, matching the unit
                        // page 0 just shown.
                        unitId = gradeList.get(0).getUnitList().get(0).getId();
                        mView.setUnitItems(unitNames,0);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissLoading();
                    }
                });
    }

    @Override
    void selectGrade(int pos) {
        // Refills the same list object the view was last given, rather than making a new one.
        if (unitNames != null) {
            unitNames.clear();
        }
        for(AllGradeAndChapterEntity.UnitListBean bean : gradeList.get(pos).getUnitList()){
            unitNames.add(bean.getName());
        }
        gradeIndex = pos;
        mView.setUnitItems(unitNames,0);
        // Choosing a grade resets the unit to its first entry and refreshes the grade, chapter and
        // period ids from that grade.
        unitId = gradeList.get(gradeIndex).getUnitList().get(0).getId();
        gradeId = "" + gradeList.get(gradeIndex).getGradeId();
        chapterId = gradeList.get(gradeIndex).getId();
        periodId = gradeList.get(gradeIndex).getPeriodId();
    }

    @Override
    void selectUnit(int pos) {
        // pos indexes the units of the grade chosen last, so it must follow the unit list most
        // recently sent to the view.
        unitId = gradeList.get(gradeIndex).getUnitList().get(pos).getId();
    }

    @Override
    String getGradeId3() {
        return gradeId;
    }

    @Override
    long getChapterId() {
        return chapterId;
    }


    @Override
    long getPeriodId2() {
        return periodId;
    }

    @Override
    long getUnitId() {
        return unitId;
    }
}
