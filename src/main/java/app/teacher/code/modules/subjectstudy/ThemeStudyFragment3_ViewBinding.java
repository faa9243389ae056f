/*
 * Binds the fragment's layout to its fields: each required view is found in source by id, cast to
 * its declared type and stored on target. Sixteen of these views also get a debounced click
 * listener that passes the tapped view to target.onClick. A private field keeps each listened view
 * so that unbind can detach its listener later. The constructor must run before the fragment reads
 * any bound field. unbind reverses it once, nulling the target's fields and then the listeners,
 * and throws if called a second time.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.convenientbanner.ConvenientBanner;
import app.teacher.code.modules.subjectstudy.view.MyGridView;
import app.teacher.code.modules.subjectstudy.view.ScrollTopScrollView;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.ptr.PtrRiceFrameLayout;
import app.teacher.code.view.roundImage.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ThemeStudyFragment3_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null first and uses that null as
     * its called-already marker.
     */
    private ThemeStudyFragment3 target;

    /**
     * These sixteen fields each hold one view that was given a click listener. unbind can reach
     * them even after the matching target fields are nulled, and nothing else here reads them.
     */
    private View viewClassLl;

    private View viewMoreTvReward;

    private View viewRlReward;

    private View viewMoreTv;

    private View viewTvOrder;

    private View viewRlLive;

    private View viewMoreTv1;

    private View viewMoreTv3;

    private View viewMoreTv4;

    private View viewRlRelease;

    private View viewRlDrawtopic;

    private View viewRlIntegeration;

    private View viewRlOnlineCourse;

    private View viewRlBookSubscribe;

    private View viewRlCheck;

    private View viewLlCatchTop;

    /**
     * Lookups run in a fixed order against source, the root of the inflated layout. If an id is
     * missing or its view has the wrong type, an IllegalStateException naming the field stops
     * construction, and the earlier fields and listeners on target stay set.
     */
    public ThemeStudyFragment3_ViewBinding(final ThemeStudyFragment3 target, View source) {
        this.target = target;

        // One local is reused for every view that gets a listener: it is found untyped, cast into
        // the target field, saved in the matching private field, then given its listener.
        View view;
        // findRequiredView returns a plain View and is used where the field needs no narrower
        // type, as with vStatus, view, flag, flag1, flag3 and flag4.
        target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field \'vStatus\'");
        // findRequiredViewAsType looks up the id and casts in one step. A layout that places, for
        // example, an ImageView at title_tv fails here, and the exception message names titleTv.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field \'titleTv\'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field \'iv1\'", ImageView.class);
        target.messageRedPointV = Utils.findRequiredViewAsType(source, R.id.message_red_point_v, "field \'messageRedPointV\'", TextView.class);
        // The description names both the field and onClick, so if class_ll is absent the exception
        // text shows which binding broke.
        view = Utils.findRequiredView(source, R.id.class_ll, "field \'classLl\' and method \'onClick\'");
        // castView narrows the view that was already found, so target.classLl and viewClassLl end
        // up pointing at the same object.
        target.classLl = Utils.castView(view, R.id.class_ll, "field \'classLl\'", RelativeLayout.class);
        viewClassLl = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap has
        // been re-enabled on the main thread, so a quick double tap reaches onClick once. Its
        // enabled flag is shared by every such listener, so a tap on one view also briefly blocks
        // the others. doClick passes the real view v, and target.onClick has to tell the sources
        // apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field \'rlToolbar\'", RelativeLayout.class);
        // Typed as ConvenientBanner, so the element at banner_view must be that class or a
        // subclass, or the cast fails.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field \'bannerView\'", ConvenientBanner.class);
        target.tvReleaseWork = Utils.findRequiredViewAsType(source, R.id.tv_release_work, "field \'tvReleaseWork\'", TextView.class);
        target.tvDrawtopic = Utils.findRequiredViewAsType(source, R.id.tv_drawtopic, "field \'tvDrawtopic\'", TextView.class);
        target.tvCheckWork = Utils.findRequiredViewAsType(source, R.id.tv_check_work, "field \'tvCheckWork\'", TextView.class);
        target.tvIntegeration = Utils.findRequiredViewAsType(source, R.id.tv_integeration, "field \'tvIntegeration\'", TextView.class);
        target.tvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.tv_online_course, "field \'tvOnlineCourse\'", TextView.class);
        target.tvBookSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_book_subscribe, "field \'tvBookSubscribe\'", TextView.class);
        // target.view is a fragment field named view, not the local variable declared above, and
        // this call leaves the local untouched.
        target.view = Utils.findRequiredView(source, R.id.view, "field \'view\'");
        target.flag = Utils.findRequiredView(source, R.id.flag, "field \'flag\'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        // Same four steps as class_ll: find the view, cast it into the field, keep it in a private
        // field, then attach a listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.moreTv_reward, "field \'moreTvReward\' and method \'onClick\'");
        target.moreTvReward = Utils.castView(view, R.id.moreTv_reward, "field \'moreTvReward\'", TextView.class);
        viewMoreTvReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field \'rlTop\'", RelativeLayout.class);
        target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field \'tvRewardTitle\'", TextView.class);
        target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field \'tvJoinPeople\'", TextView.class);
        target.tvAwardNum = Utils.findRequiredViewAsType(source, R.id.tv_awardNum, "field \'tvAwardNum\'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field \'rlContent\'", RelativeLayout.class);
        // rl_reward and moreTv_reward both forward to the single onClick, so that method can tell
        // them apart only by v's id.
        view = Utils.findRequiredView(source, R.id.rl_reward, "field \'rlReward\' and method \'onClick\'");
        target.rlReward = Utils.castView(view, R.id.rl_reward, "field \'rlReward\'", RelativeLayout.class);
        viewRlReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // moreTv is an id separate from moreTv_reward, moreTv1, moreTv3 and moreTv4, and each has
        // its own listener and private field.
        view = Utils.findRequiredView(source, R.id.moreTv, "field \'moreTv\' and method \'onClick\'");
        target.moreTv = Utils.castView(view, R.id.moreTv, "field \'moreTv\'", TextView.class);
        viewMoreTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // roundLiveimg must be a RoundedImageView from app.teacher.code.view.roundImage, so the
        // layout has to use that class at round_liveimg.
        target.roundLiveimg = Utils.findRequiredViewAsType(source, R.id.round_liveimg, "field \'roundLiveimg\'", RoundedImageView.class);
        target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field \'tvLiveTitle\'", TextView.class);
        target.tvLiveTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_live_teacher_name, "field \'tvLiveTeacherName\'", TextView.class);
        target.tvLivingTime = Utils.findRequiredViewAsType(source, R.id.tv_living_time, "field \'tvLivingTime\'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field \'tvOrderCount\'", TextView.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field \'rlInfo\'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_order, "field \'tvOrder\' and method \'onClick\'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field \'tvOrder\'", TextView.class);
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlLive and tvOrder each have their own listener, and each passes its own view to
        // onClick.
        view = Utils.findRequiredView(source, R.id.rl_live, "field \'rlLive\' and method \'onClick\'");
        target.rlLive = Utils.castView(view, R.id.rl_live, "field \'rlLive\'", RelativeLayout.class);
        viewRlLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The views from here to rlNowork are bound without listeners, so taps on them do not
        // reach onClick through this binding.
        target.llLivingRecommend = Utils.findRequiredViewAsType(source, R.id.ll_living_recommend, "field \'llLivingRecommend\'", LinearLayout.class);
        target.flag1 = Utils.findRequiredView(source, R.id.flag1, "field \'flag1\'");
        view = Utils.findRequiredView(source, R.id.moreTv1, "field \'moreTv1\' and method \'onClick\'");
        target.moreTv1 = Utils.castView(view, R.id.moreTv1, "field \'moreTv1\'", TextView.class);
        viewMoreTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRecentWork = Utils.findRequiredViewAsType(source, R.id.rl_recent_work, "field \'rlRecentWork\'", RelativeLayout.class);
        target.themeTv = Utils.findRequiredViewAsType(source, R.id.theme_tv, "field \'themeTv\'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field \'llType\'", LinearLayout.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field \'contentTv\'", TextView.class);
        target.gradeClassTv = Utils.findRequiredViewAsType(source, R.id.grade_class_tv, "field \'gradeClassTv\'", TextView.class);
        target.fromToTimeTv = Utils.findRequiredViewAsType(source, R.id.from_to_time_tv, "field \'fromToTimeTv\'", TextView.class);
        target.tvFinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_finished_count, "field \'tvFinishedCount\'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field \'rightIv\'", ImageView.class);
        // Both rl_haswork and rl_nowork are required ids, so the layout must contain both.
        target.rlHaswork = Utils.findRequiredViewAsType(source, R.id.rl_haswork, "field \'rlHaswork\'", RelativeLayout.class);
        target.themeTv2 = Utils.findRequiredViewAsType(source, R.id.theme_tv2, "field \'themeTv2\'", TextView.class);
        target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field \'llType2\'", LinearLayout.class);
        target.contentTv2 = Utils.findRequiredViewAsType(source, R.id.content_tv2, "field \'contentTv2\'", TextView.class);
        target.rlNowork = Utils.findRequiredViewAsType(source, R.id.rl_nowork, "field \'rlNowork\'", RelativeLayout.class);
        target.flag3 = Utils.findRequiredView(source, R.id.flag3, "field \'flag3\'");
        view = Utils.findRequiredView(source, R.id.moreTv3, "field \'moreTv3\' and method \'onClick\'");
        target.moreTv3 = Utils.castView(view, R.id.moreTv3, "field \'moreTv3\'", TextView.class);
        viewMoreTv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Typed as the app's MyRecycleView, so a view at that id whose class is neither
        // MyRecycleView nor a subclass fails the cast.
        target.myrecycleviewResource = Utils.findRequiredViewAsType(source, R.id.myrecycleview_resource, "field \'myrecycleviewResource\'", MyRecycleView.class);
        target.llRecommendResource = Utils.findRequiredViewAsType(source, R.id.ll_recommend_resource, "field \'llRecommendResource\'", LinearLayout.class);
        target.flag4 = Utils.findRequiredView(source, R.id.flag4, "field \'flag4\'");
        view = Utils.findRequiredView(source, R.id.moreTv4, "field \'moreTv4\' and method \'onClick\'");
        target.moreTv4 = Utils.castView(view, R.id.moreTv4, "field \'moreTv4\'", TextView.class);
        viewMoreTv4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gridViewResource = Utils.findRequiredViewAsType(source, R.id.gridViewResource, "field \'gridViewResource\'", MyGridView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field \'ll_root\'", LinearLayout.class);
        // ptrRiceFrameLayout must be a PtrRiceFrameLayout from app.teacher.code.view.ptr, and any
        // other class at that id fails the cast.
        target.ptrRiceFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrRiceFrameLayout, "field \'ptrRiceFrameLayout\'", PtrRiceFrameLayout.class);
        target.llQualityCourse = Utils.findRequiredViewAsType(source, R.id.ll_quality_course, "field \'llQualityCourse\'", LinearLayout.class);
        // This id is read from com.elrira.library's R class, not the app's. The layout inflated
        // into source still has to carry a view with it.
        target.scrollView = Utils.findRequiredViewAsType(source, com.elrira.library.R.id.scrollView, "field \'scrollView\'", ScrollTopScrollView.class);
        // homePb is looked up in the app's R again after the lookup from the library's R above, so
        // both R classes must be available to this code.
        target.homePb = Utils.findRequiredViewAsType(source, R.id.homePb, "field \'homePb\'", ProgressBar.class);
        target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field \'ivRelease\'", ImageView.class);
        // From rl_release through rl_check, each RelativeLayout gets a listener, while the
        // ImageViews bound between them (ivRelease and iv2 to iv6) get none.
        view = Utils.findRequiredView(source, R.id.rl_release, "field \'rlRelease\' and method \'onClick\'");
        target.rlRelease = Utils.castView(view, R.id.rl_release, "field \'rlRelease\'", RelativeLayout.class);
        viewRlRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field \'iv2\'", ImageView.class);
        // rlDrawtopic gets a listener, while tvDrawtopic, bound earlier from tv_drawtopic, does
        // not.
        view = Utils.findRequiredView(source, R.id.rl_drawtopic, "field \'rlDrawtopic\' and method \'onClick\'");
        target.rlDrawtopic = Utils.castView(view, R.id.rl_drawtopic, "field \'rlDrawtopic\'", RelativeLayout.class);
        viewRlDrawtopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field \'iv3\'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field \'iv4\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_integeration, "field \'rlIntegeration\' and method \'onClick\'");
        target.rlIntegeration = Utils.castView(view, R.id.rl_integeration, "field \'rlIntegeration\'", RelativeLayout.class);
        viewRlIntegeration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field \'iv5\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_online_course, "field \'rlOnlineCourse\' and method \'onClick\'");
        target.rlOnlineCourse = Utils.castView(view, R.id.rl_online_course, "field \'rlOnlineCourse\'", RelativeLayout.class);
        viewRlOnlineCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field \'iv6\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_book_subscribe, "field \'rlBookSubscribe\' and method \'onClick\'");
        target.rlBookSubscribe = Utils.castView(view, R.id.rl_book_subscribe, "field \'rlBookSubscribe\'", RelativeLayout.class);
        viewRlBookSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check, "field \'rlCheck\' and method \'onClick\'");
        target.rlCheck = Utils.castView(view, R.id.rl_check, "field \'rlCheck\'", RelativeLayout.class);
        viewRlCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_new6 is bound before iv_new1 to iv_new5. The order has no effect, because each lookup
        // is independent of the others.
        target.iv_new6 = Utils.findRequiredViewAsType(source, R.id.iv_new6, "field \'iv_new6\'", ImageView.class);
        target.iv_new1 = Utils.findRequiredViewAsType(source, R.id.iv_new1, "field \'iv_new1\'", ImageView.class);
        target.iv_new2 = Utils.findRequiredViewAsType(source, R.id.iv_new2, "field \'iv_new2\'", ImageView.class);
        target.iv_new3 = Utils.findRequiredViewAsType(source, R.id.iv_new3, "field \'iv_new3\'", ImageView.class);
        target.iv_new4 = Utils.findRequiredViewAsType(source, R.id.iv_new4, "field \'iv_new4\'", ImageView.class);
        target.iv_new5 = Utils.findRequiredViewAsType(source, R.id.iv_new5, "field \'iv_new5\'", ImageView.class);
        // ll_catch_top is the only LinearLayout given a listener. Its field name keeps
        // underscores, matching the unbind line that clears it.
        view = Utils.findRequiredView(source, R.id.ll_catch_top, "field \'ll_catch_top\' and method \'onClick\'");
        target.ll_catch_top = Utils.castView(view, R.id.ll_catch_top, "field \'ll_catch_top\'", LinearLayout.class);
        viewLlCatchTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last two lookups have no listener. If either id is missing, construction fails after
        // all sixteen listeners are already attached.
        target.tv_question_count = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field \'tv_question_count\'", TextView.class);
        target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field \'tv_activity_name\'", TextView.class);
    }

    /**
     * Must be called at most once. Afterwards the fragment's bound fields are null and must not be
     * dereferenced.
     */
    @Override
    public void unbind() {
        ThemeStudyFragment3 target = this.target;
        // A second call lands here because the first one set this.target to null, which turns a
        // double unbind into an IllegalStateException rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the guard above is already armed even if a later line
        // throws.
        this.target = null;

        // Nulls the same fields the constructor set, in the same order, so the fragment holds no
        // view references afterwards.
        target.vStatus = null;
        target.titleTv = null;
        target.iv1 = null;
        target.messageRedPointV = null;
        target.classLl = null;
        target.rlToolbar = null;
        target.bannerView = null;
        target.tvReleaseWork = null;
        target.tvDrawtopic = null;
        target.tvCheckWork = null;
        target.tvIntegeration = null;
        target.tvOnlineCourse = null;
        target.tvBookSubscribe = null;
        // Clears the fragment's field named view, not a local variable.
        target.view = null;
        target.flag = null;
        target.tvTitle = null;
        target.moreTvReward = null;
        target.rlTop = null;
        target.tvRewardTitle = null;
        target.tvJoinPeople = null;
        target.tvAwardNum = null;
        target.rlContent = null;
        target.rlReward = null;
        target.moreTv = null;
        target.roundLiveimg = null;
        target.tvLiveTitle = null;
        target.tvLiveTeacherName = null;
        target.tvLivingTime = null;
        target.tvOrderCount = null;
        target.rlInfo = null;
        target.tvOrder = null;
        target.rlLive = null;
        target.llLivingRecommend = null;
        target.flag1 = null;
        target.moreTv1 = null;
        target.rlRecentWork = null;
        target.themeTv = null;
        target.llType = null;
        target.contentTv = null;
        target.gradeClassTv = null;
        target.fromToTimeTv = null;
        target.tvFinishedCount = null;
        target.rightIv = null;
        target.rlHaswork = null;
        target.themeTv2 = null;
        target.llType2 = null;
        target.contentTv2 = null;
        target.rlNowork = null;
        target.flag3 = null;
        target.moreTv3 = null;
        target.myrecycleviewResource = null;
        target.llRecommendResource = null;
        target.flag4 = null;
        target.moreTv4 = null;
        target.gridViewResource = null;
        target.ll_root = null;
        target.ptrRiceFrameLayout = null;
        target.llQualityCourse = null;
        // scrollView is cleared like the rest, even though its id came from the library's R class.
        target.scrollView = null;
        target.homePb = null;
        target.ivRelease = null;
        target.rlRelease = null;
        target.iv2 = null;
        target.rlDrawtopic = null;
        target.iv3 = null;
        target.iv4 = null;
        target.rlIntegeration = null;
        target.iv5 = null;
        target.rlOnlineCourse = null;
        target.iv6 = null;
        target.rlBookSubscribe = null;
        target.rlCheck = null;
        target.iv_new6 = null;
        target.iv_new1 = null;
        target.iv_new2 = null;
        target.iv_new3 = null;
        target.iv_new4 = null;
        target.iv_new5 = null;
        target.ll_catch_top = null;
        target.tv_question_count = null;
        target.tv_activity_name = null;

        // Listeners are removed through the private copies, because the target's fields were
        // already nulled above. Setting each copy to null afterwards drops this binding's last
        // reference to that view.
        viewClassLl.setOnClickListener(null);
        viewClassLl = null;
        viewMoreTvReward.setOnClickListener(null);
        viewMoreTvReward = null;
        viewRlReward.setOnClickListener(null);
        viewRlReward = null;
        viewMoreTv.setOnClickListener(null);
        viewMoreTv = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewRlLive.setOnClickListener(null);
        viewRlLive = null;
        viewMoreTv1.setOnClickListener(null);
        viewMoreTv1 = null;
        viewMoreTv3.setOnClickListener(null);
        viewMoreTv3 = null;
        viewMoreTv4.setOnClickListener(null);
        viewMoreTv4 = null;
        viewRlRelease.setOnClickListener(null);
        viewRlRelease = null;
        viewRlDrawtopic.setOnClickListener(null);
        viewRlDrawtopic = null;
        viewRlIntegeration.setOnClickListener(null);
        viewRlIntegeration = null;
        viewRlOnlineCourse.setOnClickListener(null);
        viewRlOnlineCourse = null;
        viewRlBookSubscribe.setOnClickListener(null);
        viewRlBookSubscribe = null;
        viewRlCheck.setOnClickListener(null);
        viewRlCheck = null;
        // ll_catch_top is the sixteenth and last listened view, matching the last listener
        // attached in the constructor.
        viewLlCatchTop.setOnClickListener(null);
        viewLlCatchTop = null;
    }
}
