package app.resources;

/**
 * Holder for int identifiers, grouped into nested classes. It has no state and every member is
 * static. Fields with a literal initializer are constant variables, so javac copies their values
 * into each class that reads them. If a value here changes, those readers keep the old number
 * until they are recompiled too.
 */
public final class ResourceIds {
    /**
     * Private so the holder is never instantiated; it only carries static members.
     */
    private ResourceIds() {
    }

    /**
     * Values in this group lie between 2130771968 and 2130772061. That range overlaps neither
     * DrawableIds nor the literal values in AttrIds2, so a number in it can only have come from
     * this class.
     */
    public static final class AttrIds {
        /**
         * In every literal here, the value written in hexadecimal equals the digits after ID_ in
         * the field name, for example 0x7F010000 = 2130771968. Keep name and value in step when
         * editing a line. A leading byte of 0x7F keeps each value positive in a signed int, below
         * Integer.MAX_VALUE = 2147483647.
         */
        public static final int ID_7F010000 = 2130771968;
        public static final int ID_7F010001 = 2130771969;
        public static final int ID_7F010002 = 2130771970;
        public static final int ID_7F010003 = 2130771971;
        public static final int ID_7F010004 = 2130771972;
        public static final int ID_7F010005 = 2130771973;
        public static final int ID_7F010006 = 2130771974;
        public static final int ID_7F010007 = 2130771975;
        public static final int ID_7F010008 = 2130771976;
        public static final int ID_7F010009 = 2130771977;
        public static final int ID_7F01000A = 2130771978;
        public static final int ID_7F01000B = 2130771979;
        /**
         * The sequence jumps from 2130771979 to 2130772034 (0x7F01000B to 0x7F010042). Values are
         * not contiguous, so code must not step from one id to the next by adding 1 or treat the
         * group as a dense range.
         */
        public static final int ID_7F010042 = 2130772034;
        public static final int ID_7F010043 = 2130772035;
        public static final int ID_7F010044 = 2130772036;
        public static final int ID_7F010045 = 2130772037;
        public static final int ID_7F010046 = 2130772038;
        public static final int ID_7F010047 = 2130772039;
        public static final int ID_7F010048 = 2130772040;
        public static final int ID_7F010049 = 2130772041;
        public static final int ID_7F01004A = 2130772042;
        public static final int ID_7F01004B = 2130772043;
        public static final int ID_7F01004C = 2130772044;
        public static final int ID_7F01004D = 2130772045;
        public static final int ID_7F01004E = 2130772046;
        public static final int ID_7F01004F = 2130772047;
        public static final int ID_7F010050 = 2130772048;
        public static final int ID_7F010051 = 2130772049;
        /**
         * A second gap: 2130772049 (0x7F010051) is followed by 2130772059 (0x7F01005B).
         */
        public static final int ID_7F01005B = 2130772059;
        public static final int ID_7F01005C = 2130772060;
        public static final int ID_7F01005D = 2130772061;

        /**
         * Not instantiable; only the constants are used.
         */
        private AttrIds() {
        }
    }

    /**
     * Fifteen consecutive values, 2130837504 to 2130837518 (0x7F020000 to 0x7F02000E), with no
     * gaps. This is the only contiguous group in the file, so the range rule that holds here does
     * not carry over to the others.
     */
    public static final class DrawableIds {
        public static final int ID_7F020000 = 2130837504;
        public static final int ID_7F020001 = 2130837505;
        public static final int ID_7F020002 = 2130837506;
        public static final int ID_7F020003 = 2130837507;
        public static final int ID_7F020004 = 2130837508;
        public static final int ID_7F020005 = 2130837509;
        public static final int ID_7F020006 = 2130837510;
        public static final int ID_7F020007 = 2130837511;
        public static final int ID_7F020008 = 2130837512;
        public static final int ID_7F020009 = 2130837513;
        public static final int ID_7F02000A = 2130837514;
        public static final int ID_7F02000B = 2130837515;
        public static final int ID_7F02000C = 2130837516;
        public static final int ID_7F02000D = 2130837517;
        public static final int ID_7F02000E = 2130837518;

        /**
         * Not instantiable; only the constants are used.
         */
        private DrawableIds() {
        }
    }

    // Fields declared without a value here are assigned in the class's static initializer.
    public static final class AttrIds2 {
        /**
         * Declaration order here follows no numeric order. Values from 2130968608 up to 2130969924
         * are interleaved line by line, and smaller ones such as 2130968582 appear far down the
         * list. Find an entry by its name or value, never by its position. Every literal value in
         * this class is above the largest DrawableIds value, 2130837518.
         */
        public static final int ID_7F040020 = 2130968608;
        public static final int ID_7F040145 = 2130968901;
        public static final int ID_7F0401A1 = 2130968993;
        public static final int ID_7F0401EC = 2130969068;
        public static final int ID_7F040246 = 2130969158;
        public static final int ID_7F040299 = 2130969241;
        public static final int ID_7F0402E0 = 2130969312;
        public static final int ID_7F04035A = 2130969434;
        public static final int ID_7F0403A4 = 2130969508;
        /**
         * ID_SLOT_ fields have no initializer, so they are blank finals rather than compile-time
         * constants. Each must be assigned exactly once on every path of the static initializer;
         * the compiler rejects both a missing and a repeated assignment. Unlike the literal
         * fields, they cannot be used as switch case labels or annotation values. Readers get them
         * at run time, once AttrIds2 has been initialized, instead of a copy fixed at compile
         * time.
         */
        public static final int ID_SLOT_494;
        public static final int ID_7F0404C7 = 2130969799;
        public static final int ID_7F040500 = 2130969856;
        public static final int ID_7F040541 = 2130969921;
        public static final int ID_7F040021 = 2130968609;
        public static final int ID_7F040147 = 2130968903;
        public static final int ID_7F0401A2 = 2130968994;
        public static final int ID_7F0401ED = 2130969069;
        public static final int ID_7F040247 = 2130969159;
        public static final int ID_7F04029A = 2130969242;
        public static final int ID_7F0402E1 = 2130969313;
        public static final int ID_7F04035B = 2130969435;
        public static final int ID_7F0403A5 = 2130969509;
        public static final int ID_SLOT_495;
        public static final int ID_7F0404C8 = 2130969800;
        public static final int ID_7F040501 = 2130969857;
        public static final int ID_7F040542 = 2130969922;
        public static final int ID_7F040022 = 2130968610;
        /**
         * A blank final among constants: the 0x7F040xxx hex-to-value rule that the literal lines
         * follow cannot be checked for this field from its declaration.
         */
        public static final int ID_SLOT_80;
        public static final int ID_7F0401A3 = 2130968995;
        public static final int ID_7F0401EE = 2130969070;
        public static final int ID_7F040249 = 2130969161;
        public static final int ID_7F04029B = 2130969243;
        public static final int ID_7F0402E2 = 2130969314;
        public static final int ID_7F04035C = 2130969436;
        public static final int ID_7F0403A6 = 2130969510;
        public static final int ID_SLOT_496;
        public static final int ID_7F0404C9 = 2130969801;
        public static final int ID_7F040502 = 2130969858;
        public static final int ID_7F040543 = 2130969923;
        public static final int ID_7F040023 = 2130968611;
        public static final int ID_SLOT_81;
        public static final int ID_7F0401A4 = 2130968996;
        public static final int ID_7F0401EF = 2130969071;
        public static final int ID_7F04024C = 2130969164;
        public static final int ID_7F04029C = 2130969244;
        public static final int ID_7F0402E3 = 2130969315;
        public static final int ID_7F04035D = 2130969437;
        public static final int ID_7F0403A7 = 2130969511;
        public static final int ID_SLOT_497;
        public static final int ID_7F0404CA = 2130969802;
        public static final int ID_7F040503 = 2130969859;
        public static final int ID_7F040544 = 2130969924;
        public static final int ID_7F040024 = 2130968612;
        public static final int ID_SLOT_82;
        public static final int ID_7F0401A5 = 2130968997;
        public static final int ID_7F0401F0 = 2130969072;
        public static final int ID_7F04024D = 2130969165;
        public static final int ID_7F04029D = 2130969245;
        public static final int ID_7F0402E4 = 2130969316;
        public static final int ID_7F04035E = 2130969438;
        public static final int ID_7F0403AB = 2130969515;
        public static final int ID_7F04040A = 2130969610;
        public static final int ID_7F0404CB = 2130969803;
        public static final int ID_7F040504 = 2130969860;
        public static final int ID_7F040025 = 2130968613;
        public static final int ID_SLOT_83;
        public static final int ID_7F0401A6 = 2130968998;
        public static final int ID_7F0401F1 = 2130969073;
        public static final int ID_SLOT_239;
        public static final int ID_7F04029E = 2130969246;
        public static final int ID_7F0402E5 = 2130969317;
        public static final int ID_7F04035F = 2130969439;
        public static final int ID_7F0403AC = 2130969516;
        public static final int ID_7F040495 = 2130969749;
        public static final int ID_7F0404CC = 2130969804;
        public static final int ID_7F040505 = 2130969861;
        public static final int ID_7F040026 = 2130968614;
        public static final int ID_7F040166 = 2130968934;
        public static final int ID_7F0401A7 = 2130968999;
        public static final int ID_7F0401F2 = 2130969074;
        public static final int ID_7F04024F = 2130969167;
        public static final int ID_7F0402A0 = 2130969248;
        public static final int ID_7F0402E6 = 2130969318;
        public static final int ID_SLOT_396;
        public static final int ID_7F0403AD = 2130969517;
        public static final int ID_7F040496 = 2130969750;
        public static final int ID_7F0404CD = 2130969805;
        public static final int ID_7F040506 = 2130969862;
        public static final int ID_7F040027 = 2130968615;
        public static final int ID_7F040167 = 2130968935;
        public static final int ID_7F0401A8 = 2130969000;
        public static final int ID_7F0401F3 = 2130969075;
        public static final int ID_SLOT_241;
        public static final int ID_7F0402A2 = 2130969250;
        public static final int ID_7F0402E7 = 2130969319;
        public static final int ID_7F040361 = 2130969441;
        public static final int ID_7F0403AF = 2130969519;
        public static final int ID_7F040497 = 2130969751;
        public static final int ID_7F0404CE = 2130969806;
        public static final int ID_7F040507 = 2130969863;
        public static final int ID_7F040029 = 2130968617;
        public static final int ID_7F040168 = 2130968936;
        public static final int ID_SLOT_138;
        public static final int ID_7F0401F4 = 2130969076;
        public static final int ID_SLOT_242;
        public static final int ID_7F0402A3 = 2130969251;
        public static final int ID_7F0402E8 = 2130969320;
        public static final int ID_7F040362 = 2130969442;
        public static final int ID_7F0403B0 = 2130969520;
        public static final int ID_7F040498 = 2130969752;
        public static final int ID_7F0404CF = 2130969807;
        public static final int ID_7F040508 = 2130969864;
        public static final int ID_7F04010B = 2130968843;
        public static final int ID_7F040169 = 2130968937;
        public static final int ID_7F0401AA = 2130969002;
        public static final int ID_7F0401F5 = 2130969077;
        public static final int ID_7F040253 = 2130969171;
        public static final int ID_7F0402A4 = 2130969252;
        public static final int ID_7F0402E9 = 2130969321;
        public static final int ID_7F040363 = 2130969443;
        public static final int ID_7F0403B1 = 2130969521;
        public static final int ID_7F040499 = 2130969753;
        public static final int ID_7F0404D0 = 2130969808;
        public static final int ID_7F040509 = 2130969865;
        public static final int ID_7F04010C = 2130968844;
        public static final int ID_7F04016A = 2130968938;
        public static final int ID_7F0401AB = 2130969003;
        public static final int ID_7F0401F6 = 2130969078;
        public static final int ID_7F040254 = 2130969172;
        public static final int ID_7F0402A5 = 2130969253;
        public static final int ID_7F0402EA = 2130969322;
        public static final int ID_7F040364 = 2130969444;
        public static final int ID_7F0403B2 = 2130969522;
        public static final int ID_7F04049A = 2130969754;
        public static final int ID_7F0404D1 = 2130969809;
        public static final int ID_7F04050A = 2130969866;
        public static final int ID_SLOT_37;
        public static final int ID_7F04016B = 2130968939;
        public static final int ID_7F0401AC = 2130969004;
        public static final int ID_7F0401F7 = 2130969079;
        public static final int ID_7F040255 = 2130969173;
        public static final int ID_7F0402A6 = 2130969254;
        public static final int ID_7F0402EB = 2130969323;
        public static final int ID_SLOT_401;
        public static final int ID_7F0403B3 = 2130969523;
        public static final int ID_7F04049B = 2130969755;
        public static final int ID_SLOT_557;
        public static final int ID_7F04050B = 2130969867;
        public static final int ID_7F04010E = 2130968846;
        public static final int ID_7F04016C = 2130968940;
        public static final int ID_SLOT_142;
        public static final int ID_7F0401F8 = 2130969080;
        public static final int ID_7F040256 = 2130969174;
        public static final int ID_7F0402A7 = 2130969255;
        public static final int ID_7F0402EC = 2130969324;
        public static final int ID_SLOT_402;
        public static final int ID_7F0403B4 = 2130969524;
        public static final int ID_7F04049C = 2130969756;
        public static final int ID_7F0404D3 = 2130969811;
        public static final int ID_7F04050C = 2130969868;
        public static final int ID_7F040112 = 2130968850;
        public static final int ID_7F04016D = 2130968941;
        public static final int ID_7F0401AE = 2130969006;
        public static final int ID_7F0401F9 = 2130969081;
        public static final int ID_7F040257 = 2130969175;
        public static final int ID_7F0402AA = 2130969258;
        public static final int ID_7F0402ED = 2130969325;
        public static final int ID_7F040367 = 2130969447;
        public static final int ID_7F0403B5 = 2130969525;
        public static final int ID_7F04049D = 2130969757;
        public static final int ID_7F0404D4 = 2130969812;
        public static final int ID_7F04050D = 2130969869;
        public static final int ID_7F040113 = 2130968851;
        public static final int ID_7F04016E = 2130968942;
        public static final int ID_7F0401B1 = 2130969009;
        public static final int ID_7F0401FA = 2130969082;
        public static final int ID_7F040258 = 2130969176;
        public static final int ID_7F0402AB = 2130969259;
        public static final int ID_7F0402EE = 2130969326;
        public static final int ID_SLOT_404;
        public static final int ID_7F0403B6 = 2130969526;
        public static final int ID_7F04049E = 2130969758;
        public static final int ID_7F0404D5 = 2130969813;
        public static final int ID_7F04050E = 2130969870;
        public static final int ID_7F040114 = 2130968852;
        public static final int ID_7F04016F = 2130968943;
        public static final int ID_7F0401B2 = 2130969010;
        public static final int ID_7F0401FB = 2130969083;
        public static final int ID_7F040259 = 2130969177;
        public static final int ID_7F0402AD = 2130969261;
        public static final int ID_7F0402EF = 2130969327;
        public static final int ID_7F040369 = 2130969449;
        public static final int ID_7F0403B8 = 2130969528;
        public static final int ID_7F04049F = 2130969759;
        public static final int ID_7F0404D8 = 2130969816;
        public static final int ID_7F04050F = 2130969871;
        public static final int ID_7F040115 = 2130968853;
        public static final int ID_7F040170 = 2130968944;
        public static final int ID_7F0401B3 = 2130969011;
        public static final int ID_7F0401FC = 2130969084;
        public static final int ID_7F04025A = 2130969178;
        public static final int ID_7F0402AE = 2130969262;
        public static final int ID_7F0402F0 = 2130969328;
        public static final int ID_7F04036A = 2130969450;
        public static final int ID_7F0403BC = 2130969532;
        public static final int ID_7F0404A0 = 2130969760;
        public static final int ID_7F0404D9 = 2130969817;
        public static final int ID_7F040510 = 2130969872;
        public static final int ID_SLOT_43;
        public static final int ID_7F04017B = 2130968955;
        public static final int ID_7F0401B4 = 2130969012;
        public static final int ID_7F0401FD = 2130969085;
        public static final int ID_7F04025B = 2130969179;
        public static final int ID_7F0402AF = 2130969263;
        public static final int ID_7F0402F1 = 2130969329;
        public static final int ID_7F04036B = 2130969451;
        public static final int ID_7F0403BD = 2130969533;
        public static final int ID_SLOT_511;
        public static final int ID_7F0404DA = 2130969818;
        public static final int ID_7F040511 = 2130969873;
        public static final int ID_7F040117 = 2130968855;
        public static final int ID_7F04017C = 2130968956;
        public static final int ID_7F0401B5 = 2130969013;
        public static final int ID_7F0401FE = 2130969086;
        public static final int ID_7F04025C = 2130969180;
        public static final int ID_7F0402B0 = 2130969264;
        public static final int ID_7F0402F2 = 2130969330;
        public static final int ID_7F04036C = 2130969452;
        public static final int ID_7F0403BE = 2130969534;
        public static final int ID_SLOT_512;
        public static final int ID_7F0404DB = 2130969819;
        public static final int ID_7F040512 = 2130969874;
        public static final int ID_7F040118 = 2130968856;
        public static final int ID_7F04017D = 2130968957;
        public static final int ID_7F0401B6 = 2130969014;
        public static final int ID_7F0401FF = 2130969087;
        public static final int ID_7F04025D = 2130969181;
        public static final int ID_7F0402B1 = 2130969265;
        public static final int ID_7F0402F4 = 2130969332;
        public static final int ID_7F04036D = 2130969453;
        public static final int ID_7F0403BF = 2130969535;
        public static final int ID_SLOT_513;
        public static final int ID_7F0404DC = 2130969820;
        public static final int ID_7F040513 = 2130969875;
        public static final int ID_SLOT_46;
        public static final int ID_7F04017E = 2130968958;
        public static final int ID_7F0401B7 = 2130969015;
        public static final int ID_7F040200 = 2130969088;
        public static final int ID_7F04025E = 2130969182;
        public static final int ID_7F0402B2 = 2130969266;
        public static final int ID_7F0402F5 = 2130969333;
        public static final int ID_7F04036E = 2130969454;
        public static final int ID_SLOT_462;
        public static final int ID_SLOT_514;
        public static final int ID_7F0404DD = 2130969821;
        public static final int ID_7F040514 = 2130969876;
        public static final int ID_7F04011C = 2130968860;
        public static final int ID_7F04017F = 2130968959;
        public static final int ID_7F0401B8 = 2130969016;
        public static final int ID_7F040201 = 2130969089;
        public static final int ID_7F040260 = 2130969184;
        public static final int ID_7F0402B3 = 2130969267;
        public static final int ID_7F0402F6 = 2130969334;
        public static final int ID_SLOT_411;
        public static final int ID_7F0403C7 = 2130969543;
        public static final int ID_SLOT_515;
        public static final int ID_7F0404DE = 2130969822;
        public static final int ID_7F040516 = 2130969878;
        public static final int ID_7F04011D = 2130968861;
        public static final int ID_7F040180 = 2130968960;
        public static final int ID_7F0401B9 = 2130969017;
        public static final int ID_7F040202 = 2130969090;
        public static final int ID_7F040261 = 2130969185;
        public static final int ID_7F0402B4 = 2130969268;
        public static final int ID_7F0402F7 = 2130969335;
        public static final int ID_SLOT_412;
        public static final int ID_7F0403C8 = 2130969544;
        public static final int ID_7F0404A9 = 2130969769;
        public static final int ID_7F0404DF = 2130969823;
        public static final int ID_7F040517 = 2130969879;
        public static final int ID_7F04011E = 2130968862;
        public static final int ID_7F040181 = 2130968961;
        public static final int ID_7F0401BA = 2130969018;
        public static final int ID_7F040203 = 2130969091;
        public static final int ID_7F040262 = 2130969186;
        public static final int ID_7F0402B5 = 2130969269;
        public static final int ID_7F0402F8 = 2130969336;
        public static final int ID_SLOT_413;
        public static final int ID_7F0403C9 = 2130969545;
        public static final int ID_7F0404AA = 2130969770;
        public static final int ID_7F0404E0 = 2130969824;
        public static final int ID_SLOT_621;
        public static final int ID_7F04011F = 2130968863;
        public static final int ID_7F040182 = 2130968962;
        public static final int ID_7F0401BB = 2130969019;
        public static final int ID_7F040204 = 2130969092;
        public static final int ID_7F040263 = 2130969187;
        public static final int ID_7F0402B6 = 2130969270;
        public static final int ID_7F0402F9 = 2130969337;
        public static final int ID_SLOT_414;
        public static final int ID_7F0403CA = 2130969546;
        public static final int ID_7F0404AB = 2130969771;
        public static final int ID_7F0404E1 = 2130969825;
        public static final int ID_7F040519 = 2130969881;
        public static final int ID_7F040120 = 2130968864;
        public static final int ID_7F040183 = 2130968963;
        public static final int ID_7F0401BC = 2130969020;
        public static final int ID_7F040205 = 2130969093;
        public static final int ID_7F040264 = 2130969188;
        public static final int ID_7F0402B7 = 2130969271;
        public static final int ID_7F0402FA = 2130969338;
        public static final int ID_7F040373 = 2130969459;
        public static final int ID_7F0403CC = 2130969548;
        public static final int ID_7F0404AC = 2130969772;
        public static final int ID_7F0404E2 = 2130969826;
        public static final int ID_7F04051A = 2130969882;
        /**
         * Smallest literal value in the class, 0x7F040006 = 2130968582, placed after many larger
         * ones. A lookup that stops at the first value above its target will miss it.
         */
        public static final int ID_7F040006 = 2130968582;
        public static final int ID_7F040121 = 2130968865;
        public static final int ID_7F040185 = 2130968965;
        public static final int ID_7F0401BE = 2130969022;
        public static final int ID_7F040206 = 2130969094;
        public static final int ID_7F040265 = 2130969189;
        public static final int ID_7F0402B8 = 2130969272;
        public static final int ID_7F0402FD = 2130969341;
        public static final int ID_7F040374 = 2130969460;
        public static final int ID_7F0403D2 = 2130969554;
        public static final int ID_7F0404AD = 2130969773;
        public static final int ID_7F0404E3 = 2130969827;
        public static final int ID_SLOT_624;
        public static final int ID_7F040007 = 2130968583;
        public static final int ID_7F040122 = 2130968866;
        public static final int ID_7F040186 = 2130968966;
        public static final int ID_7F0401BF = 2130969023;
        public static final int ID_7F040207 = 2130969095;
        public static final int ID_7F040266 = 2130969190;
        public static final int ID_7F0402B9 = 2130969273;
        public static final int ID_7F0402FE = 2130969342;
        public static final int ID_7F040375 = 2130969461;
        public static final int ID_7F0403D3 = 2130969555;
        public static final int ID_7F0404AE = 2130969774;
        public static final int ID_SLOT_573;
        public static final int ID_7F04051C = 2130969884;
        public static final int ID_7F040008 = 2130968584;
        public static final int ID_7F040124 = 2130968868;
        public static final int ID_7F040187 = 2130968967;
        public static final int ID_7F0401C0 = 2130969024;
        public static final int ID_7F040208 = 2130969096;
        public static final int ID_7F040267 = 2130969191;
        public static final int ID_7F0402BB = 2130969275;
        public static final int ID_7F0402FF = 2130969343;
        public static final int ID_7F040379 = 2130969465;
        public static final int ID_7F0403E5 = 2130969573;
        public static final int ID_7F0404AF = 2130969775;
        public static final int ID_7F0404E5 = 2130969829;
        public static final int ID_7F04051D = 2130969885;
        public static final int ID_7F040009 = 2130968585;
        public static final int ID_7F040125 = 2130968869;
        public static final int ID_7F040188 = 2130968968;
        public static final int ID_7F0401C1 = 2130969025;
        public static final int ID_7F040218 = 2130969112;
        public static final int ID_7F040268 = 2130969192;
        public static final int ID_7F0402BC = 2130969276;
        public static final int ID_7F040300 = 2130969344;
        public static final int ID_7F04037B = 2130969467;
        public static final int ID_7F0403E6 = 2130969574;
        public static final int ID_7F0404B0 = 2130969776;
        public static final int ID_7F0404E6 = 2130969830;
        public static final int ID_7F04051E = 2130969886;
        /**
         * 0x7F04000A = 2130968586: the step from 0x7F040009 is 1 in decimal too, since the hex
         * digits A to F continue the count.
         */
        public static final int ID_7F04000A = 2130968586;
        public static final int ID_7F040126 = 2130968870;
        public static final int ID_7F040189 = 2130968969;
        public static final int ID_SLOT_160;
        public static final int ID_7F040219 = 2130969113;
        public static final int ID_7F040269 = 2130969193;
        public static final int ID_7F0402BD = 2130969277;
        public static final int ID_7F040301 = 2130969345;
        public static final int ID_7F04037D = 2130969469;
        public static final int ID_7F0403E7 = 2130969575;
        public static final int ID_7F0404B1 = 2130969777;
        public static final int ID_7F0404E7 = 2130969831;
        public static final int ID_7F04051F = 2130969887;
        public static final int ID_7F04000B = 2130968587;
        public static final int ID_7F040127 = 2130968871;
        public static final int ID_7F04018A = 2130968970;
        public static final int ID_SLOT_161;
        public static final int ID_7F04021A = 2130969114;
        public static final int ID_7F04026A = 2130969194;
        public static final int ID_7F0402BF = 2130969279;
        /**
         * 0x7F04032E = 2130969390 follows 0x7F0402BF = 2130969279 in this column; the difference,
         * 111, shows values within a column are not evenly spaced.
         */
        public static final int ID_7F04032E = 2130969390;
        public static final int ID_7F04037E = 2130969470;
        public static final int ID_7F0403E8 = 2130969576;
        public static final int ID_7F0404B2 = 2130969778;
        public static final int ID_7F0404E8 = 2130969832;
        public static final int ID_7F040520 = 2130969888;
        public static final int ID_7F04000C = 2130968588;
        public static final int ID_7F040128 = 2130968872;
        public static final int ID_7F04018B = 2130968971;
        public static final int ID_7F0401C4 = 2130969028;
        public static final int ID_7F04021B = 2130969115;
        public static final int ID_7F04026B = 2130969195;
        public static final int ID_7F0402C0 = 2130969280;
        public static final int ID_7F04033C = 2130969404;
        public static final int ID_SLOT_422;
        public static final int ID_7F0403E9 = 2130969577;
        public static final int ID_7F0404B3 = 2130969779;
        public static final int ID_7F0404E9 = 2130969833;
        public static final int ID_7F040521 = 2130969889;
        public static final int ID_7F04000D = 2130968589;
        public static final int ID_7F040129 = 2130968873;
        public static final int ID_7F04018C = 2130968972;
        public static final int ID_7F0401C5 = 2130969029;
        public static final int ID_7F04021C = 2130969116;
        public static final int ID_7F04026C = 2130969196;
        public static final int ID_7F0402C1 = 2130969281;
        public static final int ID_7F04033D = 2130969405;
        public static final int ID_7F040385 = 2130969477;
        public static final int ID_7F0403EA = 2130969578;
        public static final int ID_7F0404B4 = 2130969780;
        public static final int ID_7F0404EA = 2130969834;
        public static final int ID_7F040522 = 2130969890;
        public static final int ID_7F04000E = 2130968590;
        public static final int ID_7F04012A = 2130968874;
        public static final int ID_7F04018D = 2130968973;
        public static final int ID_SLOT_164;
        public static final int ID_7F04021D = 2130969117;
        public static final int ID_7F04026D = 2130969197;
        public static final int ID_7F0402C2 = 2130969282;
        public static final int ID_7F040347 = 2130969415;
        public static final int ID_7F040386 = 2130969478;
        public static final int ID_7F0403EB = 2130969579;
        public static final int ID_7F0404B5 = 2130969781;
        public static final int ID_7F0404EB = 2130969835;
        public static final int ID_7F040523 = 2130969891;
        public static final int ID_7F04000F = 2130968591;
        public static final int ID_7F04012B = 2130968875;
        public static final int ID_7F04018E = 2130968974;
        public static final int ID_7F0401C7 = 2130969031;
        public static final int ID_7F04022C = 2130969132;
        public static final int ID_SLOT_269;
        public static final int ID_7F0402C3 = 2130969283;
        public static final int ID_7F040348 = 2130969416;
        public static final int ID_7F040387 = 2130969479;
        public static final int ID_7F0403EE = 2130969582;
        public static final int ID_7F0404B6 = 2130969782;
        public static final int ID_7F0404EC = 2130969836;
        public static final int ID_SLOT_633;
        public static final int ID_7F040010 = 2130968592;
        public static final int ID_7F04012C = 2130968876;
        public static final int ID_7F04018F = 2130968975;
        public static final int ID_7F0401C8 = 2130969032;
        public static final int ID_7F04022D = 2130969133;
        public static final int ID_7F04026F = 2130969199;
        public static final int ID_7F0402C4 = 2130969284;
        public static final int ID_7F04034A = 2130969418;
        public static final int ID_7F040388 = 2130969480;
        public static final int ID_7F0403EF = 2130969583;
        public static final int ID_7F0404B7 = 2130969783;
        public static final int ID_7F0404ED = 2130969837;
        public static final int ID_7F040526 = 2130969894;
        public static final int ID_7F040011 = 2130968593;
        public static final int ID_7F04012D = 2130968877;
        public static final int ID_7F040190 = 2130968976;
        public static final int ID_7F0401C9 = 2130969033;
        public static final int ID_7F04022E = 2130969134;
        public static final int ID_7F040270 = 2130969200;
        public static final int ID_7F0402C5 = 2130969285;
        public static final int ID_7F04034B = 2130969419;
        public static final int ID_SLOT_427;
        public static final int ID_7F0403F1 = 2130969585;
        public static final int ID_7F0404B8 = 2130969784;
        /**
         * Last entry. Any ID_SLOT_ field added to this class needs its own assignment in the
         * static initializer as well as this declaration, or the class does not compile.
         */
        public static final int ID_7F0404EE = 2130969838;
    }
}
