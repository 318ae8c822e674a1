package app.resources;

/**
 * Utility class to store all resource IDs.
 *
 */
public final class ResourceIds {

    /** Attribute indices and attribute id arrays of the styleables. */
    public static final class StyleableIds {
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
            // Every statement in this block runs once, when StyleableIds is first initialized, and
            // none of them reads another field. Their order among themselves, and against the
            // array creations below, therefore has no effect. A field given its value here is not
            // a compile-time constant, so it is read at run time and cannot serve as a switch case
            // label.
            styleable86Index0 = 0;
            // The assignments are grouped by position, not by array, so the indices of one array
            // are spread through the block; search by the number after "styleable". Each value
            // equals the number after "Index" and the position of an entry in the array with the
            // same styleable number. For example, styleable87Index50 = 50 names the 51st entry of
            // styleable87.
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
            // styleable87 has 62 entries, so its valid indices run from 0 to 61. styleable87Index0
            // is the first, and styleable87Index61, assigned further down, is the last.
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
            // styleable87Index54 = 54 addresses the entry right after positions 52 and 53. Those
            // two hold a pair of ids that several other arrays also contain at other positions. An
            // index is only meaningful for the array whose number it carries.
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
            // styleable75 has 18 entries, so 17 is its last valid index. Inserting an id anywhere
            // but the end of that array shifts every index at or after the insertion point.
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
            // styleable27 has 17 entries, and 16 is its last position.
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
            // styleable88 has three entries, and its indices 0, 1 and 2 are all assigned in this
            // block.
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
            // This pairs with styleable44Index1 and styleable44Index2 declared above. styleable44
            // has three entries, so 2 is its last valid index.
            styleable44Index0 = 0;
            styleable64Index6 = 6;
            styleable77Index3 = 3;
            styleable84Index10 = 10;
            styleable87Index17 = 17;
            // Every array in this block lists its ids in ascending numeric order. Inserting an id
            // in the middle moves every later id one position up, and each index constant naming a
            // later position must then be raised by one. Otherwise reads land on the neighbouring
            // attribute. Each array is created once and shared by all readers, so an entry written
            // into one is seen everywhere it is used.
            styleable1 = new int[]{2130968865, 2130968873, 2130968874, 2130969066, 2130969067, 2130969068, 2130969069,
                    2130969070, 2130969071, 2130969112, 2130969135, 2130969136, 2130969167, 2130969262, 2130969268,
                    2130969275, 2130969276, 2130969280, 2130969296, 2130969315, 2130969437, 2130969480, 2130969521,
                    2130969532, 2130969533, 2130969776, 2130969779, 2130969866, 2130969876};
            // A one-entry array has only position 0. An index of 1 or more into it throws
            // ArrayIndexOutOfBoundsException.
            styleable2 = new int[]{16842931};
            styleable3 = new int[]{16843071};
            // This array is empty, so no index is valid for it, and any index into it throws
            // ArrayIndexOutOfBoundsException.
            styleable4 = new int[0];
            styleable5 = new int[]{2130968865, 2130968873, 2130969016, 2130969262, 2130969779, 2130969876};
            styleable6 = new int[]{2130969188, 2130969299};
            styleable7 = new int[]{16842994, 2130968962, 2130968963, 2130969426, 2130969427, 2130969477, 2130969598, 2130969600};
            // styleable79 holds the same ids in the same order, but each new expression creates a
            // separate array object. Editing one leaves the other unchanged, and the index
            // constants of one do not follow changes to the other.
            styleable8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable9 = new int[]{16842960, 16843161};
            styleable10 = new int[]{16843161, 16843849, 16843850, 16843851};
            styleable11 = new int[]{16842964, 16843919, 16844096, 2130969167, 2130969189, 2130969418, 2130969419, 2130969770};
            styleable12 = new int[]{2130969761, 2130969762, 2130969766, 2130969767};
            styleable13 = new int[]{2130969415, 2130969416};
            styleable14 = new int[]{16843033, 2130969753, 2130969864, 2130969865};
            styleable15 = new int[]{16843074, 2130969861, 2130969862, 2130969863};
            styleable16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            styleable17 = new int[]{16842804, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969148, 2130969149,
                    2130969150, 2130969152, 2130969154, 2130969155, 2130969156, 2130969157, 2130969230, 2130969239,
                    2130969250, 2130969336, 2130969420, 2130969816, 2130969845};
            // With 125 entries this is the largest array in the block, and its valid positions run
            // from 0 to 124.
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
            styleable19 = new int[]{2130968866, 2130968877, 2130968879, 2130969277, 2130969461, 2130969482, 2130969907};
            // The last three entries of styleable20, at positions 8, 9 and 10, are the ids that
            // styleable44 holds at positions 0, 1 and 2. An index meant for one of these arrays
            // gives a different id when used on the other.
            styleable20 = new int[]{2130968875, 2130969167, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
                    2130969269, 2130969496, 2130969498, 2130969499};
            styleable21 = new int[]{2130968875, 2130969167, 2130969307, 2130969310, 2130969312, 2130969313, 2130969316,
                    2130969328, 2130969329, 2130969330, 2130969335, 2130969470};
            // This array has 13 entries, at positions 0 to 12. Its id at position 11 is the one
            // styleable25 holds at position 36. So styleable22Index11 = 11 and styleable25Index36
            // = 36 read the same attribute from two different arrays.
            styleable22 = new int[]{16843840, 2130968875, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897,
                    2130968898, 2130968899, 2130969254, 2130969586, 2130969589};
            styleable23 = new int[]{2130968850};
            styleable24 = new int[]{16843071, 16843072, 2130968969, 2130968970, 2130968971, 2130968973, 2130968974, 2130968975,
                    2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
            // styleable25 has 41 entries, so styleable25Index40 = 40 is its last valid index. Its
            // index constants are split between the declarations above and the block before this
            // line. After a change here, both places need checking.
            styleable25 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968981, 2130968982,
                    2130968983, 2130968984, 2130968987, 2130968988, 2130968989, 2130968991, 2130968992, 2130968993,
                    2130968994, 2130968995, 2130968996, 2130968997, 2130969002, 2130969003, 2130969004, 2130969006,
                    2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969179,
                    2130969267, 2130969281, 2130969285, 2130969555, 2130969586, 2130969589, 2130969596, 2130969842,
                    2130969846};
            styleable26 = new int[]{2130968980, 2130968998, 2130968999, 2130969000, 2130969585, 2130969601, 2130969602};
            styleable27 = new int[]{2130969019, 2130969020, 2130969077, 2130969190, 2130969191, 2130969192, 2130969193,
                    2130969194, 2130969195, 2130969196, 2130969467, 2130969573, 2130969575, 2130969771, 2130969866,
                    2130969867, 2130969878};
            styleable28 = new int[]{2130969344, 2130969345};
            styleable29 = new int[]{16843173, 16843551, 2130968851};
            styleable30 = new int[]{16843015, 2130968960, 2130968967, 2130968968};
            styleable31 = new int[]{2130969332, 2130969769};
            styleable32 = new int[]{16842931, 2130969341, 2130969342, 2130969343, 2130969390, 2130969404, 2130969405};
            styleable33 = new int[]{2130968855, 2130968856, 2130968880, 2130969022, 2130969153, 2130969253, 2130969749,
                    2130969851};
            styleable34 = new int[]{2130969167, 2130969197, 2130969267, 2130969596, 2130969599};
            styleable35 = new int[]{2130968889, 2130968890};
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
            styleable51 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968875, 2130968876,
                    2130969085, 2130969167, 2130969280, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287,
                    2130969555, 2130969586, 2130969589, 2130969772, 2130969773};
            styleable52 = new int[]{2130968979, 2130969585, 2130969602};
            styleable53 = new int[]{16843277, 2130969113, 2130969114, 2130969115, 2130969116, 2130969543, 2130969922, 2130969923,
                    2130969924};
            styleable54 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969308, 2130969317, 2130969318, 2130969325,
                    2130969326, 2130969330};
            styleable55 = new int[]{16843237, 2130968972, 2130968981, 2130968983, 2130969555, 2130969586, 2130969589, 2130969763,
                    2130969772, 2130969773};
            // styleable56 and styleable57 hold the same two ids in the same order but are separate
            // arrays. Each has its own Index0 and Index1, assigned in the block above.
            styleable56 = new int[]{2130968967, 2130969900};
            styleable57 = new int[]{2130968967, 2130969900};
            styleable58 = new int[]{2130969586, 2130969589};
            // styleable60 repeats both ids of styleable59 after one extra leading id, so each
            // shared id sits one position later there. The first id of styleable59, at position 0,
            // is at position 1 in styleable60. That is why styleable59Index0 and styleable60Index1
            // address the same attribute.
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
            styleable73 = new int[]{2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087,
                    2130969088, 2130969089, 2130969090};
            styleable74 = new int[]{2130969586, 2130969589, 2130969772, 2130969773};
            styleable75 = new int[]{16842788, 16843078, 16843486, 16843487, 2130969258, 2130969259, 2130969333, 2130969334,
                    2130969852, 2130969853, 2130969854, 2130969858, 2130969859, 2130969860, 2130969886, 2130969887,
                    2130969888, 2130969889};
            styleable76 = new int[]{2130969606, 2130969607, 2130969608};
            styleable77 = new int[]{16843039, 2130968614, 2130968853, 2130968872, 2130968875, 2130968876, 2130969167, 2130969459};
            styleable78 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969521};
            // These are the same contents as styleable8, in a separate array object. A change to
            // one array does not carry over to the other.
            styleable79 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable80 = new int[]{16843161};
            styleable81 = new int[]{16843044, 16843045, 16843074, 2130969597, 2130969752, 2130969784, 2130969785, 2130969787,
                    2130969855, 2130969856, 2130969857, 2130969885, 2130969890, 2130969891};
            styleable82 = new int[]{2130969900};
            styleable83 = new int[]{16842754, 16842994, 16843087};
            // styleable84 has 25 entries, at positions 0 to 24. styleable84Index0 to
            // styleable84Index10 are assigned in the block above, and styleable84Index11 to
            // styleable84Index24 are declared before it.
            styleable84 = new int[]{2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794,
                    2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802,
                    2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969811,
                    2130969812, 2130969813};
            styleable85 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130969239, 2130969250, 2130969816, 2130969845};
            styleable86 = new int[]{2130969843};
            // styleable87 has 62 entries, at positions 0 to 61. The ids at positions 52 and 53
            // also appear at other positions in other arrays: 11 and 12 in styleable22, 36 and 37
            // in styleable25, 20 and 21 in styleable36, 17 and 18 in styleable51, 5 and 6 in
            // styleable55, and 0 and 1 in styleable58 and styleable74.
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
            styleable90 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968875, 2130969736,
                    2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743};
            styleable91 = new int[]{16842752, 16842970, 2130969497, 2130969500, 2130969849};
            styleable92 = new int[]{16842964, 2130968875, 2130968876};
            styleable93 = new int[]{16842948};
            styleable94 = new int[]{16842960, 16842994, 16842995};
        }

    }

}
