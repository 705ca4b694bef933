/*
 * Builds a fixed lookup table from one class to another when the class first initializes, and
 * answers lookups against it. The static block runs 150 put calls. Each call takes two consecutive
 * fields of ClassRefs4. The first field gives the key and the second gives the value. A field that
 * is still null is first filled by ClassRefs4.class$ with a fully qualified name, and the result
 * is stored back in that field. getImplementation is a plain map read. Nothing in this class
 * writes to the map after the static block finishes.
 */
package com.rsa.cryptoj.registry;

import java.util.HashMap;
import java.util.Map;

public class ImplementationMap {
	/**
	 * Raw HashMap whose keys are the objects read from the left-hand ClassRefs4 field of each put.
	 * Its values must be Class instances, because getImplementation casts every value it returns
	 * to Class. A value of another type would throw ClassCastException only at lookup time, not
	 * while the map is filled. The field is static with package access and is created before the
	 * static block runs, because Java runs static initializers in textual order. It starts with
	 * HashMap's default capacity of 16 and load factor of 0.75.
	 */
	static Map implementations = new HashMap();
	
	static {
		// Each entry follows one idiom. The conditional reads a ClassRefs4 field. If the field is
		// non-null, that cached object is used as is. If it is null, class$ is called with the
		// quoted name, the result is assigned to the field, and the value of the assignment
		// expression is used. Java evaluates method arguments left to right, so the key field is
		// resolved before the value field. This first access to a non-constant static field of
		// ClassRefs4 also triggers that class's own initialization, if it has not already run.
		implementations.put(ClassRefs4.b == null ? (ClassRefs4.b = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xP")) : ClassRefs4.b, ClassRefs4.c == null ? (ClassRefs4.c = ClassRefs4.class$("com.rsa.cryptoj.registry.j.fa")) : ClassRefs4.c);
		implementations.put(ClassRefs4.d == null ? (ClassRefs4.d = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jG")) : ClassRefs4.d, ClassRefs4.e == null ? (ClassRefs4.e = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ft")) : ClassRefs4.e);
		// The ClassRefs4 fields are shared static state. If other code has already set
		// ClassRefs4.f or g before this block runs, that existing object goes into the map and
		// class$ is not called for it. The map therefore holds whatever the fields hold at this
		// moment. The quoted name decides the entry only when the field was still null.
		implementations.put(ClassRefs4.f == null ? (ClassRefs4.f = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jK")) : ClassRefs4.f, ClassRefs4.g == null ? (ClassRefs4.g = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Lc")) : ClassRefs4.g);
		implementations.put(ClassRefs4.h == null ? (ClassRefs4.h = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oX")) : ClassRefs4.h, ClassRefs4.i == null ? (ClassRefs4.i = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wx")) : ClassRefs4.i);
		implementations.put(ClassRefs4.j == null ? (ClassRefs4.j = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wL")) : ClassRefs4.j, ClassRefs4.k == null ? (ClassRefs4.k = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mg")) : ClassRefs4.k);
		implementations.put(ClassRefs4.l == null ? (ClassRefs4.l = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ej")) : ClassRefs4.l, ClassRefs4.m == null ? (ClassRefs4.m = ClassRefs4.class$("com.rsa.cryptoj.registry.j.am")) : ClassRefs4.m);
		// Lookups match keys only. The map is one-directional: the object from ClassRefs4.o, used
		// here as a value, is found by getImplementation only if the same object also appears as a
		// key on some other line.
		implementations.put(ClassRefs4.n == null ? (ClassRefs4.n = ClassRefs4.class$("com.rsa.cryptoj.registry.j.cS")) : ClassRefs4.n, ClassRefs4.o == null ? (ClassRefs4.o = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gj")) : ClassRefs4.o);
		implementations.put(ClassRefs4.p == null ? (ClassRefs4.p = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kV")) : ClassRefs4.p, ClassRefs4.q == null ? (ClassRefs4.q = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wz")) : ClassRefs4.q);
		implementations.put(ClassRefs4.r == null ? (ClassRefs4.r = ClassRefs4.class$("com.rsa.cryptoj.registry.j.HK")) : ClassRefs4.r, ClassRefs4.s == null ? (ClassRefs4.s = ClassRefs4.class$("com.rsa.cryptoj.registry.j.GR")) : ClassRefs4.s);
		implementations.put(ClassRefs4.t == null ? (ClassRefs4.t = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ln")) : ClassRefs4.t, ClassRefs4.u == null ? (ClassRefs4.u = ClassRefs4.class$("com.rsa.cryptoj.registry.j.zI")) : ClassRefs4.u);
		// Order of these put calls does not affect lookups, because a HashMap keeps no insertion
		// order and finds each key by hash and equals. Order matters only if two lines yield equal
		// keys. In that case the later put replaces the earlier value, and the previous value that
		// put returns is discarded here.
		implementations.put(ClassRefs4.v == null ? (ClassRefs4.v = ClassRefs4.class$("com.rsa.cryptoj.registry.j.sk")) : ClassRefs4.v, ClassRefs4.w == null ? (ClassRefs4.w = ClassRefs4.class$("com.rsa.cryptoj.registry.j.AQ")) : ClassRefs4.w);
		implementations.put(ClassRefs4.x == null ? (ClassRefs4.x = ClassRefs4.class$("com.rsa.cryptoj.registry.j.IG")) : ClassRefs4.x, ClassRefs4.y == null ? (ClassRefs4.y = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jw")) : ClassRefs4.y);
		// Assuming distinct keys so far, this is the 13th put. The size becomes 13, which passes
		// the default threshold of 12 (16 × 0.75), so the table doubles to 32 buckets with a new
		// threshold of 24. Each resize rehashes every entry already present. This costs a little
		// time during class initialization only.
		implementations.put(ClassRefs4.z == null ? (ClassRefs4.z = ClassRefs4.class$("com.rsa.cryptoj.registry.j.DG")) : ClassRefs4.z, ClassRefs4.A == null ? (ClassRefs4.A = ClassRefs4.class$("com.rsa.cryptoj.registry.j.GI")) : ClassRefs4.A);
		implementations.put(ClassRefs4.B == null ? (ClassRefs4.B = ClassRefs4.class$("com.rsa.cryptoj.registry.j.KA")) : ClassRefs4.B, ClassRefs4.C == null ? (ClassRefs4.C = ClassRefs4.class$("com.rsa.cryptoj.registry.j.zg")) : ClassRefs4.C);
		implementations.put(ClassRefs4.D == null ? (ClassRefs4.D = ClassRefs4.class$("com.rsa.cryptoj.registry.j.JA")) : ClassRefs4.D, ClassRefs4.E == null ? (ClassRefs4.E = ClassRefs4.class$("com.rsa.cryptoj.registry.j.tK")) : ClassRefs4.E);
		implementations.put(ClassRefs4.F == null ? (ClassRefs4.F = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jf")) : ClassRefs4.F, ClassRefs4.G == null ? (ClassRefs4.G = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Df")) : ClassRefs4.G);
		implementations.put(ClassRefs4.H == null ? (ClassRefs4.H = ClassRefs4.class$("com.rsa.cryptoj.registry.j.DQ")) : ClassRefs4.H, ClassRefs4.I == null ? (ClassRefs4.I = ClassRefs4.class$("com.rsa.cryptoj.registry.j.fi")) : ClassRefs4.I);
		implementations.put(ClassRefs4.J == null ? (ClassRefs4.J = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rl")) : ClassRefs4.J, ClassRefs4.K == null ? (ClassRefs4.K = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Iy")) : ClassRefs4.K);
		implementations.put(ClassRefs4.L == null ? (ClassRefs4.L = ClassRefs4.class$("com.rsa.cryptoj.registry.j.el")) : ClassRefs4.L, ClassRefs4.M == null ? (ClassRefs4.M = ClassRefs4.class$("com.rsa.cryptoj.registry.j.dB")) : ClassRefs4.M);
		implementations.put(ClassRefs4.N == null ? (ClassRefs4.N = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ug")) : ClassRefs4.N, ClassRefs4.O == null ? (ClassRefs4.O = ClassRefs4.class$("com.rsa.cryptoj.registry.j.do")) : ClassRefs4.O);
		implementations.put(ClassRefs4.P == null ? (ClassRefs4.P = ClassRefs4.class$("com.rsa.cryptoj.registry.j.zT")) : ClassRefs4.P, ClassRefs4.Q == null ? (ClassRefs4.Q = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gm")) : ClassRefs4.Q);
		implementations.put(ClassRefs4.R == null ? (ClassRefs4.R = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xB")) : ClassRefs4.R, ClassRefs4.S == null ? (ClassRefs4.S = ClassRefs4.class$("com.rsa.cryptoj.registry.j.HA")) : ClassRefs4.S);
		// The value field U receives the object for a one-letter name in the same package. It is
		// cached and stored exactly like the longer names. The short name changes nothing in the
		// idiom.
		implementations.put(ClassRefs4.T == null ? (ClassRefs4.T = ClassRefs4.class$("com.rsa.cryptoj.registry.j.r")) : ClassRefs4.T, ClassRefs4.U == null ? (ClassRefs4.U = ClassRefs4.class$("com.rsa.cryptoj.registry.j.aQ")) : ClassRefs4.U);
		implementations.put(ClassRefs4.V == null ? (ClassRefs4.V = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Le")) : ClassRefs4.V, ClassRefs4.W == null ? (ClassRefs4.W = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Im")) : ClassRefs4.W);
		// Assuming distinct keys, this 25th put takes the size past the threshold of 24. The table
		// grows from 32 to 64 buckets, and the threshold becomes 48.
		implementations.put(ClassRefs4.X == null ? (ClassRefs4.X = ClassRefs4.class$("com.rsa.cryptoj.registry.j.yX")) : ClassRefs4.X, ClassRefs4.Y == null ? (ClassRefs4.Y = ClassRefs4.class$("com.rsa.cryptoj.registry.j.vY")) : ClassRefs4.Y);
		// After Z, the field names continue with lower-case two-letter names, aa here, then ab, ac
		// and so on. The key/value alternation carries on: Z is the key and aa is the value. A new
		// pair added at the end should take the next two unused ClassRefs4 fields in this same
		// order, so that no existing field is reused by mistake.
		implementations.put(ClassRefs4.Z == null ? (ClassRefs4.Z = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mv")) : ClassRefs4.Z, ClassRefs4.aa == null ? (ClassRefs4.aa = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ix")) : ClassRefs4.aa);
		implementations.put(ClassRefs4.ab == null ? (ClassRefs4.ab = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wv")) : ClassRefs4.ab, ClassRefs4.ac == null ? (ClassRefs4.ac = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ow")) : ClassRefs4.ac);
		implementations.put(ClassRefs4.ad == null ? (ClassRefs4.ad = ClassRefs4.class$("com.rsa.cryptoj.registry.j.HE")) : ClassRefs4.ad, ClassRefs4.ae == null ? (ClassRefs4.ae = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Hq")) : ClassRefs4.ae);
		implementations.put(ClassRefs4.af == null ? (ClassRefs4.af = ClassRefs4.class$("com.rsa.cryptoj.registry.j.JM")) : ClassRefs4.af, ClassRefs4.ag == null ? (ClassRefs4.ag = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mw")) : ClassRefs4.ag);
		implementations.put(ClassRefs4.ah == null ? (ClassRefs4.ah = ClassRefs4.class$("com.rsa.cryptoj.registry.j.hn")) : ClassRefs4.ah, ClassRefs4.ai == null ? (ClassRefs4.ai = ClassRefs4.class$("com.rsa.cryptoj.registry.j.EM")) : ClassRefs4.ai);
		implementations.put(ClassRefs4.aj == null ? (ClassRefs4.aj = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rZ")) : ClassRefs4.aj, ClassRefs4.ak == null ? (ClassRefs4.ak = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oU")) : ClassRefs4.ak);
		implementations.put(ClassRefs4.al == null ? (ClassRefs4.al = ClassRefs4.class$("com.rsa.cryptoj.registry.j.S")) : ClassRefs4.al, ClassRefs4.am == null ? (ClassRefs4.am = ClassRefs4.class$("com.rsa.cryptoj.registry.j.KH")) : ClassRefs4.am);
		implementations.put(ClassRefs4.an == null ? (ClassRefs4.an = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Lx")) : ClassRefs4.an, ClassRefs4.ao == null ? (ClassRefs4.ao = ClassRefs4.class$("com.rsa.cryptoj.registry.j.bK")) : ClassRefs4.ao);
		implementations.put(ClassRefs4.ap == null ? (ClassRefs4.ap = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ej")) : ClassRefs4.ap, ClassRefs4.aq == null ? (ClassRefs4.aq = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wu")) : ClassRefs4.aq);
		implementations.put(ClassRefs4.ar == null ? (ClassRefs4.ar = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ad")) : ClassRefs4.ar, ClassRefs4.as == null ? (ClassRefs4.as = ClassRefs4.class$("com.rsa.cryptoj.registry.j.EV")) : ClassRefs4.as);
		implementations.put(ClassRefs4.at == null ? (ClassRefs4.at = ClassRefs4.class$("com.rsa.cryptoj.registry.j.vX")) : ClassRefs4.at, ClassRefs4.au == null ? (ClassRefs4.au = ClassRefs4.class$("com.rsa.cryptoj.registry.j.pT")) : ClassRefs4.au);
		// If class$ returns null for a name, the field stays null and the null goes into the map.
		// A HashMap accepts one null key and any number of null values. A null value cannot be
		// told apart from an absent key through getImplementation, since both return null.
		implementations.put(ClassRefs4.av == null ? (ClassRefs4.av = ClassRefs4.class$("com.rsa.cryptoj.registry.j.c")) : ClassRefs4.av, ClassRefs4.aw == null ? (ClassRefs4.aw = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mM")) : ClassRefs4.aw);
		implementations.put(ClassRefs4.ax == null ? (ClassRefs4.ax = ClassRefs4.class$("com.rsa.cryptoj.registry.j.bx")) : ClassRefs4.ax, ClassRefs4.ay == null ? (ClassRefs4.ay = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Cf")) : ClassRefs4.ay);
		implementations.put(ClassRefs4.az == null ? (ClassRefs4.az = ClassRefs4.class$("com.rsa.cryptoj.registry.j.AM")) : ClassRefs4.az, ClassRefs4.aA == null ? (ClassRefs4.aA = ClassRefs4.class$("com.rsa.cryptoj.registry.j.HN")) : ClassRefs4.aA);
		implementations.put(ClassRefs4.aB == null ? (ClassRefs4.aB = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rq")) : ClassRefs4.aB, ClassRefs4.aC == null ? (ClassRefs4.aC = ClassRefs4.class$("com.rsa.cryptoj.registry.j.lx")) : ClassRefs4.aC);
		implementations.put(ClassRefs4.aD == null ? (ClassRefs4.aD = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xU")) : ClassRefs4.aD, ClassRefs4.aE == null ? (ClassRefs4.aE = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jh")) : ClassRefs4.aE);
		implementations.put(ClassRefs4.aF == null ? (ClassRefs4.aF = ClassRefs4.class$("com.rsa.cryptoj.registry.j.bM")) : ClassRefs4.aF, ClassRefs4.aG == null ? (ClassRefs4.aG = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jl")) : ClassRefs4.aG);
		implementations.put(ClassRefs4.aH == null ? (ClassRefs4.aH = ClassRefs4.class$("com.rsa.cryptoj.registry.j.bz")) : ClassRefs4.aH, ClassRefs4.aI == null ? (ClassRefs4.aI = ClassRefs4.class$("com.rsa.cryptoj.registry.j.tN")) : ClassRefs4.aI);
		implementations.put(ClassRefs4.aJ == null ? (ClassRefs4.aJ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.tz")) : ClassRefs4.aJ, ClassRefs4.aK == null ? (ClassRefs4.aK = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kn")) : ClassRefs4.aK);
		implementations.put(ClassRefs4.aL == null ? (ClassRefs4.aL = ClassRefs4.class$("com.rsa.cryptoj.registry.j.GX")) : ClassRefs4.aL, ClassRefs4.aM == null ? (ClassRefs4.aM = ClassRefs4.class$("com.rsa.cryptoj.registry.j.tR")) : ClassRefs4.aM);
		implementations.put(ClassRefs4.aN == null ? (ClassRefs4.aN = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mQ")) : ClassRefs4.aN, ClassRefs4.aO == null ? (ClassRefs4.aO = ClassRefs4.class$("com.rsa.cryptoj.registry.j.og")) : ClassRefs4.aO);
		implementations.put(ClassRefs4.aP == null ? (ClassRefs4.aP = ClassRefs4.class$("com.rsa.cryptoj.registry.j.FS")) : ClassRefs4.aP, ClassRefs4.aQ == null ? (ClassRefs4.aQ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xT")) : ClassRefs4.aQ);
		implementations.put(ClassRefs4.aR == null ? (ClassRefs4.aR = ClassRefs4.class$("com.rsa.cryptoj.registry.j.y")) : ClassRefs4.aR, ClassRefs4.aS == null ? (ClassRefs4.aS = ClassRefs4.class$("com.rsa.cryptoj.registry.j.GB")) : ClassRefs4.aS);
		// Assuming distinct keys, the 49th put passes the threshold of 48. The table grows from 64
		// to 128 buckets, and the threshold becomes 96.
		implementations.put(ClassRefs4.aT == null ? (ClassRefs4.aT = ClassRefs4.class$("com.rsa.cryptoj.registry.j.di")) : ClassRefs4.aT, ClassRefs4.aU == null ? (ClassRefs4.aU = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wU")) : ClassRefs4.aU);
		implementations.put(ClassRefs4.aV == null ? (ClassRefs4.aV = ClassRefs4.class$("com.rsa.cryptoj.registry.j.iC")) : ClassRefs4.aV, ClassRefs4.aW == null ? (ClassRefs4.aW = ClassRefs4.class$("com.rsa.cryptoj.registry.j.pP")) : ClassRefs4.aW);
		implementations.put(ClassRefs4.aX == null ? (ClassRefs4.aX = ClassRefs4.class$("com.rsa.cryptoj.registry.j.cr")) : ClassRefs4.aX, ClassRefs4.aY == null ? (ClassRefs4.aY = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kx")) : ClassRefs4.aY);
		implementations.put(ClassRefs4.aZ == null ? (ClassRefs4.aZ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.yL")) : ClassRefs4.aZ, ClassRefs4.ba == null ? (ClassRefs4.ba = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jV")) : ClassRefs4.ba);
		implementations.put(ClassRefs4.bb == null ? (ClassRefs4.bb = ClassRefs4.class$("com.rsa.cryptoj.registry.j.KN")) : ClassRefs4.bb, ClassRefs4.bc == null ? (ClassRefs4.bc = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ni")) : ClassRefs4.bc);
		implementations.put(ClassRefs4.bd == null ? (ClassRefs4.bd = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Jt")) : ClassRefs4.bd, ClassRefs4.be == null ? (ClassRefs4.be = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oM")) : ClassRefs4.be);
		implementations.put(ClassRefs4.bf == null ? (ClassRefs4.bf = ClassRefs4.class$("com.rsa.cryptoj.registry.j.cq")) : ClassRefs4.bf, ClassRefs4.bg == null ? (ClassRefs4.bg = ClassRefs4.class$("com.rsa.cryptoj.registry.j.EC")) : ClassRefs4.bg);
		implementations.put(ClassRefs4.bh == null ? (ClassRefs4.bh = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rB")) : ClassRefs4.bh, ClassRefs4.bi == null ? (ClassRefs4.bi = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kg")) : ClassRefs4.bi);
		implementations.put(ClassRefs4.bj == null ? (ClassRefs4.bj = ClassRefs4.class$("com.rsa.cryptoj.registry.j.dc")) : ClassRefs4.bj, ClassRefs4.bk == null ? (ClassRefs4.bk = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Kd")) : ClassRefs4.bk);
		implementations.put(ClassRefs4.bl == null ? (ClassRefs4.bl = ClassRefs4.class$("com.rsa.cryptoj.registry.j.AI")) : ClassRefs4.bl, ClassRefs4.bm == null ? (ClassRefs4.bm = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ED")) : ClassRefs4.bm);
		implementations.put(ClassRefs4.bn == null ? (ClassRefs4.bn = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xI")) : ClassRefs4.bn, ClassRefs4.bo == null ? (ClassRefs4.bo = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gy")) : ClassRefs4.bo);
		implementations.put(ClassRefs4.bp == null ? (ClassRefs4.bp = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oT")) : ClassRefs4.bp, ClassRefs4.bq == null ? (ClassRefs4.bq = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Iz")) : ClassRefs4.bq);
		implementations.put(ClassRefs4.br == null ? (ClassRefs4.br = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ka")) : ClassRefs4.br, ClassRefs4.bs == null ? (ClassRefs4.bs = ClassRefs4.class$("com.rsa.cryptoj.registry.j.tP")) : ClassRefs4.bs);
		implementations.put(ClassRefs4.bt == null ? (ClassRefs4.bt = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xf")) : ClassRefs4.bt, ClassRefs4.bu == null ? (ClassRefs4.bu = ClassRefs4.class$("com.rsa.cryptoj.registry.j.eV")) : ClassRefs4.bu);
		implementations.put(ClassRefs4.bv == null ? (ClassRefs4.bv = ClassRefs4.class$("com.rsa.cryptoj.registry.j.lm")) : ClassRefs4.bv, ClassRefs4.bw == null ? (ClassRefs4.bw = ClassRefs4.class$("com.rsa.cryptoj.registry.j.qK")) : ClassRefs4.bw);
		implementations.put(ClassRefs4.bx == null ? (ClassRefs4.bx = ClassRefs4.class$("com.rsa.cryptoj.registry.j.CR")) : ClassRefs4.bx, ClassRefs4.by == null ? (ClassRefs4.by = ClassRefs4.class$("com.rsa.cryptoj.registry.j.EY")) : ClassRefs4.by);
		implementations.put(ClassRefs4.bz == null ? (ClassRefs4.bz = ClassRefs4.class$("com.rsa.cryptoj.registry.j.sl")) : ClassRefs4.bz, ClassRefs4.bA == null ? (ClassRefs4.bA = ClassRefs4.class$("com.rsa.cryptoj.registry.j.C")) : ClassRefs4.bA);
		implementations.put(ClassRefs4.bB == null ? (ClassRefs4.bB = ClassRefs4.class$("com.rsa.cryptoj.registry.j.fd")) : ClassRefs4.bB, ClassRefs4.bC == null ? (ClassRefs4.bC = ClassRefs4.class$("com.rsa.cryptoj.registry.j.zi")) : ClassRefs4.bC);
		implementations.put(ClassRefs4.bD == null ? (ClassRefs4.bD = ClassRefs4.class$("com.rsa.cryptoj.registry.j.tq")) : ClassRefs4.bD, ClassRefs4.bE == null ? (ClassRefs4.bE = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Bd")) : ClassRefs4.bE);
		implementations.put(ClassRefs4.bF == null ? (ClassRefs4.bF = ClassRefs4.class$("com.rsa.cryptoj.registry.j.pc")) : ClassRefs4.bF, ClassRefs4.bG == null ? (ClassRefs4.bG = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wF")) : ClassRefs4.bG);
		implementations.put(ClassRefs4.bH == null ? (ClassRefs4.bH = ClassRefs4.class$("com.rsa.cryptoj.registry.j.BG")) : ClassRefs4.bH, ClassRefs4.bI == null ? (ClassRefs4.bI = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Gg")) : ClassRefs4.bI);
		// If class$ throws an unchecked exception for any name, the static initializer stops at
		// that put, and Java raises ExceptionInInitializerError to the code that triggered
		// initialization. Later uses of ImplementationMap then fail with NoClassDefFoundError. A
		// single failing name therefore makes every entry unusable, not just its own.
		implementations.put(ClassRefs4.bJ == null ? (ClassRefs4.bJ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.bc")) : ClassRefs4.bJ, ClassRefs4.bK == null ? (ClassRefs4.bK = ClassRefs4.class$("com.rsa.cryptoj.registry.j.td")) : ClassRefs4.bK);
		implementations.put(ClassRefs4.bL == null ? (ClassRefs4.bL = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ys")) : ClassRefs4.bL, ClassRefs4.bM == null ? (ClassRefs4.bM = ClassRefs4.class$("com.rsa.cryptoj.registry.j.qh")) : ClassRefs4.bM);
		implementations.put(ClassRefs4.bN == null ? (ClassRefs4.bN = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Co")) : ClassRefs4.bN, ClassRefs4.bO == null ? (ClassRefs4.bO = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gk")) : ClassRefs4.bO);
		implementations.put(ClassRefs4.bP == null ? (ClassRefs4.bP = ClassRefs4.class$("com.rsa.cryptoj.registry.j.BF")) : ClassRefs4.bP, ClassRefs4.bQ == null ? (ClassRefs4.bQ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rv")) : ClassRefs4.bQ);
		implementations.put(ClassRefs4.bR == null ? (ClassRefs4.bR = ClassRefs4.class$("com.rsa.cryptoj.registry.j.vU")) : ClassRefs4.bR, ClassRefs4.bS == null ? (ClassRefs4.bS = ClassRefs4.class$("com.rsa.cryptoj.registry.j.HP")) : ClassRefs4.bS);
		implementations.put(ClassRefs4.bT == null ? (ClassRefs4.bT = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ih")) : ClassRefs4.bT, ClassRefs4.bU == null ? (ClassRefs4.bU = ClassRefs4.class$("com.rsa.cryptoj.registry.j.LC")) : ClassRefs4.bU);
		implementations.put(ClassRefs4.bV == null ? (ClassRefs4.bV = ClassRefs4.class$("com.rsa.cryptoj.registry.j.li")) : ClassRefs4.bV, ClassRefs4.bW == null ? (ClassRefs4.bW = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wD")) : ClassRefs4.bW);
		implementations.put(ClassRefs4.bX == null ? (ClassRefs4.bX = ClassRefs4.class$("com.rsa.cryptoj.registry.j.EW")) : ClassRefs4.bX, ClassRefs4.bY == null ? (ClassRefs4.bY = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gw")) : ClassRefs4.bY);
		implementations.put(ClassRefs4.bZ == null ? (ClassRefs4.bZ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Gc")) : ClassRefs4.bZ, ClassRefs4.ca == null ? (ClassRefs4.ca = ClassRefs4.class$("com.rsa.cryptoj.registry.j.nu")) : ClassRefs4.ca);
		implementations.put(ClassRefs4.cb == null ? (ClassRefs4.cb = ClassRefs4.class$("com.rsa.cryptoj.registry.j.tT")) : ClassRefs4.cb, ClassRefs4.cc == null ? (ClassRefs4.cc = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Cd")) : ClassRefs4.cc);
		implementations.put(ClassRefs4.cd == null ? (ClassRefs4.cd = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Lv")) : ClassRefs4.cd, ClassRefs4.ce == null ? (ClassRefs4.ce = ClassRefs4.class$("com.rsa.cryptoj.registry.j.AZ")) : ClassRefs4.ce);
		implementations.put(ClassRefs4.cf == null ? (ClassRefs4.cf = ClassRefs4.class$("com.rsa.cryptoj.registry.j.iw")) : ClassRefs4.cf, ClassRefs4.cg == null ? (ClassRefs4.cg = ClassRefs4.class$("com.rsa.cryptoj.registry.j.An")) : ClassRefs4.cg);
		implementations.put(ClassRefs4.ch == null ? (ClassRefs4.ch = ClassRefs4.class$("com.rsa.cryptoj.registry.j.fT")) : ClassRefs4.ch, ClassRefs4.ci == null ? (ClassRefs4.ci = ClassRefs4.class$("com.rsa.cryptoj.registry.j.DP")) : ClassRefs4.ci);
		implementations.put(ClassRefs4.cj == null ? (ClassRefs4.cj = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mp")) : ClassRefs4.cj, ClassRefs4.ck == null ? (ClassRefs4.ck = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xd")) : ClassRefs4.ck);
		implementations.put(ClassRefs4.cl == null ? (ClassRefs4.cl = ClassRefs4.class$("com.rsa.cryptoj.registry.j.yb")) : ClassRefs4.cl, ClassRefs4.cm == null ? (ClassRefs4.cm = ClassRefs4.class$("com.rsa.cryptoj.registry.j.eo")) : ClassRefs4.cm);
		implementations.put(ClassRefs4.cn == null ? (ClassRefs4.cn = ClassRefs4.class$("com.rsa.cryptoj.registry.j.lY")) : ClassRefs4.cn, ClassRefs4.co == null ? (ClassRefs4.co = ClassRefs4.class$("com.rsa.cryptoj.registry.j.A")) : ClassRefs4.co);
		implementations.put(ClassRefs4.cp == null ? (ClassRefs4.cp = ClassRefs4.class$("com.rsa.cryptoj.registry.j.sj")) : ClassRefs4.cp, ClassRefs4.cq == null ? (ClassRefs4.cq = ClassRefs4.class$("com.rsa.cryptoj.registry.j.xs")) : ClassRefs4.cq);
		implementations.put(ClassRefs4.cr == null ? (ClassRefs4.cr = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wI")) : ClassRefs4.cr, ClassRefs4.cs == null ? (ClassRefs4.cs = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gX")) : ClassRefs4.cs);
		implementations.put(ClassRefs4.ct == null ? (ClassRefs4.ct = ClassRefs4.class$("com.rsa.cryptoj.registry.j.KC")) : ClassRefs4.ct, ClassRefs4.cu == null ? (ClassRefs4.cu = ClassRefs4.class$("com.rsa.cryptoj.registry.j.dQ")) : ClassRefs4.cu);
		implementations.put(ClassRefs4.cv == null ? (ClassRefs4.cv = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ll")) : ClassRefs4.cv, ClassRefs4.cw == null ? (ClassRefs4.cw = ClassRefs4.class$("com.rsa.cryptoj.registry.j.dt")) : ClassRefs4.cw);
		// Each ClassRefs4 field is checked once at this point. When a field is already set, this
		// line does not call class$ for it. When it is null, this line both fills the field and
		// uses the result. Other readers of the same ClassRefs4 field afterwards get the object
		// cached here.
		implementations.put(ClassRefs4.cx == null ? (ClassRefs4.cx = ClassRefs4.class$("com.rsa.cryptoj.registry.j.CK")) : ClassRefs4.cx, ClassRefs4.cy == null ? (ClassRefs4.cy = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rG")) : ClassRefs4.cy);
		implementations.put(ClassRefs4.cz == null ? (ClassRefs4.cz = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ne")) : ClassRefs4.cz, ClassRefs4.cA == null ? (ClassRefs4.cA = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oy")) : ClassRefs4.cA);
		implementations.put(ClassRefs4.cB == null ? (ClassRefs4.cB = ClassRefs4.class$("com.rsa.cryptoj.registry.j.CU")) : ClassRefs4.cB, ClassRefs4.cC == null ? (ClassRefs4.cC = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ax")) : ClassRefs4.cC);
		implementations.put(ClassRefs4.cD == null ? (ClassRefs4.cD = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rr")) : ClassRefs4.cD, ClassRefs4.cE == null ? (ClassRefs4.cE = ClassRefs4.class$("com.rsa.cryptoj.registry.j.lO")) : ClassRefs4.cE);
		implementations.put(ClassRefs4.cF == null ? (ClassRefs4.cF = ClassRefs4.class$("com.rsa.cryptoj.registry.j.qO")) : ClassRefs4.cF, ClassRefs4.cG == null ? (ClassRefs4.cG = ClassRefs4.class$("com.rsa.cryptoj.registry.j.sH")) : ClassRefs4.cG);
		implementations.put(ClassRefs4.cH == null ? (ClassRefs4.cH = ClassRefs4.class$("com.rsa.cryptoj.registry.j.BP")) : ClassRefs4.cH, ClassRefs4.cI == null ? (ClassRefs4.cI = ClassRefs4.class$("com.rsa.cryptoj.registry.j.qY")) : ClassRefs4.cI);
		implementations.put(ClassRefs4.cJ == null ? (ClassRefs4.cJ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.hv")) : ClassRefs4.cJ, ClassRefs4.cK == null ? (ClassRefs4.cK = ClassRefs4.class$("com.rsa.cryptoj.registry.j.iH")) : ClassRefs4.cK);
		// Assuming distinct keys, this 97th put passes the threshold of 96. The table grows from
		// 128 to 256 buckets, with a threshold of 192. That is above the 150 entries this block
		// adds, so no further resize happens.
		implementations.put(ClassRefs4.cL == null ? (ClassRefs4.cL = ClassRefs4.class$("com.rsa.cryptoj.registry.j.KR")) : ClassRefs4.cL, ClassRefs4.cM == null ? (ClassRefs4.cM = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kU")) : ClassRefs4.cM);
		implementations.put(ClassRefs4.cN == null ? (ClassRefs4.cN = ClassRefs4.class$("com.rsa.cryptoj.registry.j.sE")) : ClassRefs4.cN, ClassRefs4.cO == null ? (ClassRefs4.cO = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wJ")) : ClassRefs4.cO);
		implementations.put(ClassRefs4.cP == null ? (ClassRefs4.cP = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ju")) : ClassRefs4.cP, ClassRefs4.cQ == null ? (ClassRefs4.cQ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gs")) : ClassRefs4.cQ);
		implementations.put(ClassRefs4.cR == null ? (ClassRefs4.cR = ClassRefs4.class$("com.rsa.cryptoj.registry.j.nm")) : ClassRefs4.cR, ClassRefs4.cS == null ? (ClassRefs4.cS = ClassRefs4.class$("com.rsa.cryptoj.registry.j.LG")) : ClassRefs4.cS);
		implementations.put(ClassRefs4.cT == null ? (ClassRefs4.cT = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ic")) : ClassRefs4.cT, ClassRefs4.cU == null ? (ClassRefs4.cU = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ho")) : ClassRefs4.cU);
		implementations.put(ClassRefs4.cV == null ? (ClassRefs4.cV = ClassRefs4.class$("com.rsa.cryptoj.registry.j.yN")) : ClassRefs4.cV, ClassRefs4.cW == null ? (ClassRefs4.cW = ClassRefs4.class$("com.rsa.cryptoj.registry.j.zB")) : ClassRefs4.cW);
		implementations.put(ClassRefs4.cX == null ? (ClassRefs4.cX = ClassRefs4.class$("com.rsa.cryptoj.registry.j.HX")) : ClassRefs4.cX, ClassRefs4.cY == null ? (ClassRefs4.cY = ClassRefs4.class$("com.rsa.cryptoj.registry.j.aU")) : ClassRefs4.cY);
		implementations.put(ClassRefs4.cZ == null ? (ClassRefs4.cZ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.zO")) : ClassRefs4.cZ, ClassRefs4.da == null ? (ClassRefs4.da = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jb")) : ClassRefs4.da);
		implementations.put(ClassRefs4.db == null ? (ClassRefs4.db = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ee")) : ClassRefs4.db, ClassRefs4.dc == null ? (ClassRefs4.dc = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kX")) : ClassRefs4.dc);
		implementations.put(ClassRefs4.dd == null ? (ClassRefs4.dd = ClassRefs4.class$("com.rsa.cryptoj.registry.j.B")) : ClassRefs4.dd, ClassRefs4.de == null ? (ClassRefs4.de = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ie")) : ClassRefs4.de);
		implementations.put(ClassRefs4.df == null ? (ClassRefs4.df = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Bn")) : ClassRefs4.df, ClassRefs4.dg == null ? (ClassRefs4.dg = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wC")) : ClassRefs4.dg);
		implementations.put(ClassRefs4.dh == null ? (ClassRefs4.dh = ClassRefs4.class$("com.rsa.cryptoj.registry.j.dA")) : ClassRefs4.dh, ClassRefs4.di == null ? (ClassRefs4.di = ClassRefs4.class$("com.rsa.cryptoj.registry.j.CH")) : ClassRefs4.di);
		implementations.put(ClassRefs4.dj == null ? (ClassRefs4.dj = ClassRefs4.class$("com.rsa.cryptoj.registry.j.cO")) : ClassRefs4.dj, ClassRefs4.dk == null ? (ClassRefs4.dk = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Fz")) : ClassRefs4.dk);
		implementations.put(ClassRefs4.dl == null ? (ClassRefs4.dl = ClassRefs4.class$("com.rsa.cryptoj.registry.j.lj")) : ClassRefs4.dl, ClassRefs4.dm == null ? (ClassRefs4.dm = ClassRefs4.class$("com.rsa.cryptoj.registry.j.qv")) : ClassRefs4.dm);
		// The value for this pair comes from ClassRefs4.do__2 rather than a field following the
		// plain two-letter pattern. It is checked, filled and cached in the same way as every
		// other field.
		implementations.put(ClassRefs4.dn == null ? (ClassRefs4.dn = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Fv")) : ClassRefs4.dn, ClassRefs4.do__2 == null ? (ClassRefs4.do__2 = ClassRefs4.class$("com.rsa.cryptoj.registry.j.sc")) : ClassRefs4.do__2);
		implementations.put(ClassRefs4.dp == null ? (ClassRefs4.dp = ClassRefs4.class$("com.rsa.cryptoj.registry.j.GN")) : ClassRefs4.dp, ClassRefs4.dq == null ? (ClassRefs4.dq = ClassRefs4.class$("com.rsa.cryptoj.registry.j.uw")) : ClassRefs4.dq);
		implementations.put(ClassRefs4.dr == null ? (ClassRefs4.dr = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mF")) : ClassRefs4.dr, ClassRefs4.ds == null ? (ClassRefs4.ds = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Gz")) : ClassRefs4.ds);
		implementations.put(ClassRefs4.dt == null ? (ClassRefs4.dt = ClassRefs4.class$("com.rsa.cryptoj.registry.j.es")) : ClassRefs4.dt, ClassRefs4.du == null ? (ClassRefs4.du = ClassRefs4.class$("com.rsa.cryptoj.registry.j.lp")) : ClassRefs4.du);
		implementations.put(ClassRefs4.dv == null ? (ClassRefs4.dv = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ew")) : ClassRefs4.dv, ClassRefs4.dw == null ? (ClassRefs4.dw = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Hn")) : ClassRefs4.dw);
		implementations.put(ClassRefs4.dx == null ? (ClassRefs4.dx = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kQ")) : ClassRefs4.dx, ClassRefs4.dy == null ? (ClassRefs4.dy = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Am")) : ClassRefs4.dy);
		implementations.put(ClassRefs4.dz == null ? (ClassRefs4.dz = ClassRefs4.class$("com.rsa.cryptoj.registry.j.hW")) : ClassRefs4.dz, ClassRefs4.dA == null ? (ClassRefs4.dA = ClassRefs4.class$("com.rsa.cryptoj.registry.j.hG")) : ClassRefs4.dA);
		implementations.put(ClassRefs4.dB == null ? (ClassRefs4.dB = ClassRefs4.class$("com.rsa.cryptoj.registry.j.df")) : ClassRefs4.dB, ClassRefs4.dC == null ? (ClassRefs4.dC = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gd")) : ClassRefs4.dC);
		implementations.put(ClassRefs4.dD == null ? (ClassRefs4.dD = ClassRefs4.class$("com.rsa.cryptoj.registry.j.If")) : ClassRefs4.dD, ClassRefs4.dE == null ? (ClassRefs4.dE = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ub")) : ClassRefs4.dE);
		implementations.put(ClassRefs4.dF == null ? (ClassRefs4.dF = ClassRefs4.class$("com.rsa.cryptoj.registry.j.gx")) : ClassRefs4.dF, ClassRefs4.dG == null ? (ClassRefs4.dG = ClassRefs4.class$("com.rsa.cryptoj.registry.j.nY")) : ClassRefs4.dG);
		implementations.put(ClassRefs4.dH == null ? (ClassRefs4.dH = ClassRefs4.class$("com.rsa.cryptoj.registry.j.qH")) : ClassRefs4.dH, ClassRefs4.dI == null ? (ClassRefs4.dI = ClassRefs4.class$("com.rsa.cryptoj.registry.j.av")) : ClassRefs4.dI);
		implementations.put(ClassRefs4.dJ == null ? (ClassRefs4.dJ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ut")) : ClassRefs4.dJ, ClassRefs4.dK == null ? (ClassRefs4.dK = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ex")) : ClassRefs4.dK);
		implementations.put(ClassRefs4.dL == null ? (ClassRefs4.dL = ClassRefs4.class$("com.rsa.cryptoj.registry.j.us")) : ClassRefs4.dL, ClassRefs4.dM == null ? (ClassRefs4.dM = ClassRefs4.class$("com.rsa.cryptoj.registry.j.bA")) : ClassRefs4.dM);
		implementations.put(ClassRefs4.dN == null ? (ClassRefs4.dN = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oq")) : ClassRefs4.dN, ClassRefs4.dO == null ? (ClassRefs4.dO = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oD")) : ClassRefs4.dO);
		implementations.put(ClassRefs4.dP == null ? (ClassRefs4.dP = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Br")) : ClassRefs4.dP, ClassRefs4.dQ == null ? (ClassRefs4.dQ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.pw")) : ClassRefs4.dQ);
		implementations.put(ClassRefs4.dR == null ? (ClassRefs4.dR = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ia")) : ClassRefs4.dR, ClassRefs4.dS == null ? (ClassRefs4.dS = ClassRefs4.class$("com.rsa.cryptoj.registry.j.vw")) : ClassRefs4.dS);
		implementations.put(ClassRefs4.dT == null ? (ClassRefs4.dT = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Id")) : ClassRefs4.dT, ClassRefs4.dU == null ? (ClassRefs4.dU = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ga")) : ClassRefs4.dU);
		implementations.put(ClassRefs4.dV == null ? (ClassRefs4.dV = ClassRefs4.class$("com.rsa.cryptoj.registry.j.CP")) : ClassRefs4.dV, ClassRefs4.dW == null ? (ClassRefs4.dW = ClassRefs4.class$("com.rsa.cryptoj.registry.j.vR")) : ClassRefs4.dW);
		implementations.put(ClassRefs4.dX == null ? (ClassRefs4.dX = ClassRefs4.class$("com.rsa.cryptoj.registry.j.yt")) : ClassRefs4.dX, ClassRefs4.dY == null ? (ClassRefs4.dY = ClassRefs4.class$("com.rsa.cryptoj.registry.j.CN")) : ClassRefs4.dY);
		// Two lines naming the same class string still produce equal keys only if class$ returns
		// equal objects for them. For Class objects, equality is identity, so any duplication
		// shows up as a replaced entry and a smaller map.
		implementations.put(ClassRefs4.dZ == null ? (ClassRefs4.dZ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ko")) : ClassRefs4.dZ, ClassRefs4.ea == null ? (ClassRefs4.ea = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Bz")) : ClassRefs4.ea);
		implementations.put(ClassRefs4.eb == null ? (ClassRefs4.eb = ClassRefs4.class$("com.rsa.cryptoj.registry.j.cx")) : ClassRefs4.eb, ClassRefs4.ec == null ? (ClassRefs4.ec = ClassRefs4.class$("com.rsa.cryptoj.registry.j.eh")) : ClassRefs4.ec);
		implementations.put(ClassRefs4.ed == null ? (ClassRefs4.ed = ClassRefs4.class$("com.rsa.cryptoj.registry.j.hY")) : ClassRefs4.ed, ClassRefs4.ee == null ? (ClassRefs4.ee = ClassRefs4.class$("com.rsa.cryptoj.registry.j.HD")) : ClassRefs4.ee);
		implementations.put(ClassRefs4.ef == null ? (ClassRefs4.ef = ClassRefs4.class$("com.rsa.cryptoj.registry.j.pQ")) : ClassRefs4.ef, ClassRefs4.eg == null ? (ClassRefs4.eg = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ww")) : ClassRefs4.eg);
		implementations.put(ClassRefs4.eh == null ? (ClassRefs4.eh = ClassRefs4.class$("com.rsa.cryptoj.registry.j.FD")) : ClassRefs4.eh, ClassRefs4.ei == null ? (ClassRefs4.ei = ClassRefs4.class$("com.rsa.cryptoj.registry.j.JX")) : ClassRefs4.ei);
		implementations.put(ClassRefs4.ej == null ? (ClassRefs4.ej = ClassRefs4.class$("com.rsa.cryptoj.registry.j.rY")) : ClassRefs4.ej, ClassRefs4.ek == null ? (ClassRefs4.ek = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Jv")) : ClassRefs4.ek);
		implementations.put(ClassRefs4.el == null ? (ClassRefs4.el = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jq")) : ClassRefs4.el, ClassRefs4.em == null ? (ClassRefs4.em = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ih")) : ClassRefs4.em);
		implementations.put(ClassRefs4.en == null ? (ClassRefs4.en = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ng")) : ClassRefs4.en, ClassRefs4.eo == null ? (ClassRefs4.eo = ClassRefs4.class$("com.rsa.cryptoj.registry.j.t")) : ClassRefs4.eo);
		implementations.put(ClassRefs4.ep == null ? (ClassRefs4.ep = ClassRefs4.class$("com.rsa.cryptoj.registry.j.EJ")) : ClassRefs4.ep, ClassRefs4.eq == null ? (ClassRefs4.eq = ClassRefs4.class$("com.rsa.cryptoj.registry.j.oc")) : ClassRefs4.eq);
		implementations.put(ClassRefs4.er == null ? (ClassRefs4.er = ClassRefs4.class$("com.rsa.cryptoj.registry.j.bk")) : ClassRefs4.er, ClassRefs4.es == null ? (ClassRefs4.es = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Bx")) : ClassRefs4.es);
		implementations.put(ClassRefs4.et == null ? (ClassRefs4.et = ClassRefs4.class$("com.rsa.cryptoj.registry.j.iB")) : ClassRefs4.et, ClassRefs4.eu == null ? (ClassRefs4.eu = ClassRefs4.class$("com.rsa.cryptoj.registry.j.aR")) : ClassRefs4.eu);
		implementations.put(ClassRefs4.ev == null ? (ClassRefs4.ev = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kE")) : ClassRefs4.ev, ClassRefs4.ew == null ? (ClassRefs4.ew = ClassRefs4.class$("com.rsa.cryptoj.registry.j.cQ")) : ClassRefs4.ew);
		implementations.put(ClassRefs4.ex == null ? (ClassRefs4.ex = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ig")) : ClassRefs4.ex, ClassRefs4.ey == null ? (ClassRefs4.ey = ClassRefs4.class$("com.rsa.cryptoj.registry.j.wY")) : ClassRefs4.ey);
		implementations.put(ClassRefs4.ez == null ? (ClassRefs4.ez = ClassRefs4.class$("com.rsa.cryptoj.registry.j.kO")) : ClassRefs4.ez, ClassRefs4.eA == null ? (ClassRefs4.eA = ClassRefs4.class$("com.rsa.cryptoj.registry.j.mq")) : ClassRefs4.eA);
		implementations.put(ClassRefs4.eB == null ? (ClassRefs4.eB = ClassRefs4.class$("com.rsa.cryptoj.registry.j.hK")) : ClassRefs4.eB, ClassRefs4.eC == null ? (ClassRefs4.eC = ClassRefs4.class$("com.rsa.cryptoj.registry.j.pO")) : ClassRefs4.eC);
		implementations.put(ClassRefs4.eD == null ? (ClassRefs4.eD = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ma")) : ClassRefs4.eD, ClassRefs4.eE == null ? (ClassRefs4.eE = ClassRefs4.class$("com.rsa.cryptoj.registry.j.jm")) : ClassRefs4.eE);
		implementations.put(ClassRefs4.eF == null ? (ClassRefs4.eF = ClassRefs4.class$("com.rsa.cryptoj.registry.j.En")) : ClassRefs4.eF, ClassRefs4.eG == null ? (ClassRefs4.eG = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ws")) : ClassRefs4.eG);
		implementations.put(ClassRefs4.eH == null ? (ClassRefs4.eH = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Ae")) : ClassRefs4.eH, ClassRefs4.eI == null ? (ClassRefs4.eI = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Hz")) : ClassRefs4.eI);
		implementations.put(ClassRefs4.eJ == null ? (ClassRefs4.eJ = ClassRefs4.class$("com.rsa.cryptoj.registry.j.ea")) : ClassRefs4.eJ, ClassRefs4.eK == null ? (ClassRefs4.eK = ClassRefs4.class$("com.rsa.cryptoj.registry.j.cL")) : ClassRefs4.eK);
		// Entries near the end behave the same as the first ones. The position of a pair in this
		// block gives it no priority at lookup.
		implementations.put(ClassRefs4.eL == null ? (ClassRefs4.eL = ClassRefs4.class$("com.rsa.cryptoj.registry.j.Dw")) : ClassRefs4.eL, ClassRefs4.eM == null ? (ClassRefs4.eM = ClassRefs4.class$("com.rsa.cryptoj.registry.j.dG")) : ClassRefs4.eM);
		// This is the last of the 150 put calls. If all keys are distinct, the map ends with 150
		// entries. The Java class initialization lock makes the whole block finish before any
		// other thread can run getImplementation, so callers see every entry put here.
		implementations.put(ClassRefs4.eN == null ? (ClassRefs4.eN = ClassRefs4.class$("com.rsa.cryptoj.registry.j.iL")) : ClassRefs4.eN, ClassRefs4.eO == null ? (ClassRefs4.eO = ClassRefs4.class$("com.rsa.cryptoj.registry.j.yf")) : ClassRefs4.eO);
	}
	
	// Returns the class registered for the given class, or null if none is registered.
	static public Class getImplementation(Class c) {
		// The argument is hashed and compared with equals against the stored keys. Class does not
		// override equals, so only the very same Class object matches. A class with the same name
		// loaded by a different class loader returns null. For example, a class that appears on no
		// left-hand side, such as String.class, gives null. The key object from ClassRefs4.b gives
		// the object held in ClassRefs4.c. A null argument returns the value stored under a null
		// key if one exists, and null otherwise.
		return (Class)implementations.get(c);
	}
}
