/*
 * Collects a teacher's rating and feedback on a class resource and submits it through the
 * presenter. The presenter delivers five rating levels to bindData, which labels the five radio
 * buttons; picking one stores that level's score and rebuilds the tag cloud from its tags. Tag
 * taps keep two strings in step: an id list sent in the request and a text list used only for
 * analytics. Submitting needs a score plus either a tag or typed text; on success the activity
 * logs an event, choosing the tracker by the from extra, and closes.
 */
package app.teacher.code.modules.subjectstudy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.EvaluateEntity;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.flowlayout.FlowLayout;
import app.teacher.code.modules.subjectstudy.flowlayout.TagAdapter;
import app.teacher.code.modules.subjectstudy.flowlayout.TagFlowLayout;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.event.EventLogger;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedBackActivity extends BaseTeacherActivity<EvaluateContract.EvaluatePresenterBase> implements EvaluateContract.EvaluateView {


    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    @BindView(R.id.rg_degree)
    RadioGroup rg_degree;

    @BindView(R.id.rg_bad)
    RadioButton rgBad;

    @BindView(R.id.rb_nomal)
    RadioButton rbNomal;

    @BindView(R.id.rb_notbad)
    RadioButton rbNotbad;

    @BindView(R.id.rb_satisfied)
    RadioButton rbSatisfied;

    @BindView(R.id.rb_stron_recommend)
    RadioButton rbStronRecommend;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Filled from the bagId extra and sent as classId, with an empty string sent when it is
     * missing.
     */
    private String classId = "";
    private String userId = "";//用户id
    /**
     * Empty until a rating button is checked, and that emptiness is what blocks submission in
     * onClick.
     */
    private String score = "";//评分
    private String tag = "";
    private String content = "";

    private TagAdapter tagAdapter;
    /**
     * Rating levels in button order, index 0 for rg_bad through 4 for rb_stron_recommend; null
     * until bindData runs.
     */
    private List<EvaluateEntity> mData;//评价项
    private String title;
    private String classTitle;
    private String gradeName;
    private String unitName;
    private String shangxiaCeName;
    private String classTypeName;

    /**
     * Selected tag ids, each followed by a comma, so ids 3 and 7 become "3,7,".
     */
    private StringBuilder stringBuilder = new StringBuilder("");
    /**
     * Selected tag texts joined by commas with no trailing one, such as "clear,lively", passed to
     * the analytics trackers.
     */
    private StringBuilder stringBuilderTips = new StringBuilder("");

    private String mFrom;
    private String bookClassName;

    @Override
    protected EvaluateContract.EvaluatePresenterBase createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected View getLoadingTargetView() {
        return llRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        // The "excellent" origin reads the book class name and logs a feedback-resource event;
        // every other origin reads the grade, volume, class title and class type for the theme
        // tracker used in success.
        mFrom = getIntent().getStringExtra("from");

        if (!"excellent".equals(mFrom)) {
            classTypeName = getIntent().getStringExtra("classTypeName");
            shangxiaCeName = getIntent().getStringExtra("shangxiaCeName");//上/下册
            gradeName = getIntent().getStringExtra("gradeName");
            classTitle = getIntent().getStringExtra("classTitle");
        } else {
            AnalyticsTracker.trackFeedbackResource();

            bookClassName = getIntent().getStringExtra("bookClassName");
        }

        unitName = getIntent().getStringExtra("unitName");
        // title and bagId are read through getExtras(), so the launching intent is expected to
        // carry extras.
        title = getIntent().getExtras().getString("title");
        classId = getIntent().getExtras().getString("bagId");


        initToolBar(title); // 设置标题
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });

        initFlowLayout();
    }

    private void initFlowLayout() {

        rg_degree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_bad:
                        // Each case uses a fixed index into mData; a check while mData holds no
                        // levels changes nothing and leaves score empty.
                        if (!ListUtils.isEmpty(mData)) {
                            score = mData.get(0).getScore() + "";
                            setFlowlayoutData(mData.get(0).getTagList());
                        }
                        break;
                    case R.id.rb_nomal:
                        if (!ListUtils.isEmpty(mData)) {
                            score = mData.get(1).getScore() + "";
                            setFlowlayoutData(mData.get(1).getTagList());
                        }
                        break;
                    case R.id.rb_notbad:
                        if (!ListUtils.isEmpty(mData)) {
                            score = mData.get(2).getScore() + "";
                            setFlowlayoutData(mData.get(2).getTagList());
                        }
                        break;
                    case R.id.rb_satisfied:
                        if (!ListUtils.isEmpty(mData)) {
                            score = mData.get(3).getScore() + "";
                            setFlowlayoutData(mData.get(3).getTagList());
                        }
                        break;
                    case R.id.rb_stron_recommend:
                        if (!ListUtils.isEmpty(mData)) {
                            score = mData.get(4).getScore() + "";
                            setFlowlayoutData(mData.get(4).getTagList());
                        }
                        break;
                }


            }
        });

    }

    /**
     * Rebuilds the tag cloud for one rating level. The adapter is replaced and both builders are
     * reset, so tags picked under a previously chosen level are not submitted with the new score.
     */
    private void setFlowlayoutData(final List<EvaluateEntity.TagListBean> tags) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(mContext, 8);
        flowlayout.setLayoutParams(params);
        flowlayout.setPadding(0, DensityUtils.dp2px(mContext, 8), DensityUtils.dp2px(mContext, 14), DensityUtils.dp2px(mContext, 14));
        tagAdapter = new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Each tag is inflated fresh from the tv layout with no parent and shows the tag's
                // content.
                TextView tv = (TextView) View.inflate(mContext, R.layout.tv, null);
                tv.setText(tags.get(position).getContent());
                return tv;
            }
        };
        stringBuilder = new StringBuilder("");
        stringBuilderTips = new StringBuilder("");
        flowlayout.setAdapter(tagAdapter);
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List datas = tagAdapter.getData();
                // Both strings are rebuilt from the whole selection set on every change instead of
                // being edited in place, so deselecting a tag removes it from both.
                stringBuilderTips = new StringBuilder("");

                stringBuilder = new StringBuilder("");
                for (Integer s : selectPosSet) {
                    if (stringBuilderTips.length() > 0) {
                        stringBuilderTips.append(",");
                    }
                    stringBuilderTips.append(((EvaluateEntity.TagListBean) datas.get(s)).getContent());
                    stringBuilder.append(((EvaluateEntity.TagListBean) datas.get(s)).getId()).append(",");
                }
            }
        });
    }


    @OnClick({R.id.tv_comment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:// 提交评语
                EventLogger.recordEvent("YT_FeedBack_Send");


                // Checked first: with no rating there is no score to send, whatever tags or text
                // exist.
                if (TextUtils.isEmpty(score)) {
                    showToast(R.string.comment_prompt);
                    return;
                }

                // A chosen tag or non-empty text is required; TextUtils.isEmpty accepts the
                // builder as a CharSequence.
                if (TextUtils.isEmpty(stringBuilder) && TextUtils.isEmpty(et_comment.getText().toString())) {
                    showToast(R.string.please_clip_or_comment);
                    return;
                }

                // The request carries classId, score, the tag id list, teacherType "2" for the
                // excellent origin or "1" otherwise, and the typed content, which may be empty
                // when tags were chosen.
                Map map = new HashMap();
                map.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
                map.put("score", score);

                if (stringBuilder != null) {
                    map.put("tag", stringBuilder.toString());
                }


                if ("excellent".equals(mFrom)) {
                    map.put("teacherType", "2");

                } else {
                    map.put("teacherType", "1");
                }

                map.put("content", et_comment.getText().toString());
                mPresenter.submitEvaluate(map);
                break;

            default:
                break;
        }

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toast(String txt) {
        showToast(txt);
    }

    @Override
    public void success(ResultUtils utils) {
        // bookSet takes whichever set marker the title contains, checking 第一套 before 第二套, and
        // stays empty when neither is present.
        if ("excellent".equals(mFrom)) {
            String bookSet = "";
            if (title.contains("第一套")) {
                bookSet = "第一套";
            } else if (title.contains("第二套")) {
                bookSet = "第二套";
            }

            AnalyticsTracker.trackExcellentFeedback("" + stringBuilderTips, bookClassName, unitName, bookSet);

        } else {
            ThemeEventTracker.trackFeedback(classId, gradeName, shangxiaCeName, unitName, classTitle, classTypeName, stringBuilderTips.toString());

        }

        // The screen closes here, only after the presenter reports success, not when the request
        // is sent.
        popBackStack();


    }

    @Override
    public void bindData(List<EvaluateEntity> data) {
        this.mData = data;
        // Requires at least five levels; indexes 0 to 4 label the buttons in the same order the
        // checked listener reads them.
        rgBad.setText(data.get(0).getContent());

        rbNomal.setText(data.get(1).getContent());
        rbNotbad.setText(data.get(2).getContent());
        rbSatisfied.setText(data.get(3).getContent());
        rbStronRecommend.setText(data.get(4).getContent());

    }

    public void showIntegralDialog(String txt) {

        // Shows the given text in the library's integral dialog using this activity's context.
        DialogUtils.showIntegralDialog(mContext, txt);

    }

    @Override
    public String setDefinedSensorTitle() {
        return "反馈";
    }
}
