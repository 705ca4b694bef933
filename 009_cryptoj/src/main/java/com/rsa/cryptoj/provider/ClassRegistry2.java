package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a fixed, one-way table of class pairs, built once when this class is initialized and read
 * through resolve. Lookups go by Class identity (Class does not override equals or hashCode), so a
 * class with the same name loaded by a different class loader does not match any key. The map is a
 * raw HashMap, so resolve casts every value to Class on the way out. It also permits a null key,
 * so resolve(null) does not throw. Nothing here maps a value back to its key: passing the
 * implementation class of a pair to resolve returns null unless that class also appears as a key.
 * Because mappings is package-visible and not final, other code in this package can add, replace
 * or remove pairs after initialization. Those changes are seen by every later resolve call.
 */
public class ClassRegistry2 {
    // Maps each class to its paired implementation class.
    static Map mappings = new HashMap();
    // Returns the class paired with the given one, or null if none is registered.
    public static Class resolve(Class cls) { return (Class) mappings.get(cls); }
    static {
        mappings.put(ClassCache.b == null ? ClassCache.b = ClassCache.class$("com.rsa.cryptoj.j.cs") : ClassCache.b, ClassCache.c == null ? ClassCache.c = ClassCache.class$("com.rsa.cryptoj.j.CL") : ClassCache.c);
        mappings.put(ClassCache.d == null ? ClassCache.d = ClassCache.class$("com.rsa.cryptoj.j.qT") : ClassCache.d, ClassCache.e == null ? ClassCache.e = ClassCache.class$("com.rsa.cryptoj.j.uB") : ClassCache.e);
        mappings.put(ClassCache.f == null ? ClassCache.f = ClassCache.class$("com.rsa.cryptoj.j.ik") : ClassCache.f, ClassCache.g == null ? ClassCache.g = ClassCache.class$("com.rsa.cryptoj.j.AA") : ClassCache.g);
        mappings.put(ClassCache.h == null ? ClassCache.h = ClassCache.class$("com.rsa.cryptoj.j.dO") : ClassCache.h, ClassCache.i == null ? ClassCache.i = ClassCache.class$("com.rsa.cryptoj.j.de") : ClassCache.i);
        mappings.put(ClassCache.j == null ? ClassCache.j = ClassCache.class$("com.rsa.cryptoj.j.If") : ClassCache.j, ClassCache.k == null ? ClassCache.k = ClassCache.class$("com.rsa.cryptoj.j.xq") : ClassCache.k);
        mappings.put(ClassCache.l == null ? ClassCache.l = ClassCache.class$("com.rsa.cryptoj.j.EL") : ClassCache.l, ClassCache.m == null ? ClassCache.m = ClassCache.class$("com.rsa.cryptoj.j.Ey") : ClassCache.m);
        mappings.put(ClassCache.n == null ? ClassCache.n = ClassCache.class$("com.rsa.cryptoj.j.pL") : ClassCache.n, ClassCache.o == null ? ClassCache.o = ClassCache.class$("com.rsa.cryptoj.j.kE") : ClassCache.o);
        mappings.put(ClassCache.p == null ? ClassCache.p = ClassCache.class$("com.rsa.cryptoj.j.qp") : ClassCache.p, ClassCache.q == null ? ClassCache.q = ClassCache.class$("com.rsa.cryptoj.j.nD") : ClassCache.q);
        mappings.put(ClassCache.r == null ? ClassCache.r = ClassCache.class$("com.rsa.cryptoj.j.GH") : ClassCache.r, ClassCache.s == null ? ClassCache.s = ClassCache.class$("com.rsa.cryptoj.j.lk") : ClassCache.s);
        mappings.put(ClassCache.t == null ? ClassCache.t = ClassCache.class$("com.rsa.cryptoj.j.hK") : ClassCache.t, ClassCache.u == null ? ClassCache.u = ClassCache.class$("com.rsa.cryptoj.j.aE") : ClassCache.u);
        mappings.put(ClassCache.v == null ? ClassCache.v = ClassCache.class$("com.rsa.cryptoj.j.sx") : ClassCache.v, ClassCache.w == null ? ClassCache.w = ClassCache.class$("com.rsa.cryptoj.j.dZ") : ClassCache.w);
        mappings.put(ClassCache.x == null ? ClassCache.x = ClassCache.class$("com.rsa.cryptoj.j.uW") : ClassCache.x, ClassCache.y == null ? ClassCache.y = ClassCache.class$("com.rsa.cryptoj.j.ew") : ClassCache.y);
        mappings.put(ClassCache.z == null ? ClassCache.z = ClassCache.class$("com.rsa.cryptoj.j.lE") : ClassCache.z, ClassCache.A == null ? ClassCache.A = ClassCache.class$("com.rsa.cryptoj.j.mQ") : ClassCache.A);
        mappings.put(ClassCache.B == null ? ClassCache.B = ClassCache.class$("com.rsa.cryptoj.j.hL") : ClassCache.B, ClassCache.C == null ? ClassCache.C = ClassCache.class$("com.rsa.cryptoj.j.ov") : ClassCache.C);
        mappings.put(ClassCache.D == null ? ClassCache.D = ClassCache.class$("com.rsa.cryptoj.j.we") : ClassCache.D, ClassCache.E == null ? ClassCache.E = ClassCache.class$("com.rsa.cryptoj.j.Aj") : ClassCache.E);
        mappings.put(ClassCache.F == null ? ClassCache.F = ClassCache.class$("com.rsa.cryptoj.j.bX") : ClassCache.F, ClassCache.G == null ? ClassCache.G = ClassCache.class$("com.rsa.cryptoj.j.jr") : ClassCache.G);
        mappings.put(ClassCache.H == null ? ClassCache.H = ClassCache.class$("com.rsa.cryptoj.j.cI") : ClassCache.H, ClassCache.I == null ? ClassCache.I = ClassCache.class$("com.rsa.cryptoj.j.fw") : ClassCache.I);
        mappings.put(ClassCache.J == null ? ClassCache.J = ClassCache.class$("com.rsa.cryptoj.j.DV") : ClassCache.J, ClassCache.K == null ? ClassCache.K = ClassCache.class$("com.rsa.cryptoj.j.sy") : ClassCache.K);
        mappings.put(ClassCache.L == null ? ClassCache.L = ClassCache.class$("com.rsa.cryptoj.j.HF") : ClassCache.L, ClassCache.M == null ? ClassCache.M = ClassCache.class$("com.rsa.cryptoj.j.lW") : ClassCache.M);
        mappings.put(ClassCache.N == null ? ClassCache.N = ClassCache.class$("com.rsa.cryptoj.j.xA") : ClassCache.N, ClassCache.O == null ? ClassCache.O = ClassCache.class$("com.rsa.cryptoj.j.fF") : ClassCache.O);
        mappings.put(ClassCache.P == null ? ClassCache.P = ClassCache.class$("com.rsa.cryptoj.j.qz") : ClassCache.P, ClassCache.Q == null ? ClassCache.Q = ClassCache.class$("com.rsa.cryptoj.j.yu") : ClassCache.Q);
        mappings.put(ClassCache.R == null ? ClassCache.R = ClassCache.class$("com.rsa.cryptoj.j.un") : ClassCache.R, ClassCache.S == null ? ClassCache.S = ClassCache.class$("com.rsa.cryptoj.j.nh") : ClassCache.S);
        mappings.put(ClassCache.T == null ? ClassCache.T = ClassCache.class$("com.rsa.cryptoj.j.vr") : ClassCache.T, ClassCache.U == null ? ClassCache.U = ClassCache.class$("com.rsa.cryptoj.j.EH") : ClassCache.U);
        mappings.put(ClassCache.V == null ? ClassCache.V = ClassCache.class$("com.rsa.cryptoj.j.xK") : ClassCache.V, ClassCache.W == null ? ClassCache.W = ClassCache.class$("com.rsa.cryptoj.j.EG") : ClassCache.W);
        mappings.put(ClassCache.X == null ? ClassCache.X = ClassCache.class$("com.rsa.cryptoj.j.iI") : ClassCache.X, ClassCache.Y == null ? ClassCache.Y = ClassCache.class$("com.rsa.cryptoj.j.HU") : ClassCache.Y);
        mappings.put(ClassCache.Z == null ? ClassCache.Z = ClassCache.class$("com.rsa.cryptoj.j.jy") : ClassCache.Z, ClassCache.aa == null ? ClassCache.aa = ClassCache.class$("com.rsa.cryptoj.j.cu") : ClassCache.aa);
        mappings.put(ClassCache.ab == null ? ClassCache.ab = ClassCache.class$("com.rsa.cryptoj.j.yU") : ClassCache.ab, ClassCache.ac == null ? ClassCache.ac = ClassCache.class$("com.rsa.cryptoj.j.oe") : ClassCache.ac);
        mappings.put(ClassCache.ad == null ? ClassCache.ad = ClassCache.class$("com.rsa.cryptoj.j.Fi") : ClassCache.ad, ClassCache.ae == null ? ClassCache.ae = ClassCache.class$("com.rsa.cryptoj.j.sh") : ClassCache.ae);
        mappings.put(ClassCache.af == null ? ClassCache.af = ClassCache.class$("com.rsa.cryptoj.j.hr") : ClassCache.af, ClassCache.ag == null ? ClassCache.ag = ClassCache.class$("com.rsa.cryptoj.j.uP") : ClassCache.ag);
        mappings.put(ClassCache.ah == null ? ClassCache.ah = ClassCache.class$("com.rsa.cryptoj.j.nC") : ClassCache.ah, ClassCache.ai == null ? ClassCache.ai = ClassCache.class$("com.rsa.cryptoj.j.FA") : ClassCache.ai);
        mappings.put(ClassCache.aj == null ? ClassCache.aj = ClassCache.class$("com.rsa.cryptoj.j.Ht") : ClassCache.aj, ClassCache.ak == null ? ClassCache.ak = ClassCache.class$("com.rsa.cryptoj.j.wP") : ClassCache.ak);
        mappings.put(ClassCache.al == null ? ClassCache.al = ClassCache.class$("com.rsa.cryptoj.j.hs") : ClassCache.al, ClassCache.am == null ? ClassCache.am = ClassCache.class$("com.rsa.cryptoj.j.Iu") : ClassCache.am);
        mappings.put(ClassCache.an == null ? ClassCache.an = ClassCache.class$("com.rsa.cryptoj.j.vE") : ClassCache.an, ClassCache.ao == null ? ClassCache.ao = ClassCache.class$("com.rsa.cryptoj.j.eB") : ClassCache.ao);
        mappings.put(ClassCache.ap == null ? ClassCache.ap = ClassCache.class$("com.rsa.cryptoj.j.kd") : ClassCache.ap, ClassCache.aq == null ? ClassCache.aq = ClassCache.class$("com.rsa.cryptoj.j.oW") : ClassCache.aq);
        mappings.put(ClassCache.ar == null ? ClassCache.ar = ClassCache.class$("com.rsa.cryptoj.j.ER") : ClassCache.ar, ClassCache.as == null ? ClassCache.as = ClassCache.class$("com.rsa.cryptoj.j.DZ") : ClassCache.as);
        mappings.put(ClassCache.at == null ? ClassCache.at = ClassCache.class$("com.rsa.cryptoj.j.gZ") : ClassCache.at, ClassCache.au == null ? ClassCache.au = ClassCache.class$("com.rsa.cryptoj.j.ou") : ClassCache.au);
        mappings.put(ClassCache.av == null ? ClassCache.av = ClassCache.class$("com.rsa.cryptoj.j.Gr") : ClassCache.av, ClassCache.aw == null ? ClassCache.aw = ClassCache.class$("com.rsa.cryptoj.j.fJ") : ClassCache.aw);
        mappings.put(ClassCache.ax == null ? ClassCache.ax = ClassCache.class$("com.rsa.cryptoj.j.tP") : ClassCache.ax, ClassCache.ay == null ? ClassCache.ay = ClassCache.class$("com.rsa.cryptoj.j.oz") : ClassCache.ay);
        mappings.put(ClassCache.az == null ? ClassCache.az = ClassCache.class$("com.rsa.cryptoj.j.lU") : ClassCache.az, ClassCache.aA == null ? ClassCache.aA = ClassCache.class$("com.rsa.cryptoj.j.s") : ClassCache.aA);
        mappings.put(ClassCache.aB == null ? ClassCache.aB = ClassCache.class$("com.rsa.cryptoj.j.uA") : ClassCache.aB, ClassCache.aC == null ? ClassCache.aC = ClassCache.class$("com.rsa.cryptoj.j.gn") : ClassCache.aC);
        mappings.put(ClassCache.aD == null ? ClassCache.aD = ClassCache.class$("com.rsa.cryptoj.j.dH") : ClassCache.aD, ClassCache.aE == null ? ClassCache.aE = ClassCache.class$("com.rsa.cryptoj.j.jR") : ClassCache.aE);
        mappings.put(ClassCache.aF == null ? ClassCache.aF = ClassCache.class$("com.rsa.cryptoj.j.Bg") : ClassCache.aF, ClassCache.aG == null ? ClassCache.aG = ClassCache.class$("com.rsa.cryptoj.j.eH") : ClassCache.aG);
        mappings.put(ClassCache.aH == null ? ClassCache.aH = ClassCache.class$("com.rsa.cryptoj.j.zp") : ClassCache.aH, ClassCache.aI == null ? ClassCache.aI = ClassCache.class$("com.rsa.cryptoj.j.pu") : ClassCache.aI);
        mappings.put(ClassCache.aJ == null ? ClassCache.aJ = ClassCache.class$("com.rsa.cryptoj.j.jP") : ClassCache.aJ, ClassCache.aK == null ? ClassCache.aK = ClassCache.class$("com.rsa.cryptoj.j.ur") : ClassCache.aK);
        mappings.put(ClassCache.aL == null ? ClassCache.aL = ClassCache.class$("com.rsa.cryptoj.j.qo") : ClassCache.aL, ClassCache.aM == null ? ClassCache.aM = ClassCache.class$("com.rsa.cryptoj.j.Gs") : ClassCache.aM);
        mappings.put(ClassCache.aN == null ? ClassCache.aN = ClassCache.class$("com.rsa.cryptoj.j.jI") : ClassCache.aN, ClassCache.aO == null ? ClassCache.aO = ClassCache.class$("com.rsa.cryptoj.j.lf") : ClassCache.aO);
        mappings.put(ClassCache.aP == null ? ClassCache.aP = ClassCache.class$("com.rsa.cryptoj.j.Ah") : ClassCache.aP, ClassCache.aQ == null ? ClassCache.aQ = ClassCache.class$("com.rsa.cryptoj.j.pY") : ClassCache.aQ);
        mappings.put(ClassCache.aR == null ? ClassCache.aR = ClassCache.class$("com.rsa.cryptoj.j.sw") : ClassCache.aR, ClassCache.aS == null ? ClassCache.aS = ClassCache.class$("com.rsa.cryptoj.j.bh") : ClassCache.aS);
        mappings.put(ClassCache.aT == null ? ClassCache.aT = ClassCache.class$("com.rsa.cryptoj.j.cL") : ClassCache.aT, ClassCache.aU == null ? ClassCache.aU = ClassCache.class$("com.rsa.cryptoj.j.uL") : ClassCache.aU);
        mappings.put(ClassCache.aV == null ? ClassCache.aV = ClassCache.class$("com.rsa.cryptoj.j.Ef") : ClassCache.aV, ClassCache.aW == null ? ClassCache.aW = ClassCache.class$("com.rsa.cryptoj.j.rY") : ClassCache.aW);
        mappings.put(ClassCache.aX == null ? ClassCache.aX = ClassCache.class$("com.rsa.cryptoj.j.AP") : ClassCache.aX, ClassCache.aY == null ? ClassCache.aY = ClassCache.class$("com.rsa.cryptoj.j.dj") : ClassCache.aY);
        mappings.put(ClassCache.aZ == null ? ClassCache.aZ = ClassCache.class$("com.rsa.cryptoj.j.jK") : ClassCache.aZ, ClassCache.ba == null ? ClassCache.ba = ClassCache.class$("com.rsa.cryptoj.j.xS") : ClassCache.ba);
        mappings.put(ClassCache.bb == null ? ClassCache.bb = ClassCache.class$("com.rsa.cryptoj.j.fO") : ClassCache.bb, ClassCache.bc == null ? ClassCache.bc = ClassCache.class$("com.rsa.cryptoj.j.mJ") : ClassCache.bc);
        mappings.put(ClassCache.bd == null ? ClassCache.bd = ClassCache.class$("com.rsa.cryptoj.j.fm") : ClassCache.bd, ClassCache.be == null ? ClassCache.be = ClassCache.class$("com.rsa.cryptoj.j.Bf") : ClassCache.be);
        mappings.put(ClassCache.bf == null ? ClassCache.bf = ClassCache.class$("com.rsa.cryptoj.j.wG") : ClassCache.bf, ClassCache.bg == null ? ClassCache.bg = ClassCache.class$("com.rsa.cryptoj.j.tQ") : ClassCache.bg);
        mappings.put(ClassCache.bh == null ? ClassCache.bh = ClassCache.class$("com.rsa.cryptoj.j.Fd") : ClassCache.bh, ClassCache.bi == null ? ClassCache.bi = ClassCache.class$("com.rsa.cryptoj.j.ts") : ClassCache.bi);
        mappings.put(ClassCache.bj == null ? ClassCache.bj = ClassCache.class$("com.rsa.cryptoj.j.qy") : ClassCache.bj, ClassCache.bk == null ? ClassCache.bk = ClassCache.class$("com.rsa.cryptoj.j.vi") : ClassCache.bk);
        mappings.put(ClassCache.bl == null ? ClassCache.bl = ClassCache.class$("com.rsa.cryptoj.j.dd") : ClassCache.bl, ClassCache.bm == null ? ClassCache.bm = ClassCache.class$("com.rsa.cryptoj.j.Ae") : ClassCache.bm);
        mappings.put(ClassCache.bn == null ? ClassCache.bn = ClassCache.class$("com.rsa.cryptoj.j.ji") : ClassCache.bn, ClassCache.bo == null ? ClassCache.bo = ClassCache.class$("com.rsa.cryptoj.j.za") : ClassCache.bo);
        mappings.put(ClassCache.bp == null ? ClassCache.bp = ClassCache.class$("com.rsa.cryptoj.j.dY") : ClassCache.bp, ClassCache.bq == null ? ClassCache.bq = ClassCache.class$("com.rsa.cryptoj.j.Ev") : ClassCache.bq);
        mappings.put(ClassCache.br == null ? ClassCache.br = ClassCache.class$("com.rsa.cryptoj.j.yn") : ClassCache.br, ClassCache.bs == null ? ClassCache.bs = ClassCache.class$("com.rsa.cryptoj.j.BT") : ClassCache.bs);
        mappings.put(ClassCache.bt == null ? ClassCache.bt = ClassCache.class$("com.rsa.cryptoj.j.CP") : ClassCache.bt, ClassCache.bu == null ? ClassCache.bu = ClassCache.class$("com.rsa.cryptoj.j.GS") : ClassCache.bu);
        mappings.put(ClassCache.bv == null ? ClassCache.bv = ClassCache.class$("com.rsa.cryptoj.j.zg") : ClassCache.bv, ClassCache.bw == null ? ClassCache.bw = ClassCache.class$("com.rsa.cryptoj.j.Dq") : ClassCache.bw);
        mappings.put(ClassCache.bx == null ? ClassCache.bx = ClassCache.class$("com.rsa.cryptoj.j.kQ") : ClassCache.bx, ClassCache.by == null ? ClassCache.by = ClassCache.class$("com.rsa.cryptoj.j.ir") : ClassCache.by);
        mappings.put(ClassCache.bz == null ? ClassCache.bz = ClassCache.class$("com.rsa.cryptoj.j.le") : ClassCache.bz, ClassCache.bA == null ? ClassCache.bA = ClassCache.class$("com.rsa.cryptoj.j.uU") : ClassCache.bA);
        mappings.put(ClassCache.bB == null ? ClassCache.bB = ClassCache.class$("com.rsa.cryptoj.j.qA") : ClassCache.bB, ClassCache.bC == null ? ClassCache.bC = ClassCache.class$("com.rsa.cryptoj.j.A") : ClassCache.bC);
        mappings.put(ClassCache.bD == null ? ClassCache.bD = ClassCache.class$("com.rsa.cryptoj.j.Al") : ClassCache.bD, ClassCache.bE == null ? ClassCache.bE = ClassCache.class$("com.rsa.cryptoj.j.tK") : ClassCache.bE);
        mappings.put(ClassCache.bF == null ? ClassCache.bF = ClassCache.class$("com.rsa.cryptoj.j.Dc") : ClassCache.bF, ClassCache.bG == null ? ClassCache.bG = ClassCache.class$("com.rsa.cryptoj.j.vH") : ClassCache.bG);
        mappings.put(ClassCache.bH == null ? ClassCache.bH = ClassCache.class$("com.rsa.cryptoj.j.lS") : ClassCache.bH, ClassCache.bI == null ? ClassCache.bI = ClassCache.class$("com.rsa.cryptoj.j.nj") : ClassCache.bI);
        mappings.put(ClassCache.bJ == null ? ClassCache.bJ = ClassCache.class$("com.rsa.cryptoj.j.iv") : ClassCache.bJ, ClassCache.bK == null ? ClassCache.bK = ClassCache.class$("com.rsa.cryptoj.j.Fk") : ClassCache.bK);
        mappings.put(ClassCache.bL == null ? ClassCache.bL = ClassCache.class$("com.rsa.cryptoj.j.In") : ClassCache.bL, ClassCache.bM == null ? ClassCache.bM = ClassCache.class$("com.rsa.cryptoj.j.yC") : ClassCache.bM);
        mappings.put(ClassCache.bN == null ? ClassCache.bN = ClassCache.class$("com.rsa.cryptoj.j.wu") : ClassCache.bN, ClassCache.bO == null ? ClassCache.bO = ClassCache.class$("com.rsa.cryptoj.j.iS") : ClassCache.bO);
        mappings.put(ClassCache.bP == null ? ClassCache.bP = ClassCache.class$("com.rsa.cryptoj.j.zL") : ClassCache.bP, ClassCache.bQ == null ? ClassCache.bQ = ClassCache.class$("com.rsa.cryptoj.j.fD") : ClassCache.bQ);
        mappings.put(ClassCache.bR == null ? ClassCache.bR = ClassCache.class$("com.rsa.cryptoj.j.yQ") : ClassCache.bR, ClassCache.bS == null ? ClassCache.bS = ClassCache.class$("com.rsa.cryptoj.j.uu") : ClassCache.bS);
        mappings.put(ClassCache.bT == null ? ClassCache.bT = ClassCache.class$("com.rsa.cryptoj.j.HJ") : ClassCache.bT, ClassCache.bU == null ? ClassCache.bU = ClassCache.class$("com.rsa.cryptoj.j.jO") : ClassCache.bU);
        mappings.put(ClassCache.bV == null ? ClassCache.bV = ClassCache.class$("com.rsa.cryptoj.j.dU") : ClassCache.bV, ClassCache.bW == null ? ClassCache.bW = ClassCache.class$("com.rsa.cryptoj.j.ki") : ClassCache.bW);
        mappings.put(ClassCache.bX == null ? ClassCache.bX = ClassCache.class$("com.rsa.cryptoj.j.ow") : ClassCache.bX, ClassCache.bY == null ? ClassCache.bY = ClassCache.class$("com.rsa.cryptoj.j.uo") : ClassCache.bY);
        mappings.put(ClassCache.bZ == null ? ClassCache.bZ = ClassCache.class$("com.rsa.cryptoj.j.Dm") : ClassCache.bZ, ClassCache.ca == null ? ClassCache.ca = ClassCache.class$("com.rsa.cryptoj.j.mi") : ClassCache.ca);
        mappings.put(ClassCache.cb == null ? ClassCache.cb = ClassCache.class$("com.rsa.cryptoj.j.gK") : ClassCache.cb, ClassCache.cc == null ? ClassCache.cc = ClassCache.class$("com.rsa.cryptoj.j.hP") : ClassCache.cc);
        mappings.put(ClassCache.cd == null ? ClassCache.cd = ClassCache.class$("com.rsa.cryptoj.j.c") : ClassCache.cd, ClassCache.ce == null ? ClassCache.ce = ClassCache.class$("com.rsa.cryptoj.j.lA") : ClassCache.ce);
        mappings.put(ClassCache.cf == null ? ClassCache.cf = ClassCache.class$("com.rsa.cryptoj.j.bW") : ClassCache.cf, ClassCache.cg == null ? ClassCache.cg = ClassCache.class$("com.rsa.cryptoj.j.BS") : ClassCache.cg);
        mappings.put(ClassCache.ch == null ? ClassCache.ch = ClassCache.class$("com.rsa.cryptoj.j.Fg") : ClassCache.ch, ClassCache.ci == null ? ClassCache.ci = ClassCache.class$("com.rsa.cryptoj.j.ft") : ClassCache.ci);
        mappings.put(ClassCache.cj == null ? ClassCache.cj = ClassCache.class$("com.rsa.cryptoj.j.cF") : ClassCache.cj, ClassCache.ck == null ? ClassCache.ck = ClassCache.class$("com.rsa.cryptoj.j.GY") : ClassCache.ck);
        mappings.put(ClassCache.cl == null ? ClassCache.cl = ClassCache.class$("com.rsa.cryptoj.j.Cj") : ClassCache.cl, ClassCache.cm == null ? ClassCache.cm = ClassCache.class$("com.rsa.cryptoj.j.fN") : ClassCache.cm);
        mappings.put(ClassCache.cn == null ? ClassCache.cn = ClassCache.class$("com.rsa.cryptoj.j.kb") : ClassCache.cn, ClassCache.co == null ? ClassCache.co = ClassCache.class$("com.rsa.cryptoj.j.uv") : ClassCache.co);
        mappings.put(ClassCache.cp == null ? ClassCache.cp = ClassCache.class$("com.rsa.cryptoj.j.cw") : ClassCache.cp, ClassCache.cq == null ? ClassCache.cq = ClassCache.class$("com.rsa.cryptoj.j.fC") : ClassCache.cq);
        mappings.put(ClassCache.cr == null ? ClassCache.cr = ClassCache.class$("com.rsa.cryptoj.j.nL") : ClassCache.cr, ClassCache.cs == null ? ClassCache.cs = ClassCache.class$("com.rsa.cryptoj.j.ux") : ClassCache.cs);
        mappings.put(ClassCache.ct == null ? ClassCache.ct = ClassCache.class$("com.rsa.cryptoj.j.ma") : ClassCache.ct, ClassCache.cu == null ? ClassCache.cu = ClassCache.class$("com.rsa.cryptoj.j.Iy") : ClassCache.cu);
        mappings.put(ClassCache.cv == null ? ClassCache.cv = ClassCache.class$("com.rsa.cryptoj.j.bg") : ClassCache.cv, ClassCache.cw == null ? ClassCache.cw = ClassCache.class$("com.rsa.cryptoj.j.rU") : ClassCache.cw);
        mappings.put(ClassCache.cx == null ? ClassCache.cx = ClassCache.class$("com.rsa.cryptoj.j.x") : ClassCache.cx, ClassCache.cy == null ? ClassCache.cy = ClassCache.class$("com.rsa.cryptoj.j.DJ") : ClassCache.cy);
        mappings.put(ClassCache.cz == null ? ClassCache.cz = ClassCache.class$("com.rsa.cryptoj.j.nG") : ClassCache.cz, ClassCache.cA == null ? ClassCache.cA = ClassCache.class$("com.rsa.cryptoj.j.up") : ClassCache.cA);
        mappings.put(ClassCache.cB == null ? ClassCache.cB = ClassCache.class$("com.rsa.cryptoj.j.Ip") : ClassCache.cB, ClassCache.cC == null ? ClassCache.cC = ClassCache.class$("com.rsa.cryptoj.j.br") : ClassCache.cC);
        mappings.put(ClassCache.cD == null ? ClassCache.cD = ClassCache.class$("com.rsa.cryptoj.j.HW") : ClassCache.cD, ClassCache.cE == null ? ClassCache.cE = ClassCache.class$("com.rsa.cryptoj.j.Fp") : ClassCache.cE);
        mappings.put(ClassCache.cF == null ? ClassCache.cF = ClassCache.class$("com.rsa.cryptoj.j.Aq") : ClassCache.cF, ClassCache.cG == null ? ClassCache.cG = ClassCache.class$("com.rsa.cryptoj.j.an") : ClassCache.cG);
        mappings.put(ClassCache.cH == null ? ClassCache.cH = ClassCache.class$("com.rsa.cryptoj.j.hH") : ClassCache.cH, ClassCache.cI == null ? ClassCache.cI = ClassCache.class$("com.rsa.cryptoj.j.xT") : ClassCache.cI);
        mappings.put(ClassCache.cJ == null ? ClassCache.cJ = ClassCache.class$("com.rsa.cryptoj.j.p") : ClassCache.cJ, ClassCache.cK == null ? ClassCache.cK = ClassCache.class$("com.rsa.cryptoj.j.aD") : ClassCache.cK);
        mappings.put(ClassCache.cL == null ? ClassCache.cL = ClassCache.class$("com.rsa.cryptoj.j.bt") : ClassCache.cL, ClassCache.cM == null ? ClassCache.cM = ClassCache.class$("com.rsa.cryptoj.j.iq") : ClassCache.cM);
        mappings.put(ClassCache.cN == null ? ClassCache.cN = ClassCache.class$("com.rsa.cryptoj.j.ho") : ClassCache.cN, ClassCache.cO == null ? ClassCache.cO = ClassCache.class$("com.rsa.cryptoj.j.gD") : ClassCache.cO);
        mappings.put(ClassCache.cP == null ? ClassCache.cP = ClassCache.class$("com.rsa.cryptoj.j.rz") : ClassCache.cP, ClassCache.cQ == null ? ClassCache.cQ = ClassCache.class$("com.rsa.cryptoj.j.yG") : ClassCache.cQ);
        mappings.put(ClassCache.cR == null ? ClassCache.cR = ClassCache.class$("com.rsa.cryptoj.j.xJ") : ClassCache.cR, ClassCache.cS == null ? ClassCache.cS = ClassCache.class$("com.rsa.cryptoj.j.Ci") : ClassCache.cS);
        mappings.put(ClassCache.cT == null ? ClassCache.cT = ClassCache.class$("com.rsa.cryptoj.j.pK") : ClassCache.cT, ClassCache.cU == null ? ClassCache.cU = ClassCache.class$("com.rsa.cryptoj.j.kp") : ClassCache.cU);
        mappings.put(ClassCache.cV == null ? ClassCache.cV = ClassCache.class$("com.rsa.cryptoj.j.lt") : ClassCache.cV, ClassCache.cW == null ? ClassCache.cW = ClassCache.class$("com.rsa.cryptoj.j.DI") : ClassCache.cW);
        mappings.put(ClassCache.cX == null ? ClassCache.cX = ClassCache.class$("com.rsa.cryptoj.j.vI") : ClassCache.cX, ClassCache.cY == null ? ClassCache.cY = ClassCache.class$("com.rsa.cryptoj.j.im") : ClassCache.cY);
        mappings.put(ClassCache.cZ == null ? ClassCache.cZ = ClassCache.class$("com.rsa.cryptoj.j.sl") : ClassCache.cZ, ClassCache.da == null ? ClassCache.da = ClassCache.class$("com.rsa.cryptoj.j.cR") : ClassCache.da);
        mappings.put(ClassCache.db == null ? ClassCache.db = ClassCache.class$("com.rsa.cryptoj.j.FG") : ClassCache.db, ClassCache.dc == null ? ClassCache.dc = ClassCache.class$("com.rsa.cryptoj.j.iA") : ClassCache.dc);
        mappings.put(ClassCache.dd == null ? ClassCache.dd = ClassCache.class$("com.rsa.cryptoj.j.Hv") : ClassCache.dd, ClassCache.de == null ? ClassCache.de = ClassCache.class$("com.rsa.cryptoj.j.dt") : ClassCache.de);
        mappings.put(ClassCache.df == null ? ClassCache.df = ClassCache.class$("com.rsa.cryptoj.j.aT") : ClassCache.df, ClassCache.dg == null ? ClassCache.dg = ClassCache.class$("com.rsa.cryptoj.j.yZ") : ClassCache.dg);
        mappings.put(ClassCache.dh == null ? ClassCache.dh = ClassCache.class$("com.rsa.cryptoj.j.vx") : ClassCache.dh, ClassCache.di == null ? ClassCache.di = ClassCache.class$("com.rsa.cryptoj.j.fP") : ClassCache.di);
        mappings.put(ClassCache.dj == null ? ClassCache.dj = ClassCache.class$("com.rsa.cryptoj.j.An") : ClassCache.dj, ClassCache.dk == null ? ClassCache.dk = ClassCache.class$("com.rsa.cryptoj.j.Cl") : ClassCache.dk);
        mappings.put(ClassCache.dl == null ? ClassCache.dl = ClassCache.class$("com.rsa.cryptoj.j.Bz") : ClassCache.dl, ClassCache.dm == null ? ClassCache.dm = ClassCache.class$("com.rsa.cryptoj.j.ul") : ClassCache.dm);
        mappings.put(ClassCache.dn == null ? ClassCache.dn = ClassCache.class$("com.rsa.cryptoj.j.AY") : ClassCache.dn, ClassCache.do__2 == null ? ClassCache.do__2 = ClassCache.class$("com.rsa.cryptoj.j.DQ") : ClassCache.do__2);
        mappings.put(ClassCache.dp == null ? ClassCache.dp = ClassCache.class$("com.rsa.cryptoj.j.uD") : ClassCache.dp, ClassCache.dq == null ? ClassCache.dq = ClassCache.class$("com.rsa.cryptoj.j.kW") : ClassCache.dq);
        mappings.put(ClassCache.dr == null ? ClassCache.dr = ClassCache.class$("com.rsa.cryptoj.j.BC") : ClassCache.dr, ClassCache.ds == null ? ClassCache.ds = ClassCache.class$("com.rsa.cryptoj.j.uk") : ClassCache.ds);
        mappings.put(ClassCache.dt == null ? ClassCache.dt = ClassCache.class$("com.rsa.cryptoj.j.zf") : ClassCache.dt, ClassCache.du == null ? ClassCache.du = ClassCache.class$("com.rsa.cryptoj.j.pO") : ClassCache.du);
        mappings.put(ClassCache.dv == null ? ClassCache.dv = ClassCache.class$("com.rsa.cryptoj.j.kO") : ClassCache.dv, ClassCache.dw == null ? ClassCache.dw = ClassCache.class$("com.rsa.cryptoj.j.z") : ClassCache.dw);
        mappings.put(ClassCache.dx == null ? ClassCache.dx = ClassCache.class$("com.rsa.cryptoj.j.BY") : ClassCache.dx, ClassCache.dy == null ? ClassCache.dy = ClassCache.class$("com.rsa.cryptoj.j.mN") : ClassCache.dy);
        mappings.put(ClassCache.dz == null ? ClassCache.dz = ClassCache.class$("com.rsa.cryptoj.j.pG") : ClassCache.dz, ClassCache.dA == null ? ClassCache.dA = ClassCache.class$("com.rsa.cryptoj.j.Fz") : ClassCache.dA);
        mappings.put(ClassCache.dB == null ? ClassCache.dB = ClassCache.class$("com.rsa.cryptoj.j.wd") : ClassCache.dB, ClassCache.dC == null ? ClassCache.dC = ClassCache.class$("com.rsa.cryptoj.j.oL") : ClassCache.dC);
        mappings.put(ClassCache.dD == null ? ClassCache.dD = ClassCache.class$("com.rsa.cryptoj.j.eC") : ClassCache.dD, ClassCache.dE == null ? ClassCache.dE = ClassCache.class$("com.rsa.cryptoj.j.wR") : ClassCache.dE);
        mappings.put(ClassCache.dF == null ? ClassCache.dF = ClassCache.class$("com.rsa.cryptoj.j.nb") : ClassCache.dF, ClassCache.dG == null ? ClassCache.dG = ClassCache.class$("com.rsa.cryptoj.j.no") : ClassCache.dG);
        mappings.put(ClassCache.dH == null ? ClassCache.dH = ClassCache.class$("com.rsa.cryptoj.j.hk") : ClassCache.dH, ClassCache.dI == null ? ClassCache.dI = ClassCache.class$("com.rsa.cryptoj.j.EK") : ClassCache.dI);
        mappings.put(ClassCache.dJ == null ? ClassCache.dJ = ClassCache.class$("com.rsa.cryptoj.j.ww") : ClassCache.dJ, ClassCache.dK == null ? ClassCache.dK = ClassCache.class$("com.rsa.cryptoj.j.xj") : ClassCache.dK);
        mappings.put(ClassCache.dL == null ? ClassCache.dL = ClassCache.class$("com.rsa.cryptoj.j.be") : ClassCache.dL, ClassCache.dM == null ? ClassCache.dM = ClassCache.class$("com.rsa.cryptoj.j.zC") : ClassCache.dM);
        mappings.put(ClassCache.dN == null ? ClassCache.dN = ClassCache.class$("com.rsa.cryptoj.j.iX") : ClassCache.dN, ClassCache.dO == null ? ClassCache.dO = ClassCache.class$("com.rsa.cryptoj.j.rW") : ClassCache.dO);
        mappings.put(ClassCache.dP == null ? ClassCache.dP = ClassCache.class$("com.rsa.cryptoj.j.cd") : ClassCache.dP, ClassCache.dQ == null ? ClassCache.dQ = ClassCache.class$("com.rsa.cryptoj.j.dK") : ClassCache.dQ);
        mappings.put(ClassCache.dR == null ? ClassCache.dR = ClassCache.class$("com.rsa.cryptoj.j.pT") : ClassCache.dR, ClassCache.dS == null ? ClassCache.dS = ClassCache.class$("com.rsa.cryptoj.j.jb") : ClassCache.dS);
        mappings.put(ClassCache.dT == null ? ClassCache.dT = ClassCache.class$("com.rsa.cryptoj.j.dD") : ClassCache.dT, ClassCache.dU == null ? ClassCache.dU = ClassCache.class$("com.rsa.cryptoj.j.cq") : ClassCache.dU);
        mappings.put(ClassCache.dV == null ? ClassCache.dV = ClassCache.class$("com.rsa.cryptoj.j.Id") : ClassCache.dV, ClassCache.dW == null ? ClassCache.dW = ClassCache.class$("com.rsa.cryptoj.j.cW") : ClassCache.dW);
        mappings.put(ClassCache.dX == null ? ClassCache.dX = ClassCache.class$("com.rsa.cryptoj.j.aN") : ClassCache.dX, ClassCache.dY == null ? ClassCache.dY = ClassCache.class$("com.rsa.cryptoj.j.rp") : ClassCache.dY);
        mappings.put(ClassCache.dZ == null ? ClassCache.dZ = ClassCache.class$("com.rsa.cryptoj.j.rI") : ClassCache.dZ, ClassCache.ea == null ? ClassCache.ea = ClassCache.class$("com.rsa.cryptoj.j.jh") : ClassCache.ea);
        mappings.put(ClassCache.eb == null ? ClassCache.eb = ClassCache.class$("com.rsa.cryptoj.j.Gq") : ClassCache.eb, ClassCache.ec == null ? ClassCache.ec = ClassCache.class$("com.rsa.cryptoj.j.nx") : ClassCache.ec);
        mappings.put(ClassCache.ed == null ? ClassCache.ed = ClassCache.class$("com.rsa.cryptoj.j.pn") : ClassCache.ed, ClassCache.ee == null ? ClassCache.ee = ClassCache.class$("com.rsa.cryptoj.j.qW") : ClassCache.ee);
        mappings.put(ClassCache.ef == null ? ClassCache.ef = ClassCache.class$("com.rsa.cryptoj.j.xw") : ClassCache.ef, ClassCache.eg == null ? ClassCache.eg = ClassCache.class$("com.rsa.cryptoj.j.ig") : ClassCache.eg);
        mappings.put(ClassCache.eh == null ? ClassCache.eh = ClassCache.class$("com.rsa.cryptoj.j.dM") : ClassCache.eh, ClassCache.ei == null ? ClassCache.ei = ClassCache.class$("com.rsa.cryptoj.j.ad") : ClassCache.ei);
        mappings.put(ClassCache.ej == null ? ClassCache.ej = ClassCache.class$("com.rsa.cryptoj.j.L") : ClassCache.ej, ClassCache.ek == null ? ClassCache.ek = ClassCache.class$("com.rsa.cryptoj.j.Hz") : ClassCache.ek);
        // This is the last pair, so the table is complete once this put returns. A pair added
        // below this line is still part of initialization. One added anywhere outside this block
        // is only present once that code has run.
        mappings.put(ClassCache.el == null ? ClassCache.el = ClassCache.class$("com.rsa.cryptoj.j.hi") : ClassCache.el, ClassCache.em == null ? ClassCache.em = ClassCache.class$("com.rsa.cryptoj.j.gV") : ClassCache.em);
    }
}
