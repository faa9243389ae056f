/*
 * Placeholder page with the no-upcoming-round message and a play-rules icon. onCreateView inflates
 * fragment_empty and hooks the icon to onClick, which opens PlayRulesDialog. It then calls
 * showEmpty to make the empty layout visible with its text.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import app.teacher.code.modules.subjectstudy.dialog.PlayRulesDialog;

import com.elrira.yuwen.teacher.R;

/**
 * 空界面
 */
public class EmptyFragment extends Fragment implements View.OnClickListener {
    private ImageView rulesIcon;
    private TextView descText;
    private RelativeLayout emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the container argument is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_empty, null, false);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        descText = (TextView) view.findViewById(R.id.tv_des);
        rulesIcon = (ImageView) view.findViewById(R.id.iv_play_rules);
        rulesIcon.setOnClickListener(this);
        showEmpty();
        return view;
    }
    /**
     * Relies on the views found in onCreateView; calling it earlier would hit null fields.
     */
    protected void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        descText.setText("暂无将开始的答题");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_rules:
                // A new dialog is built on every tap.
                PlayRulesDialog rulesDialog = new PlayRulesDialog(getActivity());
                rulesDialog.show();
                break;
            default:
                break;
        }

    }

    /** Runs onCreateView for its around-closure. */
    static View createContentView(EmptyFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
