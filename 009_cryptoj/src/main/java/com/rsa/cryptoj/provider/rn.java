/*
 * Builds a fixed lookup table that pairs one class with another, and answers lookups through the
 * static method a. The static block fills the map once, when rn is first initialized, with 136 put
 * calls. Each side of each put is read from its own static field of hu, and the field is filled by
 * calling hu.class$ with a fully qualified name if it is still null. The method a then does a
 * single get on that map and returns the paired class, or null when there is no pair. The map is
 * the only state rn holds, and it is shared with every caller and with any code in the package
 * that reaches the field directly.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.hu;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance members, so callers use only the static method. The static block runs when the
 * JVM initializes rn, for example on the first call to rn.a. That first lookup therefore also pays
 * for resolving and storing every pair below.
 */
public class rn
{
	// Pairs each class with the class it maps to; the class objects are cached in hu on first use.
	static Map a = new HashMap();
	/**
	 * Depends on the field initializer just above having already created the HashMap. Java runs
	 * static initializers in textual order. If this block were moved above the field declaration,
	 * a would still be null here and the first put would throw a NullPointerException.
	 */
	static
	{
		// Each side uses the same pattern. It reads a field of hu, and if that field is null it
		// calls hu.class$ with the name and stores the result back into that field. If the field
		// is already set, it reuses the value without making the call. The value of an assignment
		// expression is the value assigned, so hu and the map end up holding the same object.
		a.put((hu.b == null) ? (hu.b = hu.class$("com.rsa.cryptoj.j.cs")) : hu.b, (hu.c == null) ? (hu.c = hu.class$("com.rsa.cryptoj.j.qs")) : hu.c);
		// Java evaluates arguments left to right, so the key expression runs before the value
		// expression. If the key's call throws, the value side is never evaluated and no put
		// happens for this line.
		a.put((hu.d == null) ? (hu.d = hu.class$("com.rsa.cryptoj.j.qT")) : hu.d, (hu.e == null) ? (hu.e = hu.class$("com.rsa.cryptoj.j.AJ")) : hu.e);
		// The fields of hu advance in a fixed sequence from line to line. To add a pair, pick two
		// fields that no other line reads. If a field already filled by another line were reused,
		// the new pair would silently take that line's object instead of the named class.
		a.put((hu.f == null) ? (hu.f = hu.class$("com.rsa.cryptoj.j.ik")) : hu.f, (hu.g == null) ? (hu.g = hu.class$("com.rsa.cryptoj.j.cz")) : hu.g);
		a.put((hu.h == null) ? (hu.h = hu.class$("com.rsa.cryptoj.j.dO")) : hu.h, (hu.i == null) ? (hu.i = hu.class$("com.rsa.cryptoj.j.nR")) : hu.i);
		a.put((hu.j == null) ? (hu.j = hu.class$("com.rsa.cryptoj.j.If")) : hu.j, (hu.k == null) ? (hu.k = hu.class$("com.rsa.cryptoj.j.hO")) : hu.k);
		a.put((hu.l == null) ? (hu.l = hu.class$("com.rsa.cryptoj.j.EL")) : hu.l, (hu.m == null) ? (hu.m = hu.class$("com.rsa.cryptoj.j.T")) : hu.m);
		a.put((hu.n == null) ? (hu.n = hu.class$("com.rsa.cryptoj.j.pL")) : hu.n, (hu.o == null) ? (hu.o = hu.class$("com.rsa.cryptoj.j.zG")) : hu.o);
		a.put((hu.p == null) ? (hu.p = hu.class$("com.rsa.cryptoj.j.qp")) : hu.p, (hu.q == null) ? (hu.q = hu.class$("com.rsa.cryptoj.j.bo")) : hu.q);
		a.put((hu.r == null) ? (hu.r = hu.class$("com.rsa.cryptoj.j.GH")) : hu.r, (hu.s == null) ? (hu.s = hu.class$("com.rsa.cryptoj.j.hd")) : hu.s);
		a.put((hu.t == null) ? (hu.t = hu.class$("com.rsa.cryptoj.j.hK")) : hu.t, (hu.u == null) ? (hu.u = hu.class$("com.rsa.cryptoj.j.kB")) : hu.u);
		a.put((hu.v == null) ? (hu.v = hu.class$("com.rsa.cryptoj.j.sx")) : hu.v, (hu.w == null) ? (hu.w = hu.class$("com.rsa.cryptoj.j.HN")) : hu.w);
		a.put((hu.x == null) ? (hu.x = hu.class$("com.rsa.cryptoj.j.uW")) : hu.x, (hu.y == null) ? (hu.y = hu.class$("com.rsa.cryptoj.j.jJ")) : hu.y);
		a.put((hu.z == null) ? (hu.z = hu.class$("com.rsa.cryptoj.j.lE")) : hu.z, (hu.A == null) ? (hu.A = hu.class$("com.rsa.cryptoj.j.Ee")) : hu.A);
		a.put((hu.B == null) ? (hu.B = hu.class$("com.rsa.cryptoj.j.hL")) : hu.B, (hu.C == null) ? (hu.C = hu.class$("com.rsa.cryptoj.j.zK")) : hu.C);
		a.put((hu.D == null) ? (hu.D = hu.class$("com.rsa.cryptoj.j.we")) : hu.D, (hu.E == null) ? (hu.E = hu.class$("com.rsa.cryptoj.j.sm")) : hu.E);
		// HashMap.put with a key equal to an existing one replaces the earlier value. If two lines
		// ever yielded the same key object, only the later line's value would survive, so the
		// order of these lines would then decide the mapping.
		a.put((hu.F == null) ? (hu.F = hu.class$("com.rsa.cryptoj.j.bX")) : hu.F, (hu.G == null) ? (hu.G = hu.class$("com.rsa.cryptoj.j.GL")) : hu.G);
		a.put((hu.H == null) ? (hu.H = hu.class$("com.rsa.cryptoj.j.cI")) : hu.H, (hu.I == null) ? (hu.I = hu.class$("com.rsa.cryptoj.j.BR")) : hu.I);
		a.put((hu.J == null) ? (hu.J = hu.class$("com.rsa.cryptoj.j.DV")) : hu.J, (hu.K == null) ? (hu.K = hu.class$("com.rsa.cryptoj.j.wv")) : hu.K);
		a.put((hu.L == null) ? (hu.L = hu.class$("com.rsa.cryptoj.j.HF")) : hu.L, (hu.M == null) ? (hu.M = hu.class$("com.rsa.cryptoj.j.fh")) : hu.M);
		a.put((hu.N == null) ? (hu.N = hu.class$("com.rsa.cryptoj.j.xA")) : hu.N, (hu.O == null) ? (hu.O = hu.class$("com.rsa.cryptoj.j.yF")) : hu.O);
		a.put((hu.P == null) ? (hu.P = hu.class$("com.rsa.cryptoj.j.qz")) : hu.P, (hu.Q == null) ? (hu.Q = hu.class$("com.rsa.cryptoj.j.Ha")) : hu.Q);
		a.put((hu.R == null) ? (hu.R = hu.class$("com.rsa.cryptoj.j.un")) : hu.R, (hu.S == null) ? (hu.S = hu.class$("com.rsa.cryptoj.j.ta")) : hu.S);
		a.put((hu.T == null) ? (hu.T = hu.class$("com.rsa.cryptoj.j.vr")) : hu.T, (hu.U == null) ? (hu.U = hu.class$("com.rsa.cryptoj.j.As")) : hu.U);
		a.put((hu.V == null) ? (hu.V = hu.class$("com.rsa.cryptoj.j.xK")) : hu.V, (hu.W == null) ? (hu.W = hu.class$("com.rsa.cryptoj.j.pR")) : hu.W);
		a.put((hu.X == null) ? (hu.X = hu.class$("com.rsa.cryptoj.j.iI")) : hu.X, (hu.Y == null) ? (hu.Y = hu.class$("com.rsa.cryptoj.j.Fw")) : hu.Y);
		a.put((hu.Z == null) ? (hu.Z = hu.class$("com.rsa.cryptoj.j.jy")) : hu.Z, (hu.aa == null) ? (hu.aa = hu.class$("com.rsa.cryptoj.j.tT")) : hu.aa);
		a.put((hu.ab == null) ? (hu.ab = hu.class$("com.rsa.cryptoj.j.yU")) : hu.ab, (hu.ac == null) ? (hu.ac = hu.class$("com.rsa.cryptoj.j.Il")) : hu.ac);
		a.put((hu.ad == null) ? (hu.ad = hu.class$("com.rsa.cryptoj.j.Fi")) : hu.ad, (hu.ae == null) ? (hu.ae = hu.class$("com.rsa.cryptoj.j.rq")) : hu.ae);
		a.put((hu.af == null) ? (hu.af = hu.class$("com.rsa.cryptoj.j.hr")) : hu.af, (hu.ag == null) ? (hu.ag = hu.class$("com.rsa.cryptoj.j.mW")) : hu.ag);
		a.put((hu.ah == null) ? (hu.ah = hu.class$("com.rsa.cryptoj.j.nC")) : hu.ah, (hu.ai == null) ? (hu.ai = hu.class$("com.rsa.cryptoj.j.xk")) : hu.ai);
		a.put((hu.aj == null) ? (hu.aj = hu.class$("com.rsa.cryptoj.j.Ht")) : hu.aj, (hu.ak == null) ? (hu.ak = hu.class$("com.rsa.cryptoj.j.he")) : hu.ak);
		a.put((hu.al == null) ? (hu.al = hu.class$("com.rsa.cryptoj.j.hs")) : hu.al, (hu.am == null) ? (hu.am = hu.class$("com.rsa.cryptoj.j.nN")) : hu.am);
		a.put((hu.an == null) ? (hu.an = hu.class$("com.rsa.cryptoj.j.vE")) : hu.an, (hu.ao == null) ? (hu.ao = hu.class$("com.rsa.cryptoj.j.Bc")) : hu.ao);
		a.put((hu.ap == null) ? (hu.ap = hu.class$("com.rsa.cryptoj.j.kd")) : hu.ap, (hu.aq == null) ? (hu.aq = hu.class$("com.rsa.cryptoj.j.Ct")) : hu.aq);
		a.put((hu.ar == null) ? (hu.ar = hu.class$("com.rsa.cryptoj.j.ER")) : hu.ar, (hu.as == null) ? (hu.as = hu.class$("com.rsa.cryptoj.j.ge")) : hu.as);
		a.put((hu.at == null) ? (hu.at = hu.class$("com.rsa.cryptoj.j.gZ")) : hu.at, (hu.au == null) ? (hu.au = hu.class$("com.rsa.cryptoj.j.EB")) : hu.au);
		a.put((hu.av == null) ? (hu.av = hu.class$("com.rsa.cryptoj.j.Gr")) : hu.av, (hu.aw == null) ? (hu.aw = hu.class$("com.rsa.cryptoj.j.jA")) : hu.aw);
		a.put((hu.ax == null) ? (hu.ax = hu.class$("com.rsa.cryptoj.j.tP")) : hu.ax, (hu.ay == null) ? (hu.ay = hu.class$("com.rsa.cryptoj.j.tN")) : hu.ay);
		a.put((hu.az == null) ? (hu.az = hu.class$("com.rsa.cryptoj.j.lU")) : hu.az, (hu.aA == null) ? (hu.aA = hu.class$("com.rsa.cryptoj.j.DH")) : hu.aA);
		a.put((hu.aB == null) ? (hu.aB = hu.class$("com.rsa.cryptoj.j.uA")) : hu.aB, (hu.aC == null) ? (hu.aC = hu.class$("com.rsa.cryptoj.j.az")) : hu.aC);
		a.put((hu.aD == null) ? (hu.aD = hu.class$("com.rsa.cryptoj.j.dH")) : hu.aD, (hu.aE == null) ? (hu.aE = hu.class$("com.rsa.cryptoj.j.kP")) : hu.aE);
		// If any call in this block throws an unchecked exception, initialization of rn fails as a
		// whole, with an ExceptionInInitializerError. Later uses of rn in the same class loader
		// then fail with NoClassDefFoundError, so a half-filled map is never reachable through
		// rn.a.
		a.put((hu.aF == null) ? (hu.aF = hu.class$("com.rsa.cryptoj.j.Bg")) : hu.aF, (hu.aG == null) ? (hu.aG = hu.class$("com.rsa.cryptoj.j.bL")) : hu.aG);
		a.put((hu.aH == null) ? (hu.aH = hu.class$("com.rsa.cryptoj.j.zp")) : hu.aH, (hu.aI == null) ? (hu.aI = hu.class$("com.rsa.cryptoj.j.Gu")) : hu.aI);
		a.put((hu.aJ == null) ? (hu.aJ = hu.class$("com.rsa.cryptoj.j.jP")) : hu.aJ, (hu.aK == null) ? (hu.aK = hu.class$("com.rsa.cryptoj.j.yH")) : hu.aK);
		a.put((hu.aL == null) ? (hu.aL = hu.class$("com.rsa.cryptoj.j.qo")) : hu.aL, (hu.aM == null) ? (hu.aM = hu.class$("com.rsa.cryptoj.j.Cg")) : hu.aM);
		a.put((hu.aN == null) ? (hu.aN = hu.class$("com.rsa.cryptoj.j.jI")) : hu.aN, (hu.aO == null) ? (hu.aO = hu.class$("com.rsa.cryptoj.j.FU")) : hu.aO);
		a.put((hu.aP == null) ? (hu.aP = hu.class$("com.rsa.cryptoj.j.Ah")) : hu.aP, (hu.aQ == null) ? (hu.aQ = hu.class$("com.rsa.cryptoj.j.uI")) : hu.aQ);
		a.put((hu.aR == null) ? (hu.aR = hu.class$("com.rsa.cryptoj.j.sw")) : hu.aR, (hu.aS == null) ? (hu.aS = hu.class$("com.rsa.cryptoj.j.HK")) : hu.aS);
		a.put((hu.aT == null) ? (hu.aT = hu.class$("com.rsa.cryptoj.j.cL")) : hu.aT, (hu.aU == null) ? (hu.aU = hu.class$("com.rsa.cryptoj.j.ks")) : hu.aU);
		a.put((hu.aV == null) ? (hu.aV = hu.class$("com.rsa.cryptoj.j.Ef")) : hu.aV, (hu.aW == null) ? (hu.aW = hu.class$("com.rsa.cryptoj.j.nH")) : hu.aW);
		a.put((hu.aX == null) ? (hu.aX = hu.class$("com.rsa.cryptoj.j.AP")) : hu.aX, (hu.aY == null) ? (hu.aY = hu.class$("com.rsa.cryptoj.j.Iw")) : hu.aY);
		a.put((hu.aZ == null) ? (hu.aZ = hu.class$("com.rsa.cryptoj.j.jK")) : hu.aZ, (hu.ba == null) ? (hu.ba = hu.class$("com.rsa.cryptoj.j.Hl")) : hu.ba);
		a.put((hu.bb == null) ? (hu.bb = hu.class$("com.rsa.cryptoj.j.fO")) : hu.bb, (hu.bc == null) ? (hu.bc = hu.class$("com.rsa.cryptoj.j.eL")) : hu.bc);
		a.put((hu.bd == null) ? (hu.bd = hu.class$("com.rsa.cryptoj.j.fm")) : hu.bd, (hu.be == null) ? (hu.be = hu.class$("com.rsa.cryptoj.j.uJ")) : hu.be);
		a.put((hu.bf == null) ? (hu.bf = hu.class$("com.rsa.cryptoj.j.wG")) : hu.bf, (hu.bg == null) ? (hu.bg = hu.class$("com.rsa.cryptoj.j.dJ")) : hu.bg);
		a.put((hu.bh == null) ? (hu.bh = hu.class$("com.rsa.cryptoj.j.Fd")) : hu.bh, (hu.bi == null) ? (hu.bi = hu.class$("com.rsa.cryptoj.j.CJ")) : hu.bi);
		a.put((hu.bj == null) ? (hu.bj = hu.class$("com.rsa.cryptoj.j.qy")) : hu.bj, (hu.bk == null) ? (hu.bk = hu.class$("com.rsa.cryptoj.j.rm")) : hu.bk);
		a.put((hu.bl == null) ? (hu.bl = hu.class$("com.rsa.cryptoj.j.dd")) : hu.bl, (hu.bm == null) ? (hu.bm = hu.class$("com.rsa.cryptoj.j.CF")) : hu.bm);
		a.put((hu.bn == null) ? (hu.bn = hu.class$("com.rsa.cryptoj.j.ji")) : hu.bn, (hu.bo == null) ? (hu.bo = hu.class$("com.rsa.cryptoj.j.rH")) : hu.bo);
		a.put((hu.bp == null) ? (hu.bp = hu.class$("com.rsa.cryptoj.j.dY")) : hu.bp, (hu.bq == null) ? (hu.bq = hu.class$("com.rsa.cryptoj.j.zq")) : hu.bq);
		a.put((hu.br == null) ? (hu.br = hu.class$("com.rsa.cryptoj.j.yn")) : hu.br, (hu.bs == null) ? (hu.bs = hu.class$("com.rsa.cryptoj.j.FB")) : hu.bs);
		a.put((hu.bt == null) ? (hu.bt = hu.class$("com.rsa.cryptoj.j.CP")) : hu.bt, (hu.bu == null) ? (hu.bu = hu.class$("com.rsa.cryptoj.j.iK")) : hu.bu);
		a.put((hu.bv == null) ? (hu.bv = hu.class$("com.rsa.cryptoj.j.zg")) : hu.bv, (hu.bw == null) ? (hu.bw = hu.class$("com.rsa.cryptoj.j.tt")) : hu.bw);
		a.put((hu.bx == null) ? (hu.bx = hu.class$("com.rsa.cryptoj.j.kQ")) : hu.bx, (hu.by == null) ? (hu.by = hu.class$("com.rsa.cryptoj.j.bF")) : hu.by);
		a.put((hu.bz == null) ? (hu.bz = hu.class$("com.rsa.cryptoj.j.le")) : hu.bz, (hu.bA == null) ? (hu.bA = hu.class$("com.rsa.cryptoj.j.Fb")) : hu.bA);
		a.put((hu.bB == null) ? (hu.bB = hu.class$("com.rsa.cryptoj.j.qA")) : hu.bB, (hu.bC == null) ? (hu.bC = hu.class$("com.rsa.cryptoj.j.jW")) : hu.bC);
		a.put((hu.bD == null) ? (hu.bD = hu.class$("com.rsa.cryptoj.j.Al")) : hu.bD, (hu.bE == null) ? (hu.bE = hu.class$("com.rsa.cryptoj.j.uE")) : hu.bE);
		a.put((hu.bF == null) ? (hu.bF = hu.class$("com.rsa.cryptoj.j.Dc")) : hu.bF, (hu.bG == null) ? (hu.bG = hu.class$("com.rsa.cryptoj.j.em")) : hu.bG);
		a.put((hu.bH == null) ? (hu.bH = hu.class$("com.rsa.cryptoj.j.lS")) : hu.bH, (hu.bI == null) ? (hu.bI = hu.class$("com.rsa.cryptoj.j.ka")) : hu.bI);
		a.put((hu.bJ == null) ? (hu.bJ = hu.class$("com.rsa.cryptoj.j.iv")) : hu.bJ, (hu.bK == null) ? (hu.bK = hu.class$("com.rsa.cryptoj.j.rh")) : hu.bK);
		// The map is raw, so nothing here checks what is stored. The method below casts each
		// looked-up value to Class, which means every value put here must be a Class or null, or
		// that lookup throws a ClassCastException.
		a.put((hu.bL == null) ? (hu.bL = hu.class$("com.rsa.cryptoj.j.In")) : hu.bL, (hu.bM == null) ? (hu.bM = hu.class$("com.rsa.cryptoj.j.kU")) : hu.bM);
		a.put((hu.bN == null) ? (hu.bN = hu.class$("com.rsa.cryptoj.j.wu")) : hu.bN, (hu.bO == null) ? (hu.bO = hu.class$("com.rsa.cryptoj.j.EX")) : hu.bO);
		a.put((hu.bP == null) ? (hu.bP = hu.class$("com.rsa.cryptoj.j.zL")) : hu.bP, (hu.bQ == null) ? (hu.bQ = hu.class$("com.rsa.cryptoj.j.dB")) : hu.bQ);
		a.put((hu.bR == null) ? (hu.bR = hu.class$("com.rsa.cryptoj.j.yQ")) : hu.bR, (hu.bS == null) ? (hu.bS = hu.class$("com.rsa.cryptoj.j.Bb")) : hu.bS);
		a.put((hu.bT == null) ? (hu.bT = hu.class$("com.rsa.cryptoj.j.HJ")) : hu.bT, (hu.bU == null) ? (hu.bU = hu.class$("com.rsa.cryptoj.j.Y")) : hu.bU);
		a.put((hu.bV == null) ? (hu.bV = hu.class$("com.rsa.cryptoj.j.dU")) : hu.bV, (hu.bW == null) ? (hu.bW = hu.class$("com.rsa.cryptoj.j.lD")) : hu.bW);
		a.put((hu.bX == null) ? (hu.bX = hu.class$("com.rsa.cryptoj.j.ow")) : hu.bX, (hu.bY == null) ? (hu.bY = hu.class$("com.rsa.cryptoj.j.bH")) : hu.bY);
		a.put((hu.bZ == null) ? (hu.bZ = hu.class$("com.rsa.cryptoj.j.Dm")) : hu.bZ, (hu.ca == null) ? (hu.ca = hu.class$("com.rsa.cryptoj.j.zx")) : hu.ca);
		a.put((hu.cb == null) ? (hu.cb = hu.class$("com.rsa.cryptoj.j.gK")) : hu.cb, (hu.cc == null) ? (hu.cc = hu.class$("com.rsa.cryptoj.j.kH")) : hu.cc);
		a.put((hu.cd == null) ? (hu.cd = hu.class$("com.rsa.cryptoj.j.c")) : hu.cd, (hu.ce == null) ? (hu.ce = hu.class$("com.rsa.cryptoj.j.EZ")) : hu.ce);
		a.put((hu.cf == null) ? (hu.cf = hu.class$("com.rsa.cryptoj.j.bW")) : hu.cf, (hu.cg == null) ? (hu.cg = hu.class$("com.rsa.cryptoj.j.yW")) : hu.cg);
		a.put((hu.ch == null) ? (hu.ch = hu.class$("com.rsa.cryptoj.j.Fg")) : hu.ch, (hu.ci == null) ? (hu.ci = hu.class$("com.rsa.cryptoj.j.rd")) : hu.ci);
		a.put((hu.cj == null) ? (hu.cj = hu.class$("com.rsa.cryptoj.j.cF")) : hu.cj, (hu.ck == null) ? (hu.ck = hu.class$("com.rsa.cryptoj.j.sg")) : hu.ck);
		a.put((hu.cl == null) ? (hu.cl = hu.class$("com.rsa.cryptoj.j.Cj")) : hu.cl, (hu.cm == null) ? (hu.cm = hu.class$("com.rsa.cryptoj.j.sp")) : hu.cm);
		a.put((hu.cn == null) ? (hu.cn = hu.class$("com.rsa.cryptoj.j.kb")) : hu.cn, (hu.co == null) ? (hu.co = hu.class$("com.rsa.cryptoj.j.CB")) : hu.co);
		// With the default HashMap capacity of 16 and load factor 0.75, and assuming every key is
		// distinct, the table resizes as it grows. It moves to 32 after the 13th entry, then to 64
		// after the 25th, 128 after the 49th and 256 after the 97th. At 256 its threshold of 192
		// covers all 136 entries, so no resize happens after that.
		a.put((hu.cp == null) ? (hu.cp = hu.class$("com.rsa.cryptoj.j.cw")) : hu.cp, (hu.cq == null) ? (hu.cq = hu.class$("com.rsa.cryptoj.j.yc")) : hu.cq);
		a.put((hu.cr == null) ? (hu.cr = hu.class$("com.rsa.cryptoj.j.nL")) : hu.cr, (hu.cs == null) ? (hu.cs = hu.class$("com.rsa.cryptoj.j.CE")) : hu.cs);
		a.put((hu.ct == null) ? (hu.ct = hu.class$("com.rsa.cryptoj.j.ma")) : hu.ct, (hu.cu == null) ? (hu.cu = hu.class$("com.rsa.cryptoj.j.AG")) : hu.cu);
		a.put((hu.cv == null) ? (hu.cv = hu.class$("com.rsa.cryptoj.j.bg")) : hu.cv, (hu.cw == null) ? (hu.cw = hu.class$("com.rsa.cryptoj.j.B")) : hu.cw);
		a.put((hu.cx == null) ? (hu.cx = hu.class$("com.rsa.cryptoj.j.x")) : hu.cx, (hu.cy == null) ? (hu.cy = hu.class$("com.rsa.cryptoj.j.sC")) : hu.cy);
		a.put((hu.cz == null) ? (hu.cz = hu.class$("com.rsa.cryptoj.j.nG")) : hu.cz, (hu.cA == null) ? (hu.cA = hu.class$("com.rsa.cryptoj.j.Cy")) : hu.cA);
		a.put((hu.cB == null) ? (hu.cB = hu.class$("com.rsa.cryptoj.j.Ip")) : hu.cB, (hu.cC == null) ? (hu.cC = hu.class$("com.rsa.cryptoj.j.ii")) : hu.cC);
		a.put((hu.cD == null) ? (hu.cD = hu.class$("com.rsa.cryptoj.j.HW")) : hu.cD, (hu.cE == null) ? (hu.cE = hu.class$("com.rsa.cryptoj.j.jL")) : hu.cE);
		a.put((hu.cF == null) ? (hu.cF = hu.class$("com.rsa.cryptoj.j.Aq")) : hu.cF, (hu.cG == null) ? (hu.cG = hu.class$("com.rsa.cryptoj.j.CA")) : hu.cG);
		a.put((hu.cH == null) ? (hu.cH = hu.class$("com.rsa.cryptoj.j.hH")) : hu.cH, (hu.cI == null) ? (hu.cI = hu.class$("com.rsa.cryptoj.j.hZ")) : hu.cI);
		a.put((hu.cJ == null) ? (hu.cJ = hu.class$("com.rsa.cryptoj.j.p")) : hu.cJ, (hu.cK == null) ? (hu.cK = hu.class$("com.rsa.cryptoj.j.mt")) : hu.cK);
		a.put((hu.cL == null) ? (hu.cL = hu.class$("com.rsa.cryptoj.j.bt")) : hu.cL, (hu.cM == null) ? (hu.cM = hu.class$("com.rsa.cryptoj.j.vy")) : hu.cM);
		a.put((hu.cN == null) ? (hu.cN = hu.class$("com.rsa.cryptoj.j.ho")) : hu.cN, (hu.cO == null) ? (hu.cO = hu.class$("com.rsa.cryptoj.j.sj")) : hu.cO);
		a.put((hu.cP == null) ? (hu.cP = hu.class$("com.rsa.cryptoj.j.rz")) : hu.cP, (hu.cQ == null) ? (hu.cQ = hu.class$("com.rsa.cryptoj.j.wX")) : hu.cQ);
		a.put((hu.cR == null) ? (hu.cR = hu.class$("com.rsa.cryptoj.j.xJ")) : hu.cR, (hu.cS == null) ? (hu.cS = hu.class$("com.rsa.cryptoj.j.gG")) : hu.cS);
		a.put((hu.cT == null) ? (hu.cT = hu.class$("com.rsa.cryptoj.j.pK")) : hu.cT, (hu.cU == null) ? (hu.cU = hu.class$("com.rsa.cryptoj.j.in")) : hu.cU);
		a.put((hu.cV == null) ? (hu.cV = hu.class$("com.rsa.cryptoj.j.lt")) : hu.cV, (hu.cW == null) ? (hu.cW = hu.class$("com.rsa.cryptoj.j.eu")) : hu.cW);
		a.put((hu.cX == null) ? (hu.cX = hu.class$("com.rsa.cryptoj.j.vI")) : hu.cX, (hu.cY == null) ? (hu.cY = hu.class$("com.rsa.cryptoj.j.bJ")) : hu.cY);
		a.put((hu.cZ == null) ? (hu.cZ = hu.class$("com.rsa.cryptoj.j.sl")) : hu.cZ, (hu.da == null) ? (hu.da = hu.class$("com.rsa.cryptoj.j.Ak")) : hu.da);
		a.put((hu.db == null) ? (hu.db = hu.class$("com.rsa.cryptoj.j.FG")) : hu.db, (hu.dc == null) ? (hu.dc = hu.class$("com.rsa.cryptoj.j.it")) : hu.dc);
		a.put((hu.dd == null) ? (hu.dd = hu.class$("com.rsa.cryptoj.j.Hv")) : hu.dd, (hu.de == null) ? (hu.de = hu.class$("com.rsa.cryptoj.j.HV")) : hu.de);
		a.put((hu.df == null) ? (hu.df = hu.class$("com.rsa.cryptoj.j.aT")) : hu.df, (hu.dg == null) ? (hu.dg = hu.class$("com.rsa.cryptoj.j.rJ")) : hu.dg);
		a.put((hu.dh == null) ? (hu.dh = hu.class$("com.rsa.cryptoj.j.vx")) : hu.dh, (hu.di == null) ? (hu.di = hu.class$("com.rsa.cryptoj.j.cf")) : hu.di);
		a.put((hu.dj == null) ? (hu.dj = hu.class$("com.rsa.cryptoj.j.An")) : hu.dj, (hu.dk == null) ? (hu.dk = hu.class$("com.rsa.cryptoj.j.iL")) : hu.dk);
		a.put((hu.dl == null) ? (hu.dl = hu.class$("com.rsa.cryptoj.j.Bz")) : hu.dl, (hu.dm == null) ? (hu.dm = hu.class$("com.rsa.cryptoj.j.na")) : hu.dm);
		// The field do__2 on the value side follows the same null-check-and-store pattern as every
		// other line; only its name differs from the sequence.
		a.put((hu.dn == null) ? (hu.dn = hu.class$("com.rsa.cryptoj.j.AY")) : hu.dn, (hu.do__2 == null) ? (hu.do__2 = hu.class$("com.rsa.cryptoj.j.og")) : hu.do__2);
		a.put((hu.dp == null) ? (hu.dp = hu.class$("com.rsa.cryptoj.j.uD")) : hu.dp, (hu.dq == null) ? (hu.dq = hu.class$("com.rsa.cryptoj.j.dW")) : hu.dq);
		a.put((hu.dr == null) ? (hu.dr = hu.class$("com.rsa.cryptoj.j.BC")) : hu.dr, (hu.ds == null) ? (hu.ds = hu.class$("com.rsa.cryptoj.j.mX")) : hu.ds);
		a.put((hu.dt == null) ? (hu.dt = hu.class$("com.rsa.cryptoj.j.zf")) : hu.dt, (hu.du == null) ? (hu.du = hu.class$("com.rsa.cryptoj.j.nT")) : hu.du);
		a.put((hu.dv == null) ? (hu.dv = hu.class$("com.rsa.cryptoj.j.kO")) : hu.dv, (hu.dw == null) ? (hu.dw = hu.class$("com.rsa.cryptoj.j.tc")) : hu.dw);
		a.put((hu.dx == null) ? (hu.dx = hu.class$("com.rsa.cryptoj.j.BY")) : hu.dx, (hu.dy == null) ? (hu.dy = hu.class$("com.rsa.cryptoj.j.ll")) : hu.dy);
		a.put((hu.dz == null) ? (hu.dz = hu.class$("com.rsa.cryptoj.j.pG")) : hu.dz, (hu.dA == null) ? (hu.dA = hu.class$("com.rsa.cryptoj.j.Ft")) : hu.dA);
		a.put((hu.dB == null) ? (hu.dB = hu.class$("com.rsa.cryptoj.j.wd")) : hu.dB, (hu.dC == null) ? (hu.dC = hu.class$("com.rsa.cryptoj.j.kh")) : hu.dC);
		a.put((hu.dD == null) ? (hu.dD = hu.class$("com.rsa.cryptoj.j.eC")) : hu.dD, (hu.dE == null) ? (hu.dE = hu.class$("com.rsa.cryptoj.j.EI")) : hu.dE);
		a.put((hu.dF == null) ? (hu.dF = hu.class$("com.rsa.cryptoj.j.nb")) : hu.dF, (hu.dG == null) ? (hu.dG = hu.class$("com.rsa.cryptoj.j.Ik")) : hu.dG);
		a.put((hu.dH == null) ? (hu.dH = hu.class$("com.rsa.cryptoj.j.hk")) : hu.dH, (hu.dI == null) ? (hu.dI = hu.class$("com.rsa.cryptoj.j.km")) : hu.dI);
		a.put((hu.dJ == null) ? (hu.dJ = hu.class$("com.rsa.cryptoj.j.ww")) : hu.dJ, (hu.dK == null) ? (hu.dK = hu.class$("com.rsa.cryptoj.j.fs")) : hu.dK);
		a.put((hu.dL == null) ? (hu.dL = hu.class$("com.rsa.cryptoj.j.be")) : hu.dL, (hu.dM == null) ? (hu.dM = hu.class$("com.rsa.cryptoj.j.FV")) : hu.dM);
		a.put((hu.dN == null) ? (hu.dN = hu.class$("com.rsa.cryptoj.j.iX")) : hu.dN, (hu.dO == null) ? (hu.dO = hu.class$("com.rsa.cryptoj.j.cY")) : hu.dO);
		a.put((hu.dP == null) ? (hu.dP = hu.class$("com.rsa.cryptoj.j.cd")) : hu.dP, (hu.dQ == null) ? (hu.dQ = hu.class$("com.rsa.cryptoj.j.FF")) : hu.dQ);
		a.put((hu.dR == null) ? (hu.dR = hu.class$("com.rsa.cryptoj.j.pT")) : hu.dR, (hu.dS == null) ? (hu.dS = hu.class$("com.rsa.cryptoj.j.AX")) : hu.dS);
		a.put((hu.dT == null) ? (hu.dT = hu.class$("com.rsa.cryptoj.j.dD")) : hu.dT, (hu.dU == null) ? (hu.dU = hu.class$("com.rsa.cryptoj.j.mF")) : hu.dU);
		a.put((hu.dV == null) ? (hu.dV = hu.class$("com.rsa.cryptoj.j.Id")) : hu.dV, (hu.dW == null) ? (hu.dW = hu.class$("com.rsa.cryptoj.j.mH")) : hu.dW);
		a.put((hu.dX == null) ? (hu.dX = hu.class$("com.rsa.cryptoj.j.aN")) : hu.dX, (hu.dY == null) ? (hu.dY = hu.class$("com.rsa.cryptoj.j.sf")) : hu.dY);
		a.put((hu.dZ == null) ? (hu.dZ = hu.class$("com.rsa.cryptoj.j.rI")) : hu.dZ, (hu.ea == null) ? (hu.ea = hu.class$("com.rsa.cryptoj.j.Ih")) : hu.ea);
		a.put((hu.eb == null) ? (hu.eb = hu.class$("com.rsa.cryptoj.j.Gq")) : hu.eb, (hu.ec == null) ? (hu.ec = hu.class$("com.rsa.cryptoj.j.zs")) : hu.ec);
		a.put((hu.ed == null) ? (hu.ed = hu.class$("com.rsa.cryptoj.j.pn")) : hu.ed, (hu.ee == null) ? (hu.ee = hu.class$("com.rsa.cryptoj.j.Do")) : hu.ee);
		a.put((hu.ef == null) ? (hu.ef = hu.class$("com.rsa.cryptoj.j.xw")) : hu.ef, (hu.eg == null) ? (hu.eg = hu.class$("com.rsa.cryptoj.j.vb")) : hu.eg);
		a.put((hu.eh == null) ? (hu.eh = hu.class$("com.rsa.cryptoj.j.dM")) : hu.eh, (hu.ei == null) ? (hu.ei = hu.class$("com.rsa.cryptoj.j.si")) : hu.ei);
		a.put((hu.ej == null) ? (hu.ej = hu.class$("com.rsa.cryptoj.j.L")) : hu.ej, (hu.ek == null) ? (hu.ek = hu.class$("com.rsa.cryptoj.j.kN")) : hu.ek);
		// This is the last put. After it the map holds at most 136 entries, and nothing else in rn
		// changes the map. The field is package-visible and mutable, though, so other classes in
		// com.rsa.cryptoj.provider can still add, replace or remove pairs. HashMap has no locking
		// of its own for such later changes.
		a.put((hu.el == null) ? (hu.el = hu.class$("com.rsa.cryptoj.j.hi")) : hu.el, (hu.em == null) ? (hu.em = hu.class$("com.rsa.cryptoj.j.df")) : hu.em);
	}
	
	/**
	 * Shares its name with the field. Java keeps fields and methods in separate namespaces, so
	 * a.get in the body refers to the map. For inClass equal to the key stored from hu.b, it
	 * returns the object stored from hu.c. A class that appears on no key side gives null. A null
	 * argument finds an entry only if some put stored a null key, since HashMap accepts one null
	 * key.
	 */
	public static Class a(Class inClass)
	{
		// Class does not override equals or hashCode, so matching is by identity. A class of the
		// same name loaded by a different class loader is a different key and yields null. The
		// lookup runs one way only: passing a value-side class returns null unless that same
		// object also appears as a key on some line. The cast is needed because the raw Map
		// returns Object.
		return (Class)a.get(inClass);
	}
	
}
