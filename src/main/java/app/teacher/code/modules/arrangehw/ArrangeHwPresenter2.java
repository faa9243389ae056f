/*
 * Presenter of the screen that arranges a homework task for classes. It reads the task JSON from
 * the view's bundle ("taskJson"), shows a numbered summary of its parts, and loads the publishable
 * class ids, the allowed task times and the teacher's class list in one zipped request. From these
 * it preselects classes. It then checks the chosen start and end times against a four-day limit
 * and publishes the task either at once or on a timer. The fields are shared across calls:
 * loadClasses must finish first, because saveArrangeTime and submitTask do nothing while timeData
 * is still null; selectClass and changeTitle replace the times the server gave with times the user
 * picked.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.ArrangeTimeEntityResults;
import app.teacher.code.datasource.entity.AvailableClassResults;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.modules.subjectstudy.datasource.entity.ThemeWorkParamEntity;

import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ArrangeHwPresenter2 extends ArrangeHomeworkContract.ArrangeHomeworkPresenter<ArrangeHomeworkContract.ArrangeHomeworkView> {
    /**
     * Holds either the server's raw start value as loaded, with no seconds, or a picked start with
     * ":00" appended. saveArrangeTime and submitTask tell the two apart by comparing it with
     * timeData's start time.
     */
    private String startTime;
    /**
     * Always ends in ":00", both when set from the server in loadClasses and when set from the
     * picker in changeTitle.
     */
    private String endTime;
    /**
     * Four days in milliseconds: 4×24×60×60×1000 = 345,600,000. Both publish branches reject an
     * end time more than this after the start, and submitTask uses it to find the last day the
     * end-date picker offers.
     */
    private long maxPublishGap = 4 * 24 * 60 * 60 * 1000l;
    /**
     * Ids of the chosen classes, comma-joined with no trailing comma, or "" when none are chosen.
     * saveArrangeTime refuses to publish while it is empty, and buildTaskJson writes it into the
     * task as "classIds".
     */
    private String selectedClassIds = "";//所选班级
    /**
     * The teacher's classes from the last class-info load, with allowPublish and choose flags set
     * by applyClassData. When it is empty, toggleChooseView opens the add-class flow instead of
     * the chooser.
     */
    private List<ClassInfoEntity> classInfos;
    /**
     * Sum of the student counts of the chosen classes, recomputed in filterClasses. It is reported
     * with the publish analytics.
     */
    private int totalStudents;
    /**
     * Set only in loadClasses. Until then saveArrangeTime and submitTask return without doing
     * anything.
     */
    private ArrangeTimeEntityResults timeData;
    private String rewardDesc;
    /**
     * Parsed from the bundle's "taskJson" in buildTitle and again in toggleChooseView. It is used
     * to pick which click events to log.
     */
    private SubmitTaskEntity taskEntity;
    private Activity activity;

    /**
     * The activity is kept so checkSubmitState can pass it to checkAllowCreateGrade.
     */
    public ArrangeHwPresenter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached() {
        // Without a bundle there is no task JSON to show or publish, so neither the title nor the
        // classes are loaded, and timeData stays null.
        if (mView.getBundle() != null) {
            buildTitle();
            loadClasses();
        }
    }

    /**
     * Numbers only the parts that are present, in a fixed order. For example, readObj with
     * chapters A and B plus exerciseObj with C gives "1.朗读课文《A》《B》\n2.学习《C》并完成练习\n".
     */
    private void buildTitle() {
        String json = mView.getBundle().getString("taskJson");
        taskEntity =
                JsonUtil.fromJson(json, SubmitTaskEntity.class);

        // When the JSON does not parse into an entity, initTitleContent is never called.
        if (taskEntity == null) {
            return;
        }
        SubmitTaskEntity.ReadTask readObj = taskEntity.getReadObj();
        SubmitTaskEntity.ReadTask3 readObj3 = taskEntity.getReadObj3();
        SubmitTaskEntity.ExerciseTask exerciseObj = taskEntity.getExerciseObj();
        SubmitTaskEntity.ThemeTask2 taskObj2 = taskEntity.getTaskObj2();
        String context = "";
        int num = 0;
        if (readObj != null) {
            num += 1;
            List<SubmitTaskEntity.RChapter> list = readObj.getChapters();
            context = context + num + ".朗读课文";
            for (SubmitTaskEntity.RChapter item : list) {
                context += "《" + item.getName() + "》";
            }
            context += "\n";
        }
        if (readObj3 != null) {
            num += 1;
            List<SubmitTaskEntity.ReadTask3Chapter> list = readObj3.getChapters();
            context = context + num + ".朗读课文";
            for (SubmitTaskEntity.ReadTask3Chapter item : list) {
                context += "《" + item.getName() + "》";
            }
            context += "\n";
        }
        if (exerciseObj != null) {
            num += 1;
            List<SubmitTaskEntity.EChpaters> list = exerciseObj.getChapters();
            context = context + num + ".学习";
            for (SubmitTaskEntity.EChpaters item : list) {
                context += "《" + item.getName() + "》";
            }
            context += "并完成练习\n";
        }
        // Theme chapters are grouped by book name. For book X with articles a and b the map value
        // becomes "《a》、《b》", splitting on "、" counts 2, and the piece added is "和图书《X》中《a》、《b》2篇".
        // Because the map is a HashMap, the order of several books is not fixed.
        if (taskObj2 != null) {
            num += 1;
            List<SubmitTaskEntity.TChapters2> list = taskObj2.getChapters();
            Map<String, String> map = new HashMap<>();
            context = context + num + ".阅读主题图书";
            for (SubmitTaskEntity.TChapters2 item : list) {
                String bookNme = item.getBookName();
                String article = item.getName();
                if (map.containsKey(bookNme)) {
                    map.put(bookNme, map.get(bookNme) + "、《" + article + "》");
                } else {
                    map.put(bookNme, "《" + article + "》");
                }
            }
            String bookContext = "";
            Set<String> keys = map.keySet();
            for (String bookName : keys) {
                String value = map.get(bookName);
                String[] values = value.split("、");
                bookContext += "和图书《" + bookName + "》中" + value + (values.length > 0 ? values.length + "" : "1") + "篇";
            }
            // substring(3) removes the leading "和图书" of the first book, so one book X yields
            // "阅读主题图书《X》中《a》、《b》2篇并完成检测\n"; later books keep their "和图书" joiner.
            context = context + (!TextUtils.isEmpty(bookContext) ? bookContext.substring(3, bookContext.length()) : bookContext) + "并完成检测\n";
        }

        mView.initTitleContent(context);
    }

    @Override
    void loadClasses() {
        // zip emits one ArrangeData only after all three requests have answered, so the times and
        // the class flags are applied together in a single onSuccess.
        io.reactivex.Observable.zip(ServiceFactory.createMainService(TeacherApi.class).getAvailableClassForTask().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                ServiceFactory.createMainService(TeacherApi.class).getTaskTimes().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                TeacherDataSource.getInstance().getClassInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()), new io.reactivex.functions.Function3<AvailableClassResults, ArrangeTimeEntityResults, ClassInfoEntityResults, ArrangeData>() {

                    @Override
                    public ArrangeData apply(AvailableClassResults classes, ArrangeTimeEntityResults arrangeTime, ClassInfoEntityResults classInfoEntityResults) throws Exception {

                        return new ArrangeData(classes, arrangeTime, classInfoEntityResults);
                    }
                }).compose(RxSchedulers.<ArrangeData>flowableIoMain()).subscribe(new LoadingObserver<ArrangeData>(this) {
            @Override
            public void onSuccess(ArrangeData arrangeData) {
                // startTime keeps the server's raw value, while endTime gets ":00" added so that
                // parseDateTime can read it in saveArrangeTime.
                timeData = arrangeData.arrangeTime;
                startTime = timeData.getData().getStartTime();//真实开始时间
                endTime = (timeData.getData().getEndTime() + ":00");
                // The default times are shown before the classes are applied.
                mView.setView(timeData.getData());//先设置默认的布置时间

                applyClassData(arrangeData);
            }
        });
    }

    /**
     * Logs one click event per task part that is present (readObj and readObj3 log the same
     * event), then requires at least one chosen class. It takes the immediate branch only when
     * startTime is still the server's value and getIsCurTime() is 1; every other case is published
     * on a timer.
     */
    @Override
    void saveArrangeTime(String rewardCount, String rewardId, String rewardDesc) {
        if (taskEntity != null) {
            if (taskEntity.getExerciseObj() != null) {
                EventLogger.recordEvent("ContainSynExercise_ConfirmArrangeBtn_Click_From_V1_5_0");
            }
            if (taskEntity.getReadObj() != null) {
                EventLogger.recordEvent("ContainRead_ConfirmArrangeBtn_Click_From_V1_5_0");
            }
            if (taskEntity.getReadObj3() != null) {
                EventLogger.recordEvent("ContainRead_ConfirmArrangeBtn_Click_From_V1_5_0");
            }
            if (taskEntity.getTaskObj() != null) {
                EventLogger.recordEvent("ContainYuwenTheme_ConfirmArrangeBtn_Click_From_V1_5_0");
            }
        }
        if (TextUtils.isEmpty(selectedClassIds)) {
            mView.toast(getString(R.string.arrangeClassNotEmpty));
            return;
        }

        if (timeData != null) {
            // The button is disabled and loading is shown before validation. Each rejecting path
            // undoes this through resetButtons, and each request path undoes it in doFinally.
            mView.btnClick(false);
            mView.showLoading();
            // Immediate publish: the end is measured from now. With now at 10:00 and the end four
            // days later at 11:00, the gap is 4 days 1 hour, which is over maxPublishGap, so it is
            // rejected. An end time earlier than now hits the second check instead.
            if (timeData.getData().getStartTime().equals(startTime) && timeData.getData().getIsCurTime() == 1) {
                //设置立即完成
                if (DateUtils.parseDateTime(endTime).getTime() - System.currentTimeMillis() > maxPublishGap) {
                    mView.toast(App.getInstance().getString(R.string.task_distance_not_allow_4_hours));
                    resetButtons();
                } else if (DateUtils.parseDateTime(endTime).getTime() - System.currentTimeMillis() < 0) {
                    mView.toast(App.getInstance().getString(R.string.end_time_not_start_time));
                    resetButtons();
                } else {
                    // Built once and captured, so onSuccess parses the same JSON that was sent.
                    // The fixed "3" is passed through unchanged to publishDayTask.
                    final String task = buildTaskJson(rewardCount, rewardId, rewardDesc);
                    ServiceFactory.createMainService(TeacherApi.class).publishDayTask(mView.getBundle().getString("classId")
                            , endTime, "3", task).compose(RxSchedulers.<ArrangeTimeEntityResults>flowableIoMain())
                            .doFinally(new io.reactivex.functions.Action() {
                                @Override
                                public void run() throws Exception {
                                    mView.dissLoading();
                                    mView.btnClick(true);
                                }
                            }).subscribe(new BaseObserver<ArrangeTimeEntityResults>(this) {
                        @Override
                        public void onSuccess(ArrangeTimeEntityResults o) {
                            mView.toast(App.getInstance().getString(R.string.publish_atonce_ok));
                            // Any exception in this block is printed and swallowed, so
                            // showSubmitDialog below still runs; submitTaskEntity stays null if
                            // parsing threw.
                            SubmitTaskEntity submitTaskEntity = null;
                            try {
                                submitTaskEntity = JsonUtil.fromJson(task, SubmitTaskEntity.class);
                                if (submitTaskEntity.getTaskObj() != null && !TextUtils.isEmpty(mView.getClassNames())) {
                                    String className = mView.getClassNames();
                                    // The class count in "N个" comes from splitting the view's
                                    // class names on ", ".
                                    String[] classNames = className.split(", ");
                                    String assignTime = DateUtils.formatNow("yyyy/MM/dd HH:mm");
                                    // When startTime is the literal "立即开始", the assign time (now)
                                    // is reported as the start; otherwise startTime is
                                    // reformatted.
                                    String startTimes = "立即开始".equals(startTime) ? assignTime : DateUtils.formatDate(DateUtils.parseDateTime(startTime), "yyyy/MM/dd HH:mm");
                                    String endTimes = DateUtils.formatDate(DateUtils.parseDateTime(endTime), "yyyy/MM/dd HH:mm");
                                    String workId = "" + submitTaskEntity.getTaskObj().getBookId();

                                    //传入进来的参数
                                    ThemeWorkParamEntity workParamEntity = (ThemeWorkParamEntity) mView.getBundle().getSerializable("ThemeWorkParamEntity");
                                    //模块入口
                                    String entrance = workParamEntity.getThemeHomeworkEntrance();
                                    if (TextUtils.isEmpty(entrance)) {
                                        entrance = "首页布置入口";
                                    }
                                    ThemeEventTracker.trackReleaseAssignments(mView.getClassNames(), classNames.length + "个", assignTime, startTimes, endTimes,
                                            workId, entrance, workParamEntity.getThemeBookGrade(), workParamEntity.getThemeBookSemester(), "阅读" + submitTaskEntity.getTaskObj().getBookName() + "的以下文章");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mView.showSubmitDialog(o.getData(), submitTaskEntity);//显示跳到检测任务
                            try {
                                // optString returns "" for a missing key, so each part counts only
                                // when it is present in the sent task.
                                JSONObject object = new JSONObject(task);
                                String readObj = object.optString("readObj");
                                String readObj3 = object.optString("readObj3");
                                String exerciseObj = object.optString("exerciseObj");
                                String taskObj2 = object.optString("taskObj2");
                                if (!TextUtils.isEmpty(readObj)) {
                                    AnalyticsTracker.trackReadTaskPublished();
                                }
                                if (!TextUtils.isEmpty(readObj3)) {
                                    AnalyticsTracker.trackReadTaskPublished();
                                }
                                if (!TextUtils.isEmpty(exerciseObj)) {
                                    AnalyticsTracker.trackExerciseTaskPublished();
                                }
                                String taskModule = "";
                                if (!TextUtils.isEmpty(readObj) || !TextUtils.isEmpty(readObj3)) {
                                    taskModule += "朗读课文;";
                                }
                                if (!TextUtils.isEmpty(exerciseObj)) {
                                    taskModule += "同步练习;";
                                }
                                if (!TextUtils.isEmpty(taskObj2)) {
                                    taskModule += "主题学习;";
                                    AnalyticsTracker.trackThemeTaskPublished();//主题作业
                                }
                                // taskModule, e.g. "朗读课文;同步练习;", loses its last ";" before
                                // sending. The class count is the number of comma parts in the
                                // server's class names, or "1" when there is no comma.
                                AnalyticsTracker.trackTaskPublished(TextUtils.isEmpty(taskModule) ? taskModule : taskModule.substring(0, taskModule.length() - 1), o.getData().getChapterNames(), o.getData().getTaskBaseName(), o.getData().getClassNames(), o.getData().getClassNames().contains(",") ? o.getData().getClassNames().split(",").length + "" : "1",
                                        o.getData().getStartTime(), o.getData().getEndTime(), object.optString("rewardDesc"), mView.getBundle().getString("questionNumber"), totalStudents + "", mView.getBundle().getString("subJobNumber"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {//非立即完成
                // startTime is read with parseDateTime, with ":00" added to the raw server value
                // so both stored forms (raw server value or picker value + ":00") parse alike.
                String startFull = startTime.equals(timeData.getData().getStartTime()) ? startTime + ":00" : startTime;
                // Timed publish: the end is measured from the chosen start, not from now. The same
                // two limits apply: more than maxPublishGap after it, or before it.
                if (DateUtils.parseDateTime(endTime).getTime() - DateUtils.parseDateTime(startFull).getTime() > maxPublishGap) {
                    mView.toast(App.getInstance().getString(R.string.task_distance_not_allow_4_hours));
                    resetButtons();
                } else if (DateUtils.parseDateTime(endTime).getTime() - DateUtils.parseDateTime(startFull).getTime() < 0) {
                    mView.toast(App.getInstance().getString(R.string.end_time_not_start_time));
                    resetButtons();
                } else {
                    // The start actually sent always carries seconds, so it matches startFull
                    // above.
                    String startWithSeconds = startTime;
                    if (startTime.equals(timeData.getData().getStartTime())) {
                        //如果开始时间与真实时间一致,重新赋值，添加秒:00
                        startWithSeconds = startTime + ":00";
                    }
                    // This copy is parsed in onSuccess. The request body comes from a second
                    // buildTaskJson call with the same arguments and state.
                    String task = buildTaskJson(rewardCount, rewardId, rewardDesc);

                    ServiceFactory.createMainService(TeacherApi.class).publishDayTaskTiming(mView.getBundle()
                            .getString("classId"), startWithSeconds, endTime, "3", buildTaskJson(rewardCount, rewardId, rewardDesc))
                            .compose(RxSchedulers.<ArrangeTimeEntityResults>flowableIoMain()).doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                            mView.btnClick(true);
                        }
                    }).subscribe(new BaseObserver<ArrangeTimeEntityResults>(this) {
                        @Override
                        public void onSuccess(ArrangeTimeEntityResults o) {

                            // The toast shows the start as month/day and time, using
                            // R.string.publish_will_ok as the format.
                            mView.toast(String.format(App.getInstance().getString(R.string.publish_will_ok)
                                    , DateUtils.formatDate(DateUtils.parseDateTime(startTime)
                                            , "MM月dd日 HH:mm")));
                            SubmitTaskEntity submitTaskEntity = null;
                            try {
                                submitTaskEntity = JsonUtil.fromJson(task, SubmitTaskEntity.class);
                                if (submitTaskEntity.getTaskObj() != null && !TextUtils.isEmpty(mView.getClassNames())) {
                                    String className = mView.getClassNames();
                                    String[] classNames = className.split(", ");
                                    String assignTime = DateUtils.formatNow("yyyy/MM/dd HH:mm");
                                    String startTimes = DateUtils.formatDate(DateUtils.parseDateTime(startTime), "yyyy/MM/dd HH:mm");
                                    String endTimes = DateUtils.formatDate(DateUtils.parseDateTime(endTime), "yyyy/MM/dd HH:mm");
                                    String workId = "" + submitTaskEntity.getTaskObj().getBookId();
                                    //传入进来的参数
                                    ThemeWorkParamEntity workParamEntity = (ThemeWorkParamEntity) mView.getBundle().getSerializable("ThemeWorkParamEntity");
                                    //模块入口
                                    String entrance = workParamEntity.getThemeHomeworkEntrance();
                                    if (TextUtils.isEmpty(entrance)) {
                                        entrance = "首页布置入口";
                                    }
                                    ThemeEventTracker.trackReleaseAssignments(mView.getClassNames(), classNames.length + "个", assignTime, startTimes, endTimes,
                                            workId, entrance, workParamEntity.getThemeBookGrade(), workParamEntity.getThemeBookSemester(), "阅读" + submitTaskEntity.getTaskObj().getBookName() + "的以下文章");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Receives the parsed entity, which is null if parsing failed above.
                            mView.gotoWillCheckView(submitTaskEntity);
                        }
                    });
                }
            }
        }
    }

    /**
     * 恢复按钮
     */
    private void resetButtons() {
        // For rejections that never reach a request's doFinally, this re-enables the button and
        // hides the loading.
        mView.btnClick(true);
        mView.dissLoading();
    }

    /**
     * 保存时间的同时不能丢失别的参数
     */
    private String buildTaskJson(String rewardCount, String rewardId, String rewardDesc) {
        // Copies the bundle's task JSON, so none of its other keys are lost. Reward fields are
        // added only when rewardId is non-empty, and classIds is always set; for example,
        // {"readObj":{…}} with ids "12,15" chosen gains "classIds":"12,15". If the JSON fails to
        // parse, the bundle string is returned unchanged, without classIds.
        String task = null;
        try {
            JSONObject jsonObject = new JSONObject(mView.getBundle().getString("taskJson"));
            if (!TextUtils.isEmpty(rewardId)) {
                jsonObject.put("rewardCount", rewardCount);
                jsonObject.put("rewardId", rewardId);
                jsonObject.put("rewardDesc", rewardDesc);
                this.rewardDesc = rewardDesc;
            }
            jsonObject.put("classIds", selectedClassIds);
            task = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            task = mView.getBundle().getString("taskJson");
        }

        return task;
    }

    @Override
    void selectClass(String effectTime) {
        // Stores the picked start with ":00" added. This is the form that the timed branch and
        // submitTask read with parseDateTime.
        startTime = effectTime + ":00";
    }

    @Override
    void changeTitle(String effectTime) {
        // Stores the picked end with ":00" added, the same form that loadClasses gives endTime.
        endTime = effectTime + ":00";
    }

    /**
     * Opens the end-date picker from the start up to the start plus four days, formatted as a
     * date. While the start is still the server's, the range is built from getStartDate (read with
     * parseDate); otherwise it is built from the picked startTime.
     */
    @Override
    void submitTask() {
        //显示选择结束时间
        if (timeData != null) {
            if (startTime.equals(timeData.getData().getStartTime())) {
                //如果开始时间与真实时间一致
                String endTime = DateUtils.formatMillis(DateUtils.parseDate(timeData.getData()
                        .getStartDate()).getTime() + maxPublishGap, "yyyy-MM-dd");
                mView.showEndTimeDatePicker(timeData.getData().getStartDate(), endTime);
            } else {
                String endTime = DateUtils.formatMillis(DateUtils.parseDateTime(startTime).getTime() + maxPublishGap
                        , "yyyy-MM-dd");
                mView.showEndTimeDatePicker(startTime, endTime);

            }
        }
    }

    @Override
    void checkSubmitState() {
        mView.showLoading();
        // Runs checkAllowCreateGrade, then getEnums, then maps to the local grade list. The mapper
        // ignores the fetched result and reads the grade entries from EnumDao with
        // findByTypeExcludingZero, which are then passed to showAddClassView. doFinally hides the
        // loading whether this succeeds or fails.
        TeacherDataSource.getInstance().checkAllowCreateGrade(App.getInstance().getUserInfo()
                .getSchoolId(), activity).flatMap(new io.reactivex.functions.Function() {

            @Override
            public Object apply(Object o) throws Exception {
                return loadEnums((AllowCreateGradeEntityResults) o);
            }

            public io.reactivex.ObservableSource<EnumEntityResult> loadEnums(AllowCreateGradeEntityResults o) throws Exception {
                return TeacherDataSource.getInstance().getEnums();
            }
        }).map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
            @Override
            public List<EnumEntity> map(EnumEntityResult result) {
                return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                    @Override
                    public void onSuccess(List<EnumEntity> o) {
                        mView.showAddClassView(o);
                    }
                });

    }

    @Override
    void showPreview() {
        mView.showLoading();
        // Reloads only the classes. ArrangeData gets a null arrangeTime, which applyClassData
        // never reads, so the times already set by loadClasses are kept.
        io.reactivex.Observable.zip(TeacherDataSource.getInstance().getAvailableClasses().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                , TeacherDataSource.getInstance().getClassInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                , new io.reactivex.functions.BiFunction<AvailableClassResults, ClassInfoEntityResults, ArrangeData>() {
                    @Override
                    public ArrangeData apply(AvailableClassResults classes, ClassInfoEntityResults classInfoEntityResults) throws Exception {
                        return new ArrangeData(classes, null, classInfoEntityResults);
                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
        }).compose(RxSchedulers.<ArrangeHwPresenter2.ArrangeData>flowableIoMain()).subscribe(new LoadingObserver<ArrangeHwPresenter2.ArrangeData>(this) {
            @Override
            public void onSuccess(ArrangeHwPresenter2.ArrangeData arrangeData) {
                applyClassData(arrangeData);
                if (arrangeData != null && arrangeData.classInfo != null
                        && !ListUtils.isEmpty(arrangeData.classInfo.getData())) {
                    if (arrangeData.classInfo.getData().size() > 1) {
                    }
                }
            }
        });
    }

    @Override
    void toggleChooseView() {
        // Event logging re-parses the task inside try, so a parse failure cannot stop the chooser
        // from opening.
        try {
            String json = mView.getBundle().getString("taskJson");
            taskEntity = JsonUtil.fromJson(json, SubmitTaskEntity.class);
            if (taskEntity.getExerciseObj() != null) {
                EventLogger.recordEvent("ContainSynExercise_ChooseClass_Click_From_V1_5_0");
            }
            if (taskEntity.getReadObj() != null) {
                EventLogger.recordEvent("ContainRead_ChooseClass_Click_From_V1_5_0");
            }
            if (taskEntity.getReadObj3() != null) {
                EventLogger.recordEvent("ContainRead_ChooseClass_Click_From_V1_5_0");
            }
            if (taskEntity.getTaskObj() != null) {
                EventLogger.recordEvent("ContainYuwenTheme_ChooseClass_Click_From_V1_5_0");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no classes loaded there is nothing to choose from, so the grade list is fetched to
        // offer adding a class instead.
        if (ListUtils.isEmpty(classInfos)) {
            checkSubmitState();
        } else {
            mView.showChooseVisiable(true);
        }
    }

    /**
     * Names are joined with the full-width "，" and ids with ",". Since each separator is one
     * character, substring(length - 1) drops the trailing one. An empty or null list changes
     * nothing, and this method leaves totalStudents as it was.
     */
    @Override
    void setChosenClasses(List<ClassInfoEntity> classInfoEntities) {
        if (!ListUtils.isEmpty(classInfoEntities)) {
            StringBuilder classNames = new StringBuilder();
            StringBuilder classIds = new StringBuilder();
            for (ClassInfoEntity item : classInfoEntities) {
                if (item.isChoose()) {
                    classNames.append(item.getName()).append("，");
                    classIds.append(item.getId()).append(",");
                }
            }
            if (!TextUtils.isEmpty(classIds.toString())) {
                selectedClassIds = classIds.toString().substring(0, classIds.toString().length() - 1);
                mView.showChooseClassNames(classNames.toString().substring(0, classNames.toString().length() - 1));
            } else {
                selectedClassIds = "";
                mView.showChooseClassNames("");
            }
        }
    }

    @Override
    void filterClasses(List<ClassInfoEntity> classInfoEntities) {
        // Example: classes with ids 3, 5 and 7 and 30, 25 and 20 students, where 3 and 7 are
        // chosen, give selectedClassIds "3,7" and totalStudents 50.
        if (!ListUtils.isEmpty(classInfoEntities)) {
            // totalStudents adds up only the chosen classes. selectedClassIds holds
            // only the chosen ids, comma-joined with no trailing comma, and is "" when none are
            // chosen.
            totalStudents = 0;
            StringBuilder builder = new StringBuilder();
            for (ClassInfoEntity item : classInfoEntities) {
                if (item.isChoose()) {
                    builder.append(item.getId()).append(",");
                    totalStudents += item.getStudentCount();
                }
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                selectedClassIds = builder.toString().substring(0, builder.toString().length() - 1);
            } else {
                selectedClassIds = "";
            }
        } else {
            totalStudents = 0;
            selectedClassIds = "";
        }

    }

    @Override
    String getSelectedClassIds() {
        return selectedClassIds;
    }

    /**
     * 应用班级数据
     */
    private void applyClassData(ArrangeData arrangeData) {
        if (arrangeData != null && arrangeData.classInfo != null && !ListUtils.isEmpty(arrangeData.classInfo.getData())) {
            for (ClassInfoEntity classInfoEntity : arrangeData.classInfo.getData()) {
                // classes.getData() holds class ids as strings and is compared with each class's
                // getId().
                for (String classId : arrangeData.classes.getData()) {
                    if (classInfoEntity.getId().equals(classId)) {
                        classInfoEntity.setAllowPublish(true);
                    }
                }
            }
            classInfos = arrangeData.classInfo.getData();//获取班级基本信息
            //只有一个班级且可布置的时候
            if (!ListUtils.isEmpty(classInfos) && classInfos.size() == 1 && classInfos.get(0).isAllowPublish()) {
                //默认选中并设置
                mView.showChooseClassNames(classInfos.get(0).getName());
                selectedClassIds = classInfos.get(0).getId();
                classInfos.get(0).setChoose(true);
            } else if (!ListUtils.isEmpty(classInfos) && isSameGrade()) {
                //同一个年级的班级都选中
                for (ClassInfoEntity item : classInfos) {
                    if (!item.isWarnWhenChoose() && item.isAllowPublish()) {
                        item.setChoose(true);
                    } else {
                        item.setChoose(false);
                    }
                }
            } else {
                // "".split(",") gives one empty element, so with no earlier pick this loop looks
                // for an empty id.
                String[] classFilter = selectedClassIds.split(",");
                if (!ListUtils.isEmpty(classInfos) && classFilter.length > 0) {
                    for (String selectedId : classFilter) {
                        for (int i = 0; i < classInfos.size(); i++) {
                            if (classInfos.get(i).getId().equals(selectedId)) {
                                classInfos.get(i).setChoose(true);
                            }
                        }
                    }
                }
            }
            filterClasses(classInfos);
            mView.chooseClassView(classInfos);
        }
    }

    /**
     * Returns true when every class has the first class's gradeId, and false for a null list.
     * Since it reads get(0), the caller calls it only with a non-empty list.
     */
    private boolean isSameGrade() {
        boolean isSame = true;
        if (classInfos != null) {
            String gradeId = classInfos.get(0).getGradeId();
            for (ClassInfoEntity classInfoEntity : classInfos) {
                if (!gradeId.equals(classInfoEntity.getGradeId())) {
                    isSame = false;
                    break;
                }
            }
        } else {
            isSame = false;
        }
        return isSame;
    }

    /**
     * Holder for the zipped answers. arrangeTime is null when it comes from showPreview.
     */
    class ArrangeData {
        AvailableClassResults classes;
        ArrangeTimeEntityResults arrangeTime;
        ClassInfoEntityResults classInfo;


        private ArrangeData(AvailableClassResults classes, ArrangeTimeEntityResults arrangeTime, ClassInfoEntityResults classInfoEntityResults) {
            this.classes = classes;
            this.arrangeTime = arrangeTime;
            this.classInfo = classInfoEntityResults;
        }
    }
}
