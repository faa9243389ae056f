/*
 * Shows a comment box in a title-less dialog anchored to the bottom of the window; tapping send
 * passes this fragment and the typed text to the listener from setDialogListener. onCreateView
 * delegates to a static helper that takes the fragment as a parameter; its JoinPoint argument is
 * passed as null and not used.
 */
package app.teacher.code.modules.subjectstudy;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.elrira.yuwen.teacher.R;

import org.aspectj.lang.JoinPoint;

/**
 * Bottom input dialog for a comment: send hands the typed text to the listener.
 */
public class CommentDialogFragment extends DialogFragment {
    public interface CommentSubmitListener {
        void onSubmit(CommentDialogFragment dialogFragment, String content);
    }

    private CommentSubmitListener dialogListener;

    public static CommentDialogFragment newInstance() {
        return new CommentDialogFragment();
    }

    /**
     * The click handler reads the field at click time, so the listener may be set after the view
     * exists.
     */
    public void setDialogListener(CommentSubmitListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) onCreateView_aroundBody0(this, inflater, container, savedInstanceState, null);
    }

    static final Object onCreateView_aroundBody0(final CommentDialogFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // getDialog is null when the fragment is not shown as a dialog, and the window setup is
        // then skipped.
        if (fragment.getDialog() != null) {
            Window window = fragment.getDialog().getWindow();
            // requestFeature has to run before the dialog's content is set, which is why it
            // happens while the view is created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM);
        }
        View view = inflater.inflate(R.layout.dialog_comment_input, container, false);
        final EditText input = (EditText) view.findViewById(R.id.et_comment);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.dialogListener != null) {
                    // Text goes out as typed: untrimmed, possibly empty, and the box is not
                    // cleared afterwards.
                    fragment.dialogListener.onSubmit(fragment, input.getText().toString());
                }
            }
        });
        return view;
    }
}
