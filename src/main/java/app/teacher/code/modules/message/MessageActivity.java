/*
 * Message-centre screen. MessagePresenter loads pages of SystemMessageEntity and hands them back
 * through bindData, which puts them in a pull-to-refresh list drawn by MessageAdapter. The page
 * field tracks which page to request: refreshing resets it to 0 and loading more advances it.
 * Tapping a row marks it read, records analytics and opens the message's route. Pausing the screen
 * marks all stored messages read.
 */
package app.teacher.code.modules.message;

import android.view.View;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.dao.SystemMessageDao;
import app.teacher.code.datasource.entity.SystemMessageEntity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.YMLToolbar;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MessageActivity extends BaseTeacherActivity<MessageContract.Presenter> implements MessageContract.View {

    @BindView(R.id.toolbar)
    YMLToolbar toolbar;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    private MessageAdapter messageAdapter;
    /**
     * Index of the last requested page; 0 is the first page, which the presenter also loads on
     * attach.
     */
    private int page = 0;


    @Override
    protected MessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.message_center);
        messageAdapter = new MessageAdapter(R.layout.item_message);
        mRecyclerView.setEmptyView("暂无消息通知");
        mRecyclerView.setAdapter(messageAdapter);
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                page = 0;
                mPresenter.loadPage(page);
            }

            @Override
            public void loadMore() {
                // Advanced before the request, so each load-more asks for the page after the
                // previous one.
                page++;
                mPresenter.loadPage(page);
            }
        });

        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SystemMessageEntity messageEntity = (SystemMessageEntity) adapter.getData().get(position);
                messageEntity.setAleadyRead(true);
                // Redrawing the row lets MessageAdapter hide its red_view dot at once.
                adapter.notifyItemChanged(position);

                String msgContent = messageEntity.getContent();
                // The analytics call gets the raw content, still holding any <key> tags.
                AnalyticsTracker.trackMessageListClick(messageEntity.getMsgTag(), msgContent);
                try {

                    // Tags and newlines are stripped only for the theme event. Any exception here,
                    // including one from a null content, is caught, so the route below still
                    // opens.
                    if (messageEntity.getContent().contains("<key>")) msgContent = msgContent.replace("<key>", "").replace("</key>", "");
                        ThemeEventTracker.trackAuroraNews(msgContent.replaceAll("\n",""), SubjectStudyPrefKeys.TAB_TITLES[1]);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Routing takes doneType, goUrl, needParam and the hash map straight from the
                // tapped entity.
                TeacherUtils.openRoute(messageEntity.getDoneType(),messageEntity.getGoUrl(),messageEntity.isNeedParam(),messageEntity.getHashMap(),(BaseTeacherActivity) mContext);
            }
        });
    }

    @Override
    public void bindData(List<SystemMessageEntity> messages, int page) {
        mRecyclerView.setPageData(messages, page);
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String tip) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when a tapped message opens another screen.
        new SystemMessageDao().markAllRead();
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_title_bar_left:
                finish();
                break;
        }
    }

}
