package app.support.runtime;

import keep.KeepAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation that is preserved in the class file but not visible at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@KeepAnnotation
public @interface ClassRetainedAnnotation { }
