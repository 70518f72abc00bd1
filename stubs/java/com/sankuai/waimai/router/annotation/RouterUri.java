// Stand-in for WMRouter (com.sankuai.waimai.router, not served): marks an Activity reached by a
// router path. No annotation processor runs here: the generated UriAnnotationInit_* class in
// src/main/java registers each marked class that is in the build.
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterUri {

    String[] path();

    /** run in order before the page opens */
    Class<? extends UriInterceptor>[] interceptors() default {};
}
