/*
 * Shows the comments on one lesson bag as a paged list whose header holds the hot comments, and
 * lets the teacher post a comment or like one. initViewsAndEvents reads bagId and classId from the
 * arguments and builds two adapters with the same row layout, one for the main list and one inside
 * the header. It then loads page 0 and wires the listeners. requestData fetches 20 comments per
 * page, and only page 0 refreshes the hot list. Likes and new comments go through TeacherApi, and
 * a submitted comment reloads from page 0.
 */
package app.teacher.code.modules.preparelessons;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.PreLessonCommentResult;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.modules.subjectstudy.network.ServiceFactory;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

import io.reactivex.functions.Action;

public class PreLessonCommentFragment extends HeaderViewpagerFragment {
    /**
     * comment() treats a value of 0 or less from the last response as a first comment.
     */
    private int mCommentNum;//直接判断是不是未评论过
    private String bagId, classId;
    private PreLessonCommentAdapter preLessonCommentAdapter, headerCommentAdapter;
    private PreLessonCommentPopupWindow preLessonCommentPupwindow;
    /**
     * Zero-based page index. Load-more raises it before a request, and a submitted comment resets
     * it to 0.
     */
    private int pageNum = 0;
    private RecyclerView header_recyclerview;
    private View hot_list_ll, sent_comment_tv;
    @BindView(R.id.recycler_view)
    PtrRecyclerView recycler_view;
    @BindView(R.id.comment_tv)
    View comment_tv;
    @BindView(R.id.pdf_reload_rl)
    View pdf_reload_rl;
    @BindView(R.id.reload_tv)
    View reload_tv;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.prelesson_comment;
    }


    @Override
    protected void initViewsAndEvents() {
        // Without arguments both ids stay null, and the request is still made.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bagId = bundle.getString("bagId");
            classId = bundle.getString("classId");
        }
        preLessonCommentAdapter = new PreLessonCommentAdapter(R.layout.prelesson_comment_item);
        headerCommentAdapter = new PreLessonCommentAdapter(R.layout.prelesson_comment_item);
        recycler_view.setAdapter(preLessonCommentAdapter);
        recycler_view.setEmptyPtrHandler();
        // The empty view carries its own send-comment button, which initListener wires to
        // comment().
        View bottomView = View.inflate(mContext, R.layout.empty_commentlist_view, null);
        sent_comment_tv = bottomView.findViewById(R.id.sent_comment_tv);
        recycler_view.setEmptyView(bottomView);
        View topView = View.inflate(mContext, R.layout.prelesson_comment_header, null);
        hot_list_ll = topView.findViewById(R.id.hot_list_ll);
        header_recyclerview = (RecyclerView) topView.findViewById(R.id.header_recyclerview);
        header_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The hot-comment header is attached to the main adapter and kept visible even when the
        // list is empty.
        preLessonCommentAdapter.setHeaderView(topView);
        preLessonCommentAdapter.setHeaderAndEmpty(true);
        header_recyclerview.setAdapter(headerCommentAdapter);
        requestData();
        initListener();
    }

    private void requestData() {
        // Requests the page at pageNum with size "20". doFinally hides the loading dialog on
        // success and on error, since the reload button shows it.
        ServiceFactory.createService(TeacherApi.class).
                getClassEvaluateList(bagId, "20", "" + pageNum)
                .compose(RxSchedulers.<PreLessonCommentResult>flowableIoMain()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoadingDialog();
            }
        }).subscribe(new BaseObserver<PreLessonCommentResult>(null) {
            @Override
            public void onSuccess(PreLessonCommentResult preLessonCommentResult) {
                pdf_reload_rl.setVisibility(View.GONE);
                PreLessonCommentResult.PreLessonCommentData preLessonCommentData = preLessonCommentResult.getData();
                List<PreLessonCommentResult.PreLessonCommentEntity> hotCommentList = preLessonCommentData.getHotList();
                List<PreLessonCommentResult.PreLessonCommentEntity> commentList = preLessonCommentData.getNewList();
                // The total updates the host activity only when positive, and the cast requires
                // mContext to be a PrepareLessonActivity.
                mCommentNum = preLessonCommentData.getCommentNum();
                int commentCount = preLessonCommentData.getCommentTotal();
                if (commentCount > 0) {
                    ((PrepareLessonActivity) mContext).initCommentCount(commentCount + "");
                }
                // Only the first page sets the hot list; an empty hot list hides the whole hot
                // section.
                if (pageNum == 0) {
                    if (ListUtils.isEmpty(hotCommentList)) {
                        hot_list_ll.setVisibility(View.GONE);
                    } else {
                        hot_list_ll.setVisibility(View.VISIBLE);
                        headerCommentAdapter.setNewData(hotCommentList);
                    }
                }
                recycler_view.setPageData(commentList, pageNum);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed request shows the reload panel, whose button repeats the request for
                // the current pageNum.
                pdf_reload_rl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * On success, the row at position is marked liked and its count raised by 1 locally instead of
     * reloading. The row must still sit at that index in the given adapter when the response
     * arrives.
     */
    private void preLesstentoLike(String commentId, final int position, final PreLessonCommentAdapter preLessonCommentAdapter) {
        ServiceFactory.createService(TeacherApi.class).toggleLike(commentId)
                .compose(RxSchedulers.<StringInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<StringInfoResult>(null) {
                    @Override
                    public void onSuccess(StringInfoResult lessonDoResult) {
                        PreLessonCommentResult.PreLessonCommentEntity preLessonCommentEntity = preLessonCommentAdapter.getData().get(position);
                        preLessonCommentEntity.setIsLike("1");
                        preLessonCommentEntity.setLikeNum(preLessonCommentEntity.getLikeNum() + 1);
                        preLessonCommentAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initListener() {
        recycler_view.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // pageNum is raised before the request, so after an error the reload button asks
                // for the same next page.
                pageNum++;
                requestData();
            }
        });
        comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });
        sent_comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });
        reload_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                requestData();
            }
        });
        preLessonCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreLessonCommentResult.PreLessonCommentEntity preLessonCommentEntity = (PreLessonCommentResult.PreLessonCommentEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.zan_iv:
                        String isLike = preLessonCommentEntity.getIsLike();
                        // Only a row not yet liked sends the request, so a tap never unlikes.
                        if (!("1".equals(isLike))) {
                            preLesstentoLike(preLessonCommentEntity.getId(), position, preLessonCommentAdapter);
                        }
                        break;
                }
            }
        });
        headerCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreLessonCommentResult.PreLessonCommentEntity preLessonCommentEntity = (PreLessonCommentResult.PreLessonCommentEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.zan_iv:
                        String isLike = preLessonCommentEntity.getIsLike();
                        // Same rule for the hot list, updating the header adapter instead.
                        if (!("1".equals(isLike))) {
                            preLesstentoLike(preLessonCommentEntity.getId(), position, headerCommentAdapter);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the comment popup is still open when the fragment resumes, the keyboard is shown
        // again for its edit field.
        if (preLessonCommentPupwindow != null && preLessonCommentPupwindow.isShowing()) {
            KeyboardUtils.showKeyboard(preLessonCommentPupwindow.getCommentEdit());
        }
    }

    public void comment() {
        // The popup is built once and reused, so isFirstComment is fixed when it is created.
        boolean isFirstComment = mCommentNum <= 0;
        if (preLessonCommentPupwindow == null) {
            preLessonCommentPupwindow = new PreLessonCommentPopupWindow((BaseTeacherActivity) getActivity(), isFirstComment, new PreLessonCommentPopupWindow.OnSubmitListener() {

                @Override
                public void onCommentSubmitted() {
                    showToast("评论成功");
                    // After a submit, the popup is dropped so that the next comment() builds one
                    // with a fresh isFirstComment, and the list reloads from page 0.
                    pageNum=0;
                    preLessonCommentPupwindow = null;
                    requestData();
                }
            });
        }
        preLessonCommentPupwindow.showAtBottom(getView());
        // The lesson and subject ids are set after showing, on every call.
        preLessonCommentPupwindow.setLessonId(bagId);
        preLessonCommentPupwindow.setSubjectId(classId);
    }
}
