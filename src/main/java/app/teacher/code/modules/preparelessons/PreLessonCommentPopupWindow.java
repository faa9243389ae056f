/*
 * Bottom popup that collects a text comment, with an optional star rating and rating tags, and
 * posts it through TeacherApi.addCoursewareClassEvaluate. The constructor builds and wires the
 * views and, when rating is enabled, starts an asynchronous fetch of the rating levels into
 * evaluates. A star tap copies one level's score and rebuilds the tag flow from that level's tags;
 * selecting tags rewrites tagIds as a comma-joined id list. Submitting checks the rating and the
 * text, sends lessonId, score, subjectId, tagIds and the text, then on success hides the keyboard,
 * dismisses and calls the listener. Set lessonId and subjectId before the user submits, since they
 * are sent exactly as held.
 */
package app.teacher.code.modules.preparelessons;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.EvaluateEntity;
import app.teacher.code.datasource.entity.EvaluateResult;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.modules.subjectstudy.network.ServiceFactory;
import app.teacher.code.modules.subjectstudy.flowlayout.FlowLayout;
import app.teacher.code.modules.subjectstudy.flowlayout.TagAdapter;
import app.teacher.code.modules.subjectstudy.flowlayout.TagFlowLayout;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import java.util.List;
import java.util.Set;

public class PreLessonCommentPopupWindow extends PopupWindow {
    private BaseTeacherActivity activity;
    private final EditText commentEdit;
    private  final  TagFlowLayout mFlowLayout;
    /**
     * Rating levels from the server, indexed by star position (index 0 is the first star); stays
     * null until loadEvaluates succeeds, and star taps do nothing while it is null.
     */
    private List<EvaluateEntity> evaluates;
    /**
     * Score of the tapped level as text; empty means no star picked yet, which both submitComment
     * and the text watcher test.
     */
    private String score ="";
    private boolean ratingEnabled;
    private TagAdapter mTagAdapter;
    /**
     * Comma-joined ids of the selected tags; null until a tag selection happens, in which case an
     * empty string is sent.
     */
    private StringBuilder tagIds;
    private TextView updataTextView;
    private TextView mStarText;
    private OnSubmitListener listener;
    private String lessonId;
    private String subjectId;
    private View starLayout;
    private View bgView;
    private ImageView starImageView1;
    private ImageView starImageView2;
    private ImageView starImageView3;
    private ImageView starImageView4;
    private ImageView starImageView5;
    private final View closeView;

    /**
     * ratingEnabled decides whether the star row is shown and whether the rating levels are
     * fetched; listener is invoked after a successful submit.
     */
    public PreLessonCommentPopupWindow(BaseTeacherActivity activity, boolean ratingEnabled, OnSubmitListener listener) {
        this.activity = activity;

        this.ratingEnabled = ratingEnabled;
        this.listener = listener;
        //1.获取视图
        View contentView = View.inflate(activity, R.layout.comment_popup_layout, null);
        View linearLayout = contentView.findViewById(R.id.ll_pop);
        //获取动画
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pop_translate_in_form_bottom);
        // Attaches the slide-in animation to the inner panel so it plays when the popup is first
        // drawn.
        linearLayout.setAnimation(animation);
        //2.设置视图并且设置高宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹出来的宽度和高度
        //3.设置触摸事件
        setFocusable(true);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the popup or the back key dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        this.setContentView(contentView);

        closeView=contentView.findViewById(R.id.close_iv);
        commentEdit = contentView.findViewById(R.id.comment_et);
        mFlowLayout = contentView.findViewById(R.id.flowlayout);
        mStarText = contentView.findViewById(R.id.star_text);
        updataTextView = contentView.findViewById(R.id.updata_tv);
        starLayout = contentView.findViewById(R.id.star_ll);
        bgView=contentView.findViewById(R.id.bg_view);

        starImageView1 = contentView.findViewById(R.id.star1);
        starImageView2 = contentView.findViewById(R.id.star2);
        starImageView3 = contentView.findViewById(R.id.star3);
        starImageView4 = contentView.findViewById(R.id.star4);
        starImageView5 = contentView.findViewById(R.id.star5);

        // With rating off, the star row is hidden and evaluates stays null, so score remains empty
        // and is sent as an empty string.
        if (ratingEnabled) {
            starLayout.setVisibility(View.VISIBLE);
            loadEvaluates();
        } else {
            starLayout.setVisibility(View.GONE);
        }

        setupListeners();
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public EditText getCommentEdit() {
        return commentEdit;
    }

    /**
     * Views were all found in the constructor, so this must run after those lookups or the
     * listeners would be set on null.
     */
    private void setupListeners(){
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(commentEdit);
                PreLessonCommentPopupWindow.this.dismiss();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(commentEdit);
                PreLessonCommentPopupWindow.this.dismiss();
            }
        });
        updataTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text controls the submit button's state only while no star is picked; once
                // score is set the button stays active whatever the text.
                if (TextUtils.isEmpty(score)) {
                    if (s.length() > 0) {
                        updataTextView.setClickable(true);
                        updataTextView.setTextColor(Color.parseColor("#189DFF"));
                    } else {
                        updataTextView.setClickable(false);
                        updataTextView.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        });

        // Each star handler repeats the same pattern for its own index: light stars up to itself,
        // grey the rest, show that level's tags and content, take its score and activate the
        // submit button.
        starImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps before the rating levels arrive; the taps are simply
                // ignored.
                if (evaluates == null) {
                    return;
                }
                starImageView1.setImageResource(R.drawable.star_icon);
                starImageView2.setImageResource(R.drawable.star_grey_icon);
                starImageView3.setImageResource(R.drawable.star_grey_icon);
                starImageView4.setImageResource(R.drawable.star_grey_icon);
                starImageView5.setImageResource(R.drawable.star_grey_icon);
                // Rebuilding the tag flow also clears tagIds, so switching stars drops tags chosen
                // under the previous level.
                setupTagFlow(evaluates.get(0).getTagList());
                mStarText.setVisibility(View.VISIBLE);
                mStarText.setText(evaluates.get(0).getContent());

                // Concatenating with an empty string turns the numeric score into text, e.g. a
                // level score of 1 becomes "1".
                score = evaluates.get(0).getScore() + "";
                updataTextView.setClickable(true);
                updataTextView.setTextColor(Color.parseColor("#189DFF"));
            }
        });

        starImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluates == null) {
                    return;
                }
                starImageView1.setImageResource(R.drawable.star_icon);
                starImageView2.setImageResource(R.drawable.star_icon);
                starImageView3.setImageResource(R.drawable.star_grey_icon);
                starImageView4.setImageResource(R.drawable.star_grey_icon);
                starImageView5.setImageResource(R.drawable.star_grey_icon);
                // Reads index 1, so the loaded list must hold at least two entries here; star five
                // needs five.
                setupTagFlow(evaluates.get(1).getTagList());
                mStarText.setVisibility(View.VISIBLE);
                mStarText.setText(evaluates.get(1).getContent());

                score = evaluates.get(1).getScore() + "";
                updataTextView.setClickable(true);
                updataTextView.setTextColor(Color.parseColor("#189DFF"));

            }
        });
        starImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluates == null) {
                    return;
                }
                starImageView1.setImageResource(R.drawable.star_icon);
                starImageView2.setImageResource(R.drawable.star_icon);
                starImageView3.setImageResource(R.drawable.star_icon);
                starImageView4.setImageResource(R.drawable.star_grey_icon);
                starImageView5.setImageResource(R.drawable.star_grey_icon);
                setupTagFlow(evaluates.get(2).getTagList());
                mStarText.setVisibility(View.VISIBLE);
                mStarText.setText(evaluates.get(2).getContent());
                score = evaluates.get(2).getScore() + "";
                updataTextView.setClickable(true);
                updataTextView.setTextColor(Color.parseColor("#189DFF"));

            }
        });
        starImageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluates == null) {
                    return;
                }
                starImageView1.setImageResource(R.drawable.star_icon);
                starImageView2.setImageResource(R.drawable.star_icon);
                starImageView3.setImageResource(R.drawable.star_icon);
                starImageView4.setImageResource(R.drawable.star_icon);
                starImageView5.setImageResource(R.drawable.star_grey_icon);
                setupTagFlow(evaluates.get(3).getTagList());
                mStarText.setVisibility(View.VISIBLE);
                mStarText.setText(evaluates.get(3).getContent());
                score = evaluates.get(3).getScore() + "";
                updataTextView.setClickable(true);
                updataTextView.setTextColor(Color.parseColor("#189DFF"));
            }
        });
        starImageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluates == null) {
                    return;
                }
                starImageView1.setImageResource(R.drawable.star_icon);
                starImageView2.setImageResource(R.drawable.star_icon);
                starImageView3.setImageResource(R.drawable.star_icon);
                starImageView4.setImageResource(R.drawable.star_icon);
                starImageView5.setImageResource(R.drawable.star_icon);
                setupTagFlow(evaluates.get(4).getTagList());
                mStarText.setVisibility(View.VISIBLE);
                mStarText.setText(evaluates.get(4).getContent());
                score = evaluates.get(4).getScore() + "";
                updataTextView.setClickable(true);
                updataTextView.setTextColor(Color.parseColor("#189DFF"));
            }
        });

    }

    /**
     * Only forwards to PopupWindow; closing through the close icon, the background or a successful
     * submit all goes through here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    //在底部显示
    public PreLessonCommentPopupWindow showAtBottom(View v) {
        // Anchors the popup to the bottom of v's window and immediately requests the soft keyboard
        // on the comment field; returns this for chaining.
        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        KeyboardUtils.showKeyboard(commentEdit);
        return this;
    }

    /**
     * Requests the rating levels off the main thread and delivers the result on the main thread; a
     * null data list leaves evaluates unchanged.
     */
    public void loadEvaluates() {
        TeacherDataSource.getInstance().getEvaluate().compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<EvaluateResult>(null) {
            @Override
            public void onSuccess(EvaluateResult evaluateResult) {
                if (evaluateResult.getData() != null) {
                    evaluates = evaluateResult.getData();

                }

            }



        });

    }

    /**
     * Checks run in order: a missing rating when rating is enabled, then empty text; only when
     * both pass is the request sent.
     */
    public void submitComment() {
        if(ratingEnabled && TextUtils.isEmpty(score) ){
            activity.showToast("请您进行评星");
        }else{

            // Prefixing with an empty string turns the Editable into a String, so an empty field
            // gives "" for the emptiness test.
            String edit = "" + commentEdit.getText();
            if (TextUtils.isEmpty(edit)) {
                activity.showToast("请对资源进行评价");
            } else {
                // The tag argument is "" when no tag selection has happened since the last star
                // tap, otherwise the joined ids such as "12,15".
                ServiceFactory.createService(TeacherApi.class).addCoursewareClassEvaluate(lessonId, score, subjectId, tagIds == null ? "" : tagIds.toString(), edit)
                        .compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<StringInfoResult>(null) {
                    @Override
                    public void onSuccess(StringInfoResult stringInfoResult) {
                        // Keyboard is hidden before dismissing so it does not stay up after the
                        // popup is gone; the listener runs last, after the popup has closed.
                        KeyboardUtils.hideKeyboard(commentEdit);
                        PreLessonCommentPopupWindow.this.dismiss();
                        listener.onCommentSubmitted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and failures go to BaseObserver's default handling; the popup
                        // stays open so the user can retry.
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
            }
        }


    }

    /**
     * Called on every star tap with that level's tag list; replaces the adapter and the selection
     * listener each time.
     */
    private void setupTagFlow(final List<EvaluateEntity.TagListBean> tags) {
        // Resetting here makes a fresh level start with no tags chosen until the user selects one.
        tagIds = null;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mFlowLayout.setLayoutParams(params);
        // Horizontal padding of 30dp and vertical padding of 6dp and 5dp, converted to pixels for
        // the current screen density.
        mFlowLayout.setPadding(DensityUtils.dip2px(activity, 30f), DensityUtils.dip2px(activity, 6f), DensityUtils.dip2px(activity, 30f), DensityUtils.dip2px(activity, 5f));

        // Each tag cell is a TextView inflated from comment_tag_item and labelled with the tag's
        // content; the captured tags list matches the adapter data.
        mTagAdapter = new TagAdapter(tags) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = (TextView) View.inflate(activity, R.layout.comment_tag_item, null);
                textView.setText(tags.get(position).getContent());
                return textView;
            }

        };
        mFlowLayout.setAdapter(mTagAdapter);
        // The listener receives the full current selection, not a single change, so tagIds is
        // rebuilt from scratch on every call.
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                List<EvaluateEntity.TagListBean> textViewList = mTagAdapter.getData();
                tagIds = new StringBuilder("");
                for (Integer integer : selectPosSet) {
                    // A comma goes before every id except the first, so positions with ids 3 and 8
                    // yield "3,8" with no trailing comma; the order follows the set's iteration.
                    if (tagIds.length() > 0) {
                        tagIds.append(",");
                    }
                    tagIds.append(textViewList.get(integer).getId());
                }
            }
        });
    }

    /**
     * Callback for a successful submit; called once per successful request, after the popup has
     * been dismissed.
     */
    interface OnSubmitListener {
        public void onCommentSubmitted();
    }
}
