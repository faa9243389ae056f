/*
 * Runs the homework preview screen, where a teacher reviews the tasks picked so far, removes or
 * edits them, adds more, then arranges or prints them. Four adapters hold the picks. The
 * chapter-theme list is the main RecyclerView's adapter. The other three lists sit in header views
 * above it: old read-aloud chapters, new three-part reading tasks and synchronized exercises.
 * Child screens are opened for a result; what they return reaches the presenter through
 * onActivityResult, chosen by result code. Adds, removes and edits handled here end in
 * initCheckQuestionNum, which recounts the total and leaves the screen once nothing is selected.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.HWEnvironmenEntity;
import app.teacher.code.datasource.entity.HWEnvironmenEntityResults;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;
import app.teacher.code.datasource.entity.PreviewExerciseParentsEntity;
import app.teacher.code.datasource.entity.ReadDeaconResult;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.datasource.entity.YuwenPreviewResult;
import app.teacher.code.modules.arrangehw.yuwen.YuwenPreviewAdapter;
import app.teacher.code.modules.arrangehw.yuwen.YuwenSelectedChapterListAcitivity;
import app.teacher.code.modules.listener.ValueCallback;
import com.common.code.utils.ShareUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.ThemeWorkParamEntity;
import app.teacher.code.modules.subjectstudy.dialog.DownloadAndPrintDialog;
import app.teacher.code.modules.subjectstudy.dialog.EmailShareDialog;
import app.teacher.code.modules.subjectstudy.dialog.GuidePrintDialog;
import app.teacher.code.modules.subjectstudy.dialog.PrintFunctionPromptDialog;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.view.dialog.NomalIosDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the View2 side of ArrangeHwContract. The presenter keeps the chapter ids, choice map,
 * question count and book fields. This class owns the adapters whose data is shown, counted and
 * submitted.
 */
public class PreviewFragment extends BaseTeacherFragment<ArrangeHwContract.Presenter> implements ArrangeHwContract.View2 {

    /**
     * These are compared against resultCode, not requestCode, in onActivityResult, so a child
     * screen picks its branch by the code it returns. ReadAloudNewDetail is also used as a request
     * code when opening the word and pinyin detail screens.
     */
    public static final int ReadAlouCode=10000;//朗读和听读01
    public static final int ChineseThemeCode=10001;//语文主题
    public static final int ExerciseCode=10002;//同步练习
    public static final int ReadAloudNew=10003;//新的跟读
    public static final int ReadAloudNewDetail=10004;//跟读题目预览
    public static final String Tag="PreviewFragment";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private YuwenPreviewAdapter yuwenAdapter;
    private View guideStub;
    /**
     * Holds the last file handed to shareQQ or shareWechat.
     */
    private File file;
    @BindView(R.id.add_hw_rl)
    View add_hw_rl;
    @BindView(R.id.add_more_hw_tv)
    View add_more_hw_tv;
    @BindView(R.id.add_read_aloud_tv)
    View add_read_aloud_tv;
    @BindView(R.id.addReadTaskll2)
    View addReadTaskll2;
    @BindView(R.id.addReadTaskll3)
    View addReadTaskll3;
    @BindView(R.id.add_read_aloud_tv2)
    TextView add_read_aloud_tv2;
    @BindView(R.id.add_theme_tv)
    View add_theme_tv;
    @BindView(R.id.add_synchronizd_exercise_tv)
    View add_synchronizd_exercise_tv;
    @BindView(R.id.arrange_atonce_tv)
    View arrange_atonce_tv;
    @BindView(R.id.check_question_num)
    TextView check_question_num;//选择题目数量
    private RecyclerView readAloud_rv,read_recyclerView2;
    View read_aloud_des;
    TextView class_name_tv;
    private PreviewReadTaskAdapter previewHeaderAdapter;//跟读header;
    private PreviewNewReadTaskAdapter previewNewReadTaskAdapter;//新的跟读
    private PreviewExerciseAdapter previewExerciseAdapter;//同步练习adapter;
    private PreviewExerciseDialog previewExerciseDialog;
    /**
     * Cached task-availability flags, filled on demand by addHwVisiable from SharedPrefs or by
     * bindStateAndView from the network.
     */
    private HWEnvironmenEntity hwEnvironmenEntity;
    /**
     * Theme parameters read from the host activity's intent; they are only forwarded in
     * gotoArrangeView.
     */
    private ThemeWorkParamEntity entity;
    private RecyclerView exercise_rv;

    @Override
    protected ArrangeHwPresenter createPresenter() {
        return new ArrangeHwPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.preview_hw_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events at all. The listener
        // is set again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed, so the exit dialog opens once per press
                // rather than on both down and up.
                if( event.getAction()== KeyEvent.ACTION_UP &&  keyCode == KeyEvent.KEYCODE_BACK ) {// 监听按键
                    exit();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Asks for confirmation before leaving. The host intent's "exit" extra decides the target:
     * exactly "exit" pops the back stack, while any other value or no extra opens
     * ChooseHwContentActivity.
     */
    private void exit(){
        String exitFlag = mContext.getIntent().getStringExtra("exit");
        NomalIosDialog.NomalIosDialogBuilder builder = new NomalIosDialog.NomalIosDialogBuilder(mContext);
        builder.setTitle("确定退出？").setContent("退出后将清空您的选择").setCancelText("继续布置").setDoneText("确定退出");
        builder.setOnebtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除状态
                if(exitFlag!=null&&exitFlag.equals("exit")){
                    popBackStack();
                }else{
                    // Only this branch dismisses the dialog before navigating; onDestroy also
                    // dismisses it if it is still showing.
                    nomalIosDialog.dismiss();
                    startActivity(new Intent(mContext, ChooseHwContentActivity.class));
                }

            }
        });
        // Stored in the field so the click listener above and onDestroy can reach it. The listener
        // reads the field only when clicked, which is after this assignment.
        nomalIosDialog = builder.build();
        nomalIosDialog.show();
    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar back arrow goes through the same confirmation as the hardware back key.
        initToolBar(getView(), R.string.preview_hw);
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               exit();
            }
        });
        // This is null when the intent lacks the extra, and is passed on as-is in gotoArrangeView.
        entity = (ThemeWorkParamEntity) mContext.getIntent().getSerializableExtra("ThemeWorkParamEntity");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        yuwenAdapter = new YuwenPreviewAdapter(R.layout.yuwen_preview_item);
        mRecyclerView.setAdapter(yuwenAdapter);
        //语文主题删除事件
        yuwenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.remove_tv://删除语文主题
                        YuwenPreviewResult.YuwenPreviewEntity entity= (YuwenPreviewResult.YuwenPreviewEntity) adapter.getData().get(position);
                        // The presenter's chapter-id list and choice map are changed in place and
                        // then set back. Because the list is raw, remove(chapterId) takes the
                        // Object overload and removes by value, not by index.
                        List yuwenChapterIdLists = mPresenter.getYuwenChapterIdList();
                        Map yuwenchooseMaps = mPresenter.getYuwenChooseMap();
                        int questionCount = mPresenter.getQuestionCount();
                        String chapterId = entity.getChapterId();
                        // The map entry is dropped whenever present, but the count drops only when
                        // the id is also in the list. Example: a count of 20 and a chapter worth 6
                        // questions gives 14.
                        if(yuwenchooseMaps.containsKey(chapterId)){
                            yuwenchooseMaps.remove(chapterId);
                            mPresenter.setYuwenChooseMap(yuwenchooseMaps);
                        }
                        if(!ListUtils.isEmpty(yuwenChapterIdLists)){
                            boolean contains = yuwenChapterIdLists.contains(chapterId);
                            if(contains){
                                yuwenChapterIdLists.remove(chapterId);
                                questionCount=questionCount-entity.getQuestionCount();
                                mPresenter.setQuestionCount(questionCount);
                                mPresenter.setYuwenChapterIdList(yuwenChapterIdLists);
                            }
                        }
                        // The recount below sums the adapter rows, not the presenter's count, so
                        // removing the row is what changes the shown total.
                        yuwenAdapter.remove(position);
                        initCheckQuestionNum();
                        break;
                }
            }
        });
        //朗读和听读头部;
        View readAloudView = View.inflate(mContext, R.layout.preview_read_aloud_view, null);
        // Each header inflates its own layout with its own RecyclerView and adapter, and is then
        // added to the theme adapter. They are added in this order: read-aloud, new reading tasks,
        // exercises.
        read_aloud_des=readAloudView.findViewById(R.id.read_aloud_des);
        class_name_tv=readAloudView.findViewById(R.id.class_name_tv);
        readAloud_rv= readAloudView.findViewById(R.id.mRecyclerView);
        previewHeaderAdapter = new PreviewReadTaskAdapter(R.layout.item_preview_read_aloud);
        previewHeaderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.remove_tv:
                        previewHeaderAdapter.remove(position);
                        // When the last chapter goes, the description and list are hidden.
                        // bindReadAloudData makes them visible again on the next add.
                        if(ListUtils.isEmpty(previewHeaderAdapter.getData())){
                            read_aloud_des.setVisibility(View.GONE);
                            readAloud_rv.setVisibility(View.GONE);
                        }
                        initCheckQuestionNum();
                        break;
                }
            }
        });
        readAloud_rv.setAdapter(previewHeaderAdapter);
        LinearLayoutManager readLayoutManager = new LinearLayoutManager(mContext);
        readLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        readAloud_rv.setLayoutManager(readLayoutManager);
        yuwenAdapter.addHeaderView(readAloudView);

        //新三种任务头部;
        View readHeader2 = View.inflate(mContext, R.layout.item_read_header_layout, null);
        read_recyclerView2= readHeader2.findViewById(R.id.read_recyclerView2);
        previewNewReadTaskAdapter = new PreviewNewReadTaskAdapter(R.layout.item_read_aloud_new_layout);
        previewNewReadTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bundle is built for every child click, remove included, but only the detail
                // cases use it. The position lets onActivityResult find the row to update.
                ReadDeaconResult.ReadDeaconData data= (ReadDeaconResult.ReadDeaconData) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("chapterId",data.getChapterId());
                bundle.putString("chapterName",data.getChapterName());
                bundle.putInt("position",position);
                switch (view.getId()){
                    case R.id.remove_tv:
                        previewNewReadTaskAdapter.remove(position);
                        initCheckQuestionNum();
                        break;
                    case R.id.text_ll://课文第二项
                        // The text detail screen receives the current paragraph selection, and the
                        // word screen receives the current checked count.
                        bundle.putString("type","text");
                        bundle.putString("textCheckeds",data.getReadClassText().getTextCheckeds());
                        gotoActivityForResult(ReadYulanWordActivity.class,bundle,0);
                        break;
                    case R.id.word_ll://生词讲解
                        bundle.putString("type","word");
                        bundle.putInt("checkedQuestionNum",data.getReadWord().getCheckedQuestionNum());
                        // Edits come back with result code ReadAloudNewDetail and this same
                        // position.
                        gotoActivityForResult(ReadYulanWordActivity.class,bundle,ReadAloudNewDetail);
                        break;
                    case R.id.pinyin_ll://拼音听读
                        bundle.putString("type","pinyin");
                        gotoActivityForResult(ReadYulanWordActivity.class,bundle,ReadAloudNewDetail);
                        break;
                }
            }
        });
        read_recyclerView2.setAdapter(previewNewReadTaskAdapter);
        LinearLayoutManager readLayoutManager2 = new LinearLayoutManager(mContext);
        readLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        read_recyclerView2.setLayoutManager(readLayoutManager2);
        yuwenAdapter.addHeaderView(readHeader2);

        View exerciseView = View.inflate(mContext, R.layout.preview_exercise_view, null);
        exercise_rv = exerciseView.findViewById(R.id.foot_rv);
        // Starts empty; bindExerciceData fills it. Each list the adapter passes to the callback is
        // forwarded to the presenter through updateExerciseData.
        previewExerciseAdapter = new PreviewExerciseAdapter(new ArrayList<MultiItemEntity>(), new ValueCallback<List<MultiItemEntity>>() {
            @Override
            public void call(List<MultiItemEntity> multiItemEntities) {
                mPresenter.updateExerciseData(multiItemEntities);
            }
        });
        previewExerciseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.remove_tv://删除
                        // Rows are flat, with an expanded parent followed by its sub-items, so the
                        // children go first. Each remove(position + 1) shifts the next child into
                        // that slot. With a parent at 3 and two children, remove(4) runs twice,
                        // then remove(3) drops the parent.
                        PreviewExerciseParentsEntity parentsEntity= (PreviewExerciseParentsEntity) adapter.getData().get(position);
                        List<PreviewExerciseEntity> subItems = parentsEntity.getSubItems();
                        if(!ListUtils.isEmpty(subItems)){
                            int size = subItems.size();
                            for (int i = position + 1; i <= position + size; i++) {
                                previewExerciseAdapter.remove(position+1);
                            }
                        }
                        previewExerciseAdapter.remove(position);
                        initCheckQuestionNum();
                        break;
                    case R.id.another_batch_tv://换一批
                        // The presenter receives the adapter and position and performs the
                        // replacement itself.
                        mPresenter.changeExerciseBatch(adapter,position);
                        break;
                    case R.id.report_tv:///内容报错

                        // The item at position is read when the report is submitted, not when the
                        // dialog opens. The cast expects a sub-item row there.
                        previewExerciseDialog = new PreviewExerciseDialog(mContext, new ValueCallback<String>() {
                            @Override
                            public void call(String s) {
                                previewExerciseDialog.dismiss();
                                mPresenter.reportExercise(s, (PreviewExerciseEntity) (adapter.getData().get(position)));
                            }
                        });
                        previewExerciseDialog.show();
                        break;
                }
            }
        });
        exercise_rv.setAdapter(previewExerciseAdapter);
        LinearLayoutManager exerciseLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        exercise_rv.setLayoutManager(exerciseLayoutManager);
        yuwenAdapter.addHeaderView(exerciseView);
    }

    /**
     * Handles the add-panel entries and the bottom bar. The old read-aloud buttons only ask the
     * presenter to check the current chapters. The other add entries close the panel and open a
     * chooser for a result.
     */
    @Override
    @OnClick({R.id.add_theme_tv,R.id.add_hw_rl,R.id.add_read_aloud_tv,R.id.add_read_aloud_tv2,R.id.addReadTaskll3,
            R.id.add_more_hw_tv,R.id.arrange_atonce_tv,R.id.add_synchronizd_exercise_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_more_hw_tv:
                addHwVisiable(true);
                break;
            case R.id.add_read_aloud_tv:
                mPresenter.checkReadAloud(previewHeaderAdapter.getData());
                break;
            case R.id.add_read_aloud_tv2://跟读
                mPresenter.checkReadAloud2(previewHeaderAdapter.getData());
                break;
            case R.id.addReadTaskll3://新三种任务;
                List<ReadDeaconResult.ReadDeaconData> readTasks = previewNewReadTaskAdapter.getData();
                if(!ListUtils.isEmpty(readTasks)){
                    // At most five new reading tasks are allowed. With five already listed, the
                    // toast shows and the break skips the navigation.
                    if(readTasks.size()>=5){
                       toast(getString(R.string.arrange_max_five));
                       break;
                   }
                }
                addHwVisiable(false);
                // The presenter's read-task bundle is tagged readTask3 and fromAdd, unlike
                // addReadAloud2, which tags readTask2 without fromAdd.
                Bundle bundle = mPresenter.getReadTaskBundle();
                bundle.putString("type","readTask3");
                bundle.putBoolean("fromAdd",true);
                gotoActivityForResult(ReadTextActivity.class, bundle,0);
                break;
            case R.id.add_theme_tv:
                addHwVisiable(false);
                gotoActivityForResult(YuwenSelectedChapterListAcitivity.class, mPresenter.getYuwenThemeBundle(),0);
                break;
            case R.id.add_synchronizd_exercise_tv://添加同步练习
                addHwVisiable(false);
                // The presenter builds the bundle from the exercise rows already listed.
                Bundle exerciseBundle = mPresenter.getExerciseBundle(previewExerciseAdapter.getData());
                gotoActivityForResult(ChooseExerciseActivity.class, exerciseBundle,0);
                break;
            // A click on the panel container itself hides it.
            case R.id.add_hw_rl:
                addHwVisiable(false);
                break;
            case R.id.arrange_atonce_tv:
                // The current data of all four adapters goes to the presenter as it stands.
                mPresenter.arrangeHomework(yuwenAdapter.getData(),previewHeaderAdapter.getData(),previewNewReadTaskAdapter.getData(),previewExerciseAdapter.getData());
                break;
        }
    }

    /**
     * Shows or hides the add panel. Before showing, the availability flags are taken from the
     * cached entity, then from the JSON saved under "ChooseHwContentPresenter". If that string is
     * empty, they come from the network, and bindStateAndView shows the panel once the request
     * succeeds.
     */
    private void addHwVisiable(boolean isShow){
        if(isShow){
            if(hwEnvironmenEntity==null){
                String hwEnvironmen = SharedPrefs.getString("ChooseHwContentPresenter", "");
                if(TextUtils.isEmpty(hwEnvironmen)){
                    ///重新网络获取
                    bindStateAndView();
                    return;
                }else{
                    hwEnvironmenEntity=JsonUtil.fromJson(hwEnvironmen,HWEnvironmenEntity.class);
                }
            }
            if(hwEnvironmenEntity!=null){
                // A status other than "1", including null, hides that entry. Entries are only
                // hidden here, never made visible again.
                if(!"1".equals(hwEnvironmenEntity.getReadTaskStatus())){//旧跟读
                    add_read_aloud_tv.setVisibility(View.GONE);
                }
                if(!"1".equals(hwEnvironmenEntity.getTheme2TaskStatus())){//语文主题
                    add_theme_tv.setVisibility(View.GONE);
                }
                if(!"1".equals(hwEnvironmenEntity.getExerciseTaskStatus())){//同步练习
                    add_synchronizd_exercise_tv.setVisibility(View.GONE);
                }
                if(!"1".equals(hwEnvironmenEntity.getRead2TaskStatus())){//新跟读
                    addReadTaskll2.setVisibility(View.GONE);
                }
                if(!"1".equals(hwEnvironmenEntity.getRead3TaskStatus())){//跟读生词拼音和课文
                    addReadTaskll3.setVisibility(View.GONE);
                }
            }
            add_hw_rl.setVisibility(View.VISIBLE);
        }else{
            add_hw_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the availability flags, saves them as JSON under the key addHwVisiable reads first,
     * caches them in the field, then applies the same hiding rules before showing the panel.
     */
    void bindStateAndView() {
        showLoading();
        ServiceFactory.createWebService(TeacherApi.class)
                .getHomeworkStatus()
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ///网络数据获取失败
                        showNetError();
                    }
                }).subscribe(new BaseObserver<HWEnvironmenEntityResults>(null) {
            @Override
            public void onSuccess(HWEnvironmenEntityResults environmenEntity) {
                dissLoading();
                // Saving the JSON lets later calls to addHwVisiable read the flags without another
                // request.
                SharedPrefs.putString("ChooseHwContentPresenter", JsonUtil.toJson(environmenEntity.getData()));
                hwEnvironmenEntity=environmenEntity.getData();
                if(hwEnvironmenEntity!=null){
                    if(!"1".equals(hwEnvironmenEntity.getReadTaskStatus())){//旧跟读
                        add_read_aloud_tv.setVisibility(View.GONE);
                    }
                    if(!"1".equals(hwEnvironmenEntity.getTheme2TaskStatus())){//语文主题
                        add_theme_tv.setVisibility(View.GONE);
                    }
                    if(!"1".equals(hwEnvironmenEntity.getExerciseTaskStatus())){//同步练习
                        add_synchronizd_exercise_tv.setVisibility(View.GONE);
                    }
                    if(!"1".equals(hwEnvironmenEntity.getRead2TaskStatus())){//新跟读
                        addReadTaskll2.setVisibility(View.GONE);
                    }
                    if(!"1".equals(hwEnvironmenEntity.getRead3TaskStatus())){//跟读生词拼音和课文
                        addReadTaskll3.setVisibility(View.GONE);
                    }
                }
                add_hw_rl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Receives the preview's question entities; here they only decide the print button.
     */
    @Override
    public void bindQuestionData(List<MultiItemEntity> entities) {
        assemblePrint(entities);
    }
    //配置打印
    private void assemblePrint(List<MultiItemEntity> entities){
        // An empty or null list hides the toolbar's right text, which acts as the print button.
        if(ListUtils.isEmpty(entities)){
            if(ymlToolbar!=null){
                ymlToolbar.getRightTv().setVisibility(View.GONE);
            }
        }else{
            // The button is set up only when user info is present and the saved can-print flag is
            // "1". Otherwise it is left as it was.
            if(App.getInstance().getUserInfo()!=null&&"1".equals(SharedPrefs.getString(SubjectStudyPrefKeys.getCanPrintStateKey(), ""))){
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_print);
                    ymlToolbar.getRightTv().setVisibility(View.VISIBLE);
                    ymlToolbar.getRightTv().setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                    ymlToolbar.getRightTv().setCompoundDrawablePadding(DensityUtils.dp2px(mContext,4.0F));
                    ymlToolbar.getRightTv().setText("打印");
                    ymlToolbar.getRightTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A saved tip value of "1" skips the prompt, and so does having no
                            // exercise rows and no read-aloud chapter rows. In every other case,
                            // PrintFunctionPromptDialog must be confirmed before downloadPdf runs.
                            if("1".equals(SubjectStudyPrefs.getTipValue())){
                                downloadPdf();
                                return;
                            }
                            if(ListUtils.isEmpty(previewExerciseAdapter.getData())&&ListUtils.isEmpty(previewHeaderAdapter.getData())){
                                downloadPdf();
                            }else{
                                PrintFunctionPromptDialog promptDialog = new PrintFunctionPromptDialog(mContext);
                                promptDialog.setCallback(new ValueCallback() {
                                    @Override
                                    public void call(Object o) {
                                        downloadPdf();
                                    }
                                });
                                promptDialog.show();
                            }
                        }
                    });
                    // The print guide dialog shows each time this setup runs, as long as the saved
                    // guide value is not "1".
                    if(!"1".equals(SubjectStudyPrefs.getGuideValue())){
                        createViewStub();
                    }
            }
        }
    }

    //选择打印文件的获取方式
    private void downloadPdf(){
        // The dialog's callback value is cast to String. "email" opens EmailShareDialog with the
        // presenter's email parameters; any other value goes to sharePdf as the share type.
        DownloadAndPrintDialog downloadDialog = new DownloadAndPrintDialog(mContext);
        downloadDialog.setCallback(new ValueCallback() {
            @Override
            public void call(Object o) {
                String pdfType= (String) o;
                if("email".equals(pdfType)){
                    EmailShareDialog emailShareDialog = new EmailShareDialog(mContext,"","C",mPresenter.getEmailParam());
                    emailShareDialog.show();
                }else{
                    mPresenter.sharePdf(pdfType);
                }
            }
        });
        downloadDialog.show();
    }
    @Override
    public void bindReadAloudData(SubmitTaskEntity.RChapter rChapter) {//跟读回传
        // A null chapter is ignored. The description and list are made visible again because
        // removing the last chapter hides them.
        if(rChapter!=null){
            read_aloud_des.setVisibility(View.VISIBLE);
            readAloud_rv.setVisibility(View.VISIBLE);
            previewHeaderAdapter.addData(rChapter);
            initCheckQuestionNum();
        }
    }

    @Override
    public void bindReadAloudData3(ReadDeaconResult.ReadDeaconData data) {
        // Appends one new reading task and recounts. The five-task cap is checked only at the add
        // button.
        previewNewReadTaskAdapter.addData(data);
        initCheckQuestionNum();
    }

    @Override
    public Bundle getArgument() {
        return getArguments();
    }

    @Override
    public void addReadAloud() {
        // Closes the panel and opens the read-text chooser with the presenter's bundle unchanged.
        addHwVisiable(false);
        gotoActivityForResult(ReadTextActivity.class, mPresenter.getReadTaskBundle(),0);
    }

    @Override
    public void addReadAloud2() {
        addHwVisiable(false);
        Bundle bundle = mPresenter.getReadTaskBundle();
        bundle.putString("type","readTask2");
        gotoActivityForResult(ReadTextActivity.class, bundle,0);
    }

    @Override
    public void gotoArrangeView(Bundle argument) {
        // Adds the theme parameters from the intent, possibly null, to the given bundle before
        // opening ArrangeFragment through gotoFragmentActivity.
        argument.putSerializable("ThemeWorkParamEntity",entity);
        gotoFragmentActivity(ArrangeFragment.class.getName(),argument);
    }

    @Override
    public void bindExerciceData(List<MultiItemEntity> multiItemEntityList) {//回传同步练习
        // Replaces all exercise rows, then expands every parent so its sub-items follow it, which
        // the remove handler relies on.
        previewExerciseAdapter.setNewData(multiItemEntityList);
        previewExerciseAdapter.expandAll();
        initCheckQuestionNum();
    }
    @Override
    public void shareQQ(String filePath) {
        // Keeps the file in the field and hands it to ShareUtils with a fixed target package and
        // activity name.
        file = new File(filePath);
        ShareUtils.shareFile(mContext,file,"com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");
    }
    @Override
    public void shareWechat(String filePath) {
        file = new File(filePath);
        ShareUtils.shareFile(mContext,file,"com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    }

    ///选中语文主题回传数据,只用刚选中的数据
    @Override
    public void initYuwenList(List<YuwenPreviewResult.YuwenPreviewEntity> entityList) {
        // The theme rows are replaced wholesale, then the total is recounted from them.
        yuwenAdapter.setNewData(entityList);
        initCheckQuestionNum();
    }
    /**
     * Built and shown by exit; onDestroy dismisses it if it is still showing.
     */
    private NomalIosDialog nomalIosDialog;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode only; requestCode is not read. A null Intent, or null extras
        // where checked, leaves everything unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==ReadAlouCode){//跟读
            if(data!=null){
                Bundle extras = data.getExtras();
                // The extras and book entity go to the presenter; a missing readBookEntity arrives
                // as null.
                mPresenter.onReadAloudResult(extras,(BookEntity) data.getSerializableExtra("readBookEntity"));
            }
        }else if(resultCode==ChineseThemeCode){//语文主题
            if(data!=null){
                Bundle extras = data.getExtras();
                if(extras!=null){
                    // The chooser returns the whole selection state. It replaces the presenter's
                    // choice map, count and book fields before the preview is reloaded from the
                    // chapter ids. getInt gives 0 when "mQuestionCount" is missing.
                    List yuwenChapterIdList = (List) extras.getSerializable("yuwenChapterIdList");
                    Map yuwenchooseMap = (Map) extras.getSerializable("yuwenchooseMap");
                    String tbookId = extras.getString("currClassTbookId");
                    String gradeId = extras.getString("currGradeId");
                    String bookName = extras.getString("currClassBookName");
                    int mQuestionCount = extras.getInt("mQuestionCount");
                    mPresenter.setTbookId(tbookId);
                    mPresenter.setGradeId(gradeId);
                    mPresenter.setYuwenChooseMap(yuwenchooseMap);
                    mPresenter.setBookName(bookName);
                    mPresenter.setQuestionCount(mQuestionCount);
                    mPresenter.loadYuwenPreview(yuwenChapterIdList);
                }
            }
        }else if(resultCode==ExerciseCode){//同步练习
            if(data!=null){
                Bundle extras = data.getExtras();
                if(extras!=null){
                    // The exercise rows already listed are passed along with the new book,
                    // knowledge ids and chapter.
                    mPresenter.loadExerciseData((BookEntity) extras.getSerializable("exerciseBookEntity"),extras.getString("knowledgeIds"),
                            previewExerciseAdapter.getData(),extras.getString("chapterName"),extras.getString("exerciseChapterId"));

                }
            }
        }else if(resultCode==ReadAloudNew){//跟读新样式
            if(data!=null){
                Bundle extras = data.getExtras();
                if(extras!=null){
                    String chapterId = extras.getString("chapterId");
                    String chapterName = extras.getString("chapterName");
                    BookEntity readBookEntity = (BookEntity) extras.getSerializable("readBookEntity");
                    mPresenter.loadReadAloudNewData(chapterId,chapterName,readBookEntity);
                }
            }

        }else if(resultCode==ReadAloudNewDetail){//课文子项预览
            if(data!=null){
                Bundle bundle = data.getExtras();
                if(bundle!=null){
                    // getInt returns 0 when "position" is missing, in which case the first task is
                    // the one edited.
                    int position = bundle.getInt("position");
                    ReadDeaconResult.ReadDeaconData readTask = previewNewReadTaskAdapter.getData().get(position);
                    String type = bundle.getString("type");
                    if("word".equals(type)){
                        ReadDeaconResult.ReadDeaconEntity readWord = readTask.getReadWord();
                        boolean isWordChecked = bundle.getBoolean("isWordChecked");
                        // A word result is all or nothing: with 12 words in total, checked sets 12
                        // and unchecked sets 0.
                        if(isWordChecked){
                            readWord.setCheckedQuestionNum(readWord.getTotalQuestionNum());
                        }else{
                            readWord.setCheckedQuestionNum(0);
                        }
                    }else if("text".equals(type)){
                        ReadDeaconResult.ReadDeaconEntity readClassText = readTask.getReadClassText();
                        int checkedNum = bundle.getInt("checkedNum");
                        String duans = bundle.getString("duans");
                        String checkids = bundle.getString("checkids");
                        // A text result stores the checked count together with the paragraph and
                        // id strings exactly as returned.
                        readClassText.setCheckedQuestionNum(checkedNum);
                        readClassText.setTextCheckeds(duans);
                        readClassText.setIds(checkids);
                    }
                    // The whole list is redrawn rather than one row, then the total is recounted.
                    previewNewReadTaskAdapter.notifyDataSetChanged();
                    initCheckQuestionNum();
                }
            }
        }

    }


    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(nomalIosDialog!=null&&nomalIosDialog.isShowing()){
            nomalIosDialog.dismiss();
        }
    }

    //显示打印引导
    private void createViewStub(){
        // Shows the print guide dialog.
        GuidePrintDialog guidePrintDialog = new GuidePrintDialog(mContext);
        guidePrintDialog.show();
    }

    ///初始化选中题目数量
    public void initCheckQuestionNum(){
        //语文计算
        List<YuwenPreviewResult.YuwenPreviewEntity> yuwenData = yuwenAdapter.getData();
        //同步练习
        List<MultiItemEntity> exerciseData = previewExerciseAdapter.getData();
        //头部
        List<SubmitTaskEntity.RChapter> chapterData = previewHeaderAdapter.getData();
        //新三种任务
        List<ReadDeaconResult.ReadDeaconData> readData = previewNewReadTaskAdapter.getData();
        // The total comes from the four adapters' data, not from the presenter's count. Theme rows
        // add their question counts, each read-aloud chapter adds one, new tasks add checked words
        // plus checked text, and exercise parents add their sub-item count. Example: themes of 5
        // and 3, two chapters, a task with 4 words and 2 paragraphs, and one parent with 3
        // sub-items give 19.
        int checkNum=0;//选中个数
        if(!ListUtils.isEmpty(yuwenData)){
            for (YuwenPreviewResult.YuwenPreviewEntity entity:yuwenData) {
                int questionCount = entity.getQuestionCount();
                checkNum=checkNum+questionCount;
            }
        }
        if(!ListUtils.isEmpty(chapterData)){
            checkNum=checkNum+chapterData.size();
        }
        if(!ListUtils.isEmpty(readData)){
            for (int i = 0; i < readData.size(); i++) {
                ReadDeaconResult.ReadDeaconEntity readWord = readData.get(i).getReadWord();
                ReadDeaconResult.ReadDeaconEntity readClassText = readData.get(i).getReadClassText();
                if(readWord!=null){
                    checkNum=checkNum+readWord.getCheckedQuestionNum();
                }
                if(readClassText!=null){
                    checkNum=checkNum+readClassText.getCheckedQuestionNum();
                }
            }
        }
        if(!ListUtils.isEmpty(exerciseData)){
            for (MultiItemEntity multiItemEntity : exerciseData) {
                // Only parent rows, item type 0, are counted, through their sub-item lists, so the
                // flattened sub-item rows are not counted twice.
                if(multiItemEntity.getItemType()==0){
                    //进一步循环子项
                    List<PreviewExerciseEntity> subItems = ((PreviewExerciseParentsEntity) multiItemEntity).getSubItems();
                    if(!ListUtils.isEmpty(subItems)){
                        checkNum=checkNum+subItems.size();
                    }
                }
            }
        }
        check_question_num.setText("共选择"+checkNum+"题");
        // The screen is left only when the total is zero and there is no new task row. A new task
        // with nothing checked keeps it open. The target follows the same "exit" rule as exit(),
        // but without a confirmation dialog.
        if(checkNum==0&&ListUtils.isEmpty(readData)){
            String exitFlag = mContext.getIntent().getStringExtra("exit");
            if(exitFlag!=null&&exitFlag.equals("exit")){
                //清除状态
                popBackStack();
            }else{
                startActivity(new Intent(mContext, ChooseHwContentActivity.class));
            }
        }
    }

}
