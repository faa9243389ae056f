/*
 * Pages through a grade's units, creating one SubjectStudyFragment per unit and putting its
 * position, its unit bean and a shared starting unit index into the fragment's arguments.
 */
package app.teacher.code.modules.subjectstudy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import app.teacher.code.datasource.entity.GradeAndPeriodEntity;

import java.util.List;

public class SubjectPagerAdapter extends FragmentStatePagerAdapter {
    FragmentManager fm;
    private List<GradeAndPeriodEntity.UnitListBean> data;
    private int unitIndex = 0;
    public SubjectPagerAdapter(FragmentManager fm, List<GradeAndPeriodEntity.UnitListBean> data, int  unitId) {
        super(fm);
        this.data = data;
        this.fm = fm;
        // The starting index is the last unit whose base id equals
        // SubjectStudyPrefs.getTeacherUnitId(), and a non-negative unitId argument overrides it;
        // unitId 2 selects index 2 whatever the prefs hold.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getBaseUnitId() == SubjectStudyPrefs.getTeacherUnitId()){
                unitIndex = i;
            }
        }
        if (unitId >=0){
            unitIndex = unitId;
        }
    }

    @Override
    public Fragment getItem(int position) {
        SubjectStudyFragment fragment = new SubjectStudyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("currentUnitIndex", unitIndex);
        bundle.putSerializable("UnitListBean", data.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged discard and recreate the pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fragment kept or restored by the state adapter still carries its old arguments, so it
        // is refreshed with the current bean and position.
        SubjectStudyFragment fragment = (SubjectStudyFragment) super.instantiateItem(container, position);
        fragment.updateArguments(data.get(position), position);
        return fragment;
    }
}
