/*
 * Drives the resource bag screen. onAttached reads the bag id and source from the view's bundle,
 * then picks one of three loaders and the matching resource API path. Each loader shows the
 * loading state, fetches a TeachingBagResult and passes its list to showResourceList, which builds
 * one video or PDF fragment per entry. downloadPc fetches a URL and extraction code from the
 * endpoint chosen by fromType and opens the download dialog. trackTabClick maps tab ids to
 * analytics events for two of the sources.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.PcLoadEntityResults;
import app.teacher.code.modules.data.entity.TeachingBagData;
import app.teacher.code.datasource.entity.TeachingBagListEntity;
import app.teacher.code.datasource.entity.TeachingBagResult;
import app.teacher.code.modules.subjectstudy.network.SubjectServiceFactory;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourcePresenter extends ResourceContract.ResourceContractPresenter<ResourceContract.ResourceContractView> {

    /**
     * Source of the bag, expected to be excellent, subject or bookresource; set in onAttached and
     * read by fetchPcLoadEntity and trackTabClick.
     */
    private String fromType;

    /**
     * Resource API path handed to each fragment; it stays empty when the source matches none of
     * the three values.
     */
    private String apiPath="";

    @Override
    public void onAttached() {
        Bundle bundle = mView.getBundle();
        String bagId=bundle.getString("bagId");
        fromType = bundle.getString("from");
        // For excellent and subject the request starts before apiPath is assigned, while
        // bookresource assigns it first; showResourceList reads apiPath when the response arrives.
        // Any other source, including null, starts no request and makes no view call.
        if("excellent".equals(fromType)){
            loadExcellentBag(bagId);
            apiPath="courseware/loadResourceForApp";
        }else if("subject".equals(fromType)){
            loadSubjectBag(bagId);
            apiPath="/cbook/courseware/loadResourceForApp";
        }else if("bookresource".equals(fromType)){
            apiPath="book/teaching/loadResourceForApp";
            loadBookBag(bagId);
        }
    }

    @Override
    void loadExcellentBag(String bagId) {
        // showLoading here is paired with dissLoading in doFinally, which runs after success,
        // error or disposal.
        mView.showLoading();
        ServiceFactory.createSecondaryService(TeacherApi.class).getBagDetail(bagId)
                .compose(RxSchedulers.flowableIoMain()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
        }).subscribe(new BaseObserver<TeachingBagResult>(this) {
            @Override
            public void onSuccess(TeachingBagResult teachingBagResult) {

                TeachingBagData data=teachingBagResult.getData();

                // Only this loader sets the grade, chapter and unit header text and starts the
                // Resource timer; a null data object shows the empty view.
                if(data!=null){
                    String grade=data.getGradeName();
                    String term=data.getChapterName();
                    String name=data.getUnitName();

                    mView.setDataStr(grade,term,name);

                    List<TeachingBagListEntity> bagList=data.getList();
                    showResourceList(bagList);
                    AnalyticsTracker.trackTimerStart("Resource");
                }
                else
                    mView.showEmptyView();
            }
        });
    }

    @Override
    void loadSubjectBag(String bagId) {
        mView.showLoading();
        // Fetches through SubjectServiceFactory; the result is handled like the other loaders but
        // without header text.
        SubjectServiceFactory.createService(TeacherApi.class).getCoursewareClassDetail(bagId)
                .compose(RxSchedulers.flowableIoMain()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
        }).subscribe(new BaseObserver<TeachingBagResult>(this) {
            @Override
            public void onSuccess(TeachingBagResult teachingBagResult) {
                TeachingBagData data=teachingBagResult.getData();
                if(data!=null){
                    List<TeachingBagListEntity> bagList=data.getList();
                    showResourceList(bagList);
                }
                else
                    mView.showEmptyView();
            }
        });
    }

    @Override
    void loadBookBag(String bookId) {
        mView.showLoading();
        // Uses the main service, where the excellent loader uses the secondary one.
        ServiceFactory.createMainService(TeacherApi.class).getTeachingResourceList(bookId)
                .compose(RxSchedulers.flowableIoMain()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
        }).subscribe(new BaseObserver<TeachingBagResult>(this) {
            @Override
            public void onSuccess(TeachingBagResult teachingBagResult) {
                TeachingBagData data=teachingBagResult.getData();
                if(data!=null){
                    List<TeachingBagListEntity> bagList=data.getList();
                    showResourceList(bagList);
                }
                else
                    mView.showEmptyView();
            }
        });
    }

    @Override
    void downloadPc(String id) {
        // Loading is shown on subscription and hidden on success; the dialog receives the url and
        // code from the result's data.
        fetchPcLoadEntity(id).subscribe(new LoadingObserver<PcLoadEntityResults>(this) {
            @Override
            public void onSuccess(PcLoadEntityResults entityResults) {
                mView.dissLoading();
                mView.showDownLoadDialog(entityResults.getData().getUrl(),entityResults.getData().getCode());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading();
            }
        });
    }

    /**
     * Picks the code request for fromType, then returns an Observable that completes with no item,
     * so switchIfEmpty always subscribes to ob. The result emits what ob emits, with the
     * RxSchedulers transform applied.
     */
    private Observable<PcLoadEntityResults> fetchPcLoadEntity(String resourceId) {
        Observable<PcLoadEntityResults> ob;
        // fromType must not be null, because a switch on a null String throws
        // NullPointerException. Any value other than "excellent" or "subject", including
        // "bookresource", uses getTeachingCode.
        switch (fromType){
            case "excellent":
                ob=TeacherDataSource.getInstance().getCoursewareCode(resourceId);
                break;
            case "subject":
                ob=TeacherDataSource.getInstance().getCbookCourseCode(resourceId);
                break;
            default:
                ob=TeacherDataSource.getInstance().getTeachingCode(resourceId);
                break;
        }
        return Observable.create(new ObservableOnSubscribe<PcLoadEntityResults>() {
            @Override
            public void subscribe(ObservableEmitter<PcLoadEntityResults> emitter) throws Exception {
                emitter.onComplete();
            }
        }).switchIfEmpty(ob).compose(RxSchedulers.flowableIoMain());
    }

    public void showResourceList(List<TeachingBagListEntity> bagList) {
        // A null or empty list shows the empty view instead of the pager.
        if(bagList!=null&&bagList.size()>0){
            List<BaseLazyFragment> baseLazyFragments = new ArrayList<>();
            // Fragments are added in bagList order, so fragment i shows bagList entry i when both
            // lists reach initViewPager.
            for(int i=0,size=bagList.size();i<size;i++){
                Bundle bundle=new Bundle();
                // These keys are read by the fragments' presenters; PdfResourcePresenter reads
                // rescouseApi and resources.
                bundle.putString("rescouseApi",apiPath);
                bundle.putString("name",mView.getName());
                // The cast needs the resource list to be Serializable, or this throws
                // ClassCastException.
                bundle.putSerializable("resources",(Serializable)bagList.get(i).getResources());
                // Entries whose kindType2 is "3" become video fragments; every other value,
                // including null, becomes a PDF fragment.
                if("3".equals(bagList.get(i).getKindType2())){
                    TeachingVideoFragment videoFragment=new TeachingVideoFragment();
                    videoFragment.setArguments(bundle);
                    baseLazyFragments.add(videoFragment);
                }else{
                    PdfFileViewFragment pdfFileViewFragment=new PdfFileViewFragment();
                    pdfFileViewFragment.setArguments(bundle);
                    baseLazyFragments.add(pdfFileViewFragment);
                }
            }

            mView.initViewPager(bagList, baseLazyFragments);
        }
        else
            mView.showEmptyView();
    }

    @Override
    void trackTabClick(String id) {
        // Maps a tab id through a zero-based index to an event; for excellent, id 3 gives index 2
        // and records Boutique_TeachSourcePage_MediaClick. An id outside 1 to 5 leaves the index
        // at -1 and records nothing. A source other than excellent or subject records nothing, and
        // a null id throws NullPointerException in either branch.
        int tabIndex=-1;
        if("excellent".equals(fromType)){
            switch (id){
                case "1"://教案
                    tabIndex=0;
                    break;
                case "2"://课件
                    tabIndex=1;
                    break;
                case "3"://媒体
                    tabIndex=2;
                    break;
                case "4"://课例精彩
                    tabIndex=3;
                    break;
                case "5"://评测
                    tabIndex=4;
                    break;
                default:
                    break;
            }
            switch (tabIndex){
                case 0://教案
                    EventLogger.recordEvent("Boutique_TeachSourcePage_TeachPlanClick");
                    break;
                case 1://课件
                    EventLogger.recordEvent("Boutique_TeachSourcePage_CoursewareClick");
                    break;
                case 2://媒体
                    EventLogger.recordEvent("Boutique_TeachSourcePage_MediaClick");
                    break;
                case 3://课例精彩
                    EventLogger.recordEvent("Boutique_TeachSourcePage_SummaryClick");
                    break;
                case 4://评测
                    EventLogger.recordEvent("Boutique_TeachSourcePage_TestClick");
                    break;
                default:
                    break;
            }
        }
        else if("subject".equals(fromType)){
            // Same id-to-index mapping as above, but the events use the YT_TeachSource_ names.
            switch (id){
                case "1"://教案
                    tabIndex=0;
                    break;
                case "2"://课件
                    tabIndex=1;
                    break;
                case "3"://媒体
                    tabIndex=2;
                    break;
                case "4"://课例精彩
                    tabIndex=3;
                    break;
                case "5"://评测
                    tabIndex=4;
                    break;
                default:
                    break;
            }
            switch (tabIndex){
                case 0://教案
                    EventLogger.recordEvent("YT_TeachSource_TeachPlanClick");
                    break;
                case 1://课件
                    EventLogger.recordEvent("YT_TeachSource_CoursewareClick");
                    break;
                case 2://媒体
                    EventLogger.recordEvent("YT_TeachSource_MediaClick");
                    break;
                case 3://课例精彩
                    EventLogger.recordEvent("YT_TeachSource_SummaryClick");
                    break;
                case 4://评测
                    EventLogger.recordEvent("YT_TeachSource_TestClick");
                    break;
                default:
                    break;
            }
        }
    }
}
