package app.resources;

// Nested classes of resource identifier constants.
public final class ResourceIds {

    /**
     * Holds resource identifiers in two forms. A field with an initializer is a compile-time
     * constant, and javac copies its value into every class that reads it, so callers keep the old
     * value until they are recompiled. A field left blank and set in the static block below is
     * read at run time instead. Such a field cannot be used as a case label in a switch.
     */
    public static final class AttrIds3 {
        /**
         * Blank final whose only assignment is in the static block. Its value is therefore not
         * visible where it is declared.
         */
        public static final int attrHa;
        public static final int attrIa;
        /**
         * attrO7Cap (2132018425) is a separate constant from attrO7 (2132018529). The same holds
         * for attrObCap against attrOb, attrPbCap against attrPb, and attrQaCap against attrQa, so
         * the suffix has to be kept when referring to them.
         */
        public static final int attrO7Cap;
        public static final int attrObCap;
        public static final int attrPbCap;
        /**
         * attrQ5 (2132018362, set in the static block) and attrQ5x (2132018331) are different
         * values. The same holds for attrT4 (2132018308) against attrT4x (2132017764), and for
         * attrY8 (2132018548) against attrY8x (2132018462). Using one in place of the other
         * compiles without complaint but yields a different identifier.
         */
        public static final int attrQ5;
        public static final int attrQaCap;
        public static final int attrT4;
        public static final int attrY8;
        public static final int attrA6;
        public static final int attrB6;
        public static final int attrCb;
        public static final int attrEb;
        public static final int attrFb;
        public static final int attrHb;
        public static final int attrJb;
        public static final int attrJc;
        public static final int attrKb;
        public static final int attrLa;
        public static final int attrLb;
        /**
         * Values do not follow name order. attrN7 is 2132018528 while attrN8 is 2132018450. attrU6
         * (2132018531) sits just after attrP7, and attrQ7 through attrZ7 drop back to
         * 2132018400–2132018409. Within some series the step between neighbours also varies:
         * attrT8 is 2132018456 but attrU8 is 2132018458. No identifier here can be derived from a
         * neighbour's value by adding an offset.
         */
        public static final int attrM9 = 2132018562;
        public static final int attrMa;
        public static final int attrMb = 2132018666;
        public static final int attrMc = 2132018718;
        /**
         * Every value in AttrIds3 is positive and close to Integer.MAX_VALUE. The largest, attrOc
         * at 2132018720, leaves 2147483647 − 2132018720 = 15464927 of headroom. Adding a larger
         * offset to one of these identifiers in int arithmetic wraps to a negative number.
         */
        public static final int attrN = 2132017209;
        public static final int attrN0 = 2132017378;
        public static final int attrN1 = 2132017451;
        public static final int attrN2 = 2132017492;
        public static final int attrN3 = 2132017546;
        public static final int attrN4 = 2132017758;
        public static final int attrN5 = 2132018328;
        public static final int attrN6 = 2132018385;
        public static final int attrN7 = 2132018528;
        public static final int attrN8 = 2132018450;
        public static final int attrN9 = 2132018563;
        public static final int attrNa;
        public static final int attrNb;
        public static final int attrNc;
        public static final int attrO = 2132017211;
        public static final int attrO0 = 2132017379;
        public static final int attrO1 = 2132017452;
        public static final int attrO2 = 2132017493;
        public static final int attrO3 = 2132017547;
        public static final int attrO4 = 2132017759;
        public static final int attrO5 = 2132018329;
        public static final int attrO6 = 2132018386;
        public static final int attrO7 = 2132018529;
        public static final int attrO8 = 2132018451;
        public static final int attrO9 = 2132018564;
        public static final int attrOa;
        public static final int attrOb = 2132018668;
        public static final int attrOc = 2132018720;
        public static final int attrP = 2132017210;
        public static final int attrP0 = 2132017380;
        public static final int attrP1 = 2132017441;
        public static final int attrP2 = 2132017494;
        public static final int attrP3 = 2132017548;
        public static final int attrP4 = 2132017760;
        public static final int attrP5 = 2132018330;
        public static final int attrP6 = 2132018387;
        public static final int attrP7 = 2132018530;
        public static final int attrP8 = 2132018452;
        public static final int attrP9 = 2132018565;
        public static final int attrPa;
        public static final int attrPb = 2132018669;
        public static final int attrQ = 2132017212;
        public static final int attrQ0 = 2132017381;
        public static final int attrQ1 = 2132017442;
        public static final int attrQ2 = 2132017495;
        public static final int attrQ3;
        public static final int attrQ4 = 2132017761;
        public static final int attrQ5x = 2132018331;
        public static final int attrQ6 = 2132018388;
        public static final int attrQ7 = 2132018400;
        public static final int attrQ8 = 2132018453;
        public static final int attrQ9 = 2132018566;
        public static final int attrQa;
        public static final int attrQb;
        public static final int attrR = 2132017213;
        public static final int attrR0 = 2132017382;
        public static final int attrR1 = 2132017443;
        public static final int attrR2 = 2132017498;
        public static final int attrR3 = 2132017651;
        public static final int attrR4 = 2132017762;
        public static final int attrR5 = 2132018332;
        public static final int attrR6 = 2132018389;
        public static final int attrR7 = 2132018401;
        public static final int attrR8 = 2132018454;
        public static final int attrR9 = 2132018567;
        public static final int attrRa;
        public static final int attrRb;
        public static final int attrS = 2132017214;
        public static final int attrS0 = 2132017383;
        public static final int attrS1 = 2132017444;
        public static final int attrS2 = 2132017499;
        public static final int attrS3 = 2132017652;
        public static final int attrS4 = 2132017763;
        public static final int attrS5 = 2132018333;
        public static final int attrS6 = 2132018390;
        public static final int attrS7 = 2132018402;
        public static final int attrS8 = 2132018455;
        public static final int attrS9 = 2132018568;
        public static final int attrSa = 2132018620;
        public static final int attrSb = 2132018672;
        public static final int attrT = 2132017332;
        public static final int attrT0 = 2132017429;
        public static final int attrT1 = 2132017445;
        public static final int attrT2 = 2132017500;
        public static final int attrT3 = 2132017671;
        public static final int attrT4x = 2132017764;
        public static final int attrT5 = 2132018334;
        public static final int attrT6 = 2132018391;
        public static final int attrT7 = 2132018403;
        public static final int attrT8 = 2132018456;
        public static final int attrT9 = 2132018569;
        public static final int attrTa;
        public static final int attrTb = 2132018676;
        public static final int attrU = 2132017333;
        public static final int attrU0 = 2132017430;
        public static final int attrU1 = 2132017446;
        public static final int attrU2 = 2132017501;
        public static final int attrU3;
        public static final int attrU4 = 2132017765;
        public static final int attrU5 = 2132018335;
        public static final int attrU6 = 2132018531;
        public static final int attrU7 = 2132018404;
        public static final int attrU8 = 2132018458;
        public static final int attrU9 = 2132018570;
        public static final int attrUa;
        public static final int attrUb = 2132018673;
        public static final int attrV = 2132017334;
        public static final int attrV0 = 2132017431;
        public static final int attrV1 = 2132017447;
        public static final int attrV2 = 2132017502;
        public static final int attrV3 = 2132017680;
        public static final int attrV4 = 2132017766;
        public static final int attrV5 = 2132018336;
        public static final int attrV6 = 2132018484;
        public static final int attrV7 = 2132018407;
        public static final int attrV8 = 2132018459;
        public static final int attrV9 = 2132018571;
        public static final int attrVa;
        public static final int attrVb = 2132018674;
        public static final int attrW = 2132017335;
        public static final int attrW0 = 2132017432;
        public static final int attrW1 = 2132017448;
        public static final int attrW2 = 2132017503;
        public static final int attrW3 = 2132017681;
        public static final int attrW4 = 2132017767;
        public static final int attrW5 = 2132018337;
        public static final int attrW6 = 2132018485;
        public static final int attrW7 = 2132018405;
        public static final int attrW8 = 2132018460;
        public static final int attrW9 = 2132018572;
        public static final int attrWa = 2132018624;
        public static final int attrWb = 2132018675;
        public static final int attrX = 2132017336;
        public static final int attrX0 = 2132017433;
        public static final int attrX1 = 2132017449;
        public static final int attrX2 = 2132017504;
        public static final int attrX3;
        public static final int attrX4 = 2132017768;
        public static final int attrX5 = 2132018338;
        public static final int attrX6 = 2132018486;
        public static final int attrX7 = 2132018406;
        public static final int attrX8 = 2132018461;
        public static final int attrX9 = 2132018573;
        public static final int attrXa = 2132018625;
        public static final int attrXb = 2132018677;
        public static final int attrY = 2132017337;
        public static final int attrY0 = 2132017434;
        public static final int attrY1 = 2132017461;
        public static final int attrY2 = 2132017505;
        public static final int attrY3 = 2132017683;
        public static final int attrY4 = 2132017748;
        public static final int attrY5 = 2132018339;
        public static final int attrY6 = 2132018487;
        public static final int attrY7 = 2132018408;
        public static final int attrY8x = 2132018462;
        public static final int attrY9 = 2132018574;
        public static final int attrYa = 2132018626;
        public static final int attrYb = 2132018678;
        public static final int attrZ = 2132017338;
        public static final int attrZ0 = 2132017435;
        public static final int attrZ1 = 2132017453;
        public static final int attrZ2 = 2132017506;
        public static final int attrZ3 = 2132017684;
        public static final int attrZ4 = 2132017749;
        public static final int attrZ5 = 2132018340;
        public static final int attrZ6 = 2132018488;
        public static final int attrZ7 = 2132018409;
        public static final int attrZ8 = 2132018463;
        public static final int attrZ9 = 2132018575;
        public static final int attrZa = 2132018627;
        public static final int attrZb = 2132018679;

        static {
            // Runs once, when AttrIds3 is initialized. The first read of any blank field declared
            // above triggers that initialization. Reads of the fields with initializers are
            // inlined into the caller and do not trigger it. Each blank final needs exactly one
            // assignment here: dropping one or assigning it twice stops the class from compiling.
            attrHa = 2132018635;
            attrIa = 2132018636;
            attrO7Cap = 2132018425;
            attrObCap = 2132018694;
            attrPbCap = 2132018695;
            attrQ5 = 2132018362;
            attrQaCap = 2132018644;
            attrT4 = 2132018308;
            attrY8 = 2132018548;
            attrA6 = 2132018372;
            attrB6 = 2132018373;
            attrCb = 2132018656;
            attrEb = 2132018662;
            attrFb = 2132018658;
            attrHb = 2132018660;
            attrJb = 2132018663;
            attrJc = 2132018715;
            attrKb = 2132018664;
            attrLa = 2132018613;
            attrLb = 2132018665;
            attrMa = 2132018614;
            attrNa = 2132018615;
            attrNb = 2132018667;
            attrNc = 2132018719;
            attrOa = 2132018616;
            attrPa = 2132018617;
            attrQ3 = 2132017650;
            attrQa = 2132018618;
            attrQb = 2132018670;
            attrRa = 2132018619;
            attrRb = 2132018671;
            attrTa = 2132018621;
            attrU3 = 2132017679;
            attrUa = 2132018622;
            attrVa = 2132018623;
            attrX3 = 2132017682;
        }

        /**
         * Private so the class cannot be instantiated from outside. It is only read through its
         * static fields.
         */
        private AttrIds3() {
        }
    }

    /**
     * Holds small int constants. Every field here with an initializer is a compile-time constant
     * inlined into its readers, so changing one needs every reader recompiled. Unlike AttrIds3,
     * these values lie in a narrow range: most are below 30 and the largest shown is 124.
     */
    public static final class AttrIds4 {
        /**
         * Values repeat across names. attrA1, attrAg, attrE0 and attrHa all equal 3, and more than
         * thirty names equal 0. Two equal names cannot both be case labels in one switch, since
         * Java rejects duplicate case values. A map or array keyed by these values cannot tell
         * such names apart.
         */
        public static final int attrA = 25;
        public static final int attrA1 = 3;
        /**
         * The digit-2 fields step by one per letter, from attrA2 = 55 to attrY2 = 79. The digit-1
         * fields follow the same step from attrA1 = 3 to attrY1 = 27, and the digit-3 fields from
         * attrA3 = 107 to attrR3 = 124. The letter-c fields run from attrAc = 9 to attrHc = 16.
         * The letter-g fields run from attrAg = 3 to attrXg = 26, but attrAh = 2 and attrEh = 0 do
         * not continue that series.
         */
        public static final int attrA2 = 55;
        public static final int attrA3 = 107;
        public static final int attrA4;
        public static final int attrA5;
        public static final int attrA7;
        public static final int attrA8;
        public static final int attrA9 = 18;
        public static final int attrAa;
        public static final int attrAb;
        public static final int attrAc = 9;
        public static final int attrAd;
        public static final int attrAe;
        public static final int attrAf;
        public static final int attrAg = 3;
        public static final int attrAh = 2;
        public static final int attrB = 26;
        public static final int attrB0 = 0;
        public static final int attrB1 = 4;
        public static final int attrB2 = 56;
        public static final int attrB3 = 108;
        public static final int attrB4;
        public static final int attrB5;
        public static final int attrB6 = 0;
        public static final int attrB7;
        public static final int attrB8;
        public static final int attrB9;
        public static final int attrBa;
        public static final int attrBb;
        public static final int attrBc = 10;
        public static final int attrBd;
        public static final int attrBe;
        public static final int attrBf;
        public static final int attrBg = 4;
        public static final int attrC = 27;
        public static final int attrC0 = 1;
        public static final int attrC1 = 5;
        public static final int attrC2 = 57;
        public static final int attrC3 = 109;
        public static final int attrC4;
        public static final int attrC5;
        public static final int attrC6 = 1;
        public static final int attrC7;
        public static final int attrC9;
        public static final int attrCa;
        public static final int attrCb;
        public static final int attrCc = 11;
        public static final int attrCd;
        public static final int attrCe;
        public static final int attrCf;
        public static final int attrCg = 5;
        public static final int attrCh = 0;
        public static final int attrD = 28;
        public static final int attrD0 = 2;
        public static final int attrD1 = 6;
        public static final int attrD2 = 58;
        public static final int attrD3 = 110;
        public static final int attrD4;
        public static final int attrD5;
        public static final int attrD6 = 2;
        public static final int attrD7 = 20;
        public static final int attrD8 = 0;
        public static final int attrDb;
        public static final int attrDc = 12;
        public static final int attrDd;
        public static final int attrDe;
        public static final int attrDf;
        public static final int attrDg = 6;
        public static final int attrE0 = 3;
        public static final int attrE1 = 7;
        public static final int attrE2 = 59;
        public static final int attrE3 = 111;
        public static final int attrE4;
        public static final int attrE5;
        public static final int attrE6 = 3;
        public static final int attrE7 = 21;
        public static final int attrE8 = 1;
        public static final int attrE9;
        public static final int attrEa = 0;
        public static final int attrEb;
        public static final int attrEc = 13;
        public static final int attrEe;
        public static final int attrEf;
        public static final int attrEg = 7;
        public static final int attrEh = 0;
        public static final int attrF = 0;
        public static final int attrF1 = 8;
        public static final int attrF2 = 60;
        public static final int attrF3 = 112;
        public static final int attrF4;
        public static final int attrF5;
        public static final int attrF7;
        public static final int attrF8 = 2;
        public static final int attrF9;
        public static final int attrFa = 1;
        public static final int attrFb;
        public static final int attrFc = 14;
        public static final int attrFd = 0;
        public static final int attrFe;
        public static final int attrFf;
        public static final int attrFg = 8;
        public static final int attrFh = 1;
        public static final int attrG0;
        public static final int attrG1 = 9;
        public static final int attrG2 = 61;
        public static final int attrG3 = 113;
        public static final int attrG4;
        public static final int attrG5;
        public static final int attrG6 = 0;
        public static final int attrG7;
        public static final int attrG8 = 3;
        public static final int attrG9;
        public static final int attrGa = 2;
        public static final int attrGb;
        public static final int attrGc = 15;
        public static final int attrGd = 1;
        public static final int attrGe;
        public static final int attrGf;
        public static final int attrGg = 9;
        public static final int attrGh = 2;
        public static final int attrH = 0;
        public static final int attrH0;
        public static final int attrH1 = 10;
        public static final int attrH2 = 62;
        public static final int attrH3 = 114;
        public static final int attrH4;
        public static final int attrH5;
        public static final int attrH6 = 1;
        public static final int attrH8 = 4;
        public static final int attrHa = 3;
        public static final int attrHb;
        public static final int attrHc = 16;
        public static final int attrHd = 2;
        public static final int attrHe;
        public static final int attrHf;
        public static final int attrHg = 10;
        public static final int attrI1 = 11;
        public static final int attrI2 = 63;
        public static final int attrI3 = 115;
        public static final int attrI4;
        public static final int attrI5;
        public static final int attrI7;
        public static final int attrI8 = 5;
        public static final int attrI9 = 0;
        public static final int attrIa = 4;
        public static final int attrIb;
        public static final int attrId = 3;
        public static final int attrIe;
        public static final int attrIf;
        public static final int attrIg = 11;
        public static final int attrJ0 = 0;
        public static final int attrJ1 = 12;
        public static final int attrJ2 = 64;
        public static final int attrJ3 = 116;
        public static final int attrJ4;
        public static final int attrJ5;
        public static final int attrJ6 = 0;
        public static final int attrJ8 = 6;
        public static final int attrJ9;
        public static final int attrJa = 5;
        public static final int attrJb;
        public static final int attrJc;
        public static final int attrJd = 4;
        public static final int attrJe;
        public static final int attrJf;
        public static final int attrJg = 12;
        public static final int attrK = 0;
        public static final int attrK0 = 1;
        public static final int attrK1 = 13;
        public static final int attrK2 = 65;
        public static final int attrK3 = 117;
        public static final int attrK4;
        public static final int attrK5;
        public static final int attrK6 = 1;
        public static final int attrK7;
        public static final int attrK8 = 7;
        public static final int attrK9;
        public static final int attrKb;
        public static final int attrKc;
        public static final int attrKe;
        public static final int attrKf;
        public static final int attrKg = 13;
        public static final int attrL = 1;
        public static final int attrL0 = 2;
        public static final int attrL1 = 14;
        public static final int attrL2 = 66;
        public static final int attrL3 = 118;
        public static final int attrL4;
        public static final int attrL5;
        public static final int attrL6 = 2;
        public static final int attrL7;
        public static final int attrL8 = 8;
        public static final int attrL9;
        public static final int attrLa = 0;
        public static final int attrLb;
        public static final int attrLc;
        public static final int attrLd = 0;
        public static final int attrLe;
        public static final int attrLf;
        public static final int attrLg = 14;
        public static final int attrM = 2;
        public static final int attrM0 = 3;
        public static final int attrM1 = 15;
        public static final int attrM2 = 67;
        public static final int attrM3 = 119;
        public static final int attrM4 = 12;
        public static final int attrM5;
        public static final int attrM6 = 3;
        public static final int attrM9;
        public static final int attrMa = 1;
        public static final int attrMb;
        public static final int attrMc;
        public static final int attrMd = 1;
        public static final int attrMe;
        public static final int attrMf;
        public static final int attrMg = 15;
        public static final int attrN = 3;
        public static final int attrN1 = 16;
        public static final int attrN2 = 68;
        public static final int attrN3 = 120;
        public static final int attrN5;
        public static final int attrN6 = 4;
        public static final int attrN7 = 0;
        public static final int attrN8 = 0;
        public static final int attrN9;
        public static final int attrNa = 2;
        public static final int attrNb;
        public static final int attrNc;
        public static final int attrNd = 2;
        public static final int attrNe;
        public static final int attrNf;
        public static final int attrNg = 16;
        public static final int attrO = 4;
        public static final int attrO0 = 0;
        public static final int attrO1 = 17;
        public static final int attrO2 = 69;
        public static final int attrO3 = 121;
        public static final int attrO4 = 0;
        public static final int attrO5;
        public static final int attrO6 = 5;
        public static final int attrO7 = 1;
        public static final int attrO8 = 1;
        public static final int attrO9;
        public static final int attrOa = 3;
        public static final int attrOc;
        public static final int attrOd = 3;
        public static final int attrOf;
        public static final int attrOg = 17;
        public static final int attrP = 5;
        public static final int attrP0 = 1;
        public static final int attrP1 = 18;
        public static final int attrP2 = 70;
        public static final int attrP3 = 122;
        public static final int attrP5 = 37;
        public static final int attrP6 = 6;
        public static final int attrP7 = 2;
        public static final int attrP8 = 2;
        public static final int attrP9;
        public static final int attrPa = 4;
        public static final int attrPb = 0;
        public static final int attrPc;
        public static final int attrPd = 4;
        public static final int attrPe;
        public static final int attrPf;
        public static final int attrPg = 18;
        public static final int attrQ0 = 2;
        public static final int attrQ1 = 19;
        public static final int attrQ2 = 71;
        public static final int attrQ3 = 123;
        public static final int attrQ4 = 0;
        public static final int attrQ5;
        public static final int attrQ7 = 3;
        public static final int attrQ8 = 3;
        public static final int attrQ9;
        public static final int attrQa = 5;
        public static final int attrQb = 1;
        public static final int attrQc;
        public static final int attrQd = 5;
        public static final int attrQe;
        public static final int attrQf;
        public static final int attrQg = 19;
        public static final int attrR = 0;
        public static final int attrR0 = 3;
        public static final int attrR1 = 20;
        public static final int attrR2 = 72;
        public static final int attrR3 = 124;
        public static final int attrR4 = 1;
        public static final int attrR5;
        public static final int attrR6 = 0;
        public static final int attrR7 = 4;
        public static final int attrRa = 6;
        public static final int attrRb = 2;
        public static final int attrRc;
        public static final int attrRe;
        public static final int attrRf;
        public static final int attrRg = 20;
        public static final int attrS = 1;
        public static final int attrS1 = 21;
        public static final int attrS2 = 73;
        public static final int attrS4 = 2;
        public static final int attrS5;
        public static final int attrS6 = 1;
        public static final int attrS7 = 5;
        public static final int attrS8 = 0;
        public static final int attrS9;
        public static final int attrSa = 7;
        public static final int attrSc;
        public static final int attrSd = 0;
        public static final int attrSe;
        public static final int attrSf;
        public static final int attrSg = 21;
        public static final int attrT0 = 0;
        public static final int attrT1 = 22;
        public static final int attrT2 = 74;
        public static final int attrT3;
        public static final int attrT4;
        public static final int attrT6 = 2;
        public static final int attrT8 = 1;
        public static final int attrT9;
        public static final int attrTa = 8;
        public static final int attrTb = 0;
        public static final int attrTe;
        public static final int attrTf;
        public static final int attrTg = 22;
        public static final int attrU = 0;
        public static final int attrU0 = 1;
        public static final int attrU1 = 23;
        public static final int attrU2 = 75;
        public static final int attrU3;
        public static final int attrU4 = 4;
        public static final int attrU5;
        public static final int attrU6 = 3;
        public static final int attrU7 = 0;
        public static final int attrU9;
        public static final int attrUa = 9;
        public static final int attrUc = 0;
        public static final int attrUd = 0;
        public static final int attrUe;
        public static final int attrUf;
        public static final int attrUg = 23;
        public static final int attrV = 1;
        public static final int attrV0 = 2;
        public static final int attrV1 = 24;
        public static final int attrV2 = 76;
        public static final int attrV3;
        public static final int attrV4 = 5;
        public static final int attrV5;
        public static final int attrV6 = 4;
        public static final int attrV7 = 1;
        public static final int attrV8;
        public static final int attrV9;
        public static final int attrVa = 10;
        public static final int attrVb = 0;
        public static final int attrVc = 1;
        public static final int attrVd = 1;
        public static final int attrVe;
        public static final int attrVf;
        public static final int attrVg = 24;
        public static final int attrW = 2;
        public static final int attrW0 = 3;
        public static final int attrW1 = 25;
        public static final int attrW2 = 77;
        public static final int attrW3;
        public static final int attrW4 = 6;
        public static final int attrW5;
        public static final int attrW6 = 5;
        public static final int attrW7 = 2;
        public static final int attrW8;
        public static final int attrW9;
        public static final int attrWa = 11;
        public static final int attrWc;
        public static final int attrWd = 2;
        public static final int attrWe;
        public static final int attrWf;
        public static final int attrWg = 25;
        public static final int attrX = 3;
        public static final int attrX0 = 4;
        public static final int attrX1 = 26;
        public static final int attrX2 = 78;
        public static final int attrX3;
        public static final int attrX4 = 7;
        public static final int attrX5;
        public static final int attrX6 = 6;
        public static final int attrX7 = 3;
        public static final int attrX8;
        public static final int attrX9;
        public static final int attrXa = 12;
        public static final int attrXb = 0;
        public static final int attrXc;
        public static final int attrXd = 3;
        public static final int attrXe;
        public static final int attrXf;
        public static final int attrXg = 26;
        public static final int attrY = 4;
        public static final int attrY0 = 5;
        public static final int attrY1 = 27;
        public static final int attrY2 = 79;
        public static final int attrY3;
        public static final int attrY4 = 8;
        public static final int attrY5;
        public static final int attrY6 = 7;
        public static final int attrY7 = 4;
        public static final int attrY8;
    }
}
