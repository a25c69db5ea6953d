/*
 * Holds 235 fixed integer arrays as public constants, each filled once by the static initializer
 * when the class is first initialized. Each field attrIdsN receives the array built in the local
 * idsN, so the field and its local refer to one object. The arrays range from empty to more than a
 * hundred elements. Several hold exactly the same values as another yet are separate objects, and
 * many single values recur across arrays. No method reads or changes the arrays here: other code
 * reads the fields by name and the elements by position, so an element's index is part of what the
 * field offers.
 */
package unnamed;

/** Attribute id arrays used when reading styled view attributes. */
public abstract class StyleableIds {
    /**
     * Declared without an initializer, so as a blank static final it must be assigned exactly once
     * in the static block below. The compiler checks this, so a new field here without a matching
     * assignment there, or with two assignments, fails to compile. The same rule holds for every
     * field down to attrIds235.
     */
    public static final int[] attrIds1;
    public static final int[] attrIds2;
    public static final int[] attrIds3;
    /**
     * Receives a zero-length array, so a loop over it runs zero times and reading index 0 throws
     * ArrayIndexOutOfBoundsException. It is not null, so reading its length is allowed and gives
     * 0.
     */
    public static final int[] attrIds4;
    public static final int[] attrIds5;
    public static final int[] attrIds6;
    public static final int[] attrIds7;
    public static final int[] attrIds8;
    public static final int[] attrIds9;
    public static final int[] attrIds10;
    public static final int[] attrIds11;
    public static final int[] attrIds12;
    public static final int[] attrIds13;
    /**
     * Gets the same six values, in the same order, as attrIds206, but from a separate array
     * literal. The two are different objects: a reference comparison with == is false while
     * java.util.Arrays.equals is true, and a write to one is not seen through the other.
     */
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    /**
     * Another zero-length array, built by its own new int[0], so it is a distinct object from
     * attrIds4 even though both are empty.
     */
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;
    public static final int[] attrIds30;
    public static final int[] attrIds31;
    public static final int[] attrIds32;
    public static final int[] attrIds33;
    public static final int[] attrIds34;
    public static final int[] attrIds35;
    public static final int[] attrIds36;
    public static final int[] attrIds37;
    public static final int[] attrIds38;
    public static final int[] attrIds39;
    public static final int[] attrIds40;
    public static final int[] attrIds41;
    public static final int[] attrIds42;
    public static final int[] attrIds43;
    public static final int[] attrIds44;
    public static final int[] attrIds45;
    public static final int[] attrIds46;
    public static final int[] attrIds47;
    public static final int[] attrIds48;
    public static final int[] attrIds49;
    public static final int[] attrIds50;
    public static final int[] attrIds51;
    public static final int[] attrIds52;
    public static final int[] attrIds53;
    public static final int[] attrIds54;
    public static final int[] attrIds55;
    public static final int[] attrIds56;
    public static final int[] attrIds57;
    public static final int[] attrIds58;
    public static final int[] attrIds59;
    public static final int[] attrIds60;
    public static final int[] attrIds61;
    public static final int[] attrIds62;
    public static final int[] attrIds63;
    public static final int[] attrIds64;
    public static final int[] attrIds65;
    public static final int[] attrIds66;
    public static final int[] attrIds67;
    public static final int[] attrIds68;
    public static final int[] attrIds69;
    public static final int[] attrIds70;
    public static final int[] attrIds71;
    public static final int[] attrIds72;
    public static final int[] attrIds73;
    public static final int[] attrIds74;
    public static final int[] attrIds75;
    public static final int[] attrIds76;
    public static final int[] attrIds77;
    /**
     * Holds the same two values as attrIds79 and attrIds150, and those two values are also the
     * first two elements of attrIds77. Each is its own object, so code that tells the arrays apart
     * by reference sees four different arrays.
     */
    public static final int[] attrIds78;
    public static final int[] attrIds79;
    public static final int[] attrIds80;
    public static final int[] attrIds81;
    public static final int[] attrIds82;
    public static final int[] attrIds83;
    public static final int[] attrIds84;
    public static final int[] attrIds85;
    public static final int[] attrIds86;
    public static final int[] attrIds87;
    public static final int[] attrIds88;
    public static final int[] attrIds89;
    public static final int[] attrIds90;
    public static final int[] attrIds91;
    public static final int[] attrIds92;
    public static final int[] attrIds93;
    public static final int[] attrIds94;
    public static final int[] attrIds95;
    public static final int[] attrIds96;
    public static final int[] attrIds97;
    /**
     * Holds one value that is also the sole element of attrIds80 and the first element of
     * attrIds97 and attrIds96. Each of those arrays extends the one before by adding values after
     * it, so this value stays at index 0 in all of them.
     */
    public static final int[] attrIds98;
    public static final int[] attrIds99;
    public static final int[] attrIds100;
    public static final int[] attrIds101;
    public static final int[] attrIds102;
    public static final int[] attrIds103;
    public static final int[] attrIds104;
    public static final int[] attrIds105;
    public static final int[] attrIds106;
    public static final int[] attrIds107;
    public static final int[] attrIds108;
    public static final int[] attrIds109;
    public static final int[] attrIds110;
    public static final int[] attrIds111;
    public static final int[] attrIds112;
    /**
     * This field and the next two all receive zero-length arrays, each from its own new int[0].
     * Like attrIds4 and attrIds20 they hold nothing, so any per-element work on them does nothing,
     * and index 0 is out of range.
     */
    public static final int[] attrIds113;
    public static final int[] attrIds114;
    public static final int[] attrIds115;
    public static final int[] attrIds116;
    public static final int[] attrIds117;
    public static final int[] attrIds118;
    public static final int[] attrIds119;
    public static final int[] attrIds120;
    public static final int[] attrIds121;
    public static final int[] attrIds122;
    public static final int[] attrIds123;
    public static final int[] attrIds124;
    public static final int[] attrIds125;
    public static final int[] attrIds126;
    public static final int[] attrIds127;
    public static final int[] attrIds128;
    public static final int[] attrIds129;
    public static final int[] attrIds130;
    public static final int[] attrIds131;
    public static final int[] attrIds132;
    public static final int[] attrIds133;
    public static final int[] attrIds134;
    public static final int[] attrIds135;
    public static final int[] attrIds136;
    public static final int[] attrIds137;
    public static final int[] attrIds138;
    public static final int[] attrIds139;
    public static final int[] attrIds140;
    public static final int[] attrIds141;
    public static final int[] attrIds142;
    public static final int[] attrIds143;
    public static final int[] attrIds144;
    /**
     * Holds two values that recur in many other arrays here, among them attrIds36, attrIds42,
     * attrIds90, attrIds137, attrIds171, attrIds192 and attrIds219. Where they appear, the first
     * always comes just before the second, with no other value between them.
     */
    public static final int[] attrIds145;
    public static final int[] attrIds146;
    public static final int[] attrIds147;
    public static final int[] attrIds148;
    public static final int[] attrIds149;
    public static final int[] attrIds150;
    public static final int[] attrIds151;
    public static final int[] attrIds152;
    public static final int[] attrIds153;
    public static final int[] attrIds154;
    public static final int[] attrIds155;
    public static final int[] attrIds156;
    public static final int[] attrIds157;
    public static final int[] attrIds158;
    public static final int[] attrIds159;
    public static final int[] attrIds160;
    public static final int[] attrIds161;
    public static final int[] attrIds162;
    public static final int[] attrIds163;
    public static final int[] attrIds164;
    public static final int[] attrIds165;
    public static final int[] attrIds166;
    public static final int[] attrIds167;
    public static final int[] attrIds168;
    public static final int[] attrIds169;
    public static final int[] attrIds170;
    public static final int[] attrIds171;
    public static final int[] attrIds172;
    public static final int[] attrIds173;
    public static final int[] attrIds174;
    public static final int[] attrIds175;
    public static final int[] attrIds176;
    public static final int[] attrIds177;
    public static final int[] attrIds178;
    public static final int[] attrIds179;
    public static final int[] attrIds180;
    public static final int[] attrIds181;
    public static final int[] attrIds182;
    public static final int[] attrIds183;
    public static final int[] attrIds184;
    public static final int[] attrIds185;
    public static final int[] attrIds186;
    public static final int[] attrIds187;
    public static final int[] attrIds188;
    public static final int[] attrIds189;
    public static final int[] attrIds190;
    public static final int[] attrIds191;
    public static final int[] attrIds192;
    public static final int[] attrIds193;
    public static final int[] attrIds194;
    public static final int[] attrIds195;
    public static final int[] attrIds196;
    public static final int[] attrIds197;
    public static final int[] attrIds198;
    public static final int[] attrIds199;
    public static final int[] attrIds200;
    public static final int[] attrIds201;
    public static final int[] attrIds202;
    public static final int[] attrIds203;
    public static final int[] attrIds204;
    public static final int[] attrIds205;
    public static final int[] attrIds206;
    public static final int[] attrIds207;
    public static final int[] attrIds208;
    public static final int[] attrIds209;
    public static final int[] attrIds210;
    public static final int[] attrIds211;
    public static final int[] attrIds212;
    public static final int[] attrIds213;
    public static final int[] attrIds214;
    public static final int[] attrIds215;
    public static final int[] attrIds216;
    public static final int[] attrIds217;
    public static final int[] attrIds218;
    public static final int[] attrIds219;
    public static final int[] attrIds220;
    public static final int[] attrIds221;
    public static final int[] attrIds222;
    public static final int[] attrIds223;
    public static final int[] attrIds224;
    public static final int[] attrIds225;
    public static final int[] attrIds226;
    public static final int[] attrIds227;
    public static final int[] attrIds228;
    public static final int[] attrIds229;
    public static final int[] attrIds230;
    public static final int[] attrIds231;
    public static final int[] attrIds232;
    public static final int[] attrIds233;
    public static final int[] attrIds234;
    /**
     * Last of the blank finals. The assignment for it is the last statement of the static block,
     * so the two lists line up one to one by number.
     */
    public static final int[] attrIds235;

    static {
        // The JVM runs this block once per class loader, before any field of the class is first
        // read, and other threads that touch the class meanwhile wait until it ends. The
        // statements depend on none of each other, so their order only has to satisfy the
        // assign-once rule for each field. Each array literal allocates a fresh array, which is
        // why arrays with equal contents below are still separate objects.
        final int[] ids1 = {2130968658, 2130968665, 2130968666, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968963, 2130968986, 2130968987, 2130969031, 2130969165, 2130969172, 2130969178, 2130969179, 2130969246, 2130969266, 2130969342, 2130969492, 2130969606, 2130969676, 2130969687, 2130969688, 2130969854, 2130969861, 2130970002, 2130970017};
        // Stores the reference, not a copy, so attrIds1 and ids1 are one array. Every reader of
        // attrIds1 shares that object, and any change to an element through it is seen by all of
        // them. The values are in ascending order. For example, 2130969031 sits at index 12, after
        // the twelve smaller values at indices 0 to 11.
        attrIds1 = ids1;
        // A one-element array, so its only valid index is 0. The same value is the first element
        // of ids74 and ids121 and appears in ids171.
        final int[] ids2 = {16842931};
        attrIds2 = ids2;
        final int[] ids3 = {16843071};
        attrIds3 = ids3;
        // Built as new int[0] rather than as an empty literal. The result is the same: a non-null
        // array of length zero.
        final int[] ids4 = new int[0];
        attrIds4 = ids4;
        // Five of these six values also appear in ids1, in the same relative order. The exception
        // is 2130968821, which ids1 does not contain.
        final int[] ids5 = {2130968658, 2130968665, 2130968821, 2130969165, 2130969861, 2130970017};
        attrIds5 = ids5;
        final int[] ids6 = {2130969067, 2130969283};
        attrIds6 = ids6;
        final int[] ids7 = {2130968618, 2130968619};
        attrIds7 = ids7;
        final int[] ids8 = {2130968616, 2130968620};
        attrIds8 = ids8;
        // The single value below twenty million comes first and the four larger ones follow, in
        // ascending order. The same split holds in every array here that mixes the two ranges, for
        // example ids13, ids17 and ids42.
        final int[] ids9 = {16842755, 2130968576, 2130968966, 2130968967, 2130969909};
        attrIds9 = ids9;
        final int[] ids10 = {2130968635};
        attrIds10 = ids10;
        // Seven values. The last one, at index 6, is the sole element of ids12 below, so the same
        // value has index 6 here and index 0 there.
        final int[] ids11 = {2130968624, 2130968731, 2130968732, 2130969017, 2130969023, 2130969463, 2130969622};
        attrIds11 = ids11;
        final int[] ids12 = {2130969023};
        attrIds12 = ids12;
        final int[] ids13 = {16842994, 2130968744, 2130968745, 2130969474, 2130969475, 2130969600, 2130969788, 2130969791};
        attrIds13 = ids13;
        // Identical to ids206 in values and order. Editing one literal does not change the other,
        // so the two stay equal only if both are edited together.
        final int[] ids14 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIds14 = ids14;
        final int[] ids15 = {16842960, 16843161};
        attrIds15 = ids15;
        // Its first value, at index 0, is also the last of ids15 and the only element of ids207.
        // The other three values follow it in ascending order.
        final int[] ids16 = {16843161, 16843849, 16843850, 16843851};
        attrIds16 = ids16;
        final int[] ids17 = {16842964, 16843919, 16844096, 2130969031, 2130969068, 2130969464, 2130969465, 2130969840};
        attrIds17 = ids17;
        final int[] ids18 = {2130969833, 2130969834, 2130969836, 2130969837};
        attrIds18 = ids18;
        final int[] ids19 = {2130969456, 2130969457, 2130969458};
        attrIds19 = ids19;
        // Zero-length, like ids4. As a separate new int[0], its reference differs from ids4's even
        // though both have length 0.
        final int[] ids20 = new int[0];
        attrIds20 = ids20;
        final int[] ids21 = {16843033, 2130969814, 2130970000, 2130970001};
        attrIds21 = ids21;
        final int[] ids22 = {16843074, 2130969996, 2130969997, 2130969998};
        attrIds22 = ids22;
        final int[] ids23 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        attrIds23 = ids23;
        final int[] ids24 = {16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969003, 2130969005, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969035, 2130969105, 2130969141, 2130969150, 2130969378, 2130969467, 2130969913, 2130969977};
        attrIds24 = ids24;
        // The longest run of adjacent values here starts at index 2, after two smaller values, and
        // continues with many values counting up by one, with occasional gaps. The whole array is
        // in ascending order, so inserting a value keeps that order only if it goes between its
        // neighbours, and doing so shifts every later index by one.
        final int[] ids25 = {16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968625, 2130968626, 2130968627, 2130968628, 2130968648, 2130968709, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968747, 2130968748, 2130968774, 2130968784, 2130968839, 2130968840, 2130968841, 2130968843, 2130968844, 2130968845, 2130968846, 2130968863, 2130968865, 2130968876, 2130968921, 2130968982, 2130968983, 2130968984, 2130968992, 2130968997, 2130969019, 2130969021, 2130969026, 2130969027, 2130969030, 2130969178, 2130969260, 2130969470, 2130969471, 2130969472, 2130969473, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969642, 2130969643, 2130969644, 2130969675, 2130969677, 2130969698, 2130969701, 2130969702, 2130969703, 2130969726, 2130969735, 2130969736, 2130969737, 2130969802, 2130969804, 2130969878, 2130969945, 2130969947, 2130969948, 2130969949, 2130969951, 2130969952, 2130969953, 2130969954, 2130969965, 2130969966, 2130970021, 2130970022, 2130970024, 2130970025, 2130970081, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102};
        attrIds25 = ids25;
        final int[] ids26 = {2130968655};
        attrIds26 = ids26;
        final int[] ids27 = {2130968659, 2130968671, 2130968674, 2130968678, 2130968679, 2130968680, 2130969180, 2130969181, 2130969536, 2130969620, 2130970079, 2130970080};
        attrIds27 = ids27;
        final int[] ids28 = {16842964, 2130968669, 2130969038};
        attrIds28 = ids28;
        final int[] ids29 = {16842904, 16843087, 16843782, 16843783, 2130968670, 2130968672, 2130968675};
        attrIds29 = ids29;
        final int[] ids30 = {2130968589, 2130968590, 2130968659, 2130968825, 2130969246, 2130969255, 2130969733, 2130969775, 2130970002, 2130970015, 2130970016, 2130970055};
        attrIds30 = ids30;
        final int[] ids31 = {2130969768};
        attrIds31 = ids31;
        final int[] ids32 = {16843065, 2130969170, 2130969267, 2130969567, 2130969769, 2130969774, 2130970038, 2130970041, 2130970043};
        attrIds32 = ids32;
        final int[] ids33 = {16843087, 2130969685, 2130969731, 2130969820};
        attrIds33 = ids33;
        final int[] ids34 = {2130968667, 2130969031, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969173, 2130969605, 2130969635, 2130969637, 2130969638};
        attrIds34 = ids34;
        final int[] ids35 = {16843072, 2130969336};
        attrIds35 = ids35;
        // Contains all four values of ids109, at indices 13, 14, 15 and 17 with one other value
        // between the third and fourth. The first three of those values also end ids34.
        final int[] ids36 = {16843039, 16843040, 16843840, 2130968667, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130969157, 2130969635, 2130969637, 2130969638, 2130969641, 2130969742, 2130969745};
        attrIds36 = ids36;
        final int[] ids37 = {2130968631};
        attrIds37 = ids37;
        final int[] ids38 = {2130969691, 2130969767};
        attrIds38 = ids38;
        // Of ids192's seven leading values, this array has five; 2130968914 and 2130968917 are
        // absent. It also starts with the two values that ids223 and ids224 share.
        final int[] ids39 = {16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968766, 2130968912, 2130968913, 2130968915, 2130968916, 2130968918};
        attrIds39 = ids39;
        final int[] ids40 = {2130968765, 2130969271, 2130969274, 2130969633};
        attrIds40 = ids40;
        final int[] ids41 = {16843016, 2130968771, 2130968772, 2130968773};
        attrIds41 = ids41;
        // Mixes seven values below twenty million with many larger ones, in ascending order. It
        // ends with two values that also appear at the end of ids123's run, and it carries the
        // pair held alone by ids145.
        final int[] ids42 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968800, 2130968801, 2130968802, 2130968804, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130969057, 2130969171, 2130969249, 2130969254, 2130969714, 2130969742, 2130969745, 2130969783, 2130969967, 2130969978};
        attrIds42 = ids42;
        final int[] ids43 = {2130968776, 2130968796, 2130968797, 2130968798, 2130969739, 2130969792, 2130969794};
        attrIds43 = ids43;
        final int[] ids44 = {2130969242, 2130969243, 2130969244, 2130969245};
        attrIds44 = ids44;
        final int[] ids45 = {2130969268, 2130969270, 2130969272};
        attrIds45 = ids45;
        final int[] ids46 = {2130968622, 2130968623, 2130968691, 2130969326, 2130969331, 2130969486, 2130969487, 2130969683, 2130969768};
        attrIds46 = ids46;
        final int[] ids47 = {2130968810, 2130968813};
        attrIds47 = ids47;
        final int[] ids48 = {2130968811, 2130969524, 2130969740};
        attrIds48 = ids48;
        final int[] ids49 = {2130968827, 2130968828, 2130968829, 2130968919, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969084, 2130969152, 2130969541, 2130969720, 2130969722, 2130969841, 2130970002, 2130970005, 2130970006, 2130970013, 2130970020};
        attrIds49 = ids49;
        final int[] ids50 = {2130969392, 2130969393};
        attrIds50 = ids50;
        final int[] ids51 = {2130968835, 2130968836, 2130968837};
        attrIds51 = ids51;
        final int[] ids52 = {2130970083};
        attrIds52 = ids52;
        final int[] ids53 = {16843173, 16843551, 16844359, 2130968632, 2130969373};
        attrIds53 = ids53;
        final int[] ids54 = {2130968886, 2130969253, 2130969843};
        attrIds54 = ids54;
        final int[] ids55 = {16842904, 16843014, 16843015, 16843692, 2130969645};
        attrIds55 = ids55;
        final int[] ids56 = {2130968657, 2130970019};
        attrIds56 = ids56;
        final int[] ids57 = {2130968780, 2130969020};
        attrIds57 = ids57;
        final int[] ids58 = {2130968673, 2130969488, 2130969659, 2130969660, 2130969661, 2130969662, 2130970084};
        attrIds58 = ids58;
        final int[] ids59 = {2130969490, 2130970070};
        attrIds59 = ids59;
        // All seven values fall within the twenty-value run of ids194, which counts up by one from
        // 2130969747 to 2130969766. The two arrays hold them in the same relative order, so here
        // they sit at indices 0 to 6, while in ids194 the first and last of them sit at indices 1
        // and 18.
        final int[] ids60 = {2130969748, 2130969751, 2130969752, 2130969753, 2130969754, 2130969758, 2130969765};
        attrIds60 = ids60;
        final int[] ids61 = {2130968711, 2130969106, 2130969107, 2130969108, 2130969728, 2130969831, 2130969982, 2130970028};
        attrIds61 = ids61;
        final int[] ids62 = {16843087, 16843091, 16843094, 16843296, 16843364, 2130968985, 2130969045, 2130969061, 2130969826};
        attrIds62 = ids62;
        final int[] ids63 = {16842804, 16842904, 2130969004, 2130969846};
        attrIds63 = ids63;
        final int[] ids64 = {2130969604, 2130969854, 2130969856, 2130970002, 2130970003};
        attrIds64 = ids64;
        final int[] ids65 = {16843087, 2130969541, 2130969578, 2130969781, 2130969782};
        attrIds65 = ids65;
        final int[] ids66 = {16843015, 2130968741, 2130968750, 2130968751};
        attrIds66 = ids66;
        final int[] ids67 = {2130969784};
        attrIds67 = ids67;
        // Holds 110 values: 27 below twenty million followed by 83 larger ones. Among the larger,
        // 2130969394 to 2130969435 is a run of 42 values counting up by one, which accounts for
        // indices 56 to 97. The array shares most of its content with ids69, ids71 and ids119.
        final int[] ids68 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968693, 2130968694, 2130968695, 2130968770, 2130968898, 2130968899, 2130969002, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969594, 2130969595, 2130969651, 2130969663, 2130970047, 2130970049, 2130970085};
        attrIds68 = ids68;
        // Shares with ids68 the long run from 2130969394 and the group from 2130969121 to
        // 2130969139, where 2130969134 is absent from both. It adds values that ids68 lacks, such
        // as 2130969385 and the final 2130969454, and it omits ids68's closing values.
        final int[] ids69 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968693, 2130968694, 2130968695, 2130968770, 2130968895, 2130968898, 2130968899, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969385, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969454};
        attrIds69 = ids69;
        final int[] ids70 = {2130968904, 2130969668};
        attrIds70 = ids70;
        // Equals ids68 with three values added and one removed. 16843189 and 16843190 come after
        // 16843072, 2130968978 comes after 2130968899, and ids68's last value 2130970085 is
        // absent. That gives 110 + 3 - 1 = 112 elements, and every value after the first insertion
        // sits at a higher index than in ids68.
        final int[] ids71 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968693, 2130968694, 2130968695, 2130968770, 2130968898, 2130968899, 2130968978, 2130969002, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969594, 2130969595, 2130969651, 2130969663, 2130970047, 2130970049};
        attrIds71 = ids71;
        final int[] ids72 = {2130968901, 2130968902, 2130968903};
        attrIds72 = ids72;
        final int[] ids73 = {2130969372, 2130969839};
        attrIds73 = ids73;
        final int[] ids74 = {16842931, 2130969389, 2130969390, 2130969391, 2130969436, 2130969448, 2130969449};
        attrIds74 = ids74;
        final int[] ids75 = {2130969198, 2130969199};
        attrIds75 = ids75;
        final int[] ids76 = {2130968647, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968964, 2130968965};
        attrIds76 = ids76;
        final int[] ids77 = {2130969771, 2130969789, 2130970082};
        attrIds77 = ids77;
        // Identical to ids79 and ids150. These three arrays, and ids77, share the same two leading
        // values.
        final int[] ids78 = {2130969771, 2130969789};
        attrIds78 = ids78;
        final int[] ids79 = {2130969771, 2130969789};
        attrIds79 = ids79;
        // Same single value as ids98. Both are separate one-element arrays.
        final int[] ids80 = {16842755};
        attrIds80 = ids80;
        final int[] ids81 = {2130968643, 2130968644, 2130968692, 2130968838, 2130969009, 2130969156, 2130969801, 2130969981};
        attrIds81 = ids81;
        final int[] ids82 = {2130969031};
        attrIds82 = ids82;
        final int[] ids83 = {2130968707, 2130969022, 2130969036, 2130969164, 2130969264, 2130969686, 2130969734};
        attrIds83 = ids83;
        final int[] ids84 = {2130968824, 2130969327, 2130969462, 2130969577};
        attrIds84 = ids84;
        final int[] ids85 = {2130968826, 2130969031, 2130969078, 2130969171, 2130969783, 2130969790};
        attrIds85 = ids85;
        final int[] ids86 = {2130968696, 2130968697};
        attrIds86 = ids86;
        final int[] ids87 = {2130969091, 2130969092, 2130969093};
        attrIds87 = ids87;
        final int[] ids88 = {2130968629, 2130968630, 2130968989, 2130968990, 2130968991, 2130969109, 2130969110, 2130969364, 2130969540, 2130969776, 2130969777, 2130969778};
        attrIds88 = ids88;
        final int[] ids89 = {2130969388, 2130969439, 2130969440, 2130969441, 2130969450, 2130969451, 2130969452, 2130969453, 2130969455, 2130969459};
        attrIds89 = ids89;
        final int[] ids90 = {16842766, 2130968667, 2130968668, 2130968708, 2130969031, 2130969057, 2130969090, 2130969094, 2130969171, 2130969182, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969539, 2130969682, 2130969714, 2130969742, 2130969745, 2130969783, 2130970068};
        attrIds90 = ids90;
        // Its single value is the first element of ids86, at index 0 in both arrays.
        final int[] ids91 = {2130968696};
        attrIds91 = ids91;
        final int[] ids92 = {2130969353, 2130969468};
        attrIds92 = ids92;
        // Seven values that count up by one from 2130969142 to 2130969148, so the element at index
        // i equals 2130969142 + i. For example, index 3 holds 2130969145.
        final int[] ids93 = {2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148};
        attrIds93 = ids93;
        final int[] ids94 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969140, 2130969149, 2130969150, 2130969151, 2130970054};
        attrIds94 = ids94;
        final int[] ids95 = {16843017, 16843264, 2130969153};
        attrIds95 = ids95;
        // Holds ids97's two values plus 16842960 between them, so ids97's second value moves from
        // index 1 there to index 2 here.
        final int[] ids96 = {16842755, 16842960, 16842961};
        attrIds96 = ids96;
        final int[] ids97 = {16842755, 16842961};
        attrIds97 = ids97;
        final int[] ids98 = {16842755};
        attrIds98 = ids98;
        final int[] ids99 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        attrIds99 = ids99;
        final int[] ids100 = {16843173, 16844052};
        attrIds100 = ids100;
        final int[] ids101 = {2130968613, 2130969043, 2130969824};
        attrIds101 = ids101;
        // This array and ids103 split the fourteen values from 2130969183 to 2130969196 between
        // them, with no value in both and none left out. This one takes six of them, and ids103
        // takes the other eight.
        final int[] ids102 = {2130969183, 2130969184, 2130969186, 2130969187, 2130969188, 2130969194};
        attrIds102 = ids102;
        final int[] ids103 = {2130969185, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969195, 2130969196};
        attrIds103 = ids103;
        final int[] ids104 = {2130969538};
        attrIds104 = ids104;
        // Ten values that count up by one from 2130969216 to 2130969225, so the element at index i
        // equals 2130969216 + i; index 9 holds 2130969225.
        final int[] ids105 = {2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225};
        attrIds105 = ids105;
        final int[] ids106 = {16842901, 16842904, 16842965, 2130969302};
        attrIds106 = ids106;
        final int[] ids107 = {2130968634, 2130968730, 2130968920, 2130968953, 2130969632, 2130969715, 2130969716, 2130969718, 2130970087};
        attrIds107 = ids107;
        final int[] ids108 = {16843033, 16843037, 2130969261, 2130969263, 2130969772};
        attrIds108 = ids108;
        final int[] ids109 = {2130969635, 2130969637, 2130969638, 2130969641};
        attrIds109 = ids109;
        final int[] ids110 = {16843087, 16843088, 16843101, 16843296, 2130969205};
        attrIds110 = ids110;
        // Holds eighteen values, among them all ten from 16843551 to 16843560. ids112 and ids117
        // lack 16843552 and 16843553, so each value after 16843551 sits two indices lower in those
        // arrays than here.
        final int[] ids111 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969155, 2130969594, 2130969596, 2130970047, 2130970049};
        attrIds111 = ids111;
        // Twenty values. The first sixteen equal those of ids117, but the last four are 2130970089
        // to 2130970092 here, while ids117 runs from 2130970088 to 2130970091. At index 16,
        // therefore, this array holds 2130970089 and ids117 holds 2130970088.
        final int[] ids112 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969155, 2130969594, 2130969596, 2130970047, 2130970049, 2130970089, 2130970090, 2130970091, 2130970092};
        attrIds112 = ids112;
        // First of three zero-length arrays in a row, each a separate new int[0].
        final int[] ids113 = new int[0];
        attrIds113 = ids113;
        final int[] ids114 = new int[0];
        attrIds114 = ids114;
        final int[] ids115 = new int[0];
        attrIds115 = ids115;
        final int[] ids116 = {2130968956, 2130969002, 2130969155, 2130969368, 2130969596, 2130969651, 2130969653, 2130969654, 2130969655, 2130969656, 2130969795, 2130970047};
        attrIds116 = ids116;
        final int[] ids117 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969155, 2130969594, 2130969596, 2130970047, 2130970049, 2130970088, 2130970089, 2130970090, 2130970091};
        attrIds117 = ids117;
        final int[] ids118 = {2130969155, 2130969596, 2130969597, 2130969598, 2130969623, 2130969625, 2130969626, 2130970051, 2130970052, 2130970053};
        attrIds118 = ids118;
        // Reuses ids68's long run but omits 2130969425, so every value after it sits one index
        // lower than an unbroken run would put it. That omitted value is one of the five in
        // ids181, all of which ids68 contains.
        final int[] ids119 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968770, 2130968898, 2130968899, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969537, 2130969543, 2130969566, 2130969570};
        attrIds119 = ids119;
        final int[] ids120 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968987, 2130968995, 2130969544, 2130969779};
        attrIds120 = ids120;
        final int[] ids121 = {16842931, 16842996, 16842997, 16843137};
        attrIds121 = ids121;
        final int[] ids122 = {2130969265, 2130969269};
        attrIds122 = ids122;
        // Starts with a single value below twenty million and continues in ascending order through
        // many larger values. It ends with a run from 2130970073 to 2130970077.
        final int[] ids123 = {16843121, 2130968613, 2130968655, 2130968656, 2130968657, 2130968669, 2130968769, 2130968935, 2130968980, 2130968981, 2130969004, 2130969006, 2130969039, 2130969040, 2130969043, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969247, 2130969248, 2130969365, 2130969366, 2130969367, 2130969369, 2130969564, 2130969630, 2130969732, 2130969773, 2130969785, 2130969811, 2130969812, 2130969813, 2130969820, 2130969822, 2130969830, 2130969854, 2130969859, 2130969983, 2130970002, 2130970015, 2130970018, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077};
        attrIds123 = ids123;
        final int[] ids124 = {2130969817};
        attrIds124 = ids124;
        final int[] ids125 = {16843436, 16843437};
        attrIds125 = ids125;
        final int[] ids126 = {2130969485};
        attrIds126 = ids126;
        final int[] ids127 = {2130968623, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969375, 2130969683, 2130969842, 2130970030, 2130970031, 2130970032, 2130970033};
        attrIds127 = ids127;
        // All three values also appear in ids127, ids130 and ids46. Both ids127 and ids130 begin
        // with 2130968623, as this array does.
        final int[] ids128 = {2130968623, 2130969325, 2130969683};
        attrIds128 = ids128;
        final int[] ids129 = {2130968768, 2130969747};
        attrIds129 = ids129;
        final int[] ids130 = {2130968623, 2130968733, 2130968734, 2130968735, 2130969658, 2130969683};
        attrIds130 = ids130;
        // Its single value is at index 4 in ids130, whose first four values are 2130968623,
        // 2130968733, 2130968734 and 2130968735.
        final int[] ids131 = {2130969658};
        attrIds131 = ids131;
        final int[] ids132 = {2130968805, 2130969258, 2130969259};
        attrIds132 = ids132;
        final int[] ids133 = {2130968636, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130969379, 2130969380, 2130969381, 2130969382, 2130969489, 2130969494, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970071, 2130970106};
        attrIds133 = ids133;
        final int[] ids134 = {2130968660, 2130968661, 2130968662, 2130968663};
        attrIds134 = ids134;
        // Six values that count up by one from 2130969496 to 2130969501. ids154 and ids174 are
        // likewise six-value runs without gaps, each starting at a different value.
        final int[] ids135 = {2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501};
        attrIds135 = ids135;
        final int[] ids136 = {16843296};
        attrIds136 = ids136;
        final int[] ids137 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968941, 2130969031, 2130969246, 2130969250, 2130969251, 2130969252, 2130969255, 2130969256, 2130969714, 2130969742, 2130969745, 2130969844, 2130969845};
        attrIds137 = ids137;
        final int[] ids138 = {2130968775, 2130969739, 2130969794};
        attrIds138 = ids138;
        final int[] ids139 = {16843277, 2130968968, 2130968969, 2130968970, 2130968971, 2130969611, 2130969700, 2130970103, 2130970104, 2130970105};
        attrIds139 = ids139;
        final int[] ids140 = {16843191, 16843192, 16843193, 16843194, 2130969334, 2130969346, 2130969347, 2130969354, 2130969355, 2130969361};
        attrIds140 = ids140;
        final int[] ids141 = {16843237, 2130968762, 2130968777, 2130968779, 2130968781, 2130968782, 2130969714, 2130969742, 2130969745, 2130969835, 2130969844, 2130969845};
        attrIds141 = ids141;
        // Same two values as ids144. The second one is also the only element of ids213 and appears
        // in ids142, ids144 and ids213, while the first also appears in ids66.
        final int[] ids142 = {2130968750, 2130970069};
        attrIds142 = ids142;
        final int[] ids143 = {2130968988, 2130968993, 2130968994, 2130968996};
        attrIds143 = ids143;
        final int[] ids144 = {2130968750, 2130970069};
        attrIds144 = ids144;
        // The two values recur across many larger arrays here. Holding them alone gives a
        // two-element array whose indices are 0 and 1.
        final int[] ids145 = {2130969742, 2130969745};
        attrIds145 = ids145;
        final int[] ids146 = {16843958, 16844159, 2130969467};
        attrIds146 = ids146;
        final int[] ids147 = {16842804, 16844159, 2130969467};
        attrIds147 = ids147;
        final int[] ids148 = {2130968812, 2130969371};
        attrIds148 = ids148;
        final int[] ids149 = {2130969605, 2130969855, 2130970004};
        attrIds149 = ids149;
        // The third array holding this same pair of values, after ids78 and ids79.
        final int[] ids150 = {2130969771, 2130969789};
        attrIds150 = ids150;
        final int[] ids151 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrIds151 = ids151;
        // Opens with thirteen values below twenty million, then ten larger ones. 2130969255 and
        // 2130969256 are also consecutive in ids137, and both arrays contain 16843237.
        final int[] ids152 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968615, 2130968633, 2130968905, 2130969255, 2130969256, 2130969621, 2130969770, 2130970027};
        attrIds152 = ids152;
        final int[] ids153 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969681, 2130969847};
        attrIds153 = ids153;
        final int[] ids154 = {2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576};
        attrIds154 = ids154;
        final int[] ids155 = {2130968637, 2130969002, 2130969593, 2130969595, 2130969651, 2130970047};
        attrIds155 = ids155;
        final int[] ids156 = {2130969624, 2130969627};
        attrIds156 = ids156;
        final int[] ids157 = {2130968640, 2130968955, 2130969385, 2130969579, 2130969594, 2130969786};
        attrIds157 = ids157;
        final int[] ids158 = {2130968972, 2130969386};
        attrIds158 = ids158;
        final int[] ids159 = {2130969910, 2130969911, 2130969912};
        attrIds159 = ids159;
        final int[] ids160 = {2130968677, 2130969460, 2130969461, 2130969629, 2130969711, 2130969712, 2130969713, 2130969854, 2130969857, 2130969858, 2130970002, 2130970014};
        attrIds160 = ids160;
        final int[] ids161 = {16842960, 2130968979, 2130969058, 2130969066, 2130969383, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969709};
        attrIds161 = ids161;
        final int[] ids162 = {16842755, 16843245, 2130968642, 2130969619};
        attrIds162 = ids162;
        final int[] ids163 = {16844014, 2130968576, 2130969565, 2130970067};
        attrIds163 = ids163;
        final int[] ids164 = {2130969818};
        attrIds164 = ids164;
        final int[] ids165 = {2130969602};
        attrIds165 = ids165;
        final int[] ids166 = {2130968973};
        attrIds166 = ids166;
        final int[] ids167 = {2130969159};
        attrIds167 = ids167;
        final int[] ids168 = {16843093, 16843097, 16843173, 2130969495, 2130969742};
        attrIds168 = ids168;
        final int[] ids169 = {2130968667, 2130969031, 2130969332, 2130969333, 2130969338, 2130969339, 2130969343, 2130969344, 2130969345, 2130969359, 2130969360, 2130969361, 2130969377, 2130969545};
        attrIds169 = ids169;
        final int[] ids170 = {2130969162, 2130969341, 2130969546};
        attrIds170 = ids170;
        // Combines the single value of ids2 at index 0 with many larger values. These include a
        // run from 2130969346 to 2130969352 and the pair held by ids145.
        final int[] ids171 = {16842931, 16842964, 16842973, 16843039, 2130968712, 2130968993, 2130968994, 2130969015, 2130969031, 2130969162, 2130969333, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969358, 2130969361, 2130969363, 2130969545, 2130969742, 2130969745, 2130969849, 2130969850, 2130969851, 2130969852, 2130970029};
        attrIds171 = ids171;
        final int[] ids172 = {16842753, 16842960, 2130969717};
        attrIds172 = ids172;
        final int[] ids173 = {2130969727};
        attrIds173 = ids173;
        final int[] ids174 = {2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618};
        attrIds174 = ids174;
        final int[] ids175 = {2130968809, 2130969908};
        attrIds175 = ids175;
        final int[] ids176 = {2130968999, 2130969000, 2130969001, 2130969466, 2130969533, 2130969542, 2130969599, 2130969609, 2130969628, 2130970034, 2130970035, 2130970036};
        attrIds176 = ids176;
        final int[] ids177 = {2130968749, 2130969562};
        attrIds177 = ids177;
        final int[] ids178 = {16843126, 16843465, 2130969631};
        attrIds178 = ids178;
        final int[] ids179 = {2130969832};
        attrIds179 = ids179;
        final int[] ids180 = {2130969273};
        attrIds180 = ids180;
        final int[] ids181 = {16842972, 16843551, 2130969425, 2130969594, 2130970085};
        attrIds181 = ids181;
        final int[] ids182 = {2130969524};
        attrIds182 = ids182;
        final int[] ids183 = {2130969568, 2130970078};
        attrIds183 = ids183;
        final int[] ids184 = {2130969634, 2130969640};
        attrIds184 = ids184;
        final int[] ids185 = {16842948, 16842987, 16842993, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969387, 2130969710, 2130969800, 2130969815};
        attrIds185 = ids185;
        final int[] ids186 = {2130968954, 2130969874};
        attrIds186 = ids186;
        final int[] ids187 = {2130969285};
        attrIds187 = ids187;
        final int[] ids188 = {2130968703};
        attrIds188 = ids188;
        final int[] ids189 = {2130969725};
        attrIds189 = ids189;
        final int[] ids190 = {16842970, 16843039, 16843296, 16843364, 2130968814, 2130968885, 2130968974, 2130969158, 2130969257, 2130969384, 2130969689, 2130969690, 2130969723, 2130969724, 2130969853, 2130969865, 2130970086};
        attrIds190 = ids190;
        // Ten values from 2130968936 to 2130968946 with only 2130968941 absent. That value appears
        // in ids137 instead. Indices 0 to 4 here hold 2130968936 + i, and indices 5 to 9 hold
        // 2130968937 + i.
        final int[] ids191 = {2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946};
        attrIds191 = ids191;
        // Holds all seven values from 2130968912 to 2130968918, then the two of ids145, then
        // 2130969844 and 2130969845. Those last four values also end ids137.
        final int[] ids192 = {2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969742, 2130969745, 2130969844, 2130969845};
        attrIds192 = ids192;
        final int[] ids193 = {2130968613, 2130969854, 2130970002};
        attrIds193 = ids193;
        // Twenty values that count up by one, so index i holds 2130969747 + i. Its first value is
        // also the second element of ids129.
        final int[] ids194 = {2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766};
        attrIds194 = ids194;
        final int[] ids195 = {2130968746, 2130968869, 2130969719};
        attrIds195 = ids195;
        final int[] ids196 = {16843088, 16843296, 16843364, 16843580};
        attrIds196 = ids196;
        final int[] ids197 = {16843088};
        attrIds197 = ids197;
        final int[] ids198 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969160, 2130969161, 2130969374, 2130969376, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969993, 2130969994, 2130969995, 2130969999, 2130970038, 2130970039, 2130970040, 2130970042};
        attrIds198 = ids198;
        final int[] ids199 = {2130969797, 2130969798, 2130969799};
        attrIds199 = ids199;
        final int[] ids200 = {16843039, 2130968614, 2130968638, 2130968664, 2130968667, 2130968668, 2130969031, 2130969534};
        attrIds200 = ids200;
        final int[] ids201 = {16842930, 16843126, 16843131, 16843362, 2130969676};
        attrIds201 = ids201;
        final int[] ids202 = {2130969684, 2130969729, 2130969730};
        attrIds202 = ids202;
        // The last four values are the same as the last four of ids204. This array puts three
        // smaller values before them, so those four take indices 3 to 6 here and 1 to 4 there.
        final int[] ids203 = {2130968808, 2130969103, 2130969104, 2130969806, 2130969807, 2130969808, 2130969809};
        attrIds203 = ids203;
        final int[] ids204 = {2130969664, 2130969806, 2130969807, 2130969808, 2130969809};
        attrIds204 = ids204;
        final int[] ids205 = {16842960, 2130968900};
        attrIds205 = ids205;
        // Same six values as ids14. As separate literals, each array must be edited by itself.
        final int[] ids206 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIds206 = ids206;
        // Single-element array whose value is also the first of ids16 and the last of ids15.
        final int[] ids207 = {16843161};
        attrIds207 = ids207;
        final int[] ids208 = {2130968975};
        attrIds208 = ids208;
        final int[] ids209 = {16843087};
        attrIds209 = ids209;
        final int[] ids210 = {2130968887};
        attrIds210 = ids210;
        final int[] ids211 = {2130969875};
        attrIds211 = ids211;
        final int[] ids212 = {16843044, 16843045, 16843074, 2130969787, 2130969810, 2130969876, 2130969877, 2130969879, 2130969990, 2130969991, 2130969992, 2130970037, 2130970044, 2130970045};
        attrIds212 = ids212;
        // Only element, also found as the second element of ids142 and ids144.
        final int[] ids213 = {2130970069};
        attrIds213 = ids213;
        final int[] ids214 = {16842754, 16842994, 16843087};
        attrIds214 = ids214;
        // Twenty-six values from 2130969880 to 2130969907. 2130969902 and 2130969904 are absent,
        // so each value after a gap sits lower than a gapless count would place it. For example,
        // 2130969903 is at index 22, not 23.
        final int[] ids215 = {2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969903, 2130969905, 2130969906, 2130969907};
        attrIds215 = ids215;
        final int[] ids216 = {2130969163, 2130969780};
        attrIds216 = ids216;
        final int[] ids217 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969141, 2130969150, 2130969913, 2130969977};
        attrIds217 = ids217;
        final int[] ids218 = {2130969971};
        attrIds218 = ids218;
        // A long array in ascending order: five values below twenty million, then runs such as
        // 2130968719 to 2130968729 and 2130968947 to 2130968952. It also carries the ids145 pair.
        final int[] ids219 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130969041, 2130969042, 2130969044, 2130969046, 2130969047, 2130969048, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969069, 2130969166, 2130969167, 2130969168, 2130969169, 2130969174, 2130969175, 2130969176, 2130969177, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969665, 2130969666, 2130969667, 2130969678, 2130969679, 2130969680, 2130969742, 2130969745, 2130969821, 2130969823, 2130969825, 2130969828, 2130969829, 2130969862, 2130969863, 2130969864};
        attrIds219 = ids219;
        final int[] ids220 = {16842804, 2130969055, 2130969056};
        attrIds220 = ids220;
        final int[] ids221 = {2130968777, 2130970065};
        attrIds221 = ids221;
        final int[] ids222 = {2130969963, 2130969964};
        attrIds222 = ids222;
        // Contains 2130968906 to 2130968911, the same six values that ids1 holds at indices 3 to
        // 8. In this array they sit at indices 5 to 10, after two smaller values and three larger
        // ones.
        final int[] ids223 = {16842927, 16843072, 2130968743, 2130968822, 2130968823, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130969492, 2130969493, 2130969535, 2130969545, 2130969603, 2130969604, 2130969676, 2130969854, 2130969859, 2130969860, 2130970002, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970015, 2130970016};
        attrIds223 = ids223;
        final int[] ids224 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667};
        attrIds224 = ids224;
        // Eleven values. The nine from 16843552 to 16843560 fill indices 0 to 8, and 16843770 and
        // 16843840 follow at 9 and 10; the same run also appears inside ids68 and ids111.
        final int[] ids225 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
        attrIds225 = ids225;
        final int[] ids226 = {16842960, 2130968654, 2130968896, 2130968897, 2130969024, 2130969386, 2130969591, 2130969651, 2130969816, 2130970046, 2130970048};
        attrIds226 = ids226;
        final int[] ids227 = {2130968655, 2130969699, 2130970072};
        attrIds227 = ids227;
        final int[] ids228 = {2130968900, 2130969705, 2130969706, 2130969707, 2130969708};
        attrIds228 = ids228;
        // Nine values that count up by one from 2130968681 to 2130968689, so index i holds
        // 2130968681 + i.
        final int[] ids229 = {2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689};
        attrIds229 = ids229;
        final int[] ids230 = {16842752, 16842970, 2130969636, 2130969639, 2130969979};
        attrIds230 = ids230;
        final int[] ids231 = {16842964, 2130968667, 2130968668};
        attrIds231 = ids231;
        final int[] ids232 = {16842948};
        attrIds232 = ids232;
        final int[] ids233 = {16842960, 16842994, 16842995};
        attrIds233 = ids233;
        // Six values that count up by one from 2130968879 to 2130968884.
        final int[] ids234 = {2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
        attrIds234 = ids234;
        // Last assignment in the block. Once it finishes, every attrIds field holds its array, and
        // class initialization completes for all readers.
        final int[] ids235 = {2130968621, 2130969284, 2130969803, 2130969805};
        attrIds235 = ids235;
    }
}
