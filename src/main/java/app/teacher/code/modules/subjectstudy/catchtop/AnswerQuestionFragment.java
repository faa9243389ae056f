/*
 * Shows one question's title and its options in a vertical list, and lets the user pick one
 * option. The question comes from the "questionList" argument and the position from the "position"
 * argument. A pick marks the chosen option, and also the correct option or options when the pick
 * is wrong, then redraws the list. After 500 ms the handler reports through the ValueCallback:
 * null for a right answer, or the question id for a wrong one.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerMainEntity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnswerQuestionFragment extends BaseLazyFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_question)
    RecyclerView rv_question;
    private AnswerQuestionAdapter adapter;
    private MillionAnswerMainEntity.QuestionListBean questionListBean;
    /**
     * Optional listener for the answer result; when it is null the handler drops the result.
     */
    private ValueCallback callBack;
    private int position;
    /**
     * Set on the first tap and never cleared in this class, so each fragment instance accepts
     * exactly one answer.
     */
    private boolean answered;

    public void setCallBack(ValueCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_answerquestion;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must hold a Serializable question under "questionList"; the title and
        // options below are read from it straight away.
        questionListBean = (MillionAnswerMainEntity.QuestionListBean) getArguments().getSerializable("questionList");
        position = getArguments().getInt("position");
        tv_title.setText(questionListBean.getTitle());
        rv_question.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AnswerQuestionAdapter();
        rv_question.setAdapter(adapter);
        adapter.setNewData(questionListBean.getOptions());
        // Choices are marked on the adapter's own data items, so notifyDataSetChanged at the end
        // of the click redraws them with their new state.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (answered) {
                    return;
                }
                answered = true;
                MillionAnswerMainEntity.QuestionListBean.OptionsBean optionsBean = (MillionAnswerMainEntity.QuestionListBean.OptionsBean) adapter.getData().get(position);
                // Right answer: only the tapped option is marked, and message 1 carries no id, so
                // the callback later receives null.
                if (1 == optionsBean.getIsCorrect()) {
                    optionsBean.setMyChoose(1);
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    // Wrong answer: every correct option is marked besides the tapped one, so the
                    // user sees both their choice and the right one during the 500 ms before the
                    // question id is reported.
                    chooseRight(adapter.getData());
                    optionsBean.setMyChoose(1);
                    Message message = new Message();
                    message.what = 0;
                    // handleMessage casts obj back to String before passing it on.
                    message.obj = questionListBean.getQuestionId();
                    handler.sendMessageDelayed(message, 500);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Marks every option whose isCorrect is 1, so several options are highlighted if several are
     * flagged correct, and none if none are.
     */
    private void chooseRight(List<MillionAnswerMainEntity.QuestionListBean.OptionsBean> data) {
        for (MillionAnswerMainEntity.QuestionListBean.OptionsBean optionsBean : data) {
            if (1 == optionsBean.getIsCorrect()) {
                optionsBean.setMyChoose(1);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Runs on the looper of the thread that constructed the fragment. Message 0 forwards the
     * question id, message 1 forwards null, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (callBack != null) {
                        String questionId = (String) msg.obj;
                        callBack.call(questionId);
                    }
                    break;
                case 1:
                    if (callBack != null) {
                        callBack.call(null);
                    }
                    break;
            }
        }
    };

    /**
     * Emits ten values, 0 through 9, one per second starting after one second, and passes each to
     * onIntervalTick on the main thread.
     */
    private void start() {
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {

                        onIntervalTick((Long) value);
                    }



                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onIntervalTick(Long aLong) {

                    }
                });

    }
}
