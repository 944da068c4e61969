/*
 * Marks a class with the layout resource that identifies its row type. Runtime retention is
 * required because TypeAdapter reads the annotation by reflection.
 */
package com.v6.ui.mec.widget;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProvideType {
    @LayoutRes int typeId();
}
