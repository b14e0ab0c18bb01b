package annotations.nullness;

import qualifiers.BoundLocation;
import qualifiers.LocationTargets;
import qualifiers.TypeQualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation on the receiver of a method, or on its return type.
 */
@TypeQualifier
@LocationTargets({
    // Only receiver and return locations are listed, matching the doc comment above.
    BoundLocation.RECEIVER,
    BoundLocation.RETURN
})
@Retention(RetentionPolicy.RUNTIME)
@Target({
    // Runtime retention with TYPE_USE lets reflection read it from method receiver and return
    // types.
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER
})
public @interface ReceiverAnnotation {
}
