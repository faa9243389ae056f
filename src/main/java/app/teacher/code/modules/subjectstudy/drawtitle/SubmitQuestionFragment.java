/*
 * Drives one page of a multi-page question authoring flow inside DrawTitleActivity2. The host must
 * call setExamplesBean before the fragment initializes. initViewsAndEvents then reads the page
 * position, page count and chapter id from the arguments, and builds the option rows and example
 * options from that bean. On commit, setParameter copies the typed title, option texts and checked
 * answer into one reused QuestionParamEntity. The entry is validated, and a valid entry is passed
 * to the host through addParam and nextPager. The host activity must be DrawTitleActivity2,
 * because the commit path casts to it.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionParamEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.RandomChapterEntity;
import app.teacher.code.modules.subjectstudy.view.MyGridView;
import app.teacher.code.view.MyRecycleView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 出题要求
 **/
public class SubmitQuestionFragment extends BaseTeacherFragment {
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.mRvItems)
    MyGridView mRvItems;
    @BindView(R.id.tv_weidu_value)
    TextView tvWeiduValue;
    @BindView(R.id.tv_question_title)
    TextView tv_question_title;
    @BindView(R.id.tv_more_question)
    TextView tv_more_question;
    @BindView(R.id.mRv_answer)
    MyRecycleView mRvAnswer;
    @BindView(R.id.tv_next_question)
    TextView tv_next_question;
    @BindView(R.id.tv_start_draw)
    TextView tvStartDraw;

    private QuestionAdapter questionAdapter;
    private ItemsAdapter itemsAdapter;

    /**
     * Zero-based index of this page among fragmentCount pages; with fragmentCount 3, position 2 is
     * the last page.
     */
    private int position;
    private int fragmentCount;
    private String chapterId;
    /**
     * Created on the first setParameter call and reused afterwards, so each commit overwrites the
     * same object.
     */
    private QuestionParamEntity paramEntity;
    /**
     * Built by getQuestions with one entry per option; setParameter reads each entry's checked
     * flag and content from this list.
     */
    private List<QuestionItem> questionsList;//题目可选
    RandomChapterEntity.ExamplesBean examplesBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_submit_question;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Ignores the new arguments; the page keeps the values read at initialization.
     */
    public void updateArgument(Bundle newArguments) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Must run before initViewsAndEvents; if the bean is still null there, no lists are built and
     * the views keep their layout defaults.
     */
    public void setExamplesBean(RandomChapterEntity.ExamplesBean examplesBean) {
        this.examplesBean = examplesBean;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            position = getArguments().getInt("currPosition");
            fragmentCount = getArguments().getInt("fragmentCount");
            chapterId = getArguments().getString("chapterId");
            // Only the last page gets the submit label, e.g. position 2 when fragmentCount is 3.
            if (position == fragmentCount - 1) {
                tv_next_question.setText("提交");
            } else {
                tv_next_question.setText("下一题");
            }
            if (examplesBean != null) {
                initQuestionRecycleView();
                initItemsRecycleView();
                bindData();
            }
        }
    }

    /**绑定数据*/
    private void bindData() {
        tvWeiduValue.setText(examplesBean.getDimensionName());
        tv_question_title.setText(examplesBean.getTitle());
        itemsAdapter.setNewData(examplesBean.getOptions());
        // Shows a one-based counter, so position 0 of 3 reads (1/3).
        tvStartDraw.setText("出题" + "(" + (position + 1) + "/" + fragmentCount + ")");
    }

    @Override
    @OnClick({R.id.tv_help, R.id.tv_question, R.id.tv_more_question,R.id.commit_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help:
                SubjectStudyPrefKeys.openWebViewPage(mContext,TeacherUtils.getWebHost()+"/share/setQuzi/inputPinyin ",
                        null,true,true,"","","");
                break;
            case R.id.tv_question:
                // The dialog opens with the current title text, and the callback replaces that
                // text only when it returns a non-null value.
                EditContentDialog editDialog = new EditContentDialog(getActivity(), null, tvQuestion.getText().toString(), EditContentDialog.EditType.TITLE, new ValueCallback<Object>() {
                    @Override
                    public void call(Object data) {
                        if (data != null) {
                            tvQuestion.setText(data.toString());
                        }
                    }
                });
                editDialog.setMaxLength(100);
                editDialog.show();
                break;
            case R.id.tv_more_question:
                // The query string carries this page's chapterId and the example's dimension id.
                SubjectStudyPrefKeys.openWebViewPage(getActivity(),SubjectStudyPrefKeys.EXAMPLE_URL +
                                "?chapterId=" + chapterId + "&dimensionId=" + examplesBean.getDimensionId(),
                        null, true, true, "", "", "");
                break;
            case R.id.commit_question:
                // Refreshes paramEntity from the current inputs first; it stays null only when
                // examplesBean is null, and then the click does nothing.
                setParameter();
                if(paramEntity!=null) {
                    // Checks run in the order title, options, correct option, and the first
                    // failure shows its message and stops the commit.
                    if (TextUtils.isEmpty(paramEntity.getTitle())) {
                        DialogUtils.showMessage(getActivity(), "请填写当前题目");
                    } else if (hasEmpty(paramEntity, examplesBean.getOptionNum())) {
                        DialogUtils.showMessage(getActivity(), "请填写当前题目选项");
                    } else if (TextUtils.isEmpty(paramEntity.getCorrectOption())) {
                        DialogUtils.showMessage(getActivity(), "请选择当前题目的正确选项");
                    } else {
                        // Adds the entry only while the host holds fewer than fragmentCount
                        // entries, so once that list is full a further commit only advances the
                        // pager.
                        if (((DrawTitleActivity2) getActivity()).getParamEntityList().size() < fragmentCount) {
                            ((DrawTitleActivity2) getActivity()).addParam(paramEntity);
                        }
                        // The last page asks the host to submit; every other page asks it to move
                        // on.
                        if (position == fragmentCount - 1) {
                            ((DrawTitleActivity2) getActivity()).nextPager("提交");
                        } else {
                            ((DrawTitleActivity2) getActivity()).nextPager("下一步");
                        }
                    }
                }
                break;
        }
    }


    /**
     * 出题要求Adapter
     */
    private void initQuestionRecycleView() {
        questionAdapter = new QuestionAdapter(mContext);
        mRvItems.setAdapter(questionAdapter);
        questionsList = getQuestions(examplesBean.getOptionNum());
        questionAdapter.setItems(questionsList);
    }

    /**
     * 判断题目选项是否有空
     */
    private boolean hasEmpty(QuestionParamEntity entity, int optionNum) {
        for (int i = 0; i < optionNum; i++) {
            if ((i == 0 && TextUtils.isEmpty(entity.getOptionA())) ||
                    (i == 1 && TextUtils.isEmpty(entity.getOptionB()))
                    || (i == 2 && TextUtils.isEmpty(entity.getOptionC()))
                    || (i == 3 && TextUtils.isEmpty(entity.getOptionD()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one unchecked, empty row per index, each with the placeholder and type for A to D;
     * optionNum 2 gives rows A and B.
     */
    private List<QuestionItem> getQuestions(int optionNum) {
        List<QuestionItem> questionItemList = new ArrayList<>();
        QuestionItem item = null;
        for (int i = 0; i < optionNum; i++) {
            if (i == 0) {
                item = new QuestionItem(false, "", "请输入选项A", QuestionItem.ItemType.A);
            } else if (i == 1) {
                item = new QuestionItem(false, "", "请输入选项B", QuestionItem.ItemType.B);
            } else if (i == 2) {
                item = new QuestionItem(false, "", "请输入选项C", QuestionItem.ItemType.C);
            } else if (i == 3) {
                item = new QuestionItem(false, "", "请输入选项D", QuestionItem.ItemType.D);
            }
            questionItemList.add(item);
        }
        return questionItemList;
    }


    /**
     * 小题目列表Adapter
     */
    private void initItemsRecycleView() {
        mRvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemsAdapter = new ItemsAdapter();
        mRvAnswer.setAdapter(itemsAdapter);
    }


    /**
     * Does nothing while examplesBean is null. The correct option is the type string of the last
     * checked row in list order, so with rows B and D both checked it becomes D's type. With no
     * row checked it is an empty string, which the commit check rejects.
     */
    public void setParameter() {
        if (examplesBean != null) {
            if (paramEntity == null) {
                paramEntity = new QuestionParamEntity();
            }
            paramEntity.setDimension(examplesBean.getDimensionId());
            String correctOption = "";
            for (QuestionItem item : questionsList) {
                correctOption = item.isChecked() ? item.getType().toString() : correctOption;
            }
            paramEntity.setCorrectOption(correctOption);

            // Option text is copied by index, from row 0 into A through row 3 into D.
            for (int i = 0; i < questionsList.size(); i++) {
                if (i == 0) {
                    paramEntity.setOptionA(questionsList.get(0).getContent());
                }
                if (i == 1) {
                    paramEntity.setOptionB(questionsList.get(1).getContent());
                }
                if (i == 2) {
                    paramEntity.setOptionC(questionsList.get(2).getContent());
                }
                if (i == 3) {
                    paramEntity.setOptionD(questionsList.get(3).getContent());
                }
            }
            paramEntity.setOptionNum(examplesBean.getOptionNum());
            // The title is read from the tvQuestion text, which the edit dialog updates.
            paramEntity.setTitle(tvQuestion.getText().toString());
        }
    }

    /**
     * Null until setParameter has run with a non-null examplesBean.
     */
    public QuestionParamEntity getParamEntity() {
        return paramEntity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
