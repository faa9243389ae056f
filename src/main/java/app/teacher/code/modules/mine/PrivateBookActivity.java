/*
 * Shows a teacher's private books in a three-column grid whose last cell is a create-book
 * placeholder, with a horizontal header list of school-shared books above it. It switches between
 * list, empty and account-error layouts. A presenter handles loading, deletion and the share
 * settings, and it pushes results back through showList, bindHeaderList, delete, setShareSwitch
 * and setSeeOtherShareSwitch. Both adapters' lists are changed in place and then notified, and the
 * click, paging and delete logic relies on the placeholder staying last. reset empties both lists
 * and asks the presenter to refresh.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.modules.arrangehw.TotalBookChapterListFragment;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.makequestion.PrivateBookDetailActivity;
import app.teacher.code.modules.register.dialog.ConfirmDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class PrivateBookActivity extends BaseTeacherActivity<PrivateBookContract.PrivateBookPresenter> implements CompoundButton.OnCheckedChangeListener, PrivateBookContract.PrivateBookView {
    @BindView(R.id.fl)
    View fl;
    @BindView(R.id.layout_empty)
    View layout_empty;
    @BindView(R.id.bt_new_book)
    TextView bt_new_book;//新建一本书按钮
    @BindView(R.id.layout_list)
    CoordinatorLayout layout_list;
    @BindView(R.id.layout_header_list)
    View layout_header_list;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_share_cnt)
    TextView tv_share_cnt;
    @BindView(R.id.rv_share)
    RecyclerView rv_share;
    @BindView(R.id.tv_edit)
    TextView tv_edit;// 编辑 完成按钮
    @BindView(R.id.layout_account_error)
    View layout_account_error;
    PrivateBookAdapter privateBookAdapter;
    ShareBookAdapter shareBookAdapter;
    /**
     * A placeholder entry with an empty name, added once when the grid is empty and kept as the
     * last element. A tap on the last position opens the create screen instead of a book.
     */
    PrivateBookEntity endEntity; // 这个是创建的东西
    /**
     * Holds the grid index of the book last opened in detail.
     */
    int detail_book_position;
    @BindView(R.id.layout_set)//设置弹窗
    View layout_set;
    @BindView(R.id.sw_share_mine)
    Switch sw_share_mine;//分享开关
    @BindView(R.id.sw_share_mine_empty)
    Switch sw_share_mine_empty;//empty上的分享开关
    @BindView(R.id.sw_see_other)
    Switch sw_see_other;//看别人的开关
    @BindView(R.id.tv_empty_desc)
    TextView tv_empty_desc; //空内容的说明

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_private_book;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("私有书籍");
        ymlToolbar.titleBarRightTv.setText("设置");
        // The right title button opens the settings layer, and onClick recognises it by its id.
        ymlToolbar.titleBarRightTv.setOnClickListener(this);

        rv_share.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shareBookAdapter = new ShareBookAdapter();
        // Marks the share list's load-more as ended before any data arrives, and bindHeaderList
        // decides later whether paging continues.
        shareBookAdapter.loadMoreEnd();
        rv_share.setAdapter(shareBookAdapter);
        // The custom footer comes from empty_loading_layout, with its loading, failed and end
        // states mapped to that layout's view ids.
        shareBookAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.empty_loading_layout;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
        shareBookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false requests a further page rather than a reload.
                mPresenter.loadShareBooks(false);
            }
        });
        shareBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到  书籍的布置
                gotoArrange((PrivateBookEntity) adapter.getData().get(position));

            }
        });

        endEntity = new PrivateBookEntity();
        endEntity.setName("");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        privateBookAdapter = new PrivateBookAdapter();
        mRecyclerView.setAdapter(privateBookAdapter);
        privateBookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadBooks();
            }
        });
        privateBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the placeholder. For example, with two books the data is
                // [b1, b2, placeholder], so position 2 opens the create screen. Creating also
                // leaves edit mode so the grid shows normal cells again.
                if (position == adapter.getData().size() - 1) {//创建
                    gotoCreate();
                    if (privateBookAdapter.isEditing) { //如果触发创建的时候 当前还处于删除的状态
                        setEditFinishState();
                    }
                } else { // 详情
                    if (privateBookAdapter.isEditing) {
                        // In edit mode, a tap anywhere on a book is forwarded to its iv_x cross,
                        // so it behaves like a tap on that cross.
                        view.findViewById(R.id.iv_x).performClick();
                    } else {
                        long aLong = ((PrivateBookEntity) adapter.getData().get(position)).getId();
                        detail_book_position = position;//记录点击的书籍位置
                        gotoDetail(aLong);
                    }
                }
            }
        });
        privateBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除
                PrivateBookEntity privateBookEntity = (PrivateBookEntity) adapter.getData().get(position);
                long id = privateBookEntity.getId();
                // A book that has questions needs confirmation first. The prompt mentions
                // school-wide sharing when the share switch is on. A book with no questions is
                // deleted at once. Each path passes the same id and grid position to the
                // presenter.
                if (privateBookEntity.getQuestionNum() > 0) {
                    if (sw_share_mine.isChecked()) {
                        new ConfirmDialog.Builder(mContext).setContent("本书已分享给全校老师，确认删除吗？")
                                .setConfireListener(new ValueCallback() {
                                    @Override
                                    public void call(Object obj) {
                                        mPresenter.deleteBook(id, position);
                                    }
                                }).build().show();
                    } else {
                        new ConfirmDialog.Builder(mContext).setContent("本书已有习题，确认删除吗？")
                                .setConfireListener(new ValueCallback() {
                                    @Override
                                    public void call(Object obj) {
                                        mPresenter.deleteBook(id, position);
                                    }
                                }).build().show();
                    }
                } else {
                    mPresenter.deleteBook(id, position);
                }
            }
        });

        // All three switches report to this activity, and onCheckedChanged tells them apart by id.
        // Since the listeners are set here, any later setChecked that changes a state also reaches
        // onCheckedChanged.
        sw_share_mine_empty.setOnCheckedChangeListener(this);
        sw_share_mine.setOnCheckedChangeListener(this);
        sw_see_other.setOnCheckedChangeListener(this);

    }


    private void gotoArrange(PrivateBookEntity book) {
        Bundle bundle = new Bundle();
        // bookId is sent as a string here, while gotoDetail sends it as a long.
        bundle.putString("bookId", book.getId() + "");
        bundle.putString("bookName", book.getName());
        bundle.putString("reporter", book.getAuthor());
        bundle.putString("bookForwardPath", "校内分享");
        bundle.putBoolean("isPrivate", true);
        gotoFragmentActivity(TotalBookChapterListFragment.class.getName(), bundle);
    }

    @Override
    protected PrivateBookContract.PrivateBookPresenter createPresenter() {
        return new PrivateBookPresenterImpl();
    }


    @Override
    public void showEmpty() {
        // Edit mode ends first so a later list does not reappear with delete crosses still
        // showing. The settings title button is hidden while there are no books.
        setEditFinishState();
        layout_empty.setVisibility(View.VISIBLE);
        layout_list.setVisibility(View.GONE);
        layout_list.invalidate();
        ymlToolbar.titleBarRightTv.setVisibility(View.GONE);
    }


    @Override
    public void showList(List<PrivateBookEntity> data) {
        layout_empty.setVisibility(View.GONE);
        layout_list.setVisibility(View.VISIBLE);
        ymlToolbar.titleBarRightTv.setVisibility(View.VISIBLE);
        // An empty page means paging has finished, and the grid content stays as it is.
        if (ListUtils.isEmpty(data)) {//没数据了
            loadEnd();
        } else {
            List<PrivateBookEntity> pageData = privateBookAdapter.getData();
            // This is the first page after construction or reset. The placeholder is added, and
            // setNewData installs this same list.
            if (pageData.size() == 0) {
                pageData.add(endEntity);
                privateBookAdapter.setNewData(pageData);
            }
            // New books go just before the placeholder. For example, [b1, placeholder] (size 2)
            // plus the page [b2, b3] inserts at index 1, giving [b1, b2, b3, placeholder].
            pageData.addAll(pageData.size() - 1, data);
            privateBookAdapter.notifyDataSetChanged();
            // A page shorter than the presenter's page size is the last one. Otherwise the footer
            // returns to idle so reaching the end requests more.
            if (data.size() < mPresenter.getPageSize()) {
                loadEnd();
            } else {
                privateBookAdapter.loadMoreComplete();
            }
        }
        checkHeaderScroll();
        layout_list.invalidate();
    }


    void loadEnd() {
        List<PrivateBookEntity> entities = privateBookAdapter.getData();
        // The count includes the placeholder. With fewer than 20 items, such as 5 books plus the
        // placeholder, loadMoreEnd(true) hides the end footer; longer lists keep it visible.
        if (ListUtils.isEmpty(entities) || entities.size() < 20) {//没了
            privateBookAdapter.loadMoreEnd(true);
        } else {
            privateBookAdapter.loadMoreEnd();
        }

    }


    @Override
    public void showHeader() {
        layout_header_list.setVisibility(View.VISIBLE);
        checkHeaderScroll();
        layout_list.invalidate();
    }

    private void checkHeaderScroll() {
        // A hidden header is left unchanged here, and hideHeader clears its flags itself.
        if (layout_header_list.getVisibility() != View.GONE) {
            // More than three items, placeholder included, let the header scroll away with the
            // grid; with three or fewer it stays fixed. For example, 3 books plus the placeholder
            // is 4, so the header scrolls.
            if (privateBookAdapter.getData().size() > 3) {
                ((AppBarLayout.LayoutParams) layout_header_list.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            } else {
                ((AppBarLayout.LayoutParams) layout_header_list.getLayoutParams()).setScrollFlags(0);
            }
        }
    }

    @Override
    public void hideHeader() {
        ((AppBarLayout.LayoutParams) layout_header_list.getLayoutParams()).setScrollFlags(0);
        // The flags are cleared before hiding, because checkHeaderScroll does not update a header
        // that is gone.
        layout_header_list.setVisibility(View.GONE);
        layout_list.invalidate();
    }

    @Override
    public void showAccountError() {
        // The account error replaces both the list and the empty layout, and it hides the settings
        // title button.
        layout_account_error.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
        ymlToolbar.titleBarRightTv.setVisibility(View.GONE);
        layout_list.setVisibility(View.GONE);
        layout_list.invalidate();

    }

    @Override
    public void bindHeaderList(List<PrivateBookEntity> data, boolean isRefresh) {
        // A refresh replaces the header list and any other page is appended. In both cases a null
        // or short page ends paging.
        if (isRefresh) {
            shareBookAdapter.setNewData(data);
        } else {
            shareBookAdapter.addData(data);
        }

        if (ListUtils.isEmpty(data) || data.size() < mPresenter.getPageSize()) {
            shareBookAdapter.loadMoreEnd();
        } else {
            shareBookAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setShareSwitch(boolean isOpen) {
        // Both share switches get the same state, and the empty-state text is updated to match.
        // Each setChecked that changes a state also triggers onCheckedChanged, which forwards it
        // to updateShareSwitch.
        sw_share_mine.setChecked(isOpen);
        sw_share_mine_empty.setChecked(isOpen);
        setDesc(isOpen);
    }

    private void setDesc(boolean isOpen) {
        String string = "";
        if (isOpen) {
            string = "我的私有书籍，仅同校的老师和学生可见，可以出题、布置任务，现在开始添加一本书吧~";
        } else {
            string = "我的私有书籍，仅我和学生可见，可以出题、布置任务，现在开始添加一本书吧~";
        }
        tv_empty_desc.setText(string);
    }

    @Override
    public void setSeeOtherShareSwitch(boolean checked) {
        sw_see_other.setChecked(checked);
    }

    @OnClick({R.id.bt_new_book, R.id.tv_edit, R.id.set_bg, R.id.tv_title_bar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_new_book://新建一本书
                gotoCreate();
                break;
            case R.id.tv_edit:
                // tv_edit toggles the grid between normal mode and delete mode, and relabels
                // itself to match.
                if (privateBookAdapter.isEditing) {//如果编辑状态
                    setEditFinishState();
                } else {
                    setEditState();
                }
                break;
            // set_bg is the backdrop of the settings layer, and a tap on it closes the layer.
            case R.id.set_bg:
                layout_set.setVisibility(View.GONE);
                break;
            case R.id.tv_title_bar_right:
                layout_set.setVisibility(View.VISIBLE);
                // Opening settings also leaves edit mode.
                if (privateBookAdapter.isEditing) {
                    setEditFinishState();
                }
                break;
        }
    }

    void setEditState() {
        // isEditing is a public flag on the adapter, and the full refresh rebinds every cell under
        // the new mode.
        privateBookAdapter.isEditing = true;
        privateBookAdapter.notifyDataSetChanged();
        tv_edit.setText("完成");
    }

    void setEditFinishState() {
        privateBookAdapter.isEditing = false;
        privateBookAdapter.notifyDataSetChanged();
        tv_edit.setText("编辑");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_share_mine:
            case R.id.sw_share_mine_empty:
                // Either share switch sends its new state and updates the empty-state text. The
                // other share switch is not changed here.
                mPresenter.updateShareSwitch(isChecked);
                setDesc(isChecked);
                break;
            case R.id.sw_see_other:
                mPresenter.setSeeOtherShare(isChecked);
                break;
        }
    }

    public void gotoCreate() {
        gotoActivity(PrivateBookCreateActivity.class);
        // Called right after starting the activity, so the create screen slides down in while the
        // current one holds still.
        overridePendingTransition(com.elrira.library.R.anim.slide_down_in,com.elrira.library.R.anim.slide_hold_inout);
    }

    /**
     * 标记  点击的书籍详情
     */
    public void gotoDetail(long bookId) {
        Bundle bundle = new Bundle();
        bundle.putLong("bookId", bookId);
        // Request code 300 is matched in onActivityResult, which reloads both lists when the
        // detail screen returns RESULT_OK.
        gotoActivityForResult(PrivateBookDetailActivity.class, bundle, 300);
    }

    @Override
    public void setShareCount(int count) {
        // Joining with an empty string passes a CharSequence, because setText(int) would treat the
        // count as a string resource id.
        tv_share_cnt.setText("" + count);
    }

    @Override
    public void delete(int pos) {
        // The entity is read before removal so its id can be matched in the share list.
        PrivateBookEntity entity = privateBookAdapter.getData().get(pos);
        //如果分享列表中也有这个 那么就删除
        if (shareBookAdapter != null && !ListUtils.isEmpty(shareBookAdapter.getData())) {
            List<PrivateBookEntity> data = shareBookAdapter.getData();
            // Only the first book with the matching id is removed. The break stops the for-each
            // right after the removal, because continuing over an ArrayList after remove throws
            // ConcurrentModificationException.
            for (PrivateBookEntity shareChapterEntity : data) {
                if (shareChapterEntity.getId() == entity.getId()) {
                    data.remove(shareChapterEntity);
                    shareBookAdapter.notifyDataSetChanged();
                    // Once the share list is empty, the header is hidden completely.
                    if (data.size() == 0) {
                        hideHeader();
                    }
                    break;
                }
            }
        }
        privateBookAdapter.getData().remove(pos);
        privateBookAdapter.notifyDataSetChanged();
        // A size of 1 or less means only the placeholder is left, so the empty layout is shown.
        // Otherwise header scrolling is checked again for the shorter grid.
        if (privateBookAdapter.getData().size() <= 1) {
            showEmpty();
        } else {
            checkHeaderScroll();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch intent for this activity reloads both lists.
        reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从书籍详情返回后重新加载
        if (requestCode == 300 && resultCode == RESULT_OK) {
            reset();
        }
    }

    @Override
    public void reset() {
        // Both lists are cleared in place without notifying. When showList next receives books, it
        // finds an empty grid and adds the placeholder again.
        privateBookAdapter.getData().clear();
        shareBookAdapter.getData().clear();
        mPresenter.refresh();
    }
}
