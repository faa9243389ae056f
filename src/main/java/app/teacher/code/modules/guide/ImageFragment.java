/*
 * Provides one page of the guide: a fragment that reads its page index from its arguments and
 * fills an image and two title lines with that page's fixed content. GuideActivity creates one
 * instance per index through getInstnce.
 */
package app.teacher.code.modules.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.base.BasePresenter;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.elrira.yuwen.teacher.R;

/**
 * The Sensors Data annotation keeps this fragment out of that SDK's automatic screen-view
 * tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class ImageFragment extends BaseTeacherFragment {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.guide_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @BindView(R.id.des_iv)
    ImageView des_iv;
    @BindView(R.id.title_tv1)
    TextView title_tv1;
    @BindView(R.id.title_tv2)
    TextView title_tv2;
    /**
     * Passing the index through setArguments instead of a constructor lets the framework restore
     * it when it recreates the fragment.
     */
    public static Fragment getInstnce(int position) {
        ImageFragment imageFragment=new ImageFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }
    @Override
    protected void initViewsAndEvents() {
        // Without arguments the views keep what the layout defines.
        if(getArguments()!=null){
            // getInt returns 0 when the key is absent, which would show the first page's content.
            int position=getArguments().getInt("position");
            // Indices 0 to 3 each pick a drawable and two strings; any other index leaves the
            // views as the layout defines them.
            if(position==0){
                des_iv.setImageResource(R.drawable.guide_page_1);
                title_tv1.setText("语文主题学习");
                title_tv2.setText("教材配套图书，课内大量阅读");
            }else if(position==1){
                des_iv.setImageResource(R.drawable.guide_page_2);
                title_tv1.setText("主题教学工具");
                title_tv2.setText("一键下载备课，在线检测阅读");
            }else if(position==2){
                des_iv.setImageResource(R.drawable.guide_page_3);
                title_tv1.setText("同步教材练习");
                title_tv2.setText("快速布置，自动批改");
            }else if(position==3){
                des_iv.setImageResource(R.drawable.guide_page_4);
                title_tv1.setText("整本书阅读计划");
                title_tv2.setText("科学推荐读物，实时掌握进度");
            }
        }
    }
    /**
     * No clicks are handled on a guide page.
     */
    @Override
    public void onClick(View v) {

    }
}
