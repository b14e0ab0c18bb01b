/*
 * Declares a documented annotation, kept at runtime, that holds a list of strings.
 */
package annotations.tags;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER
})
public @interface Label {
    // Has no default, so every use must give it. A single string may be written without braces.
    String [] value();
}
