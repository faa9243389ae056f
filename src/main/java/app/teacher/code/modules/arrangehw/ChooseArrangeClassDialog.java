/*
 * Lets a teacher pick which classes receive an assignment from a two-column grid of the teacher's
 * classes. Opening the dialog fetches the class list together with the ids of classes that may
 * take this assignment, marks the allowed ones and, when there is exactly one selectable class,
 * picks it automatically. Taps toggle allowed classes in a shared selection list, while classes
 * already given this book or at their reading-plan limit only show a toast. Confirming closes the
 * dialog and hands the selection to the confirm callback; the add-class button opens a grade and
 * class picker and then reloads the list.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.App;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.AvailableClassResults;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置作业里面的班级选择对话框
 */

public class ChooseArrangeClassDialog extends Dialog {

    /**
     * Value 1 fetches the available class ids from one endpoint, any other value from the task
     * endpoint, and value 2 also allows every class.
     */
    private int mArrangeType;
    private ArrangeClassAdapter classAdapter;
    private Context context;
    /**
     * Holds the same entity objects shown in the grid, so a toggle changes both; cleared on each
     * successful non-empty load and passed to the confirm callback as this list itself.
     */
    private List<ClassInfoEntity> selectedClasses = new ArrayList<>();
    private ValueCallback<List<ClassInfoEntity>> onConfirmListener;
    /**
     * Receives the class name when the only class is picked automatically.
     */
    private ValueCallback<String> chooseListener;
    private List<String> readingPlanClassIds;//已经安排阅读计划的班级列表
    private List<String> publishedClassIds;//已经布置过该书阅读计划的班级列表
    /**
     * Latest class-load subscription, disposed when the dialog leaves the window; each reload
     * replaces it.
     */
    private io.reactivex.disposables.Disposable disposable;//请求disposable
    /**
     * Created on the first add-class success and reused afterward, so later grade lists are not
     * applied to it.
     */
    private GradeAndClassDialog gradeDialog;

    /**
     * With this constructor both blocked-id lists stay null, so neither blocks any class.
     */
    public ChooseArrangeClassDialog(Context context, ValueCallback<List<ClassInfoEntity>> onConfirmListener,
                                    ValueCallback<String> oneClassChooseListener, int arrangeType) {
        super(context, R.style.dialog);
        this.context = context;
        this.onConfirmListener = onConfirmListener;
        this.chooseListener = oneClassChooseListener;
        this.mArrangeType = arrangeType;
    }

    /**
     * @param onConfirmListener       确定回调
     * @param oneClassChooseListener  选择一个班级的回调
     * @param arrangeType             类型，为2时所有班级都可布置
     * @param readingPlanClassIds     创建了阅读计划的班级
     * @param publishedClassIds       已经布置过该项目的班级
     */
    public ChooseArrangeClassDialog(Context context, ValueCallback<List<ClassInfoEntity>> onConfirmListener,
                                    ValueCallback<String> oneClassChooseListener, int arrangeType,
                                    List<String> readingPlanClassIds, List<String> publishedClassIds) {
        super(context, R.style.dialog);
        this.context = context;
        this.onConfirmListener = onConfirmListener;
        this.chooseListener = oneClassChooseListener;
        this.mArrangeType = arrangeType;
        this.readingPlanClassIds = readingPlanClassIds;
        this.publishedClassIds = publishedClassIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setContentView(R.layout.choose_arrange_class);

        // Full screen width and height, replacing the size the dialog style would give.
        windowParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(windowParams);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping this container also dismisses, without calling the confirm callback.
        View chooseRL = findViewById(R.id.choose_class_fl);
        chooseRL.setVisibility(View.VISIBLE);
        chooseRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.add_class_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks whether the school may create a grade, then requests the enums and reads
                // grade entries through findByTypeExcludingZero, ignoring the enum response
                // itself. The context must be an Activity, or the cast fails on tap.
                TeacherDataSource.getInstance().checkAllowCreateGrade(App.getInstance().getUserInfo().getSchoolId(), (Activity) context)
                        .flatMap(new io.reactivex.functions.Function<AllowCreateGradeEntityResults, io.reactivex.ObservableSource<EnumEntityResult>>() {
                            @Override
                            public io.reactivex.ObservableSource<EnumEntityResult> apply(AllowCreateGradeEntityResults entityResult) throws Exception {

                                return TeacherDataSource.getInstance().getEnums();
                            }
                        })
                        .map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
                            @Override
                            public List<EnumEntity> map(EnumEntityResult enumEntityResult) {
                                return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                            }
                        })
                        .compose(RxSchedulers.<List<EnumEntity>>flowableIoMain())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doFinally(new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        })
                        .subscribe(new LoadingObserver<List<EnumEntity>>(null) {
                            @Override
                            public void onSuccess(List<EnumEntity> enumEntities) {
                                if (gradeDialog == null) {
                                    gradeDialog = new GradeAndClassDialog(context, enumEntities, new GradeAndClassDialog.OnClassSelectedListener() {
                                        @Override
                                        public void onClassSelected(int gradeId, String grade, String classId) {
                                            loadClasses();
                                        }
                                    });
                                }
                                gradeDialog.show();
                            }
                        });

            }
        });

        RecyclerView rv = (RecyclerView) findViewById(R.id.class_rv);
        classAdapter = new ArrangeClassAdapter(R.layout.item_arrange_class);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the list given to setNewData in
                // loadClasses.
                ClassInfoEntity entity = (ClassInfoEntity) adapter.getData().get(position);
                // Blocked classes show a toast and leave the selection unchanged; the published
                // check wins when a class is in both lists.
                if (publishedClassIds != null && publishedClassIds.contains(entity.getId())) {
                    DialogUtils.showToast(context.getApplicationContext(), entity.getName() + " " + "已布置此书的阅读计划");
                    return;
                } else if (readingPlanClassIds != null && readingPlanClassIds.contains(entity.getId())) {
                    DialogUtils.showToast(context.getApplicationContext(), entity.getName() + "已经有5个阅读计划了，等计划结束再布置新的吧");
                    return;
                }

                // Classes not allowed to publish ignore the tap but are still redrawn.
                if (entity.isAllowPublish()) {
                    if (entity.isChoose()) {
                        entity.setChoose(false);
                        // Removes the same instance that was added on the earlier tap.
                        selectedClasses.remove(entity);
                    } else {
                        entity.setChoose(true);
                        selectedClasses.add(entity);
                    }
                }
                adapter.notifyItemChanged(position);
            }
        });
        rv.setAdapter(classAdapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The first load runs only after the adapter exists, because onSuccess writes into
        // classAdapter.
        loadClasses();

        findViewById(R.id.confire_add_class_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports; an empty list is passed when nothing is chosen.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.call(selectedClasses);
                }
            }
        });
    }

    private void loadClasses() {
        // Runs both requests in parallel on io threads and combines them only when both succeed;
        // if either fails, onSuccess is not reached and the grid keeps its data.
        io.reactivex.Observable.zip(mArrangeType == 1 ?
                ServiceFactory.createMainService(TeacherApi.class).getAvailableClassIds().subscribeOn(io.reactivex.schedulers.Schedulers.io()) :
                ServiceFactory.createMainService(TeacherApi.class).getAvailableClassForTask().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                TeacherDataSource.getInstance().getClassInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                new io.reactivex.functions.BiFunction<AvailableClassResults, ClassInfoEntityResults, ClassDataPair>() {

            @Override
            public ClassDataPair apply(AvailableClassResults availableClassResults, ClassInfoEntityResults classInfoEntityResults) throws Exception {
                return new ClassDataPair(availableClassResults, classInfoEntityResults);
            }
        }).compose(RxSchedulers.<ClassDataPair>flowableIoMain())
                .subscribe(new LoadingObserver<ClassDataPair>(null) {
                    @Override
                    public void onSuccess(ClassDataPair classDataPair) {

                        // With arrangeType 2 the flag is set before the inner loop, so it does not
                        // depend on the available ids in the response.
                        for (ClassInfoEntity classInfoEntity : classDataPair.classInfoResults.getData()) {
                            if (mArrangeType == 2) {
                                classInfoEntity.setAllowPublish(true);
                            }
                            // Example: with type 1, a class "a" and available ids ["b","a"], the
                            // match on "a" allows it; a class missing from the ids keeps the flag
                            // it came with, since the flag is only ever set to true here.
                            for (String classId : classDataPair.availableResults.getData()) {
                                if (classInfoEntity.getId().equals(classId) || mArrangeType == 2) {
                                    classInfoEntity.setAllowPublish(true);
                                }
                            }
                        }
                        List<ClassInfoEntity> classInfoEntityList = classDataPair.classInfoResults.getData();
                        // An empty class list leaves the previous selection and grid untouched.
                        if (!ListUtils.isEmpty(classInfoEntityList)) {
                            // Earlier picks are dropped on every reload, including the one after
                            // adding a class.
                            selectedClasses.clear();
                            // Auto-picks only when the teacher has exactly one class and it is
                            // allowed and not blocked; with two or more classes nothing is
                            // preselected.
                            if (classInfoEntityList.size() == 1 && classInfoEntityList.get(0).isAllowPublish() && isSelectable(classInfoEntityList.get(0))) {
                                classInfoEntityList.get(0).setChoose(true);
                                selectedClasses.add(classInfoEntityList.get(0));

                                if (chooseListener != null)
                                    chooseListener.call(classInfoEntityList.get(0).getName());

                            }
                            // Replaces the grid data with the new list, even when none of its
                            // classes is allowed.
                            classAdapter.setNewData(classInfoEntityList);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        // Stored so onDetachedFromWindow can cancel a load still in flight; a
                        // reload overwrites the earlier handle.
                        disposable = d;
                    }
                });
    }

    /**
     * True unless the class is in either blocked list, and a null list blocks nothing. The tap
     * handler applies the same two checks, with toasts.
     */
    boolean isSelectable(ClassInfoEntity entity) {
        return !(publishedClassIds != null && publishedClassIds.contains(entity.getId()))
                && !(readingPlanClassIds != null && readingPlanClassIds.contains(entity.getId()));
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes only the most recent class load.
        RxSchedulers.dispose(disposable);
    }

    /**
     * Holds one result from each request so zip can pass both to onSuccess together.
     */
    class ClassDataPair {
        AvailableClassResults availableResults;
        ClassInfoEntityResults classInfoResults;

        public ClassDataPair(AvailableClassResults availableResults, ClassInfoEntityResults classInfoResults) {
            this.availableResults = availableResults;
            this.classInfoResults = classInfoResults;
        }
    }
}
