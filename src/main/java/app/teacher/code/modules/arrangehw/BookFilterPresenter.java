/*
 * Loads a paged book list filtered by three codes (grade, category and activity) and feeds the
 * filter dropdowns. Each filter list is fetched once from the enum cache, given a pre-flagged
 * leading entry, and kept for later calls. selectFilter records the picked code and name, moves
 * the flag to the picked entry, reloads from page 0 and then reports the readable names to
 * analytics. loadNextPage reuses the stored codes, so paging keeps the current filter.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class BookFilterPresenter extends FilterBookContract.FilterBookPresenter<FilterBookContract.FilterBookView> {

    /**
     * Cached per filter type; a non-empty list is shown again without reloading.
     */
    private List<EnumEntity> gradeList;
    private List<EnumEntity> categoryList;
    private List<EnumEntity> activityList;

    //当前所选择的级别
    private String gradeCode = "";
    //当前所选择的分类
    private String categoryCode = "";
    //当前所选择的活动类型
    private String activityCode = "";

    //过滤条件的全部
    private EnumEntity gradeAllEntity;
    /**
     * Each field holds the entry currently flagged for its type: first the leading entry added on
     * load, then whichever entry selectFilter last picked.
     */
    private EnumEntity categoryAllEntity;
    private EnumEntity activityAllEntity;

    //这三个值主要用在统计当中
    private String gradeName = "";
    private String categoryName = "";
    private String activityName = "";

    @Override
    public void onAttached() {
        mView.showLoading();
        // Loads the first page with the codes as initialized.
        loadFilterBooks(0, categoryCode, gradeCode, activityCode);
    }


    @Override
    void loadFilterBooks(int page, final String categoryCode, final String gradeCode,String activityCode) {

        TeacherDataSource.getInstance()
                .searchBookBase(page, gradeCode, "", categoryCode, activityCode,10)
                .compose(RxSchedulers.<BookRecommendBooksResult>flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<BookRecommendBooksResult>(this) {
                    @Override
                    public void onSuccess(BookRecommendBooksResult result) {
                        mView.dissLoading();//将加载中view取消显示
                        mView.bindBookData(result);
                    }
                });
    }

    //加载下一页数据，使用新筛选条件进行筛选
    @Override
    void loadNextPage(int page) {
        loadFilterBooks(page, categoryCode, gradeCode, activityCode);
    }

    /**
     * 加载相关过滤器的数据库缓存
     */
    @Override
    void loadFilterOptions(int type) {
        // Type 1 is grade, 2 is category and 3 is activity; any other value does nothing.
        switch (type) {
            case 3:
                loadActivityFilter();
                break;
            case 2:
                loadCategoryFilter();
                break;
            case 1:
                loadGradeFilter();
                break;
        }
    }


    void loadGradeFilter() {
        if (!ListUtils.isEmpty(gradeList)) {
            mView.bindFilterView(gradeList, 1);
        } else {
            // The enums result only acts as a trigger; the list itself is read from EnumDao, and
            // grade uses findByTypeExcludingZero while category and activity use findByType.
            TeacherDataSource.getInstance().getEnums()
                    .map(new io.reactivex.functions.Function<EnumEntityResult, List<EnumEntity>>() {
                        @Override
                        public List<EnumEntity> apply(EnumEntityResult enumEntityResult) throws Exception {
                            return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                        }
                    })
                    .compose(RxSchedulers.<List<EnumEntity>>flowableIoMain())
                    .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                        @Override
                        public void onSuccess(List<EnumEntity> enumEntities) {
                            // The synthetic entry goes to index 0 with its flag set, so it shows
                            // as selected until selectFilter moves the flag.
                            EnumEntity enumEntity = new EnumEntity();
                            enumEntity.setName("");
                            gradeAllEntity = enumEntity;
                            enumEntity.setFlag(true);
                            enumEntities.add(0, enumEntity);
                            gradeList = enumEntities;
                            mView.bindFilterView(enumEntities, 1);
                        }
                    });
        }
    }

    void loadCategoryFilter() {
        if (!ListUtils.isEmpty(categoryList)) {
            mView.bindFilterView(categoryList, 2);
        } else {
            TeacherDataSource.getInstance().getEnums()
                    .map(new io.reactivex.functions.Function<EnumEntityResult, List<EnumEntity>>() {
                        @Override
                        public List<EnumEntity> apply(EnumEntityResult enumEntityResult) throws Exception {
                            return new EnumDao().findByType(EnumEntity.TypeEnum.bookCategory.toString());
                        }
                    })
                    .compose(RxSchedulers.<List<EnumEntity>>flowableIoMain())
                    .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                        @Override
                        public void onSuccess(List<EnumEntity> enumEntities) {
                            categoryAllEntity = new EnumEntity();
                            categoryAllEntity.setName("");
                            categoryAllEntity.setFlag(true);
                            enumEntities.add(0, categoryAllEntity);
                            categoryList = enumEntities;
                            mView.bindFilterView(enumEntities, 2);
                        }
                    });
        }
    }

    void loadActivityFilter() {
        if (!ListUtils.isEmpty(activityList)) {
            mView.bindFilterView(activityList, 3);
        } else {
            TeacherDataSource.getInstance().getEnums()
                    .map(new io.reactivex.functions.Function<EnumEntityResult, List<EnumEntity>>() {
                        @Override
                        public List<EnumEntity> apply(EnumEntityResult enumEntityResult) throws Exception {
                            return new EnumDao().findByType(EnumEntity.TypeEnum.bookActivityContent.toString());
                        }
                    })
                    .compose(RxSchedulers.<List<EnumEntity>>flowableIoMain())
                    .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                        @Override
                        public void onSuccess(List<EnumEntity> enumEntities) {
                            activityAllEntity = new EnumEntity();
                            activityAllEntity.setName("");
                            activityAllEntity.setFlag(true);
                            enumEntities.add(0, activityAllEntity);
                            activityList = enumEntities;
                            mView.bindFilterView(enumEntities, 3);
                        }
                    });
        }

    }

    /**
     * 选择相关过滤器的对象，并且根据所选择的条件筛选数据
     */
    @Override
    void selectFilter(EnumEntity filter, int type) {
        // The picked entry is flagged first; the entry tracked before it is unflagged only if it
        // is a different object and its list was loaded.
        filter.setFlag(true);
        switch (type) {
            case 1:
                gradeCode = filter.getCode();
                gradeName = filter.getName();

                if (gradeAllEntity != null && gradeAllEntity != filter) {
                    gradeAllEntity.setFlag(false);
                    // The field then tracks the new pick, so the next selection of this type
                    // unflags it.
                    gradeAllEntity = filter;
                }
                break;
            case 2:
                categoryCode = filter.getCode();
                categoryName = filter.getName();
                if (categoryAllEntity != null && categoryAllEntity != filter) {
                    categoryAllEntity.setFlag(false);
                    categoryAllEntity = filter;
                }
                break;
            case 3:
                activityCode = filter.getCode();
                activityName = filter.getName();
                if (activityAllEntity != null && activityAllEntity != filter) {
                    activityAllEntity.setFlag(false);
                    activityAllEntity = filter;
                }

                break;
        }
        //使用新筛选条件进行筛选，从第一页开始加载数据
        loadFilterBooks(0, categoryCode, gradeCode, activityCode);

        // Analytics runs after the reload and inside a try block, so a missing bundle or any other
        // failure here is printed and does not stop the filtering.
        try {
            // A name equal to the R.string.stringall text is reported as empty.
            if (getString(R.string.stringall).equals(gradeName)) {
                gradeName = "";
            }

            if (getString(R.string.stringall).equals(categoryName)) {
                categoryName = "";
            }

            if (getString(R.string.stringall).equals(activityName)) {
                activityName = "";
            }
            String caseId = mView.getBundle().getString("");
            // Sends the current names of all three filters, not only the one just changed.
            AnalyticsTracker.trackBookFilter(caseId, gradeName + "" + categoryName + "" + activityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
