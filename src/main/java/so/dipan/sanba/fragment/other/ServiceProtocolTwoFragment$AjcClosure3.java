/*
 * Closure that MemoryCacheAspectJ proceeds through to run the real getPrivacyProtocol body. run()
 * ignores its argument and uses the fragment and join point captured in state.
 */
package so.dipan.sanba.fragment.other;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceProtocolTwoFragment$AjcClosure3 extends AroundClosure {
  public ServiceProtocolTwoFragment$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return ServiceProtocolTwoFragment.getPrivacyProtocol_aroundBody2((ServiceProtocolTwoFragment) state[0], (JoinPoint) state[1]);
  }
}
