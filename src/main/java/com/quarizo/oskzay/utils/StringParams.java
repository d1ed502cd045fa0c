/*
 * Declares a source-retained annotation, usable only on other annotation types, that holds one
 * string constant.
 */
package com.quarizo.oskzay.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface StringParams {

    String loading = "Loading";
}
