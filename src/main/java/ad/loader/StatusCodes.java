/*
 * Holds plain int constants that any class using this interface can refer to by name; nothing here
 * gives their meaning, so callers supply it, and the values follow no numeric order.
 */
package ad.loader;

/**
 * Each constant's name repeats its value.
 */
public interface StatusCodes {

    int CODE_0 = 0;

    int CODE_235 = 235;
    int CODE_353 = 353;
    int CODE_354 = 354;


    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;


    int CODE_7 = 7;
    int CODE_9 = 9;
    int CODE_10 = 10;

    int CODE_16 = 16;

    int CODE_77 = 77;

    int CODE_78 = 78;

    int CODE_8 = 8;

    int CODE_107 = 107;


    int CODE_355 = 355;
    int CODE_356 = 356;
    int CODE_475 = 475;
    int CODE_476 = 476;

    int CODE_487 = 487;

    int CODE_477 = 477;
    int CODE_488 = 488;

    int CODE_489 = 489;

    int CODE_502 = 502;

    int CODE_503 = 503;
}
