package androidx.annotation;

import java.lang.annotation.Annotation;

/** Stand-in for androidx annotation-experimental's OptIn (not in the annotation jar): marks opted-in use of a marked API; no behaviour. */
public @interface OptIn {
    Class<? extends Annotation>[] value();
}
