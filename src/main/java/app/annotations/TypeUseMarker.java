package app.annotations;

import qualifiers.ProguardAnnotation;
import qualifiers.QualifierMarker;
import qualifiers.ValuesAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only marker for type uses and type parameters.
 */

@QualifierMarker
@ValuesAnnotation({})
@ProguardAnnotation
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker {
}
