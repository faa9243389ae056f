/*
 * Shows a course's comments in a pull-to-refresh list with paging, likes and a dialog for posting,
 * all backed by a CommentPresenter. Refresh resets page to 0 and passes a null cursor. Load-more
 * passes the id of the last shown comment and increments page. notifyList counts host comments
 * into hotSize and hands that count to the adapter so its section headers line up. A newly posted
 * comment is inserted at hotSize, right after the host comments.
 */
package app.teacher.code.modules.subjectstudy;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.CommentAndroidEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayBackCommentFragment extends BaseTeacherFragment<CommentContract.CommentPresenterBase> implements CommentContract.CommentView {
    @BindView(R.id.recycle)
    PtrRecyclerView recycle;
    /**
     * Course id passed to loadComments and addComment and returned by getCourseId; requests carry
     * the initial value until setCourseId is called.
     */
    private String mId = "";
    /**
     * Zero means the latest load was a refresh; notifyList uses it to decide whether hotSize
     * restarts, and it is passed along with each batch to setPageData.
     */
    private int page = 0;
    private PlayBackCommentAdapter adapter;
    /**
     * Running count of host comments loaded so far, which is also the insert position for a newly
     * posted comment.
     */
    private int hotSize;

    @Override
    protected CommentContract.CommentPresenterBase createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playback_comment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new PlayBackCommentAdapter();
        recycle.setAdapter(adapter);
        recycle.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout parent) {
                page = 0;
                mPresenter.loadComments(mId, null);
            }

            @Override
            public void loadMore() {
                // Nothing is requested while the list is empty, since there is no last id to
                // continue from, and page stays unchanged in that case.
                if (!ListUtils.isEmpty(adapter.getData())) {
                    page++;
                    // Example: if the last shown comment has id 512, the next batch is requested
                    // with the string "512".
                    String last = adapter.getData().get(adapter.getData().size() - 1).getId() + "";
                    mPresenter.loadComments(mId, last);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_zan:
                        final CommentAndroidEntity entity = (CommentAndroidEntity) adapter.getData().get(position);
                        // A comment the user already liked ignores further taps; otherwise the
                        // like is applied locally first (flag set, count raised by one, row
                        // redrawn) and then sent to the presenter with its position.
                        if (entity.getIsCurUserPraise() != 1) {
                            entity.setIsCurUserPraise(1);
                            entity.setPraiseCount(entity.getPraiseCount() + 1);
                            adapter.notifyItemChanged(position);
                            mPresenter.thumbComment(entity.getId()+"",position);
                        }
                        break;
                }
            }

        });
        // Inflating with a null parent yields the empty view without parent layout params before
        // it is handed to the list.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_playback_comment, null);
        recycle.setEmptyView(emptyView);
    }

    @OnClick(R.id.ll_comment)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                showCommentInputDialog();
                break;
        }
    }

    @Override
    public void shoToast(String msg) {
        showToast(msg);
    }

    @Override
    public String getCourseId() {
        return mId;
    }

    private void showCommentInputDialog() {

        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("InputDialogFragment");
        // A previous dialog found under the same tag is removed in the same transaction that adds
        // the new one.
        if (prev != null) {
            ft.remove(prev);
        }
        final CommentDialogFragment dialog = CommentDialogFragment.newInstance();
        dialog.setDialogListener(new CommentDialogFragment.CommentSubmitListener() {

            @Override
            public void onSubmit(CommentDialogFragment dialogFragment, String content) {
                // Blank or whitespace-only input keeps the dialog open and sends nothing;
                // otherwise the dialog closes and the trimmed text is posted.
                if (!TextUtils.isEmpty(content.trim())) {
                    dialog.dismiss();
                    mPresenter.addComment(mId, content.trim());
                }
            }
        });
        dialog.show(ft, "InputDialogFragment");
    }

    @Override
    public void thumResult(boolean success, int position) {

    }

    @Override
    public void refreshData(CommentAndroidEntity commentAndroidEntity) {

        if (commentAndroidEntity != null) {
            // Example: with 2 host comments loaded, the new comment goes in at index 2, directly
            // after them and at the top of the newest section.
            adapter.add(hotSize, commentAndroidEntity);
            // The full redraw makes the row that held the second header rebind and hide it, so the
            // header moves onto the inserted comment.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyList(List<CommentAndroidEntity> data) {
        List<CommentAndroidEntity> commentHots=new ArrayList<>();
        commentHots.clear();
        // Only this batch is scanned for host entries; the list itself is passed on unchanged.
        for (int i = 0; i < data.size(); i++) {
            CommentAndroidEntity entity=data.get(i);
            if (entity.getIsHost()==1){
                commentHots.add(entity);
            }
        }

        // Recomputed on the first page; each load-more batch adds its own count to it.
        hotSize = (page == 0 ? 0 : hotSize) + commentHots.size();
        // The count must reach the adapter before setPageData draws the rows; for example a first
        // page with 3 host comments gives 3, and a later page with 1 more makes it 4.
        adapter.hostCount(hotSize);
        recycle.setPageData(data, page);
    }

    public void setCourseId(String id) {
        mId = id;
    }
}
