package util.pair;

/**
 * Container to ease passing around a tuple of two objects. This object provides
 * a sensible implementation of equals(), returning true if equals() is true on
 * each of the contained objects.
 */
public class Pair<F, S> {

    /**
     * Both fields are public and mutable, so equality and hash code change whenever either one is
     * reassigned.
     */
    public F first;
    public S second;

    /**
     * Constructor for a Pair.
     *
     * @param first first object in Pair
     * @param second second object in Pair
     */
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Convenience method for creating an appropriately typed pair.
     *
     * @param a the first object in the Pair
     * @param b the second object in the pair
     * @return a Pair that is templatized with the types of a and b
     */
    public static <A, B> Pair <A, B> of(A a, B b) {
        // Type arguments come from the arguments, so Pair.of("a", 1) is a Pair<String, Integer>.
        return new Pair<A, B>(a, b);
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link Pair} to which this one is to be checked for
     * equality
     * @return true if the underlying objects of the Pair are both considered
     * equals()
     */
    @Override
    public boolean equals(Object o) {
        // Also false for null. Any Pair subclass can compare equal here.
        if (!(o instanceof Pair)) {
            return false;
        }
        // Wildcards are enough because only Object.equals is called on the elements.
        Pair<?, ?> p = (Pair<?, ?>) o;
        // Two null elements count as equal, as do elements whose equals() returns true.
        return equalsNullSafe(p.first, this.first) && equalsNullSafe(p.second, this.second);
    }

    @Override
    public int hashCode() {
        // A null element adds 0. Pair.of(x, x) always hashes to 0, and Pair.of(a, b) hashes like
        // Pair.of(b, a).
        return
            (first == null ? 0 : first.hashCode()) ^
            (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        // String concatenation prints a null element as "null", so Pair.of(1, null) gives "Pair{1
        // null}".
        return "Pair{" + first + " " + second + "}";
    }

    /**
     * The a == b check covers the case where both are null, so a.equals is only reached when a is
     * non-null.
     */
    public final boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

}
