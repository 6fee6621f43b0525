// Stand-in for XAOP's @MemoryCache (com.xuexiang:xaop is not served here): keep a method's result in memory.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method's result is kept in memory under value() (or under the method and its arguments when
 * value() is empty) and handed back on later calls.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MemoryCache {
    String value() default "";
}
