/*
 * Closure that SingleClickAspectJ proceeds through to run LoginFragment's real click body. run()
 * ignores its argument and unpacks the fragment, view and join point from the captured state
 * array.
 */
package so.dipan.sanba.fragment.other;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginFragment$AjcClosure1 extends AroundClosure {
  public LoginFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginFragment.onClick_aroundBody0((LoginFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
