/*
 * A final class with no members, so it holds no state or behaviour.
 */
package ocr.model;

public final class ModelUtils {

}
