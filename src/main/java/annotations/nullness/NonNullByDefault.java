/*
 * Declares an annotation with no elements, kept at runtime for type uses and type parameters. Its
 * meta-annotations name NULL as the default qualifier and LOWER_BOUND as the bound default.
 */
package annotations.nullness;

import qualifiers.BoundDefault;
import qualifiers.BoundLocation;
import qualifiers.DefaultQualifier;
import qualifiers.NullnessLocation;
import qualifiers.QualifierTag;
import qualifiers.ValuesAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultQualifier(NullnessLocation.NULL)
@QualifierTag
@BoundDefault(BoundLocation.LOWER_BOUND)
@ValuesAnnotation({})
@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER
})
public @interface NonNullByDefault {
}
