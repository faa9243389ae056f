/*
 * Holds the arguments of an intercepted ScreenIngClassDialog2.onCreateView call and, when run,
 * passes them to the static onCreateView_aroundBody0, whose return value becomes the result.
 */
package app.teacher.code.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that runs the original onCreateView body of ScreenIngClassDialog2.
 */
public class ScreenIngClassDialogClosure extends AroundClosure {
    public ScreenIngClassDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The arguments to run are ignored; the constructor's state array must hold the dialog,
        // inflater, container, bundle and join point at indexes 0 to 4, or a cast below throws
        // ClassCastException.
        Object[] state = this.state;
        ScreenIngClassDialog2 dialog = (ScreenIngClassDialog2)state[0];
        LayoutInflater inflater = (LayoutInflater)state[1];
        ViewGroup container = (ViewGroup)state[2];
        Bundle savedInstanceState = (Bundle)state[3];
        JoinPoint joinPoint = (JoinPoint)state[4];
        return ScreenIngClassDialog2.onCreateView_aroundBody0(dialog, inflater, container, savedInstanceState, joinPoint);
    }
}
