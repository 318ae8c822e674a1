package app.resources;

/**
 * Holder for int identifier constants grouped into nested classes by kind. Every field is a static
 * final int set from a literal, so it is a compile-time constant. Java copies such values into
 * each class that reads them when that class is compiled. If a value changes here, every class
 * that uses it must be recompiled, or it keeps the old number.
 */
public final class ResourceIds {

/**
 * Attribute identifiers. Every value here lies between 2130968594 (0x7F010012) and 2130969920
 * (0x7F010540), so all of them share the upper 16 bits 0x7F01. That range does not overlap the
 * IntegerIds or StringIds ranges.
 */
public static final class AttrIds2 {
/**
 * Fields are listed in name order, not value order. Do not infer one field's value from its
 * neighbours. For example, attrA8 = 2130969605 is followed by attrAb = 2130969883, and attrB8 =
 * 2130969606 comes only after that.
 */
public static final int attrA8 = 2130969605;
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
public static final int attrM = 2130968594;
public static final int attrM0 = 2130968878;
public static final int attrM1 = 2130969005;
/**
 * The "b" suffix does not mean a value just above the unsuffixed name. Here attrM1b = 2130968978
 * is lower than attrM1 = 2130969005.
 */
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
public static final int attrQ7 = 2130969496;
public static final int attrQ8 = 2130969590;
public static final int attrQ9 = 2130969789;
public static final int attrQa = 2130969844;
public static final int attrQb = 2130969910;
/**
 * attrR breaks the low run of single-letter values. It is 2130968854, while the 2130968599 slot
 * between attrQ = 2130968598 and attrS = 2130968600 belongs to attrRc on the next line.
 */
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
/**
 * attrUa = 2130968602 belongs to the low run of single-letter values, between attrT = 2130968601
 * and attrV = 2130968603. The name that follows the "a" pattern of the other letters is attrUa2.
 */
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
/**
 * attrXa = 2130969880 is out of step with the other "a" suffixed values. The one that fits the
 * series at 2130969853 is attrXa2.
 */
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
 * The private constructor blocks instantiation. Because the class is also final, it can only be
 * used through its static fields.
 */
private AttrIds2() {
}
}

/**
 * Integer resource identifiers. Their values lie between 2131034112 (0x7F050000) and 2131034124
 * (0x7F05000C), all sharing the upper 16 bits 0x7F05.
 */
public static final class IntegerIds {
/**
 * integerA to integerC are consecutive, 2131034112 to 2131034114.
 */
public static final int integerA = 2131034112;
public static final int integerB = 2131034113;
public static final int integerC = 2131034114;
/**
 * integerD jumps to 2131034124, leaving 2131034115 to 2131034123 unused by this class. Do not
 * assume the next value after integerC is free elsewhere.
 */
public static final int integerD = 2131034124;

/**
 * This constructor only blocks instantiation, the same as in the other nested classes.
 */
private IntegerIds() {
}
}

/**
 * String identifiers. Their values lie between 2131099687 (0x7F060027) and 2131105497
 * (0x7F0616D9), all sharing the upper 16 bits 0x7F06.
 */
public static final class StringIds {
/**
 * Each base name comes with "0", "1" and "2" suffixed variants. The variants hold values far from
 * the base name's value: stringA = 2131100469, stringA0 = 2131100761, stringA1 = 2131100826,
 * stringA2 = 2131100887.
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
public static final int stringD = 2131100484;
public static final int stringD0 = 2131100764;
public static final int stringD1 = 2131100829;
public static final int stringD2 = 2131100890;
public static final int stringE = 2131100485;
public static final int stringE0 = 2131100765;
public static final int stringE1 = 2131100830;
/**
 * The "2" series jumps here. stringD2 = 2131100890, but stringE2 = 2131105483, which is 4593
 * higher. From here the series runs in steps of 1 up to stringL2 = 2131105490, then skips to
 * stringM2 = 2131105496.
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
/**
 * The "2" variants stop at stringN2. Base names O to Z have only their "0" and "1" variants.
 */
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
 * The "L" prefixed base names (stringLa to stringLy) hold the lowest string values, starting at
 * 2131099687. This is below every single-letter base such as stringA = 2131100469.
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
/**
 * stringLe = 2131099691 is followed by stringLf = 2131099694, so 2131099692 and 2131099693 are not
 * used by these base names.
 */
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
/**
 * stringLn1 = 2131100812 is followed by stringLo1 = 2131100814, so the "1" series skips
 * 2131100813.
 */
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
 * stringLz leaves the run of "L" base values. It is 2131100468, one below stringA = 2131100469,
 * rather than following stringLy = 2131099713.
 */
public static final int stringLz = 2131100468;
public static final int stringLz0 = 2131100760;
public static final int stringLz1 = 2131100825;
public static final int stringLz2 = 2131100886;

/**
 * This constructor only blocks instantiation, the same as in the other nested classes.
 */
private StringIds() {
}
}
}
