/*
 * Pairs each int array of ids with int constants that give positions inside that same array, so a
 * reader of values laid out in array order can pick an entry by name instead of searching. Every
 * array is in ascending numeric order, and each index constant equals its entry's zero-based
 * position. An index constant only holds for the array in its own name, because one id often sits
 * at different positions in different arrays. Some positions have no constant, yet those entries
 * still fix the positions of every entry after them.
 */
package app.res.ids;

/**
 * Attribute id arrays, each followed by the indices of its entries.
 */
public final class StyleableIds {

    /**
     * Eight entries, positions 0 to 7; the three values below 2130000000 come first because the
     * ordering is plainly numeric across all values.
     */
    public static final int[] ATTRS_1 = { 16842964, 16843919, 16844096, 2130968918,
            2130968944, 2130969149, 2130969150, 2130969387 };

    /**
     * The constants mirror positions: ATTRS_1_INDEX_3 is 3 because 2130968918 is the fourth
     * element, so inserting an id ahead of it would move that entry to 4 and every later constant
     * would be off by one.
     */
    public static final int ATTRS_1_INDEX_0 = 0;

    public static final int ATTRS_1_INDEX_1 = 1;

    public static final int ATTRS_1_INDEX_2 = 2;

    public static final int ATTRS_1_INDEX_3 = 3;

    public static final int ATTRS_1_INDEX_4 = 4;

    public static final int ATTRS_1_INDEX_5 = 5;

    public static final int ATTRS_1_INDEX_6 = 6;

    public static final int ATTRS_1_INDEX_7 = 7;

    /**
     * Two consecutive ids; INDEX_0 selects 2130969146 and INDEX_1 selects 2130969147.
     */
    public static final int[] ATTRS_2 = { 2130969146,
            2130969147 };

    public static final int ATTRS_2_INDEX_0 = 0;

    public static final int ATTRS_2_INDEX_1 = 1;

    /**
     * Seven entries with a constant for each of positions 0 to 6, so the last valid index is
     * length minus one, 6.
     */
    public static final int[] ATTRS_3 = { 2130968643,
            2130968653, 2130968655, 2130969022, 2130969200, 2130969238,
            2130969543 };

    public static final int ATTRS_3_INDEX_0 = 0;

    public static final int ATTRS_3_INDEX_1 = 1;

    public static final int ATTRS_3_INDEX_2 = 2;

    public static final int ATTRS_3_INDEX_3 = 3;

    public static final int ATTRS_3_INDEX_4 = 4;

    public static final int ATTRS_3_INDEX_5 = 5;

    public static final int ATTRS_3_INDEX_6 = 6;

    /**
     * Eleven entries but constants only for 0 to 9; position 10, holding 2130969346, is reachable
     * only by a literal index. The pair 2130969343 and 2130969346 at 9 and 10 recurs in several
     * other arrays at other positions.
     */
    public static final int[] ATTRS_4 = { 16843840,
            2130968651, 2130968663, 2130968664, 2130968665, 2130968666,
            2130968668, 2130968669, 2130968670, 2130969343, 2130969346 };

    public static final int ATTRS_4_INDEX_0 = 0;

    public static final int ATTRS_4_INDEX_1 = 1;

    public static final int ATTRS_4_INDEX_2 = 2;

    public static final int ATTRS_4_INDEX_3 = 3;

    public static final int ATTRS_4_INDEX_4 = 4;

    public static final int ATTRS_4_INDEX_5 = 5;

    public static final int ATTRS_4_INDEX_6 = 6;

    public static final int ATTRS_4_INDEX_7 = 7;

    public static final int ATTRS_4_INDEX_8 = 8;

    public static final int ATTRS_4_INDEX_9 = 9;

    /**
     * Forty entries; 2130969343 sits at 35 and 2130969346 at 36, and position 36 alone has no
     * constant, so the names jump from 35 to 37.
     */
    public static final int[] ATTRS_5 = { 16842804,
            16842904, 16842923, 16843039, 16843087, 16843237, 2130968724,
            2130968725, 2130968727, 2130968729, 2130968730, 2130968731,
            2130968733, 2130968734, 2130968735, 2130968736, 2130968737,
            2130968738, 2130968739, 2130968744, 2130968745, 2130968746,
            2130968748, 2130968752, 2130968753, 2130968754, 2130968755,
            2130968756, 2130968757, 2130968758, 2130968931, 2130969013,
            2130969028, 2130969033, 2130969325, 2130969343, 2130969346,
            2130969351, 2130969468, 2130969471 };

    public static final int ATTRS_5_INDEX_0 = 0;

    public static final int ATTRS_5_INDEX_1 = 1;

    public static final int ATTRS_5_INDEX_2 = 2;

    public static final int ATTRS_5_INDEX_3 = 3;

    public static final int ATTRS_5_INDEX_4 = 4;

    public static final int ATTRS_5_INDEX_5 = 5;

    public static final int ATTRS_5_INDEX_6 = 6;

    public static final int ATTRS_5_INDEX_7 = 7;

    public static final int ATTRS_5_INDEX_8 = 8;

    public static final int ATTRS_5_INDEX_9 = 9;

    public static final int ATTRS_5_INDEX_10 = 10;

    public static final int ATTRS_5_INDEX_11 = 11;

    public static final int ATTRS_5_INDEX_12 = 12;

    public static final int ATTRS_5_INDEX_13 = 13;

    public static final int ATTRS_5_INDEX_14 = 14;

    public static final int ATTRS_5_INDEX_15 = 15;

    public static final int ATTRS_5_INDEX_16 = 16;

    public static final int ATTRS_5_INDEX_17 = 17;

    public static final int ATTRS_5_INDEX_18 = 18;

    public static final int ATTRS_5_INDEX_19 = 19;

    public static final int ATTRS_5_INDEX_20 = 20;

    public static final int ATTRS_5_INDEX_21 = 21;

    public static final int ATTRS_5_INDEX_22 = 22;

    public static final int ATTRS_5_INDEX_23 = 23;

    public static final int ATTRS_5_INDEX_24 = 24;

    public static final int ATTRS_5_INDEX_25 = 25;

    public static final int ATTRS_5_INDEX_26 = 26;

    public static final int ATTRS_5_INDEX_27 = 27;

    public static final int ATTRS_5_INDEX_28 = 28;

    public static final int ATTRS_5_INDEX_29 = 29;

    public static final int ATTRS_5_INDEX_30 = 30;

    public static final int ATTRS_5_INDEX_31 = 31;

    public static final int ATTRS_5_INDEX_32 = 32;

    public static final int ATTRS_5_INDEX_33 = 33;

    public static final int ATTRS_5_INDEX_34 = 34;

    public static final int ATTRS_5_INDEX_35 = 35;

    /**
     * Selects 2130969351, the 38th element; it is 37 only because the unnamed entry at 36 still
     * occupies its slot, and without that entry 37, 38 and 39 would each point one past their ids,
     * with 39 past the end.
     */
    public static final int ATTRS_5_INDEX_37 = 37;

    public static final int ATTRS_5_INDEX_38 = 38;

    public static final int ATTRS_5_INDEX_39 = 39;

    /**
     * Seven entries, positions 0 to 6, each with its own constant.
     */
    public static final int[] ATTRS_6 = { 2130968723, 2130968740, 2130968741,
            2130968742, 2130969342, 2130969358, 2130969360 };

    public static final int ATTRS_6_INDEX_0 = 0;

    public static final int ATTRS_6_INDEX_1 = 1;

    public static final int ATTRS_6_INDEX_2 = 2;

    public static final int ATTRS_6_INDEX_3 = 3;

    public static final int ATTRS_6_INDEX_4 = 4;

    public static final int ATTRS_6_INDEX_5 = 5;

    public static final int ATTRS_6_INDEX_6 = 6;

    /**
     * Sixteen entries with constants 0 to 15 covering every slot; INDEX_15 picks 2130969500, the
     * last and largest value.
     */
    public static final int[] ATTRS_7 = { 2130968762,
            2130968763, 2130968806, 2130968945, 2130968946, 2130968947,
            2130968948, 2130968949, 2130968950, 2130968951, 2130969330,
            2130969332, 2130969388, 2130969489, 2130969490, 2130969500 };

    public static final int ATTRS_7_INDEX_0 = 0;

    public static final int ATTRS_7_INDEX_1 = 1;

    public static final int ATTRS_7_INDEX_2 = 2;

    public static final int ATTRS_7_INDEX_3 = 3;

    public static final int ATTRS_7_INDEX_4 = 4;

    public static final int ATTRS_7_INDEX_5 = 5;

    public static final int ATTRS_7_INDEX_6 = 6;

    public static final int ATTRS_7_INDEX_7 = 7;

    public static final int ATTRS_7_INDEX_8 = 8;

    public static final int ATTRS_7_INDEX_9 = 9;

    public static final int ATTRS_7_INDEX_10 = 10;

    public static final int ATTRS_7_INDEX_11 = 11;

    public static final int ATTRS_7_INDEX_12 = 12;

    public static final int ATTRS_7_INDEX_13 = 13;

    public static final int ATTRS_7_INDEX_14 = 14;

    public static final int ATTRS_7_INDEX_15 = 15;

    /**
     * Two consecutive ids at positions 0 and 1.
     */
    public static final int[] ATTRS_8 = { 2130969090,
            2130969091 };

    public static final int ATTRS_8_INDEX_0 = 0;

    public static final int ATTRS_8_INDEX_1 = 1;

    /**
     * Its first entry, 2130968661, is also the only entry of ATTRS_11, at position 0 in both
     * arrays.
     */
    public static final int[] ATTRS_9 = { 2130968661,
            2130968662 };

    public static final int ATTRS_9_INDEX_0 = 0;

    public static final int ATTRS_9_INDEX_1 = 1;

    /**
     * Sixteen entries; 2130968651 is at 0 here but at 1 in ATTRS_4 and at 5 in ATTRS_14, which is
     * why constants cannot be swapped between arrays. Positions 12 and 13 hold 2130969343 and
     * 2130969346 and have no constants.
     */
    public static final int[] ATTRS_10 = { 2130968651,
            2130968652, 2130968671, 2130968918, 2130968931, 2130968959,
            2130968960, 2130969013, 2130969026, 2130969202, 2130969303,
            2130969325, 2130969343, 2130969346, 2130969351, 2130969536 };

    public static final int ATTRS_10_INDEX_0 = 0;

    public static final int ATTRS_10_INDEX_1 = 1;

    public static final int ATTRS_10_INDEX_2 = 2;

    public static final int ATTRS_10_INDEX_3 = 3;

    public static final int ATTRS_10_INDEX_4 = 4;

    public static final int ATTRS_10_INDEX_5 = 5;

    public static final int ATTRS_10_INDEX_6 = 6;

    public static final int ATTRS_10_INDEX_7 = 7;

    public static final int ATTRS_10_INDEX_8 = 8;

    public static final int ATTRS_10_INDEX_9 = 9;

    public static final int ATTRS_10_INDEX_10 = 10;

    public static final int ATTRS_10_INDEX_11 = 11;

    /**
     * Selects 2130969351; the value 14 depends on both unnamed entries at 12 and 13 staying in
     * place.
     */
    public static final int ATTRS_10_INDEX_14 = 14;

    public static final int ATTRS_10_INDEX_15 = 15;

    /**
     * Single entry, so 0 is its only valid index.
     */
    public static final int[] ATTRS_11 = { 2130968661 };

    public static final int ATTRS_11_INDEX_0 = 0;

    /**
     * Two entries, 2130969064 at 0 and 2130969155 at 1.
     */
    public static final int[] ATTRS_12 = { 2130969064,
            2130969155 };

    public static final int ATTRS_12_INDEX_0 = 0;

    public static final int ATTRS_12_INDEX_1 = 1;

    /**
     * Three entries; the two values below 2130000000 precede 2130968999 by numeric order.
     */
    public static final int[] ATTRS_13 = { 16843017,
            16843264, 2130968999 };

    public static final int ATTRS_13_INDEX_0 = 0;

    public static final int ATTRS_13_INDEX_1 = 1;

    public static final int ATTRS_13_INDEX_2 = 2;

    /**
     * Twenty entries; positions 16 and 17, holding 2130969343 and 2130969346, have no constants,
     * so the names run 0 to 15 and then 18 and 19.
     */
    public static final int[] ATTRS_14 = { 16843191,
            16843192, 16843193, 16843194, 16843237, 2130968651, 2130968652,
            2130968815, 2130968918, 2130969027, 2130969029, 2130969030,
            2130969031, 2130969034, 2130969035, 2130969325, 2130969343,
            2130969346, 2130969389, 2130969390 };

    public static final int ATTRS_14_INDEX_0 = 0;

    public static final int ATTRS_14_INDEX_1 = 1;

    public static final int ATTRS_14_INDEX_2 = 2;

    public static final int ATTRS_14_INDEX_3 = 3;

    public static final int ATTRS_14_INDEX_4 = 4;

    public static final int ATTRS_14_INDEX_5 = 5;

    public static final int ATTRS_14_INDEX_6 = 6;

    public static final int ATTRS_14_INDEX_7 = 7;

    public static final int ATTRS_14_INDEX_8 = 8;

    public static final int ATTRS_14_INDEX_9 = 9;

    public static final int ATTRS_14_INDEX_10 = 10;

    public static final int ATTRS_14_INDEX_11 = 11;

    public static final int ATTRS_14_INDEX_12 = 12;

    public static final int ATTRS_14_INDEX_13 = 13;

    public static final int ATTRS_14_INDEX_14 = 14;

    public static final int ATTRS_14_INDEX_15 = 15;

    /**
     * Selects 2130969389: the 16 named positions before it plus the two unnamed ones at 16 and 17
     * give 18.
     */
    public static final int ATTRS_14_INDEX_18 = 18;

    public static final int ATTRS_14_INDEX_19 = 19;

    /**
     * Nine entries with constants for positions 1 to 8 only; the first entry, 16843277, has no
     * name but still shifts every other entry up by one.
     */
    public static final int[] ATTRS_15 = { 16843277,
            2130968845, 2130968846, 2130968847, 2130968848, 2130969313,
            2130969564, 2130969565, 2130969566 };

    /**
     * Points at 2130968845, the second element, because position 0 stays occupied by the unnamed
     * first entry.
     */
    public static final int ATTRS_15_INDEX_1 = 1;

    public static final int ATTRS_15_INDEX_2 = 2;

    public static final int ATTRS_15_INDEX_3 = 3;

    public static final int ATTRS_15_INDEX_4 = 4;

    public static final int ATTRS_15_INDEX_5 = 5;

    public static final int ATTRS_15_INDEX_6 = 6;

    public static final int ATTRS_15_INDEX_7 = 7;

    public static final int ATTRS_15_INDEX_8 = 8;

    /**
     * Ten entries; its first four values match the first four of ATTRS_14 at the same positions 0
     * to 3, and from position 4 the two arrays differ.
     */
    public static final int[] ATTRS_16 = { 16843191,
            16843192, 16843193, 16843194, 2130969048, 2130969057,
            2130969058, 2130969065, 2130969066, 2130969070 };

    public static final int ATTRS_16_INDEX_0 = 0;

    public static final int ATTRS_16_INDEX_1 = 1;

    public static final int ATTRS_16_INDEX_2 = 2;

    public static final int ATTRS_16_INDEX_3 = 3;

    public static final int ATTRS_16_INDEX_4 = 4;

    public static final int ATTRS_16_INDEX_5 = 5;

    public static final int ATTRS_16_INDEX_6 = 6;

    public static final int ATTRS_16_INDEX_7 = 7;

    public static final int ATTRS_16_INDEX_8 = 8;

    public static final int ATTRS_16_INDEX_9 = 9;

    /**
     * 2130969537 is at position 1 here but at 0 in ATTRS_18 and ATTRS_25, so ATTRS_17_INDEX_1 and
     * ATTRS_18_INDEX_0 reach the same id through different arrays.
     */
    public static final int[] ATTRS_17 = { 2130968701,
            2130969537 };

    public static final int ATTRS_17_INDEX_0 = 0;

    public static final int ATTRS_17_INDEX_1 = 1;

    /**
     * Same single value as ATTRS_25, yet each initializer creates its own array object, so each is
     * read through its own constant.
     */
    public static final int[] ATTRS_18 = { 2130969537 };

    public static final int ATTRS_18_INDEX_0 = 0;

    /**
     * Holds only the pair 2130969343 and 2130969346 at 0 and 1, the same two ids that lack
     * constants in ATTRS_10, ATTRS_14 and ATTRS_28.
     */
    public static final int[] ATTRS_19 = { 2130969343,
            2130969346 };

    public static final int ATTRS_19_INDEX_0 = 0;

    public static final int ATTRS_19_INDEX_1 = 1;

    public static final int[] ATTRS_20 = { 16844159,
            2130969153 };

    public static final int ATTRS_20_INDEX_0 = 0;

    public static final int ATTRS_20_INDEX_1 = 1;

    /**
     * ATTRS_20 with 16842804 placed first, so each shared id sits one position higher here:
     * 2130969153 is at 1 in ATTRS_20 and at 2 in this array.
     */
    public static final int[] ATTRS_21 = { 16842804,
            16844159, 2130969153 };

    public static final int ATTRS_21_INDEX_0 = 0;

    public static final int ATTRS_21_INDEX_1 = 1;

    public static final int ATTRS_21_INDEX_2 = 2;

    /**
     * Single entry, index 0 only.
     */
    public static final int[] ATTRS_22 = { 2130968667 };

    public static final int ATTRS_22_INDEX_0 = 0;

    /**
     * Ten entries, each with a constant from 0 to 9.
     */
    public static final int[] ATTRS_23 = { 2130968810, 2130968811, 2130968812,
            2130968813, 2130968814, 2130968816, 2130968817, 2130968818,
            2130968819, 2130968820 };

    public static final int ATTRS_23_INDEX_0 = 0;

    public static final int ATTRS_23_INDEX_1 = 1;

    public static final int ATTRS_23_INDEX_2 = 2;

    public static final int ATTRS_23_INDEX_3 = 3;

    public static final int ATTRS_23_INDEX_4 = 4;

    public static final int ATTRS_23_INDEX_5 = 5;

    public static final int ATTRS_23_INDEX_6 = 6;

    public static final int ATTRS_23_INDEX_7 = 7;

    public static final int ATTRS_23_INDEX_8 = 8;

    public static final int ATTRS_23_INDEX_9 = 9;

    /**
     * Eight entries, 0 to 7; 2130968651 and 2130968652 sit at 4 and 5 here, while ATTRS_10 holds
     * them at 0 and 1.
     */
    public static final int[] ATTRS_24 = { 16843039,
            2130968609, 2130968627, 2130968648, 2130968651, 2130968652,
            2130968918, 2130969198 };

    public static final int ATTRS_24_INDEX_0 = 0;

    public static final int ATTRS_24_INDEX_1 = 1;

    public static final int ATTRS_24_INDEX_2 = 2;

    public static final int ATTRS_24_INDEX_3 = 3;

    public static final int ATTRS_24_INDEX_4 = 4;

    public static final int ATTRS_24_INDEX_5 = 5;

    public static final int ATTRS_24_INDEX_6 = 6;

    public static final int ATTRS_24_INDEX_7 = 7;

    /**
     * Single entry, index 0 only.
     */
    public static final int[] ATTRS_25 = { 2130969537 };

    public static final int ATTRS_25_INDEX_0 = 0;

    /**
     * Twenty-five entries, all named 0 to 24; INDEX_k selects the element at zero-based position
     * k, so INDEX_22 gives 2130969435, the 23rd value.
     */
    public static final int[] ATTRS_26 = { 2130969412,
            2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
            2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
            2130969423, 2130969424, 2130969425, 2130969426, 2130969427,
            2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
            2130969433, 2130969435, 2130969436, 2130969437 };

    public static final int ATTRS_26_INDEX_0 = 0;

    public static final int ATTRS_26_INDEX_1 = 1;

    public static final int ATTRS_26_INDEX_2 = 2;

    public static final int ATTRS_26_INDEX_3 = 3;

    public static final int ATTRS_26_INDEX_4 = 4;

    public static final int ATTRS_26_INDEX_5 = 5;

    public static final int ATTRS_26_INDEX_6 = 6;

    public static final int ATTRS_26_INDEX_7 = 7;

    public static final int ATTRS_26_INDEX_8 = 8;

    public static final int ATTRS_26_INDEX_9 = 9;

    public static final int ATTRS_26_INDEX_10 = 10;

    public static final int ATTRS_26_INDEX_11 = 11;

    public static final int ATTRS_26_INDEX_12 = 12;

    public static final int ATTRS_26_INDEX_13 = 13;

    public static final int ATTRS_26_INDEX_14 = 14;

    public static final int ATTRS_26_INDEX_15 = 15;

    public static final int ATTRS_26_INDEX_16 = 16;

    public static final int ATTRS_26_INDEX_17 = 17;

    public static final int ATTRS_26_INDEX_18 = 18;

    public static final int ATTRS_26_INDEX_19 = 19;

    public static final int ATTRS_26_INDEX_20 = 20;

    public static final int ATTRS_26_INDEX_21 = 21;

    public static final int ATTRS_26_INDEX_22 = 22;

    public static final int ATTRS_26_INDEX_23 = 23;

    public static final int ATTRS_26_INDEX_24 = 24;

    /**
     * Sixteen entries but constants only for 0 to 10, 12 and 14; positions 11, 13 and 15, holding
     * 16844165, 2130968997 and 2130969470, are unnamed.
     */
    public static final int[] ATTRS_27 = { 16842901,
            16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130968989,
            2130968997, 2130969443, 2130969470 };

    public static final int ATTRS_27_INDEX_0 = 0;

    public static final int ATTRS_27_INDEX_1 = 1;

    public static final int ATTRS_27_INDEX_2 = 2;

    public static final int ATTRS_27_INDEX_3 = 3;

    public static final int ATTRS_27_INDEX_4 = 4;

    public static final int ATTRS_27_INDEX_5 = 5;

    public static final int ATTRS_27_INDEX_6 = 6;

    public static final int ATTRS_27_INDEX_7 = 7;

    public static final int ATTRS_27_INDEX_8 = 8;

    public static final int ATTRS_27_INDEX_9 = 9;

    public static final int ATTRS_27_INDEX_10 = 10;

    /**
     * Selects 2130968989; it is 12 rather than 11 because the unnamed entry at 11 keeps its slot.
     */
    public static final int ATTRS_27_INDEX_12 = 12;

    public static final int ATTRS_27_INDEX_14 = 14;

    /**
     * The largest array, sixty-two entries at positions 0 to 61; names cover all of them but 52
     * and 53, which hold 2130969343 and 2130969346.
     */
    public static final int[] ATTRS_28 = { 16842766,
            16842906, 16843088, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968824, 2130968825,
            2130968826, 2130968827, 2130968828, 2130968829, 2130968923,
            2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968935, 2130968936, 2130968937, 2130968938, 2130968939,
            2130968940, 2130968941, 2130969009, 2130969010, 2130969011,
            2130969012, 2130969016, 2130969017, 2130969018, 2130969019,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969277, 2130969278, 2130969279, 2130969299, 2130969300,
            2130969301, 2130969343, 2130969346, 2130969375, 2130969376,
            2130969377, 2130969378, 2130969379, 2130969397, 2130969398,
            2130969399 };

    public static final int ATTRS_28_INDEX_0 = 0;

    public static final int ATTRS_28_INDEX_1 = 1;

    public static final int ATTRS_28_INDEX_2 = 2;

    public static final int ATTRS_28_INDEX_3 = 3;

    public static final int ATTRS_28_INDEX_4 = 4;

    public static final int ATTRS_28_INDEX_5 = 5;

    public static final int ATTRS_28_INDEX_6 = 6;

    public static final int ATTRS_28_INDEX_7 = 7;

    public static final int ATTRS_28_INDEX_8 = 8;

    public static final int ATTRS_28_INDEX_9 = 9;

    public static final int ATTRS_28_INDEX_10 = 10;

    public static final int ATTRS_28_INDEX_11 = 11;

    public static final int ATTRS_28_INDEX_12 = 12;

    public static final int ATTRS_28_INDEX_13 = 13;

    public static final int ATTRS_28_INDEX_14 = 14;

    public static final int ATTRS_28_INDEX_15 = 15;

    public static final int ATTRS_28_INDEX_16 = 16;

    public static final int ATTRS_28_INDEX_17 = 17;

    public static final int ATTRS_28_INDEX_18 = 18;

    public static final int ATTRS_28_INDEX_19 = 19;

    public static final int ATTRS_28_INDEX_20 = 20;

    public static final int ATTRS_28_INDEX_21 = 21;

    public static final int ATTRS_28_INDEX_22 = 22;

    public static final int ATTRS_28_INDEX_23 = 23;

    public static final int ATTRS_28_INDEX_24 = 24;

    public static final int ATTRS_28_INDEX_25 = 25;

    public static final int ATTRS_28_INDEX_26 = 26;

    public static final int ATTRS_28_INDEX_27 = 27;

    public static final int ATTRS_28_INDEX_28 = 28;

    public static final int ATTRS_28_INDEX_29 = 29;

    public static final int ATTRS_28_INDEX_30 = 30;

    public static final int ATTRS_28_INDEX_31 = 31;

    public static final int ATTRS_28_INDEX_32 = 32;

    public static final int ATTRS_28_INDEX_33 = 33;

    public static final int ATTRS_28_INDEX_34 = 34;

    public static final int ATTRS_28_INDEX_35 = 35;

    public static final int ATTRS_28_INDEX_36 = 36;

    public static final int ATTRS_28_INDEX_37 = 37;

    public static final int ATTRS_28_INDEX_38 = 38;

    public static final int ATTRS_28_INDEX_39 = 39;

    public static final int ATTRS_28_INDEX_40 = 40;

    public static final int ATTRS_28_INDEX_41 = 41;

    public static final int ATTRS_28_INDEX_42 = 42;

    public static final int ATTRS_28_INDEX_43 = 43;

    public static final int ATTRS_28_INDEX_44 = 44;

    public static final int ATTRS_28_INDEX_45 = 45;

    public static final int ATTRS_28_INDEX_46 = 46;

    public static final int ATTRS_28_INDEX_47 = 47;

    public static final int ATTRS_28_INDEX_48 = 48;

    public static final int ATTRS_28_INDEX_49 = 49;

    public static final int ATTRS_28_INDEX_50 = 50;

    public static final int ATTRS_28_INDEX_51 = 51;

    /**
     * Picks 2130969375; it is 54 because the two unnamed entries at 52 and 53 still count.
     */
    public static final int ATTRS_28_INDEX_54 = 54;

    public static final int ATTRS_28_INDEX_55 = 55;

    public static final int ATTRS_28_INDEX_56 = 56;

    public static final int ATTRS_28_INDEX_57 = 57;

    public static final int ATTRS_28_INDEX_58 = 58;

    public static final int ATTRS_28_INDEX_59 = 59;

    public static final int ATTRS_28_INDEX_60 = 60;

    /**
     * The last valid index, since the array's length is 62.
     */
    public static final int ATTRS_28_INDEX_61 = 61;

    /**
     * Three entries; 16842804 at position 0 is also the first entry of ATTRS_5 and ATTRS_21.
     */
    public static final int[] ATTRS_29 = { 16842804, 2130968929, 2130968930 };

    public static final int ATTRS_29_INDEX_0 = 0;

    public static final int ATTRS_29_INDEX_1 = 1;

    public static final int ATTRS_29_INDEX_2 = 2;
}
