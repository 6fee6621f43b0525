// Stand-in for XRouter's XRouter (com.xuexiang:xrouter is not served here): runs the generated field injectors.
package com.xuexiang.xrouter.launcher;

import com.xuexiang.xrouter.facade.template.ISyringe;

public final class XRouter {

    private static final XRouter INSTANCE = new XRouter();
    private static final String SUFFIX_AUTOWIRED = "$$XRouter$$AutoWired";

    private XRouter() {
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Runs target's generated <Class>$$XRouter$$AutoWired; a class without one has nothing to fill.
     */
    public void inject(Object target) {
        Class<?> injector;
        try {
            injector = Class.forName(target.getClass().getName() + SUFFIX_AUTOWIRED, true,
                    target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        ISyringe syringe;
        try {
            syringe = (ISyringe) injector.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + injector.getName(), e);
        }
        syringe.inject(target);
    }

    /**
     * The registered provider of a service type. No service provider is registered in this app,
     * so this is null.
     */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
