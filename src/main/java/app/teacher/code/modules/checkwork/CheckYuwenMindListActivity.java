/*
 * Shows the students who finished a mind-map task and opens web pages for each student's map or
 * for the reference content. initViewsAndEvents reads taskId, chapterId and name from the
 * launching Intent's extras. It then attaches CheckYuwenMindListAdapter to the pull-to-refresh
 * list. The view contract exposes the two ids through getChapterId and getMyTaskId and delivers
 * entries to notifyList, which updates the completion count and the list. Both pages open in
 * WebViewActivity with the isShare extra set to false.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckYuwenMindListEntity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckYuwenMindListActivity extends BaseTeacherActivity<MindmapContract.MindmapPresenter> implements MindmapContract.MindmapView {
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView check_mind_rv;
    @BindView(R.id.people_count)
    TextView people_count;
    @BindView(R.id.mind_answer)
    TextView mind_answer;
    @BindView(R.id.mind_title)
    TextView mind_title;
    @BindView(R.id.back_im)
    ImageView back_im;
    private CheckYuwenMindListAdapter checkYuwenMindListAdapter;
    /**
     * Both ids are assigned once in initViewsAndEvents and reused in the two URLs and the contract
     * getters, so they are null before that runs.
     */
    private String taskId,chapterId;
    @Override
    protected MindmapContract.MindmapPresenter createPresenter() {
        return new MindmapPresenterImpl();
    }


    @Override protected int getContentViewLayoutID() {
        return R.layout.check_yuwen_mind_list_layout;
    }

    /**
     * Returns null, so no target view is supplied here, and showLoading uses a dialog instead.
     */
    @Override protected View getLoadingTargetView() {
        return null;
    }

    @Override protected void initViewsAndEvents() {
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with a bundle holding taskId, chapterId and name.
        Bundle bundle=getIntent().getExtras();
        taskId=bundle.getString("taskId");
        chapterId =bundle.getString("chapterId");
        String name=bundle.getString("name");
        // Appending "" shows "null" when no name extra was passed, rather than passing null to
        // setText.
        mind_title.setText(name+"");


        checkYuwenMindListAdapter=new CheckYuwenMindListAdapter(R.layout.check_yuwen_mind_list_item);
        check_mind_rv.setAdapter(checkYuwenMindListAdapter);
        check_mind_rv.setEmptyPtrHandler();


        checkYuwenMindListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entity is read from the adapter's current data. Its studentId joins
                // this screen's taskId and chapterId in the query: studentId 7, taskId 3 and
                // chapterId 5 give "/share/mind2?studentId=7&taskId=3&chapterId=5&show=0" after
                // the web host.
                CheckYuwenMindListEntity bean= (CheckYuwenMindListEntity) adapter.getData().get(position);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", TeacherUtils.getWebHost()+"/share/mind2?studentId="+bean.getStudentId()+"&taskId="+taskId +"&chapterId="+ chapterId +"&show=0");
                intent.putExtra("isShare", false);
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves both bound views. back_im closes the screen, and mind_answer opens the
     * mindContent page for the same chapter and task.
     */
    @OnClick({R.id.back_im, R.id.mind_answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.mind_answer:
                Intent intent =new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url",TeacherUtils.getWebHost()+"/teacher/task/mindContent?chapterId="+chapterId + "&taskId=" + taskId + "&show=0");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;

        }
    }




    @Override public void showLoading() {
        showLoadingDialog("加载中");
    }

    @Override public void dissLoading() {
        dismissLoadingDialog();
    }

    /**
     * toast and showNetError are empty, so errors reported through the view contract show nothing
     * on this screen.
     */
    @Override public void toast(String error) {

    }

    @Override public void showNetError() {

    }

    @Override
    public void notifyList(List<CheckYuwenMindListEntity> data) {
        // The count is the number of entries received, so 8 entries give "共8人完成". Null or empty
        // data, as judged by ListUtils.isEmpty, gives "共0人完成".
        if(!ListUtils.isEmpty(data)){
            people_count.setText("共"+data.size() +"人完成");
        }else{
            people_count.setText("共0人完成");
        }
        check_mind_rv.setPageData(data,0);
    }

    @Override
    public String getChapterId() {
        return chapterId;
    }

    @Override
    public String getMyTaskId() {
        return taskId;
    }

    @Override
    public String setDefinedSensorTitle() {
        return "检查任务思维导图列表";
    }
}
