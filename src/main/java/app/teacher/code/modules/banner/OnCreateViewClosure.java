package app.teacher.code.modules.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the five arguments in a fixed order in the AspectJ closure state: the page, the inflater,
 * the container, the saved Bundle, and the join point. run casts them back and calls
 * ImagePagerPage.onCreateView_aroundBody0.
 */
public class OnCreateViewClosure extends AroundClosure {

    public OnCreateViewClosure(Object[] stateObj) {
        super(stateObj);
    }

    @Override
    public Object run(Object[] stateObj) {
        Object[] stateObj2 = this.state;
        return ImagePagerPage.onCreateView_aroundBody0((ImagePagerPage) stateObj2[0], (LayoutInflater) stateObj2[1], (ViewGroup) stateObj2[2], (Bundle) stateObj2[3], (JoinPoint) stateObj2[4]);
    }
}
