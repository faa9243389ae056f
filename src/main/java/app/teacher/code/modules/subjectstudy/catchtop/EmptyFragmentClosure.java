/*
 * Holds the arguments captured by an AspectJ around advice and, when run, resumes EmptyFragment's
 * content-view creation with them.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyFragmentClosure extends AroundClosure
{
  public EmptyFragmentClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // The parameter is replaced by the constructor's state array, whose slots 0 to 4 must hold
    // fragment, inflater, container, bundle and join point in that order.
    args = this.state;
    return EmptyFragment.createContentView((EmptyFragment)args[0], (LayoutInflater)args[1], (ViewGroup)args[2], (Bundle)args[3], (JoinPoint)args[4]);
  }
}
