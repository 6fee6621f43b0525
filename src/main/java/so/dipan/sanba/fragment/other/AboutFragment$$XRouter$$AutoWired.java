/*
 * Injects the AboutFragment route parameter: inject() casts the target to AboutFragment and copies
 * the string stored under the key AboutFragment.about in its arguments Bundle into thisAbout.
 */
package so.dipan.sanba.fragment.other;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class AboutFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    AboutFragment substitute = (AboutFragment)target;
    // The fragment must have an arguments Bundle, because getArguments() is dereferenced directly.
    substitute.thisAbout = substitute.getArguments().getString(AboutFragment.about);
  }
}
