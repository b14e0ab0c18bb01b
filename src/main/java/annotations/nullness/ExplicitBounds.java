/*
 * Declares an annotation with no elements, readable by reflection at runtime, whose
 * meta-annotations tie it to NonNullByDefault and to explicit lower and upper bound locations.
 */
package annotations.nullness;

import qualifiers.BoundLocation;
import qualifiers.LocationTargets;
import qualifiers.ValuesAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValuesAnnotation(NonNullByDefault.class)
@LocationTargets({
    BoundLocation.EXPLICIT_LOWER_BOUND,
    BoundLocation.EXPLICIT_UPPER_BOUND,
})
@Retention(RetentionPolicy.RUNTIME)
@Target({
    // Only type uses and type parameters may carry it.
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER
})
public @interface ExplicitBounds {
}
