// Stand-in for XRouter's @AutoWired (com.xuexiang:xrouter is not served here): a field filled from the page arguments.
package com.xuexiang.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field is filled by the generated <Class>$$XRouter$$AutoWired from the argument named name().
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoWired {
    String name() default "";
}
