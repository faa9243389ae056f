/*
 * Hosts a single fragment chosen at runtime by the targetPage extra, which holds the fragment's
 * fully qualified class name. initViewsAndEvents builds that class by reflection and adds it to
 * the container, so any fragment reached this way needs a public no-argument constructor.
 */
package app.teacher.code.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.elrira.library.R;
import com.elrira.library.base.BaseFragment;

@SensorsDataIgnoreTrackAppViewScreen
public class ContainActivity extends BaseTeacherActivity {

    @Override
    protected com.elrira.library.base.BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fragment_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                String targetPage = bundle.getString("targetPage");
                // A missing extra, an unknown class, or a class that is not a BaseFragment throws
                // here or at the cast below; the catch prints it and the container stays empty.
                Class<?> tClass = Class.forName(targetPage);
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                BaseFragment fra = (BaseFragment) tClass.newInstance();
                // The fragment is tagged with its class name plus "_", and it receives the whole
                // extras bundle, targetPage included, as its arguments.
                beginTransaction.add(R.id.container,fra,targetPage+"_");
                if (intent.getExtras() != null) {
                    fra.setArguments(intent.getExtras());
                }
                beginTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected String uMengPageName() {
        return "";
    }

    @Override
    public void onClick(View view) {

    }

}
