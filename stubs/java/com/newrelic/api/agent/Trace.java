// Stand-in of the New Relic agent API (not needed here): the @Trace marker, which only tells the
// agent to time the method; without an agent it does nothing.
package com.newrelic.api.agent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Trace {
    boolean dispatcher() default false;
}
