/*
 * Builds the screen for writing or editing one four-option question: stem, options A–D, analysis,
 * correct answer, a difficulty and an ability. initView runs once; it fills the fields from a
 * "bean" argument when editing and makes each text field open an input dialog. It also fills a
 * two-page ViewPager whose list pages report the chosen difficulty and ability ids.
 * checkSubmitState recolours the commit button from the shared fields. A commit click or
 * automaticSubmit sends every value, plus position, bookId and chapterId from the arguments, to
 * the presenter, whose results come back through the view methods at the end, mostly forwarded to
 * MakeQuestionActivity.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherLazyFragment;
import app.teacher.code.datasource.entity.MakeAbilityEntity;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.modules.listener.ValueCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;

public class MakeQuestionDetailFragment extends BaseTeacherLazyFragment<MakeQuestionContract2.MakeQuestionPresenter> implements MakeQuestionContract2.MakeQuestionView {

    //region view
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.abilityView)
    View abilityView;
    @BindView(R.id.defficuteView)
    View defficuteView;
    @BindView(R.id.difficultTv)
    TextView difficultTv;
    @BindView(R.id.abilityDimensionTv)
    TextView abilityDimensionTv;
    @BindView(R.id.questionStemEt)
    TextView questionStemEt;
    @BindView(R.id.optionAEt)
    TextView optionAEt;
    @BindView(R.id.optionAIv)
    ImageView optionAIv;
    @BindView(R.id.optionBEt)
    TextView optionBEt;
    @BindView(R.id.optionBIv)
    ImageView optionBIv;
    @BindView(R.id.optionCEt)
    TextView optionCEt;
    @BindView(R.id.optionCIv)
    ImageView optionCIv;
    @BindView(R.id.optionDEt)
    TextView optionDEt;
    @BindView(R.id.optionDIv)
    ImageView optionDIv;
    @BindView(R.id.analysisEt)
    TextView analysisEt;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.similar_warning)
    View similar_warning;
    //endregion

    //region params
    private boolean isInitView = false;
    /**
     * Question being edited, read from the "bean" argument; null when a new question is written,
     * which switches the button label and prefill paths below.
     */
    private MakeQuestionListResults.Question stub;
    /**
     * ContentType last marked as the correct option; handed to each InputContentDialog.
     */
    private ContentType rightInputType;
    /**
     * Letter "A" to "D" set only by controlRightAnswer; stays null until an answer is marked, and
     * is sent as is to the presenter.
     */
    private String rightAnswer;
    /**
     * Id chosen on the difficulty page (or taken from stub); checkSubmitState needs both this and
     * abilityId to be non-empty.
     */
    private String diffcuteId;
    private String abilityId;
    //endregion

    @Override
    protected void onFirstUserVisible() {

    }

    private void initView() {
        // Guard so listeners, adapter and prefill are applied only the first time, even if
        // initViewsAndEvents is called again.
        if (isInitView) return;
        isInitView = true;

        stub = (MakeQuestionListResults.Question) getArguments().getSerializable("bean");

        // A non-empty stem from the dialog starts a similarity check for the "bookId" argument;
        // the presenter answers through showSimilarWarning.
        questionStemEt.setOnClickListener(v -> initDialog(getString(R.string.stem), questionStemEt.getText().toString(), new ValueCallback<String>() {
            @Override
            public void call(String s) {
                questionStemEt.setText(s);
                if (!TextUtils.isEmpty(s)) {
                    mPresenter.checkSimilarQuestions(s, getArguments().getString("bookId"));
                }
            }
        }, ContentType.STEM));

        optionAEt.setOnClickListener(v -> initDialog(getString(R.string.optionA), optionAEt.getText().toString(), new ValueCallback<String>() {
            @Override
            public void call(String s) {
                optionAEt.setText(s);
            }
        }, ContentType.OPTIONA));

        optionBEt.setOnClickListener(v -> initDialog(getString(R.string.optionB), optionBEt.getText().toString(), new ValueCallback<String>() {
            @Override
            public void call(String s) {
                optionBEt.setText(s);
            }
        }, ContentType.OPTIONB));

        optionCEt.setOnClickListener(v -> initDialog(getString(R.string.optionC), optionCEt.getText().toString(), new ValueCallback<String>() {
            @Override
            public void call(String s) {
                optionCEt.setText(s);
            }
        }, ContentType.OPTIONC));

        optionDEt.setOnClickListener(v -> initDialog(getString(R.string.optionD), optionDEt.getText().toString(), new ValueCallback<String>() {
            @Override
            public void call(String s) {
                optionDEt.setText(s);
            }
        }, ContentType.OPTIOND));

        analysisEt.setOnClickListener(v -> initDialog(getString(R.string.analysis), analysisEt.getText().toString(), new ValueCallback<String>() {
            @Override
            public void call(String s) {
                analysisEt.setText(s);
            }
        }, ContentType.ANALYSIS));

        // Page 0 lists difficulties, page 1 lists abilities. Each page's callback stores its id
        // and, if the other id is still empty, flips to the other page. For example, picking a
        // difficulty while abilityId is empty moves to page 1, and picking an ability then stays
        // put because diffcuteId is set.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                if (i == 0) {
                    AbilityFragment abilityFragment = AbilityFragment.getInstance(mPresenter.getDifficultyList());
                    abilityFragment.setCallBack(new ValueCallback<MakeAbilityEntity>() {
                        @Override
                        public void call(MakeAbilityEntity entity) {
                            if (entity != null) {
                                diffcuteId = entity.getId();
                                //同时没有选到额
                                if (TextUtils.isEmpty(abilityId)) {
                                    viewPager.setCurrentItem(1);
                                }
                            }
                            checkSubmitState();
                        }
                    });
                    return abilityFragment;
                } else if (i == 1) {
                    AbilityFragment abilityFragment = AbilityFragment.getInstance(mPresenter.getAbilityList());
                    abilityFragment.setCallBack(new ValueCallback<MakeAbilityEntity>() {
                        @Override
                        public void call(MakeAbilityEntity entity) {
                            if (entity != null) {
                                abilityId = entity.getId();
                                if (TextUtils.isEmpty(diffcuteId)) {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                            checkSubmitState();
                        }
                    });
                    return abilityFragment;
                }
                // Only reached for an index other than 0 or 1, which getCount's value of 2 does
                // not produce.
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows the marker under whichever tab matches the visible page, so swipes and the
                // tab clicks in onClick keep it in step.
                if (i == 0) {
                    defficuteView.setVisibility(View.VISIBLE);
                    abilityView.setVisibility(View.INVISIBLE);
                } else {
                    defficuteView.setVisibility(View.INVISIBLE);
                    abilityView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Edit mode: copy every stored field into the views and ids, then map the stored answer
        // letter to its ContentType so the tick icon is shown.
        if (stub != null) {
            optionAEt.setText(stub.getOption1());
            optionBEt.setText(stub.getOption2());
            optionCEt.setText(stub.getOption3());
            optionDEt.setText(stub.getOption4());
            questionStemEt.setText(stub.getContent());
            analysisEt.setText(stub.getParse());
            abilityId = stub.getAbilityId();
            diffcuteId = stub.getDifficultyId();
            ContentType inputType;
            // A null answer becomes "" because switching on a null String throws; "" and any
            // unknown letter give null, so controlRightAnswer leaves the answer unset.
            switch (stub.getRightAnswer() == null ? "" : stub.getRightAnswer()) {
                case "A":
                    inputType = ContentType.OPTIONA;
                    break;
                case "B":
                    inputType = ContentType.OPTIONB;
                    break;
                case "C":
                    inputType = ContentType.OPTIONC;
                    break;
                case "D":
                    inputType = ContentType.OPTIOND;
                    break;
                default:
                    inputType = null;
                    break;
            }
            controlRightAnswer(inputType);
            // In edit mode the button gets its edit label and the blue background straight away,
            // without waiting for checkSubmitState.
            btnUpdateState();
        } else {
            // New question: only the label is set here; the background changes later in
            // checkSubmitState.
            commitTv.setText(getSubmitBtnDes());
        }
    }

    /**
     * Number shown on the button: stub.getNo() when editing, otherwise the zero-based "position"
     * argument plus one. For example, position 3 gives 4 and the "save question 4" text, while
     * position 4 gives 5 and, from 5 on, the "submit question N" text.
     */
    private String getSubmitBtnDes() {
        int position;
        if (stub != null) {
            position = stub.getNo();
        } else {
            position = getArguments().getInt("position") + 1;
        }
        return position >= 5 ? "提交第" + position + "题" : "保存第" + position + "题";
    }

    private void btnUpdateState() {
        commitTv.setText(getEditBtnString());
        commitTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
    }

    /**
     * Same numbering and threshold as getSubmitBtnDes.
     */
    private String getEditBtnString() {
        int position;
        if (stub != null) {
            position = stub.getNo();
        } else {
            position = getArguments().getInt("position") + 1;
        }
        return position >= 5 ? "提交第" + position + "题" : "保存第" + position + "题";
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Opens a dialog for one field. The first callback passes the entered text to the caller's
     * callback, then rechecks submit state. The last callback gets the option the user marked as
     * correct: it hides all four tick icons, then controlRightAnswer shows the new one. The
     * keyboard is shown with optionAIv as the anchor view before the dialog opens.
     */
    private void initDialog(String title, String value, ValueCallback<String> callback, ContentType contentType) {
        InputContentDialog contentDialog = new InputContentDialog(mContext, new ValueCallback<String>() {
            @Override
            public void call(String s) {
                if (callback != null) {
                    callback.call(s);
                }
                checkSubmitState();
            }
        }, title, value, contentType, rightInputType, new ValueCallback<ContentType>() {
            @Override
            public void call(ContentType contentType) {
                if (contentType != null) {
                    optionAIv.setVisibility(View.GONE);
                    optionBIv.setVisibility(View.GONE);
                    optionCIv.setVisibility(View.GONE);
                    optionDIv.setVisibility(View.GONE);
                    controlRightAnswer(contentType);
                    checkSubmitState();
                }
            }
        });
        KeyboardUtils.showKeyboard(optionAIv);
        contentDialog.show();
    }

    /**
     * Null leaves rightAnswer and rightInputType as they were. Otherwise it records the letter and
     * shows that option's tick without hiding the others; initDialog's callback does the hiding
     * first.
     */
    private void controlRightAnswer(ContentType inputType) {
        if (inputType != null) {
            rightInputType = inputType;
            switch (inputType) {
                case OPTIONA:
                    rightAnswer = "A";
                    optionAIv.setVisibility(View.VISIBLE);
                    optionAIv.setImageResource(R.drawable.setquestion_right_selected_icon);
                    break;
                case OPTIONB:
                    rightAnswer = "B";
                    optionBIv.setVisibility(View.VISIBLE);
                    optionBIv.setImageResource(R.drawable.setquestion_right_selected_icon);
                    break;
                case OPTIONC:
                    rightAnswer = "C";
                    optionCIv.setVisibility(View.VISIBLE);
                    optionCIv.setImageResource(R.drawable.setquestion_right_selected_icon);
                    break;
                case OPTIOND:
                    rightAnswer = "D";
                    optionDIv.setVisibility(View.VISIBLE);
                    optionDIv.setImageResource(R.drawable.setquestion_right_selected_icon);
                    break;
            }

            // The letter is written back into the stub, so getStub gives the presenter the current
            // answer.
            if (stub != null) {
                stub.setRightAnswer(rightAnswer);
            }
        }
    }

    //region 校验是否可以提交
    private void checkSubmitState() {
        // The stem, all four options and both ids must be non-empty; the analysis and the correct
        // answer are not checked here. This only sets the blue background and never resets it.
        if (!TextUtils.isEmpty(questionStemEt.getText().toString()) &&
                !TextUtils.isEmpty(optionAEt.getText().toString()) &&
                !TextUtils.isEmpty(optionBEt.getText().toString()) &&
                !TextUtils.isEmpty(optionCEt.getText().toString()) &&
                !TextUtils.isEmpty(optionDEt.getText().toString()) &&
                !TextUtils.isEmpty(diffcuteId) &&
                !TextUtils.isEmpty(abilityId)) {
            commitTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
        }
    }

    //endregion

    //region onclick
    @OnClick({R.id.difficultTv, R.id.abilityDimensionTv, R.id.commitTv,R.id.similar_warning})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.abilityDimensionTv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.commitTv:
                // Arguments are read at click time; position is sent as the one-based number in
                // text, e.g. argument 2 becomes "3".
                mPresenter.submitQuestion(questionStemEt.getText().toString(),
                        optionAEt.getText().toString(),
                        optionBEt.getText().toString(),
                        optionCEt.getText().toString(),
                        optionDEt.getText().toString(),
                        analysisEt.getText().toString(),
                        rightAnswer,
                        "" + (getArguments().getInt("position") + 1),
                        getArguments().getString("bookId"),
                        getArguments().getString("chapterId"),
                        "1",
                        diffcuteId,
                        abilityId
                );
                break;
            case R.id.difficultTv:
                viewPager.setCurrentItem(0);
                break;
            case R.id.similar_warning:
                Bundle bundle = new Bundle();
                // Passes the presenter's current similar-question list (cast to Serializable for
                // the bundle) to the activity that shows it.
                bundle.putSerializable("list", (Serializable) mPresenter.getSimilarQuestions());
                gotoActivity(SimilarQuestionActivity.class, bundle);
                break;
        }
    }
    //endregion

    public static MakeQuestionDetailFragment getInstance(Bundle bundle) {
        // The bundle supplies the "bean", "position", "bookId" and "chapterId" values that the
        // rest of this class reads from getArguments().
        MakeQuestionDetailFragment makeQuestionDetailFragment = new MakeQuestionDetailFragment();
        makeQuestionDetailFragment.setArguments(bundle);
        return makeQuestionDetailFragment;
    }

    //region override-interface--------------------------------------------------------------------

    @Override
    public void clickSubmitEnable(boolean enable) {
        // Lets the presenter block repeat clicks on the commit button, e.g. while a request is
        // running.
        commitTv.setClickable(enable);
    }

    @Override
    public void submitSuccess() {
        // After a successful submit the button takes its edit label and blue background, and the
        // host activity is told.
        btnUpdateState();
        ((MakeQuestionActivity) mContext).submitNetSuccess();
    }

    @Override
    public void editSuccess() {
        ((MakeQuestionActivity) mContext).editSuccess();
    }

    @Override
    public Bundle getBundle() {
        // Exposes the same argument bundle that getInstance stored, so the presenter can read
        // position, bookId and the rest.
        return getArguments();
    }

    @Override
    public MakeQuestionListResults.Question getStub() {
        // Returns the edited question, carrying any answer letter written back by
        // controlRightAnswer.
        return stub;
    }

    @Override
    public void showSimilarWarning(boolean show) {
        // GONE rather than INVISIBLE, so a hidden warning takes no layout space.
        similar_warning.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void fromErrorEditSuccess(MakeQuestionListResults.Question stub, boolean init) {
        //从错误列表过来的
        ((MakeQuestionActivity) mContext).editAll(stub, init);
    }

    @Override
    protected MakeQuestionContract2.MakeQuestionPresenter createPresenter() {
        // The contract presenter this fragment reaches through mPresenter.
        return new MakeQuestionPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.make_question_fragment;
    }

    /**
     * Sends the same values as the commit click through editQuestionIfValid and returns its
     * boolean. It is public so code holding this fragment can save it without a click.
     */
    public boolean automaticSubmit() {
        return mPresenter.editQuestionIfValid(questionStemEt.getText().toString(),
                optionAEt.getText().toString(),
                optionBEt.getText().toString(),
                optionCEt.getText().toString(),
                optionDEt.getText().toString(),
                analysisEt.getText().toString(),
                rightAnswer,
                "" + (getArguments().getInt("position") + 1),
                getArguments().getString("bookId"),
                getArguments().getString("chapterId"),
                "1",
                diffcuteId,
                abilityId);
    }

    @Override
    public void gotoSubmitActivity() {
        ((MakeQuestionActivity) mContext).editAllSuccess();
    }
    //endregion-------------------------------------------------------------------------------------
}
