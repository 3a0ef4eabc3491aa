/*
 * Small working replacement for xUtils' OnClick (not the real xUtils library):
 * marks a method taking a View; ViewUtils.inject sets a click listener on each id that calls it.
 */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
	int[] value();
}
