/*
 * Holds int constants in static nested classes with no logic of their own; most classes have a
 * private constructor. Most groups hold int literals whose nonzero values share their upper 16
 * bits within the group, for example 0x7F07 in ColorIds and 0x7F0B in ViewIds. AttrIds4 holds
 * small ints, and StyleableIds builds int arrays of such values plus positions into those arrays.
 * Fields with an initializer are compile-time constants, copied into callers when those are
 * compiled. Blank finals set in a static block are read at run time, and the first such read runs
 * that class's block once. No group reads another group's fields.
 */
package app.resources;

/**
 * Outer holder with no fields of its own. Because it is final and its constructor is private,
 * nothing outside this file can create or extend it. Every nested type is reached as
 * ResourceIds.X.field.
 */
public final class ResourceIds {
    /**
     * This is the only constructor, private and empty, so the compiler does not add a public
     * default one.
     */
    private ResourceIds() {
    }

    /**
     * Each value here is 0x7F010000 plus the hex digits after ID_7F01 in the field's name.
     * 0x7F000000 = 2130706432 and 0x10000 = 65536, so the base 0x7F010000 is 2130771968.
     */
    public static final class AttrIds {
        /**
         * 2130771968 + 0 gives 0x7F010000. This field and the next eleven run one apiece to
         * ID_7F01000B = 2130771979, since 0x0B = 11.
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
         * The run resumes at 0x42 = 66, so 2130771968 + 66 = 2130772034. The 54 numbers 0x0C
         * through 0x41 have no field in this class. From here the values climb one by one to
         * ID_7F010051 = 2130772049.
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
         * Third run: 0x5B = 91 gives 2130772059, followed by 0x5C and 0x5D. The nine numbers 0x52
         * through 0x5A are skipped.
         */
        public static final int ID_7F01005B = 2130772059;
        public static final int ID_7F01005C = 2130772060;
        public static final int ID_7F01005D = 2130772061;

        /**
         * Private, so no caller can create an AttrIds; every member is static.
         */
        private AttrIds() {
        }
    }

    /**
     * Fifteen consecutive values, from 0x7F020000 to 0x7F02000E. The base 2130837504 is AttrIds'
     * base 2130771968 plus 65536. As in AttrIds, each field name spells its value in hex.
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
        /**
         * 0x0E = 14, so 2130837504 + 14 = 2130837518, the highest value in this class.
         */
        public static final int ID_7F02000E = 2130837518;

        private DrawableIds() {
        }
    }

    // Fields declared without a value here are assigned in the class's static initializer.
    public static final class AttrIds2 {
        /**
         * Two kinds of field follow. Fields named ID_7F04xxxx hold literals that match their names
         * in hex: 0x7F040000 = 2130968576, plus 0x20 = 32, gives 2130968608. ID_SLOT_n fields have
         * no initializer and get their value in the static block at the end of the class.
         * Declaration order jumps across the value range row by row and has no effect on any
         * value.
         */
        public static final int ID_7F040020 = 2130968608;
        /**
         * 0x145 = 325, so 2130968576 + 325 = 2130968901.
         */
        public static final int ID_7F040145 = 2130968901;
        public static final int ID_7F0401A1 = 2130968993;
        public static final int ID_7F0401EC = 2130969068;
        public static final int ID_7F040246 = 2130969158;
        public static final int ID_7F040299 = 2130969241;
        public static final int ID_7F0402E0 = 2130969312;
        public static final int ID_7F04035A = 2130969434;
        public static final int ID_7F0403A4 = 2130969508;
        /**
         * Blank final: Java requires exactly one assignment to it in a static initializer of
         * AttrIds2. Removing its line from the static block, or assigning it a second time, is a
         * compile error.
         */
        public static final int ID_SLOT_494;
        public static final int ID_7F0404C7 = 2130969799;
        public static final int ID_7F040500 = 2130969856;
        public static final int ID_7F040541 = 2130969921;
        /**
         * This row starts one above the first: 0x21 = 33, so 2130968576 + 33 = 2130968609.
         */
        public static final int ID_7F040021 = 2130968609;
        public static final int ID_7F040147 = 2130968903;
        public static final int ID_7F0401A2 = 2130968994;
        public static final int ID_7F0401ED = 2130969069;
        public static final int ID_7F040247 = 2130969159;
        public static final int ID_7F04029A = 2130969242;
        public static final int ID_7F0402E1 = 2130969313;
        public static final int ID_7F04035B = 2130969435;
        public static final int ID_7F0403A5 = 2130969509;
        /**
         * Not a constant variable, so it cannot be used as a switch case label. The compiler also
         * does not copy its value into callers; every read goes through AttrIds2 at run time.
         */
        public static final int ID_SLOT_495;
        public static final int ID_7F0404C8 = 2130969800;
        public static final int ID_7F040501 = 2130969857;
        public static final int ID_7F040542 = 2130969922;
        public static final int ID_7F040022 = 2130968610;
        /**
         * Reading this field initializes AttrIds2 if that has not happened yet, which runs the
         * whole static block once. Reading ID_7F040022 on the line above never does that, because
         * its literal is inlined where it is used.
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
        /**
         * Because it is assigned in the static block, this field cannot appear where Java needs a
         * constant expression, such as an annotation element value. Its ID_7F04 neighbours in the
         * row can.
         */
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
         * 2130968576 + 6 = 2130968582. From this row on, the rows start near the bottom of the
         * range, at 0x06, 0x07 and so on up to 0x11.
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
        /**
         * 2130969344 - 2130968576 = 768 = 0x300. This value and ID_7F040301 (2130969345) are the
         * two entries of StyleableIds.styleable28, at positions 0 and 1.
         */
        public static final int ID_7F040300 = 2130969344;
        public static final int ID_7F04037B = 2130969467;
        public static final int ID_7F0403E6 = 2130969574;
        public static final int ID_7F0404B0 = 2130969776;
        public static final int ID_7F0404E6 = 2130969830;
        public static final int ID_7F04051E = 2130969886;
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
        public static final int ID_7F0404EE = 2130969838;
    
        // From ResourceIds.2.

public static final int attrA8 = 2130969605;
/**
 * The attr-named fields hold values from the same 0x7F04 range as the ID_ fields. For example,
 * 2130969883 - 2130968576 = 1307 = 0x51B.
 */
public static final int attrAb = 2130969883;
public static final int attrB8 = 2130969606;
public static final int attrBa = 2130969828;
public static final int attrC0 = 2130968904;
public static final int attrC8 = 2130969607;
public static final int attrD0 = 2130968905;
public static final int attrD8 = 2130969608;
public static final int attrE0 = 2130968907;
public static final int attrE2 = 2130969026;
public static final int attrF0 = 2130968908;
public static final int attrF2 = 2130969027;
public static final int attrF3 = 2130969166;
public static final int attrG6 = 2130969440;
public static final int attrG7 = 2130969475;
public static final int attrH3 = 2130969168;
public static final int attrI1 = 2130969001;
public static final int attrI2 = 2130969030;
public static final int attrI3 = 2130969169;
public static final int attrJ4 = 2130969198;
public static final int attrJb = 2130969893;
public static final int attrL = 2130968845;
public static final int attrL6 = 2130969445;
public static final int attrL7 = 2130969481;
public static final int attrL9 = 2130969810;
public static final int attrLb = 2130969898;
/**
 * attrM is 0x12, directly after ID_7F040011 = 2130968593. attrM, attrN, attrO, attrP, attrQ,
 * attrRc, attrS, attrT, attrUa, attrV, attrW, attrX, attrY and attrZ fill 0x12 through 0x1F one
 * apiece. That closes the gap up to ID_7F040020 = 2130968608.
 */
public static final int attrM = 2130968594;
public static final int attrM0 = 2130968878;
public static final int attrM1 = 2130969005;
public static final int attrM1b = 2130968978;
public static final int attrM2 = 2130969034;
public static final int attrM3 = 2130969135;
public static final int attrM4 = 2130969201;
public static final int attrM5 = 2130969286;
public static final int attrM6 = 2130969446;
public static final int attrM6b = 2130969420;
public static final int attrM7 = 2130969482;
public static final int attrM8 = 2130969586;
public static final int attrM9 = 2130969785;
public static final int attrMa = 2130969840;
public static final int attrMb = 2130969900;
public static final int attrN = 2130968595;
public static final int attrN0 = 2130968879;
public static final int attrN1 = 2130968979;
public static final int attrN2 = 2130969035;
public static final int attrN3 = 2130969136;
public static final int attrN4 = 2130969202;
public static final int attrN5 = 2130969287;
public static final int attrN6 = 2130969421;
public static final int attrN7 = 2130969483;
public static final int attrN8 = 2130969587;
public static final int attrN9 = 2130969786;
public static final int attrNa = 2130969841;
public static final int attrNb = 2130969906;
public static final int attrO = 2130968596;
public static final int attrO0 = 2130968880;
public static final int attrO1 = 2130968980;
public static final int attrO2 = 2130969036;
public static final int attrO3 = 2130969140;
public static final int attrO4 = 2130969203;
public static final int attrO5 = 2130969290;
public static final int attrO6 = 2130969448;
public static final int attrO6b = 2130969422;
public static final int attrO7 = 2130969490;
public static final int attrO8 = 2130969588;
public static final int attrO9 = 2130969787;
public static final int attrOa = 2130969842;
public static final int attrOb = 2130969907;
public static final int attrP = 2130968597;
public static final int attrP0 = 2130968889;
public static final int attrP1 = 2130968981;
public static final int attrP2 = 2130969037;
public static final int attrP3 = 2130969141;
public static final int attrP4 = 2130969204;
public static final int attrP5 = 2130969293;
public static final int attrP6 = 2130969423;
public static final int attrP7 = 2130969495;
public static final int attrP8 = 2130969589;
public static final int attrP9 = 2130969788;
public static final int attrPa = 2130969843;
public static final int attrPb = 2130969909;
public static final int attrQ = 2130968598;
public static final int attrQ0 = 2130968890;
public static final int attrQ1 = 2130968982;
public static final int attrQ2 = 2130969038;
public static final int attrQ3 = 2130969142;
public static final int attrQ4 = 2130969205;
public static final int attrQ5 = 2130969296;
public static final int attrQ6 = 2130969424;
/**
 * attrQ7 = 2130969496 is entry 0 of StyleableIds.styleable44 and entry 8 of styleable20. Both
 * styleable44Index0 and styleable20Index8 select this value.
 */
public static final int attrQ7 = 2130969496;
public static final int attrQ8 = 2130969590;
public static final int attrQ9 = 2130969789;
public static final int attrQa = 2130969844;
public static final int attrQb = 2130969910;
public static final int attrR = 2130968854;
public static final int attrRc = 2130968599;
public static final int attrR0 = 2130968891;
public static final int attrR1 = 2130968983;
public static final int attrR2 = 2130969039;
public static final int attrR3 = 2130969148;
public static final int attrR4 = 2130969225;
public static final int attrR5 = 2130969299;
public static final int attrR6 = 2130969425;
public static final int attrR7 = 2130969497;
public static final int attrR8 = 2130969761;
public static final int attrR8b = 2130969591;
public static final int attrR9 = 2130969790;
public static final int attrRa = 2130969845;
public static final int attrRb = 2130969912;
public static final int attrS = 2130968600;
public static final int attrS0 = 2130968892;
public static final int attrS1 = 2130968984;
public static final int attrS2 = 2130969041;
public static final int attrS3 = 2130969149;
public static final int attrS4 = 2130969226;
public static final int attrS5 = 2130969300;
public static final int attrS6 = 2130969426;
public static final int attrS7 = 2130969498;
public static final int attrS8 = 2130969762;
public static final int attrS8b = 2130969595;
public static final int attrS9 = 2130969791;
/**
 * attrSa = 2130969846 is the last of the 41 entries of StyleableIds.styleable25, so
 * styleable25Index40 selects it.
 */
public static final int attrSa = 2130969846;
public static final int attrSb = 2130969913;
public static final int attrT = 2130968601;
public static final int attrT0 = 2130968893;
public static final int attrT1 = 2130968985;
public static final int attrT2 = 2130969042;
public static final int attrT3 = 2130969150;
public static final int attrT4 = 2130969227;
public static final int attrT5 = 2130969303;
public static final int attrT6 = 2130969427;
public static final int attrT7 = 2130969499;
public static final int attrT8 = 2130969763;
public static final int attrT8b = 2130969596;
public static final int attrT9 = 2130969792;
public static final int attrTa = 2130969849;
public static final int attrTb = 2130969914;
public static final int attrU = 2130968859;
public static final int attrU0 = 2130968894;
public static final int attrU1 = 2130968987;
public static final int attrU2 = 2130969044;
public static final int attrU3 = 2130969152;
public static final int attrU4 = 2130969228;
public static final int attrU5 = 2130969304;
public static final int attrU6 = 2130969428;
public static final int attrU7 = 2130969542;
public static final int attrU7b = 2130969500;
public static final int attrU8 = 2130969766;
public static final int attrU8c = 2130969597;
public static final int attrU9 = 2130969793;
public static final int attrUa = 2130968602;
public static final int attrUa2 = 2130969850;
public static final int attrUb = 2130969915;
public static final int attrV = 2130968603;
public static final int attrV0 = 2130968895;
public static final int attrV1 = 2130968988;
public static final int attrV2 = 2130969045;
public static final int attrV3 = 2130969153;
public static final int attrV4 = 2130969229;
public static final int attrV5 = 2130969307;
public static final int attrV6 = 2130969455;
public static final int attrV6b = 2130969429;
public static final int attrV7 = 2130969502;
public static final int attrV8 = 2130969767;
public static final int attrV8b = 2130969598;
public static final int attrV9 = 2130969794;
public static final int attrVa = 2130969851;
public static final int attrVb = 2130969916;
public static final int attrW = 2130968604;
public static final int attrW0 = 2130968896;
public static final int attrW1 = 2130968989;
public static final int attrW2 = 2130969060;
public static final int attrW3 = 2130969154;
public static final int attrW4 = 2130969230;
public static final int attrW5 = 2130969308;
public static final int attrW6 = 2130969456;
public static final int attrW6b = 2130969430;
public static final int attrW7 = 2130969504;
public static final int attrW8 = 2130969599;
public static final int attrW9 = 2130969795;
public static final int attrWa = 2130969852;
public static final int attrWb = 2130969917;
public static final int attrX = 2130968605;
public static final int attrX0 = 2130968897;
public static final int attrX1 = 2130968990;
public static final int attrX2 = 2130969065;
public static final int attrX3 = 2130969155;
public static final int attrX4 = 2130969237;
public static final int attrX5 = 2130969309;
public static final int attrX6 = 2130969457;
public static final int attrX6b = 2130969431;
public static final int attrX7 = 2130969505;
public static final int attrX8 = 2130969600;
public static final int attrX9 = 2130969796;
public static final int attrXa = 2130969880;
public static final int attrXa2 = 2130969853;
public static final int attrXb = 2130969918;
public static final int attrY = 2130968606;
public static final int attrY0 = 2130968898;
public static final int attrY1 = 2130968991;
public static final int attrY2 = 2130969066;
public static final int attrY3 = 2130969156;
public static final int attrY4 = 2130969238;
public static final int attrY5 = 2130969310;
public static final int attrY6 = 2130969458;
public static final int attrY6b = 2130969432;
public static final int attrY7 = 2130969506;
public static final int attrY8 = 2130969601;
public static final int attrY9 = 2130969797;
public static final int attrYa = 2130969854;
public static final int attrYb = 2130969919;
public static final int attrZ = 2130968607;
public static final int attrZ0 = 2130968899;
public static final int attrZ1 = 2130968992;
public static final int attrZ2 = 2130969067;
public static final int attrZ3 = 2130969157;
public static final int attrZ4 = 2130969239;
public static final int attrZ5 = 2130969311;
public static final int attrZ6 = 2130969433;
public static final int attrZ7 = 2130969507;
public static final int attrZ8 = 2130969602;
public static final int attrZ9 = 2130969798;
public static final int attrZa = 2130969855;
public static final int attrZb = 2130969920;

/**
 * Private; AttrIds2 only groups constants.
 */
private AttrIds2() {
}
        // No value for these ids is given anywhere: placeholders.
        static {
            // Runs once, when AttrIds2 is initialized; the first read of any ID_SLOT field
            // triggers that. Each statement sets a different field, so their order does not
            // matter.
            ID_SLOT_494 = 0;
            ID_SLOT_495 = 0;
            ID_SLOT_80 = 0;
            ID_SLOT_496 = 0;
            ID_SLOT_81 = 0;
            ID_SLOT_497 = 0;
            ID_SLOT_82 = 0;
            ID_SLOT_83 = 0;
            ID_SLOT_239 = 0;
            ID_SLOT_396 = 0;
            ID_SLOT_241 = 0;
            ID_SLOT_138 = 0;
            ID_SLOT_242 = 0;
            ID_SLOT_37 = 0;
            ID_SLOT_401 = 0;
            ID_SLOT_557 = 0;
            ID_SLOT_142 = 0;
            ID_SLOT_402 = 0;
            ID_SLOT_404 = 0;
            ID_SLOT_43 = 0;
            ID_SLOT_511 = 0;
            ID_SLOT_512 = 0;
            ID_SLOT_513 = 0;
            ID_SLOT_46 = 0;
            ID_SLOT_462 = 0;
            ID_SLOT_514 = 0;
            ID_SLOT_411 = 0;
            ID_SLOT_515 = 0;
            ID_SLOT_412 = 0;
            ID_SLOT_413 = 0;
            ID_SLOT_621 = 0;
            ID_SLOT_414 = 0;
            ID_SLOT_624 = 0;
            ID_SLOT_573 = 0;
            ID_SLOT_160 = 0;
            ID_SLOT_161 = 0;
            ID_SLOT_422 = 0;
            ID_SLOT_164 = 0;
            ID_SLOT_269 = 0;
            ID_SLOT_633 = 0;
            ID_SLOT_427 = 0;
        }
}




/**
 * Values are 0x7F050000 through 0x7F050002, then 0x7F05000C. The base 2131034112 is AttrIds2's
 * base 2130968576 plus 65536.
 */
public static final class IntegerIds {
public static final int integerA = 2131034112;
public static final int integerB = 2131034113;
public static final int integerC = 2131034114;
/**
 * 2131034124 - 2131034112 = 12 = 0x0C, so integerD is ten above integerC (2131034114), not next to
 * it.
 */
public static final int integerD = 2131034124;

private IntegerIds() {
}
}

/**
 * All values lie in 0x7F06xxxx, where 0x7F060000 = 2131099648. Fields are grouped by suffix: bare
 * letters, then 0, 1 and 2 suffixes. Within each group the values climb by letter, with jumps
 * between some letters.
 */
public static final class StringIds {
/**
 * 2131100469 - 2131099648 = 821 = 0x335, so stringA is 0x7F060335. stringB and stringC follow at
 * 0x336 and 0x337.
 */
public static final int stringA = 2131100469;
public static final int stringA0 = 2131100761;
public static final int stringA1 = 2131100826;
public static final int stringA2 = 2131100887;
public static final int stringB = 2131100470;
public static final int stringB0 = 2131100762;
public static final int stringB1 = 2131100827;
public static final int stringB2 = 2131100888;
public static final int stringC = 2131100471;
public static final int stringC0 = 2131100763;
public static final int stringC1 = 2131100828;
public static final int stringC2 = 2131100889;
/**
 * stringD = 2131100484 is 13 above stringC (2131100471). stringD through stringI then run
 * consecutively to 2131100489.
 */
public static final int stringD = 2131100484;
public static final int stringD0 = 2131100764;
public static final int stringD1 = 2131100829;
public static final int stringD2 = 2131100890;
public static final int stringE = 2131100485;
public static final int stringE0 = 2131100765;
public static final int stringE1 = 2131100830;
/**
 * The 2-suffix group jumps here: stringE2 = 2131105483 = 0x7F0616CB, since 0x16CB = 5835.
 * stringD2, by contrast, is 2131100890, and the later 2-suffix fields continue upward from
 * stringE2.
 */
public static final int stringE2 = 2131105483;
public static final int stringF = 2131100486;
public static final int stringF0 = 2131100766;
public static final int stringF1 = 2131100831;
public static final int stringF2 = 2131105484;
public static final int stringG = 2131100487;
public static final int stringG0 = 2131100769;
public static final int stringG1 = 2131100832;
public static final int stringG2 = 2131105485;
public static final int stringH = 2131100488;
public static final int stringH0 = 2131100770;
public static final int stringH1 = 2131100833;
public static final int stringH2 = 2131105486;
public static final int stringI = 2131100489;
public static final int stringI0 = 2131100771;
public static final int stringI1 = 2131100834;
public static final int stringI2 = 2131105487;
/**
 * stringJ = 2131100675 is 186 above stringI (2131100489).
 */
public static final int stringJ = 2131100675;
public static final int stringJ0 = 2131100772;
public static final int stringJ1 = 2131100835;
public static final int stringJ2 = 2131105488;
public static final int stringK = 2131100676;
public static final int stringK0 = 2131100777;
public static final int stringK1 = 2131100836;
public static final int stringK2 = 2131105489;
public static final int stringL = 2131100678;
public static final int stringL0 = 2131100778;
public static final int stringL1 = 2131100837;
public static final int stringL2 = 2131105490;
public static final int stringM = 2131100679;
public static final int stringM0 = 2131100785;
public static final int stringM1 = 2131100838;
public static final int stringM2 = 2131105496;
public static final int stringN = 2131100680;
public static final int stringN0 = 2131100786;
public static final int stringN1 = 2131100839;
public static final int stringN2 = 2131105497;
public static final int stringO = 2131100681;
public static final int stringO0 = 2131100787;
public static final int stringO1 = 2131100840;
public static final int stringP = 2131100682;
public static final int stringP0 = 2131100788;
public static final int stringP1 = 2131100841;
public static final int stringQ = 2131100725;
public static final int stringQ0 = 2131100789;
public static final int stringQ1 = 2131100842;
public static final int stringR = 2131100726;
public static final int stringR0 = 2131100790;
public static final int stringR1 = 2131100843;
public static final int stringS = 2131100727;
public static final int stringS0 = 2131100791;
public static final int stringS1 = 2131100844;
public static final int stringT = 2131100728;
public static final int stringT0 = 2131100792;
public static final int stringT1 = 2131100845;
public static final int stringU = 2131100729;
public static final int stringU0 = 2131100793;
public static final int stringU1 = 2131100846;
public static final int stringV = 2131100730;
public static final int stringV0 = 2131100794;
public static final int stringV1 = 2131100847;
public static final int stringW = 2131100731;
public static final int stringW0 = 2131100795;
public static final int stringW1 = 2131100848;
public static final int stringX = 2131100732;
public static final int stringX0 = 2131100796;
public static final int stringX1 = 2131100849;
public static final int stringY = 2131100733;
public static final int stringY0 = 2131100797;
public static final int stringY1 = 2131100850;
public static final int stringZ = 2131100734;
public static final int stringZ0 = 2131100798;
public static final int stringZ1 = 2131100851;
/**
 * The L-prefixed bare letters hold the lowest values in this class. stringLa = 2131099687 =
 * 0x7F060027 (39). stringLa through stringLe are consecutive, stringLf skips two to 2131099694,
 * and stringLf through stringLy then run one by one to 2131099713.
 */
public static final int stringLa = 2131099687;
public static final int stringLa0 = 2131100735;
public static final int stringLa1 = 2131100799;
public static final int stringLa2 = 2131100852;
public static final int stringLb = 2131099688;
public static final int stringLb0 = 2131100736;
public static final int stringLb1 = 2131100800;
public static final int stringLb2 = 2131100853;
public static final int stringLc = 2131099689;
public static final int stringLc0 = 2131100737;
public static final int stringLc1 = 2131100801;
public static final int stringLc2 = 2131100854;
public static final int stringLd = 2131099690;
public static final int stringLd0 = 2131100738;
public static final int stringLd1 = 2131100802;
public static final int stringLd2 = 2131100855;
public static final int stringLe = 2131099691;
public static final int stringLe0 = 2131100739;
public static final int stringLe1 = 2131100803;
public static final int stringLe2 = 2131100856;
public static final int stringLf = 2131099694;
public static final int stringLf0 = 2131100740;
public static final int stringLf1 = 2131100804;
public static final int stringLf2 = 2131100857;
public static final int stringLg = 2131099695;
public static final int stringLg0 = 2131100741;
public static final int stringLg1 = 2131100805;
public static final int stringLg2 = 2131100858;
public static final int stringLh = 2131099696;
public static final int stringLh0 = 2131100742;
public static final int stringLh1 = 2131100806;
public static final int stringLh2 = 2131100859;
public static final int stringLi = 2131099697;
public static final int stringLi0 = 2131100743;
public static final int stringLi1 = 2131100807;
public static final int stringLi2 = 2131100860;
public static final int stringLj = 2131099698;
public static final int stringLj0 = 2131100744;
public static final int stringLj1 = 2131100808;
public static final int stringLj2 = 2131100861;
public static final int stringLk = 2131099699;
public static final int stringLk0 = 2131100745;
public static final int stringLk1 = 2131100809;
public static final int stringLk2 = 2131100862;
public static final int stringLl = 2131099700;
public static final int stringLl0 = 2131100746;
public static final int stringLl1 = 2131100810;
public static final int stringLl2 = 2131100863;
public static final int stringLm = 2131099701;
public static final int stringLm0 = 2131100747;
public static final int stringLm1 = 2131100811;
public static final int stringLm2 = 2131100864;
public static final int stringLn = 2131099702;
public static final int stringLn0 = 2131100748;
public static final int stringLn1 = 2131100812;
public static final int stringLn2 = 2131100865;
public static final int stringLo = 2131099703;
public static final int stringLo0 = 2131100749;
public static final int stringLo1 = 2131100814;
public static final int stringLo2 = 2131100866;
public static final int stringLp = 2131099704;
public static final int stringLp0 = 2131100750;
public static final int stringLp1 = 2131100815;
public static final int stringLp2 = 2131100868;
public static final int stringLq = 2131099705;
public static final int stringLq0 = 2131100751;
public static final int stringLq1 = 2131100816;
public static final int stringLq2 = 2131100869;
public static final int stringLr = 2131099706;
public static final int stringLr0 = 2131100752;
public static final int stringLr1 = 2131100817;
public static final int stringLr2 = 2131100870;
public static final int stringLs = 2131099707;
public static final int stringLs0 = 2131100753;
public static final int stringLs1 = 2131100818;
public static final int stringLs2 = 2131100871;
public static final int stringLt = 2131099708;
public static final int stringLt0 = 2131100754;
public static final int stringLt1 = 2131100819;
public static final int stringLt2 = 2131100872;
public static final int stringLu = 2131099709;
public static final int stringLu0 = 2131100755;
public static final int stringLu1 = 2131100820;
public static final int stringLu2 = 2131100873;
public static final int stringLv = 2131099710;
public static final int stringLv0 = 2131100756;
public static final int stringLv1 = 2131100821;
public static final int stringLv2 = 2131100874;
public static final int stringLw = 2131099711;
public static final int stringLw0 = 2131100757;
public static final int stringLw1 = 2131100822;
public static final int stringLw2 = 2131100875;
public static final int stringLx = 2131099712;
public static final int stringLx0 = 2131100758;
public static final int stringLx1 = 2131100823;
public static final int stringLx2 = 2131100881;
public static final int stringLy = 2131099713;
public static final int stringLy0 = 2131100759;
public static final int stringLy1 = 2131100824;
public static final int stringLy2 = 2131100885;
/**
 * stringLz breaks the L run: 2131100468 is one below stringA (2131100469), not next to stringLy.
 */
public static final int stringLz = 2131100468;
public static final int stringLz0 = 2131100760;
public static final int stringLz1 = 2131100825;
public static final int stringLz2 = 2131100886;

private StringIds() {
}
}


    /**
     * Values are written as hex literals but are still int. For example, 0x7f070024 is 0x7F070000
     * (2131165184) plus 36, which is 2131165220. Fields without an initializer are assigned in the
     * static block near the end of the class.
     */
    public static final class ColorIds {
        public static final int colorA = 0x7f070024;

        /**
         * colorA0 = 0x7f070058 continues the 0-suffixed lowercase run, colora0 = 0x3e through
         * colorz0 = 0x57. The next uppercase field, colorB0, jumps to 0x251.
         */
        public static final int colorA0 = 0x7f070058;

        /**
         * Blank final, set to 0x7f070421 in the static block. That is one above colorz1
         * (0x7f070420) and one below colorB1 (0x7f070422), so the 1-suffixed run stays consecutive
         * across both ways of assigning.
         */
        public static final int colorA1;

        public static final int colorA2 = 0x7f07046e;

        public static final int colorA3 = 0x7f0704a2;

        public static final int colorA4 = 0x7f0704d6;

        public static final int colorA5 = 0x7f070783;

        /**
         * Bare uppercase letters run from colorA = 0x24 to colorZ = 0x3D, one apiece (0x24 + 25 =
         * 0x3D). They come right after the bare lowercase run, colora = 0x0A through colorz =
         * 0x23.
         */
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

        /**
         * Blank, set to 0x7f0704d8 in the static block, between colorB4 (0x7f0704d7) and colorD4
         * (0x7f0704d9).
         */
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

        /**
         * Blank, set to 0x7f0704da below, one under colorF4 (0x7f0704db). colorE3 is likewise set
         * to 0x7f0704a6, one under colorF3.
         */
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

        /**
         * 0x7f070429 skips 0x428; colorG1 is set to 0x7f070427 in the static block.
         */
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

        /**
         * Blank, set to 0x7f0703fa below. 0x3f9 lies between colorM0 (0x3f8) and this value and
         * has no field here.
         */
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

        /**
         * colora = 0x7f07000a is the lowest value in the class. colorb through colorz follow one
         * apiece up to 0x23.
         */
        public static final int colora = 0x7f07000a;

        /**
         * The 0-suffixed lowercase run starts at 0x3e, one past colorZ = 0x3d, and ends at colorz0
         * = 0x57. colorA0 = 0x58 comes next.
         */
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

        /**
         * colorx5 = 0x7f07077e, while colory5 is 0x781 and colorz5 is 0x782. colorA5 = 0x783
         * continues from there through colorF5 = 0x788.
         */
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
            // Runs once when ColorIds is initialized; the first read of any field assigned here
            // triggers that. A read of a field with an initializer, such as colorA, is inlined by
            // the compiler and does not trigger it. Each line sets a different blank field, so the
            // order does not matter.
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
            // 0x7f070420 closes the lowercase 1-suffixed run that starts at colora1 = 0x7f070407,
            // since 0x407 + 25 = 0x420. colorA1 continues at 0x421.
            colorz1 = 0x7f070420;
        }

        private ColorIds() {
        }
    }

    /**
     * Despite the name, this class holds only int constants in 0x7F08xxxx and loads nothing. The
     * runs are: bare lowercase imagea through imagez at 0x0D to 0x26; bare uppercase at 0x27 to
     * 0x40; 0-suffixed lowercase at 0x41 to 0x5A; imageA0 through imageH0 at 0x5B to 0x62.
     */
    public static final class ImageLoader {
        public static final int imageA = 0x7f080027;

        public static final int imageA0 = 0x7f08005b;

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

        /**
         * imageI0 = 0x7f0805d3 is the first jump after the run that ends at imageH0 = 0x7f080062.
         */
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
         * Blank, set to 0x7f0806e8 in the static block, one below imageT0 = 0x7f0806e9. imageW0 is
         * likewise set to 0x7f0806ec, one below imageX0.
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
         * Blank, set to 0x7f0807e1 below, one under imaged1 = 0x7f0807e2. imagee1 is set to
         * 0x7f0807e3, between imaged1 and imagef1 = 0x7f0807e4.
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
            // Runs once at ImageLoader's initialization. Of all field reads, only reads of the
            // eight fields assigned here trigger it; the other fields are constant expressions,
            // inlined into callers.
            imageS0 = 0x7f0806e8;
            imageW0 = 0x7f0806ec;
            imagec1 = 0x7f0807e1;
            imagee1 = 0x7f0807e3;
            imagek1 = 0x7f0807f8;
            imagel1 = 0x7f0807f9;
            imagen1 = 0x7f0807fb;
            images1 = 0x7f080809;
        }

        private ImageLoader() {
        }
    }


	/**
	 * Field names are one letter plus an optional digit. Values are in 0x7F0Bxxxx, where
	 * 0x7F0B0000 = 2131427328. Blank fields are set in the static block after the last field.
	 */
	public static final class ViewIds {
		/**
		 * A = 2131427394 = 0x7F0B0042 (66). Bare uppercase letters climb with small gaps to Z =
		 * 2131427423 = 0x7F0B005F (95).
		 */
		public static final int A = 2131427394;
		public static final int A0;
		/**
		 * A1 is set to 2131428622 in the static block, one above z1 = 2131428621. From there A1
		 * through T1 climb one apiece to 2131428641, mixing literals such as E1 and L1 with static
		 * assignments such as G1 and N1.
		 */
		public static final int A1;
		public static final int A2 = 2131428829;
		public static final int A3 = 2131428940;
		public static final int B = 2131427395;
		public static final int B0 = 2131428405;
		public static final int B1;
		public static final int B2 = 2131428830;
		public static final int B3 = 2131428944;
		public static final int C = 2131427396;
		public static final int C0 = 2131428406;
		public static final int C1;
		public static final int C2 = 2131428831;
		public static final int C3 = 2131428962;
		public static final int D = 2131427397;
		public static final int D0 = 2131428407;
		public static final int D1;
		public static final int D2 = 2131428832;
		public static final int D3 = 2131428963;
		public static final int E = 2131427398;
		public static final int E0 = 2131428410;
		public static final int E1 = 2131428626;
		public static final int E2 = 2131428833;
		public static final int E3;
		public static final int F = 2131427399;
		public static final int F0 = 2131428411;
		public static final int F1 = 2131428627;
		public static final int F2 = 2131428834;
		public static final int F3 = 2131428967;
		public static final int G = 2131427400;
		public static final int G0 = 2131428412;
		public static final int G1;
		public static final int G2 = 2131428835;
		public static final int G3 = 2131428968;
		public static final int H = 2131427401;
		public static final int H0;
		public static final int H1;
		public static final int H2 = 2131428836;
		public static final int H3 = 2131428969;
		public static final int I = 2131427402;
		public static final int I0 = 2131428416;
		public static final int I1;
		public static final int I2 = 2131428837;
		public static final int I3 = 2131428970;
		public static final int J = 2131427403;
		public static final int J0;
		public static final int J1;
		public static final int J2 = 2131428840;
		public static final int J3 = 2131428971;
		public static final int K = 2131427404;
		public static final int K0;
		public static final int K1;
		public static final int K2 = 2131428843;
		public static final int K3 = 2131428972;
		public static final int L = 2131427407;
		public static final int L0 = 2131428419;
		public static final int L1 = 2131428633;
		public static final int L2 = 2131428861;
		public static final int L3 = 2131428973;
		public static final int M = 2131427408;
		public static final int M0 = 2131428422;
		public static final int M1 = 2131428634;
		public static final int M2 = 2131428868;
		public static final int M3 = 2131428975;
		public static final int N = 2131427409;
		public static final int N0 = 2131428438;
		public static final int N1;
		public static final int N2;
		public static final int N3 = 2131428978;
		public static final int O = 2131427411;
		public static final int O0 = 2131428444;
		public static final int O1 = 2131428636;
		public static final int O2;
		public static final int O3;
		public static final int P = 2131427412;
		public static final int P0 = 2131428456;
		public static final int P1;
		public static final int P2;
		public static final int P3 = 2131429009;
		public static final int Q = 2131427413;
		public static final int Q0 = 2131428464;
		public static final int Q1;
		public static final int Q2 = 2131428878;
		public static final int Q3 = 2131429015;
		public static final int R = 2131427414;
		public static final int R0 = 2131428465;
		public static final int R1;
		public static final int R2 = 2131428885;
		public static final int R3 = 2131429017;
		public static final int S = 2131427416;
		public static final int S0 = 2131428468;
		public static final int S1;
		public static final int S2 = 2131428888;
		public static final int S3 = 2131429020;
		public static final int T = 2131427417;
		public static final int T0 = 2131428471;
		public static final int T1;
		public static final int T2 = 2131428889;
		public static final int U = 2131427418;
		public static final int U0 = 2131428474;
		public static final int U1 = 2131428645;
		public static final int U2 = 2131428890;
		public static final int V = 2131427419;
		public static final int V0 = 2131428482;
		public static final int V1 = 2131428648;
		public static final int V2 = 2131428893;
		public static final int W = 2131427420;
		public static final int W0 = 2131428486;
		public static final int W1 = 2131428656;
		public static final int W2 = 2131428898;
		public static final int X = 2131427421;
		public static final int X0 = 2131428491;
		public static final int X1 = 2131428657;
		public static final int X2 = 2131428899;
		public static final int Y = 2131427422;
		public static final int Y0 = 2131428510;
		public static final int Y1 = 2131428658;
		public static final int Y2 = 2131428900;
		public static final int Z = 2131427423;
		public static final int Z0 = 2131428511;
		public static final int Z1 = 2131428659;
		public static final int Z2 = 2131428903;
		/**
		 * a = 2131427329 = 0x7F0B0001, one above the block base. b follows at 0x02, and c jumps to
		 * 0x25.
		 */
		public static final int a = 2131427329;
		public static final int a0 = 2131427424;
		public static final int a1 = 2131428514;
		public static final int a2 = 2131428660;
		public static final int a3 = 2131428905;
		public static final int b = 2131427330;
		public static final int b0 = 2131427425;
		public static final int b1 = 2131428520;
		public static final int b2 = 2131428662;
		public static final int b3 = 2131428906;
		public static final int c = 2131427365;
		public static final int c0 = 2131427426;
		public static final int c1 = 2131428531;
		public static final int c2 = 2131428664;
		public static final int c3 = 2131428907;
		public static final int d = 2131427366;
		public static final int d0 = 2131427442;
		public static final int d1;
		public static final int d2 = 2131428674;
		public static final int d3 = 2131428908;
		public static final int e = 2131427372;
		public static final int e0 = 2131427450;
		public static final int e1 = 2131428539;
		public static final int e2 = 2131428682;
		public static final int e3 = 2131428910;
		public static final int f = 2131427373;
		public static final int f0 = 2131427855;
		public static final int f1 = 2131428543;
		public static final int f2 = 2131428684;
		public static final int f3 = 2131428911;
		public static final int g = 2131427374;
		public static final int g0 = 2131427879;
		public static final int g1 = 2131428554;
		public static final int g2 = 2131428686;
		public static final int g3 = 2131428912;
		public static final int h = 2131427375;
		public static final int h0 = 2131427880;
		public static final int h1 = 2131428562;
		public static final int h2 = 2131428687;
		public static final int h3 = 2131428913;
		public static final int i = 2131427376;
		public static final int i0 = 2131427895;
		public static final int i1 = 2131428566;
		public static final int i2 = 2131428692;
		public static final int i3 = 2131428917;
		public static final int j = 2131427377;
		public static final int j0 = 2131427900;
		public static final int j1 = 2131428568;
		public static final int j2 = 2131428707;
		public static final int j3 = 2131428918;
		public static final int k = 2131427378;
		public static final int k0 = 2131428301;
		public static final int k1;
		public static final int k2 = 2131428708;
		public static final int k3 = 2131428919;
		public static final int l = 2131427379;
		public static final int l0;
		public static final int l1 = 2131428573;
		public static final int l2 = 2131428783;
		public static final int l3 = 2131428920;
		public static final int m = 2131427380;
		public static final int m0 = 2131428322;
		public static final int m1 = 2131428576;
		public static final int m2 = 2131428807;
		public static final int m3 = 2131428921;
		public static final int n = 2131427381;
		public static final int n0 = 2131428331;
		public static final int n1 = 2131428577;
		public static final int n2 = 2131428808;
		public static final int n3 = 2131428923;
		public static final int o = 2131427382;
		public static final int o0 = 2131428332;
		public static final int o1 = 2131428580;
		public static final int o2 = 2131428809;
		public static final int o3 = 2131428925;
		public static final int p = 2131427383;
		public static final int p0 = 2131428336;
		public static final int p1 = 2131428581;
		public static final int p2 = 2131428810;
		public static final int p3 = 2131428926;
		public static final int q = 2131427384;
		public static final int q0 = 2131428337;
		public static final int q1 = 2131428590;
		public static final int q2;
		public static final int q3 = 2131428929;
		public static final int r = 2131427385;
		public static final int r0 = 2131428338;
		public static final int r1 = 2131428598;
		public static final int r2 = 2131428814;
		public static final int r3 = 2131428930;
		public static final int s = 2131427386;
		public static final int s0 = 2131428339;
		public static final int s1 = 2131428602;
		public static final int s2 = 2131428815;
		public static final int s3;
		public static final int t = 2131427387;
		public static final int t0 = 2131428340;
		public static final int t1;
		public static final int t2 = 2131428816;
		public static final int t3;
		public static final int u = 2131427388;
		public static final int u0 = 2131428341;
		public static final int u1 = 2131428605;
		public static final int u2 = 2131428821;
		public static final int u3;
		public static final int v = 2131427389;
		public static final int v0 = 2131428343;
		public static final int v1;
		public static final int v2 = 2131428823;
		public static final int v3;
		public static final int w = 2131427390;
		public static final int w0;
		public static final int w1;
		public static final int w2 = 2131428824;
		public static final int w3;
		public static final int x = 2131427391;
		public static final int x0 = 2131428389;
		public static final int x1;
		public static final int x2 = 2131428825;
		public static final int x3;
		public static final int y = 2131427392;
		public static final int y0 = 2131428390;
		public static final int y1;
		public static final int y2 = 2131428826;
		public static final int y3 = 2131428938;
		public static final int z = 2131427393;
		public static final int z0 = 2131428391;
		public static final int z1;
		public static final int z2 = 2131428828;
		public static final int z3 = 2131428939;

		static {
			// Runs once at ViewIds' initialization. Among field reads, only reads of fields
			// assigned here reach it; the literal fields are inlined when callers compile.
			A0 = 2131428395;
			A1 = 2131428622;
			B1 = 2131428623;
			C1 = 2131428624;
			D1 = 2131428625;
			E3 = 2131428965;
			G1 = 2131428628;
			H0 = 2131428415;
			H1 = 2131428629;
			I1 = 2131428630;
			J0 = 2131428417;
			J1 = 2131428631;
			K0 = 2131428418;
			K1 = 2131428632;
			N1 = 2131428635;
			N2 = 2131428870;
			O2 = 2131428871;
			O3 = 2131429006;
			P1 = 2131428637;
			P2 = 2131428872;
			Q1 = 2131428638;
			R1 = 2131428639;
			S1 = 2131428640;
			T1 = 2131428641;
			d1 = 2131428537;
			k1 = 2131428570;
			l0 = 2131428308;
			q2 = 2131428812;
			s3 = 2131428931;
			t1 = 2131428604;
			t3 = 2131428932;
			u3 = 2131428933;
			v1 = 2131428606;
			v3 = 2131428934;
			w0 = 2131428387;
			w1 = 2131428607;
			w3 = 2131428935;
			x1 = 2131428608;
			x3 = 2131428936;
			y1 = 2131428609;
			z1 = 2131428621;
		}

		private ViewIds() {}
	}

	/**
	 * a = 2131492864 is exactly 0x7F0C0000 and b is one above it. The rest rise with gaps to u =
	 * 2131492932 = 0x7F0C0044 (68).
	 */
	public static final class IntegerIds2 {
		public static final int a = 2131492864;
		public static final int b = 2131492865;
		/**
		 * Blank, set to 2131492883 = 0x7F0C0013 in the static block, between b (0x01) and d
		 * (0x16).
		 */
		public static final int c;
		public static final int d = 2131492886;
		public static final int e = 2131492904;
		public static final int f = 2131492906;
		public static final int g = 2131492913;
		public static final int h = 2131492914;
		public static final int i = 2131492917;
		public static final int j = 2131492919;
		public static final int k = 2131492920;
		public static final int l = 2131492921;
		public static final int m = 2131492922;
		public static final int n = 2131492923;
		/**
		 * Blank, set to 2131492924 below, which puts it between n (2131492923) and p (2131492925).
		 * So n, o and p are consecutive even though o is assigned separately.
		 */
		public static final int o;
		public static final int p = 2131492925;
		public static final int q = 2131492926;
		public static final int r = 2131492927;
		public static final int s = 2131492928;
		public static final int t = 2131492930;
		public static final int u = 2131492932;

		static {
			c = 2131492883;
			o = 2131492924;
		}

		private IntegerIds2() {}
	}

	/**
	 * Eleven consecutive values: a = 0x7F0D0005 (0x7F0D0000 = 2131558400, plus 5) through k =
	 * 0x7F0D000F (plus 15). Every field here has an initializer, so reading BoolIds fields never
	 * triggers class initialization.
	 */
	public static final class BoolIds {
		public static final int a = 2131558405;
		public static final int b = 2131558406;
		public static final int c = 2131558407;
		public static final int d = 2131558408;
		public static final int e = 2131558409;
		public static final int f = 2131558410;
		public static final int g = 2131558411;
		public static final int h = 2131558412;
		public static final int i = 2131558413;
		public static final int j = 2131558414;
		public static final int k = 2131558415;

		private BoolIds() {}
	}

	/**
	 * Lowercase a through z are 0x7F0E0001 to 0x7F0E001A, one apiece from 2131623937 (0x7F0E0000 =
	 * 2131623936). A and B continue at 0x1B and 0x1C, and C jumps to 2131624262 = 0x7F0E0146.
	 */
	public static final class StringIds2 {
		public static final int a = 2131623937;
		public static final int b = 2131623938;
		public static final int c = 2131623939;
		public static final int d = 2131623940;
		public static final int e = 2131623941;
		public static final int f = 2131623942;
		public static final int g = 2131623943;
		public static final int h = 2131623944;
		public static final int i = 2131623945;
		public static final int j = 2131623946;
		public static final int k = 2131623947;
		public static final int l = 2131623948;
		public static final int m = 2131623949;
		public static final int n = 2131623950;
		public static final int o = 2131623951;
		public static final int p = 2131623952;
		public static final int q = 2131623953;
		public static final int r = 2131623954;
		public static final int s = 2131623955;
		public static final int t = 2131623956;
		public static final int u = 2131623957;
		public static final int v = 2131623958;
		public static final int w = 2131623959;
		public static final int x = 2131623960;
		public static final int y = 2131623961;
		public static final int z = 2131623962;
		public static final int A = 2131623963;
		public static final int B = 2131623964;
		public static final int C = 2131624262;
		public static final int D;
		public static final int E;
		public static final int F;
		public static final int G;
		public static final int H;
		public static final int I;
		public static final int J = 2131624271;
		public static final int K;
		public static final int L;
		public static final int M;
		public static final int N;
		public static final int O;
		public static final int P;
		public static final int Q;
		public static final int R;
		public static final int S = 2131624311;
		public static final int T = 2131624312;
		public static final int U = 2131624313;
		public static final int V = 2131624314;
		public static final int W = 2131624315;
		public static final int X = 2131624316;
		/**
		 * These blank fields fill the gaps between literal neighbours. X = 2131624316, Y =
		 * 2131624317, Z = 2131624318, a0 = 2131624319, b0 = 2131624320, and so on one by one to v0
		 * = 2131624340.
		 */
		public static final int Y;
		public static final int Z;
		public static final int a0 = 2131624319;
		public static final int b0;
		public static final int c0 = 2131624321;
		public static final int d0;
		public static final int e0 = 2131624323;
		public static final int f0 = 2131624324;
		public static final int g0;
		public static final int h0;
		public static final int i0;
		public static final int j0;
		public static final int k0 = 2131624329;
		public static final int l0;
		public static final int m0;
		public static final int n0 = 2131624332;
		public static final int o0 = 2131624333;
		public static final int p0 = 2131624334;
		public static final int q0 = 2131624335;
		public static final int r0 = 2131624336;
		public static final int s0;
		public static final int t0;
		public static final int u0 = 2131624339;
		public static final int v0 = 2131624340;
		public static final int w0 = 2131624347;
		public static final int x0 = 2131624348;
		public static final int y0 = 2131624352;
		public static final int z0 = 2131624353;
		public static final int A0 = 2131624366;
		public static final int B0 = 2131624367;
		public static final int C0 = 2131624368;
		public static final int D0 = 2131624389;
		public static final int E0 = 2131624394;
		public static final int F0 = 2131624395;
		public static final int G0 = 2131624396;
		public static final int H0 = 2131624397;
		public static final int I0 = 2131624398;
		public static final int J0 = 2131624399;
		public static final int K0 = 2131624400;
		public static final int L0 = 2131624401;
		public static final int M0 = 2131624402;
		public static final int N0 = 2131624403;
		public static final int O0 = 2131624404;
		public static final int P0 = 2131624405;
		public static final int Q0 = 2131624406;
		public static final int R0 = 2131624407;

		static {
			D = 2131624264;
			E = 2131624265;
			F = 2131624266;
			G = 2131624267;
			H = 2131624268;
			I = 2131624269;
			K = 2131624272;
			L = 2131624273;
			M = 2131624274;
			N = 2131624275;
			O = 2131624276;
			P = 2131624277;
			Q = 2131624278;
			R = 2131624279;
			Y = 2131624317;
			Z = 2131624318;
			b0 = 2131624320;
			d0 = 2131624322;
			g0 = 2131624325;
			h0 = 2131624326;
			i0 = 2131624327;
			j0 = 2131624328;
			l0 = 2131624330;
			m0 = 2131624331;
			s0 = 2131624337;
			t0 = 2131624338;
		}

		private StringIds2() {}
	}

	/**
	 * The only field is blank, so every read of ArrayIds.a goes through the class at run time, and
	 * the first read runs the static block.
	 */
	public static final class ArrayIds {
		public static final int a;

		static {
			// 2131820544 is exactly 0x7F110000: 0x7F000000 = 2130706432, plus 17 times 65536 =
			// 1114112.
			a = 2131820544;
		}

		private ArrayIds() {}
	}

	/**
	 * Lowercase a through z run from 0x7F130086 to 0x7F13009F (0x7F130000 = 2131951616, plus 134
	 * to 159), and A follows at 0x7F1300A0. From B on the values jump.
	 */
	public static final class StyleIds {
		public static final int a = 2131951750;
		public static final int b = 2131951751;
		public static final int c = 2131951752;
		public static final int d = 2131951753;
		public static final int e = 2131951754;
		public static final int f = 2131951755;
		public static final int g = 2131951756;
		public static final int h = 2131951757;
		public static final int i = 2131951758;
		public static final int j = 2131951759;
		public static final int k = 2131951760;
		public static final int l = 2131951761;
		public static final int m = 2131951762;
		public static final int n = 2131951763;
		public static final int o = 2131951764;
		public static final int p = 2131951765;
		public static final int q = 2131951766;
		public static final int r = 2131951767;
		public static final int s = 2131951768;
		public static final int t = 2131951769;
		public static final int u = 2131951770;
		public static final int v = 2131951771;
		public static final int w = 2131951772;
		public static final int x = 2131951773;
		public static final int y = 2131951774;
		public static final int z = 2131951775;
		public static final int A = 2131951776;
		/**
		 * B = 2131952231 = 0x7F130267, since 2131952231 - 2131951616 = 615.
		 */
		public static final int B = 2131952231;
		public static final int C = 2131952240;
		public static final int D;
		public static final int E;
		public static final int F;
		public static final int G = 2131952621;
		public static final int H;
		public static final int I;
		public static final int J;
		public static final int K = 2131952720;
		public static final int L = 2131952721;
		public static final int M = 2131952741;
		public static final int N = 2131952743;
		public static final int O;
		public static final int P;
		public static final int Q;
		public static final int R;
		public static final int S;
		public static final int T;
		public static final int U;
		public static final int V = 2131952783;
		public static final int W = 2131952784;
		public static final int X;
		public static final int Y = 2131952786;
		public static final int Z = 2131952787;
		/**
		 * a0 through o0 are set below to 2131952788 through 2131952802, one apiece. With R through
		 * Z before them and p0 through z0 after, the values from R = 2131952779 up to z0 =
		 * 2131952813 form one unbroken run, mixing literal and static assignments.
		 */
		public static final int a0;
		public static final int b0;
		public static final int c0;
		public static final int d0;
		public static final int e0;
		public static final int f0;
		public static final int g0;
		public static final int h0;
		public static final int i0;
		public static final int j0;
		public static final int k0;
		public static final int l0;
		public static final int m0;
		public static final int n0;
		public static final int o0;
		public static final int p0 = 2131952803;
		public static final int q0 = 2131952804;
		public static final int r0 = 2131952805;
		public static final int s0 = 2131952806;
		public static final int t0;
		public static final int u0;
		public static final int v0;
		public static final int w0;
		public static final int x0;
		public static final int y0;
		public static final int z0;
		public static final int A0;
		public static final int B0 = 2131952832;
		public static final int C0 = 2131952833;
		public static final int D0 = 2131952834;
		public static final int E0 = 2131952835;
		public static final int F0 = 2131952879;
		public static final int G0 = 2131952927;

		static {
			// Runs once at StyleIds' initialization, on the first read of any field assigned here.
			A0 = 2131952831;
			D = 2131952617;
			E = 2131952618;
			F = 2131952619;
			H = 2131952623;
			I = 2131952717;
			J = 2131952719;
			O = 2131952746;
			P = 2131952758;
			Q = 2131952759;
			R = 2131952779;
			S = 2131952780;
			T = 2131952781;
			U = 2131952782;
			X = 2131952785;
			a0 = 2131952788;
			b0 = 2131952789;
			c0 = 2131952790;
			d0 = 2131952791;
			e0 = 2131952792;
			f0 = 2131952793;
			g0 = 2131952794;
			h0 = 2131952795;
			i0 = 2131952796;
			j0 = 2131952797;
			k0 = 2131952798;
			l0 = 2131952799;
			m0 = 2131952800;
			n0 = 2131952801;
			o0 = 2131952802;
			t0 = 2131952807;
			u0 = 2131952808;
			v0 = 2131952809;
			w0 = 2131952810;
			x0 = 2131952811;
			y0 = 2131952812;
			z0 = 2131952813;
		}

		private StyleIds() {}
	}

	/**
	 * Values are in 0x7F14xxxx (0x7F140000 = 2132017152), the same block as ExtraIds. A =
	 * 2132017339 = 0x7F1400BB, and ExtraIds.resIdB = 2132017340 is one above it. Blank fields are
	 * set in the static block at the end of the class.
	 */
	public static final class AttrIds3 {
		public static final int A = 2132017339;
		public static final int A0 = 2132017436;
		public static final int A1 = 2132017454;
		public static final int A2 = 2132017507;
		public static final int A3 = 2132017685;
		public static final int A4 = 2132017750;
		public static final int A5 = 2132018341;
		/**
		 * A6 = 2132018489, and ExtraIds.resIdB6 = 2132018490 is one above it, so the two classes
		 * interleave within one numbering.
		 */
		public static final int A6 = 2132018489;
	
        // From ResourceIds.6.

        public static final int attrHa;
        /**
         * attrHa, declared just above, and attrIa are set to 2132018635 and 2132018636 below.
         * Those values sit between ExtraIds.resIdGa = 2132018634 and ExtraIds.resIdJa =
         * 2132018637.
         */
        public static final int attrIa;
        public static final int attrO7Cap;
        public static final int attrObCap;
        public static final int attrPbCap;
        /**
         * attrQ5 is set to 2132018362 below, while attrQ5x further down is the literal 2132018331;
         * they are distinct fields with distinct values.
         */
        public static final int attrQ5;
        public static final int attrQaCap;
        /**
         * attrT4 is set to 2132018308 below; attrT4x is a separate literal, 2132017764.
         */
        public static final int attrT4;
        /**
         * attrY8 is set to 2132018548 below; attrY8x is a separate literal, 2132018462.
         */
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
         * attrM9 = 2132018562 starts a run: attrN9 through attrZ9 climb one apiece to 2132018575.
         * ExtraIds.resIdA9 = 2132018576 continues it.
         */
        public static final int attrM9 = 2132018562;
        public static final int attrMa;
        public static final int attrMb = 2132018666;
        public static final int attrMc = 2132018718;
        /**
         * attrN = 2132017209 = 0x7F140039 (57). attrP = 2132017210 sits below attrO = 2132017211,
         * so declaration order here does not follow value order.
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

        private AttrIds3() {
        }
    }



    /* Generated resource id constants. */
    public static final class ExtraIds {
        /**
         * Same 0x7F14 block as AttrIds3, and the two classes' values interleave: resIdA7 =
         * 2132018412, while AttrIds3.attrZ7 = 2132018409. ExtraIds declares no constructor, so
         * Java supplies a public no-argument one. Every member is static, so an instance would
         * carry no data.
         */
        public static final int resIdA7 = 2132018412;
        public static final int resIdA8 = 2132018464;
        public static final int resIdA9 = 2132018576;
        public static final int resIdAa = 2132018628;
        public static final int resIdAb = 2132018680;
        public static final int resIdB = 2132017340;
        public static final int resIdB0 = 2132017437;
        public static final int resIdB1 = 2132017455;
        public static final int resIdB2 = 2132017508;
        public static final int resIdB3 = 2132017686;
        public static final int resIdB4 = 2132017751;
        public static final int resIdB5 = 2132018342;
        public static final int resIdB6 = 2132018490;
        public static final int resIdB7 = 2132018410;
        public static final int resIdB8 = 2132018472;
        public static final int resIdB9 = 2132018577;
        public static final int resIdBa = 2132018629;
        public static final int resIdBb = 2132018681;
        public static final int resIdC = 2132017341;
        public static final int resIdC0 = 2132017438;
        public static final int resIdC1 = 2132017456;
        public static final int resIdC2 = 2132017509;
        public static final int resIdC3 = 2132017687;
        public static final int resIdC4 = 2132017752;
        public static final int resIdC5 = 2132018343;
        public static final int resIdC6 = 2132018491;
        public static final int resIdC7 = 2132018411;
        public static final int resIdC8 = 2132018465;
        public static final int resIdC9 = 2132018578;
        public static final int resIdCa = 2132018630;
        public static final int resIdCb = 2132018682;
        public static final int resIdD = 2132017342;
        public static final int resIdD0 = 2132017439;
        public static final int resIdD1 = 2132017457;
        public static final int resIdD2 = 2132017510;
        public static final int resIdD3 = 2132017688;
        public static final int resIdD4 = 2132017753;
        public static final int resIdD5 = 2132018344;
        public static final int resIdD6 = 2132018492;
        public static final int resIdD7 = 2132018414;
        public static final int resIdD8 = 2132018466;
        public static final int resIdD9 = 2132018579;
        public static final int resIdDa = 2132018631;
        public static final int resIdDb = 2132018683;
        public static final int resIdE = 2132017343;
        public static final int resIdE0 = 2132017440;
        public static final int resIdE1 = 2132017458;
        public static final int resIdE2 = 2132017511;
        public static final int resIdE3 = 2132017707;
        public static final int resIdE4 = 2132018298;
        public static final int resIdE5 = 2132018345;
        public static final int resIdE6 = 2132018493;
        public static final int resIdE7 = 2132018415;
        public static final int resIdE8 = 2132018467;
        public static final int resIdE9 = 2132018580;
        public static final int resIdEa = 2132018632;
        public static final int resIdEb = 2132018684;
        public static final int resIdF = 2132017344;
        public static final int resIdF0 = 2132017392;
        public static final int resIdF1 = 2132017459;
        public static final int resIdF2 = 2132017512;
        public static final int resIdF3 = 2132017708;
        public static final int resIdF4 = 2132018299;
        public static final int resIdF5 = 2132018346;
        public static final int resIdF6 = 2132018494;
        public static final int resIdF7 = 2132018416;
        public static final int resIdF8 = 2132018468;
        public static final int resIdF9 = 2132018581;
        public static final int resIdFa = 2132018633;
        public static final int resIdFb = 2132018685;
        public static final int resIdG = 2132017345;
        public static final int resIdG0 = 2132017393;
        public static final int resIdG1 = 2132017460;
        public static final int resIdG2 = 2132017513;
        public static final int resIdG3 = 2132017709;
        public static final int resIdG4 = 2132018300;
        public static final int resIdG5 = 2132018347;
        public static final int resIdG6 = 2132018495;
        public static final int resIdG7 = 2132018419;
        public static final int resIdG8 = 2132018469;
        public static final int resIdG9 = 2132018582;
        public static final int resIdGa = 2132018634;
        public static final int resIdGb = 2132018686;
        public static final int resIdH = 2132017346;
        public static final int resIdH0 = 2132017394;
        public static final int resIdH1 = 2132017462;
        public static final int resIdH2 = 2132017514;
        public static final int resIdH3 = 2132017710;
        public static final int resIdH4 = 2132018301;
        public static final int resIdH5 = 2132018348;
        public static final int resIdH6 = 2132018496;
        public static final int resIdH7 = 2132018417;
        public static final int resIdH8 = 2132018470;
        public static final int resIdH9 = 2132018583;
        /**
         * Blank, like the other fields assigned in the static block at the end of ExtraIds. It is
         * not a constant variable, so each read goes through ExtraIds at run time.
         */
        public static final int resIdHa;
        public static final int resIdHb = 2132018687;
        public static final int resIdI = 2132017347;
        public static final int resIdI0 = 2132017398;
        public static final int resIdI1 = 2132017463;
        public static final int resIdI2 = 2132017515;
        public static final int resIdI3 = 2132017711;
        public static final int resIdI4 = 2132018302;
        public static final int resIdI5 = 2132018349;
        public static final int resIdI6 = 2132018497;
        public static final int resIdI7 = 2132018418;
        public static final int resIdI8 = 2132018471;
        public static final int resIdI9 = 2132018584;
        public static final int resIdIa;
        public static final int resIdIb = 2132018688;
        public static final int resIdJ = 2132017348;
        public static final int resIdJ0 = 2132017395;
        public static final int resIdJ1 = 2132017464;
        public static final int resIdJ2 = 2132017516;
        public static final int resIdJ3 = 2132017712;
        public static final int resIdJ4 = 2132018303;
        public static final int resIdJ5 = 2132018350;
        public static final int resIdJ6 = 2132018498;
        public static final int resIdJ7 = 2132018420;
        public static final int resIdJ8 = 2132018473;
        public static final int resIdJ9 = 2132018585;
        public static final int resIdJa = 2132018637;
        public static final int resIdJb = 2132018689;
        public static final int resIdK = 2132017349;
        public static final int resIdK0 = 2132017396;
        public static final int resIdK1 = 2132017465;
        public static final int resIdK2 = 2132017517;
        public static final int resIdK3 = 2132017713;
        public static final int resIdK4 = 2132018293;
        public static final int resIdK5 = 2132018351;
        public static final int resIdK6 = 2132018499;
        public static final int resIdK7 = 2132018421;
        public static final int resIdK8 = 2132018474;
        public static final int resIdK9 = 2132018586;
        public static final int resIdKa = 2132018638;
        public static final int resIdKb = 2132018690;
        public static final int resIdL = 2132017350;
        public static final int resIdL0 = 2132017397;
        public static final int resIdL1 = 2132017466;
        public static final int resIdL2 = 2132017518;
        public static final int resIdL3 = 2132017714;
        public static final int resIdL4 = 2132018294;
        public static final int resIdL5 = 2132018352;
        public static final int resIdL6 = 2132018500;
        public static final int resIdL7 = 2132018422;
        public static final int resIdL8 = 2132018475;
        public static final int resIdL9 = 2132018587;
        public static final int resIdLa = 2132018639;
        public static final int resIdLb = 2132018691;
        public static final int resIdM = 2132017351;
        public static final int resIdM0 = 2132017399;
        public static final int resIdM1 = 2132017467;
        public static final int resIdM2 = 2132017519;
        public static final int resIdM3 = 2132017715;
        public static final int resIdM4 = 2132018295;
        public static final int resIdM5 = 2132018353;
        public static final int resIdM6 = 2132018501;
        public static final int resIdM7 = 2132018423;
        public static final int resIdM8 = 2132018476;
        public static final int resIdM9 = 2132018588;
        public static final int resIdMa = 2132018640;
        public static final int resIdMb = 2132018692;
        public static final int resIdN = 2132017352;
        public static final int resIdN0 = 2132017400;
        public static final int resIdN1 = 2132017468;
        public static final int resIdN2 = 2132017520;
        public static final int resIdN3 = 2132017716;
        public static final int resIdN4 = 2132018296;
        public static final int resIdN5 = 2132018355;
        public static final int resIdN6 = 2132018502;
        public static final int resIdN7 = 2132018424;
        public static final int resIdN8 = 2132018477;
        public static final int resIdN9 = 2132018589;
        public static final int resIdNa = 2132018641;
        public static final int resIdNb = 2132018693;
        public static final int resIdO = 2132017353;
        public static final int resIdO0 = 2132017401;
        public static final int resIdO1 = 2132017469;
        public static final int resIdO2 = 2132017521;
        public static final int resIdO3 = 2132017717;
        public static final int resIdO4 = 2132018297;
        public static final int resIdO5 = 2132018358;
        public static final int resIdO6 = 2132018503;
        public static final int resIdO7;
        public static final int resIdO8 = 2132018538;
        public static final int resIdO9 = 2132018590;
        public static final int resIdOa = 2132018642;
        public static final int resIdOb;
        public static final int resIdP = 2132017354;
        public static final int resIdP0 = 2132017405;
        public static final int resIdP1 = 2132017470;
        public static final int resIdP2 = 2132017522;
        public static final int resIdP3 = 2132017718;
        public static final int resIdP4 = 2132018304;
        public static final int resIdP5 = 2132018360;
        public static final int resIdP6 = 2132018504;
        public static final int resIdP7 = 2132018426;
        public static final int resIdP8 = 2132018539;
        public static final int resIdP9 = 2132018591;
        public static final int resIdPa = 2132018643;
        public static final int resIdPb;
        public static final int resIdQ = 2132017355;
        public static final int resIdQ0 = 2132017402;
        public static final int resIdQ1 = 2132017475;
        public static final int resIdQ2 = 2132017523;
        public static final int resIdQ3 = 2132017719;
        public static final int resIdQ4 = 2132018305;
        public static final int resIdQ5;
        public static final int resIdQ6 = 2132018505;
        public static final int resIdQ7 = 2132018427;
        public static final int resIdQ8 = 2132018540;
        public static final int resIdQ9 = 2132018592;
        public static final int resIdQa;
        public static final int resIdQb = 2132018696;
        public static final int resIdR = 2132017356;
        public static final int resIdR0 = 2132017403;
        public static final int resIdR1 = 2132017471;
        public static final int resIdR2 = 2132017524;
        public static final int resIdR3 = 2132017720;
        public static final int resIdR4 = 2132018306;
        public static final int resIdR5 = 2132018363;
        public static final int resIdR6 = 2132018506;
        public static final int resIdR7 = 2132018429;
        public static final int resIdR8 = 2132018541;
        public static final int resIdR9 = 2132018593;
        public static final int resIdRa = 2132018645;
        public static final int resIdRb = 2132018697;
        public static final int resIdS = 2132017357;
        public static final int resIdS0 = 2132017404;
        public static final int resIdS1 = 2132017472;
        public static final int resIdS2 = 2132017525;
        public static final int resIdS3 = 2132017724;
        public static final int resIdS4 = 2132018307;
        public static final int resIdS5 = 2132018364;
        public static final int resIdS6 = 2132018507;
        public static final int resIdS7 = 2132018430;
        public static final int resIdS8 = 2132018542;
        public static final int resIdS9 = 2132018594;
        public static final int resIdSa = 2132018646;
        public static final int resIdSb = 2132018698;
        public static final int resIdT = 2132017358;
        public static final int resIdT0 = 2132017406;
        public static final int resIdT1 = 2132017473;
        public static final int resIdT2 = 2132017526;
        public static final int resIdT3 = 2132017725;
        public static final int resIdT4;
        public static final int resIdT5 = 2132018365;
        public static final int resIdT6 = 2132018508;
        public static final int resIdT7 = 2132018431;
        public static final int resIdT8 = 2132018543;
        public static final int resIdT9 = 2132018595;
        public static final int resIdTa = 2132018647;
        public static final int resIdTb = 2132018699;
        public static final int resIdU = 2132017359;
        public static final int resIdU0 = 2132017407;
        public static final int resIdU1 = 2132017474;
        public static final int resIdU2 = 2132017527;
        public static final int resIdU3 = 2132017726;
        public static final int resIdU4 = 2132018309;
        public static final int resIdU5 = 2132018366;
        public static final int resIdU6 = 2132018509;
        public static final int resIdU7 = 2132018432;
        public static final int resIdU8 = 2132018544;
        public static final int resIdU9 = 2132018596;
        public static final int resIdUa = 2132018648;
        public static final int resIdUb = 2132018700;
        public static final int resIdV = 2132017360;
        public static final int resIdV0 = 2132017408;
        public static final int resIdV1 = 2132017476;
        public static final int resIdV2 = 2132017528;
        public static final int resIdV3 = 2132017727;
        public static final int resIdV4 = 2132018310;
        public static final int resIdV5 = 2132018367;
        public static final int resIdV6 = 2132018510;
        public static final int resIdV7 = 2132018433;
        public static final int resIdV8 = 2132018545;
        public static final int resIdV9 = 2132018597;
        public static final int resIdVa = 2132018649;
        public static final int resIdVb = 2132018701;
        public static final int resIdW = 2132017361;
        public static final int resIdW0 = 2132017409;
        public static final int resIdW1 = 2132017477;
        public static final int resIdW2 = 2132017529;
        public static final int resIdW3 = 2132017728;
        public static final int resIdW4 = 2132018311;
        public static final int resIdW5 = 2132018368;
        public static final int resIdW6 = 2132018511;
        public static final int resIdW7 = 2132018434;
        public static final int resIdW8 = 2132018546;
        public static final int resIdW9 = 2132018598;
        public static final int resIdWa = 2132018650;
        public static final int resIdWb = 2132018702;
        public static final int resIdX = 2132017362;
        public static final int resIdX0 = 2132017414;
        public static final int resIdX1 = 2132017478;
        public static final int resIdX2 = 2132017530;
        public static final int resIdX3 = 2132017729;
        public static final int resIdX4 = 2132018312;
        public static final int resIdX5 = 2132018369;
        public static final int resIdX6 = 2132018512;
        public static final int resIdX7 = 2132018435;
        public static final int resIdX8 = 2132018547;
        public static final int resIdX9 = 2132018599;
        public static final int resIdXa = 2132018651;
        public static final int resIdXb = 2132018703;
        public static final int resIdY = 2132017363;
        public static final int resIdY0 = 2132017410;
        public static final int resIdY1 = 2132017479;
        public static final int resIdY2 = 2132017531;
        public static final int resIdY3 = 2132017730;
        public static final int resIdY4 = 2132018313;
        public static final int resIdY5 = 2132018370;
        public static final int resIdY6 = 2132018513;
        public static final int resIdY7 = 2132018436;
        public static final int resIdY8;
        public static final int resIdY9 = 2132018600;
        public static final int resIdYa = 2132018652;
        public static final int resIdYb = 2132018704;
        public static final int resIdZ = 2132017364;
        public static final int resIdZ0 = 2132017411;
        public static final int resIdZ1 = 2132017480;
        public static final int resIdZ2 = 2132017532;
        public static final int resIdZ3 = 2132017731;
        public static final int resIdZ4 = 2132018314;
        public static final int resIdZ5 = 2132018371;
        public static final int resIdZ6 = 2132018514;
        public static final int resIdZ7 = 2132018437;
        public static final int resIdZ8 = 2132018549;
        public static final int resIdZ9 = 2132018601;
        public static final int resIdZa = 2132018653;
        public static final int resIdZb = 2132018705;
        /**
         * resIda = 2132017187 = 0x7F140023 (35). resIda through resIdh run one apiece to 0x2A, and
         * resIdi jumps to 0x32 = 2132017202.
         */
        public static final int resIda = 2132017187;
        public static final int resIda0 = 2132017365;
        public static final int resIda1 = 2132017412;
        public static final int resIda2 = 2132017481;
        public static final int resIda3 = 2132017533;
        public static final int resIda4 = 2132017732;
        public static final int resIda5 = 2132018315;
        public static final int resIda6;
        public static final int resIda7 = 2132018515;
        public static final int resIda8 = 2132018438;
        public static final int resIda9 = 2132018555;
        public static final int resIdaa = 2132018602;
        public static final int resIdab = 2132018654;
        public static final int resIdac = 2132018706;
        public static final int resIdb = 2132017188;
        public static final int resIdb0 = 2132017366;
        public static final int resIdb1 = 2132017413;
        public static final int resIdb2 = 2132017482;
        public static final int resIdb3 = 2132017534;
        public static final int resIdb4 = 2132017738;
        public static final int resIdb5 = 2132018316;
        public static final int resIdb6;
        public static final int resIdb7 = 2132018516;
        public static final int resIdb8 = 2132018446;
        public static final int resIdb9 = 2132018556;
        public static final int resIdba = 2132018603;
        public static final int resIdbb = 2132018655;
        public static final int resIdbc = 2132018707;
        public static final int resIdc = 2132017189;
        public static final int resIdc0 = 2132017367;
        public static final int resIdc1 = 2132017415;
        public static final int resIdc2 = 2132017483;
        public static final int resIdc3 = 2132017535;
        public static final int resIdc4 = 2132017733;
        public static final int resIdc5 = 2132018317;
        public static final int resIdc6 = 2132018374;
        public static final int resIdc7 = 2132018517;
        public static final int resIdc8 = 2132018439;
        public static final int resIdc9 = 2132018550;
        public static final int resIdca = 2132018604;
        public static final int resIdcb;
        public static final int resIdcc = 2132018708;
        public static final int resIdd = 2132017190;
        public static final int resIdd0 = 2132017368;
        public static final int resIdd1 = 2132017416;
        public static final int resIdd2 = 2132017484;
        public static final int resIdd3 = 2132017536;
        public static final int resIdd4 = 2132017734;
        public static final int resIdd5 = 2132018318;
        public static final int resIdd6 = 2132018375;
        public static final int resIdd7 = 2132018518;
        public static final int resIdd8 = 2132018440;
        public static final int resIdd9 = 2132018551;
        public static final int resIdda = 2132018605;
        public static final int resIddb = 2132018657;
        public static final int resIddc = 2132018709;
        public static final int resIde = 2132017191;
        public static final int resIde0 = 2132017369;
        public static final int resIde1 = 2132017417;
        public static final int resIde2 = 2132017485;
        public static final int resIde3 = 2132017537;
        public static final int resIde4 = 2132017735;
        public static final int resIde5 = 2132018319;
        public static final int resIde6 = 2132018376;
        public static final int resIde7 = 2132018519;
        public static final int resIde8 = 2132018441;
        public static final int resIde9 = 2132018552;
        public static final int resIdea = 2132018606;
        public static final int resIdeb;
        public static final int resIdec = 2132018710;
        public static final int resIdf = 2132017192;
        public static final int resIdf0 = 2132017370;
        public static final int resIdf1 = 2132017418;
        public static final int resIdf2 = 2132017486;
        public static final int resIdf3 = 2132017538;
        public static final int resIdf4 = 2132017736;
        public static final int resIdf5 = 2132018320;
        public static final int resIdf6 = 2132018377;
        public static final int resIdf7 = 2132018520;
        public static final int resIdf8 = 2132018442;
        public static final int resIdf9 = 2132018553;
        public static final int resIdfa = 2132018607;
        public static final int resIdfb;
        public static final int resIdfc = 2132018711;
        public static final int resIdg = 2132017193;
        public static final int resIdg0 = 2132017371;
        public static final int resIdg1 = 2132017419;
        public static final int resIdg2 = 2132017487;
        public static final int resIdg3 = 2132017539;
        public static final int resIdg4 = 2132017737;
        public static final int resIdg5 = 2132018321;
        public static final int resIdg6 = 2132018378;
        public static final int resIdg7 = 2132018521;
        public static final int resIdg8 = 2132018443;
        public static final int resIdg9 = 2132018554;
        public static final int resIdga = 2132018608;
        public static final int resIdgb = 2132018659;
        public static final int resIdgc = 2132018712;
        public static final int resIdh = 2132017194;
        public static final int resIdh0 = 2132017372;
        public static final int resIdh1 = 2132017424;
        public static final int resIdh2 = 2132017488;
        public static final int resIdh3 = 2132017540;
        public static final int resIdh4 = 2132017739;
        public static final int resIdh5 = 2132018322;
        public static final int resIdh6 = 2132018379;
        public static final int resIdh7 = 2132018522;
        public static final int resIdh8 = 2132018444;
        public static final int resIdh9 = 2132018557;
        public static final int resIdha = 2132018609;
        public static final int resIdhb;
        public static final int resIdhc = 2132018713;
        public static final int resIdi = 2132017202;
        public static final int resIdi0 = 2132017373;
        public static final int resIdi1 = 2132017420;
        public static final int resIdi2 = 2132017489;
        public static final int resIdi3 = 2132017541;
        public static final int resIdi4 = 2132017740;
        public static final int resIdi5 = 2132018323;
        public static final int resIdi6 = 2132018380;
        public static final int resIdi7 = 2132018523;
        public static final int resIdi8 = 2132018445;
        public static final int resIdi9 = 2132018558;
        public static final int resIdia = 2132018610;
        public static final int resIdib = 2132018661;
        public static final int resIdic = 2132018714;
        public static final int resIdj = 2132017203;
        public static final int resIdj0 = 2132017374;
        public static final int resIdj1 = 2132017421;
        public static final int resIdj2 = 2132017490;
        public static final int resIdj3 = 2132017542;
        public static final int resIdj4 = 2132017754;
        public static final int resIdj5 = 2132018324;
        public static final int resIdj6 = 2132018381;
        public static final int resIdj7 = 2132018524;
        public static final int resIdj8 = 2132018447;
        public static final int resIdj9 = 2132018559;
        public static final int resIdja = 2132018611;
        public static final int resIdjb;
        public static final int resIdjc;
        public static final int resIdk = 2132017204;
        public static final int resIdk0 = 2132017375;
        public static final int resIdk1 = 2132017422;
        public static final int resIdk2 = 2132017496;
        public static final int resIdk3 = 2132017543;
        public static final int resIdk4 = 2132017755;
        public static final int resIdk5 = 2132018325;
        public static final int resIdk6 = 2132018382;
        public static final int resIdk7 = 2132018525;
        public static final int resIdk8 = 2132018448;
        public static final int resIdk9 = 2132018560;
        public static final int resIdka = 2132018612;
        public static final int resIdkb;
        public static final int resIdkc = 2132018716;
        public static final int resIdl = 2132017205;
        public static final int resIdl0 = 2132017376;
        public static final int resIdl1 = 2132017423;
        public static final int resIdl2 = 2132017497;
        public static final int resIdl3 = 2132017544;
        public static final int resIdl4 = 2132017756;
        public static final int resIdl5 = 2132018326;
        public static final int resIdl6 = 2132018383;
        public static final int resIdl7 = 2132018526;
        public static final int resIdl8 = 2132018449;
        public static final int resIdl9 = 2132018561;
        public static final int resIdla;
        public static final int resIdlb;
        public static final int resIdlc = 2132018717;
        public static final int resIdm = 2132017206;
        public static final int resIdm0 = 2132017377;
        public static final int resIdm1 = 2132017450;
        public static final int resIdm2 = 2132017491;
        public static final int resIdm3 = 2132017545;
        public static final int resIdm4 = 2132017757;
        public static final int resIdm5 = 2132018327;
        public static final int resIdm6 = 2132018384;
        public static final int resIdm7 = 2132018527;
        /**
         * resIdm8 = 2132018457 is the last field. The static block that follows assigns only
         * fields declared without a value.
         */
        public static final int resIdm8 = 2132018457;
        // No value for these ids is given anywhere: placeholders.
        static {
            // Runs once at ExtraIds' initialization, triggered by the first read of one of the
            // fields it assigns.
            resIdHa = 0;
            resIdIa = 0;
            resIdO7 = 0;
            resIdOb = 0;
            resIdPb = 0;
            resIdQ5 = 0;
            resIdQa = 0;
            resIdT4 = 0;
            resIdY8 = 0;
            resIda6 = 0;
            resIdb6 = 0;
            resIdcb = 0;
            resIdeb = 0;
            resIdfb = 0;
            resIdhb = 0;
            resIdjb = 0;
            resIdjc = 0;
            resIdkb = 0;
            resIdla = 0;
            resIdlb = 0;
        }
    }


    

    /**
     * Unlike the other groups, the literals here are small ints from 0 to 124, and many repeat;
     * attrB0, attrB6, attrD8, attrF and attrH all equal 0. Several suffix series are contiguous:
     * attrZ1Lower = 2, then attrA1 through attrZ1 = 3 to 28. The g suffix repeats the same
     * numbers: attrZgLower = 2, then attrAg = 3 through attrZg = 28.
     */
    public static final class AttrIds4 {
        /**
         * attrZLower = 24 comes first, then attrA = 25 through attrD = 28. attrE does not continue
         * the run (attrE = 3, attrF = 0).
         */
        public static final int attrA = 25;
        public static final int attrA1 = 3;
        /**
         * The 2-suffix run goes from attrA2 = 55 to attrZ2 = 80 (55 + 25), preceded by attrZ2Lower
         * = 54.
         */
        public static final int attrA2 = 55;
        /**
         * The 3-suffix run goes from attrA3 = 107 up to attrR3 = 124 (107 + 17), the largest
         * literal in the class, preceded by attrZ3Lower = 106. attrS3 = 99 does not follow it.
         */
        public static final int attrA3 = 107;
        /**
         * Blank final, set in the static block at the end of AttrIds4; Java allows no other
         * assignment to it.
         */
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
    
        // From ResourceIds.7.

    public static final int attrY9;
    public static final int attrYa = 13;
    public static final int attrYb = 1;
    public static final int attrYd = 4;
    public static final int attrYe;
    public static final int attrYf;
    public static final int attrYg = 27;
    public static final int attrZ = 5;
    public static final int attrZ0 = 6;
    public static final int attrZ1 = 28;
    public static final int attrZ2 = 80;
    public static final int attrZ3;
    public static final int attrZ4 = 9;
    public static final int attrZ5;
    public static final int attrZ7 = 5;
    public static final int attrZ9;
    public static final int attrZa = 14;
    public static final int attrZc = 0;
    public static final int attrZd = 5;
    public static final int attrZe;
    public static final int attrZf;
    public static final int attrZg = 28;
    public static final int attrA0 = 6;
    public static final int attrA6;
    public static final int attrC8 = 8;
    public static final int attrD9 = 3;
    public static final int attrDa;
    public static final int attrDh;
    public static final int attrE = 3;
    public static final int attrEd;
    public static final int attrF0 = 2;
    public static final int attrF6;
    public static final int attrG = 5;
    public static final int attrH7;
    public static final int attrHh;
    public static final int attrI = 7;
    public static final int attrI0 = 5;
    public static final int attrI6;
    public static final int attrIc = 8;
    public static final int attrIh;
    public static final int attrJ = 8;
    public static final int attrJ7;
    public static final int attrJh = 7;
    public static final int attrKa = 7;
    public static final int attrKd;
    public static final int attrKh = 8;
    public static final int attrLh = 9;
    public static final int attrM7;
    public static final int attrM8 = 3;
    public static final int attrMh = 10;
    public static final int attrN0 = 0;
    public static final int attrN4;
    public static final int attrNh = 11;
    public static final int attrOb = 5;
    public static final int attrOh = 12;
    public static final int attrP4;
    public static final int attrPh = 13;
    public static final int attrQ = 15;
    public static final int attrQ6;
    public static final int attrQh = 14;
    public static final int attrR8 = 8;
    public static final int attrR9;
    public static final int attrS0;
    public static final int attrS3 = 99;
    public static final int attrSh = 0;
    public static final int attrT = 18;
    public static final int attrT5;
    public static final int attrT7 = 10;
    public static final int attrTc = 2;
    public static final int attrTd = 1;
    public static final int attrTh = 1;
    public static final int attrU8 = 11;
    public static final int attrUb;
    public static final int attrUh = 2;
    public static final int attrVh = 3;
    public static final int attrWb;
    public static final int attrWh = 4;
    public static final int attrY9Lower;
    public static final int attrYa2;
    public static final int attrYb2;
    public static final int attrYc = 7;
    public static final int attrYd2;
    public static final int attrYe2;
    public static final int attrYf2;
    public static final int attrYg2 = 1;
    public static final int attrYh = 0;
    public static final int attrZLower = 24;
    public static final int attrZ0Lower;
    public static final int attrZ1Lower = 2;
    public static final int attrZ2Lower = 54;
    public static final int attrZ3Lower = 106;
    public static final int attrZ5Lower;
    public static final int attrZ6 = 2;
    public static final int attrZ7Lower;
    public static final int attrZ8;
    public static final int attrZ9Lower = 17;
    public static final int attrZb;
    public static final int attrZcLower = 8;
    public static final int attrZdLower;
    public static final int attrZeLower;
    public static final int attrZfLower;
    public static final int attrZgLower = 2;
    public static final int attrZh = 1;
    /**
     * For these int[] fields, final fixes only the reference. The static block gives each its own
     * new int[0], so a for-each over any of them runs zero times and any index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrArrA;
    public static final int[] attrArrE;
    public static final int[] attrArrG;
    public static final int[] attrArrI;
    public static final int[] attrArrJ;
    public static final int[] attrArrQ;
    public static final int[] attrArrT;
    public static final int[] attrArrc0;
    public static final int[] attrArrj0;
    public static final int[] attrArrm0;
    public static final int[] attrArrr0;
    public static final int[] attrArrA0;
    public static final int[] attrArrF0;
    public static final int[] attrArrI0;
    public static final int[] attrArrN0;
    public static final int[] attrArrS0;
    public static final int[] attrArra1;
    public static final int[] attrArrw1;
    public static final int[] attrArrS3;
    public static final int[] attrArra4;
    public static final int[] attrArrm4;
    public static final int[] attrArrz4;
    public static final int[] attrArrN4;
    public static final int[] attrArrP4;
    public static final int[] attrArrd5;
    public static final int[] attrArrT5;
    public static final int[] attrArrb6;
    public static final int[] attrArrt6;
    public static final int[] attrArrw6;
    public static final int[] attrArrA6;
    public static final int[] attrArrF6;
    public static final int[] attrArrI6;
    public static final int[] attrArrQ6;
    public static final int[] attrArrZ6;
    public static final int[] attrArrf7;
    public static final int[] attrArri7;
    public static final int[] attrArrH7;
    public static final int[] attrArrJ7;
    public static final int[] attrArrM7;
    public static final int[] attrArrT7;
    public static final int[] attrArre8;
    public static final int[] attrArri8;
    public static final int[] attrArrv8;
    public static final int[] attrArry8;
    public static final int[] attrArrC8;
    public static final int[] attrArrM8;
    public static final int[] attrArrR8;
    public static final int[] attrArrU8;
    public static final int[] attrArrZ8;
    public static final int[] attrArrf9;
    public static final int[] attrArrh9;
    public static final int[] attrArrD9;
    public static final int[] attrArrH9;
    public static final int[] attrArrR9;
    public static final int[] attrArrca;
    public static final int[] attrArrna;
    public static final int[] attrArrqa;
    public static final int[] attrArrta;
    public static final int[] attrArrwa;
    public static final int[] attrArrza;
    public static final int[] attrArrDa;
    public static final int[] attrArrKa;
    public static final int[] attrArrib;
    public static final int[] attrArrsb;
    public static final int[] attrArrOb;
    public static final int[] attrArrSb;
    public static final int[] attrArrUb;
    public static final int[] attrArrWb;
    public static final int[] attrArrZb;
    public static final int[] attrArrmc;
    public static final int[] attrArroc;
    public static final int[] attrArrqc;
    public static final int[] attrArrIc;
    public static final int[] attrArrTc;
    public static final int[] attrArrYc;
    public static final int[] attrArrrd;
    public static final int[] attrArrvd;
    public static final int[] attrArrEd;
    public static final int[] attrArrKd;
    public static final int[] attrArrRd;
    public static final int[] attrArrTd;
    public static final int[] attrArrie;
    public static final int[] attrArrke;
    public static final int[] attrArroe;
    public static final int[] attrArrOe;
    public static final int[] attrArrff;
    public static final int[] attrArrhf;
    public static final int[] attrArrsg;
    public static final int[] attrArrwg;
    public static final int[] attrArrbh;
    public static final int[] attrArrrh;
    public static final int[] attrArrxh;
    public static final int[] attrArrBh;
    public static final int[] attrArrDh;
  
        // From ResourceIds.9.

		private AttrIds4() {
		}
        // No value for these ids is given anywhere: placeholders.
        static {
            // Runs once at AttrIds4's initialization, on the first read of any field assigned
            // here. Literal fields such as attrA are inlined and do not trigger it.
            attrA4 = 0;
            attrA5 = 0;
            attrA7 = 0;
            attrA8 = 0;
            attrAa = 0;
            attrAb = 0;
            attrAd = 0;
            attrAe = 0;
            attrAf = 0;
            attrB4 = 0;
            attrB5 = 0;
            attrB7 = 0;
            attrB8 = 0;
            attrB9 = 0;
            attrBa = 0;
            attrBb = 0;
            attrBd = 0;
            attrBe = 0;
            attrBf = 0;
            attrC4 = 0;
            attrC5 = 0;
            attrC7 = 0;
            attrC9 = 0;
            attrCa = 0;
            attrCb = 0;
            attrCd = 0;
            attrCe = 0;
            attrCf = 0;
            attrD4 = 0;
            attrD5 = 0;
            attrDb = 0;
            attrDd = 0;
            attrDe = 0;
            attrDf = 0;
            attrE4 = 0;
            attrE5 = 0;
            attrE9 = 0;
            attrEb = 0;
            attrEe = 0;
            attrEf = 0;
            attrF4 = 0;
            attrF5 = 0;
            attrF7 = 0;
            attrF9 = 0;
            attrFb = 0;
            attrFe = 0;
            attrFf = 0;
            attrG0 = 0;
            attrG4 = 0;
            attrG5 = 0;
            attrG7 = 0;
            attrG9 = 0;
            attrGb = 0;
            attrGe = 0;
            attrGf = 0;
            attrH0 = 0;
            attrH4 = 0;
            attrH5 = 0;
            attrHb = 0;
            attrHe = 0;
            attrHf = 0;
            attrI4 = 0;
            attrI5 = 0;
            attrI7 = 0;
            attrIb = 0;
            attrIe = 0;
            attrIf = 0;
            attrJ4 = 0;
            attrJ5 = 0;
            attrJ9 = 0;
            attrJb = 0;
            attrJc = 0;
            attrJe = 0;
            attrJf = 0;
            attrK4 = 0;
            attrK5 = 0;
            attrK7 = 0;
            attrK9 = 0;
            attrKb = 0;
            attrKc = 0;
            attrKe = 0;
            attrKf = 0;
            attrL4 = 0;
            attrL5 = 0;
            attrL7 = 0;
            attrL9 = 0;
            attrLb = 0;
            attrLc = 0;
            attrLe = 0;
            attrLf = 0;
            attrM5 = 0;
            attrM9 = 0;
            attrMb = 0;
            attrMc = 0;
            attrMe = 0;
            attrMf = 0;
            attrN5 = 0;
            attrN9 = 0;
            attrNb = 0;
            attrNc = 0;
            attrNe = 0;
            attrNf = 0;
            attrO5 = 0;
            attrO9 = 0;
            attrOc = 0;
            attrOf = 0;
            attrP9 = 0;
            attrPc = 0;
            attrPe = 0;
            attrPf = 0;
            attrQ5 = 0;
            attrQ9 = 0;
            attrQc = 0;
            attrQe = 0;
            attrQf = 0;
            attrR5 = 0;
            attrRc = 0;
            attrRe = 0;
            attrRf = 0;
            attrS5 = 0;
            attrS9 = 0;
            attrSc = 0;
            attrSe = 0;
            attrSf = 0;
            attrT3 = 0;
            attrT4 = 0;
            attrT9 = 0;
            attrTe = 0;
            attrTf = 0;
            attrU3 = 0;
            attrU5 = 0;
            attrU9 = 0;
            attrUe = 0;
            attrUf = 0;
            attrV3 = 0;
            attrV5 = 0;
            attrV8 = 0;
            attrV9 = 0;
            attrVe = 0;
            attrVf = 0;
            attrW3 = 0;
            attrW5 = 0;
            attrW8 = 0;
            attrW9 = 0;
            attrWc = 0;
            attrWe = 0;
            attrWf = 0;
            attrX3 = 0;
            attrX5 = 0;
            attrX8 = 0;
            attrX9 = 0;
            attrXc = 0;
            attrXe = 0;
            attrXf = 0;
            attrY3 = 0;
            attrY5 = 0;
            attrY8 = 0;
            attrY9 = 0;
            attrYe = 0;
            attrYf = 0;
            attrZ3 = 0;
            attrZ5 = 0;
            attrZ9 = 0;
            attrZe = 0;
            attrZf = 0;
            attrA6 = 0;
            attrDa = 0;
            attrDh = 0;
            attrEd = 0;
            attrF6 = 0;
            attrH7 = 0;
            attrHh = 0;
            attrI6 = 0;
            attrIh = 0;
            attrJ7 = 0;
            attrKd = 0;
            attrM7 = 0;
            attrN4 = 0;
            attrP4 = 0;
            attrQ6 = 0;
            attrR9 = 0;
            attrS0 = 0;
            attrT5 = 0;
            attrUb = 0;
            attrWb = 0;
            attrY9Lower = 0;
            attrYa2 = 0;
            attrYb2 = 0;
            attrYd2 = 0;
            attrYe2 = 0;
            attrYf2 = 0;
            attrZ0Lower = 0;
            attrZ5Lower = 0;
            attrZ7Lower = 0;
            attrZ8 = 0;
            attrZb = 0;
            attrZdLower = 0;
            attrZeLower = 0;
            attrZfLower = 0;
            // Each field gets its own new int[0], so two of these arrays are never == to each
            // other even though both are empty. Replacing one with a filled array changes no other
            // field.
            attrArrA = new int[0];
            attrArrE = new int[0];
            attrArrG = new int[0];
            attrArrI = new int[0];
            attrArrJ = new int[0];
            attrArrQ = new int[0];
            attrArrT = new int[0];
            attrArrc0 = new int[0];
            attrArrj0 = new int[0];
            attrArrm0 = new int[0];
            attrArrr0 = new int[0];
            attrArrA0 = new int[0];
            attrArrF0 = new int[0];
            attrArrI0 = new int[0];
            attrArrN0 = new int[0];
            attrArrS0 = new int[0];
            attrArra1 = new int[0];
            attrArrw1 = new int[0];
            attrArrS3 = new int[0];
            attrArra4 = new int[0];
            attrArrm4 = new int[0];
            attrArrz4 = new int[0];
            attrArrN4 = new int[0];
            attrArrP4 = new int[0];
            attrArrd5 = new int[0];
            attrArrT5 = new int[0];
            attrArrb6 = new int[0];
            attrArrt6 = new int[0];
            attrArrw6 = new int[0];
            attrArrA6 = new int[0];
            attrArrF6 = new int[0];
            attrArrI6 = new int[0];
            attrArrQ6 = new int[0];
            attrArrZ6 = new int[0];
            attrArrf7 = new int[0];
            attrArri7 = new int[0];
            attrArrH7 = new int[0];
            attrArrJ7 = new int[0];
            attrArrM7 = new int[0];
            attrArrT7 = new int[0];
            attrArre8 = new int[0];
            attrArri8 = new int[0];
            attrArrv8 = new int[0];
            attrArry8 = new int[0];
            attrArrC8 = new int[0];
            attrArrM8 = new int[0];
            attrArrR8 = new int[0];
            attrArrU8 = new int[0];
            attrArrZ8 = new int[0];
            attrArrf9 = new int[0];
            attrArrh9 = new int[0];
            attrArrD9 = new int[0];
            attrArrH9 = new int[0];
            attrArrR9 = new int[0];
            attrArrca = new int[0];
            attrArrna = new int[0];
            attrArrqa = new int[0];
            attrArrta = new int[0];
            attrArrwa = new int[0];
            attrArrza = new int[0];
            attrArrDa = new int[0];
            attrArrKa = new int[0];
            attrArrib = new int[0];
            attrArrsb = new int[0];
            attrArrOb = new int[0];
            attrArrSb = new int[0];
            attrArrUb = new int[0];
            attrArrWb = new int[0];
            attrArrZb = new int[0];
            attrArrmc = new int[0];
            attrArroc = new int[0];
            attrArrqc = new int[0];
            attrArrIc = new int[0];
            attrArrTc = new int[0];
            attrArrYc = new int[0];
            attrArrrd = new int[0];
            attrArrvd = new int[0];
            attrArrEd = new int[0];
            attrArrKd = new int[0];
            attrArrRd = new int[0];
            attrArrTd = new int[0];
            attrArrie = new int[0];
            attrArrke = new int[0];
            attrArroe = new int[0];
            attrArrOe = new int[0];
            attrArrff = new int[0];
            attrArrhf = new int[0];
            attrArrsg = new int[0];
            attrArrwg = new int[0];
            attrArrbh = new int[0];
            attrArrrh = new int[0];
            attrArrxh = new int[0];
            attrArrBh = new int[0];
            attrArrDh = new int[0];
        }
	}


  


    /** Attribute indices and attribute id arrays of the styleables. */
    public static final class StyleableIds {
        // Declarations of the fields that the static block below assigns.
        public static final int[] styleable1;
        /**
         * Two kinds of field, declared blank and assigned in the static block below. The int[]
         * styleableN fields are arrays; the int styleableNIndexK fields hold a position K in array
         * N. Every index field, blank or literal, holds the K in its name, and every K is below
         * the length of array N. For example, styleable87 has 62 entries and its top index field
         * is styleable87Index61.
         */
        public static final int[] styleable10;
        /**
         * StyleableIds declares no constructor, so Java supplies a public no-argument one. Since
         * every member is static, an instance carries no data.
         */
        public static final int[] styleable11;
        /**
         * styleable11 has 8 entries, and Index0 through Index7 cover all of them.
         * styleable11[styleable11Index3] is 2130969167, the same value as AttrIds2.ID_7F04024F.
         */
        public static final int styleable11Index0;
        public static final int styleable11Index1;
        public static final int styleable11Index2;
        public static final int styleable11Index3;
        public static final int styleable11Index4;
        public static final int styleable11Index5;
        public static final int styleable11Index6;
        public static final int styleable11Index7;
        public static final int[] styleable12;
        public static final int[] styleable13;
        public static final int[] styleable14;
        public static final int[] styleable15;
        public static final int[] styleable16;
        public static final int[] styleable17;
        public static final int[] styleable18;
        public static final int[] styleable19;
        public static final int[] styleable2;
        public static final int[] styleable20;
        /**
         * styleable20 has 11 entries. Index6 through Index10 are declared here, and Index0 through
         * Index5 are literals further down, so all 11 positions have a field. Index8 selects
         * 2130969496, which is AttrIds2.attrQ7.
         */
        public static final int styleable20Index10;
        public static final int styleable20Index6;
        public static final int styleable20Index7;
        public static final int styleable20Index8;
        public static final int styleable20Index9;
        /**
         * styleable21 has 12 entries, and Index0 through Index11 are all in this block.
         * styleable21[0] = 2130968875 = AttrIds2.ID_7F04012B.
         */
        public static final int[] styleable21;
        public static final int styleable21Index0;
        public static final int styleable21Index1;
        public static final int styleable21Index10;
        public static final int styleable21Index11;
        public static final int styleable21Index2;
        public static final int styleable21Index3;
        public static final int styleable21Index4;
        public static final int styleable21Index5;
        public static final int styleable21Index6;
        public static final int styleable21Index7;
        public static final int styleable21Index8;
        public static final int styleable21Index9;
        /**
         * styleable22 has 13 entries; its index fields, Index0 through Index11, are literals
         * further down. Position 0 holds 16843840 = 0x01010000 (16842752) + 1088 = 0x01010440.
         */
        public static final int[] styleable22;
        public static final int[] styleable23;
        public static final int[] styleable24;
        /**
         * styleable25 has 41 entries: six below 0x7F000000, followed by 35 from the 0x7F04 block.
         * Index3 through Index21 are blank here, while Index0 to Index2 and Index22 upward are
         * literals. Position 40, the last, holds 2130969846 = AttrIds2.attrSa.
         */
        public static final int[] styleable25;
        public static final int styleable25Index10;
        public static final int styleable25Index11;
        public static final int styleable25Index12;
        public static final int styleable25Index13;
        public static final int styleable25Index14;
        public static final int styleable25Index15;
        public static final int styleable25Index16;
        public static final int styleable25Index17;
        public static final int styleable25Index18;
        public static final int styleable25Index19;
        public static final int styleable25Index20;
        public static final int styleable25Index21;
        public static final int styleable25Index3;
        public static final int styleable25Index4;
        public static final int styleable25Index5;
        public static final int styleable25Index6;
        public static final int styleable25Index7;
        public static final int styleable25Index8;
        public static final int styleable25Index9;
        /**
         * styleable26 has 7 entries, and its index fields Index0 through Index6 are all literals
         * further down.
         */
        public static final int[] styleable26;
        /**
         * styleable27 has 17 entries. Index5 through Index16 are declared here and Index0 through
         * Index4 are literals, so every position has a field.
         */
        public static final int[] styleable27;
        public static final int styleable27Index10;
        public static final int styleable27Index11;
        public static final int styleable27Index12;
        public static final int styleable27Index13;
        public static final int styleable27Index14;
        public static final int styleable27Index15;
        public static final int styleable27Index16;
        public static final int styleable27Index5;
        public static final int styleable27Index6;
        public static final int styleable27Index7;
        public static final int styleable27Index8;
        public static final int styleable27Index9;
        /**
         * styleable28 holds 0x7F040300 and 0x7F040301, the values of AttrIds2.ID_7F040300 and
         * ID_7F040301; Index0 and Index1 select them.
         */
        public static final int[] styleable28;
        public static final int styleable28Index0;
        public static final int styleable28Index1;
        public static final int[] styleable29;
        /**
         * styleable3 has the single entry 16843071 = 0x0101013F. The same value is entry 0 of
         * styleable24 and entry 3 of styleable90.
         */
        public static final int[] styleable3;
        public static final int[] styleable30;
        public static final int[] styleable31;
        public static final int[] styleable32;
        public static final int[] styleable33;
        public static final int[] styleable34;
        /**
         * styleable35 has two entries; Index0 is a literal and Index1 is assigned here.
         * styleable37 holds only the first of them, 2130968889.
         */
        public static final int[] styleable35;
        public static final int styleable35Index1;
        /**
         * styleable36 has 24 entries. Index0 to Index7, Index15 and Index16 are assigned here;
         * Index17 to Index19, Index22 and Index23 are literals. Index15 selects 2130969267, which
         * is 2130968576 + 691 = 0x7F0402B3, the value of AttrIds2.ID_7F0402B3.
         */
        public static final int[] styleable36;
        public static final int styleable36Index0;
        public static final int styleable36Index1;
        public static final int styleable36Index15;
        public static final int styleable36Index16;
        public static final int styleable36Index2;
        public static final int styleable36Index3;
        public static final int styleable36Index4;
        public static final int styleable36Index5;
        public static final int styleable36Index6;
        public static final int styleable36Index7;
        public static final int[] styleable37;
        public static final int[] styleable38;
        public static final int[] styleable39;
        /**
         * styleable4 is set to new int[0] in the static block, so its length is 0 and no position
         * in it is valid.
         */
        public static final int[] styleable4;
        public static final int[] styleable40;
        public static final int[] styleable41;
        public static final int styleable41Index2;
        public static final int[] styleable42;
        public static final int[] styleable43;
        /**
         * styleable44 holds 2130969496, 2130969498 and 2130969499, the values of AttrIds2.attrQ7,
         * attrS7 and attrT7. The same three values are the last three entries of styleable20.
         */
        public static final int[] styleable44;
        public static final int styleable44Index0;
        public static final int[] styleable45;
        public static final int[] styleable46;
        public static final int[] styleable47;
        public static final int[] styleable48;
        public static final int[] styleable49;
        public static final int[] styleable5;
        public static final int[] styleable50;
        /**
         * styleable51 has 21 entries. Index0 through Index16 are assigned here, and Index19 and
         * Index20 are literals.
         */
        public static final int[] styleable51;
        public static final int styleable51Index0;
        public static final int styleable51Index1;
        public static final int styleable51Index10;
        public static final int styleable51Index11;
        public static final int styleable51Index12;
        public static final int styleable51Index13;
        public static final int styleable51Index14;
        public static final int styleable51Index15;
        public static final int styleable51Index16;
        public static final int styleable51Index2;
        public static final int styleable51Index3;
        public static final int styleable51Index4;
        public static final int styleable51Index5;
        public static final int styleable51Index6;
        public static final int styleable51Index7;
        public static final int styleable51Index8;
        public static final int styleable51Index9;
        public static final int[] styleable52;
        public static final int[] styleable53;
        public static final int[] styleable54;
        /**
         * styleable55 has 10 entries. Index0 through Index3 are literals, and Index4, Index8 and
         * Index9 are assigned here. Index8 selects 2130969772 = AttrIds2.ID_7F0404AC.
         */
        public static final int[] styleable55;
        public static final int styleable55Index4;
        public static final int styleable55Index8;
        public static final int styleable55Index9;
        /**
         * styleable56 and styleable57 get equal contents, {2130968967, 2130969900}, but are
         * separate array objects, each with its own Index0 and Index1.
         */
        public static final int[] styleable56;
        public static final int styleable56Index0;
        public static final int styleable56Index1;
        public static final int[] styleable57;
        public static final int styleable57Index0;
        public static final int styleable57Index1;
        /**
         * styleable58 holds the pair 2130969586 and 2130969589. That pair recurs in styleable22,
         * 25, 36, 51, 55, 74 and 87, among others.
         */
        public static final int[] styleable58;
        public static final int styleable58Index0;
        public static final int styleable58Index1;
        /**
         * styleable59 is {16844159, 2130969420}. styleable60 holds the same pair with 16842804 in
         * front, so each value sits one position later there.
         */
        public static final int[] styleable59;
        public static final int styleable59Index0;
        public static final int styleable59Index1;
        public static final int[] styleable6;
        public static final int[] styleable60;
        public static final int[] styleable61;
        public static final int[] styleable62;
        public static final int[] styleable63;
        /**
         * styleable64 has 21 entries. Index0 through Index6 are assigned here and Index7 through
         * Index20 are literals. Index3 selects 2130969167, the same value found at styleable11[3].
         */
        public static final int[] styleable64;
        public static final int styleable64Index0;
        public static final int styleable64Index1;
        public static final int styleable64Index2;
        public static final int styleable64Index3;
        public static final int styleable64Index4;
        public static final int styleable64Index5;
        public static final int styleable64Index6;
        public static final int[] styleable65;
        public static final int[] styleable66;
        public static final int[] styleable67;
        public static final int[] styleable68;
        public static final int[] styleable69;
        public static final int[] styleable7;
        public static final int[] styleable70;
        public static final int styleable70Index0;
        public static final int[] styleable71;
        public static final int styleable71Index0;
        public static final int[] styleable72;
        public static final int[] styleable73;
        public static final int[] styleable74;
        /**
         * styleable75 has 18 entries. Index8 through Index17 are assigned here and Index1 through
         * Index7 are literals.
         */
        public static final int[] styleable75;
        public static final int styleable75Index10;
        public static final int styleable75Index11;
        public static final int styleable75Index12;
        public static final int styleable75Index13;
        public static final int styleable75Index14;
        public static final int styleable75Index15;
        public static final int styleable75Index16;
        public static final int styleable75Index17;
        public static final int styleable75Index8;
        public static final int styleable75Index9;
        public static final int[] styleable76;
        /**
         * styleable77 has 8 entries. Index0 through Index3 are assigned here and Index4 through
         * Index7 are literals. Index7 selects 2130969459 = AttrIds2.ID_7F040373.
         */
        public static final int[] styleable77;
        public static final int styleable77Index0;
        public static final int styleable77Index1;
        public static final int styleable77Index2;
        public static final int styleable77Index3;
        public static final int[] styleable78;
        public static final int[] styleable79;
        /**
         * styleable8 receives the same six values as styleable79, but in a separate array.
         */
        public static final int[] styleable8;
        public static final int[] styleable80;
        public static final int[] styleable81;
        public static final int[] styleable82;
        public static final int styleable82Index0;
        /**
         * All three entries of styleable83 are below 0x7F000000: 16842754, 16842994 and 16843087.
         * Index0 through Index2 select them in that order.
         */
        public static final int[] styleable83;
        public static final int styleable83Index0;
        public static final int styleable83Index1;
        public static final int styleable83Index2;
        /**
         * styleable84 has 25 entries. Positions 0 to 21 are 2130969788 to 2130969809, one apiece,
         * and 2130969811 to 2130969813 fill positions 22 to 24. So styleable84Index22 selects
         * 2130969811 = AttrIds2.ID_7F0404D3.
         */
        public static final int[] styleable84;
        public static final int styleable84Index0;
        public static final int styleable84Index1;
        public static final int styleable84Index10;
        public static final int styleable84Index2;
        public static final int styleable84Index3;
        public static final int styleable84Index4;
        public static final int styleable84Index5;
        public static final int styleable84Index6;
        public static final int styleable84Index7;
        public static final int styleable84Index8;
        public static final int styleable84Index9;
        public static final int[] styleable85;
        public static final int[] styleable86;
        public static final int styleable86Index0;
        /**
         * styleable87 has 62 entries. Its index fields are split: this block covers 0 to 17, 50,
         * 51 and 54 to 61, and literals cover 18 to 49. Index54 selects 2130969755 = 2130968576 +
         * 1179 = 0x7F04049B, the value of AttrIds2.ID_7F04049B.
         */
        public static final int[] styleable87;
        public static final int styleable87Index0;
        public static final int styleable87Index1;
        public static final int styleable87Index10;
        public static final int styleable87Index11;
        public static final int styleable87Index12;
        public static final int styleable87Index13;
        public static final int styleable87Index14;
        public static final int styleable87Index15;
        public static final int styleable87Index16;
        public static final int styleable87Index17;
        public static final int styleable87Index2;
        public static final int styleable87Index3;
        public static final int styleable87Index4;
        public static final int styleable87Index5;
        public static final int styleable87Index50;
        public static final int styleable87Index51;
        public static final int styleable87Index54;
        public static final int styleable87Index55;
        public static final int styleable87Index56;
        public static final int styleable87Index57;
        public static final int styleable87Index58;
        public static final int styleable87Index59;
        public static final int styleable87Index6;
        public static final int styleable87Index60;
        public static final int styleable87Index61;
        public static final int styleable87Index7;
        public static final int styleable87Index8;
        public static final int styleable87Index9;
        /**
         * styleable88 is {16842804, 2130969177, 2130969178}, and Index0 through Index2 select them
         * in order.
         */
        public static final int[] styleable88;
        public static final int styleable88Index0;
        public static final int styleable88Index1;
        public static final int styleable88Index2;
        public static final int[] styleable89;
        public static final int[] styleable9;
        /**
         * styleable90 has 15 entries. Index0 through Index3 are literals and Index4 through Index6
         * are assigned here. Index6 selects 2130968875 = AttrIds2.ID_7F04012B.
         */
        public static final int[] styleable90;
        public static final int styleable90Index4;
        public static final int styleable90Index5;
        public static final int styleable90Index6;
        public static final int[] styleable91;
        public static final int[] styleable92;
        public static final int[] styleable93;
        public static final int[] styleable94;
        /** Value: {@value}. */
        public static final int styleable22Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable25Index22 = 22;

        /** Value: {@value}. */
        public static final int styleable36Index17 = 17;

        /** Value: {@value}. */
        public static final int styleable44Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable60Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable64Index7 = 7;

        /** Value: {@value}. */
        public static final int styleable77Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable84Index11 = 11;

        /** Value: {@value}. */
        public static final int styleable87Index18 = 18;

        /** Value: {@value}. */
        public static final int styleable22Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable25Index23 = 23;

        /** Value: {@value}. */
        public static final int styleable36Index18 = 18;

        /** Value: {@value}. */
        public static final int styleable44Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable51Index19 = 19;

        /** Value: {@value}. */
        public static final int styleable60Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable64Index8 = 8;

        /** Value: {@value}. */
        public static final int styleable77Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable84Index12 = 12;

        /** Value: {@value}. */
        public static final int styleable87Index19 = 19;

        /** Value: {@value}. */
        public static final int styleable22Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable25Index24 = 24;

        /** Value: {@value}. */
        public static final int styleable36Index19 = 19;

        /** Value: {@value}. */
        public static final int styleable51Index20 = 20;

        /** Value: {@value}. */
        public static final int styleable60Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable64Index9 = 9;

        /** Value: {@value}. */
        public static final int styleable77Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable84Index13 = 13;

        /** Value: {@value}. */
        public static final int styleable87Index20 = 20;

        /** Value: {@value}. */
        public static final int styleable22Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable25Index25 = 25;

        /** Value: {@value}. */
        public static final int styleable64Index10 = 10;

        /** Value: {@value}. */
        public static final int styleable77Index7 = 7;

        /** Value: {@value}. */
        public static final int styleable84Index14 = 14;

        /** Value: {@value}. */
        public static final int styleable87Index21 = 21;

        /** Value: {@value}. */
        public static final int styleable22Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable25Index26 = 26;

        /** Value: {@value}. */
        public static final int styleable52Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable64Index11 = 11;

        /** Value: {@value}. */
        public static final int styleable84Index15 = 15;

        /** Value: {@value}. */
        public static final int styleable87Index22 = 22;

        /** Value: {@value}. */
        public static final int styleable22Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable25Index27 = 27;

        /** Value: {@value}. */
        public static final int styleable36Index22 = 22;

        /** Value: {@value}. */
        public static final int styleable52Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable64Index12 = 12;

        /** Value: {@value}. */
        public static final int styleable84Index16 = 16;

        /** Value: {@value}. */
        public static final int styleable87Index23 = 23;

        /** Value: {@value}. */
        public static final int styleable13Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable22Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable25Index28 = 28;

        /** Value: {@value}. */
        public static final int styleable36Index23 = 23;

        /** Value: {@value}. */
        public static final int styleable52Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable64Index13 = 13;

        /** Value: {@value}. */
        public static final int styleable84Index17 = 17;

        /** Value: {@value}. */
        public static final int styleable87Index24 = 24;

        /** Value: {@value}. */
        public static final int styleable13Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable22Index7 = 7;

        /** Value: {@value}. */
        public static final int styleable25Index29 = 29;

        /** Value: {@value}. */
        public static final int styleable64Index14 = 14;

        /** Value: {@value}. */
        public static final int styleable84Index18 = 18;

        /** Value: {@value}. */
        public static final int styleable87Index25 = 25;

        /** Value: {@value}. */
        public static final int styleable22Index8 = 8;

        /** Value: {@value}. */
        public static final int styleable25Index30 = 30;

        /** Value: {@value}. */
        public static final int styleable37Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable64Index15 = 15;

        /** Value: {@value}. */
        public static final int styleable84Index19 = 19;

        /** Value: {@value}. */
        public static final int styleable87Index26 = 26;

        /** Value: {@value}. */
        public static final int styleable22Index9 = 9;

        /** Value: {@value}. */
        public static final int styleable25Index31 = 31;

        /** Value: {@value}. */
        public static final int styleable53Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable64Index16 = 16;

        /** Value: {@value}. */
        public static final int styleable73Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable84Index20 = 20;

        /** Value: {@value}. */
        public static final int styleable87Index27 = 27;

        /** Value: {@value}. */
        public static final int styleable22Index10 = 10;

        /** Value: {@value}. */
        public static final int styleable25Index32 = 32;

        /** Value: {@value}. */
        public static final int styleable38Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable53Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable64Index17 = 17;

        /** Value: {@value}. */
        public static final int styleable73Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable84Index21 = 21;

        /** Value: {@value}. */
        public static final int styleable87Index28 = 28;

        /** Value: {@value}. */
        public static final int styleable22Index11 = 11;

        /** Value: {@value}. */
        public static final int styleable25Index33 = 33;

        /** Value: {@value}. */
        public static final int styleable38Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable53Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable64Index18 = 18;

        /** Value: {@value}. */
        public static final int styleable73Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable84Index22 = 22;

        /** Value: {@value}. */
        public static final int styleable87Index29 = 29;

        /** Value: {@value}. */
        public static final int styleable25Index34 = 34;

        /** Value: {@value}. */
        public static final int styleable53Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable64Index19 = 19;

        /** Value: {@value}. */
        public static final int styleable73Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable84Index23 = 23;

        /** Value: {@value}. */
        public static final int styleable87Index30 = 30;

        /** Value: {@value}. */
        public static final int styleable25Index35 = 35;

        /** Value: {@value}. */
        public static final int styleable53Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable64Index20 = 20;

        /** Value: {@value}. */
        public static final int styleable73Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable84Index24 = 24;

        /** Value: {@value}. */
        public static final int styleable87Index31 = 31;

        /** Value: {@value}. */
        public static final int styleable25Index36 = 36;

        /** Value: {@value}. */
        public static final int styleable53Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable73Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable87Index32 = 32;

        /** Value: {@value}. */
        public static final int styleable53Index7 = 7;

        /** Value: {@value}. */
        public static final int styleable73Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable85Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable87Index33 = 33;

        /** Value: {@value}. */
        public static final int styleable25Index38 = 38;

        /** Value: {@value}. */
        public static final int styleable53Index8 = 8;

        /** Value: {@value}. */
        public static final int styleable73Index7 = 7;

        /** Value: {@value}. */
        public static final int styleable85Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable87Index34 = 34;

        /** Value: {@value}. */
        public static final int styleable25Index39 = 39;

        /** Value: {@value}. */
        public static final int styleable73Index8 = 8;

        /** Value: {@value}. */
        public static final int styleable85Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable87Index35 = 35;

        /** Value: {@value}. */
        public static final int styleable25Index40 = 40;

        /** Value: {@value}. */
        public static final int styleable54Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable73Index9 = 9;

        /** Value: {@value}. */
        public static final int styleable85Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable87Index36 = 36;

        /** Value: {@value}. */
        public static final int styleable19Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable24Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable54Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable85Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable87Index37 = 37;

        /** Value: {@value}. */
        public static final int styleable19Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable26Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable54Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable85Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable87Index38 = 38;

        /** Value: {@value}. */
        public static final int styleable19Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable26Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable48Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable54Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable85Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable87Index39 = 39;

        /** Value: {@value}. */
        public static final int styleable19Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable26Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable48Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable54Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable74Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable85Index7 = 7;

        /** Value: {@value}. */
        public static final int styleable87Index40 = 40;

        /** Value: {@value}. */
        public static final int styleable19Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable26Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable48Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable54Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable74Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable85Index8 = 8;

        /** Value: {@value}. */
        public static final int styleable87Index41 = 41;

        /** Value: {@value}. */
        public static final int styleable19Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable26Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable48Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable54Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable85Index9 = 9;

        /** Value: {@value}. */
        public static final int styleable87Index42 = 42;

        /** Value: {@value}. */
        public static final int styleable19Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable26Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable54Index7 = 7;

        /** Value: {@value}. */
        public static final int styleable85Index10 = 10;

        /** Value: {@value}. */
        public static final int styleable87Index43 = 43;

        /** Value: {@value}. */
        public static final int styleable26Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable54Index8 = 8;

        /** Value: {@value}. */
        public static final int styleable75Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable87Index44 = 44;

        /** Value: {@value}. */
        public static final int styleable20Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable34Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable54Index9 = 9;

        /** Value: {@value}. */
        public static final int styleable75Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable85Index12 = 12;

        /** Value: {@value}. */
        public static final int styleable87Index45 = 45;

        /** Value: {@value}. */
        public static final int styleable20Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable27Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable34Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable75Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable87Index46 = 46;

        /** Value: {@value}. */
        public static final int styleable90Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable20Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable27Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable34Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable55Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable75Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable85Index14 = 14;

        /** Value: {@value}. */
        public static final int styleable87Index47 = 47;

        /** Value: {@value}. */
        public static final int styleable90Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable20Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable25Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable27Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable34Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable55Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable75Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable87Index48 = 48;

        /** Value: {@value}. */
        public static final int styleable90Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable20Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable25Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable27Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable41Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable55Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable75Index6 = 6;

        /** Value: {@value}. */
        public static final int styleable87Index49 = 49;

        /** Value: {@value}. */
        public static final int styleable90Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable20Index5 = 5;

        /** Value: {@value}. */
        public static final int styleable25Index2 = 2;

        /** Value: {@value}. */
        public static final int styleable27Index4 = 4;

        /** Value: {@value}. */
        public static final int styleable35Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable41Index1 = 1;

        /** Value: {@value}. */
        public static final int styleable50Index0 = 0;

        /** Value: {@value}. */
        public static final int styleable55Index3 = 3;

        /** Value: {@value}. */
        public static final int styleable75Index7 = 7;

        // Each attribute id array is followed by the indices of its entries.
        static {
            // Index assignments run first and the arrays are assigned last. No index is computed
            // from an array, so the order within this block changes no value. Each line sets a
            // different blank field, and the class does not compile if any blank field is left
            // unset or is set twice.
            styleable86Index0 = 0;
            styleable87Index50 = 50;
            styleable90Index4 = 4;
            styleable20Index6 = 6;
            styleable25Index3 = 3;
            styleable27Index5 = 5;
            styleable35Index1 = 1;
            styleable41Index2 = 2;
            styleable55Index4 = 4;
            styleable75Index8 = 8;
            styleable87Index51 = 51;
            styleable90Index5 = 5;
            styleable20Index7 = 7;
            styleable25Index4 = 4;
            styleable27Index6 = 6;
            styleable51Index0 = 0;
            styleable75Index9 = 9;
            styleable87Index0 = 0;
            styleable90Index6 = 6;
            styleable20Index8 = 8;
            styleable25Index5 = 5;
            styleable27Index7 = 7;
            styleable36Index0 = 0;
            styleable51Index1 = 1;
            styleable75Index10 = 10;
            styleable82Index0 = 0;
            styleable87Index1 = 1;
            styleable20Index9 = 9;
            styleable25Index6 = 6;
            styleable27Index8 = 8;
            styleable36Index1 = 1;
            styleable51Index2 = 2;
            styleable75Index11 = 11;
            styleable87Index2 = 2;
            styleable87Index54 = 54;
            styleable20Index10 = 10;
            styleable25Index7 = 7;
            styleable27Index9 = 9;
            styleable36Index2 = 2;
            styleable51Index3 = 3;
            styleable55Index8 = 8;
            styleable75Index12 = 12;
            styleable83Index0 = 0;
            styleable87Index3 = 3;
            styleable87Index55 = 55;
            styleable25Index8 = 8;
            styleable27Index10 = 10;
            styleable36Index3 = 3;
            styleable51Index4 = 4;
            styleable55Index9 = 9;
            styleable75Index13 = 13;
            styleable83Index1 = 1;
            styleable87Index4 = 4;
            styleable87Index56 = 56;
            styleable21Index0 = 0;
            styleable25Index9 = 9;
            styleable27Index11 = 11;
            styleable36Index4 = 4;
            styleable51Index5 = 5;
            styleable70Index0 = 0;
            styleable75Index14 = 14;
            styleable83Index2 = 2;
            styleable87Index5 = 5;
            styleable87Index57 = 57;
            styleable21Index1 = 1;
            styleable25Index10 = 10;
            styleable27Index12 = 12;
            styleable36Index5 = 5;
            styleable51Index6 = 6;
            styleable56Index0 = 0;
            styleable75Index15 = 15;
            styleable87Index6 = 6;
            styleable87Index58 = 58;
            styleable21Index2 = 2;
            styleable25Index11 = 11;
            styleable27Index13 = 13;
            styleable36Index6 = 6;
            styleable51Index7 = 7;
            styleable56Index1 = 1;
            styleable71Index0 = 0;
            styleable75Index16 = 16;
            styleable84Index0 = 0;
            styleable87Index7 = 7;
            styleable87Index59 = 59;
            styleable21Index3 = 3;
            styleable25Index12 = 12;
            styleable27Index14 = 14;
            styleable36Index7 = 7;
            styleable51Index8 = 8;
            styleable75Index17 = 17;
            styleable84Index1 = 1;
            styleable87Index8 = 8;
            styleable87Index60 = 60;
            styleable21Index4 = 4;
            styleable25Index13 = 13;
            styleable27Index15 = 15;
            styleable51Index9 = 9;
            styleable57Index0 = 0;
            styleable84Index2 = 2;
            styleable87Index9 = 9;
            styleable87Index61 = 61;
            styleable11Index0 = 0;
            styleable21Index5 = 5;
            styleable25Index14 = 14;
            styleable27Index16 = 16;
            styleable51Index10 = 10;
            styleable57Index1 = 1;
            styleable84Index3 = 3;
            styleable87Index10 = 10;
            styleable11Index1 = 1;
            styleable21Index6 = 6;
            styleable25Index15 = 15;
            styleable51Index11 = 11;
            styleable64Index0 = 0;
            styleable84Index4 = 4;
            styleable87Index11 = 11;
            styleable88Index0 = 0;
            styleable11Index2 = 2;
            styleable21Index7 = 7;
            styleable25Index16 = 16;
            styleable28Index0 = 0;
            styleable51Index12 = 12;
            styleable58Index0 = 0;
            styleable64Index1 = 1;
            styleable84Index5 = 5;
            styleable87Index12 = 12;
            styleable88Index1 = 1;
            styleable11Index3 = 3;
            styleable21Index8 = 8;
            styleable25Index17 = 17;
            styleable28Index1 = 1;
            styleable51Index13 = 13;
            styleable58Index1 = 1;
            styleable64Index2 = 2;
            styleable84Index6 = 6;
            styleable87Index13 = 13;
            styleable88Index2 = 2;
            styleable11Index4 = 4;
            styleable21Index9 = 9;
            styleable25Index18 = 18;
            styleable51Index14 = 14;
            styleable64Index3 = 3;
            styleable77Index0 = 0;
            styleable84Index7 = 7;
            styleable87Index14 = 14;
            styleable11Index5 = 5;
            styleable21Index10 = 10;
            styleable25Index19 = 19;
            styleable51Index15 = 15;
            styleable59Index0 = 0;
            styleable64Index4 = 4;
            styleable77Index1 = 1;
            styleable84Index8 = 8;
            styleable87Index15 = 15;
            styleable11Index6 = 6;
            styleable21Index11 = 11;
            styleable25Index20 = 20;
            styleable36Index15 = 15;
            styleable51Index16 = 16;
            styleable59Index1 = 1;
            styleable64Index5 = 5;
            styleable77Index2 = 2;
            styleable84Index9 = 9;
            styleable87Index16 = 16;
            styleable11Index7 = 7;
            styleable25Index21 = 21;
            styleable36Index16 = 16;
            styleable44Index0 = 0;
            styleable64Index6 = 6;
            styleable77Index3 = 3;
            styleable84Index10 = 10;
            styleable87Index17 = 17;
            // Every array set here is in ascending order, with values below 0x7F000000 first.
            // styleable1[0] = 2130968865 = AttrIds2.ID_7F040121. Inserting an entry into an array
            // moves every later entry up one position, so each index field that points past the
            // insertion would have to move with it.
            styleable1 = new int[]{2130968865, 2130968873, 2130968874, 2130969066, 2130969067, 2130969068, 2130969069,
                    2130969070, 2130969071, 2130969112, 2130969135, 2130969136, 2130969167, 2130969262, 2130969268,
                    2130969275, 2130969276, 2130969280, 2130969296, 2130969315, 2130969437, 2130969480, 2130969521,
                    2130969532, 2130969533, 2130969776, 2130969779, 2130969866, 2130969876};
            // 16842931 = 0x01010000 (16842752) + 179 = 0x010100B3. The same value heads
            // styleable32 and styleable46.
            styleable2 = new int[]{16842931};
            styleable3 = new int[]{16843071};
            // A fresh zero-length array, so styleable4.length is 0.
            styleable4 = new int[0];
            styleable5 = new int[]{2130968865, 2130968873, 2130969016, 2130969262, 2130969779, 2130969876};
            styleable6 = new int[]{2130969188, 2130969299};
            styleable7 = new int[]{16842994, 2130968962, 2130968963, 2130969426, 2130969427, 2130969477, 2130969598, 2130969600};
            styleable8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable9 = new int[]{16842960, 16843161};
            styleable10 = new int[]{16843161, 16843849, 16843850, 16843851};
            // Three values below 0x7F000000 come first, then five from the 0x7F04 block.
            // styleable11Index7 selects the last entry, 2130969770 = AttrIds2.ID_7F0404AA.
            styleable11 = new int[]{16842964, 16843919, 16844096, 2130969167, 2130969189, 2130969418, 2130969419, 2130969770};
            styleable12 = new int[]{2130969761, 2130969762, 2130969766, 2130969767};
            styleable13 = new int[]{2130969415, 2130969416};
            styleable14 = new int[]{16843033, 2130969753, 2130969864, 2130969865};
            styleable15 = new int[]{16843074, 2130969861, 2130969862, 2130969863};
            styleable16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            styleable17 = new int[]{16842804, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969148, 2130969149,
                    2130969150, 2130969152, 2130969154, 2130969155, 2130969156, 2130969157, 2130969230, 2130969239,
                    2130969250, 2130969336, 2130969420, 2130969816, 2130969845};
            // The longest array in this class. Its entries rise from 16842839 to 2130969921, which
            // is AttrIds2.ID_7F040541.
            styleable18 = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
                    2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596,
                    2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                    2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
                    2130968617, 2130968843, 2130968844, 2130968845, 2130968846, 2130968859, 2130968903, 2130968955,
                    2130968956, 2130968957, 2130968958, 2130968959, 2130968965, 2130968966, 2130968978, 2130968985,
                    2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969036,
                    2130969037, 2130969045, 2130969078, 2130969132, 2130969133, 2130969134, 2130969140, 2130969142,
                    2130969159, 2130969161, 2130969164, 2130969165, 2130969166, 2130969275, 2130969293, 2130969422,
                    2130969423, 2130969424, 2130969425, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
                    2130969433, 2130969434, 2130969435, 2130969436, 2130969504, 2130969505, 2130969506, 2130969520,
                    2130969522, 2130969542, 2130969544, 2130969545, 2130969546, 2130969578, 2130969579, 2130969582,
                    2130969583, 2130969750, 2130969751, 2130969786, 2130969827, 2130969829, 2130969830, 2130969831,
                    2130969833, 2130969834, 2130969835, 2130969836, 2130969840, 2130969841, 2130969879, 2130969880,
                    2130969881, 2130969882, 2130969909, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
                    2130969917, 2130969918, 2130969919, 2130969920, 2130969921};
            // styleable19Index0 selects 2130968866 = AttrIds2.ID_7F040122, and Index6 selects the
            // last entry, 2130969907 = AttrIds2.attrOb.
            styleable19 = new int[]{2130968866, 2130968877, 2130968879, 2130969277, 2130969461, 2130969482, 2130969907};
            // Positions 8, 9 and 10 hold the same three values as styleable44, so
            // styleable20Index8 and styleable44Index0 select the same number.
            styleable20 = new int[]{2130968875, 2130969167, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
                    2130969269, 2130969496, 2130969498, 2130969499};
            styleable21 = new int[]{2130968875, 2130969167, 2130969307, 2130969310, 2130969312, 2130969313, 2130969316,
                    2130969328, 2130969329, 2130969330, 2130969335, 2130969470};
            // 16843840 at position 0 is the only value below 0x7F000000. Positions 11 and 12 hold
            // the recurring pair 2130969586 and 2130969589.
            styleable22 = new int[]{16843840, 2130968875, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897,
                    2130968898, 2130968899, 2130969254, 2130969586, 2130969589};
            styleable23 = new int[]{2130968850};
            styleable24 = new int[]{16843071, 16843072, 2130968969, 2130968970, 2130968971, 2130968973, 2130968974, 2130968975,
                    2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
            // Positions 0 to 5 hold the six values below 0x7F000000. styleable25Index6 selects
            // 2130968981, the first entry from the 0x7F04 block.
            styleable25 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968981, 2130968982,
                    2130968983, 2130968984, 2130968987, 2130968988, 2130968989, 2130968991, 2130968992, 2130968993,
                    2130968994, 2130968995, 2130968996, 2130968997, 2130969002, 2130969003, 2130969004, 2130969006,
                    2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969179,
                    2130969267, 2130969281, 2130969285, 2130969555, 2130969586, 2130969589, 2130969596, 2130969842,
                    2130969846};
            styleable26 = new int[]{2130968980, 2130968998, 2130968999, 2130969000, 2130969585, 2130969601, 2130969602};
            // styleable27Index0 selects 2130969019 = AttrIds2.ID_7F0401BB, and Index16 selects the
            // last entry, 2130969878.
            styleable27 = new int[]{2130969019, 2130969020, 2130969077, 2130969190, 2130969191, 2130969192, 2130969193,
                    2130969194, 2130969195, 2130969196, 2130969467, 2130969573, 2130969575, 2130969771, 2130969866,
                    2130969867, 2130969878};
            // 2130969344 - 2130968576 = 768 = 0x300, so position 0 is 0x7F040300 and position 1 is
            // 0x7F040301.
            styleable28 = new int[]{2130969344, 2130969345};
            styleable29 = new int[]{16843173, 16843551, 2130968851};
            styleable30 = new int[]{16843015, 2130968960, 2130968967, 2130968968};
            styleable31 = new int[]{2130969332, 2130969769};
            styleable32 = new int[]{16842931, 2130969341, 2130969342, 2130969343, 2130969390, 2130969404, 2130969405};
            styleable33 = new int[]{2130968855, 2130968856, 2130968880, 2130969022, 2130969153, 2130969253, 2130969749,
                    2130969851};
            styleable34 = new int[]{2130969167, 2130969197, 2130969267, 2130969596, 2130969599};
            styleable35 = new int[]{2130968889, 2130968890};
            // Position 0 is 16842766 = 0x0101000E. Positions 8 to 14, 2130969211 to 2130969221,
            // have no index field in this class.
            styleable36 = new int[]{16842766, 2130968875, 2130968876, 2130968901, 2130969167, 2130969179, 2130969204, 2130969205,
                    2130969211, 2130969212, 2130969213, 2130969215, 2130969219, 2130969220, 2130969221, 2130969267,
                    2130969279, 2130969465, 2130969528, 2130969555, 2130969586, 2130969589, 2130969596, 2130969898};
            styleable37 = new int[]{2130968889};
            styleable38 = new int[]{2130969324, 2130969421};
            styleable39 = new int[]{2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246};
            styleable40 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969238, 2130969248, 2130969250,
                    2130969251, 2130969894};
            styleable41 = new int[]{16843017, 16843264, 2130969252};
            styleable42 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            styleable43 = new int[]{16843173, 16844052};
            styleable44 = new int[]{2130969496, 2130969498, 2130969499};
            styleable45 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969136, 2130969141, 2130969469,
                    2130969595};
            styleable46 = new int[]{16842931, 16842996, 16842997, 16843137};
            styleable47 = new int[]{16843436, 16843437};
            styleable48 = new int[]{2130968868, 2130968869, 2130968870, 2130968871};
            styleable49 = new int[]{2130969439, 2130969440, 2130969441, 2130969442, 2130969443};
            styleable50 = new int[]{16843296};
            // Position 0, 16842964, is also the first entry of styleable11, styleable64 and
            // styleable92.
            styleable51 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968875, 2130968876,
                    2130969085, 2130969167, 2130969280, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287,
                    2130969555, 2130969586, 2130969589, 2130969772, 2130969773};
            styleable52 = new int[]{2130968979, 2130969585, 2130969602};
            styleable53 = new int[]{16843277, 2130969113, 2130969114, 2130969115, 2130969116, 2130969543, 2130969922, 2130969923,
                    2130969924};
            styleable54 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969308, 2130969317, 2130969318, 2130969325,
                    2130969326, 2130969330};
            // Position 8 holds 2130969772 and position 9 holds 2130969773, selected by
            // styleable55Index8 and styleable55Index9.
            styleable55 = new int[]{16843237, 2130968972, 2130968981, 2130968983, 2130969555, 2130969586, 2130969589, 2130969763,
                    2130969772, 2130969773};
            // styleable56 and styleable57 are two separate arrays holding the same two values.
            styleable56 = new int[]{2130968967, 2130969900};
            styleable57 = new int[]{2130968967, 2130969900};
            styleable58 = new int[]{2130969586, 2130969589};
            styleable59 = new int[]{16844159, 2130969420};
            styleable60 = new int[]{16842804, 16844159, 2130969420};
            styleable61 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            styleable62 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968595, 2130968613, 2130968615, 2130968852, 2130969065,
                    2130969286, 2130969287, 2130969483, 2130969591, 2130969884};
            styleable63 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969526, 2130969774};
            styleable64 = new int[]{16842964, 16842973, 16843039, 2130969167, 2130969261, 2130969307, 2130969309, 2130969311,
                    2130969312, 2130969313, 2130969314, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                    2130969322, 2130969323, 2130969327, 2130969330, 2130969470};
            styleable65 = new int[]{16843126, 16843465, 2130969490};
            styleable66 = new int[]{2130969760};
            styleable67 = new int[]{2130969906};
            styleable68 = new int[]{2130969495, 2130969502};
            styleable69 = new int[]{16842948, 16842987, 16842993, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
                    2130969338, 2130969554, 2130969610, 2130969754};
            styleable70 = new int[]{2130969300};
            styleable71 = new int[]{2130968896};
            styleable72 = new int[]{16842970, 16843039, 16843296, 16843364, 2130969009, 2130969060, 2130969117, 2130969255,
                    2130969290, 2130969337, 2130969534, 2130969535, 2130969576, 2130969577, 2130969775, 2130969783,
                    2130969910};
            // The entries run 2130969080 to 2130969090 without 2130969085. From position 5 on,
            // each position is one less than the offset from 2130969080, so styleable73Index5
            // selects 2130969086.
            styleable73 = new int[]{2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087,
                    2130969088, 2130969089, 2130969090};
            styleable74 = new int[]{2130969586, 2130969589, 2130969772, 2130969773};
            styleable75 = new int[]{16842788, 16843078, 16843486, 16843487, 2130969258, 2130969259, 2130969333, 2130969334,
                    2130969852, 2130969853, 2130969854, 2130969858, 2130969859, 2130969860, 2130969886, 2130969887,
                    2130969888, 2130969889};
            styleable76 = new int[]{2130969606, 2130969607, 2130969608};
            // styleable77Index0 selects 16843039, and Index7 selects 2130969459 =
            // AttrIds2.ID_7F040373.
            styleable77 = new int[]{16843039, 2130968614, 2130968853, 2130968872, 2130968875, 2130968876, 2130969167, 2130969459};
            styleable78 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969521};
            // Same six values as styleable8, in a separate array.
            styleable79 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable80 = new int[]{16843161};
            styleable81 = new int[]{16843044, 16843045, 16843074, 2130969597, 2130969752, 2130969784, 2130969785, 2130969787,
                    2130969855, 2130969856, 2130969857, 2130969885, 2130969890, 2130969891};
            styleable82 = new int[]{2130969900};
            styleable83 = new int[]{16842754, 16842994, 16843087};
            styleable84 = new int[]{2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794,
                    2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802,
                    2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969811,
                    2130969812, 2130969813};
            styleable85 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130969239, 2130969250, 2130969816, 2130969845};
            styleable86 = new int[]{2130969843};
            styleable87 = new int[]{16842766, 16842906, 16843088, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
                    2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130969091, 2130969092,
                    2130969093, 2130969094, 2130969095, 2130969096, 2130969171, 2130969172, 2130969173, 2130969174,
                    2130969175, 2130969176, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185, 2130969186,
                    2130969187, 2130969263, 2130969264, 2130969265, 2130969266, 2130969270, 2130969271, 2130969272,
                    2130969273, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969515, 2130969516,
                    2130969517, 2130969523, 2130969524, 2130969525, 2130969586, 2130969589, 2130969755, 2130969756,
                    2130969757, 2130969758, 2130969759, 2130969780, 2130969781, 2130969782};
            styleable88 = new int[]{16842804, 2130969177, 2130969178};
            styleable89 = new int[]{16842927, 16843072, 2130968961, 2130969017, 2130969018, 2130969066, 2130969067, 2130969068,
                    2130969069, 2130969070, 2130969071, 2130969437, 2130969438, 2130969460, 2130969470, 2130969478,
                    2130969479, 2130969521, 2130969776, 2130969777, 2130969778, 2130969866, 2130969868, 2130969869,
                    2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875};
            // Positions 7 to 14 hold 2130969736 to 2130969743, one apiece: 2130969736 - 2130968576
            // = 1160 = 0x488, up to 0x48F.
            styleable90 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968875, 2130969736,
                    2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743};
            styleable91 = new int[]{16842752, 16842970, 2130969497, 2130969500, 2130969849};
            styleable92 = new int[]{16842964, 2130968875, 2130968876};
            styleable93 = new int[]{16842948};
            // All three entries are below 0x7F000000, in ascending order.
            styleable94 = new int[]{16842960, 16842994, 16842995};
        }

    }



	

	/**
	 * Five consecutive hex literals, 0x7f160005 through 0x7f160009. The names firstId to fifthId
	 * give their order, not their low digits (firstId ends in 5).
	 */
	public static final class DimenIds {
		public static final int firstId = 0x7f160005;
		public static final int secondId = 0x7f160006;
		public static final int thirdId = 0x7f160007;
		public static final int fourthId = 0x7f160008;
		public static final int fifthId = 0x7f160009;

		private DimenIds() {
		}
	}

	/**
	 * Strings read through the app's R (date sections of the asset browser).
	 */
	public static final class StringId {
		/**
		 * Each field here copies a field of the R class named in its initializer. If that R field
		 * is a constant variable, the value is inlined at compile time. If not, the copy is made
		 * when StringId is initialized, which first initializes the R nested class being read.
		 */
		public static final int DATE_SECTION_UNDATED = com.adobe.aero.R.string.date_section_undated;
		public static final int DATE_SECTION_TODAY = com.adobe.aero.R.string.date_section_today;
		public static final int DATE_SECTION_THIS_WEEK = com.adobe.aero.R.string.date_section_this_week;
		public static final int DATE_SECTION_LAST_WEEK = com.adobe.aero.R.string.date_section_last_week;
		public static final int DATE_SECTION_THIS_MONTH = com.adobe.aero.R.string.date_section_this_month;
		public static final int DATE_SECTION_FORMAT = com.adobe.aero.R.string.date_section_format;
		public static final int DATE_SECTION_END = com.adobe.aero.R.string.date_section_end;
		/**
		 * The Java name and the R name differ from here through JUST_NOW: YEARS_AGO reads
		 * push_years_ago, DAYS_AGO reads push_days_ago, and so on. Search by the R name when
		 * tracing a string.
		 */
		public static final int YEARS_AGO = com.adobe.aero.R.string.push_years_ago;
		public static final int DAYS_AGO = com.adobe.aero.R.string.push_days_ago;
		public static final int HOURS_AGO = com.adobe.aero.R.string.push_hours_ago;
		public static final int MINUTES_AGO = com.adobe.aero.R.string.push_minutes_ago;
		public static final int JUST_NOW = com.adobe.aero.R.string.push_just_now;
		/**
		 * StringId.new_folder_title and Ids.new_folder_title share a simple name but read
		 * different R nested classes, string and id, so they hold different values;
		 * new_folder_hint is the same. Qualify these fields by class when using them.
		 */
		public static final int new_folder_title = com.adobe.aero.R.string.new_folder_title;
		public static final int new_folder_hint = com.adobe.aero.R.string.new_folder_hint;
		public static final int new_folder_create = com.adobe.aero.R.string.new_folder_create;
		public static final int new_folder_error = com.adobe.aero.R.string.new_folder_error;
		public static final int new_folder_error_read = com.adobe.aero.R.string.new_folder_error_read;
		public static final int new_folder_error_exists = com.adobe.aero.R.string.new_folder_error_exists;
		public static final int new_folder_error_auth = com.adobe.aero.R.string.new_folder_error_auth;

		private StringId() {
		}
	}

	/** The layouts of the upload dialogs (failed uploads, new folder). */
	public static final class Layouts {
		/**
		 * Copies of three R layout fields. As in StringId, they are inlined only if the R fields
		 * are constant variables.
		 */
		public static final int error_list_dialog = com.adobe.aero.R.layout.error_list_dialog;
		public static final int error_list_item = com.adobe.aero.R.layout.error_list_item;
		public static final int new_folder_dialog = com.adobe.aero.R.layout.new_folder_dialog;

		private Layouts() {
		}
	}

	/** The views of the upload dialogs' layouts. */
	public static final class Ids {
		/**
		 * Copies of R id fields. The new_folder_ names overlap with StringId by simple name only.
		 */
		public static final int error_list = com.adobe.aero.R.id.error_list;
		public static final int error_item_title = com.adobe.aero.R.id.error_item_title;
		public static final int error_item_icon = com.adobe.aero.R.id.error_item_icon;
		public static final int new_folder_title = com.adobe.aero.R.id.new_folder_title;
		public static final int new_folder_name = com.adobe.aero.R.id.new_folder_name;
		public static final int new_folder_progress = com.adobe.aero.R.id.new_folder_progress;
		public static final int new_folder_actions = com.adobe.aero.R.id.new_folder_actions;
		public static final int new_folder_hint = com.adobe.aero.R.id.new_folder_hint;
		public static final int new_folder_confirm = com.adobe.aero.R.id.new_folder_confirm;
		public static final int new_folder_cancel = com.adobe.aero.R.id.new_folder_cancel;

		private Ids() {
		}
	}

	public static final class DimenRes {
		/**
		 * The only field. Unlike DimenIds, whose values are literals in 0x7F16xxxx, it takes its
		 * value from the R class.
		 */
		public static final int error_list_corner_radius = com.adobe.aero.R.dimen.error_list_corner_radius;

		private DimenRes() {
		}
	}
}
