/*
 * Shows a whole-book task report as two swipeable tabs, chapter scores and student scores. It
 * reads the book id, the task id and a comma-separated chapter name string from the launching
 * intent, then titles the toolbar from that string. Each tab's fragment receives its own Bundle
 * carrying both ids. The tab strip is attached to the pager, whose adapter supplies the two page
 * titles. No presenter is created here; data loading belongs to the two fragments.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.view.ScollUnEnableViewPager;
import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.BindView;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class CheckAllBookReportActivity extends BaseTeacherActivity {

    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    ScollUnEnableViewPager viewPager;

    /**
     * Copied into every page's arguments, and null when the intent carries no extras.
     */
    private String mBookId;
    private String taskBaseId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_all_book_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {


        Bundle extras = getIntent().getExtras();
        // Without extras neither id is set, and initToolBar is not called here.
        if (extras != null) {

            mBookId = extras.getString("bookId");
            taskBaseId = extras.getString("taskBaseId");
            String chapterNames = extras.getString("chapterNames");

            try {
                // The title is the fourth comma-separated piece, so "a,b,c,d" gives "d". A null
                // string, or one with fewer than four pieces, throws and lands in the catch.
                String[] split = chapterNames.split(",");
                initToolBar(split[3]);
            }catch (Exception ex){
                // missing or too short chapter names fall back to the default title
                initToolBar("整本书任务");
            }
        }


        smartTabLayout.setDistributeEvenly(true);
        viewPager.setPagingEnabled(true);
        // getItem builds the chapter fragment for position 0 and the student fragment for any
        // other position, and getCount limits the positions to 0 and 1.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // A new Bundle is created on each call, so the two fragments never share one
                // arguments object.
                Bundle bundle = new Bundle();
                bundle.putString("bookId",mBookId);
                bundle.putString("taskBaseId",taskBaseId);

                if(position==0){
                    CheckAllBookChapterFragment homeWorkFragment = new CheckAllBookChapterFragment();
                    homeWorkFragment.setArguments(bundle);
                    return homeWorkFragment;
                }
                else{
                    CheckAllBookStudentFragment homeWorkFragment = new CheckAllBookStudentFragment();
                    homeWorkFragment.setArguments(bundle);
                    return homeWorkFragment;
                }

            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if(position==0){
                    return "章节成绩";
                }
                else{
                    return "学生成绩";
                }
            }
        });
        // With only two pages, this limit keeps both fragments retained while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);

        smartTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }


}
