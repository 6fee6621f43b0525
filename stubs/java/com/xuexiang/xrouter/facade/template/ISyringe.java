// Stand-in for XRouter's ISyringe (com.xuexiang:xrouter is not served here): a generated field injector.
package com.xuexiang.xrouter.facade.template;

public interface ISyringe {
    /**
     * Fills the @AutoWired fields of target.
     */
    void inject(Object target);
}
