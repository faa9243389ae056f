/*
 * Edits one four-option multiple-choice question: its stem, four options, analysis, correct
 * answer, difficulty and ability. Tapping a text field opens an input dialog that returns the
 * edited text and can also report an option chosen as correct; controlRightAnswer then marks that
 * option's icon, and checkSubmitState may turn the commit button blue. A two-page ViewPager of
 * AbilityFragment lists supplies the difficulty and ability ids. When the arguments carry a "bean"
 * entity, its fields prefill the form; otherwise the button label comes from the "position"
 * argument. Collected values go to the presenter, and the presenter's success callbacks are
 * forwarded to the hosting PrivateMakeQuestionActivity.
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
import app.teacher.code.datasource.entity.PriviteQuestionEntity;
import app.teacher.code.modules.listener.ValueCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;

/**
 * 专属出题详情页面
 */

public class PrivateMakeQuestionDetailFragment extends BaseTeacherLazyFragment<MakeQuestionContract3.MakeQuestionPresenter> implements MakeQuestionContract3.MakeQuestionView {

    /**
     * Guards initView so the click listeners, adapter and prefill run only once, even if
     * initViewsAndEvents is called again.
     */
    private boolean isInitView = false;
    /**
     * Letter "A" to "D", set only in controlRightAnswer; it stays null until an option is marked
     * correct or a prefilled entity carries a matching letter, and is sent as-is on submit and
     * update.
     */
    private String rightAnswer;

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

    @BindView(R.id.commitTv)
    TextView commitTv;

    @BindView(R.id.difficultTv)
    TextView difficultTv;

    @BindView(R.id.abilityDimensionTv)
    TextView abilityDimensionTv;

    @BindView(R.id.analysisEt)
    TextView analysisEt;
    @BindView(R.id.defficuteView)
    View defficuteView;

    @BindView(R.id.abilityView)
    View abilityView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.similar_warning)
    View similar_warning;
    /**
     * The option type last marked correct, handed to every input dialog that initDialog opens.
     */
    private ContentType rightInputType;

    /**
     * Entity read from the "bean" argument; non-null means an existing question is being edited,
     * which changes the button label source and keeps its right answer in step.
     */
    private PriviteQuestionEntity stub;

    /**
     * Id from the difficulty page (pager position 0); checkSubmitState needs it non-empty.
     */
    private String diffcuteId;

    /**
     * Id from the ability page (pager position 1); checkSubmitState needs it non-empty.
     */
    private String abilityId;

    @Override
    protected MakeQuestionContract3.MakeQuestionPresenter createPresenter() {
        return new MakeQuestionPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.make_question_fragment;
    }

    /**
     * Left empty; all setup happens through initViewsAndEvents.
     */
    @Override
    protected void onFirstUserVisible() {
    }

    private void initView() {
        if (isInitView) {
            return;
        }
        isInitView = true;

        // getArguments must be non-null here; with no "bean" key this yields null and the fragment
        // works as a new question.
        stub = (PriviteQuestionEntity) getArguments().getSerializable("bean");

        // Each field's click opens initDialog with the field's current text, and the returned text
        // is written back to the same view; the next five listeners repeat this pattern with their
        // own title and ContentType.
        optionAEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(getString(R.string.optionA), optionAEt.getText().toString(), new ValueCallback() {
                    @Override
                    public void call(Object o) {
                        String contentChanged = (String) o;
                        optionAEt.setText(contentChanged);
                    }
                }, ContentType.OPTIONA);
            }
        });
        optionBEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(getString(R.string.optionB), optionBEt.getText().toString(), new ValueCallback() {
                    @Override
                    public void call(Object o) {
                        String contentChanged = (String) o;
                        optionBEt.setText(contentChanged);

                    }
                }, ContentType.OPTIONB);
            }
        });
        optionCEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(getString(R.string.optionC), optionCEt.getText().toString(), new ValueCallback() {
                    @Override
                    public void call(Object o) {
                        String contentChanged = (String) o;

                        optionCEt.setText(contentChanged);

                    }
                }, ContentType.OPTIONC);
            }
        });
        optionDEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(getString(R.string.optionD), optionDEt.getText().toString(), new ValueCallback() {
                    @Override
                    public void call(Object o) {
                        String contentChanged = (String) o;

                        optionDEt.setText(contentChanged);

                    }
                }, ContentType.OPTIOND);
            }
        });
        questionStemEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(getString(R.string.stem), questionStemEt.getText().toString(), new ValueCallback() {
                    @Override
                    public void call(Object o) {
                        String contentChanged = (String) o;

                        questionStemEt.setText(contentChanged);
                    }
                }, ContentType.STEM);
            }
        });
        analysisEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(getString(R.string.analysis), analysisEt.getText().toString(), new ValueCallback() {
                    @Override
                    public void call(Object o) {
                        String contentChanged = (String) o;

                        analysisEt.setText(contentChanged);
                    }
                }, ContentType.ANALYSIS);
            }
        });

        // Page 0 lists the presenter's difficulty options and page 1 its ability options;
        // FragmentPagerAdapter calls getItem only when it has no cached fragment for a position.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AbilityFragment fragment = null;
                if (position == 0) {
                    // A chosen difficulty stores its id and, while no ability is chosen yet, moves
                    // to page 1 so the other value gets picked; a null entity leaves the id
                    // unchanged but still rechecks the button.
                    fragment = AbilityFragment.getInstance(mPresenter.getDifficultyOptions());
                    fragment.setCallBack(new ValueCallback() {
                        @Override
                        public void call(Object o) {
                            onAbilitySelected((MakeAbilityEntity) o);
                        }

                        public void onAbilitySelected(MakeAbilityEntity entity) {
                            if (entity != null) {
                                diffcuteId = entity.getId();
                                if (TextUtils.isEmpty(abilityId)) {//另一项为空时，自动跳转
                                    viewPager.setCurrentItem(1);
                                }
                            }
                            checkSubmitState();
                        }
                    });
                } else if (position == 1) {
                    // Mirror of page 0: a chosen ability stores its id and, while difficulty is
                    // still empty, moves back to page 0.
                    fragment = AbilityFragment.getInstance(mPresenter.getAbilityOptions());
                    fragment.setCallBack(new ValueCallback() {
                        @Override
                        public void call(Object o) {
                            onAbilitySelected((MakeAbilityEntity) o);
                        }

                        public void onAbilitySelected(MakeAbilityEntity entity) {
                            if (entity != null) {
                                abilityId = entity.getId();
                                if (TextUtils.isEmpty(diffcuteId)) {//另一项为空时，自动跳转
                                    viewPager.setCurrentItem(0);
                                }
                            }
                            checkSubmitState();
                        }
                    });
                }
                // Stays null only for positions other than 0 and 1, which a count of 2 never asks
                // for.
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows the indicator under the selected tab; INVISIBLE rather than GONE keeps the
                // other indicator's layout space.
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

        // Prefills every field from the entity; its ids let checkSubmitState pass without a new
        // pick on either page.
        if (stub != null) {
            optionAEt.setText(stub.getOption1());
            optionBEt.setText(stub.getOption2());
            optionCEt.setText(stub.getOption3());
            optionDEt.setText(stub.getOption4());
            questionStemEt.setText(stub.getContent());
            analysisEt.setText(stub.getParse());
            abilityId = stub.getAbilityId();
            diffcuteId = stub.getDifficultyId();
            ContentType contentType = null;
            // Any answer other than A to D leaves contentType null, so controlRightAnswer makes no
            // change and rightAnswer stays null.
            switch (String.valueOf(stub.getRightAnswer())) {
                case "A":
                    contentType = ContentType.OPTIONA;
                    break;
                case "B":
                    contentType = ContentType.OPTIONB;
                    break;
                case "C":
                    contentType = ContentType.OPTIONC;
                    break;
                case "D":
                    contentType = ContentType.OPTIOND;
                    break;
            }
            controlRightAnswer(contentType);
            // An existing question gets the edit label and blue background at once.
            btnUpdateState();
        } else {
            // A new question only gets its label here; the background changes later through
            // checkSubmitState.
            commitTv.setText(getSubmitBtnDes());
        }
    }

    private String getSubmitBtnDes() {
        // Uses the entity's seq, else the zero-based "position" argument plus one. Example:
        // position 1 gives 2 and "保存第2题" (save); seq 5 gives "提交第5题" (submit), the wording
        // switching at 5.
        int position = stub != null ? stub.getSeq() : getArguments().getInt("position") + 1;
        return position >= 5 ? "提交第" + position + "题" : "保存第" + position + "题";
    }

    private void btnUpdateState() {
        commitTv.setText(getEditBtnString());
        commitTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
    }

    /**
     * Same formula as getSubmitBtnDes, used once the question exists.
     */
    private String getEditBtnString() {
        int position = stub != null ? stub.getSeq() : getArguments().getInt("position") + 1;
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
     * The first callback forwards the edited text to the field's callback, then rechecks the
     * button. The last one receives the option marked correct: it hides all four icons so that
     * controlRightAnswer shows just one; a null type is ignored.
     */
    private void initDialog(String title, String content, ValueCallback<String> callback, ContentType contentType) {
        InputContentDialog inputContentDialog = new InputContentDialog(mContext, new ValueCallback() {
            @Override
            public void call(Object o) {
                String text = (String) o;
                if (callback != null) {
                    callback.call(text);
                }
                checkSubmitState();
            }
        }, title, content, contentType, rightInputType, new ValueCallback() {
            @Override
            public void call(Object o) {
                ContentType contentType = (ContentType) o;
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
        // The keyboard is requested before the dialog is shown, with optionAIv as the anchor view.
        KeyboardUtils.showKeyboard(optionAIv);
        inputContentDialog.show();
    }

    /**
     * Sets the letter and shows that option's icon but hides none of the others, so callers clear
     * them first. Types such as STEM match no case yet still overwrite rightInputType and write
     * the unchanged rightAnswer into stub.
     */
    private void controlRightAnswer(ContentType contentType) {
        if (contentType != null) {
            rightInputType = contentType;
            switch (contentType) {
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
            // Keeps the entity's answer in step, so whatever later reads getStub sees the new
            // letter.
            if (stub != null) {
                stub.setRightAnswer(rightAnswer);
            }
        }
    }

    /**
     * Only ever turns the button blue when the stem, all four options and both ids are non-empty;
     * it never reverts the background, and it checks neither the analysis nor rightAnswer.
     * Clickability is set separately through clickSubmitEnable.
     */
    private void checkSubmitState() {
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

    @Override
    @OnClick({R.id.similar_warning, R.id.abilityDimensionTv, R.id.difficultTv, R.id.commitTv})
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            // Opens SimilarQuestionActivity with the presenter's current question list under
            // "list".
            case R.id.similar_warning:
                bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) mPresenter.getQuestions());
                gotoActivity(SimilarQuestionActivity.class, bundle);
                break;
            // These two labels act as tabs for pages 1 and 0.
            case R.id.abilityDimensionTv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.difficultTv:
                viewPager.setCurrentItem(0);
                break;
            // The sequence sent is always the "position" argument plus one, even when an entity is
            // present, unlike the label, which prefers the entity's seq.
            case R.id.commitTv:
                mPresenter.submitQuestion(questionStemEt.getText().toString(),
                        optionAEt.getText().toString(),
                        optionBEt.getText().toString(),
                        optionCEt.getText().toString(),
                        optionDEt.getText().toString(),
                        analysisEt.getText().toString(),
                        rightAnswer,
                        getArguments().getInt("position") + 1,
                        getArguments().getString("bookId"),
                        getArguments().getString("chapterId"),
                        "1", diffcuteId, abilityId);
                break;
        }
    }

    /**
     * Expects "position", "bookId" and "chapterId" in args, plus an optional serializable "bean"
     * entity for editing.
     */
    public static PrivateMakeQuestionDetailFragment getInstance(Bundle args) {
        PrivateMakeQuestionDetailFragment fragment = new PrivateMakeQuestionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Lets the presenter block or allow taps on the commit button.
     */
    @Override
    public void clickSubmitEnable(boolean isEnable) {
        commitTv.setClickable(isEnable);
    }

    /**
     * After a submit, switches the button to its edit state and notifies the host; mContext must
     * be a PrivateMakeQuestionActivity or the cast throws.
     */
    @Override
    public void submitSuccess() {
        btnUpdateState();
        ((PrivateMakeQuestionActivity) mContext).submitNetSuccess();
    }

    /**
     * Passes the edit result to the host activity, under the same cast rule as submitSuccess.
     */
    @Override
    public void editSuccess() {
        ((PrivateMakeQuestionActivity) mContext).editSuccess();
    }

    public Bundle getBundle() {
        return getArguments();
    }

    /**
     * Returns the prefilled entity, or null for a new question.
     */
    @Override
    public PriviteQuestionEntity getStub() {
        return stub;
    }

    /**
     * Sends the same values as the commit click, but through updateQuestion, and returns the
     * presenter's boolean result.
     */
    public boolean automaticSubmit() {
        return mPresenter.updateQuestion(questionStemEt.getText().toString(),
                optionAEt.getText().toString(),
                optionBEt.getText().toString(),
                optionCEt.getText().toString(),
                optionDEt.getText().toString(),
                analysisEt.getText().toString(),
                rightAnswer,
                getArguments().getInt("position") + 1,
                getArguments().getString("bookId"),
                getArguments().getString("chapterId"),
                "1", diffcuteId, abilityId);
    }

}
