/*
 * Lets the teacher pick a grade and a unit on two wheel pickers and confirm the choice. Each wheel
 * forwards its selected position to the presenter, and the wheels' item lists arrive through
 * setClassItems and setUnitItems. On confirm the fragment reads the grade, chapter, period and
 * unit ids from the presenter, stores them with SubjectStudyPrefs.saveTheme and asks its parent
 * JudgeFragment to switch to the theme view.
 */
package app.teacher.code.modules.subjectstudy;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.subjectstudy.wheelview.WheelView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 选择年级
 */
public class ChooseYourGradeFragment extends BaseTeacherFragment<ChapterContract.ChapterPresenterBase> implements ChapterContract.ChapterView {


    @BindView(R.id.wheel_view_class)
    WheelView wheel_view_class;

    @BindView(R.id.wheel_view_unit)
    WheelView wheel_view_unit;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @Override
    protected ChapterContract.ChapterPresenterBase createPresenter() {
        return new ChapterPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choosegrade;
    }

    @Override
    protected View getLoadingTargetView() {
        return rlRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only the index is forwarded, not the label, so it has to line up with the list last
        // given to setClassItems.
        wheel_view_class.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                mPresenter.selectGrade(position);
            }
        });

        wheel_view_unit.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                mPresenter.selectUnit(position);
            }
        });

    }

    @OnClick({R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The grade id is turned into a string by concatenation; the parent fragment must
                // be a JudgeFragment, or the cast throws ClassCastException.
                SubjectStudyPrefs.saveTheme("" + mPresenter.getGradeId3(), mPresenter.getChapterId(), mPresenter.getPeriodId2(), mPresenter.getUnitId());
                ((JudgeFragment) getParentFragment()).switchToThemeFragment();
                break;
            default:

                break;
        }
    }


    public void shoDialog() {

    }

    @Override
    public Bundle getBundle() {
        // Hands the fragment's arguments to callers of the view contract; this is null if none
        // were set.
        return getArguments();
    }

    @Override
    public void setUnitItems(List<String> items, int selected) {
        // List updates that arrive while the views are not bound are skipped by the null check;
        // when set, the wheel opens on its first item.
        if (wheel_view_unit != null) {
            wheel_view_unit.setItems(items, 0);

        }
    }

    @Override
    public void setClassItems(List<String> items, int selected) {
        if (wheel_view_class != null) {
            wheel_view_class.setItems(items, 0);
        }
    }
}
