/*
 * AspectJ around closure for MyQuestionDetailFragment.onCreateView. When the advice proceeds, run
 * passes the captured arguments to the fragment's static onCreateView_aroundBody0.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

 public  class OnCreateViewClosure extends AroundClosure {
  public OnCreateViewClosure(Object[] args) {
   super(args);
  }

  @Override
  public Object run(Object[] args) {
   // The state order is fixed: fragment, inflater, container, saved-state bundle, join point. Any
   // other order fails the casts.
   Object[] state = this.state;
   MyQuestionDetailFragment fragment = (MyQuestionDetailFragment) state[0];
   LayoutInflater layoutInflater = (LayoutInflater) state[1];
   ViewGroup viewGroup = (ViewGroup) state[2];
   Bundle bundle = (Bundle) state[3];
   JoinPoint joinPoint = (JoinPoint) state[4];
   return MyQuestionDetailFragment.onCreateView_aroundBody0(fragment,layoutInflater,viewGroup,bundle,joinPoint);
  }
 }
