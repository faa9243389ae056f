/*
 * Holds the arguments of a CommentDialogFragment onCreateView call and, when run, passes them on
 * to onCreateView_aroundBody0.
 */
package app.teacher.code.modules.subjectstudy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentDialogAroundClosure extends AroundClosure {
    public CommentDialogAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed: fragment, inflater, container, saved state, join point. A
        // different order fails the casts.
        return CommentDialogFragment.onCreateView_aroundBody0((CommentDialogFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
