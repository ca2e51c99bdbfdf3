/*
 * Holds a fixed table of named int constants followed by named int arrays. There are no methods
 * and no logic, so everything here is data that other code reads. The int constants are small
 * values between 0x00 and 0x42, and many of them repeat under different names. Every array keeps
 * its values in ascending order, so entries whose top byte is 0x01 always come before entries
 * whose top byte is 0x7f. Nothing shown links a particular constant to a particular array, so any
 * such pairing is defined by the code that reads them.
 */
package app.resources;

/**
 * Declared final with only static members, so it cannot be subclassed. No constructor is written,
 * so the compiler supplies a public no-argument one, but an instance would carry no state.
 */
public final class ResourceIds {
	/**
	 * Every int field here is a compile-time constant, so javac copies its value directly into
	 * each class that reads it. After changing a value, recompile every user, or those classes
	 * keep the old number.
	 */
	public static final int A0 = 0x16;
	/**
	 * The uppercase names ending in 1 rise by exactly one per letter from A1 at 0x25 to V1 at
	 * 0x3a: B1 is 0x26, C1 is 0x27, and so on across 22 letters. After that, W1 is an array, and
	 * X1 and Y1 start over at 0x00 and 0x01.
	 */
	public static final int A1 = 0x25;
	/**
	 * A3, B3 and C3 hold 0x07 to 0x09. The uppercase names ending in 3 then start over at E3 =
	 * 0x00 and climb to N3 = 0x09. D3 and O3 are arrays, not ints.
	 */
	public static final int A3 = 0x07;
	/**
	 * The uppercase names ending in 6 climb by one from A6 at 0x0c to N6 at 0x19, fourteen letters
	 * in all. O6 is an array, and P6 starts over at 0x00.
	 */
	public static final int A6 = 0x0c;
	/**
	 * The uppercase names ending in 7 form one unbroken run. A7 is 0x15, each later letter adds
	 * one, and the run ends at Z7 = 0x15 + 25 = 0x2e.
	 */
	public static final int A7 = 0x15;
	/**
	 * The uppercase names ending in 0 step by one from A0 at 0x16 to Z0 at 0x2f, with every letter
	 * present. The lowercase names ending in 0 form a separate run that begins lower, at a0 =
	 * 0x06.
	 */
	public static final int B0 = 0x17;
	public static final int B1 = 0x26;
	public static final int B3 = 0x08;
	public static final int B6 = 0x0d;
	/**
	 * B7 equals A0 (both are 0x16), and K6 has that value too. Equal numbers under different names
	 * cannot be told apart at run time, so if one name is swapped for another the code still
	 * compiles and runs with no error.
	 */
	public static final int B7 = 0x16;
	public static final int C0 = 0x18;
	public static final int C1 = 0x27;
	public static final int C3 = 0x09;
	public static final int C6 = 0x0e;
	public static final int C7 = 0x17;
	public static final int D0 = 0x19;
	public static final int D1 = 0x28;
	public static final int D6 = 0x0f;
	public static final int D7 = 0x18;
	/**
	 * The single uppercase letters E through P count 0x00 to 0x0b with no gaps. Q, R, S and T are
	 * arrays rather than ints, and U through Z start over at 0x00 and end at 0x05.
	 */
	public static final int E = 0x00;
	public static final int E0 = 0x1a;
	public static final int E1 = 0x29;
	/**
	 * E3 starts the ending-3 run again at 0x00, even though A3 to C3 already sit at 0x07 to 0x09.
	 * As a result, 0x07 appears as both A3 and L3, and 0x08 as both B3 and M3.
	 */
	public static final int E3 = 0x00;
	/**
	 * E5, G5 and J5 all hold 0x00. K5 through S5 then count 0x01 to 0x09, and X5 to Z5 start over
	 * at 0x00.
	 */
	public static final int E5 = 0x00;
	public static final int E6 = 0x10;
	public static final int E7 = 0x19;
	public static final int F = 0x01;
	public static final int F0 = 0x1b;
	public static final int F1 = 0x2a;
	public static final int F3 = 0x01;
	public static final int F6 = 0x11;
	public static final int F7 = 0x1a;
	public static final int G = 0x02;
	public static final int G0 = 0x1c;
	public static final int G1 = 0x2b;
	public static final int G3 = 0x02;
	public static final int G5 = 0x00;
	public static final int G6 = 0x12;
	public static final int G7 = 0x1b;
	public static final int H = 0x03;
	public static final int H0 = 0x1d;
	public static final int H1 = 0x2c;
	public static final int H3 = 0x03;
	public static final int H6 = 0x13;
	public static final int H7 = 0x1c;
	public static final int I = 0x04;
	public static final int I0 = 0x1e;
	public static final int I1 = 0x2d;
	public static final int I3 = 0x04;
	public static final int I6 = 0x14;
	public static final int I7 = 0x1d;
	public static final int J = 0x05;
	public static final int J0 = 0x1f;
	public static final int J1 = 0x2e;
	public static final int J3 = 0x05;
	public static final int J5 = 0x00;
	public static final int J6 = 0x15;
	public static final int J7 = 0x1e;
	public static final int K = 0x06;
	public static final int K0 = 0x20;
	public static final int K1 = 0x2f;
	public static final int K3 = 0x06;
	public static final int K5 = 0x01;
	public static final int K6 = 0x16;
	public static final int K7 = 0x1f;
	public static final int L = 0x07;
	public static final int L0 = 0x21;
	public static final int L1 = 0x30;
	public static final int L3 = 0x07;
	public static final int L5 = 0x02;
	public static final int L6 = 0x17;
	public static final int L7 = 0x20;
	public static final int M = 0x08;
	public static final int M0 = 0x22;
	public static final int M1 = 0x31;
	public static final int M3 = 0x08;
	/**
	 * The uppercase names ending in 4 begin at M4 = 0x00 and count up to Q4 = 0x04. R4 then jumps
	 * to 0x06, leaving 0x05 out, and the run continues one per letter up to Z4 = 0x0e.
	 */
	public static final int M4 = 0x00;
	public static final int M5 = 0x03;
	public static final int M6 = 0x18;
	public static final int M7 = 0x21;
	public static final int N = 0x09;
	public static final int N0 = 0x23;
	public static final int N1 = 0x32;
	public static final int N3 = 0x09;
	public static final int N4 = 0x01;
	public static final int N5 = 0x04;
	public static final int N6 = 0x19;
	public static final int N7 = 0x22;
	public static final int O = 0x0a;
	public static final int O0 = 0x24;
	public static final int O1 = 0x33;
	public static final int O4 = 0x02;
	public static final int O5 = 0x05;
	public static final int O7 = 0x23;
	public static final int P = 0x0b;
	public static final int P0 = 0x25;
	public static final int P1 = 0x34;
	/**
	 * P3 to W3 count 0x00 to 0x07. This repeats the values E3 to L3 already hold, so the letter
	 * alone decides which constant a caller gets.
	 */
	public static final int P3 = 0x00;
	public static final int P4 = 0x03;
	public static final int P5 = 0x06;
	/**
	 * P6 through Y6 count 0x00 to 0x09. Z6 then jumps to 0x0b, so 0x0a is not used in this run.
	 */
	public static final int P6 = 0x00;
	public static final int P7 = 0x24;
	public static final int Q0 = 0x26;
	public static final int Q1 = 0x35;
	public static final int Q3 = 0x01;
	public static final int Q4 = 0x04;
	public static final int Q5 = 0x07;
	public static final int Q6 = 0x01;
	public static final int Q7 = 0x25;
	public static final int R0 = 0x27;
	public static final int R1 = 0x36;
	public static final int R3 = 0x02;
	public static final int R4 = 0x06;
	public static final int R5 = 0x08;
	public static final int R6 = 0x02;
	public static final int R7 = 0x26;
	public static final int S0 = 0x28;
	public static final int S1 = 0x37;
	public static final int S3 = 0x03;
	public static final int S4 = 0x07;
	public static final int S5 = 0x09;
	public static final int S6 = 0x03;
	public static final int S7 = 0x27;
	public static final int T0 = 0x29;
	public static final int T1 = 0x38;
	/**
	 * T2, U2 and V2 count 0x00 to 0x02. W2 is an array, and X2, Y2 and Z2 repeat 0x00 to 0x02.
	 */
	public static final int T2 = 0x00;
	public static final int T3 = 0x04;
	public static final int T4 = 0x08;
	public static final int T6 = 0x04;
	public static final int T7 = 0x28;
	/**
	 * U through Z reuse 0x00 to 0x05, the same numbers that E through J hold.
	 */
	public static final int U = 0x00;
	public static final int U0 = 0x2a;
	public static final int U1 = 0x39;
	public static final int U2 = 0x01;
	public static final int U3 = 0x05;
	public static final int U4 = 0x09;
	public static final int U6 = 0x05;
	public static final int U7 = 0x29;
	public static final int V = 0x01;
	public static final int V0 = 0x2b;
	public static final int V1 = 0x3a;
	public static final int V2 = 0x02;
	public static final int V3 = 0x06;
	public static final int V4 = 0x0a;
	public static final int V6 = 0x06;
	public static final int V7 = 0x2a;
	public static final int W = 0x02;
	public static final int W0 = 0x2c;
	public static final int W3 = 0x07;
	public static final int W4 = 0x0b;
	public static final int W6 = 0x07;
	public static final int W7 = 0x2b;
	public static final int X = 0x03;
	public static final int X0 = 0x2d;
	/**
	 * X1 and Y1 reuse 0x00 and 0x01, the same values as E and F, so only the name tells them
	 * apart.
	 */
	public static final int X1 = 0x00;
	public static final int X2 = 0x00;
	/**
	 * X3 jumps from W3's 0x07 to 0x0b, so 0x08 to 0x0a are not used in the run P3 to Y3.
	 */
	public static final int X3 = 0x0b;
	public static final int X4 = 0x0c;
	public static final int X5 = 0x00;
	public static final int X6 = 0x08;
	public static final int X7 = 0x2c;
	public static final int Y = 0x04;
	public static final int Y0 = 0x2e;
	public static final int Y1 = 0x01;
	public static final int Y2 = 0x01;
	public static final int Y3 = 0x0c;
	public static final int Y4 = 0x0d;
	public static final int Y5 = 0x01;
	public static final int Y6 = 0x09;
	public static final int Y7 = 0x2d;
	public static final int Z = 0x05;
	public static final int Z0 = 0x2f;
	public static final int Z2 = 0x02;
	public static final int Z4 = 0x0e;
	public static final int Z5 = 0x02;
	public static final int Z6 = 0x0b;
	public static final int Z7 = 0x2e;
	/**
	 * The lowercase names ending in 0 run from a0 = 0x06 to o0 = 0x14, one step per letter across
	 * fifteen letters. p0, q0 and s0 are arrays, and the names after them start from much lower
	 * values.
	 */
	public static final int a0 = 0x06;
	/**
	 * The lowercase names ending in 1 count from a1 = 0x30 to e1 = 0x34. f1 then skips to 0x36 and
	 * the run reaches h1 = 0x38. i1 is an array, and j1 starts over at 0x00 and climbs to p1 =
	 * 0x06.
	 */
	public static final int a1 = 0x30;
	/**
	 * The lowercase names ending in 3 count from a3 = 0x03 to n3 = 0x10. o3 then jumps to 0x13 and
	 * p3 to 0x14, so 0x11 and 0x12 are not used.
	 */
	public static final int a3 = 0x03;
	/**
	 * The lowercase names ending in 4 form short runs that each start at 0x00: a4 to c4, f4 and
	 * g4, i4 and j4, l4 to n4, p4 to r4, and u4 to y4. The arrays d4, e4, h4, k4, o4, s4, t4 and
	 * z4 fall in the gaps between them.
	 */
	public static final int a4 = 0x00;
	/**
	 * The lowercase names ending in 5 climb by one from a5 = 0x0f to n5 = 0x1c. o5 then skips to
	 * 0x1f, and the run goes on to s5 = 0x23. After the arrays t5 to y5, z5 is 0x00.
	 */
	public static final int a5 = 0x0f;
	/**
	 * a6 to e6 count 0x03 to 0x07. After the arrays f6 to n6, o6 starts over at 0x00 and the run
	 * climbs one per letter to z6 = 0x0b.
	 */
	public static final int a6 = 0x03;
	/**
	 * a7 is 0x10 and b7 is 0x12, so 0x11 is skipped. c7 and e7 are arrays, d7 is 0x00, and f7
	 * starts over at 0x00 and ends at z7 = 0x14 (21 letters).
	 */
	public static final int a7 = 0x10;
	/**
	 * The lowercase names ending in 8 climb by one from a8 = 0x2f to j8 = 0x38. k8 then jumps to
	 * 0x3b, and the run ends at r8 = 0x42, the largest int constant in the class. After the array
	 * s8, t8 to v8 hold 0x00 to 0x02.
	 */
	public static final int a8 = 0x2f;
	public static final int b0 = 0x07;
	public static final int b1 = 0x31;
	public static final int b3 = 0x04;
	public static final int b4 = 0x01;
	public static final int b5 = 0x10;
	public static final int b6 = 0x04;
	public static final int b7 = 0x12;
	public static final int b8 = 0x30;
	public static final int c0 = 0x08;
	public static final int c1 = 0x32;
	public static final int c3 = 0x05;
	public static final int c4 = 0x02;
	public static final int c5 = 0x11;
	public static final int c6 = 0x05;
	public static final int c8 = 0x31;
	public static final int d0 = 0x09;
	public static final int d1 = 0x33;
	public static final int d3 = 0x06;
	public static final int d5 = 0x12;
	public static final int d6 = 0x06;
	/**
	 * d7 and f7 both hold 0x00, but they sit in different runs: f7 starts a run that climbs to z7,
	 * while d7 stands alone between the arrays c7 and e7.
	 */
	public static final int d7 = 0x00;
	public static final int d8 = 0x32;
	public static final int e0 = 0x0a;
	public static final int e1 = 0x34;
	public static final int e3 = 0x07;
	public static final int e5 = 0x13;
	public static final int e6 = 0x07;
	public static final int e8 = 0x33;
	public static final int f0 = 0x0b;
	public static final int f1 = 0x36;
	public static final int f3 = 0x08;
	public static final int f4 = 0x00;
	public static final int f5 = 0x14;
	public static final int f7 = 0x00;
	public static final int f8 = 0x34;
	public static final int g0 = 0x0c;
	public static final int g1 = 0x37;
	public static final int g3 = 0x09;
	public static final int g4 = 0x01;
	public static final int g5 = 0x15;
	public static final int g7 = 0x01;
	public static final int g8 = 0x35;
	public static final int h0 = 0x0d;
	public static final int h1 = 0x38;
	public static final int h3 = 0x0a;
	public static final int h5 = 0x16;
	public static final int h7 = 0x02;
	public static final int h8 = 0x36;
	public static final int i0 = 0x0e;
	public static final int i3 = 0x0b;
	public static final int i4 = 0x00;
	public static final int i5 = 0x17;
	public static final int i7 = 0x03;
	public static final int i8 = 0x37;
	public static final int j0 = 0x0f;
	public static final int j1 = 0x00;
	public static final int j3 = 0x0c;
	public static final int j4 = 0x01;
	public static final int j5 = 0x18;
	public static final int j7 = 0x04;
	public static final int j8 = 0x38;
	public static final int k0 = 0x10;
	public static final int k1 = 0x01;
	public static final int k3 = 0x0d;
	public static final int k5 = 0x19;
	public static final int k7 = 0x05;
	public static final int k8 = 0x3b;
	/**
	 * The single lowercase letters l, m and n hold 0x00 to 0x02. o through s then jump to 0x27 to
	 * 0x2b. t and u are arrays, v to x hold 0x03 to 0x05, and y and z are arrays.
	 */
	public static final int l = 0x00;
	public static final int l0 = 0x11;
	public static final int l1 = 0x02;
	public static final int l3 = 0x0e;
	public static final int l4 = 0x00;
	public static final int l5 = 0x1a;
	public static final int l7 = 0x06;
	public static final int l8 = 0x3c;
	public static final int m = 0x01;
	public static final int m0 = 0x12;
	public static final int m1 = 0x03;
	/**
	 * m2 and n2 hold 0x00 and 0x01. o2, p2 and r2 are arrays, and q2 is 0x00 again.
	 */
	public static final int m2 = 0x00;
	public static final int m3 = 0x0f;
	public static final int m4 = 0x01;
	public static final int m5 = 0x1b;
	public static final int m7 = 0x07;
	public static final int m8 = 0x3d;
	public static final int n = 0x02;
	public static final int n0 = 0x13;
	public static final int n1 = 0x04;
	public static final int n2 = 0x01;
	public static final int n3 = 0x10;
	public static final int n4 = 0x02;
	public static final int n5 = 0x1c;
	public static final int n7 = 0x08;
	public static final int n8 = 0x3e;
	/**
	 * Java names are case-sensitive: o (0x27) and O (0x0a) are different constants, as are l
	 * (0x00) and the array i. A change in letter case therefore silently selects a different value
	 * or type.
	 */
	public static final int o = 0x27;
	public static final int o0 = 0x14;
	public static final int o1 = 0x05;
	public static final int o3 = 0x13;
	public static final int o5 = 0x1f;
	public static final int o6 = 0x00;
	public static final int o7 = 0x09;
	public static final int o8 = 0x3f;
	public static final int p = 0x28;
	public static final int p1 = 0x06;
	public static final int p3 = 0x14;
	public static final int p4 = 0x00;
	public static final int p5 = 0x20;
	public static final int p6 = 0x01;
	public static final int p7 = 0x0a;
	public static final int p8 = 0x40;
	public static final int q = 0x29;
	public static final int q2 = 0x00;
	public static final int q4 = 0x01;
	public static final int q5 = 0x21;
	public static final int q6 = 0x02;
	public static final int q7 = 0x0b;
	public static final int q8 = 0x41;
	public static final int r = 0x2a;
	/**
	 * r0 is 0x03, while t0 starts over at 0x00. u0 to w0 then count 0x01 to 0x03, x0 skips to
	 * 0x05, and y0 and z0 follow at 0x06 and 0x07.
	 */
	public static final int r0 = 0x03;
	/**
	 * r3 to t3 count 0x00 to 0x02. v3 then repeats 0x01 instead of continuing the run, and z3
	 * jumps from y3's 0x04 to 0x06.
	 */
	public static final int r3 = 0x00;
	public static final int r4 = 0x02;
	public static final int r5 = 0x22;
	public static final int r6 = 0x03;
	public static final int r7 = 0x0c;
	public static final int r8 = 0x42;
	public static final int s = 0x2b;
	/**
	 * s1 and t1 hold 0x00 and 0x01, and v1 to x1 hold 0x00 to 0x02. The arrays u1 and y1 sit
	 * between them, and z1 then jumps to 0x24.
	 */
	public static final int s1 = 0x00;
	/**
	 * s2 and t2 hold 0x25 and 0x26, far above their neighbours q2 and x2, which are both 0x00.
	 */
	public static final int s2 = 0x25;
	public static final int s3 = 0x01;
	public static final int s5 = 0x23;
	public static final int s6 = 0x04;
	public static final int s7 = 0x0d;
	public static final int t0 = 0x00;
	public static final int t1 = 0x01;
	public static final int t2 = 0x26;
	public static final int t3 = 0x02;
	public static final int t6 = 0x05;
	public static final int t7 = 0x0e;
	public static final int t8 = 0x00;
	public static final int u0 = 0x01;
	public static final int u4 = 0x00;
	public static final int u6 = 0x06;
	public static final int u7 = 0x0f;
	public static final int u8 = 0x01;
	public static final int v = 0x03;
	public static final int v0 = 0x02;
	public static final int v1 = 0x00;
	public static final int v3 = 0x01;
	public static final int v4 = 0x01;
	public static final int v6 = 0x07;
	public static final int v7 = 0x10;
	public static final int v8 = 0x02;
	public static final int w = 0x04;
	public static final int w0 = 0x03;
	public static final int w1 = 0x01;
	public static final int w3 = 0x02;
	public static final int w4 = 0x02;
	public static final int w6 = 0x08;
	public static final int w7 = 0x11;
	public static final int x = 0x05;
	public static final int x0 = 0x05;
	public static final int x1 = 0x02;
	public static final int x2 = 0x00;
	public static final int x3 = 0x03;
	public static final int x4 = 0x03;
	public static final int x6 = 0x09;
	public static final int x7 = 0x12;
	public static final int y0 = 0x06;
	public static final int y2 = 0x01;
	public static final int y3 = 0x04;
	public static final int y4 = 0x04;
	public static final int y6 = 0x0a;
	public static final int y7 = 0x13;
	public static final int z0 = 0x07;
	public static final int z1 = 0x24;
	public static final int z2 = 0x02;
	public static final int z3 = 0x06;
	public static final int z5 = 0x00;
	public static final int z6 = 0x0b;
	public static final int z7 = 0x14;

	/**
	 * The first array, with 29 values in ascending order. Every array in this class follows that
	 * order, so an edit that breaks it changes the position at which each value is found. The
	 * final keyword fixes only the reference: any code can still assign into the elements, and
	 * every reader shares the same array object, so such a write is seen everywhere. Treat the
	 * contents as read-only.
	 */
	public static final int[] a = new int[] {
		0x7f040059,
		0x7f040060,
		0x7f040061,
		0x7f04021e,
		0x7f04021f,
		0x7f040220,
		0x7f040221,
		0x7f040222,
		0x7f040223,
		0x7f04026a,
		0x7f04027c,
		0x7f04027d,
		0x7f0402a1,
		0x7f040311,
		0x7f040318,
		0x7f040320,
		0x7f040321,
		0x7f040325,
		0x7f040338,
		0x7f040351,
		0x7f0403df,
		0x7f04044c,
		0x7f040494,
		0x7f04049b,
		0x7f04049c,
		0x7f040555,
		0x7f040559,
		0x7f0405db,
		0x7f0405e8
	};

	/**
	 * A one-element array whose single value, 0x010100b3, also opens g2, N2 and L4. It is still a
	 * separate object from those arrays, and == between arrays compares identity, not contents.
	 */
	public static final int[] b = new int[] {
		0x010100b3
	};

	/**
	 * Holds only 0x0101013f, which also appears in q0, b2, c2, e2, e7 and x8.
	 */
	public static final int[] c = new int[] {
		0x0101013f
	};

	/**
	 * An empty array. Its length is 0, so a loop over it runs no iterations, and reading d[0]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] d = new int[] {
	};

	/**
	 * Six values. Five of them (0x7f040059, 0x7f040060, 0x7f040311, 0x7f040559 and 0x7f0405e8)
	 * also appear in a, but 0x7f0401ce does not.
	 */
	public static final int[] e = new int[] {
		0x7f040059,
		0x7f040060,
		0x7f0401ce,
		0x7f040311,
		0x7f040559,
		0x7f0405e8
	};

	public static final int[] f = new int[] {
		0x7f0402b8,
		0x7f04033f
	};

	/**
	 * Eight values: one with the 0x01 prefix, then seven with 0x7f. The first value, 0x010100f2,
	 * also appears in m6 and E8.
	 */
	public static final int[] g = new int[] {
		0x010100f2,
		0x7f0400bc,
		0x7f0400bd,
		0x7f0403d4,
		0x7f0403d5,
		0x7f040448,
		0x7f040509,
		0x7f040517
	};

	/**
	 * Holds the same six values in the same order as h6 further down, yet it is a distinct object.
	 * Arrays.equals(h, h6) is true while h == h6 is false, and a write into one leaves the other
	 * unchanged.
	 */
	public static final int[] h = new int[] {
		0x0101011c,
		0x01010194,
		0x01010195,
		0x01010196,
		0x0101030c,
		0x0101030d
	};

	/**
	 * Two values. 0x01010199 is also the first entry of j and the only entry of i6.
	 */
	public static final int[] i = new int[] {
		0x010100d0,
		0x01010199
	};

	public static final int[] j = new int[] {
		0x01010199,
		0x01010449,
		0x0101044a,
		0x0101044b
	};

	/**
	 * 44 entries. Three 0x01-prefixed values come first, then a 36-value block running from
	 * 0x7f0400e0 to 0x7f04016e that y1, f2, j2 and r2 repeat exactly, then five more values from
	 * 0x7f0402a1 to 0x7f04054b.
	 */
	public static final int[] k = new int[] {
		0x010100d4,
		0x0101048f,
		0x01010540,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f040110,
		0x7f040117,
		0x7f040118,
		0x7f040119,
		0x7f04011a,
		0x7f04011b,
		0x7f04011c,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f040141,
		0x7f040143,
		0x7f040144,
		0x7f040145,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f04016a,
		0x7f04016b,
		0x7f04016c,
		0x7f04016d,
		0x7f04016e,
		0x7f0402a1,
		0x7f0402b9,
		0x7f0403c9,
		0x7f0403ca,
		0x7f04054b
	};

	/**
	 * The field t is an array, while t0 to t8 are ints. Its four values fall between 0x7f040545
	 * and 0x7f040549, with 0x7f040547 missing.
	 */
	public static final int[] t = new int[] {
		0x7f040545,
		0x7f040546,
		0x7f040548,
		0x7f040549
	};

	/**
	 * Six values. 0x7f0400c5, 0x7f0400c6 and 0x7f040163 also appear in g2, in the same order.
	 */
	public static final int[] u = new int[] {
		0x7f0400c5,
		0x7f0400c6,
		0x7f040163,
		0x7f0403c4,
		0x7f0403c5,
		0x7f0403c6
	};

	public static final int[] y = new int[] {
		0x01010119,
		0x7f04053c,
		0x7f0405d9,
		0x7f0405da
	};

	/**
	 * Four values. The first, 0x01010142, also appears in k6.
	 */
	public static final int[] z = new int[] {
		0x01010142,
		0x7f0405d4,
		0x7f0405d5,
		0x7f0405d6
	};

	/**
	 * All seven values carry the 0x01 prefix. Its first value, 0x01010034, also opens B, s0, o4,
	 * s8 and x8.
	 */
	public static final int[] A = new int[] {
		0x01010034,
		0x0101016d,
		0x0101016e,
		0x0101016f,
		0x01010170,
		0x01010392,
		0x01010393
	};

	/**
	 * 22 values. The last four (0x7f0402f8, 0x7f040301, 0x7f040583 and 0x7f0405ba) are also the
	 * last four of O6.
	 */
	public static final int[] B = new int[] {
		0x01010034,
		0x7f040052,
		0x7f040053,
		0x7f040054,
		0x7f040055,
		0x7f040056,
		0x7f04028c,
		0x7f04028d,
		0x7f04028e,
		0x7f04028f,
		0x7f040291,
		0x7f040292,
		0x7f040293,
		0x7f040294,
		0x7f0402a6,
		0x7f0402d6,
		0x7f0402f8,
		0x7f040301,
		0x7f04036d,
		0x7f0403cc,
		0x7f040583,
		0x7f0405ba
	};

	/**
	 * The longest array in the class, with 127 entries: two with the 0x01 prefix, then 125 with
	 * 0x7f. Inserting a value in the middle moves every later value to a new position.
	 */
	public static final int[] C = new int[] {
		0x01010057,
		0x010100ae,
		0x7f040009,
		0x7f04000a,
		0x7f04000b,
		0x7f04000c,
		0x7f04000d,
		0x7f04000e,
		0x7f04000f,
		0x7f040010,
		0x7f040011,
		0x7f040012,
		0x7f040013,
		0x7f040014,
		0x7f040015,
		0x7f040017,
		0x7f040018,
		0x7f040019,
		0x7f04001a,
		0x7f04001b,
		0x7f04001c,
		0x7f04001d,
		0x7f04001e,
		0x7f04001f,
		0x7f040020,
		0x7f040021,
		0x7f040022,
		0x7f040023,
		0x7f040024,
		0x7f040025,
		0x7f040026,
		0x7f040027,
		0x7f040028,
		0x7f040029,
		0x7f04002d,
		0x7f040039,
		0x7f04003a,
		0x7f04003b,
		0x7f04003c,
		0x7f040051,
		0x7f040080,
		0x7f0400b5,
		0x7f0400b6,
		0x7f0400b7,
		0x7f0400b8,
		0x7f0400b9,
		0x7f0400bf,
		0x7f0400c0,
		0x7f04018c,
		0x7f040196,
		0x7f0401db,
		0x7f0401dc,
		0x7f0401dd,
		0x7f0401df,
		0x7f0401e0,
		0x7f0401e1,
		0x7f0401e2,
		0x7f0401f3,
		0x7f0401f5,
		0x7f040203,
		0x7f04022d,
		0x7f040279,
		0x7f04027a,
		0x7f04027b,
		0x7f040282,
		0x7f040287,
		0x7f040298,
		0x7f040299,
		0x7f04029e,
		0x7f04029f,
		0x7f0402a0,
		0x7f040320,
		0x7f040332,
		0x7f0403d0,
		0x7f0403d1,
		0x7f0403d2,
		0x7f0403d3,
		0x7f0403d6,
		0x7f0403d7,
		0x7f0403d8,
		0x7f0403d9,
		0x7f0403da,
		0x7f0403db,
		0x7f0403dc,
		0x7f0403dd,
		0x7f0403de,
		0x7f040468,
		0x7f040469,
		0x7f04046a,
		0x7f040493,
		0x7f040495,
		0x7f0404b8,
		0x7f0404bb,
		0x7f0404bc,
		0x7f0404bd,
		0x7f0404f1,
		0x7f0404f2,
		0x7f0404f3,
		0x7f0404f4,
		0x7f040534,
		0x7f040535,
		0x7f040561,
		0x7f04059a,
		0x7f04059c,
		0x7f04059d,
		0x7f04059e,
		0x7f0405a0,
		0x7f0405a1,
		0x7f0405a2,
		0x7f0405a3,
		0x7f0405ae,
		0x7f0405af,
		0x7f0405ea,
		0x7f0405eb,
		0x7f0405ed,
		0x7f0405ee,
		0x7f040615,
		0x7f040623,
		0x7f040624,
		0x7f040625,
		0x7f040626,
		0x7f040627,
		0x7f040628,
		0x7f040629,
		0x7f04062a,
		0x7f04062b,
		0x7f04062c
	};

	/**
	 * Twelve values, all with the 0x7f prefix. The last two, 0x7f040613 and 0x7f040614, are
	 * adjacent numbers.
	 */
	public static final int[] D = new int[] {
		0x7f04005a,
		0x7f040064,
		0x7f040065,
		0x7f040067,
		0x7f040068,
		0x7f040069,
		0x7f040322,
		0x7f040323,
		0x7f04040f,
		0x7f040452,
		0x7f040613,
		0x7f040614
	};

	/**
	 * Nine values. 0x7f0405f7 also appears in U5.
	 */
	public static final int[] Q = new int[] {
		0x01010139,
		0x7f040316,
		0x7f040339,
		0x7f04041e,
		0x7f0404ff,
		0x7f040501,
		0x7f0405f7,
		0x7f0405fa,
		0x7f0405fc
	};

	/**
	 * Twelve values. The last three, 0x7f040461, 0x7f040463 and 0x7f040464, also appear in T and
	 * F2.
	 */
	public static final int[] R = new int[] {
		0x7f040062,
		0x7f0402a1,
		0x7f0402ca,
		0x7f0402cb,
		0x7f0402cc,
		0x7f0402cd,
		0x7f0402ce,
		0x7f040319,
		0x7f04044b,
		0x7f040461,
		0x7f040463,
		0x7f040464
	};

	public static final int[] S = new int[] {
		0x01010140,
		0x7f04034b
	};

	/**
	 * 22 values. The seven values of F2 (0x7f0403e4, 0x7f0403e5, 0x7f0403e6, 0x7f040461,
	 * 0x7f040463, 0x7f040464 and 0x7f040467) all appear inside T in the same relative order.
	 */
	public static final int[] T = new int[] {
		0x0101011f,
		0x01010120,
		0x01010440,
		0x7f040062,
		0x7f040073,
		0x7f040074,
		0x7f040075,
		0x7f040076,
		0x7f040077,
		0x7f040079,
		0x7f04007a,
		0x7f04007b,
		0x7f040307,
		0x7f0403e4,
		0x7f0403e5,
		0x7f0403e6,
		0x7f040461,
		0x7f040463,
		0x7f040464,
		0x7f040467,
		0x7f0404f9,
		0x7f0404fc
	};

	public static final int[] p0 = new int[] {
		0x7f040040
	};

	/**
	 * Thirteen values. The first two equal c's value and S's first value. Five later values also
	 * appear in T5, which additionally holds 0x7f040226 and 0x7f040229.
	 */
	public static final int[] q0 = new int[] {
		0x0101013f,
		0x01010140,
		0x7f040175,
		0x7f040176,
		0x7f040177,
		0x7f040179,
		0x7f04017a,
		0x7f04017b,
		0x7f040224,
		0x7f040225,
		0x7f040227,
		0x7f040228,
		0x7f04022a
	};

	/**
	 * 57 values: eight with the 0x01 prefix, then 49 with 0x7f. It includes the ten-value run
	 * 0x7f0400e0 to 0x7f0400e9 but not the rest of the 36-value block found in k.
	 */
	public static final int[] s0 = new int[] {
		0x01010034,
		0x01010095,
		0x01010098,
		0x010100ab,
		0x010100d4,
		0x0101011f,
		0x0101014f,
		0x010101e5,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f04010b,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f04018f,
		0x7f040190,
		0x7f040194,
		0x7f040195,
		0x7f040197,
		0x7f040198,
		0x7f040199,
		0x7f04019b,
		0x7f04019c,
		0x7f04019d,
		0x7f04019e,
		0x7f04019f,
		0x7f0401a0,
		0x7f0401a1,
		0x7f0401a6,
		0x7f0401a7,
		0x7f0401a8,
		0x7f0401aa,
		0x7f0401c7,
		0x7f0401c8,
		0x7f0401c9,
		0x7f0401ca,
		0x7f0401cb,
		0x7f0401cc,
		0x7f0401cd,
		0x7f0402b0,
		0x7f040317,
		0x7f040326,
		0x7f04032a,
		0x7f0404cb,
		0x7f0404f9,
		0x7f0404fc,
		0x7f040506,
		0x7f0405b0,
		0x7f0405bf
	};

	/**
	 * Seven values. 0x7f0404f6 and 0x7f040519 also appear in q3.
	 */
	public static final int[] i1 = new int[] {
		0x7f04018e,
		0x7f0401a2,
		0x7f0401a3,
		0x7f0401a4,
		0x7f0404f6,
		0x7f040518,
		0x7f040519
	};

	public static final int[] q1 = new int[] {
		0x7f04033a,
		0x7f04033c,
		0x7f04033e
	};

	public static final int[] r1 = new int[] {
		0x7f0401c3,
		0x7f0401c6
	};

	/**
	 * Three values. Its middle value, 0x7f040403, is also the only entry of y5.
	 */
	public static final int[] u1 = new int[] {
		0x7f0401c4,
		0x7f040403,
		0x7f0404f7
	};

	/**
	 * 59 values: the same 36-value block that opens k's 0x7f section, followed by 23 more.
	 */
	public static final int[] y1 = new int[] {
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f040110,
		0x7f040117,
		0x7f040118,
		0x7f040119,
		0x7f04011a,
		0x7f04011b,
		0x7f04011c,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f040141,
		0x7f040143,
		0x7f040144,
		0x7f040145,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f04016a,
		0x7f04016b,
		0x7f04016c,
		0x7f04016d,
		0x7f04016e,
		0x7f0401d2,
		0x7f0401d3,
		0x7f0401d4,
		0x7f04022b,
		0x7f0402bb,
		0x7f0402bc,
		0x7f0402bd,
		0x7f0402be,
		0x7f0402bf,
		0x7f0402c0,
		0x7f0402c1,
		0x7f0402c2,
		0x7f0402c9,
		0x7f040303,
		0x7f040414,
		0x7f0404d4,
		0x7f0404d6,
		0x7f04054c,
		0x7f0405db,
		0x7f0405dd,
		0x7f0405de,
		0x7f0405e5,
		0x7f0405e9
	};

	public static final int[] W1 = new int[] {
		0x7f040377,
		0x7f040378
	};

	/**
	 * Five values. The first, 0x010101a5, also opens D2 and appears in I4.
	 */
	public static final int[] Z1 = new int[] {
		0x010101a5,
		0x0101031f,
		0x01010647,
		0x7f040041,
		0x7f040369
	};

	public static final int[] a2 = new int[] {
		0x01010107,
		0x7f0400ba,
		0x7f0400c1,
		0x7f0400c2
	};

	/**
	 * The second-longest array, with 124 entries: 27 with the 0x01 prefix, then 97 with 0x7f. b2
	 * and e2 share most of their values but each has some the other lacks, so an edit to one is
	 * not carried over to the other.
	 */
	public static final int[] b2 = new int[] {
		0x010100c4,
		0x010100d0,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103b5,
		0x010103b6,
		0x010103fa,
		0x01010440,
		0x7f040044,
		0x7f040045,
		0x7f04006e,
		0x7f04006f,
		0x7f040070,
		0x7f040188,
		0x7f040219,
		0x7f04021a,
		0x7f04028b,
		0x7f0402e4,
		0x7f0402e5,
		0x7f0402e6,
		0x7f0402e7,
		0x7f0402e8,
		0x7f0402e9,
		0x7f0402ea,
		0x7f0402eb,
		0x7f0402ec,
		0x7f0402ed,
		0x7f0402ee,
		0x7f0402ef,
		0x7f0402f0,
		0x7f0402f2,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f5,
		0x7f0402f6,
		0x7f04030b,
		0x7f04037c,
		0x7f04037d,
		0x7f04037e,
		0x7f04037f,
		0x7f040380,
		0x7f040381,
		0x7f040382,
		0x7f040383,
		0x7f040384,
		0x7f040385,
		0x7f040386,
		0x7f040387,
		0x7f040388,
		0x7f040389,
		0x7f04038a,
		0x7f04038b,
		0x7f04038c,
		0x7f04038d,
		0x7f04038e,
		0x7f04038f,
		0x7f040390,
		0x7f040391,
		0x7f040392,
		0x7f040393,
		0x7f040394,
		0x7f040395,
		0x7f040396,
		0x7f040397,
		0x7f040398,
		0x7f040399,
		0x7f04039a,
		0x7f04039b,
		0x7f04039c,
		0x7f04039d,
		0x7f04039e,
		0x7f04039f,
		0x7f0403a0,
		0x7f0403a1,
		0x7f0403a2,
		0x7f0403a3,
		0x7f0403a4,
		0x7f0403a5,
		0x7f0403a6,
		0x7f0403a7,
		0x7f0403a8,
		0x7f0403a9,
		0x7f0403ab,
		0x7f0403ac,
		0x7f0403b0,
		0x7f0403b1,
		0x7f0403b2,
		0x7f0403b3,
		0x7f0403b4,
		0x7f0403b5,
		0x7f0403b6,
		0x7f0403ba,
		0x7f0403c8,
		0x7f04043f,
		0x7f040440,
		0x7f040470,
		0x7f040489,
		0x7f040491,
		0x7f0404b2,
		0x7f0404b3,
		0x7f0404b4,
		0x7f0405ff,
		0x7f040601,
		0x7f040603,
		0x7f04061a
	};

	/**
	 * 115 entries: 25 with the 0x01 prefix, then 90 with 0x7f. Many of them match b2 and e2, but
	 * it has values of its own, such as 0x010100d5 to 0x010100d9.
	 */
	public static final int[] c2 = new int[] {
		0x010100c4,
		0x010100d5,
		0x010100d6,
		0x010100d7,
		0x010100d8,
		0x010100d9,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f6,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x010103b3,
		0x010103b4,
		0x010103b5,
		0x010103b6,
		0x01010440,
		0x0101053b,
		0x0101053c,
		0x7f04006e,
		0x7f04006f,
		0x7f040070,
		0x7f040188,
		0x7f0401ae,
		0x7f0401af,
		0x7f0401b0,
		0x7f0401b1,
		0x7f0401b2,
		0x7f040216,
		0x7f040219,
		0x7f04021a,
		0x7f0402e4,
		0x7f0402e5,
		0x7f0402e6,
		0x7f0402e7,
		0x7f0402e8,
		0x7f0402e9,
		0x7f0402ea,
		0x7f0402eb,
		0x7f0402ec,
		0x7f0402ed,
		0x7f0402ee,
		0x7f0402ef,
		0x7f0402f0,
		0x7f0402f2,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f5,
		0x7f0402f6,
		0x7f04030b,
		0x7f040370,
		0x7f04037c,
		0x7f04037d,
		0x7f04037e,
		0x7f04037f,
		0x7f040380,
		0x7f040381,
		0x7f040382,
		0x7f040383,
		0x7f040384,
		0x7f040385,
		0x7f040386,
		0x7f040387,
		0x7f040388,
		0x7f040389,
		0x7f04038a,
		0x7f04038b,
		0x7f04038c,
		0x7f04038d,
		0x7f04038e,
		0x7f04038f,
		0x7f040390,
		0x7f040391,
		0x7f040392,
		0x7f040393,
		0x7f040394,
		0x7f040395,
		0x7f040396,
		0x7f040397,
		0x7f040398,
		0x7f040399,
		0x7f04039a,
		0x7f04039b,
		0x7f04039c,
		0x7f04039d,
		0x7f04039e,
		0x7f04039f,
		0x7f0403a0,
		0x7f0403a1,
		0x7f0403a2,
		0x7f0403a3,
		0x7f0403a4,
		0x7f0403a5,
		0x7f0403a6,
		0x7f0403a7,
		0x7f0403a8,
		0x7f0403a9,
		0x7f0403ab,
		0x7f0403ac,
		0x7f0403b0,
		0x7f0403b1,
		0x7f0403b2,
		0x7f0403b3,
		0x7f0403b4,
		0x7f0403b5,
		0x7f0403b6,
		0x7f0403ba,
		0x7f0403bf,
		0x7f0403c8
	};

	public static final int[] d2 = new int[] {
		0x7f04021c,
		0x7f04048d
	};

	/**
	 * 122 entries: 29 with the 0x01 prefix, then 93 with 0x7f. Compared with b2 it adds 0x010101b5
	 * and 0x010101b6 and lacks, for example, 0x7f04038e and 0x7f0403a5.
	 */
	public static final int[] e2 = new int[] {
		0x010100c4,
		0x010100d0,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x010101b5,
		0x010101b6,
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103b5,
		0x010103b6,
		0x010103fa,
		0x01010440,
		0x7f040044,
		0x7f040045,
		0x7f04006e,
		0x7f04006f,
		0x7f040070,
		0x7f040188,
		0x7f040215,
		0x7f040219,
		0x7f04021a,
		0x7f040278,
		0x7f04028b,
		0x7f0402e4,
		0x7f0402e5,
		0x7f0402e6,
		0x7f0402e7,
		0x7f0402e8,
		0x7f0402e9,
		0x7f0402ea,
		0x7f0402eb,
		0x7f0402ec,
		0x7f0402ed,
		0x7f0402ee,
		0x7f0402ef,
		0x7f0402f0,
		0x7f0402f2,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f5,
		0x7f0402f6,
		0x7f04030b,
		0x7f04037c,
		0x7f04037d,
		0x7f04037e,
		0x7f04037f,
		0x7f040380,
		0x7f040381,
		0x7f040382,
		0x7f040383,
		0x7f040384,
		0x7f040385,
		0x7f040386,
		0x7f040387,
		0x7f040388,
		0x7f040389,
		0x7f04038a,
		0x7f04038b,
		0x7f04038c,
		0x7f04038d,
		0x7f04038f,
		0x7f040390,
		0x7f040391,
		0x7f040392,
		0x7f040393,
		0x7f040394,
		0x7f040395,
		0x7f040396,
		0x7f040397,
		0x7f040398,
		0x7f040399,
		0x7f04039a,
		0x7f04039b,
		0x7f04039c,
		0x7f04039d,
		0x7f04039e,
		0x7f04039f,
		0x7f0403a0,
		0x7f0403a1,
		0x7f0403a2,
		0x7f0403a3,
		0x7f0403a4,
		0x7f0403a6,
		0x7f0403a7,
		0x7f0403a8,
		0x7f0403a9,
		0x7f0403ab,
		0x7f0403ac,
		0x7f0403b0,
		0x7f0403b1,
		0x7f0403b2,
		0x7f0403b3,
		0x7f0403b4,
		0x7f0403b5,
		0x7f0403b6,
		0x7f0403ba,
		0x7f0403c8,
		0x7f04043f,
		0x7f040440,
		0x7f040470,
		0x7f040489,
		0x7f040491,
		0x7f0404b4,
		0x7f040601,
		0x7f040603
	};

	/**
	 * 38 values: the 36-value block shared with k, followed by 0x7f040368 and 0x7f04054a.
	 */
	public static final int[] f2 = new int[] {
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f040110,
		0x7f040117,
		0x7f040118,
		0x7f040119,
		0x7f04011a,
		0x7f04011b,
		0x7f04011c,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f040141,
		0x7f040143,
		0x7f040144,
		0x7f040145,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f04016a,
		0x7f04016b,
		0x7f04016c,
		0x7f04016d,
		0x7f04016e,
		0x7f040368,
		0x7f04054a
	};

	/**
	 * Ten values. It opens with 0x010100b3, the single value held by b.
	 */
	public static final int[] g2 = new int[] {
		0x010100b3,
		0x7f0400c5,
		0x7f0400c6,
		0x7f040163,
		0x7f040374,
		0x7f040375,
		0x7f040376,
		0x7f0403aa,
		0x7f0403b8,
		0x7f0403b9
	};

	public static final int[] h2 = new int[] {
		0x7f04004f,
		0x7f040264,
		0x7f040265,
		0x7f040266,
		0x7f040267,
		0x7f040268,
		0x7f040269,
		0x7f04026b,
		0x7f04026c,
		0x7f04026d,
		0x7f04041c
	};

	public static final int[] i2 = new int[] {
		0x7f04004b,
		0x7f04004c,
		0x7f04006b,
		0x7f0401da,
		0x7f040290,
		0x7f040306,
		0x7f040533,
		0x7f0405c6
	};

	/**
	 * 37 values: the 36-value block shared with k, followed by 0x7f0402a1.
	 */
	public static final int[] j2 = new int[] {
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f040110,
		0x7f040117,
		0x7f040118,
		0x7f040119,
		0x7f04011a,
		0x7f04011b,
		0x7f04011c,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f040141,
		0x7f040143,
		0x7f040144,
		0x7f040145,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f04016a,
		0x7f04016b,
		0x7f04016c,
		0x7f04016d,
		0x7f04016e,
		0x7f0402a1
	};

	public static final int[] k2 = new int[] {
		0x7f0401d1,
		0x7f0402a1,
		0x7f0402c3,
		0x7f040317,
		0x7f040506,
		0x7f040513
	};

	/**
	 * Two values. The first, 0x7f040071, is also the only entry of p2.
	 */
	public static final int[] l2 = new int[] {
		0x7f040071,
		0x7f040072
	};

	/**
	 * 32 values. It holds the ten-value run 0x7f0400e0 to 0x7f0400e9, then jumps to 0x7f040131
	 * instead of continuing with the rest of the 36-value block.
	 */
	public static final int[] o2 = new int[] {
		0x0101000e,
		0x010100d4,
		0x7f040062,
		0x7f040063,
		0x7f04007f,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f040131,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f0402a1,
		0x7f0402b0,
		0x7f0402cf,
		0x7f0402d0,
		0x7f040317,
		0x7f040324,
		0x7f040412,
		0x7f04049a,
		0x7f0404cb,
		0x7f0404f9,
		0x7f0404fc,
		0x7f040506,
		0x7f04060d
	};

	public static final int[] p2 = new int[] {
		0x7f040071
	};

	/**
	 * 39 values: 0x010100af, then the 36-value block shared with k, then 0x7f04035c and
	 * 0x7f0403cd.
	 */
	public static final int[] r2 = new int[] {
		0x010100af,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f040110,
		0x7f040117,
		0x7f040118,
		0x7f040119,
		0x7f04011a,
		0x7f04011b,
		0x7f04011c,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f040141,
		0x7f040143,
		0x7f040144,
		0x7f040145,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f04016a,
		0x7f04016b,
		0x7f04016c,
		0x7f04016d,
		0x7f04016e,
		0x7f04035c,
		0x7f0403cd
	};

	/**
	 * Seven consecutive values, from 0x7f0402f9 to 0x7f0402ff.
	 */
	public static final int[] u2 = new int[] {
		0x7f0402f9,
		0x7f0402fa,
		0x7f0402fb,
		0x7f0402fc,
		0x7f0402fd,
		0x7f0402fe,
		0x7f0402ff
	};

	public static final int[] v2 = new int[] {
		0x01010532,
		0x01010533,
		0x0101053f,
		0x0101056f,
		0x01010570,
		0x7f0402f7,
		0x7f040300,
		0x7f040301,
		0x7f040302,
		0x7f040608
	};

	public static final int[] w2 = new int[] {
		0x01010109,
		0x01010200,
		0x7f040304
	};

	/**
	 * Three values. B2 holds the same values minus the middle one, 0x010100d0.
	 */
	public static final int[] A2 = new int[] {
		0x01010003,
		0x010100d0,
		0x010100d1
	};

	public static final int[] B2 = new int[] {
		0x01010003,
		0x010100d1
	};

	/**
	 * Twelve values, all with the 0x01 prefix.
	 */
	public static final int[] C2 = new int[] {
		0x0101019d,
		0x0101019e,
		0x010101a1,
		0x010101a2,
		0x010101a3,
		0x010101a4,
		0x01010201,
		0x0101020b,
		0x01010510,
		0x01010511,
		0x01010512,
		0x01010513
	};

	public static final int[] D2 = new int[] {
		0x010101a5,
		0x01010514
	};

	/**
	 * Fourteen values, all with the 0x7f prefix.
	 */
	public static final int[] E2 = new int[] {
		0x7f040043,
		0x7f04007c,
		0x7f040091,
		0x7f04022c,
		0x7f040261,
		0x7f040333,
		0x7f040334,
		0x7f040335,
		0x7f040336,
		0x7f04045f,
		0x7f0404cd,
		0x7f0404ce,
		0x7f0404d1,
		0x7f04061c
	};

	public static final int[] F2 = new int[] {
		0x7f0403e4,
		0x7f0403e5,
		0x7f0403e6,
		0x7f040461,
		0x7f040463,
		0x7f040464,
		0x7f040467
	};

	/**
	 * Nineteen values: twelve with the 0x01 prefix, then seven with 0x7f.
	 */
	public static final int[] G2 = new int[] {
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f040263,
		0x7f040305,
		0x7f04043f,
		0x7f040441,
		0x7f0405ff,
		0x7f040601,
		0x7f040603
	};

	/**
	 * 21 values. The first sixteen are identical to J2's, but H2 ends with 0x7f04061e to
	 * 0x7f040622, while J2 ends one step lower, with 0x7f04061d to 0x7f040621.
	 */
	public static final int[] H2 = new int[] {
		0x0101031f,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f040263,
		0x7f040305,
		0x7f04043f,
		0x7f040441,
		0x7f040601,
		0x7f040603,
		0x7f04061e,
		0x7f04061f,
		0x7f040620,
		0x7f040621,
		0x7f040622
	};

	public static final int[] I2 = new int[] {
		0x7f040263,
		0x7f04028b,
		0x7f040305,
		0x7f040366,
		0x7f040441,
		0x7f040470,
		0x7f040472,
		0x7f040473,
		0x7f040474,
		0x7f040475,
		0x7f04051a,
		0x7f040601
	};

	/**
	 * 21 values that mirror H2 except for the tail, which is shifted down by one, as noted at H2.
	 */
	public static final int[] J2 = new int[] {
		0x0101031f,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f040263,
		0x7f040305,
		0x7f04043f,
		0x7f040441,
		0x7f040601,
		0x7f040603,
		0x7f04061d,
		0x7f04061e,
		0x7f04061f,
		0x7f040620,
		0x7f040621
	};

	public static final int[] K2 = new int[] {
		0x7f040305,
		0x7f040441,
		0x7f040442,
		0x7f040443,
		0x7f040454,
		0x7f040456,
		0x7f040457,
		0x7f040605,
		0x7f040606,
		0x7f040607,
		0x7f040617,
		0x7f040618,
		0x7f040619
	};

	/**
	 * 76 values: nine with the 0x01 prefix, then 67 with 0x7f. It ends with 0x7f040410,
	 * 0x7f040416, 0x7f04041d and 0x7f040421, which b2 and e2 do not hold.
	 */
	public static final int[] L2 = new int[] {
		0x010100c4,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x010103b5,
		0x010103b6,
		0x7f04006e,
		0x7f04006f,
		0x7f040070,
		0x7f040188,
		0x7f040219,
		0x7f04021a,
		0x7f04030b,
		0x7f04037c,
		0x7f04037d,
		0x7f04037e,
		0x7f04037f,
		0x7f040380,
		0x7f040381,
		0x7f040382,
		0x7f040383,
		0x7f040384,
		0x7f040385,
		0x7f040386,
		0x7f040387,
		0x7f040388,
		0x7f040389,
		0x7f04038a,
		0x7f04038b,
		0x7f04038c,
		0x7f04038d,
		0x7f04038e,
		0x7f04038f,
		0x7f040390,
		0x7f040391,
		0x7f040392,
		0x7f040393,
		0x7f040394,
		0x7f040395,
		0x7f040396,
		0x7f040397,
		0x7f040398,
		0x7f040399,
		0x7f04039a,
		0x7f04039b,
		0x7f04039c,
		0x7f04039d,
		0x7f04039f,
		0x7f0403a0,
		0x7f0403a1,
		0x7f0403a2,
		0x7f0403a3,
		0x7f0403a4,
		0x7f0403a5,
		0x7f0403a6,
		0x7f0403a7,
		0x7f0403a8,
		0x7f0403a9,
		0x7f0403ab,
		0x7f0403ac,
		0x7f0403b0,
		0x7f0403b1,
		0x7f0403b2,
		0x7f0403b3,
		0x7f0403b4,
		0x7f0403b5,
		0x7f0403b6,
		0x7f0403ba,
		0x7f0403c8,
		0x7f040410,
		0x7f040416,
		0x7f04041d,
		0x7f040421
	};

	public static final int[] M2 = new int[] {
		0x010100af,
		0x010100c4,
		0x01010126,
		0x01010127,
		0x01010128,
		0x7f04027d,
		0x7f040285,
		0x7f040418,
		0x7f040505
	};

	public static final int[] N2 = new int[] {
		0x010100b3,
		0x010100f4,
		0x010100f5,
		0x01010181
	};

	public static final int[] O2 = new int[] {
		0x7f040337,
		0x7f04033b
	};

	public static final int[] P2 = new int[] {
		0x010102ac,
		0x010102ad
	};

	/**
	 * Four consecutive values, from 0x7f04005b to 0x7f04005e.
	 */
	public static final int[] Q2 = new int[] {
		0x7f04005b,
		0x7f04005c,
		0x7f04005d,
		0x7f04005e
	};

	/**
	 * Six consecutive values, from 0x7f0403e7 to 0x7f0403ec.
	 */
	public static final int[] R2 = new int[] {
		0x7f0403e7,
		0x7f0403e8,
		0x7f0403e9,
		0x7f0403ea,
		0x7f0403eb,
		0x7f0403ec
	};

	/**
	 * Three values. 0x01010220 also appears in H5.
	 */
	public static final int[] S2 = new int[] {
		0x01010220,
		0x7f040515,
		0x7f040516
	};

	/**
	 * 21 values. 0x010101b7 to 0x010101ba here also open D3, and 0x7f040235 fills the gap in I5's
	 * otherwise consecutive run.
	 */
	public static final int[] W2 = new int[] {
		0x010100d4,
		0x010101b7,
		0x010101b8,
		0x010101b9,
		0x010101ba,
		0x010101e5,
		0x7f040062,
		0x7f040063,
		0x7f040235,
		0x7f0402a1,
		0x7f040325,
		0x7f040327,
		0x7f040328,
		0x7f040329,
		0x7f04032b,
		0x7f04032c,
		0x7f0404cb,
		0x7f0404f9,
		0x7f0404fc,
		0x7f04054d,
		0x7f04054e
	};

	public static final int[] q3 = new int[] {
		0x7f04018d,
		0x7f0404f6,
		0x7f040519
	};

	public static final int[] u3 = new int[] {
		0x0101020d,
		0x7f04026e,
		0x7f04026f,
		0x7f040270,
		0x7f040271,
		0x7f040451,
		0x7f0404ba,
		0x7f04062d,
		0x7f04062e,
		0x7f04062f
	};

	public static final int[] D3 = new int[] {
		0x010101b7,
		0x010101b8,
		0x010101b9,
		0x010101ba,
		0x7f040349,
		0x7f040355,
		0x7f040356,
		0x7f04035d,
		0x7f04035e,
		0x7f040362
	};

	/**
	 * Thirteen values. It ends with 0x7f04054d and 0x7f04054e, the same pair that ends W2 and T5.
	 */
	public static final int[] O3 = new int[] {
		0x010101e5,
		0x7f040178,
		0x7f04018f,
		0x7f040191,
		0x7f040192,
		0x7f040193,
		0x7f040194,
		0x7f0404cb,
		0x7f0404f9,
		0x7f0404fc,
		0x7f040547,
		0x7f04054d,
		0x7f04054e
	};

	/**
	 * Three values. e4 is Z3 without its middle entry, and l6 holds only Z3's last entry.
	 */
	public static final int[] Z3 = new int[] {
		0x7f0400c1,
		0x7f040187,
		0x7f04060f
	};

	public static final int[] d4 = new int[] {
		0x7f04027e,
		0x7f040283,
		0x7f040284,
		0x7f040286,
		0x7f04036e
	};

	public static final int[] e4 = new int[] {
		0x7f0400c1,
		0x7f04060f
	};

	/**
	 * Holds the pair 0x7f0404f9 and 0x7f0404fc. Both values also appear in T, s0, o2, W2, O3, T5,
	 * L4 and e7.
	 */
	public static final int[] h4 = new int[] {
		0x7f0404f9,
		0x7f0404fc
	};

	/**
	 * Three values. It differs from o4 only in its first entry, 0x010104b6 instead of 0x01010034,
	 * so the two arrays are easy to mix up.
	 */
	public static final int[] k4 = new int[] {
		0x010104b6,
		0x0101057f,
		0x7f0403cc
	};

	public static final int[] o4 = new int[] {
		0x01010034,
		0x0101057f,
		0x7f0403cc
	};

	public static final int[] s4 = new int[] {
		0x7f0401c5,
		0x7f040367
	};

	public static final int[] t4 = new int[] {
		0x7f0403e0,
		0x7f0403e2,
		0x7f04044b,
		0x7f040556,
		0x7f0405dc
	};

	/**
	 * Six values, all with the 0x01 prefix. Five of them also appear in A4, but 0x010101e0 does
	 * not.
	 */
	public static final int[] z4 = new int[] {
		0x0101000e,
		0x010100d0,
		0x01010194,
		0x010101de,
		0x010101df,
		0x010101e0
	};

	/**
	 * 23 values: thirteen with the 0x01 prefix, then ten with 0x7f.
	 */
	public static final int[] A4 = new int[] {
		0x01010002,
		0x0101000e,
		0x010100d0,
		0x01010106,
		0x01010194,
		0x010101de,
		0x010101df,
		0x010101e1,
		0x010101e2,
		0x010101e3,
		0x010101e4,
		0x010101e5,
		0x0101026f,
		0x7f040016,
		0x7f04002a,
		0x7f04002c,
		0x7f040042,
		0x7f04021d,
		0x7f04032b,
		0x7f04032c,
		0x7f040453,
		0x7f040500,
		0x7f0405f0
	};

	public static final int[] B4 = new int[] {
		0x010100ae,
		0x0101012c,
		0x0101012d,
		0x0101012e,
		0x0101012f,
		0x01010130,
		0x01010131,
		0x7f040499,
		0x7f04054f
	};

	/**
	 * Six consecutive values, from 0x7f040422 to 0x7f040427.
	 */
	public static final int[] C4 = new int[] {
		0x7f040422,
		0x7f040423,
		0x7f040424,
		0x7f040425,
		0x7f040426,
		0x7f040427
	};

	public static final int[] D4 = new int[] {
		0x7f040044,
		0x7f040045,
		0x7f04028b,
		0x7f04043e,
		0x7f040440,
		0x7f040470,
		0x7f0404b2,
		0x7f0404b3,
		0x7f0404b4,
		0x7f040601
	};

	public static final int[] E4 = new int[] {
		0x7f040455,
		0x7f040458
	};

	public static final int[] F4 = new int[] {
		0x7f040049,
		0x7f040262,
		0x7f040370,
		0x7f040428,
		0x7f04043f,
		0x7f040507
	};

	public static final int[] G4 = new int[] {
		0x7f040272,
		0x7f040371
	};

	/**
	 * Three consecutive values, from 0x7f040580 to 0x7f040582.
	 */
	public static final int[] H4 = new int[] {
		0x7f040580,
		0x7f040581,
		0x7f040582
	};

	public static final int[] I4 = new int[] {
		0x01010155,
		0x01010159,
		0x010101a5,
		0x7f0403e3,
		0x7f0404f9
	};

	/**
	 * Fourteen values, all with the 0x7f prefix. Eight of them also appear in L4.
	 */
	public static final int[] J4 = new int[] {
		0x7f040062,
		0x7f0402a1,
		0x7f040347,
		0x7f040348,
		0x7f04034d,
		0x7f04034e,
		0x7f040352,
		0x7f040353,
		0x7f040354,
		0x7f040360,
		0x7f040361,
		0x7f040362,
		0x7f04036c,
		0x7f04041a
	};

	public static final int[] K4 = new int[] {
		0x7f040310,
		0x7f040350,
		0x7f04041b,
		0x7f040461,
		0x7f040467
	};

	/**
	 * 36 values: four with the 0x01 prefix, then 32 with 0x7f.
	 */
	public static final int[] L4 = new int[] {
		0x010100b3,
		0x010100d4,
		0x010100dd,
		0x0101011f,
		0x7f040082,
		0x7f040163,
		0x7f040283,
		0x7f040284,
		0x7f040296,
		0x7f0402a1,
		0x7f040310,
		0x7f040348,
		0x7f04034a,
		0x7f04034c,
		0x7f04034d,
		0x7f04034e,
		0x7f04034f,
		0x7f040354,
		0x7f040355,
		0x7f040356,
		0x7f040357,
		0x7f040358,
		0x7f040359,
		0x7f04035a,
		0x7f04035b,
		0x7f04035f,
		0x7f040362,
		0x7f040363,
		0x7f04041a,
		0x7f0404f9,
		0x7f0404fc,
		0x7f040550,
		0x7f040551,
		0x7f040552,
		0x7f040553,
		0x7f0405f1
	};

	public static final int[] t5 = new int[] {
		0x7f0401c2,
		0x7f04057f
	};

	/**
	 * Nineteen values, all with the 0x7f prefix. Its last three are the consecutive values
	 * 0x7f0405f2 to 0x7f0405f4.
	 */
	public static final int[] u5 = new int[] {
		0x7f040050,
		0x7f040288,
		0x7f040289,
		0x7f04028a,
		0x7f0403cb,
		0x7f04040c,
		0x7f040415,
		0x7f040444,
		0x7f04044f,
		0x7f04045a,
		0x7f0404cc,
		0x7f040537,
		0x7f040538,
		0x7f040539,
		0x7f04053a,
		0x7f04053b,
		0x7f0405f2,
		0x7f0405f3,
		0x7f0405f4
	};

	public static final int[] v5 = new int[] {
		0x01010176,
		0x010102c9,
		0x7f04045e
	};

	public static final int[] w5 = new int[] {
		0x7f040544
	};

	public static final int[] x5 = new int[] {
		0x010100dc,
		0x0101031f,
		0x7f04039e,
		0x7f04043f,
		0x7f04061a
	};

	public static final int[] y5 = new int[] {
		0x7f040403
	};

	public static final int[] A5 = new int[] {
		0x7f04041f,
		0x7f040612
	};

	public static final int[] B5 = new int[] {
		0x7f040460,
		0x7f040466
	};

	/**
	 * 46 values: five with the 0x01 prefix, then 41 with 0x7f. It holds the ten-value run
	 * 0x7f0400e0 to 0x7f0400e9 but only part of the rest of k's block.
	 */
	public static final int[] C5 = new int[] {
		0x010100c4,
		0x010100eb,
		0x010100f1,
		0x01010129,
		0x0101012a,
		0x7f0400c7,
		0x7f0400cf,
		0x7f0400d0,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f040105,
		0x7f040106,
		0x7f040107,
		0x7f040110,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f040137,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f040167,
		0x7f040168,
		0x7f04029c,
		0x7f04029d,
		0x7f0402d1,
		0x7f0402d2,
		0x7f0402d3,
		0x7f0402d4,
		0x7f0402d5,
		0x7f040372,
		0x7f0404ca,
		0x7f040532,
		0x7f04053d
	};

	public static final int[] D5 = new int[] {
		0x7f040343
	};

	public static final int[] F5 = new int[] {
		0x7f040078
	};

	/**
	 * Seventeen values: four with the 0x01 prefix, then thirteen with 0x7f.
	 */
	public static final int[] H5 = new int[] {
		0x010100da,
		0x0101011f,
		0x01010220,
		0x01010264,
		0x7f0401c7,
		0x7f040214,
		0x7f040273,
		0x7f040308,
		0x7f04032d,
		0x7f04036f,
		0x7f0404b5,
		0x7f0404b6,
		0x7f0404ef,
		0x7f0404f0,
		0x7f040554,
		0x7f04055d,
		0x7f04061b
	};

	/**
	 * Ten values from 0x7f040230 to 0x7f04023a. 0x7f040235 is left out.
	 */
	public static final int[] I5 = new int[] {
		0x7f040230,
		0x7f040231,
		0x7f040232,
		0x7f040233,
		0x7f040234,
		0x7f040236,
		0x7f040237,
		0x7f040238,
		0x7f040239,
		0x7f04023a
	};

	/**
	 * Eleven values. It holds the full run 0x7f040224 to 0x7f04022a, which q0 covers only in part.
	 */
	public static final int[] T5 = new int[] {
		0x7f040224,
		0x7f040225,
		0x7f040226,
		0x7f040227,
		0x7f040228,
		0x7f040229,
		0x7f04022a,
		0x7f0404f9,
		0x7f0404fc,
		0x7f04054d,
		0x7f04054e
	};

	/**
	 * 22 values: five with the 0x01 prefix, then seventeen with 0x7f.
	 */
	public static final int[] U5 = new int[] {
		0x0101000e,
		0x01010024,
		0x01010146,
		0x010102de,
		0x010102df,
		0x7f04030d,
		0x7f04030e,
		0x7f04036a,
		0x7f04036b,
		0x7f0405c9,
		0x7f0405ca,
		0x7f0405cb,
		0x7f0405cc,
		0x7f0405cd,
		0x7f0405d1,
		0x7f0405d2,
		0x7f0405d3,
		0x7f0405d7,
		0x7f0405f7,
		0x7f0405f8,
		0x7f0405f9,
		0x7f0405fb
	};

	public static final int[] V5 = new int[] {
		0x7f04052f,
		0x7f040530,
		0x7f040531
	};

	public static final int[] W5 = new int[] {
		0x0101011f,
		0x7f04002b,
		0x7f040046,
		0x7f04005f,
		0x7f040062,
		0x7f040063,
		0x7f0402a1,
		0x7f04040d
	};

	public static final int[] f6 = new int[] {
		0x010100b2,
		0x01010176,
		0x0101017b,
		0x01010262,
		0x7f040494
	};

	/**
	 * Two values. 0x7f04021b is also the first entry of A8.
	 */
	public static final int[] g6 = new int[] {
		0x010100d0,
		0x7f04021b
	};

	/**
	 * A separate array with the same six values as h, as described there.
	 */
	public static final int[] h6 = new int[] {
		0x0101011c,
		0x01010194,
		0x01010195,
		0x01010196,
		0x0101030c,
		0x0101030d
	};

	public static final int[] i6 = new int[] {
		0x01010199
	};

	public static final int[] j6 = new int[] {
		0x7f040274
	};

	public static final int[] k6 = new int[] {
		0x01010124,
		0x01010125,
		0x01010142,
		0x7f040508,
		0x7f040536,
		0x7f04055f,
		0x7f040560,
		0x7f040562,
		0x7f0405ce,
		0x7f0405cf,
		0x7f0405d0,
		0x7f0405f6,
		0x7f0405fd,
		0x7f0405fe
	};

	public static final int[] l6 = new int[] {
		0x7f04060f
	};

	public static final int[] m6 = new int[] {
		0x01010002,
		0x010100f2,
		0x0101014f
	};

	/**
	 * 26 values from 0x7f040563 to 0x7f04057e. 0x7f040579 and 0x7f04057b are left out.
	 */
	public static final int[] n6 = new int[] {
		0x7f040563,
		0x7f040564,
		0x7f040565,
		0x7f040566,
		0x7f040567,
		0x7f040568,
		0x7f040569,
		0x7f04056a,
		0x7f04056b,
		0x7f04056c,
		0x7f04056d,
		0x7f04056e,
		0x7f04056f,
		0x7f040570,
		0x7f040571,
		0x7f040572,
		0x7f040573,
		0x7f040574,
		0x7f040575,
		0x7f040576,
		0x7f040577,
		0x7f040578,
		0x7f04057a,
		0x7f04057c,
		0x7f04057d,
		0x7f04057e
	};

	/**
	 * Twenty values: thirteen with the 0x01 prefix, then seven with 0x7f.
	 */
	public static final int[] O6 = new int[] {
		0x01010095,
		0x01010096,
		0x01010097,
		0x01010098,
		0x0101009a,
		0x0101009b,
		0x01010161,
		0x01010162,
		0x01010163,
		0x01010164,
		0x0101038c,
		0x010103ac,
		0x01010585,
		0x7f040100,
		0x7f040101,
		0x7f040102,
		0x7f0402f8,
		0x7f040301,
		0x7f040583,
		0x7f0405ba
	};

	public static final int[] c7 = new int[] {
		0x7f0405b5
	};

	/**
	 * 67 values: seven with the 0x01 prefix, then 60 with 0x7f. It is the largest array in the
	 * later part of the class.
	 */
	public static final int[] e7 = new int[] {
		0x0101000e,
		0x0101009a,
		0x0101011f,
		0x0101013f,
		0x01010150,
		0x01010157,
		0x0101015a,
		0x7f040086,
		0x7f040087,
		0x7f040088,
		0x7f040089,
		0x7f04008a,
		0x7f04008b,
		0x7f04008c,
		0x7f04008d,
		0x7f04008e,
		0x7f04008f,
		0x7f040090,
		0x7f04023b,
		0x7f04023c,
		0x7f04023d,
		0x7f04023e,
		0x7f04023f,
		0x7f040240,
		0x7f0402a8,
		0x7f0402a9,
		0x7f0402aa,
		0x7f0402ab,
		0x7f0402ac,
		0x7f0402ad,
		0x7f0402b1,
		0x7f0402b2,
		0x7f0402b3,
		0x7f0402b4,
		0x7f0402b5,
		0x7f0402b6,
		0x7f0402b7,
		0x7f0402ba,
		0x7f040312,
		0x7f040313,
		0x7f040314,
		0x7f040315,
		0x7f04031c,
		0x7f04031d,
		0x7f04031e,
		0x7f04031f,
		0x7f04046b,
		0x7f04046c,
		0x7f04046d,
		0x7f04046e,
		0x7f04046f,
		0x7f04048a,
		0x7f04048b,
		0x7f04048c,
		0x7f040496,
		0x7f040497,
		0x7f040498,
		0x7f0404f9,
		0x7f0404fc,
		0x7f04053f,
		0x7f040540,
		0x7f040541,
		0x7f040542,
		0x7f040543,
		0x7f04055a,
		0x7f04055b,
		0x7f04055c
	};

	public static final int[] s8 = new int[] {
		0x01010034,
		0x7f0402ae,
		0x7f0402af
	};

	/**
	 * 54 values: four with the 0x01 prefix, then 50 with 0x7f. Six of them (0x7f04021e to
	 * 0x7f040223) also appear together in a.
	 */
	public static final int[] w8 = new int[] {
		0x010100af,
		0x010100d4,
		0x01010140,
		0x0101014f,
		0x7f0400bb,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f04010b,
		0x7f040110,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f0401cf,
		0x7f0401d0,
		0x7f04021e,
		0x7f04021f,
		0x7f040220,
		0x7f040221,
		0x7f040222,
		0x7f040223,
		0x7f0403df,
		0x7f0403e1,
		0x7f04040e,
		0x7f04041a,
		0x7f040449,
		0x7f04044a,
		0x7f040494,
		0x7f040555,
		0x7f040557,
		0x7f040558,
		0x7f0405db,
		0x7f0405df,
		0x7f0405e0,
		0x7f0405e1,
		0x7f0405e2,
		0x7f0405e3,
		0x7f0405e4,
		0x7f0405e6,
		0x7f0405e7
	};

	/**
	 * Eight values, seven of them with the 0x01 prefix. The last, 0x7f040062, is shared with R, T,
	 * o2, W2, J4, W5 and C8.
	 */
	public static final int[] x8 = new int[] {
		0x01010034,
		0x01010098,
		0x010100d5,
		0x010100f6,
		0x0101013f,
		0x01010140,
		0x0101014f,
		0x7f040062
	};

	/**
	 * Twelve values. The first eleven also appear in G2, and the last is 0x7f0405ff.
	 */
	public static final int[] y8 = new int[] {
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f0405ff
	};

	public static final int[] z8 = new int[] {
		0x010100d0,
		0x7f040057,
		0x7f040217,
		0x7f040218,
		0x7f04029a,
		0x7f040371,
		0x7f04043c,
		0x7f040470,
		0x7f04053e,
		0x7f040600,
		0x7f040602
	};

	public static final int[] A8 = new int[] {
		0x7f04021b,
		0x7f0404c4,
		0x7f0404c5,
		0x7f0404c6,
		0x7f0404c7
	};

	/**
	 * 41 values: three with the 0x01 prefix, then 38 with 0x7f. It ends with 0x7f040462,
	 * 0x7f040465 and 0x7f0405c4.
	 */
	public static final int[] B8 = new int[] {
		0x01010000,
		0x010100d4,
		0x010100da,
		0x7f0400c7,
		0x7f0400cf,
		0x7f0400d0,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400f4,
		0x7f0400f5,
		0x7f0400f6,
		0x7f0400f7,
		0x7f040110,
		0x7f04012f,
		0x7f040130,
		0x7f040136,
		0x7f040141,
		0x7f040143,
		0x7f040144,
		0x7f040145,
		0x7f04014d,
		0x7f04014e,
		0x7f040163,
		0x7f040167,
		0x7f040168,
		0x7f04016a,
		0x7f04016b,
		0x7f04016c,
		0x7f04016d,
		0x7f04016e,
		0x7f040462,
		0x7f040465,
		0x7f0405c4
	};

	/**
	 * Three values: 0x010100d4, 0x7f040062 and 0x7f040063. All three also appear in o2 and W2.
	 */
	public static final int[] C8 = new int[] {
		0x010100d4,
		0x7f040062,
		0x7f040063
	};

	public static final int[] D8 = new int[] {
		0x010100c4
	};

	/**
	 * Three values, all with the 0x01 prefix. 0x010100f2 is shared with g and m6.
	 */
	public static final int[] E8 = new int[] {
		0x010100d0,
		0x010100f2,
		0x010100f3
	};
}
