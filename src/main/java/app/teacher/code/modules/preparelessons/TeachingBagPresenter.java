/*
 * Drives the teaching bag screen. On attach, it reads the bag id, source and class id from the
 * view's arguments, loads the bag from the service matching the source, and fetches the comment
 * count. The source also fixes apiPath, which every section page uses to fetch its resources.
 * loadTeachingBag also sets chapterName for those pages. Each loaded bag becomes one fragment per
 * section plus a trailing comment page. Other methods fetch download codes and counts, record
 * downloads and log section clicks for excellent bags.
 */
package app.teacher.code.modules.preparelessons;

import android.os.Bundle;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.PcLoadEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.modules.data.entity.TeachingBagData;
import app.teacher.code.datasource.entity.TeachingBagListEntity;
import app.teacher.code.datasource.entity.TeachingBagResult;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.modules.subjectstudy.network.SubjectServiceFactory;

import com.common.code.utils.event.EventLogger;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeachingBagPresenter extends TeachingBagContract.TeachingBagPresenterBase<TeachingBagContract.TeachingBagView> {
    /**
     * Either "excellent" or "subject" loads a bag; any other value loads none and uses
     * getTeachingCode for download codes.
     */
    private String from;
    private String bagId;
    /**
     * Resource path handed to each section page; it stays empty when from matches neither source.
     */
    private String apiPath="";
    /**
     * Set only by loadTeachingBag, so subject bags pass null as chapterName to their pages.
     */
    private String chapterName;
    private String classId;

    @Override
    public void onAttached() {
        Bundle bundle = mView.getBundle();
        // getBundle must not return null here, because its values are read without a check.
        bagId = bundle.getString("bagId");
        from = bundle.getString("from");
        classId = bundle.getString("classId");
        if("excellent".equals(from)){
            loadTeachingBag(bagId);
            // Assigned after the request is issued; setupViewPager reads it when the response
            // arrives.
            apiPath = "courseware/loadResourceForApp";
        }else if("subject".equals(from)){
            loadSubjectBag(bagId);
            apiPath = "/cbook/courseware/loadResourceForApp";
        }
        // Runs for every source, including unknown ones where no bag is loaded.
        loadCommentCount();
    }

    @Override
    void loadTeachingBag(String bagId) {
        mView.showLoading();
        ServiceFactory.createSecondaryService(TeacherApi.class)
                .getBagDetail(bagId)
                .compose(RxSchedulers.<TeachingBagResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                }).
                subscribe(new BaseObserver<TeachingBagResult>(this){
                    @Override
                    public void onSuccess(TeachingBagResult data) {
                        TeachingBagData result = data.getData();
                        // A response with no data shows the empty view and returns before any
                        // title is set.
                        if(result == null){
                            mView.showEmptyView();
                            return;
                        }
                        String gradeName = result.getGradeName();//年级
                        chapterName = result.getChapterName();//课时
                        String unitName = result.getUnitName();//单元
                        String name = result.getName();//课程
                        String author = result.getAuthor();//作者
                        String bgUrl = result.getPicUrl();
                        String downLoadCount = result.getDownloadCount();
                        String isCollection = result.getIsCollection();
                        // The course name fills the title slot, the chapter fills the content slot
                        // and the author fills the name slot.
                        mView.initTitle(name,chapterName,author,bgUrl,downLoadCount,isCollection);
                        mView.setDataStr(gradeName,chapterName,unitName);
                        if(result != null){
                            List<TeachingBagListEntity> list = result.getList();
                            setupViewPager(list);
                            // Starts the Resource timer once the pages have been handed to the
                            // view.
                            AnalyticsTracker.trackTimerStart("Resource");
                        }else{
                            mView.showEmptyView();
                        }
                    }
                });
    }

    @Override
    void loadSubjectBag(String bagId) {
        mView.showLoading();
        SubjectServiceFactory.createService(TeacherApi.class)
                .getCoursewareKindList(bagId)
                .compose(RxSchedulers.<TeachingBagResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<TeachingBagResult>(this){
                    @Override
                    public void onSuccess(TeachingBagResult data) {
                        TeachingBagData result = data.getData();
                        if(result != null){
                            // Subject bags put the bag title in the content slot and never call
                            // setDataStr.
                            mView.initTitle(result.getName(),result.getTitle(),result.getAuthor(),result.getPicUrl(),result.getDownloadCount(),result.getIsCollection());
                            List<TeachingBagListEntity> list = result.getList();
                            setupViewPager(list);
                        }else{
                            mView.showEmptyView();
                        }
                    }
                });
    }

    @Override
    void loadDownloadDialog( String bagId) {
        // Loading is shown when the chain subscribes and hidden on success, just before the dialog
        // opens.
        createPcLoadObservable(bagId)
                .subscribe(new LoadingObserver<PcLoadEntityResults>(this){

                    @Override
                    public void onSuccess(PcLoadEntityResults data) {
                        mView.dissLoading();
                        // The dialog receives the response's url as the host and its code as the
                        // code.
                        mView.showDownLoadDialog(data.getData().getUrl(),data.getData().getCode());
                    }

                    @Override
                    public void onSubscribe(Disposable b) {
                        super.onSubscribe(b);
                        mView.showLoading();
                    }
                });
    }

    /**
     * Picks the download request for the current source, with getTeachingCode for any other value.
     * A null from throws NullPointerException in the switch.
     */
    private Observable<PcLoadEntityResults> createPcLoadObservable(String bagId){
        Observable<PcLoadEntityResults> observable;
        switch (from) {
            case "excellent":
                observable = TeacherDataSource.getInstance().getCoursewareCode(bagId);
                break;
            case "subject":
                observable = TeacherDataSource.getInstance().getCbookCourseCode(bagId);
                break;
            default:
                observable = TeacherDataSource.getInstance().getTeachingCode(bagId);
                break;
        }
        // This source completes with no item, so switchIfEmpty always subscribes to the request
        // chosen above. The result then goes through the IO-to-main transformer.
        return Observable.create(new ObservableOnSubscribe<PcLoadEntityResults>() {
            @Override
            public void subscribe(ObservableEmitter<PcLoadEntityResults> e) throws Exception {
                e.onComplete();
            }
        }).switchIfEmpty(observable).compose(RxSchedulers.<PcLoadEntityResults>flowableIoMain());
    }

    public void setupViewPager(List<TeachingBagListEntity> list) {
        // A null or empty list shows the empty view and builds no pages.
        if(list != null && list.size() > 0){
            List<HeaderViewpagerFragment> fragments = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Type "3" builds a video page, "6" a resource page with the course attached, and
                // any other value a PDF page. For types 3, 1, 6 the result is video, PDF,
                // resource, then comment: four fragments.
                String type = list.get(i).getKindType2();
                Bundle bundle = new Bundle();
                // Each page gets its own Bundle. rescouseApi and resources are the keys
                // PreLessonPdfPresenter reads on attach.
                bundle.putString("rescouseApi",apiPath);
                bundle.putString("name",mView.getName());
                bundle.putString("chapterName",chapterName);
                // The resources list is cast to Serializable, so its runtime type must implement
                // Serializable or this throws ClassCastException.
                bundle.putSerializable("resources",(Serializable)list.get(i).getResources());
                bundle.putString("mType", type);
                bundle.putString("gradeName", mView.getGradeName());//年级
                bundle.putString("unitName", mView.getUnitName());//单元
                bundle.putString("tagName", mView.getTagName());//标签
                if("3".equals(type)){
                    PreLessonVideoFragment videoFragment = new PreLessonVideoFragment();
                    videoFragment.setArguments(bundle);
                    fragments.add(videoFragment);
                }else if ("6".equals(type)) {
                    PreLessonResourceFragment resourceFragment = new PreLessonResourceFragment();
                    bundle.putSerializable("course",list.get(i).getCourse());
                    resourceFragment.setArguments(bundle);
                    fragments.add(resourceFragment);
                }else{
                    PreLessonPdfFragment pdfFragment = new PreLessonPdfFragment();
                    pdfFragment.setArguments(bundle);
                    fragments.add(pdfFragment);
                }

            }
            // The comment page always goes last, so fragments holds one more entry than list.
            Bundle bundle = new Bundle();
            bundle.putString("bagId",bagId);
            bundle.putString("classId",classId);
            PreLessonCommentFragment commentFragment = new PreLessonCommentFragment();
            commentFragment.setArguments(bundle);
            fragments.add(commentFragment);
            mView.initViewPager(list,fragments);
        }else{
            mView.showEmptyView();
        }
    }

    @Override
    void trackClick(String from) {
        if("excellent".equals(this.from)){
            switch (from) {
                case "1":
                    EventLogger.recordEvent("Boutique_TeachSourcePage_TeachPlanClick");
                    break;
                case "2":
                    EventLogger.recordEvent("Boutique_TeachSourcePage_CoursewareClick");
                    break;
                case "3":
                    EventLogger.recordEvent("Boutique_TeachSourcePage_MediaClick");
                    break;
                case "4":
                    EventLogger.recordEvent("Boutique_TeachSourcePage_SummaryClick");
                    break;
                case "5":
                    EventLogger.recordEvent("Boutique_TeachSourcePage_TestClick");
                    break;
            }
        }
    }

    @Override
    void loadDownloadCount() {
        // No loading indicator is used; the count string goes to the view unchanged.
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getDownloadCount()
                .compose(RxSchedulers.<StringInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<StringInfoResult>(this){
                    @Override
                    public void onSuccess(StringInfoResult data) {
                        String count = data.getData();
                        mView.setDownloadCount(count);
                    }
                });
    }

    @Override
    void submitDownload(String bagId, String downloadId) {
        // Shows no loading itself but hides it when the request ends, on success or error.
        ServiceFactory.createGatewayService(TeacherApi.class)
                .addCoursewareDownload(bagId,downloadId)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this){

                    @Override
                    public void onSuccess(ResultUtils data) {
                            mView.addDownloadSuccess();
                    }
                });
    }


    @Override
    void loadCommentCount() {
        // Reads the bagId field, so it depends on onAttached having set it first.
        SubjectServiceFactory.createService(TeacherApi.class)
                .getEvaluateCount(bagId)
                .compose(RxSchedulers.<StringInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<StringInfoResult>(null){
                    @Override
                    public void onSuccess(StringInfoResult data) {
                        String count= data.getData();
                        mView.initCommentCount(count);
                    }
                });
    }
}
