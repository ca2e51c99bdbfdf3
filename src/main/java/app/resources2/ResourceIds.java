/*
 * Declares only public static final data: several hundred int constants holding small positions
 * from 0 to 57, and int arrays whose entries are large id numbers. No method or constructor is
 * declared, so nothing here reads an array; a caller picks one array and one position constant and
 * reads a single entry. The int constants are constant variables in the Java sense, so classes
 * that use them must be recompiled after a value changes. Each array, by contrast, is built once
 * when the class is initialized. Positions and array contents are kept in step by hand: nothing
 * here computes one from the other.
 */
package app.resources2;

// Attribute id arrays and the indexes of single attributes within them.
public final class ResourceIds {

	/**
	 * ID_A through ID_Z hold 2 to 27, one step per letter. Together with ID_y (0) and ID_z (1)
	 * further down, they cover 0 to 27 with no gap or repeat. A value is only a position. It reads
	 * the intended entry only when used with the array it was chosen for, and a value at or above
	 * that array's length makes the read throw ArrayIndexOutOfBoundsException.
	 */
	public final static int ID_A = 2;
	/**
	 * ID_A0 through ID_G0 hold 13 to 19 in letter order. The 0-suffixed names are not one unbroken
	 * run: ID_K0 to ID_P0 restart at 0, and ID_a0 to ID_v0 run from 28 to 49.
	 */
	public final static int ID_A0 = 13;
	/**
	 * From ID_m1 (0) to ID_z1 (13) and on from ID_A1 (14) to ID_Z1 (39), the 1-suffixed constants
	 * count up by one per name and cover 0 to 39. ID_e1 and ID_i1 to ID_k1 restart at 0, so
	 * matching values alone do not tie two constants together.
	 */
	public final static int ID_A1 = 14;
	/**
	 * ID_A2 to ID_Z2 run 0 to 25, and ID_a2 to ID_r2 run 40 to 57. The 57 in ID_r2 is the largest
	 * value in the class, so it can only index an array of at least 58 entries, such as ATTRS_l1
	 * (58) or ATTRS_S0 (59).
	 */
	public final static int ID_A2 = 0;
	/**
	 * ID_p3 (0) to ID_z3 (10) and then ID_A3 (11) to ID_Y3 (35) step by one. ID_a3 to ID_k3 hold
	 * 26 to 36, so values 26 to 35 each appear under two names.
	 */
	public final static int ID_A3 = 11;
	/**
	 * ID_i4 (0) through ID_z4 (17) and ID_A4 (18) through ID_T4 (37) step by one and cover 0 to
	 * 37. ID_V4 to ID_Z4 start again at 0, and so do ID_a4 and ID_b4.
	 */
	public final static int ID_A4 = 18;
	/**
	 * ID_A5 to ID_H5 hold 3 to 10, while ID_J5 to ID_Z5 restart at 0 and reach 16. ID_a5 to ID_l5
	 * hold 5 to 16, and both ID_n5 to ID_v5 and ID_x5 to ID_z5 restart at 0, so the 5-suffixed
	 * values overlap heavily.
	 */
	public final static int ID_A5 = 3;
	/**
	 * ID_A7 to ID_G7 hold 30 to 36 and continue the run that goes from ID_v7 (25) to ID_z7 (29).
	 * ID_I7 to ID_Z7 form a separate run from 0 to 17, and ID_c7 to ID_u7 another from 3 to 21.
	 */
	public final static int ID_A7 = 30;
	/**
	 * ID_A8 to ID_C8 hold 0 to 2 and ID_D8 to ID_G8 hold 6 to 9. Nothing in the class derives
	 * these, so if the array they are used with gains or loses entries, each must be updated by
	 * hand.
	 */
	public final static int ID_A8 = 0;
	/**
	 * ID_g9 (0) through ID_z9 (19), ID_A9 (20) through ID_Z9 (45), and then ID_aa to ID_da (46 to
	 * 49) step by one through 0 to 49. ID_d9 and ID_e9 restart at 0, and ID_a9 repeats the 15 of
	 * ID_v9.
	 */
	public final static int ID_A9 = 20;
	/**
	 * ID_ha (3) to ID_za (21) and ID_Aa (22) to ID_Pa (37) step by one. No a-suffixed constant
	 * holds 0 to 2; ID_aa to ID_da sit at 46 to 49 instead.
	 */
	public final static int ID_Aa = 22;
	/**
	 * Each letter block follows the suffix order of the A block: bare, then 0, 1, 2 and onward.
	 * Some suffixes are absent for some letters, so a name such as ID_A6 is simply not declared
	 * and will not compile if used; it does not default to zero.
	 */
	public final static int ID_B = 3;
	public final static int ID_B0 = 14;
	public final static int ID_B1 = 15;
	public final static int ID_B2 = 1;
	public final static int ID_B3 = 12;
	public final static int ID_B4 = 19;
	public final static int ID_B5 = 4;
	public final static int ID_B7 = 31;
	public final static int ID_B8 = 1;
	public final static int ID_B9 = 21;
	public final static int ID_Ba = 23;
	public final static int ID_C = 4;
	public final static int ID_C0 = 15;
	public final static int ID_C1 = 16;
	public final static int ID_C2 = 2;
	public final static int ID_C3 = 13;
	public final static int ID_C4 = 20;
	public final static int ID_C5 = 5;
	public final static int ID_C7 = 32;
	public final static int ID_C8 = 2;
	public final static int ID_C9 = 22;
	public final static int ID_Ca = 24;
	public final static int ID_D = 5;
	public final static int ID_D0 = 16;
	public final static int ID_D1 = 17;
	public final static int ID_D2 = 3;
	public final static int ID_D3 = 14;
	public final static int ID_D4 = 21;
	public final static int ID_D5 = 6;
	public final static int ID_D7 = 33;
	public final static int ID_D8 = 6;
	public final static int ID_D9 = 23;
	public final static int ID_Da = 25;
	public final static int ID_E = 6;
	public final static int ID_E0 = 17;
	public final static int ID_E1 = 18;
	public final static int ID_E2 = 4;
	public final static int ID_E3 = 15;
	public final static int ID_E4 = 22;
	public final static int ID_E5 = 7;
	public final static int ID_E7 = 34;
	public final static int ID_E8 = 7;
	public final static int ID_E9 = 24;
	public final static int ID_Ea = 26;
	public final static int ID_F = 7;
	public final static int ID_F0 = 18;
	public final static int ID_F1 = 19;
	public final static int ID_F2 = 5;
	public final static int ID_F3 = 16;
	public final static int ID_F4 = 23;
	public final static int ID_F5 = 8;
	public final static int ID_F7 = 35;
	public final static int ID_F8 = 8;
	public final static int ID_F9 = 25;
	public final static int ID_Fa = 27;
	public final static int ID_G = 8;
	public final static int ID_G0 = 19;
	public final static int ID_G1 = 20;
	public final static int ID_G2 = 6;
	public final static int ID_G3 = 17;
	public final static int ID_G4 = 24;
	public final static int ID_G5 = 9;
	public final static int ID_G7 = 36;
	public final static int ID_G8 = 9;
	public final static int ID_G9 = 26;
	public final static int ID_Ga = 28;
	public final static int ID_H = 9;
	public final static int ID_H0 = 36;
	public final static int ID_H1 = 21;
	public final static int ID_H2 = 7;
	public final static int ID_H3 = 18;
	public final static int ID_H4 = 25;
	public final static int ID_H5 = 10;
	public final static int ID_H9 = 27;
	public final static int ID_Ha = 29;
	public final static int ID_I = 10;
	public final static int ID_I1 = 22;
	public final static int ID_I2 = 8;
	public final static int ID_I3 = 19;
	public final static int ID_I4 = 26;
	public final static int ID_I7 = 0;
	public final static int ID_I9 = 28;
	public final static int ID_Ia = 30;
	public final static int ID_J = 11;
	public final static int ID_J1 = 23;
	public final static int ID_J2 = 9;
	public final static int ID_J3 = 20;
	public final static int ID_J4 = 27;
	public final static int ID_J5 = 0;
	public final static int ID_J7 = 1;
	public final static int ID_J9 = 29;
	public final static int ID_Ja = 31;
	public final static int ID_K = 12;
	public final static int ID_K0 = 0;
	public final static int ID_K1 = 24;
	public final static int ID_K2 = 10;
	public final static int ID_K3 = 21;
	public final static int ID_K4 = 28;
	public final static int ID_K5 = 1;
	public final static int ID_K7 = 2;
	public final static int ID_K9 = 30;
	public final static int ID_Ka = 32;
	public final static int ID_L = 13;
	public final static int ID_L0 = 1;
	public final static int ID_L1 = 25;
	public final static int ID_L2 = 11;
	public final static int ID_L3 = 22;
	public final static int ID_L4 = 29;
	public final static int ID_L5 = 2;
	public final static int ID_L7 = 3;
	public final static int ID_L9 = 31;
	public final static int ID_La = 33;
	public final static int ID_M = 14;
	public final static int ID_M0 = 2;
	public final static int ID_M1 = 26;
	public final static int ID_M2 = 12;
	public final static int ID_M3 = 23;
	public final static int ID_M4 = 30;
	public final static int ID_M5 = 3;
	public final static int ID_M7 = 4;
	public final static int ID_M9 = 32;
	public final static int ID_Ma = 34;
	public final static int ID_N = 15;
	public final static int ID_N0 = 3;
	public final static int ID_N1 = 27;
	public final static int ID_N2 = 13;
	public final static int ID_N3 = 24;
	public final static int ID_N4 = 31;
	public final static int ID_N5 = 4;
	public final static int ID_N7 = 5;
	public final static int ID_N9 = 33;
	public final static int ID_Na = 35;
	public final static int ID_O = 16;
	public final static int ID_O0 = 4;
	public final static int ID_O1 = 28;
	public final static int ID_O2 = 14;
	public final static int ID_O3 = 25;
	public final static int ID_O4 = 32;
	public final static int ID_O5 = 5;
	public final static int ID_O7 = 6;
	public final static int ID_O9 = 34;
	public final static int ID_Oa = 36;
	public final static int ID_P = 17;
	public final static int ID_P0 = 5;
	public final static int ID_P1 = 29;
	public final static int ID_P2 = 15;
	public final static int ID_P3 = 26;
	public final static int ID_P4 = 33;
	public final static int ID_P5 = 6;
	/**
	 * The 6-suffixed constants do not form one run. ID_P6 is 3, ID_Q6 and ID_R6 are 6 and 7, ID_T6
	 * to ID_Y6 run 0 to 5, and ID_a6 to ID_s6 run 17 to 35, so ID_P6 and ID_W6 both hold 3.
	 */
	public final static int ID_P6 = 3;
	public final static int ID_P7 = 7;
	public final static int ID_P9 = 35;
	public final static int ID_Pa = 37;
	public final static int ID_Q = 18;
	public final static int ID_Q1 = 30;
	public final static int ID_Q2 = 16;
	public final static int ID_Q3 = 27;
	public final static int ID_Q4 = 34;
	public final static int ID_Q5 = 7;
	public final static int ID_Q6 = 6;
	public final static int ID_Q7 = 8;
	public final static int ID_Q9 = 36;
	public final static int ID_R = 19;
	public final static int ID_R1 = 31;
	public final static int ID_R2 = 17;
	public final static int ID_R3 = 28;
	public final static int ID_R4 = 35;
	public final static int ID_R5 = 8;
	public final static int ID_R6 = 7;
	public final static int ID_R7 = 9;
	public final static int ID_R9 = 37;
	public final static int ID_S = 20;
	public final static int ID_S1 = 32;
	public final static int ID_S2 = 18;
	public final static int ID_S3 = 29;
	public final static int ID_S4 = 36;
	public final static int ID_S5 = 9;
	public final static int ID_S7 = 10;
	public final static int ID_S9 = 38;
	public final static int ID_T = 21;
	public final static int ID_T1 = 33;
	public final static int ID_T2 = 19;
	public final static int ID_T3 = 30;
	public final static int ID_T4 = 37;
	public final static int ID_T5 = 10;
	public final static int ID_T6 = 0;
	public final static int ID_T7 = 11;
	public final static int ID_T9 = 39;
	public final static int ID_U = 22;
	public final static int ID_U1 = 34;
	public final static int ID_U2 = 20;
	public final static int ID_U3 = 31;
	public final static int ID_U5 = 11;
	public final static int ID_U6 = 1;
	public final static int ID_U7 = 12;
	public final static int ID_U9 = 40;
	public final static int ID_V = 23;
	public final static int ID_V1 = 35;
	public final static int ID_V2 = 21;
	public final static int ID_V3 = 32;
	public final static int ID_V4 = 0;
	public final static int ID_V5 = 12;
	public final static int ID_V6 = 2;
	public final static int ID_V7 = 13;
	public final static int ID_V8 = 2;
	public final static int ID_V9 = 41;
	public final static int ID_W = 24;
	public final static int ID_W1 = 36;
	public final static int ID_W2 = 22;
	public final static int ID_W3 = 33;
	public final static int ID_W4 = 1;
	public final static int ID_W5 = 13;
	public final static int ID_W6 = 3;
	public final static int ID_W7 = 14;
	public final static int ID_W8 = 3;
	public final static int ID_W9 = 42;
	public final static int ID_X = 25;
	public final static int ID_X1 = 37;
	public final static int ID_X2 = 23;
	public final static int ID_X3 = 34;
	public final static int ID_X4 = 2;
	public final static int ID_X5 = 14;
	public final static int ID_X6 = 4;
	public final static int ID_X7 = 15;
	public final static int ID_X8 = 10;
	public final static int ID_X9 = 43;
	public final static int ID_Y = 26;
	public final static int ID_Y1 = 38;
	public final static int ID_Y2 = 24;
	public final static int ID_Y3 = 35;
	public final static int ID_Y4 = 3;
	public final static int ID_Y5 = 15;
	public final static int ID_Y6 = 5;
	public final static int ID_Y7 = 16;
	public final static int ID_Y8 = 13;
	public final static int ID_Y9 = 44;
	public final static int ID_Z = 27;
	public final static int ID_Z1 = 39;
	public final static int ID_Z2 = 25;
	public final static int ID_Z4 = 4;
	public final static int ID_Z5 = 16;
	public final static int ID_Z7 = 17;
	public final static int ID_Z8 = 14;
	public final static int ID_Z9 = 45;
	/**
	 * ID_a0 to ID_v0 count from 28 to 49, one step per letter. ID_i0 holds 36, the same value as
	 * ID_H0 in the upper-case block.
	 */
	public final static int ID_a0 = 28;
	public final static int ID_a2 = 40;
	public final static int ID_a3 = 26;
	public final static int ID_a4 = 0;
	public final static int ID_a5 = 5;
	public final static int ID_a6 = 17;
	public final static int ID_a8 = 18;
	public final static int ID_a9 = 15;
	public final static int ID_aa = 46;
	public final static int ID_b0 = 29;
	public final static int ID_b2 = 41;
	public final static int ID_b3 = 27;
	public final static int ID_b4 = 1;
	public final static int ID_b5 = 6;
	public final static int ID_b6 = 18;
	public final static int ID_b8 = 19;
	public final static int ID_ba = 47;
	public final static int ID_c0 = 30;
	public final static int ID_c2 = 42;
	public final static int ID_c3 = 28;
	public final static int ID_c5 = 7;
	public final static int ID_c6 = 19;
	public final static int ID_c7 = 3;
	public final static int ID_c8 = 20;
	public final static int ID_ca = 48;
	public final static int ID_d0 = 31;
	public final static int ID_d2 = 43;
	public final static int ID_d3 = 29;
	public final static int ID_d5 = 8;
	public final static int ID_d6 = 20;
	public final static int ID_d7 = 4;
	public final static int ID_d8 = 21;
	public final static int ID_d9 = 0;
	public final static int ID_da = 49;
	public final static int ID_e0 = 32;
	public final static int ID_e1 = 0;
	public final static int ID_e2 = 44;
	public final static int ID_e3 = 30;
	public final static int ID_e5 = 9;
	public final static int ID_e6 = 21;
	public final static int ID_e7 = 5;
	public final static int ID_e8 = 22;
	public final static int ID_e9 = 1;
	public final static int ID_f0 = 33;
	public final static int ID_f2 = 45;
	public final static int ID_f3 = 31;
	public final static int ID_f5 = 10;
	public final static int ID_f6 = 22;
	public final static int ID_f7 = 6;
	public final static int ID_f8 = 23;
	public final static int ID_g0 = 34;
	public final static int ID_g2 = 46;
	public final static int ID_g3 = 32;
	public final static int ID_g5 = 11;
	public final static int ID_g6 = 23;
	public final static int ID_g7 = 7;
	public final static int ID_g8 = 24;
	public final static int ID_g9 = 0;
	public final static int ID_h0 = 35;
	public final static int ID_h2 = 47;
	public final static int ID_h3 = 33;
	public final static int ID_h5 = 12;
	public final static int ID_h6 = 24;
	public final static int ID_h7 = 8;
	public final static int ID_h8 = 25;
	public final static int ID_h9 = 1;
	public final static int ID_ha = 3;
	public final static int ID_i0 = 36;
	public final static int ID_i1 = 0;
	public final static int ID_i2 = 48;
	public final static int ID_i3 = 34;
	public final static int ID_i4 = 0;
	public final static int ID_i5 = 13;
	public final static int ID_i6 = 25;
	public final static int ID_i7 = 9;
	public final static int ID_i8 = 26;
	public final static int ID_i9 = 2;
	public final static int ID_ia = 4;
	public final static int ID_j0 = 37;
	public final static int ID_j1 = 1;
	public final static int ID_j2 = 49;
	public final static int ID_j3 = 35;
	public final static int ID_j4 = 1;
	public final static int ID_j5 = 14;
	public final static int ID_j6 = 26;
	public final static int ID_j7 = 10;
	public final static int ID_j8 = 27;
	public final static int ID_j9 = 3;
	public final static int ID_ja = 5;
	public final static int ID_k0 = 38;
	public final static int ID_k1 = 2;
	public final static int ID_k2 = 50;
	public final static int ID_k3 = 36;
	public final static int ID_k4 = 2;
	public final static int ID_k5 = 15;
	public final static int ID_k6 = 27;
	public final static int ID_k7 = 11;
	public final static int ID_k8 = 28;
	public final static int ID_k9 = 4;
	public final static int ID_ka = 6;
	public final static int ID_l0 = 39;
	public final static int ID_l2 = 51;
	public final static int ID_l4 = 3;
	public final static int ID_l5 = 16;
	public final static int ID_l6 = 28;
	public final static int ID_l7 = 12;
	public final static int ID_l8 = 29;
	public final static int ID_l9 = 5;
	public final static int ID_la = 7;
	public final static int ID_m0 = 40;
	public final static int ID_m1 = 0;
	public final static int ID_m2 = 52;
	public final static int ID_m4 = 4;
	public final static int ID_m6 = 29;
	public final static int ID_m7 = 13;
	public final static int ID_m8 = 30;
	public final static int ID_m9 = 6;
	public final static int ID_ma = 8;
	public final static int ID_n0 = 41;
	public final static int ID_n1 = 1;
	public final static int ID_n2 = 53;
	public final static int ID_n4 = 5;
	public final static int ID_n5 = 0;
	public final static int ID_n6 = 30;
	public final static int ID_n7 = 14;
	public final static int ID_n8 = 31;
	public final static int ID_n9 = 7;
	public final static int ID_na = 9;
	public final static int ID_o0 = 42;
	public final static int ID_o1 = 2;
	public final static int ID_o2 = 54;
	public final static int ID_o4 = 6;
	public final static int ID_o5 = 1;
	public final static int ID_o6 = 31;
	public final static int ID_o7 = 15;
	public final static int ID_o8 = 32;
	public final static int ID_o9 = 8;
	public final static int ID_oa = 10;
	public final static int ID_p0 = 43;
	public final static int ID_p1 = 3;
	public final static int ID_p2 = 55;
	public final static int ID_p3 = 0;
	public final static int ID_p4 = 7;
	public final static int ID_p5 = 2;
	public final static int ID_p6 = 32;
	public final static int ID_p7 = 16;
	public final static int ID_p8 = 33;
	public final static int ID_p9 = 9;
	public final static int ID_pa = 11;
	public final static int ID_q0 = 44;
	public final static int ID_q1 = 4;
	public final static int ID_q2 = 56;
	public final static int ID_q3 = 1;
	public final static int ID_q4 = 8;
	public final static int ID_q5 = 3;
	public final static int ID_q6 = 33;
	public final static int ID_q7 = 17;
	public final static int ID_q8 = 34;
	public final static int ID_q9 = 10;
	public final static int ID_qa = 12;
	public final static int ID_r0 = 45;
	public final static int ID_r1 = 5;
	public final static int ID_r2 = 57;
	public final static int ID_r3 = 2;
	public final static int ID_r4 = 9;
	public final static int ID_r5 = 5;
	public final static int ID_r6 = 34;
	public final static int ID_r7 = 18;
	public final static int ID_r8 = 35;
	public final static int ID_r9 = 11;
	public final static int ID_ra = 13;
	public final static int ID_s0 = 46;
	public final static int ID_s1 = 6;
	public final static int ID_s3 = 3;
	public final static int ID_s4 = 10;
	public final static int ID_s5 = 6;
	public final static int ID_s6 = 35;
	public final static int ID_s7 = 19;
	public final static int ID_s9 = 12;
	public final static int ID_sa = 14;
	public final static int ID_t0 = 47;
	public final static int ID_t1 = 7;
	public final static int ID_t3 = 4;
	public final static int ID_t4 = 11;
	public final static int ID_t5 = 7;
	public final static int ID_t7 = 20;
	public final static int ID_t8 = 0;
	public final static int ID_t9 = 13;
	public final static int ID_ta = 15;
	public final static int ID_u0 = 48;
	public final static int ID_u1 = 8;
	public final static int ID_u3 = 5;
	public final static int ID_u4 = 12;
	public final static int ID_u5 = 8;
	public final static int ID_u7 = 21;
	public final static int ID_u8 = 1;
	public final static int ID_u9 = 14;
	public final static int ID_ua = 16;
	public final static int ID_v0 = 49;
	public final static int ID_v1 = 9;
	public final static int ID_v2 = 10;
	public final static int ID_v3 = 6;
	public final static int ID_v4 = 13;
	public final static int ID_v5 = 9;
	public final static int ID_v7 = 25;
	public final static int ID_v9 = 15;
	public final static int ID_va = 17;
	public final static int ID_w1 = 10;
	public final static int ID_w2 = 15;
	public final static int ID_w3 = 7;
	public final static int ID_w4 = 14;
	public final static int ID_w6 = 0;
	public final static int ID_w7 = 26;
	public final static int ID_w8 = 0;
	public final static int ID_w9 = 16;
	public final static int ID_wa = 18;
	public final static int ID_x1 = 11;
	public final static int ID_x2 = 18;
	public final static int ID_x3 = 8;
	public final static int ID_x4 = 15;
	public final static int ID_x5 = 0;
	public final static int ID_x6 = 1;
	public final static int ID_x7 = 27;
	public final static int ID_x8 = 1;
	public final static int ID_x9 = 17;
	public final static int ID_xa = 19;
	/**
	 * ID_y and ID_z are the two lowest positions of the bare-letter run that ID_A to ID_Z continue
	 * from 2 upward.
	 */
	public final static int ID_y = 0;
	public final static int ID_y0 = 0;
	public final static int ID_y1 = 12;
	public final static int ID_y3 = 9;
	public final static int ID_y4 = 16;
	public final static int ID_y5 = 1;
	public final static int ID_y7 = 28;
	public final static int ID_y9 = 18;
	public final static int ID_ya = 20;
	public final static int ID_z = 1;
	public final static int ID_z0 = 8;
	public final static int ID_z1 = 13;
	public final static int ID_z3 = 10;
	public final static int ID_z4 = 17;
	public final static int ID_z5 = 2;
	public final static int ID_z7 = 29;
	public final static int ID_z9 = 19;
	public final static int ID_za = 21;

	/**
	 * Holds 29 entries in ascending order, so valid positions are 0 to 28. Inserting or removing
	 * an entry shifts every later entry by one, and any position constant pointing past the change
	 * would then read a different id without any error.
	 */
	public final static int[] ATTRS_a = new int[]{
		2130968665, 2130968672, 2130968673, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969194, 2130969212, 2130969213, 2130969249, 2130969361, 2130969368, 2130969376, 2130969377, 2130969381, 2130969400, 2130969425, 2130969567, 2130969676, 2130969748, 2130969755, 2130969756, 2130969941, 2130969945, 2130970075, 2130970088};
	/**
	 * Has a single entry, so only position 0 is valid and index 1 or higher throws. The same value
	 * opens ATTRS_c1, ATTRS_u6 and ATTRS_K6.
	 */
	public final static int[] ATTRS_b = new int[]{
		16842931};
	/**
	 * Has one entry. The same value sits at position 0 of ATTRS_I0 and at position 16 of ATTRS_Y0,
	 * where sixteen smaller values precede it.
	 */
	public final static int[] ATTRS_c = new int[]{
		16843071};
	/**
	 * Has length 0, so every index throws, and a loop over it runs zero times. It is still a
	 * non-null array object, so calls that take it see an empty array rather than null.
	 */
	public final static int[] ATTRS_d = new int[0];
	/**
	 * Has six entries. 2130969361 sits at position 3 here but at position 13 in ATTRS_a, so the
	 * same id needs a different index in each array.
	 */
	public final static int[] ATTRS_e = new int[]{
		2130968665, 2130968672, 2130969038, 2130969361, 2130969945, 2130970088};
	/**
	 * Has two entries, so only positions 0 and 1 are valid.
	 */
	public final static int[] ATTRS_f = new int[]{
		2130969272, 2130969407};
	/**
	 * Has eight entries, positions 0 to 7. The first entry is the only value below 2130968764
	 * here.
	 */
	public final static int[] ATTRS_g = new int[]{
		16842994, 2130968764, 2130968765, 2130969556, 2130969557, 2130969672, 2130969865, 2130969879};
	/**
	 * Has six entries with the same contents and order as ATTRS_O8. They are still separate array
	 * objects, so == between them is false, and writing an element of one leaves the other
	 * unchanged.
	 */
	public final static int[] ATTRS_h = new int[]{
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * Has two entries. 16843161 is at position 1 here, at position 0 in ATTRS_j and ATTRS_P8, and
	 * at position 4 in ATTRS_w5.
	 */
	public final static int[] ATTRS_i = new int[]{
		16842960, 16843161};
	/**
	 * Has four entries. The last three, 16843849 to 16843851, are consecutive, so their positions
	 * are 1 to 3 in value order.
	 */
	public final static int[] ATTRS_j = new int[]{
		16843161, 16843849, 16843850, 16843851};
	/**
	 * Has 44 entries. Three leading values come first; positions 3 to 38 then hold the same 36
	 * values, in the same order, that make up all of ATTRS_X0; five more follow. For example,
	 * 2130968931 is at position 30 in ATTRS_X0 and at 33 here, because the three leading entries
	 * push it down by three.
	 */
	public final static int[] ATTRS_k = new int[]{
		16842964, 16843919, 16844096, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969249, 2130969273, 2130969545, 2130969546, 2130969931};
	/**
	 * Has four entries, positions 0 to 3.
	 */
	public final static int[] ATTRS_l = new int[]{
		2130969925, 2130969926, 2130969928, 2130969929};
	/**
	 * Has six entries. Positions 0 and 1 equal the two entries of ATTRS_Z3, ATTRS_v6 and ATTRS_s8,
	 * and 2130968931 follows at position 2. In ATTRS_c1 the same three values sit one place later,
	 * at 1 to 3.
	 */
	public final static int[] ATTRS_m = new int[]{
		2130968773, 2130968774, 2130968931, 2130969540, 2130969541, 2130969542};
	/**
	 * Has four entries. The last two, 2130970073 and 2130970074, are adjacent values at positions
	 * 2 and 3.
	 */
	public final static int[] ATTRS_n = new int[]{
		16843033, 2130969916, 2130970073, 2130970074};
	/**
	 * Has four entries; positions 1 to 3 hold the consecutive values 2130970068 to 2130970070.
	 */
	public final static int[] ATTRS_o = new int[]{
		16843074, 2130970068, 2130970069, 2130970070};
	/**
	 * Has seven entries. Positions 1 to 4 hold the consecutive values 16843117 to 16843120, and
	 * positions 5 and 6 hold another adjacent pair.
	 */
	public final static int[] ATTRS_p = new int[]{
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	/**
	 * Has 22 entries. Its first value, 16842804, is also at position 0 of ATTRS_p, ATTRS_x,
	 * ATTRS_l1, ATTRS_f9, ATTRS_ea and ATTRS_Q0, so position 0 reads the same id in all of them.
	 */
	public final static int[] ATTRS_q = new int[]{
		16842804, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969254, 2130969302, 2130969336, 2130969345, 2130969453, 2130969548, 2130969987, 2130970042};
	/**
	 * Holds 127 entries, positions 0 to 126. Its values climb in long runs, but 2130968598 is
	 * absent between 2130968597 and 2130968599, so from that point position no longer equals value
	 * minus a fixed offset.
	 */
	public final static int[] ATTRS_r = new int[]{
		16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968621, 2130968633, 2130968634, 2130968635, 2130968636, 2130968657, 2130968704, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968767, 2130968768, 2130968972, 2130968982, 2130969051, 2130969052, 2130969053, 2130969055, 2130969056, 2130969057, 2130969058, 2130969075, 2130969077, 2130969091, 2130969133, 2130969209, 2130969210, 2130969211, 2130969218, 2130969223, 2130969240, 2130969241, 2130969246, 2130969247, 2130969248, 2130969376, 2130969394, 2130969552, 2130969553, 2130969554, 2130969555, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969704, 2130969705, 2130969706, 2130969747, 2130969749, 2130969784, 2130969787, 2130969788, 2130969789, 2130969841, 2130969842, 2130969843, 2130969844, 2130969908, 2130969909, 2130969953, 2130970010, 2130970012, 2130970013, 2130970014, 2130970016, 2130970017, 2130970018, 2130970019, 2130970030, 2130970031, 2130970090, 2130970091, 2130970093, 2130970094, 2130970133, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156};
	/**
	 * Its one entry, 2130968931, also appears in many other arrays at different positions: 30 in
	 * ATTRS_X0, 33 in ATTRS_k and 2 in ATTRS_m. Only position 0 is valid here.
	 */
	public final static int[] ATTRS_s = new int[]{
		2130968931};
	/**
	 * Has two entries, positions 0 and 1.
	 */
	public final static int[] ATTRS_t = new int[]{
		16843087, 2130968843};
	/**
	 * Has twelve entries. Positions 3 to 7 hold the consecutive values 2130969290 to 2130969294.
	 */
	public final static int[] ATTRS_u = new int[]{
		2130968674, 2130969249, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969369, 2130969675, 2130969697, 2130969699, 2130969700};
	/**
	 * Has two entries, positions 0 and 1.
	 */
	public final static int[] ATTRS_v = new int[]{
		16843072, 2130969419};
	/**
	 * Has 22 entries, positions 0 to 21. 2130968674 sits at position 3 here and at position 0 in
	 * ATTRS_u.
	 */
	public final static int[] ATTRS_w = new int[]{
		16843039, 16843040, 16843840, 2130968674, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130969351, 2130969572, 2130969573, 2130969574, 2130969697, 2130969699, 2130969700, 2130969703, 2130969849, 2130969852};
	/**
	 * Has 50 entries, identical in content and order to ATTRS_f9. ATTRS_l1 shares the first 24
	 * entries and then inserts 2130968813, so 2130968820 is at position 24 here but at 25 in
	 * ATTRS_l1.
	 */
	public final static int[] ATTRS_x = new int[]{
		16842804, 16842903, 16842904, 16842964, 16843091, 16843101, 16843660, 2130968775, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968832, 2130968833, 2130968834, 2130968842, 2130968848, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has a single entry, so only position 0 is valid.
	 */
	public final static int[] ATTRS_w0 = new int[]{
		2130968640};
	/**
	 * Has 37 entries. Positions 20 to 35 hold the sixteen consecutive values 2130968914 to
	 * 2130968929, so within that stretch position equals value minus 2130968894.
	 */
	public final static int[] ATTRS_x0 = new int[]{
		2130968777, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968814, 2130968840, 2130968844, 2130968845, 2130968850, 2130968851, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968948};
	/**
	 * Has 13 entries. Position 0 holds the only value of ATTRS_c, and position 1 holds the next
	 * value up, 16843072.
	 */
	public final static int[] ATTRS_I0 = new int[]{
		16843071, 16843072, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130969124, 2130969125, 2130969127, 2130969128, 2130969130};
	/**
	 * Has six entries with the same contents and order as ATTRS_S6; the two are distinct objects.
	 */
	public final static int[] ATTRS_J0 = new int[]{
		16843014, 16843015, 16843121, 2130968788, 2130968842, 2130968931};
	/**
	 * Has 57 entries. Positions 8 to 17 hold the ten consecutive values 2130968800 to 2130968809,
	 * the same run that starts ATTRS_X0 at position 0, so those ids sit eight places later here.
	 */
	public final static int[] ATTRS_Q0 = new int[]{
		16842804, 16842901, 16842904, 16842923, 16842964, 16843039, 16843087, 16843237, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968843, 2130968909, 2130968910, 2130968931, 2130968975, 2130968976, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968998, 2130968999, 2130969000, 2130969002, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969264, 2130969367, 2130969382, 2130969386, 2130969803, 2130969849, 2130969852, 2130969862, 2130970032, 2130970047};
	/**
	 * Has seven entries, positions 0 to 6; positions 1 to 3 are the consecutive values 2130968994
	 * to 2130968996.
	 */
	public final static int[] ATTRS_R0 = new int[]{
		2130968974, 2130968994, 2130968995, 2130968996, 2130969846, 2130969880, 2130969881};
	/**
	 * Has 59 entries. ATTRS_X0's 36 values fill positions 0 to 35 and 23 more follow. Positions up
	 * to 35 read the same id here as in ATTRS_X0, while 36 to 58 read entries only this array has.
	 */
	public final static int[] ATTRS_S0 = new int[]{
		2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969042, 2130969043, 2130969044, 2130969131, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969289, 2130969347, 2130969620, 2130969812, 2130969814, 2130969932, 2130970075, 2130970077, 2130970078, 2130970085, 2130970089};
	/**
	 * Has two adjacent values at positions 0 and 1.
	 */
	public final static int[] ATTRS_T0 = new int[]{
		2130969463, 2130969464};
	/**
	 * Has five entries. The first, 16843173, is also at position 0 of ATTRS_d4 and ATTRS_v8.
	 */
	public final static int[] ATTRS_U0 = new int[]{
		16843173, 16843551, 16844359, 2130968641, 2130969449};
	/**
	 * Has three entries, positions 0 to 2.
	 */
	public final static int[] ATTRS_V0 = new int[]{
		2130968846, 2130968867, 2130968943};
	/**
	 * Has four entries. Position 0 holds 16843015, which is position 1 in ATTRS_J0 and ATTRS_S6.
	 */
	public final static int[] ATTRS_W0 = new int[]{
		16843015, 2130968762, 2130968769, 2130968770};
	/**
	 * Has 36 entries, the same values in the same order as ATTRS_I5, ATTRS_H7 and ATTRS_o3. They
	 * also open ATTRS_S0, ATTRS_b1 and ATTRS_g1 at positions 0 to 35, and fill positions 1 to 36
	 * of ATTRS_z2 and ATTRS_e4. Changing this block in one array does not change the others.
	 */
	public final static int[] ATTRS_X0 = new int[]{
		2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has 115 entries. Positions 57 to 102 hold the 46 consecutive values 2130969468 to
	 * 2130969513, so in that stretch position equals value minus 2130969411; for example,
	 * 2130969500 is at 89.
	 */
	public final static int[] ATTRS_Y0 = new int[]{
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687, 2130968688, 2130968968, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969110, 2130969113, 2130969114, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969355, 2130969456, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969515, 2130969516, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969530, 2130969535, 2130969544};
	/**
	 * Has two entries, positions 0 and 1.
	 */
	public final static int[] ATTRS_Z0 = new int[]{
		2130969116, 2130969741};
	/**
	 * Holds a run like the one in ATTRS_Y0 but lacks 2130969486 and 2130969509. The
	 * value-minus-offset rule that works there breaks here after each gap, so positions must be
	 * counted, not computed.
	 */
	public final static int[] ATTRS_a1 = new int[]{
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645, 2130968686, 2130968687, 2130968688, 2130968968, 2130969109, 2130969113, 2130969114, 2130969208, 2130969227, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969355, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969510, 2130969511, 2130969512, 2130969513, 2130969515, 2130969516, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969530, 2130969544, 2130969663, 2130969664, 2130969712, 2130969737, 2130969745, 2130969780, 2130970113, 2130970115};
	/**
	 * Has 38 entries: ATTRS_X0's 36 values at positions 0 to 35, then two more at 36 and 37.
	 */
	public final static int[] ATTRS_b1 = new int[]{
		2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969448, 2130969930};
	/**
	 * Has ten entries. Positions 4 to 6 hold the consecutive values 2130969460 to 2130969462.
	 */
	public final static int[] ATTRS_c1 = new int[]{
		16842931, 2130968773, 2130968774, 2130968931, 2130969460, 2130969461, 2130969462, 2130969514, 2130969528, 2130969529};
	/**
	 * Has one entry, equal to position 0 of ATTRS_Y0, ATTRS_a1 and ATTRS_b7 and to position 1 of
	 * ATTRS_t6.
	 */
	public final static int[] ATTRS_d1 = new int[]{
		16842948};
	/**
	 * Has eight entries; positions 0 and 1 hold adjacent values.
	 */
	public final static int[] ATTRS_f1 = new int[]{
		2130968651, 2130968652, 2130968683, 2130969050, 2130969232, 2130969350, 2130969907, 2130970054};
	/**
	 * Has 37 entries: ATTRS_X0's 36 values, then 2130969249 at position 36.
	 */
	public final static int[] ATTRS_g1 = new int[]{
		2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969249};
	/**
	 * Has four entries, ending with 2130968931 at position 3.
	 */
	public final static int[] ATTRS_h1 = new int[]{
		2130968884, 2130968890, 2130968911, 2130968931};
	/**
	 * Has 58 entries, positions 0 to 57. It matches ATTRS_x through position 23, and each extra
	 * value it inserts pushes the later shared entries one place further down.
	 */
	public final static int[] ATTRS_l1 = new int[]{
		16842804, 16842903, 16842904, 16842964, 16843091, 16843101, 16843660, 2130968775, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968813, 2130968820, 2130968821, 2130968822, 2130968823, 2130968832, 2130968833, 2130968834, 2130968842, 2130968848, 2130968876, 2130968878, 2130968879, 2130968880, 2130968883, 2130968886, 2130968889, 2130968891, 2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968912, 2130968931, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has six entries, positions 0 to 5.
	 */
	public final static int[] ATTRS_s2 = new int[]{
		2130969041, 2130969249, 2130969283, 2130969367, 2130969862, 2130969875};
	/**
	 * Has two adjacent values. ATTRS_y2 holds only the first of them.
	 */
	public final static int[] ATTRS_t2 = new int[]{
		2130968689, 2130968690};
	/**
	 * Has 32 entries. Positions 5 to 14 hold the ten consecutive values 2130968800 to 2130968809.
	 */
	public final static int[] ATTRS_u2 = new int[]{
		16842766, 16842964, 2130968674, 2130968675, 2130968703, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968881, 2130968909, 2130968910, 2130968931, 2130969249, 2130969264, 2130969295, 2130969296, 2130969367, 2130969380, 2130969618, 2130969754, 2130969803, 2130969849, 2130969852, 2130969862, 2130970125};
	/**
	 * Has a single entry, the same value as position 0 of ATTRS_t2.
	 */
	public final static int[] ATTRS_y2 = new int[]{
		2130968689};
	/**
	 * Has 39 entries: one leading value, ATTRS_X0's 36 values at positions 1 to 36, and two more
	 * at 37 and 38.
	 */
	public final static int[] ATTRS_z2 = new int[]{
		16842927, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969436, 2130969549};
	/**
	 * Holds seven consecutive values, so every entry sits at value minus 2130969337; for example,
	 * 2130969340 is at position 3.
	 */
	public final static int[] ATTRS_l3 = new int[]{
		2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343};
	/**
	 * Has ten entries. 2130969345 is at position 7 here and at position 17 in ATTRS_q.
	 */
	public final static int[] ATTRS_m3 = new int[]{
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969335, 2130969344, 2130969345, 2130969346, 2130970120};
	/**
	 * Has three entries, positions 0 to 2.
	 */
	public final static int[] ATTRS_n3 = new int[]{
		16843017, 16843264, 2130969348};
	/**
	 * Has the same 36 values, in the same order, as ATTRS_X0, so a position constant reads the
	 * same id from either array.
	 */
	public final static int[] ATTRS_o3 = new int[]{
		2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has two entries, the same as ATTRS_v6 and ATTRS_s8.
	 */
	public final static int[] ATTRS_Z3 = new int[]{
		2130968773, 2130968774};
	/**
	 * Has twelve entries. Positions 8 to 11 hold the consecutive values 16844048 to 16844051.
	 */
	public final static int[] ATTRS_c4 = new int[]{
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	/**
	 * Has two entries. Position 0 matches the first entry of ATTRS_U0 and ATTRS_v8.
	 */
	public final static int[] ATTRS_d4 = new int[]{
		16843173, 16844052};
	/**
	 * Has 43 entries: one leading value, ATTRS_X0's 36 values at positions 1 to 36, and six more
	 * at 37 to 42.
	 */
	public final static int[] ATTRS_e4 = new int[]{
		2130968639, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969094, 2130969095, 2130969691, 2130969807, 2130969808, 2130970126};
	/**
	 * Has 14 entries. Positions 0 to 6 hold the seven consecutive values 16842996 to 16843002.
	 */
	public final static int[] ATTRS_f4 = new int[]{
		16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969465, 2130969466, 2130969467, 2130969527, 2130969537, 2130969538, 2130969539};
	/**
	 * Has seven entries with the same contents and order as ATTRS_Ra.
	 */
	public final static int[] ATTRS_g4 = new int[]{
		2130968775, 2130968783, 2130968784, 2130968887, 2130968931, 2130968935, 2130968936};
	/**
	 * Has 38 entries. Its first three differ from ATTRS_ga's, but positions 3 to 37 hold the same
	 * values that ATTRS_ga holds at 3 to 37; ATTRS_ga then adds three more.
	 */
	public final static int[] ATTRS_h4 = new int[]{
		16842766, 16842964, 16843033, 2130968775, 2130968783, 2130968784, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has 17 entries. Positions 3 to 5 and 7 to 11 hold consecutive runs.
	 */
	public final static int[] ATTRS_U4 = new int[]{
		16842903, 16842927, 2130968772, 2130968810, 2130968811, 2130968812, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968861, 2130968862, 2130968863, 2130968865, 2130968866, 2130968931};
	/**
	 * Has ten entries. Positions 0 to 3 hold the consecutive values 16842966 to 16842969.
	 */
	public final static int[] ATTRS_m5 = new int[]{
		16842966, 16842967, 16842968, 16842969, 16843156, 16843550, 16843699, 16843700, 16843754, 16843863};
	/**
	 * Has eleven entries. Positions 5 to 8 hold the consecutive values 16843181 to 16843184.
	 */
	public final static int[] ATTRS_w5 = new int[]{
		16842927, 16842960, 16843093, 16843097, 16843161, 16843181, 16843182, 16843183, 16843184, 16843995, 16843996};
	/**
	 * Has the same 36 values, in the same order, as ATTRS_X0.
	 */
	public final static int[] ATTRS_I5 = new int[]{
		2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has nine entries. Positions 2 to 4 hold the consecutive values 16843046 to 16843048.
	 */
	public final static int[] ATTRS_t6 = new int[]{
		16842927, 16842948, 16843046, 16843047, 16843048, 2130969213, 2130969221, 2130969624, 2130969861};
	/**
	 * Has four entries. Position 0 matches ATTRS_b's only entry.
	 */
	public final static int[] ATTRS_u6 = new int[]{
		16842931, 16842996, 16842997, 16843137};
	/**
	 * Has two entries, the same as ATTRS_Z3 and ATTRS_s8.
	 */
	public final static int[] ATTRS_v6 = new int[]{
		2130968773, 2130968774};
	/**
	 * Has two adjacent values at positions 0 and 1.
	 */
	public final static int[] ATTRS_y6 = new int[]{
		16843436, 16843437};
	/**
	 * Holds four consecutive values, so each sits at value minus 2130968667.
	 */
	public final static int[] ATTRS_z6 = new int[]{
		2130968667, 2130968668, 2130968669, 2130968670};
	/**
	 * Holds six consecutive values, so each sits at value minus 2130969575.
	 */
	public final static int[] ATTRS_A6 = new int[]{
		2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580};
	/**
	 * Has 21 entries. Positions 1 to 4 hold the consecutive values 16843191 to 16843194.
	 */
	public final static int[] ATTRS_B6 = new int[]{
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675, 2130969141, 2130969249, 2130969381, 2130969383, 2130969384, 2130969385, 2130969387, 2130969388, 2130969803, 2130969849, 2130969852, 2130969933, 2130969934};
	/**
	 * Has three entries. The last two also appear in ATTRS_R0, at positions 4 and 6.
	 */
	public final static int[] ATTRS_C6 = new int[]{
		2130968973, 2130969846, 2130969881};
	/**
	 * Has 13 entries. Positions 3 to 6 hold the consecutive values 2130968977 to 2130968980.
	 */
	public final static int[] ATTRS_D6 = new int[]{
		16843237, 2130968952, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130969803, 2130969849, 2130969852, 2130969927, 2130969933, 2130969934};
	/**
	 * Has three entries. ATTRS_F6 drops the middle one, so 2130970127 is at position 2 here, at 1
	 * in ATTRS_F6 and at 0 in ATTRS_R8.
	 */
	public final static int[] ATTRS_E6 = new int[]{
		2130968769, 2130968967, 2130970127};
	public final static int[] ATTRS_F6 = new int[]{
		2130968769, 2130970127};
	/**
	 * Has two entries. Both values recur in ATTRS_w, ATTRS_B6, ATTRS_D6, ATTRS_K6, ATTRS_b9 and
	 * others, always at different positions.
	 */
	public final static int[] ATTRS_G6 = new int[]{
		2130969849, 2130969852};
	/**
	 * Has six entries. Positions 3 to 5 hold consecutive values.
	 */
	public final static int[] ATTRS_H6 = new int[]{
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	/**
	 * Has 23 entries, positions 0 to 22.
	 */
	public final static int[] ATTRS_I6 = new int[]{
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968598, 2130968618, 2130968620, 2130968642, 2130969117, 2130969387, 2130969388, 2130969683, 2130969856, 2130970096};
	/**
	 * Has nine entries. Positions 1 to 6 hold the six consecutive values 16843052 to 16843057.
	 */
	public final static int[] ATTRS_J6 = new int[]{
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969753, 2130969935};
	/**
	 * Has 36 entries. Positions 17 to 24 hold the eight consecutive values 2130969428 to
	 * 2130969435.
	 */
	public final static int[] ATTRS_K6 = new int[]{
		16842931, 16842964, 16842973, 16843039, 2130968706, 2130968931, 2130969219, 2130969220, 2130969238, 2130969249, 2130969360, 2130969416, 2130969418, 2130969420, 2130969421, 2130969422, 2130969423, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969439, 2130969442, 2130969443, 2130969626, 2130969849, 2130969852, 2130969936, 2130969937, 2130969938, 2130969939, 2130970097};
	/**
	 * Has eight entries, positions 0 to 7.
	 */
	public final static int[] ATTRS_L6 = new int[]{
		2130968775, 2130968783, 2130968784, 2130968830, 2130968849, 2130968931, 2130968935, 2130968936};
	/**
	 * Has three entries, positions 0 to 2.
	 */
	public final static int[] ATTRS_M6 = new int[]{
		16843126, 16843465, 2130969694};
	/**
	 * Has a single entry, so only position 0 is valid.
	 */
	public final static int[] ATTRS_N6 = new int[]{
		2130969924};
	/**
	 * Has ten entries. Like several smaller arrays here, it opens with 2130968775, 2130968783 and
	 * 2130968784.
	 */
	public final static int[] ATTRS_O6 = new int[]{
		2130968775, 2130968783, 2130968784, 2130968787, 2130968848, 2130968886, 2130968892, 2130968931, 2130968935, 2130968936};
	/**
	 * Has the same six entries, in the same order, as ATTRS_J0.
	 */
	public final static int[] ATTRS_S6 = new int[]{
		16843014, 16843015, 16843121, 2130968788, 2130968842, 2130968931};
	/**
	 * Has two entries, ending with 2130968931 at position 1.
	 */
	public final static int[] ATTRS_Z6 = new int[]{
		16843080, 2130968931};
	/**
	 * Has two entries, positions 0 and 1.
	 */
	public final static int[] ATTRS_a7 = new int[]{
		2130969696, 2130969702};
	/**
	 * Has 46 entries. Positions 37 to 41 hold the five consecutive values 2130969297 to
	 * 2130969301.
	 */
	public final static int[] ATTRS_b7 = new int[]{
		16842948, 16842987, 16842993, 16843049, 16843050, 2130968775, 2130968783, 2130968784, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968837, 2130968838, 2130968839, 2130968848, 2130968879, 2130968880, 2130968886, 2130968887, 2130968909, 2130968910, 2130968931, 2130968935, 2130968936, 2130969244, 2130969245, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969458, 2130969802, 2130969906, 2130969917};
	/**
	 * Has the same 36 values, in the same order, as ATTRS_X0.
	 */
	public final static int[] ATTRS_H7 = new int[]{
		2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has two entries, the same as ATTRS_Z3 and ATTRS_v6.
	 */
	public final static int[] ATTRS_s8 = new int[]{
		2130968773, 2130968774};
	/**
	 * Has two entries. Position 0 matches the first entry of ATTRS_U0 and ATTRS_d4.
	 */
	public final static int[] ATTRS_v8 = new int[]{
		16843173, 16843176};
	/**
	 * Has a single entry, so only position 0 is valid.
	 */
	public final static int[] ATTRS_y8 = new int[]{
		2130969411};
	/**
	 * Has ten entries. Positions 3 to 5 hold the consecutive values 2130968837 to 2130968839,
	 * which also appear in ATTRS_b7.
	 */
	public final static int[] ATTRS_z8 = new int[]{
		2130968775, 2130968783, 2130968784, 2130968837, 2130968838, 2130968839, 2130968887, 2130968931, 2130968935, 2130968936};
	/**
	 * Has a single entry, so only position 0 is valid.
	 */
	public final static int[] ATTRS_H8 = new int[]{
		2130968696};
	/**
	 * Has 17 entries, positions 0 to 16.
	 */
	public final static int[] ATTRS_I8 = new int[]{
		16842970, 16843039, 16843296, 16843364, 2130969031, 2130969108, 2130969203, 2130969352, 2130969389, 2130969455, 2130969781, 2130969782, 2130969839, 2130969840, 2130969940, 2130969949, 2130970139};
	/**
	 * Has 23 entries. Positions 16 to 20 hold the consecutive values 2130968932 to 2130968936.
	 */
	public final static int[] ATTRS_J8 = new int[]{
		2130968775, 2130968783, 2130968784, 2130968786, 2130968848, 2130968864, 2130968877, 2130968882, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968903, 2130968908, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968944, 2130968945};
	/**
	 * Has ten entries. 2130969141 is absent, so only the first five sit at value minus 2130969136;
	 * 2130969142 is at position 5, not 6.
	 */
	public final static int[] ATTRS_K8 = new int[]{
		2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146};
	/**
	 * Holds three consecutive values, so each sits at value minus 2130969903.
	 */
	public final static int[] ATTRS_L8 = new int[]{
		2130969903, 2130969904, 2130969905};
	/**
	 * Has eight entries, positions 0 to 7.
	 */
	public final static int[] ATTRS_M8 = new int[]{
		16843039, 2130968619, 2130968646, 2130968671, 2130968674, 2130968675, 2130969249, 2130969613};
	/**
	 * Has five entries, positions 0 to 4.
	 */
	public final static int[] ATTRS_N8 = new int[]{
		16842930, 16843126, 16843131, 16843362, 2130969748};
	/**
	 * Has the same six entries, in the same order, as ATTRS_h.
	 */
	public final static int[] ATTRS_O8 = new int[]{
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * Has a single entry, the same value as ATTRS_j's position 0.
	 */
	public final static int[] ATTRS_P8 = new int[]{
		16843161};
	/**
	 * Has 14 entries. Positions 10 to 12 hold the consecutive values 2130970062 to 2130970064.
	 */
	public final static int[] ATTRS_Q8 = new int[]{
		16843044, 16843045, 16843074, 2130969864, 2130969910, 2130969951, 2130969952, 2130969954, 2130970062, 2130970063, 2130970064, 2130970102, 2130970109, 2130970110};
	/**
	 * Has a single entry, the same value that ends ATTRS_E6 and ATTRS_F6.
	 */
	public final static int[] ATTRS_R8 = new int[]{
		2130970127};
	/**
	 * Has three entries, positions 0 to 2.
	 */
	public final static int[] ATTRS_S8 = new int[]{
		16842754, 16842994, 16843087};
	/**
	 * Has 26 entries. Positions 0 to 21 hold consecutive values from 2130969955, so there position
	 * equals value minus 2130969955. 2130969977 is absent, so 2130969978 sits at 22 rather than
	 * 23.
	 */
	public final static int[] ATTRS_T8 = new int[]{
		2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969978, 2130969980, 2130969981, 2130969982};
	/**
	 * Has 20 entries. Positions 0 to 3 hold the consecutive values 16842901 to 16842904.
	 */
	public final static int[] ATTRS_U8 = new int[]{
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16844165, 2130968832, 2130968833, 2130968834, 2130969336, 2130969345, 2130969987, 2130970042};
	/**
	 * Has 67 entries, positions 0 to 66. Positions 7 to 17 hold the eleven consecutive values
	 * 2130968710 to 2130968720.
	 */
	public final static int[] ATTRS_b9 = new int[]{
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969274, 2130969362, 2130969363, 2130969364, 2130969365, 2130969372, 2130969373, 2130969374, 2130969375, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969738, 2130969739, 2130969740, 2130969750, 2130969751, 2130969752, 2130969849, 2130969852, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969946, 2130969947, 2130969948};
	/**
	 * Has two entries, positions 0 and 1.
	 */
	public final static int[] ATTRS_c9 = new int[]{
		2130968913, 2130968930};
	/**
	 * Has 50 entries, identical in content and order to ATTRS_x; the two remain separate objects.
	 */
	public final static int[] ATTRS_f9 = new int[]{
		16842804, 16842903, 16842904, 16842964, 16843091, 16843101, 16843660, 2130968775, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968832, 2130968833, 2130968834, 2130968842, 2130968848, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
	/**
	 * Has three entries. Position 0 is the value that also opens ATTRS_p and ATTRS_q.
	 */
	public final static int[] ATTRS_ea = new int[]{
		16842804, 2130969262, 2130969263};
	/**
	 * Has 54 entries. Positions 29 to 34 hold 2130969118 to 2130969123, which ATTRS_a holds at
	 * positions 3 to 8, so the same ids sit 26 places later here.
	 */
	public final static int[] ATTRS_fa = new int[]{
		16842927, 16842964, 16843072, 16843087, 2130968763, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968843, 2130968848, 2130968879, 2130968880, 2130968886, 2130968909, 2130968910, 2130968931, 2130969039, 2130969040, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969567, 2130969569, 2130969614, 2130969626, 2130969673, 2130969674, 2130969748, 2130969941, 2130969943, 2130969944, 2130970075, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970086, 2130970087};
	/**
	 * Has 41 entries. Positions 3 to 37 match ATTRS_h4's positions 3 to 37, and three more values
	 * follow at 38 to 40.
	 */
	public final static int[] ATTRS_ga = new int[]{
		16842752, 16842964, 16842970, 2130968775, 2130968783, 2130968784, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968820, 2130968821, 2130968822, 2130968823, 2130968848, 2130968879, 2130968880, 2130968886, 2130968897, 2130968899, 2130968900, 2130968901, 2130968909, 2130968910, 2130968931, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969698, 2130969701, 2130970052};
	/**
	 * Has three entries. The last two equal positions 3 and 4 of ATTRS_u2.
	 */
	public final static int[] ATTRS_Qa = new int[]{
		16842964, 2130968674, 2130968675};
	/**
	 * Has seven entries with the same contents and order as ATTRS_g4.
	 */
	public final static int[] ATTRS_Ra = new int[]{
		2130968775, 2130968783, 2130968784, 2130968887, 2130968931, 2130968935, 2130968936};
	/**
	 * Equals ATTRS_Ra without 2130968887, so the entries after position 2 move up one: 2130968931
	 * is at position 4 in ATTRS_Ra and at 3 here.
	 */
	public final static int[] ATTRS_Sa = new int[]{
		2130968775, 2130968783, 2130968784, 2130968931, 2130968935, 2130968936};
	/**
	 * Has three entries, positions 0 to 2; the last two are adjacent values.
	 */
	public final static int[] ATTRS_Ta = new int[]{
		16842960, 16842994, 16842995};
}
