package ad.loader;

/**
 * Each constant's name repeats its value; 0x7 and 0x8 are written in hex and named CODE_0_7 and
 * CODE_0_8.
 */
public interface StatusCodes {

    int CODE_0 = (int) 0;

    int CODE_235 = (int) 235;
    int CODE_353 = (int) 353;
    int CODE_354 = (int) 354;


    int CODE_17 = (int) 17;
    int CODE_18 = (int) 18;
    int CODE_19 = (int) 19;
    int CODE_20 = (int) 20;
    int CODE_21 = (int) 21;


    int CODE_0_7 = (int) 0x7;
    int CODE_9 = (int) 9;
    int CODE_10 = (int) 10;

    int CODE_16 = (int) 16;

    int CODE_77 = (int) 77;

    int CODE_78 = (int) 78;

    int CODE_0_8 = (int) 0x8;

    int CODE_107 = (int) 107;


    int CODE_355 = (int) 355;
    int CODE_356 = (int) 356;
    int CODE_475 = (int) 475;
    int CODE_476 = (int) 476;

    int CODE_487 = (int) 487;

    int CODE_477 = (int) 477;
    int CODE_488 = (int) 488;

    int CODE_489 = (int) 489;

    int CODE_502 = (int) 502;

    int CODE_503 = (int) 503;
}
