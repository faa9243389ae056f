/*
 * Shows the cover image and name of one recorded course passed in the arguments, and opens that
 * course through LoginJumpActivity when the cover area is tapped. The course is read once in
 * initViewsAndEvents and reused by onClick, which also records a tracking event.
 */
package app.teacher.code.modules.preparelessons;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.roundImage.RoundedImageView;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.activity.LoginJumpActivity;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

/**
 * 备课资源 页面 视频播放
 **/
public class PreLessonResourceFragment extends HeaderViewpagerFragment {
    @BindView(R.id.iv_cover_img)
    RoundedImageView iv_cover_img;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.rl_root)
    ScrollView rl_root;

    private String name;
    private String tagName;
    private LivingInfoEntity course;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pre_lesson_resource_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Bundle bundle = getArguments();
        if (bundle != null) {
            name = bundle.getString("name");
            tagName = bundle.getString("tagName");
            course = (LivingInfoEntity) bundle.getSerializable("course");
        }
        // Without a course in the arguments, the cover and name stay as the layout defines them
        // and taps do nothing.
        if (course != null) {
            ImageLoader.load(mContext, course.getShowCover(), iv_cover_img);
            tv_course_name.setText(course.getCourseName());
        }
    }

    @OnClick({R.id.rl_img})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_img:
                if (course != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isZb", "2");
                    // Appending an empty string turns the id into text, whatever its numeric type.
                    bundle.putString("courseId", course.getId()+ "");
                    bundle.putString("themeCourseEntrance", "录播课列表");
                    bundle.putString("courseEndTime", course.getEndTime());
                    gotoActivity(LoginJumpActivity.class, bundle);
                    // The event is sent after the navigation request. Its label is tagName
                    // followed by 备课; for example, a tagName of X gives X备课.
                    ThemeEventTracker.trackPreviewResourceDetail(course.getCourseGrade(), course.getCourseUnitName(),tagName + "备课", "播放音视频");
                }
                break;
        }
    }

    /**
     * The header pager treats this ScrollView root as the page's scrollable content.
     */
    @Override
    public View getScrollableView() {
        return rl_root;
    }
}
