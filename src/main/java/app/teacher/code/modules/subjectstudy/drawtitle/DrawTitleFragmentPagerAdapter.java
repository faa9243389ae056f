/*
 * Feeds a ViewPager from a caller-built list of fragments, one page per list entry. Each time a
 * page is instantiated, it gives the fragment the matching example and a Bundle with the page
 * count, chapter id and page position. Because getItemPosition always reports POSITION_NONE, every
 * notifyDataSetChanged makes the pager instantiate every page again, and each fragment gets its
 * data again.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.subjectstudy.datasource.entity.RandomChapterEntity;

import java.util.List;

public class DrawTitleFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<RandomChapterEntity.ExamplesBean> examplesBeans;
    private String chapterId;
    /**
     * The fragment list and the example list are read by the same index, so the two must stay
     * aligned and examplesBeans must have at least as many entries as there are pages.
     */
    private List<BaseTeacherFragment> fragmentLists ;

    public DrawTitleFragmentPagerAdapter(FragmentManager
            fm, List<RandomChapterEntity.ExamplesBean> examplesBeans, String chapterId, List<BaseTeacherFragment> fragmentLists) {
        super(fm);
        this.fm=fm;
        this.examplesBeans = examplesBeans;
        this.chapterId = chapterId;
        this.fragmentLists = fragmentLists;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentLists.get(position);
    }

    @Override
    public int getCount() {
        return fragmentLists.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The base class returns the fragment already held by the FragmentManager for this
        // position, or it calls getItem. The cast needs every page to be a SubmitQuestionFragment,
        // or it throws ClassCastException.
        SubmitQuestionFragment fragment=(SubmitQuestionFragment)super.instantiateItem(container, position);

        Bundle bundle=new Bundle();

        fragment.setExamplesBean(examplesBeans.get(position));

        // For example, with three fragments the second page receives fragmentCount 3 and
        // currPosition 1.
        bundle.putInt("fragmentCount",fragmentLists.size());
        bundle.putString("chapterId" ,chapterId);
        bundle.putInt("currPosition",position);
        fragment.setArguments(bundle);

        return fragment;
    }

@Override
public int getItemPosition(Object object) {
    // Returning POSITION_NONE marks every page as changed, so after notifyDataSetChanged the pager
    // destroys each page and instantiates it again.
    return POSITION_NONE;
}



}
