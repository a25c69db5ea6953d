/*
 * Holds position constants and the int arrays they index, so an entry can be looked up by
 * position. Each ATTR_* field is a compile-time constant: callers copy its value into their own
 * code, and reading one never starts class initialization. Each STYLEABLE_* field is filled once
 * by the static initializer when the class is first initialized, for example on the first read of
 * an array field. A caller reads array[position] and decides itself which constant goes with which
 * array, since nothing here ties a constant to one array. The class is abstract and all its
 * members are static, so it is used without instances.
 */
package unnamed;

// Styleable attribute tables: the int fields are indices into the int[] attribute arrays below.
public abstract class StyleableIds2
{
    /**
     * ATTR_A0 and ATTR_A1 both hold 7, and many other pairs below also share a value. A position
     * has meaning only against the array it is read from, so two equal constants need not select
     * the same entry.
     */
    public static final int ATTR_A0 = 7;
    public static final int ATTR_A1 = 7;
    /**
     * At 32, ATTR_A3 fits only arrays of 33 or more entries. STYLEABLE_a has 29 entries (positions
     * 0 to 28), so STYLEABLE_a[ATTR_A3] would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_A3 = 32;
    /**
     * A value of 0 picks the first entry. That entry exists in every array below except
     * STYLEABLE_d, which is empty and throws for any position.
     */
    public static final int ATTR_A4 = 0;
    public static final int ATTR_B = 0;
    /**
     * As a static final int with a constant initializer, ATTR_B0 is inlined: a class that reads it
     * keeps the 8 it saw when it was compiled. A changed value here reaches that class only after
     * it is recompiled too.
     */
    public static final int ATTR_B0 = 8;
    public static final int ATTR_B1 = 8;
    public static final int ATTR_B3 = 33;
    /**
     * Values like these can serve as switch case labels. ATTR_C2, ATTR_B and ATTR_A4 all equal 0,
     * though, so two of them in one switch would be rejected as duplicate case labels.
     */
    public static final int ATTR_C2 = 0;
    public static final int ATTR_C3 = 34;
    public static final int ATTR_D1 = 1;
    public static final int ATTR_D2 = 1;
    public static final int ATTR_D3 = 35;
    public static final int ATTR_E = 0;
    public static final int ATTR_E1 = 2;
    public static final int ATTR_E2 = 2;
    public static final int ATTR_E3 = 36;
    public static final int ATTR_F = 1;
    public static final int ATTR_F1 = 3;
    public static final int ATTR_F3 = 37;
    public static final int ATTR_G = 2;
    public static final int ATTR_G3 = 38;
    public static final int ATTR_H1 = 0;
    public static final int ATTR_H2 = 0;
    /**
     * ATTR_A3 through ATTR_Q3 hold 32 through 48, one apart in letter order, with ATTR_H3 at 39 in
     * that run. ATTR_S3, ATTR_V3, ATTR_X3, ATTR_Y3 and ATTR_Z3 start again at small values (0, 0,
     * 0, 1, 2).
     */
    public static final int ATTR_H3 = 39;
    public static final int ATTR_I = 0;
    public static final int ATTR_I0 = 1;
    public static final int ATTR_I1 = 1;
    public static final int ATTR_I2 = 1;
    public static final int ATTR_I3 = 40;
    public static final int ATTR_I5 = 0;
    public static final int ATTR_J = 1;
    public static final int ATTR_J0 = 4;
    public static final int ATTR_J1 = 2;
    public static final int ATTR_J2 = 2;
    public static final int ATTR_J3 = 41;
    public static final int ATTR_K = 2;
    public static final int ATTR_K1 = 3;
    public static final int ATTR_K2 = 3;
    public static final int ATTR_K3 = 42;
    public static final int ATTR_L = 3;
    public static final int ATTR_L0 = 0;
    public static final int ATTR_L1 = 4;
    public static final int ATTR_L2 = 4;
    public static final int ATTR_L3 = 43;
    public static final int ATTR_M = 4;
    public static final int ATTR_M0 = 1;
    public static final int ATTR_M3 = 44;
    public static final int ATTR_N = 5;
    public static final int ATTR_N1 = 1;
    public static final int ATTR_N3 = 45;
    public static final int ATTR_O = 6;
    public static final int ATTR_O0 = 0;
    public static final int ATTR_O1 = 2;
    public static final int ATTR_O3 = 46;
    public static final int ATTR_P0 = 1;
    public static final int ATTR_P1 = 3;
    public static final int ATTR_P3 = 47;
    public static final int ATTR_Q = 0;
    public static final int ATTR_Q1 = 4;
    /**
     * 48 is the largest value any constant in this class holds. It is the final position of
     * STYLEABLE_W2, which has exactly 49 entries, and it lies past the end of any shorter array.
     */
    public static final int ATTR_Q3 = 48;
    public static final int ATTR_R = 1;
    public static final int ATTR_R0 = 0;
    public static final int ATTR_S = 2;
    public static final int ATTR_S0 = 1;
    public static final int ATTR_S3 = 0;
    public static final int ATTR_T = 3;
    public static final int ATTR_T0 = 2;
    public static final int ATTR_T5 = 0;
    public static final int ATTR_U = 4;
    public static final int ATTR_U0 = 3;
    public static final int ATTR_U5 = 1;
    public static final int ATTR_V = 6;
    public static final int ATTR_V0 = 4;
    public static final int ATTR_V3 = 0;
    public static final int ATTR_W = 7;
    public static final int ATTR_W0 = 5;
    public static final int ATTR_X = 8;
    public static final int ATTR_X0 = 6;
    public static final int ATTR_X2 = 0;
    public static final int ATTR_X3 = 0;
    public static final int ATTR_Y = 9;
    public static final int ATTR_Y2 = 1;
    public static final int ATTR_Y3 = 1;
    public static final int ATTR_Z = 10;
    public static final int ATTR_Z0 = 0;
    public static final int ATTR_Z2 = 3;
    public static final int ATTR_Z3 = 2;
    /**
     * ATTR_a0 is 11, while ATTR_a1, ATTR_a3, ATTR_a4 and ATTR_a6 hold 1, 4, 3 and 0. Names that
     * share a letter do not share a range, so each constant has to be checked against the length
     * of the array it is used with.
     */
    public static final int ATTR_a0 = 11;
    public static final int ATTR_a1 = 1;
    public static final int ATTR_a3 = 4;
    public static final int ATTR_a4 = 3;
    public static final int ATTR_a6 = 0;
    public static final int ATTR_b2 = 0;
    public static final int ATTR_b3 = 5;
    public static final int ATTR_b4 = 4;
    public static final int ATTR_b5 = 0;
    public static final int ATTR_b6 = 1;
    public static final int ATTR_c1 = 0;
    public static final int ATTR_c2 = 1;
    public static final int ATTR_c3 = 6;
    public static final int ATTR_c4 = 5;
    public static final int ATTR_c6 = 2;
    public static final int ATTR_d0 = 0;
    public static final int ATTR_d1 = 1;
    public static final int ATTR_d2 = 2;
    public static final int ATTR_d3 = 7;
    public static final int ATTR_d4 = 6;
    public static final int ATTR_e0 = 1;
    public static final int ATTR_e1 = 2;
    public static final int ATTR_e2 = 3;
    public static final int ATTR_e3 = 8;
    public static final int ATTR_e4 = 7;
    public static final int ATTR_f0 = 2;
    public static final int ATTR_f1 = 3;
    public static final int ATTR_f2 = 4;
    public static final int ATTR_f3 = 9;
    public static final int ATTR_f4 = 8;
    public static final int ATTR_g0 = 3;
    public static final int ATTR_g1 = 4;
    public static final int ATTR_g2 = 5;
    public static final int ATTR_g3 = 10;
    public static final int ATTR_g4 = 10;
    public static final int ATTR_h = 0;
    public static final int ATTR_h1 = 5;
    public static final int ATTR_h2 = 6;
    public static final int ATTR_h3 = 11;
    public static final int ATTR_h4 = 11;
    public static final int ATTR_h5 = 0;
    public static final int ATTR_i = 1;
    public static final int ATTR_i1 = 6;
    public static final int ATTR_i3 = 12;
    public static final int ATTR_i4 = 12;
    public static final int ATTR_j = 2;
    public static final int ATTR_j2 = 0;
    public static final int ATTR_j3 = 13;
    public static final int ATTR_j4 = 13;
    public static final int ATTR_k = 3;
    public static final int ATTR_k1 = 0;
    public static final int ATTR_k2 = 1;
    public static final int ATTR_k3 = 14;
    public static final int ATTR_k4 = 14;
    public static final int ATTR_l = 4;
    public static final int ATTR_l1 = 1;
    public static final int ATTR_l2 = 2;
    public static final int ATTR_l3 = 15;
    public static final int ATTR_l4 = 15;
    public static final int ATTR_m = 5;
    public static final int ATTR_m1 = 2;
    public static final int ATTR_m2 = 3;
    public static final int ATTR_m3 = 16;
    public static final int ATTR_n = 6;
    public static final int ATTR_n0 = 1;
    public static final int ATTR_n1 = 3;
    public static final int ATTR_n3 = 17;
    public static final int ATTR_n4 = 0;
    public static final int ATTR_o0 = 2;
    public static final int ATTR_o1 = 4;
    public static final int ATTR_o3 = 18;
    public static final int ATTR_o4 = 1;
    public static final int ATTR_p1 = 5;
    public static final int ATTR_p3 = 19;
    public static final int ATTR_p4 = 2;
    public static final int ATTR_q1 = 6;
    public static final int ATTR_q3 = 20;
    public static final int ATTR_r1 = 7;
    /**
     * No constant in this class holds 21 or 22, so ATTR_q3 (20) and ATTR_r3 (23) are not
     * neighbours. Entries at positions 21 and 22 of an array have no named constant here and can
     * be read only with some other index.
     */
    public static final int ATTR_r3 = 23;
    public static final int ATTR_r4 = 0;
    public static final int ATTR_s3 = 24;
    public static final int ATTR_t0 = 0;
    public static final int ATTR_t1 = 0;
    public static final int ATTR_t3 = 25;
    /**
     * ATTR_t0, ATTR_t1, ATTR_t4 and ATTR_t5 are all 0, and ATTR_u0, ATTR_u1, ATTR_u4 and ATTR_u5
     * are all 1. Equal values do not link these fields: each is a separate constant, so changing
     * one leaves the rest as they are.
     */
    public static final int ATTR_t4 = 0;
    public static final int ATTR_t5 = 0;
    public static final int ATTR_u0 = 1;
    public static final int ATTR_u1 = 1;
    public static final int ATTR_u3 = 26;
    public static final int ATTR_u4 = 1;
    public static final int ATTR_u5 = 1;
    public static final int ATTR_v0 = 2;
    public static final int ATTR_v1 = 2;
    public static final int ATTR_v3 = 27;
    public static final int ATTR_v4 = 2;
    public static final int ATTR_v5 = 2;
    public static final int ATTR_w0 = 3;
    public static final int ATTR_w1 = 3;
    public static final int ATTR_w3 = 28;
    public static final int ATTR_w4 = 3;
    public static final int ATTR_x0 = 4;
    public static final int ATTR_x1 = 4;
    public static final int ATTR_x3 = 29;
    public static final int ATTR_x4 = 4;
    public static final int ATTR_y0 = 5;
    public static final int ATTR_y1 = 5;
    public static final int ATTR_y3 = 30;
    public static final int ATTR_y4 = 5;
    /**
     * ATTR_y5 is 0 although ATTR_y0, ATTR_y1 and ATTR_y4 are 5, another case where a shared letter
     * says nothing about the value.
     */
    public static final int ATTR_y5 = 0;
    public static final int ATTR_z0 = 6;
    public static final int ATTR_z1 = 6;
    /**
     * ATTR_a3 to ATTR_z3 rise from 4 to 31, and ATTR_A3 continues at 32. Together the 3-suffixed
     * constants from ATTR_a3 to ATTR_Q3 cover every value from 4 to 48 except 21 and 22.
     */
    public static final int ATTR_z3 = 31;
    
    /**
     * Being final fixes only which array each STYLEABLE_* field refers to. The elements stay
     * writable and every reader shares the one object, so a write through any caller changes what
     * all later lookups see.
     */
    public static final int[] STYLEABLE_a;
    public static final int[] STYLEABLE_b;
    public static final int[] STYLEABLE_c;
    public static final int[] STYLEABLE_d;
    public static final int[] STYLEABLE_e;
    public static final int[] STYLEABLE_f;
    public static final int[] STYLEABLE_g;
    public static final int[] STYLEABLE_o;
    public static final int[] STYLEABLE_p;
    public static final int[] STYLEABLE_q;
    public static final int[] STYLEABLE_r;
    public static final int[] STYLEABLE_s;
    public static final int[] STYLEABLE_t;
    public static final int[] STYLEABLE_u;
    public static final int[] STYLEABLE_v;
    public static final int[] STYLEABLE_w;
    public static final int[] STYLEABLE_x;
    public static final int[] STYLEABLE_y;
    public static final int[] STYLEABLE_z;
    /**
     * Each STYLEABLE_* field is a blank final, so the static block must assign it exactly once. A
     * declaration with no assignment, or one assigned twice, does not compile.
     */
    public static final int[] STYLEABLE_A;
    public static final int[] STYLEABLE_C;
    public static final int[] STYLEABLE_D;
    public static final int[] STYLEABLE_H;
    public static final int[] STYLEABLE_P;
    public static final int[] STYLEABLE_b0;
    public static final int[] STYLEABLE_c0;
    public static final int[] STYLEABLE_h0;
    public static final int[] STYLEABLE_i0;
    public static final int[] STYLEABLE_j0;
    public static final int[] STYLEABLE_k0;
    public static final int[] STYLEABLE_l0;
    public static final int[] STYLEABLE_m0;
    public static final int[] STYLEABLE_p0;
    public static final int[] STYLEABLE_q0;
    public static final int[] STYLEABLE_r0;
    public static final int[] STYLEABLE_s0;
    public static final int[] STYLEABLE_C0;
    public static final int[] STYLEABLE_D0;
    public static final int[] STYLEABLE_E0;
    public static final int[] STYLEABLE_F0;
    public static final int[] STYLEABLE_G0;
    public static final int[] STYLEABLE_H0;
    public static final int[] STYLEABLE_K0;
    public static final int[] STYLEABLE_N0;
    public static final int[] STYLEABLE_Q0;
    public static final int[] STYLEABLE_Y0;
    public static final int[] STYLEABLE_b1;
    public static final int[] STYLEABLE_j1;
    public static final int[] STYLEABLE_s1;
    public static final int[] STYLEABLE_C1;
    public static final int[] STYLEABLE_G1;
    public static final int[] STYLEABLE_M1;
    public static final int[] STYLEABLE_R1;
    public static final int[] STYLEABLE_S1;
    public static final int[] STYLEABLE_T1;
    public static final int[] STYLEABLE_U1;
    public static final int[] STYLEABLE_V1;
    public static final int[] STYLEABLE_W1;
    public static final int[] STYLEABLE_X1;
    public static final int[] STYLEABLE_Y1;
    public static final int[] STYLEABLE_Z1;
    public static final int[] STYLEABLE_a2;
    public static final int[] STYLEABLE_i2;
    public static final int[] STYLEABLE_n2;
    public static final int[] STYLEABLE_o2;
    public static final int[] STYLEABLE_p2;
    public static final int[] STYLEABLE_q2;
    public static final int[] STYLEABLE_r2;
    public static final int[] STYLEABLE_s2;
    public static final int[] STYLEABLE_t2;
    public static final int[] STYLEABLE_u2;
    public static final int[] STYLEABLE_v2;
    public static final int[] STYLEABLE_w2;
    public static final int[] STYLEABLE_x2;
    public static final int[] STYLEABLE_y2;
    public static final int[] STYLEABLE_z2;
    /**
     * Unlike the ATTR_* values, these arrays are not constant variables. Reading any of them
     * starts class initialization, which runs the static block once if it has not run yet.
     */
    public static final int[] STYLEABLE_A2;
    public static final int[] STYLEABLE_B2;
    public static final int[] STYLEABLE_F2;
    public static final int[] STYLEABLE_G2;
    public static final int[] STYLEABLE_M2;
    public static final int[] STYLEABLE_N2;
    public static final int[] STYLEABLE_O2;
    public static final int[] STYLEABLE_P2;
    public static final int[] STYLEABLE_Q2;
    public static final int[] STYLEABLE_R2;
    public static final int[] STYLEABLE_S2;
    public static final int[] STYLEABLE_T2;
    public static final int[] STYLEABLE_U2;
    public static final int[] STYLEABLE_V2;
    public static final int[] STYLEABLE_W2;
    public static final int[] STYLEABLE_R3;
    public static final int[] STYLEABLE_T3;
    public static final int[] STYLEABLE_U3;
    public static final int[] STYLEABLE_W3;
    public static final int[] STYLEABLE_m4;
    public static final int[] STYLEABLE_q4;
    public static final int[] STYLEABLE_s4;
    public static final int[] STYLEABLE_z4;
    public static final int[] STYLEABLE_B4;
    public static final int[] STYLEABLE_C4;
    public static final int[] STYLEABLE_D4;
    public static final int[] STYLEABLE_E4;
    public static final int[] STYLEABLE_F4;
    public static final int[] STYLEABLE_G4;
    public static final int[] STYLEABLE_H4;
    public static final int[] STYLEABLE_I4;
    public static final int[] STYLEABLE_J4;
    public static final int[] STYLEABLE_K4;
    public static final int[] STYLEABLE_L4;
    public static final int[] STYLEABLE_M4;
    public static final int[] STYLEABLE_N4;
    public static final int[] STYLEABLE_O4;
    public static final int[] STYLEABLE_P4;
    public static final int[] STYLEABLE_Q4;
    public static final int[] STYLEABLE_R4;
    public static final int[] STYLEABLE_S4;
    public static final int[] STYLEABLE_T4;
    public static final int[] STYLEABLE_U4;
    public static final int[] STYLEABLE_V4;
    public static final int[] STYLEABLE_W4;
    public static final int[] STYLEABLE_X4;
    public static final int[] STYLEABLE_Y4;
    public static final int[] STYLEABLE_Z4;
    public static final int[] STYLEABLE_a5;
    public static final int[] STYLEABLE_c5;
    public static final int[] STYLEABLE_d5;
    public static final int[] STYLEABLE_e5;
    public static final int[] STYLEABLE_f5;
    public static final int[] STYLEABLE_g5;
    public static final int[] STYLEABLE_i5;
    public static final int[] STYLEABLE_j5;
    public static final int[] STYLEABLE_k5;
    public static final int[] STYLEABLE_l5;
    public static final int[] STYLEABLE_m5;
    public static final int[] STYLEABLE_n5;
    public static final int[] STYLEABLE_o5;
    public static final int[] STYLEABLE_p5;
    public static final int[] STYLEABLE_q5;
    public static final int[] STYLEABLE_r5;
    public static final int[] STYLEABLE_s5;
    public static final int[] STYLEABLE_w5;
    /**
     * The JVM finishes class initialization before another thread can use the class, so a thread
     * that reads these fields sees each array fully filled in.
     */
    public static final int[] STYLEABLE_x5;
    public static final int[] STYLEABLE_z5;
    public static final int[] STYLEABLE_A5;
    public static final int[] STYLEABLE_B5;
    public static final int[] STYLEABLE_C5;
    public static final int[] STYLEABLE_D5;
    public static final int[] STYLEABLE_E5;
    public static final int[] STYLEABLE_F5;
    public static final int[] STYLEABLE_G5;
    public static final int[] STYLEABLE_H5;
    public static final int[] STYLEABLE_J5;
    public static final int[] STYLEABLE_K5;
    public static final int[] STYLEABLE_L5;
    public static final int[] STYLEABLE_M5;
    public static final int[] STYLEABLE_N5;
    public static final int[] STYLEABLE_O5;
    public static final int[] STYLEABLE_P5;
    public static final int[] STYLEABLE_Q5;
    public static final int[] STYLEABLE_R5;
    public static final int[] STYLEABLE_S5;
    public static final int[] STYLEABLE_V5;
    public static final int[] STYLEABLE_W5;
    public static final int[] STYLEABLE_X5;
    public static final int[] STYLEABLE_Y5;
    public static final int[] STYLEABLE_Z5;
    public static final int[] STYLEABLE_d6;
    public static final int[] STYLEABLE_e6;
    public static final int[] STYLEABLE_f6;
    public static final int[] STYLEABLE_g6;
    /**
     * The assignments in the static block use only literals and never read another field, so their
     * order there does not change any array. A new array needs a declaration here and one
     * assignment in the block.
     */
    public static final int[] STYLEABLE_h6;
    
    static {
        // STYLEABLE_a has 29 entries ending with 2130970017 at position 28, so any constant used
        // with it must stay below 29.
        STYLEABLE_a = new int[] { 2130968658, 2130968665, 2130968666, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968963, 2130968986, 2130968987, 2130969031, 2130969165, 2130969172, 2130969178, 2130969179, 2130969246, 2130969266, 2130969342, 2130969492, 2130969606, 2130969676, 2130969687, 2130969688, 2130969854, 2130969861, 2130970002, 2130970017 };
        // STYLEABLE_b holds one entry, so 0 is its only valid position. The same value is also at
        // position 0 of STYLEABLE_X1, STYLEABLE_U2 and STYLEABLE_Z4.
        STYLEABLE_b = new int[] { 16842931 };
        // STYLEABLE_c holds just 16843071. STYLEABLE_l0 also has that value at position 0, but
        // STYLEABLE_S1 has it at position 11, so position 0 selects it in c and l0 while S1 needs
        // 11.
        STYLEABLE_c = new int[] { 16843071 };
        // STYLEABLE_d gets a zero-length array, not null. Its length reads as 0 and a loop over it
        // does nothing, but any indexed read, even at 0, throws ArrayIndexOutOfBoundsException.
        STYLEABLE_d = new int[0];
        // STYLEABLE_e has 6 entries. Its first two values equal the first two of STYLEABLE_a, but
        // its third, 2130968821, does not occur in STYLEABLE_a, so from position 2 on the two
        // arrays differ.
        STYLEABLE_e = new int[] { 2130968658, 2130968665, 2130968821, 2130969165, 2130969861, 2130970017 };
        STYLEABLE_f = new int[] { 2130969067, 2130969283 };
        STYLEABLE_g = new int[] { 2130968624, 2130968731, 2130968732, 2130969017, 2130969023, 2130969463, 2130969622 };
        // STYLEABLE_o has 8 entries with 16842994 at position 0. The same value sits at position 1
        // in both STYLEABLE_M5 and STYLEABLE_h6.
        STYLEABLE_o = new int[] { 16842994, 2130968744, 2130968745, 2130969474, 2130969475, 2130969600, 2130969788, 2130969791 };
        // STYLEABLE_p has 6 entries, positions 0 to 5. STYLEABLE_E5 further down holds the same
        // values in the same order.
        STYLEABLE_p = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        STYLEABLE_q = new int[] { 16842960, 16843161 };
        // STYLEABLE_r has 4 entries, and its last three are consecutive. For example, position 2
        // holds 16843848 + 2 = 16843850.
        STYLEABLE_r = new int[] { 16843161, 16843849, 16843850, 16843851 };
        STYLEABLE_s = new int[] { 16842964, 16843919, 16844096, 2130969031, 2130969068, 2130969464, 2130969465, 2130969840 };
        STYLEABLE_t = new int[] { 2130969833, 2130969834, 2130969836, 2130969837 };
        STYLEABLE_u = new int[] { 2130969456, 2130969457, 2130969458 };
        STYLEABLE_v = new int[] { 16843033, 2130969814, 2130970000, 2130970001 };
        STYLEABLE_w = new int[] { 16843074, 2130969996, 2130969997, 2130969998 };
        STYLEABLE_x = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // STYLEABLE_y has 22 entries, positions 0 to 21, so constants above 21, such as ATTR_A3,
        // fall outside it.
        STYLEABLE_y = new int[] { 16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969003, 2130969005, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969035, 2130969105, 2130969141, 2130969150, 2130969378, 2130969467, 2130969913, 2130969977 };
        // STYLEABLE_z holds well over a hundred entries, so every constant in this class, up to
        // 48, is in range for it. In a list this long, inserting or removing one value shifts the
        // position of every value after it.
        STYLEABLE_z = new int[] { 16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968625, 2130968626, 2130968627, 2130968628, 2130968648, 2130968709, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968747, 2130968748, 2130968774, 2130968784, 2130968839, 2130968840, 2130968841, 2130968843, 2130968844, 2130968845, 2130968846, 2130968863, 2130968865, 2130968876, 2130968921, 2130968982, 2130968983, 2130968984, 2130968992, 2130968997, 2130969019, 2130969021, 2130969026, 2130969027, 2130969030, 2130969178, 2130969260, 2130969470, 2130969471, 2130969472, 2130969473, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969642, 2130969643, 2130969644, 2130969675, 2130969677, 2130969698, 2130969701, 2130969702, 2130969703, 2130969726, 2130969735, 2130969736, 2130969737, 2130969802, 2130969804, 2130969878, 2130969945, 2130969947, 2130969948, 2130969949, 2130969951, 2130969952, 2130969953, 2130969954, 2130969965, 2130969966, 2130970021, 2130970022, 2130970024, 2130970025, 2130970081, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102 };
        STYLEABLE_A = new int[] { 2130968655 };
        STYLEABLE_C = new int[] { 2130968659, 2130968671, 2130968674, 2130968678, 2130968679, 2130968680, 2130969180, 2130969181, 2130969536, 2130969620, 2130970079, 2130970080 };
        STYLEABLE_D = new int[] { 16842964, 2130968669, 2130969038 };
        STYLEABLE_H = new int[] { 16842904, 16843087, 16843782, 16843783, 2130968670, 2130968672, 2130968675 };
        // STYLEABLE_C and STYLEABLE_P both have 12 entries and both contain 2130968659. It is at
        // position 0 in C but at position 2 in P, after 2130968589 and 2130968590.
        STYLEABLE_P = new int[] { 2130968589, 2130968590, 2130968659, 2130968825, 2130969246, 2130969255, 2130969733, 2130969775, 2130970002, 2130970015, 2130970016, 2130970055 };
        STYLEABLE_b0 = new int[] { 16843065, 2130969170, 2130969267, 2130969567, 2130969769, 2130969774, 2130970038, 2130970041, 2130970043 };
        STYLEABLE_c0 = new int[] { 16843087, 2130969685, 2130969731, 2130969820 };
        STYLEABLE_h0 = new int[] { 2130968667, 2130969031, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969173, 2130969605, 2130969635, 2130969637, 2130969638 };
        STYLEABLE_i0 = new int[] { 16843072, 2130969336 };
        // STYLEABLE_j0 has 19 entries. The four values of STYLEABLE_M2 sit here at positions 13 to
        // 16, so 2130969635, which M2 keeps at 0, is read here with 13.
        STYLEABLE_j0 = new int[] { 16843039, 16843040, 16843840, 2130968667, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130969157, 2130969635, 2130969637, 2130969638, 2130969641, 2130969742, 2130969745 };
        STYLEABLE_k0 = new int[] { 2130968631 };
        STYLEABLE_l0 = new int[] { 16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968766, 2130968912, 2130968913, 2130968915, 2130968916, 2130968918 };
        STYLEABLE_m0 = new int[] { 2130968765, 2130969271, 2130969274, 2130969633 };
        // STYLEABLE_p0 has 16843087 at position 5, after 16842804, 16842901, 16842904, 16842923
        // and 16843039. STYLEABLE_c0, STYLEABLE_s1, STYLEABLE_M1 and STYLEABLE_H5 hold it at
        // position 0, so each array needs its own position for a shared value.
        STYLEABLE_p0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968800, 2130968801, 2130968802, 2130968804, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130969057, 2130969171, 2130969249, 2130969254, 2130969714, 2130969742, 2130969745, 2130969783, 2130969967, 2130969978 };
        STYLEABLE_q0 = new int[] { 2130968776, 2130968796, 2130968797, 2130968798, 2130969739, 2130969792, 2130969794 };
        STYLEABLE_r0 = new int[] { 2130969268, 2130969270, 2130969272 };
        STYLEABLE_s0 = new int[] { 2130968622, 2130968623, 2130968691, 2130969326, 2130969331, 2130969486, 2130969487, 2130969683, 2130969768 };
        STYLEABLE_C0 = new int[] { 2130968810, 2130968813 };
        STYLEABLE_D0 = new int[] { 2130968811, 2130969524, 2130969740 };
        STYLEABLE_E0 = new int[] { 2130968827, 2130968828, 2130968829, 2130968919, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969084, 2130969152, 2130969541, 2130969720, 2130969722, 2130969841, 2130970002, 2130970005, 2130970006, 2130970013, 2130970020 };
        STYLEABLE_F0 = new int[] { 2130969392, 2130969393 };
        STYLEABLE_G0 = new int[] { 16843173, 16843551, 16844359, 2130968632, 2130969373 };
        STYLEABLE_H0 = new int[] { 16842904, 16843014, 16843015, 16843692, 2130969645 };
        STYLEABLE_K0 = new int[] { 2130968657, 2130970019 };
        STYLEABLE_N0 = new int[] { 2130968780, 2130969020 };
        STYLEABLE_Q0 = new int[] { 2130968673, 2130969488, 2130969659, 2130969660, 2130969661, 2130969662, 2130970084 };
        STYLEABLE_Y0 = new int[] { 2130969490, 2130970070 };
        STYLEABLE_b1 = new int[] { 2130969748, 2130969751, 2130969752, 2130969753, 2130969754, 2130969758, 2130969765 };
        STYLEABLE_j1 = new int[] { 2130968711, 2130969106, 2130969107, 2130969108, 2130969728, 2130969831, 2130969982, 2130970028 };
        STYLEABLE_s1 = new int[] { 16843087, 16843091, 16843094, 16843296, 16843364, 2130968985, 2130969045, 2130969061, 2130969826 };
        STYLEABLE_C1 = new int[] { 16842804, 16842904, 2130969004, 2130969846 };
        STYLEABLE_G1 = new int[] { 2130969604, 2130969854, 2130969856, 2130970002, 2130970003 };
        STYLEABLE_M1 = new int[] { 16843087, 2130969541, 2130969578, 2130969781, 2130969782 };
        STYLEABLE_R1 = new int[] { 16843015, 2130968741, 2130968750, 2130968751 };
        // STYLEABLE_S1 and STYLEABLE_V1 agree on positions 0 to 12. V1 then inserts 16843189 and
        // 16843190, so 16843551 is position 13 here and position 15 in V1.
        STYLEABLE_S1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968693, 2130968694, 2130968695, 2130968770, 2130968898, 2130968899, 2130969002, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969594, 2130969595, 2130969651, 2130969663, 2130970047, 2130970049, 2130970085 };
        // STYLEABLE_T1 contains 2130968895 and 2130969385, which STYLEABLE_S1 lacks, and it ends
        // with 2130969454. Its positions therefore do not line up with those of S1, even where the
        // two share values.
        STYLEABLE_T1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968693, 2130968694, 2130968695, 2130968770, 2130968895, 2130968898, 2130968899, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969385, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969454 };
        STYLEABLE_U1 = new int[] { 2130968904, 2130969668 };
        // STYLEABLE_V1 also holds 2130968978, which STYLEABLE_S1 lacks, and it lacks the
        // 2130970085 that ends S1. Positions keep shifting between the two lists further along.
        STYLEABLE_V1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968693, 2130968694, 2130968695, 2130968770, 2130968898, 2130968899, 2130968978, 2130969002, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969594, 2130969595, 2130969651, 2130969663, 2130970047, 2130970049 };
        STYLEABLE_W1 = new int[] { 2130969372, 2130969839 };
        STYLEABLE_X1 = new int[] { 16842931, 2130969389, 2130969390, 2130969391, 2130969436, 2130969448, 2130969449 };
        STYLEABLE_Y1 = new int[] { 2130968647, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968964, 2130968965 };
        STYLEABLE_Z1 = new int[] { 2130968643, 2130968644, 2130968692, 2130968838, 2130969009, 2130969156, 2130969801, 2130969981 };
        STYLEABLE_a2 = new int[] { 2130968707, 2130969022, 2130969036, 2130969164, 2130969264, 2130969686, 2130969734 };
        STYLEABLE_i2 = new int[] { 2130968824, 2130969327, 2130969462, 2130969577 };
        STYLEABLE_n2 = new int[] { 2130968826, 2130969031, 2130969078, 2130969171, 2130969783, 2130969790 };
        STYLEABLE_o2 = new int[] { 2130968696, 2130968697 };
        STYLEABLE_p2 = new int[] { 2130968629, 2130968630, 2130968989, 2130968990, 2130968991, 2130969109, 2130969110, 2130969364, 2130969540, 2130969776, 2130969777, 2130969778 };
        STYLEABLE_q2 = new int[] { 2130969388, 2130969439, 2130969440, 2130969441, 2130969450, 2130969451, 2130969452, 2130969453, 2130969455, 2130969459 };
        // STYLEABLE_r2 has 24 entries, positions 0 to 23. It starts with 16842766, a value that
        // STYLEABLE_Q4, STYLEABLE_R4, STYLEABLE_z5 and STYLEABLE_Q5 also contain.
        STYLEABLE_r2 = new int[] { 16842766, 2130968667, 2130968668, 2130968708, 2130969031, 2130969057, 2130969090, 2130969094, 2130969171, 2130969182, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969539, 2130969682, 2130969714, 2130969742, 2130969745, 2130969783, 2130970068 };
        // STYLEABLE_s2 holds only 2130968696, the same value as position 0 of STYLEABLE_o2, whose
        // second entry is 2130968697.
        STYLEABLE_s2 = new int[] { 2130968696 };
        STYLEABLE_t2 = new int[] { 2130969353, 2130969468 };
        STYLEABLE_u2 = new int[] { 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148 };
        STYLEABLE_v2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969140, 2130969149, 2130969150, 2130969151, 2130970054 };
        STYLEABLE_w2 = new int[] { 16843017, 16843264, 2130969153 };
        STYLEABLE_x2 = new int[] { 16842755, 16842960, 16842961 };
        // STYLEABLE_y2 is STYLEABLE_x2 without 16842960, so 16842961 moves from position 2 in x2
        // to position 1 here.
        STYLEABLE_y2 = new int[] { 16842755, 16842961 };
        STYLEABLE_z2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        STYLEABLE_A2 = new int[] { 16843173, 16844052 };
        STYLEABLE_B2 = new int[] { 2130968613, 2130969043, 2130969824 };
        STYLEABLE_F2 = new int[] { 2130968634, 2130968730, 2130968920, 2130968953, 2130969632, 2130969715, 2130969716, 2130969718, 2130970087 };
        STYLEABLE_G2 = new int[] { 16843033, 16843037, 2130969261, 2130969263, 2130969772 };
        STYLEABLE_M2 = new int[] { 2130969635, 2130969637, 2130969638, 2130969641 };
        // STYLEABLE_N2 has 18 entries. Unlike STYLEABLE_O2 and STYLEABLE_Q2, it includes 16843552
        // and 16843553 near the start, so its later shared values sit two positions further on:
        // 16843770 is position 10 here but 8 in O2.
        STYLEABLE_N2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969155, 2130969594, 2130969596, 2130970047, 2130970049 };
        STYLEABLE_O2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969155, 2130969594, 2130969596, 2130970047, 2130970049, 2130970089, 2130970090, 2130970091, 2130970092 };
        STYLEABLE_P2 = new int[] { 2130968956, 2130969002, 2130969155, 2130969368, 2130969596, 2130969651, 2130969653, 2130969654, 2130969655, 2130969656, 2130969795, 2130970047 };
        // STYLEABLE_Q2 matches STYLEABLE_O2 in positions 0 to 15, then has 2130970088 at 16. As a
        // result, 2130970089 to 2130970091 each sit one position later here than in O2; for
        // example, 2130970089 is at 16 there and at 17 here.
        STYLEABLE_Q2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969155, 2130969594, 2130969596, 2130970047, 2130970049, 2130970088, 2130970089, 2130970090, 2130970091 };
        STYLEABLE_R2 = new int[] { 2130969155, 2130969596, 2130969597, 2130969598, 2130969623, 2130969625, 2130969626, 2130970051, 2130970052, 2130970053 };
        STYLEABLE_S2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968770, 2130968898, 2130968899, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969537, 2130969543, 2130969566, 2130969570 };
        STYLEABLE_T2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968987, 2130968995, 2130969544, 2130969779 };
        STYLEABLE_U2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        STYLEABLE_V2 = new int[] { 2130969265, 2130969269 };
        // STYLEABLE_W2 has exactly 49 entries, from 16843121 at position 0 to 2130970077 at
        // position 48.
        STYLEABLE_W2 = new int[] { 16843121, 2130968613, 2130968655, 2130968656, 2130968657, 2130968669, 2130968769, 2130968935, 2130968980, 2130968981, 2130969004, 2130969006, 2130969039, 2130969040, 2130969043, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969247, 2130969248, 2130969365, 2130969366, 2130969367, 2130969369, 2130969564, 2130969630, 2130969732, 2130969773, 2130969785, 2130969811, 2130969812, 2130969813, 2130969820, 2130969822, 2130969830, 2130969854, 2130969859, 2130969983, 2130970002, 2130970015, 2130970018, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077 };
        STYLEABLE_R3 = new int[] { 2130969817 };
        STYLEABLE_T3 = new int[] { 16843436, 16843437 };
        STYLEABLE_U3 = new int[] { 2130969485 };
        STYLEABLE_W3 = new int[] { 2130968623, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969375, 2130969683, 2130969842, 2130970030, 2130970031, 2130970032, 2130970033 };
        // STYLEABLE_m4 shares its first and last values, 2130968623 and 2130969683, with
        // STYLEABLE_s4, where they sit at positions 0 and 5. STYLEABLE_W3 has them at positions 0
        // and 10.
        STYLEABLE_m4 = new int[] { 2130968623, 2130969325, 2130969683 };
        STYLEABLE_q4 = new int[] { 2130968768, 2130969747 };
        STYLEABLE_s4 = new int[] { 2130968623, 2130968733, 2130968734, 2130968735, 2130969658, 2130969683 };
        // STYLEABLE_z4 holds one value, 2130969658, which is position 4 of STYLEABLE_s4.
        STYLEABLE_z4 = new int[] { 2130969658 };
        STYLEABLE_B4 = new int[] { 2130968660, 2130968661, 2130968662, 2130968663 };
        STYLEABLE_C4 = new int[] { 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501 };
        STYLEABLE_D4 = new int[] { 16843296 };
        STYLEABLE_E4 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968941, 2130969031, 2130969246, 2130969250, 2130969251, 2130969252, 2130969255, 2130969256, 2130969714, 2130969742, 2130969745, 2130969844, 2130969845 };
        STYLEABLE_F4 = new int[] { 2130968775, 2130969739, 2130969794 };
        STYLEABLE_G4 = new int[] { 16843277, 2130968968, 2130968969, 2130968970, 2130968971, 2130969611, 2130969700, 2130970103, 2130970104, 2130970105 };
        STYLEABLE_H4 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969334, 2130969346, 2130969347, 2130969354, 2130969355, 2130969361 };
        STYLEABLE_I4 = new int[] { 16843237, 2130968762, 2130968777, 2130968779, 2130968781, 2130968782, 2130969714, 2130969742, 2130969745, 2130969835, 2130969844, 2130969845 };
        STYLEABLE_J4 = new int[] { 2130968750, 2130970069 };
        // STYLEABLE_K4 has the same two values in the same order as STYLEABLE_J4, but it is its
        // own array. STYLEABLE_L5 holds 2130970069 alone at position 0, where J4 and K4 hold it at
        // position 1.
        STYLEABLE_K4 = new int[] { 2130968750, 2130970069 };
        // The two values of STYLEABLE_L4, 2130969742 and 2130969745, also appear side by side in
        // STYLEABLE_j0, p0, r2, E4, I4, Z4, r5 and Q5. Their positions there depend on the array,
        // for example 17 and 18 in STYLEABLE_j0.
        STYLEABLE_L4 = new int[] { 2130969742, 2130969745 };
        STYLEABLE_M4 = new int[] { 16843958, 16844159, 2130969467 };
        // STYLEABLE_N4 differs from STYLEABLE_M4 only at position 0 (16842804 here, 16843958
        // there). Positions 1 and 2 hold the same values in both.
        STYLEABLE_N4 = new int[] { 16842804, 16844159, 2130969467 };
        STYLEABLE_O4 = new int[] { 2130968812, 2130969371 };
        STYLEABLE_P4 = new int[] { 2130969605, 2130969855, 2130970004 };
        STYLEABLE_Q4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        STYLEABLE_R4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968615, 2130968633, 2130968905, 2130969255, 2130969256, 2130969621, 2130969770, 2130970027 };
        STYLEABLE_S4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969681, 2130969847 };
        STYLEABLE_T4 = new int[] { 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576 };
        STYLEABLE_U4 = new int[] { 2130968637, 2130969002, 2130969593, 2130969595, 2130969651, 2130970047 };
        STYLEABLE_V4 = new int[] { 2130969624, 2130969627 };
        STYLEABLE_W4 = new int[] { 2130968640, 2130968955, 2130969385, 2130969579, 2130969594, 2130969786 };
        STYLEABLE_X4 = new int[] { 2130968972, 2130969386 };
        STYLEABLE_Y4 = new int[] { 2130969910, 2130969911, 2130969912 };
        // STYLEABLE_Z4 has 34 entries, positions 0 to 33, so the constants from 34 upward, ATTR_C3
        // to ATTR_Q3, fall outside it.
        STYLEABLE_Z4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968712, 2130968993, 2130968994, 2130969015, 2130969031, 2130969162, 2130969333, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969358, 2130969361, 2130969363, 2130969545, 2130969742, 2130969745, 2130969849, 2130969850, 2130969851, 2130969852, 2130970029 };
        STYLEABLE_a5 = new int[] { 2130969727 };
        STYLEABLE_c5 = new int[] { 2130968809, 2130969908 };
        STYLEABLE_d5 = new int[] { 2130968999, 2130969000, 2130969001, 2130969466, 2130969533, 2130969542, 2130969599, 2130969609, 2130969628, 2130970034, 2130970035, 2130970036 };
        STYLEABLE_e5 = new int[] { 16843126, 16843465, 2130969631 };
        STYLEABLE_f5 = new int[] { 2130969832 };
        STYLEABLE_g5 = new int[] { 2130969273 };
        STYLEABLE_i5 = new int[] { 16842972, 16843551, 2130969425, 2130969594, 2130970085 };
        STYLEABLE_j5 = new int[] { 2130969524 };
        STYLEABLE_k5 = new int[] { 2130969568, 2130970078 };
        STYLEABLE_l5 = new int[] { 2130969634, 2130969640 };
        STYLEABLE_m5 = new int[] { 16842948, 16842987, 16842993, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969387, 2130969710, 2130969800, 2130969815 };
        STYLEABLE_n5 = new int[] { 2130969285 };
        STYLEABLE_o5 = new int[] { 2130968703 };
        STYLEABLE_p5 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968814, 2130968885, 2130968974, 2130969158, 2130969257, 2130969384, 2130969689, 2130969690, 2130969723, 2130969724, 2130969853, 2130969865, 2130970086 };
        STYLEABLE_q5 = new int[] { 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946 };
        STYLEABLE_r5 = new int[] { 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969742, 2130969745, 2130969844, 2130969845 };
        STYLEABLE_s5 = new int[] { 2130968613, 2130969854, 2130970002 };
        // STYLEABLE_w5 lists 20 consecutive values, so position i holds 2130969747 + i; for
        // example, position 5 holds 2130969752. STYLEABLE_b1 holds seven of these values, with
        // 2130969752 at position 2 there.
        STYLEABLE_w5 = new int[] { 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766 };
        STYLEABLE_x5 = new int[] { 16843088 };
        STYLEABLE_z5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969160, 2130969161, 2130969374, 2130969376, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969993, 2130969994, 2130969995, 2130969999, 2130970038, 2130970039, 2130970040, 2130970042 };
        STYLEABLE_A5 = new int[] { 2130969797, 2130969798, 2130969799 };
        STYLEABLE_B5 = new int[] { 16843039, 2130968614, 2130968638, 2130968664, 2130968667, 2130968668, 2130969031, 2130969534 };
        STYLEABLE_C5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969676 };
        STYLEABLE_D5 = new int[] { 16842960, 2130968900 };
        // STYLEABLE_E5 repeats STYLEABLE_p value for value. The separate new expression gives it a
        // distinct array, so a write into one is not seen through the other.
        STYLEABLE_E5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        // STYLEABLE_F5 has only 16843161, so 0 is its one valid position. STYLEABLE_q holds that
        // value at position 1 and STYLEABLE_r at position 0.
        STYLEABLE_F5 = new int[] { 16843161 };
        STYLEABLE_G5 = new int[] { 2130968975 };
        STYLEABLE_H5 = new int[] { 16843087 };
        STYLEABLE_J5 = new int[] { 2130969875 };
        STYLEABLE_K5 = new int[] { 16843044, 16843045, 16843074, 2130969787, 2130969810, 2130969876, 2130969877, 2130969879, 2130969990, 2130969991, 2130969992, 2130970037, 2130970044, 2130970045 };
        STYLEABLE_L5 = new int[] { 2130970069 };
        STYLEABLE_M5 = new int[] { 16842754, 16842994, 16843087 };
        // STYLEABLE_N5 has 26 entries, and positions 0 to 21 hold 2130969880 + position. The run
        // then skips 2130969902 and 2130969904, so position 22 holds 2130969903 and position 25
        // holds 2130969907.
        STYLEABLE_N5 = new int[] { 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969903, 2130969905, 2130969906, 2130969907 };
        STYLEABLE_O5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969141, 2130969150, 2130969913, 2130969977 };
        STYLEABLE_P5 = new int[] { 2130969971 };
        // STYLEABLE_Q5 has 65 entries, enough for every constant in this class. Its fifth value,
        // 16843088 at position 4, is the single entry of STYLEABLE_x5, where it sits at 0.
        STYLEABLE_Q5 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130969041, 2130969042, 2130969044, 2130969046, 2130969047, 2130969048, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969069, 2130969166, 2130969167, 2130969168, 2130969169, 2130969174, 2130969175, 2130969176, 2130969177, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969665, 2130969666, 2130969667, 2130969678, 2130969679, 2130969680, 2130969742, 2130969745, 2130969821, 2130969823, 2130969825, 2130969828, 2130969829, 2130969862, 2130969863, 2130969864 };
        STYLEABLE_R5 = new int[] { 16842804, 2130969055, 2130969056 };
        STYLEABLE_S5 = new int[] { 2130968777, 2130970065 };
        STYLEABLE_V5 = new int[] { 16842927, 16843072, 2130968743, 2130968822, 2130968823, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130969492, 2130969493, 2130969535, 2130969545, 2130969603, 2130969604, 2130969676, 2130969854, 2130969859, 2130969860, 2130970002, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970015, 2130970016 };
        STYLEABLE_W5 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667 };
        // STYLEABLE_X5 has 11 entries, each equal to the entry one position later in STYLEABLE_N2:
        // X5[i] equals N2[i + 1] for i from 0 to 10.
        STYLEABLE_X5 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
        STYLEABLE_Y5 = new int[] { 16842960, 2130968654, 2130968896, 2130968897, 2130969024, 2130969386, 2130969591, 2130969651, 2130969816, 2130970046, 2130970048 };
        STYLEABLE_Z5 = new int[] { 2130968655, 2130969699, 2130970072 };
        STYLEABLE_d6 = new int[] { 2130968900, 2130969705, 2130969706, 2130969707, 2130969708 };
        STYLEABLE_e6 = new int[] { 16842752, 16842970, 2130969636, 2130969639, 2130969979 };
        STYLEABLE_f6 = new int[] { 16842964, 2130968667, 2130968668 };
        STYLEABLE_g6 = new int[] { 16842948 };
        // STYLEABLE_h6 has 3 entries, with 16842960 first. That value is also first in
        // STYLEABLE_q, STYLEABLE_D5 and STYLEABLE_Y5, and second in STYLEABLE_x2.
        STYLEABLE_h6 = new int[] { 16842960, 16842994, 16842995 };
    }
}
