package app.resources;

/**
 * Holder for int id constants, split into nested classes. Every value in ColorIds has 0x7f07 as
 * its upper 16 bits and every value in ImageLoader has 0x7f08. The same low half therefore gives
 * different ints in the two groups: colorA is 0x7f070024, while 0x7f080024 is imagex.
 */
public final class ResourceIds {

    /**
     * Fields here come in two kinds. Those given a value at their declaration are compile-time
     * constants. Javac copies the number into every class that reads them, and they can serve as
     * switch case labels. The blank finals assigned in the static block are read at run time
     * instead, and they cannot be case labels. If the value of a declared constant changes, every
     * class that reads it must be recompiled, or it keeps the old number.
     */
    public static final class ColorIds {
        /**
         * The bare-letter ids are contiguous. colora..colorz take 0x7f07000a..0x7f070023, and
         * colorA..colorZ follow at 0x7f070024..0x7f07003d. So colorB is colorA + 1 (0x7f070025).
         */
        public static final int colorA = 0x7f070024;

        /**
         * The suffixed series are not contiguous. colorA0 is 0x7f070058 but colorB0 is 0x7f070251,
         * and colorB1 (0x7f070422) is not colorA1 (0x7f070421) + 1 in every pair: colorH1 is
         * 0x7f070429 and colorJ1 is 0x7f070436. Never compute one id from another by adding an
         * offset; name each field directly.
         */
        public static final int colorA0 = 0x7f070058;

        /**
         * Blank final, assigned once in the static block below. Java requires exactly one
         * assignment before initialization ends. Dropping that line is a compile error, and so is
         * also adding an initializer here. Because of this, colorA1 is not a compile-time
         * constant, so it cannot be a case label, and reading it triggers ColorIds initialization.
         */
        public static final int colorA1;

        public static final int colorA2 = 0x7f07046e;

        public static final int colorA3 = 0x7f0704a2;

        public static final int colorA4 = 0x7f0704d6;

        public static final int colorA5 = 0x7f070783;

        public static final int colorB = 0x7f070025;

        public static final int colorB0 = 0x7f070251;

        public static final int colorB1 = 0x7f070422;

        public static final int colorB2 = 0x7f07046f;

        public static final int colorB3 = 0x7f0704a3;

        public static final int colorB4 = 0x7f0704d7;

        public static final int colorB5 = 0x7f070784;

        public static final int colorC = 0x7f070026;

        public static final int colorC0 = 0x7f0703d9;

        public static final int colorC1 = 0x7f070423;

        public static final int colorC2 = 0x7f070470;

        public static final int colorC3 = 0x7f0704a4;

        public static final int colorC4;

        public static final int colorC5 = 0x7f070785;

        public static final int colorD = 0x7f070027;

        public static final int colorD0 = 0x7f0703da;

        public static final int colorD1;

        public static final int colorD2 = 0x7f070471;

        public static final int colorD3;

        public static final int colorD4 = 0x7f0704d9;

        public static final int colorD5 = 0x7f070786;

        public static final int colorE = 0x7f070028;

        public static final int colorE0 = 0x7f0703db;

        public static final int colorE1 = 0x7f070425;

        public static final int colorE2 = 0x7f070472;

        public static final int colorE3;

        public static final int colorE4;

        public static final int colorE5 = 0x7f070787;

        public static final int colorF = 0x7f070029;

        public static final int colorF0 = 0x7f0703ee;

        public static final int colorF1;

        public static final int colorF2 = 0x7f070473;

        public static final int colorF3 = 0x7f0704a7;

        public static final int colorF4 = 0x7f0704db;

        public static final int colorF5 = 0x7f070788;

        public static final int colorG = 0x7f07002a;

        public static final int colorG0 = 0x7f0703ef;

        public static final int colorG1;

        public static final int colorG2 = 0x7f070474;

        public static final int colorG3 = 0x7f0704a8;

        public static final int colorG4 = 0x7f0704dc;

        public static final int colorH = 0x7f07002b;

        public static final int colorH0 = 0x7f0703f0;

        public static final int colorH1 = 0x7f070429;

        public static final int colorH2 = 0x7f070475;

        public static final int colorH3 = 0x7f0704a9;

        public static final int colorH4 = 0x7f0704dd;

        public static final int colorI = 0x7f07002c;

        public static final int colorI0 = 0x7f0703f1;

        public static final int colorI1 = 0x7f07042a;

        public static final int colorI2 = 0x7f070476;

        public static final int colorI3 = 0x7f0704aa;

        public static final int colorI4 = 0x7f0704de;

        public static final int colorJ = 0x7f07002d;

        public static final int colorJ0 = 0x7f0703f2;

        public static final int colorJ1 = 0x7f070436;

        public static final int colorJ2 = 0x7f070477;

        public static final int colorJ3 = 0x7f0704ab;

        public static final int colorJ4 = 0x7f0704df;

        public static final int colorK = 0x7f07002e;

        public static final int colorK0 = 0x7f0703f3;

        public static final int colorK1 = 0x7f070437;

        public static final int colorK2 = 0x7f070478;

        public static final int colorK3 = 0x7f0704ac;

        public static final int colorK4;

        public static final int colorL = 0x7f07002f;

        public static final int colorL0 = 0x7f0703f4;

        public static final int colorL1 = 0x7f070438;

        public static final int colorL2 = 0x7f070479;

        public static final int colorL3;

        public static final int colorL4;

        public static final int colorM = 0x7f070030;

        public static final int colorM0 = 0x7f0703f8;

        public static final int colorM1 = 0x7f070441;

        public static final int colorM2 = 0x7f07047a;

        public static final int colorM3;

        public static final int colorM4;

        public static final int colorN = 0x7f070031;

        public static final int colorN0;

        public static final int colorN1 = 0x7f070442;

        public static final int colorN2 = 0x7f07047b;

        public static final int colorN3 = 0x7f0704af;

        public static final int colorN4 = 0x7f0704e3;

        public static final int colorO = 0x7f070032;

        public static final int colorO0;

        public static final int colorO1 = 0x7f070443;

        public static final int colorO2 = 0x7f07047c;

        public static final int colorO3;

        public static final int colorO4;

        public static final int colorP = 0x7f070033;

        public static final int colorP0;

        public static final int colorP1 = 0x7f070444;

        public static final int colorP2 = 0x7f07047d;

        public static final int colorP3 = 0x7f0704b1;

        public static final int colorP4 = 0x7f0704e5;

        public static final int colorQ = 0x7f070034;

        public static final int colorQ0 = 0x7f0703fd;

        public static final int colorQ1 = 0x7f070445;

        public static final int colorQ2;

        public static final int colorQ3 = 0x7f0704b2;

        public static final int colorQ4 = 0x7f0704e6;

        public static final int colorR = 0x7f070035;

        public static final int colorR0 = 0x7f0703fe;

        public static final int colorR1 = 0x7f070446;

        public static final int colorR2;

        public static final int colorR3 = 0x7f0704b3;

        public static final int colorR4;

        public static final int colorS = 0x7f070036;

        public static final int colorS0;

        public static final int colorS1 = 0x7f070447;

        public static final int colorS2 = 0x7f070480;

        public static final int colorS3 = 0x7f0704b4;

        public static final int colorS4 = 0x7f0704e8;

        public static final int colorT = 0x7f070037;

        public static final int colorT0;

        public static final int colorT1 = 0x7f070449;

        public static final int colorT2;

        public static final int colorT3 = 0x7f0704b5;

        public static final int colorT4 = 0x7f0704e9;

        public static final int colorU = 0x7f070038;

        public static final int colorU0;

        public static final int colorU1 = 0x7f07044a;

        public static final int colorU2 = 0x7f070482;

        public static final int colorU3 = 0x7f0704b6;

        public static final int colorU4;

        public static final int colorV = 0x7f070039;

        public static final int colorV0;

        public static final int colorV1 = 0x7f07044b;

        public static final int colorV2 = 0x7f070483;

        public static final int colorV3 = 0x7f0704b7;

        public static final int colorV4;

        public static final int colorW = 0x7f07003a;

        public static final int colorW0;

        public static final int colorW1 = 0x7f07044e;

        public static final int colorW2 = 0x7f070484;

        public static final int colorW3 = 0x7f0704b8;

        public static final int colorW4;

        public static final int colorX = 0x7f07003b;

        public static final int colorX0;

        public static final int colorX1 = 0x7f07044f;

        public static final int colorX2;

        public static final int colorX3 = 0x7f0704b9;

        public static final int colorX4;

        public static final int colorY = 0x7f07003c;

        public static final int colorY0 = 0x7f070405;

        public static final int colorY1 = 0x7f070450;

        public static final int colorY2;

        public static final int colorY3 = 0x7f0704ba;

        public static final int colorY4 = 0x7f0704ee;

        public static final int colorZ = 0x7f07003d;

        public static final int colorZ0 = 0x7f070406;

        public static final int colorZ1 = 0x7f070451;

        public static final int colorZ2;

        public static final int colorZ3 = 0x7f0704bb;

        public static final int colorZ4 = 0x7f0704ef;

        public static final int colora = 0x7f07000a;

        public static final int colora0 = 0x7f07003e;

        public static final int colora1 = 0x7f070407;

        public static final int colora2 = 0x7f070452;

        public static final int colora3 = 0x7f070488;

        public static final int colora4 = 0x7f0704bc;

        public static final int colora5 = 0x7f0704f0;

        public static final int colorb = 0x7f07000b;

        public static final int colorb0 = 0x7f07003f;

        public static final int colorb1;

        public static final int colorb2;

        public static final int colorb3 = 0x7f070489;

        public static final int colorb4 = 0x7f0704bd;

        public static final int colorb5 = 0x7f0704f1;

        public static final int colorc = 0x7f07000c;

        public static final int colorc0 = 0x7f070040;

        public static final int colorc1 = 0x7f070409;

        public static final int colorc2;

        public static final int colorc3 = 0x7f07048a;

        public static final int colorc4 = 0x7f0704be;

        public static final int colorc5;

        public static final int colord = 0x7f07000d;

        public static final int colord0 = 0x7f070041;

        public static final int colord1 = 0x7f07040a;

        public static final int colord2;

        public static final int colord3 = 0x7f07048b;

        public static final int colord4 = 0x7f0704bf;

        public static final int colord5 = 0x7f0704f3;

        public static final int colore = 0x7f07000e;

        public static final int colore0 = 0x7f070042;

        public static final int colore1 = 0x7f07040b;

        public static final int colore2;

        public static final int colore3 = 0x7f07048c;

        public static final int colore4 = 0x7f0704c0;

        public static final int colore5 = 0x7f0704f4;

        public static final int colorf = 0x7f07000f;

        public static final int colorf0 = 0x7f070043;

        public static final int colorf1;

        public static final int colorf2 = 0x7f070459;

        public static final int colorf3 = 0x7f07048d;

        public static final int colorf4 = 0x7f0704c1;

        public static final int colorf5 = 0x7f0704f5;

        public static final int colorg = 0x7f070010;

        public static final int colorg0 = 0x7f070044;

        public static final int colorg1;

        public static final int colorg2;

        public static final int colorg3 = 0x7f07048e;

        public static final int colorg4 = 0x7f0704c2;

        public static final int colorg5 = 0x7f0704f6;

        public static final int colorh = 0x7f070011;

        public static final int colorh0 = 0x7f070045;

        public static final int colorh1 = 0x7f07040e;

        public static final int colorh2;

        public static final int colorh3 = 0x7f07048f;

        public static final int colorh4;

        public static final int colorh5;

        public static final int colori = 0x7f070012;

        public static final int colori0 = 0x7f070046;

        public static final int colori1 = 0x7f07040f;

        public static final int colori2;

        public static final int colori3 = 0x7f070490;

        public static final int colori4 = 0x7f0704c4;

        public static final int colori5 = 0x7f0704fb;

        public static final int colorj = 0x7f070013;

        public static final int colorj0 = 0x7f070047;

        public static final int colorj1 = 0x7f070410;

        public static final int colorj2;

        public static final int colorj3 = 0x7f070491;

        public static final int colorj4 = 0x7f0704c5;

        public static final int colorj5 = 0x7f0704fc;

        public static final int colork = 0x7f070014;

        public static final int colork0 = 0x7f070048;

        public static final int colork1 = 0x7f070411;

        public static final int colork2 = 0x7f07045e;

        public static final int colork3;

        public static final int colork4 = 0x7f0704c6;

        public static final int colork5 = 0x7f0704fd;

        public static final int colorl = 0x7f070015;

        public static final int colorl0 = 0x7f070049;

        public static final int colorl1;

        public static final int colorl2;

        public static final int colorl3;

        public static final int colorl4 = 0x7f0704c7;

        public static final int colorl5 = 0x7f0704fe;

        public static final int colorm = 0x7f070016;

        public static final int colorm0 = 0x7f07004a;

        public static final int colorm1 = 0x7f070413;

        public static final int colorm2;

        public static final int colorm3;

        public static final int colorm4 = 0x7f0704c8;

        public static final int colorm5 = 0x7f0704ff;

        public static final int colorn = 0x7f070017;

        public static final int colorn0 = 0x7f07004b;

        public static final int colorn1 = 0x7f070414;

        public static final int colorn2;

        public static final int colorn3;

        public static final int colorn4 = 0x7f0704c9;

        public static final int colorn5 = 0x7f070500;

        public static final int coloro = 0x7f070018;

        public static final int coloro0 = 0x7f07004c;

        public static final int coloro1 = 0x7f070415;

        public static final int coloro2 = 0x7f070462;

        public static final int coloro3;

        public static final int coloro4 = 0x7f0704ca;

        public static final int coloro5 = 0x7f070501;

        public static final int colorp = 0x7f070019;

        public static final int colorp0 = 0x7f07004d;

        public static final int colorp1 = 0x7f070416;

        public static final int colorp2 = 0x7f070463;

        public static final int colorp3;

        public static final int colorp4 = 0x7f0704cb;

        public static final int colorp5 = 0x7f070502;

        public static final int colorq = 0x7f07001a;

        public static final int colorq0 = 0x7f07004e;

        public static final int colorq1;

        public static final int colorq2 = 0x7f070464;

        public static final int colorq3 = 0x7f070498;

        public static final int colorq4 = 0x7f0704cc;

        public static final int colorq5 = 0x7f070503;

        public static final int colorr = 0x7f07001b;

        public static final int colorr0 = 0x7f07004f;

        public static final int colorr1 = 0x7f070418;

        public static final int colorr2 = 0x7f070465;

        public static final int colorr3 = 0x7f070499;

        public static final int colorr4 = 0x7f0704cd;

        public static final int colorr5 = 0x7f070504;

        public static final int colors = 0x7f07001c;

        public static final int colors0 = 0x7f070050;

        public static final int colors1 = 0x7f070419;

        public static final int colors2 = 0x7f070466;

        public static final int colors3 = 0x7f07049a;

        public static final int colors4 = 0x7f0704ce;

        public static final int colors5 = 0x7f070505;

        public static final int colort = 0x7f07001d;

        public static final int colort0 = 0x7f070051;

        public static final int colort1 = 0x7f07041a;

        public static final int colort2 = 0x7f070467;

        public static final int colort3 = 0x7f07049b;

        public static final int colort4;

        public static final int colort5 = 0x7f070506;

        public static final int coloru = 0x7f07001e;

        public static final int coloru0 = 0x7f070052;

        public static final int coloru1 = 0x7f07041b;

        public static final int coloru2 = 0x7f070468;

        public static final int coloru3 = 0x7f07049c;

        public static final int coloru4 = 0x7f0704d0;

        public static final int coloru5 = 0x7f070507;

        public static final int colorv = 0x7f07001f;

        public static final int colorv0 = 0x7f070053;

        public static final int colorv1 = 0x7f07041c;

        public static final int colorv2 = 0x7f070469;

        public static final int colorv3 = 0x7f07049d;

        public static final int colorv4 = 0x7f0704d1;

        public static final int colorv5 = 0x7f070508;

        public static final int colorw = 0x7f070020;

        public static final int colorw0 = 0x7f070054;

        public static final int colorw1 = 0x7f07041d;

        public static final int colorw2 = 0x7f07046a;

        public static final int colorw3 = 0x7f07049e;

        public static final int colorw4 = 0x7f0704d2;

        public static final int colorw5 = 0x7f070509;

        public static final int colorx = 0x7f070021;

        public static final int colorx0 = 0x7f070055;

        public static final int colorx1 = 0x7f07041e;

        public static final int colorx2 = 0x7f07046b;

        public static final int colorx3 = 0x7f07049f;

        public static final int colorx4 = 0x7f0704d3;

        public static final int colorx5 = 0x7f07077e;

        public static final int colory = 0x7f070022;

        public static final int colory0 = 0x7f070056;

        public static final int colory1 = 0x7f07041f;

        public static final int colory2 = 0x7f07046c;

        public static final int colory3 = 0x7f0704a0;

        public static final int colory4 = 0x7f0704d4;

        public static final int colory5 = 0x7f070781;

        public static final int colorz = 0x7f070023;

        public static final int colorz0 = 0x7f070057;

        public static final int colorz1;

        public static final int colorz2 = 0x7f07046d;

        public static final int colorz3 = 0x7f0704a1;

        public static final int colorz4 = 0x7f0704d5;

        public static final int colorz5 = 0x7f070782;

        static {
            // Runs once, when ColorIds is first initialized, before any read of these fields
            // completes. Each line pairs with one blank final declared above, and no assignment
            // reads another field, so the order of the lines does not matter. A name assigned here
            // must not also be initialized at its declaration.
            colorA1 = 0x7f070421;
            colorC4 = 0x7f0704d8;
            colorD1 = 0x7f070424;
            colorD3 = 0x7f0704a5;
            colorE3 = 0x7f0704a6;
            colorE4 = 0x7f0704da;
            colorF1 = 0x7f070426;
            colorG1 = 0x7f070427;
            colorK4 = 0x7f0704e0;
            colorL3 = 0x7f0704ad;
            colorL4 = 0x7f0704e1;
            colorM3 = 0x7f0704ae;
            colorM4 = 0x7f0704e2;
            colorN0 = 0x7f0703fa;
            colorO0 = 0x7f0703fb;
            colorO3 = 0x7f0704b0;
            colorO4 = 0x7f0704e4;
            colorP0 = 0x7f0703fc;
            colorQ2 = 0x7f07047e;
            colorR2 = 0x7f07047f;
            colorR4 = 0x7f0704e7;
            colorS0 = 0x7f0703ff;
            colorT0 = 0x7f070400;
            colorT2 = 0x7f070481;
            colorU0 = 0x7f070401;
            colorU4 = 0x7f0704ea;
            colorV0 = 0x7f070402;
            colorV4 = 0x7f0704eb;
            colorW0 = 0x7f070403;
            colorW4 = 0x7f0704ec;
            colorX0 = 0x7f070404;
            colorX2 = 0x7f070485;
            colorX4 = 0x7f0704ed;
            colorY2 = 0x7f070486;
            colorZ2 = 0x7f070487;
            colorb1 = 0x7f070408;
            colorb2 = 0x7f070455;
            colorc2 = 0x7f070456;
            colorc5 = 0x7f0704f2;
            colord2 = 0x7f070457;
            colore2 = 0x7f070458;
            colorf1 = 0x7f07040c;
            colorg1 = 0x7f07040d;
            colorg2 = 0x7f07045a;
            colorh2 = 0x7f07045b;
            colorh4 = 0x7f0704c3;
            colorh5 = 0x7f0704f7;
            colori2 = 0x7f07045c;
            colorj2 = 0x7f07045d;
            colork3 = 0x7f070492;
            colorl1 = 0x7f070412;
            colorl2 = 0x7f07045f;
            colorl3 = 0x7f070493;
            colorm2 = 0x7f070460;
            colorm3 = 0x7f070494;
            colorn2 = 0x7f070461;
            colorn3 = 0x7f070495;
            coloro3 = 0x7f070496;
            colorp3 = 0x7f070497;
            colorq1 = 0x7f070417;
            colort4 = 0x7f0704cf;
            colorz1 = 0x7f070420;
        }

        /**
         * Private and empty so that ColorIds is never instantiated; it exists only for its static
         * fields.
         */
        private ColorIds() {
        }
    }

    /**
     * Same split as ColorIds: most fields are compile-time constants, and a few blank finals get
     * their value in the static block. All values here keep 0x7f08 in the upper 16 bits, which
     * keeps them distinct from the ColorIds values.
     */
    public static final class ImageLoader {
        /**
         * The bare-letter ids are contiguous. imagea..imagez take 0x7f08000d..0x7f080026, and
         * imageA..imageZ continue at 0x7f080027..0x7f080040. So imageB is imageA + 1 (0x7f080028).
         */
        public static final int imageA = 0x7f080027;

        /**
         * imagea0..imagez0 run 0x7f080041..0x7f08005a, and imageA0..imageH0 continue at
         * 0x7f08005b..0x7f080062. imageI0 then jumps to 0x7f0805d3, so no formula covers the whole
         * 0 series.
         */
        public static final int imageA0 = 0x7f08005b;

        /**
         * The 1 series is not evenly spaced either. imageA1 is 0x7f080815 but imageB1 is
         * 0x7f080818, and imageF1 is 0x7f080958.
         */
        public static final int imageA1 = 0x7f080815;

        public static final int imageB = 0x7f080028;

        public static final int imageB0 = 0x7f08005c;

        public static final int imageB1 = 0x7f080818;

        public static final int imageC = 0x7f080029;

        public static final int imageC0 = 0x7f08005d;

        public static final int imageC1 = 0x7f080819;

        public static final int imageD = 0x7f08002a;

        public static final int imageD0 = 0x7f08005e;

        public static final int imageD1 = 0x7f08081a;

        public static final int imageE = 0x7f08002b;

        public static final int imageE0 = 0x7f08005f;

        public static final int imageE1 = 0x7f08081b;

        public static final int imageF = 0x7f08002c;

        public static final int imageF0 = 0x7f080060;

        public static final int imageF1 = 0x7f080958;

        public static final int imageG = 0x7f08002d;

        public static final int imageG0 = 0x7f080061;

        public static final int imageG1 = 0x7f08095c;

        public static final int imageH = 0x7f08002e;

        public static final int imageH0 = 0x7f080062;

        public static final int imageH1 = 0x7f08095d;

        public static final int imageI = 0x7f08002f;

        public static final int imageI0 = 0x7f0805d3;

        public static final int imageJ = 0x7f080030;

        public static final int imageJ0 = 0x7f0805d4;

        public static final int imageK = 0x7f080031;

        public static final int imageK0 = 0x7f0806a6;

        public static final int imageL = 0x7f080032;

        public static final int imageL0 = 0x7f0806a7;

        public static final int imageM = 0x7f080033;

        public static final int imageM0 = 0x7f0806a8;

        public static final int imageN = 0x7f080034;

        public static final int imageN0 = 0x7f0806a9;

        public static final int imageO = 0x7f080035;

        public static final int imageO0 = 0x7f0806aa;

        public static final int imageP = 0x7f080036;

        public static final int imageP0 = 0x7f0806ab;

        public static final int imageQ = 0x7f080037;

        public static final int imageQ0 = 0x7f0806ac;

        public static final int imageR = 0x7f080038;

        public static final int imageR0 = 0x7f0806ad;

        public static final int imageS = 0x7f080039;

        /**
         * Blank final, set in the static block below. Unlike its neighbours imageR0 and imageT0,
         * it is not a compile-time constant. Readers therefore fetch it at run time, and it cannot
         * be a switch case label.
         */
        public static final int imageS0;

        public static final int imageT = 0x7f08003a;

        public static final int imageT0 = 0x7f0806e9;

        public static final int imageU = 0x7f08003b;

        public static final int imageU0 = 0x7f0806ea;

        public static final int imageV = 0x7f08003c;

        public static final int imageV0 = 0x7f0806eb;

        public static final int imageW = 0x7f08003d;

        public static final int imageW0;

        public static final int imageX = 0x7f08003e;

        public static final int imageX0 = 0x7f0806ed;

        public static final int imageY = 0x7f08003f;

        public static final int imageY0 = 0x7f080773;

        public static final int imageZ = 0x7f080040;

        public static final int imageZ0 = 0x7f080774;

        public static final int imagea = 0x7f08000d;

        public static final int imagea0 = 0x7f080041;

        public static final int imagea1 = 0x7f080775;

        public static final int imageb = 0x7f08000e;

        public static final int imageb0 = 0x7f080042;

        public static final int imageb1 = 0x7f080776;

        public static final int imagec = 0x7f08000f;

        public static final int imagec0 = 0x7f080043;

        /**
         * Blank final, like imageS0; its value comes from the static block, so callers do not
         * inline it.
         */
        public static final int imagec1;

        public static final int imaged = 0x7f080010;

        public static final int imaged0 = 0x7f080044;

        public static final int imaged1 = 0x7f0807e2;

        public static final int imagee = 0x7f080011;

        public static final int imagee0 = 0x7f080045;

        public static final int imagee1;

        public static final int imagef = 0x7f080012;

        public static final int imagef0 = 0x7f080046;

        public static final int imagef1 = 0x7f0807e4;

        public static final int imageg = 0x7f080013;

        public static final int imageg0 = 0x7f080047;

        public static final int imageg1 = 0x7f0807e5;

        public static final int imageh = 0x7f080014;

        public static final int imageh0 = 0x7f080048;

        public static final int imageh1 = 0x7f0807e6;

        public static final int imagei = 0x7f080015;

        public static final int imagei0 = 0x7f080049;

        public static final int imagei1 = 0x7f0807e7;

        public static final int imagej = 0x7f080016;

        public static final int imagej0 = 0x7f08004a;

        public static final int imagej1 = 0x7f0807f7;

        public static final int imagek = 0x7f080017;

        public static final int imagek0 = 0x7f08004b;

        public static final int imagek1;

        public static final int imagel = 0x7f080018;

        public static final int imagel0 = 0x7f08004c;

        public static final int imagel1;

        public static final int imagem = 0x7f080019;

        public static final int imagem0 = 0x7f08004d;

        public static final int imagem1 = 0x7f0807fa;

        public static final int imagen = 0x7f08001a;

        public static final int imagen0 = 0x7f08004e;

        public static final int imagen1;

        public static final int imageo = 0x7f08001b;

        public static final int imageo0 = 0x7f08004f;

        public static final int imageo1 = 0x7f0807fc;

        public static final int imagep = 0x7f08001c;

        public static final int imagep0 = 0x7f080050;

        public static final int imagep1 = 0x7f0807fd;

        public static final int imageq = 0x7f08001d;

        public static final int imageq0 = 0x7f080051;

        public static final int imageq1 = 0x7f0807fe;

        public static final int imager = 0x7f08001e;

        public static final int imager0 = 0x7f080052;

        public static final int imager1 = 0x7f0807ff;

        public static final int images = 0x7f08001f;

        public static final int images0 = 0x7f080053;

        public static final int images1;

        public static final int imaget = 0x7f080020;

        public static final int imaget0 = 0x7f080054;

        public static final int imaget1 = 0x7f08080d;

        public static final int imageu = 0x7f080021;

        public static final int imageu0 = 0x7f080055;

        public static final int imageu1 = 0x7f08080f;

        public static final int imagev = 0x7f080022;

        public static final int imagev0 = 0x7f080056;

        public static final int imagev1 = 0x7f080810;

        public static final int imagew = 0x7f080023;

        public static final int imagew0 = 0x7f080057;

        public static final int imagew1 = 0x7f080811;

        public static final int imagex = 0x7f080024;

        public static final int imagex0 = 0x7f080058;

        public static final int imagex1 = 0x7f080812;

        public static final int imagey = 0x7f080025;

        public static final int imagey0 = 0x7f080059;

        public static final int imagey1 = 0x7f080813;

        public static final int imagez = 0x7f080026;

        public static final int imagez0 = 0x7f08005a;

        public static final int imagez1 = 0x7f080814;

        static {
            // Runs once, when ImageLoader is first initialized. Each line matches a blank final
            // declared above and must stay its only assignment; the lines are independent, so
            // their order does not matter.
            imageS0 = 0x7f0806e8;
            imageW0 = 0x7f0806ec;
            imagec1 = 0x7f0807e1;
            imagee1 = 0x7f0807e3;
            imagek1 = 0x7f0807f8;
            imagel1 = 0x7f0807f9;
            imagen1 = 0x7f0807fb;
            images1 = 0x7f080809;
        }

        /**
         * Private and empty so that ImageLoader is never instantiated; it is used only through its
         * static fields.
         */
        private ImageLoader() {
        }
    }
}
