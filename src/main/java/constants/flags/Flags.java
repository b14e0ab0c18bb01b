/*
 * Holds int constants one through eight in three groups. Under bitwise OR they overlap (1 | 2
 * gives 3, the value of FLAG_THREE).
 */
package constants.flags;

public class Flags {
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_EIGHT = 8;

    public static final int FLAG_FIVE = 5;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_SEVEN = 7;

    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_SIX = 6;
}
