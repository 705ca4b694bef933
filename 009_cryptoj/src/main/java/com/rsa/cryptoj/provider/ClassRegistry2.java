package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.tr;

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
        mappings.put(tr.b == null ? tr.b = tr.class$("com.rsa.cryptoj.j.cs") : tr.b, tr.c == null ? tr.c = tr.class$("com.rsa.cryptoj.j.CL") : tr.c);
        mappings.put(tr.d == null ? tr.d = tr.class$("com.rsa.cryptoj.j.qT") : tr.d, tr.e == null ? tr.e = tr.class$("com.rsa.cryptoj.j.uB") : tr.e);
        mappings.put(tr.f == null ? tr.f = tr.class$("com.rsa.cryptoj.j.ik") : tr.f, tr.g == null ? tr.g = tr.class$("com.rsa.cryptoj.j.AA") : tr.g);
        mappings.put(tr.h == null ? tr.h = tr.class$("com.rsa.cryptoj.j.dO") : tr.h, tr.i == null ? tr.i = tr.class$("com.rsa.cryptoj.j.de") : tr.i);
        mappings.put(tr.j == null ? tr.j = tr.class$("com.rsa.cryptoj.j.If") : tr.j, tr.k == null ? tr.k = tr.class$("com.rsa.cryptoj.j.xq") : tr.k);
        mappings.put(tr.l == null ? tr.l = tr.class$("com.rsa.cryptoj.j.EL") : tr.l, tr.m == null ? tr.m = tr.class$("com.rsa.cryptoj.j.Ey") : tr.m);
        mappings.put(tr.n == null ? tr.n = tr.class$("com.rsa.cryptoj.j.pL") : tr.n, tr.o == null ? tr.o = tr.class$("com.rsa.cryptoj.j.kE") : tr.o);
        mappings.put(tr.p == null ? tr.p = tr.class$("com.rsa.cryptoj.j.qp") : tr.p, tr.q == null ? tr.q = tr.class$("com.rsa.cryptoj.j.nD") : tr.q);
        mappings.put(tr.r == null ? tr.r = tr.class$("com.rsa.cryptoj.j.GH") : tr.r, tr.s == null ? tr.s = tr.class$("com.rsa.cryptoj.j.lk") : tr.s);
        mappings.put(tr.t == null ? tr.t = tr.class$("com.rsa.cryptoj.j.hK") : tr.t, tr.u == null ? tr.u = tr.class$("com.rsa.cryptoj.j.aE") : tr.u);
        mappings.put(tr.v == null ? tr.v = tr.class$("com.rsa.cryptoj.j.sx") : tr.v, tr.w == null ? tr.w = tr.class$("com.rsa.cryptoj.j.dZ") : tr.w);
        mappings.put(tr.x == null ? tr.x = tr.class$("com.rsa.cryptoj.j.uW") : tr.x, tr.y == null ? tr.y = tr.class$("com.rsa.cryptoj.j.ew") : tr.y);
        mappings.put(tr.z == null ? tr.z = tr.class$("com.rsa.cryptoj.j.lE") : tr.z, tr.A == null ? tr.A = tr.class$("com.rsa.cryptoj.j.mQ") : tr.A);
        mappings.put(tr.B == null ? tr.B = tr.class$("com.rsa.cryptoj.j.hL") : tr.B, tr.C == null ? tr.C = tr.class$("com.rsa.cryptoj.j.ov") : tr.C);
        mappings.put(tr.D == null ? tr.D = tr.class$("com.rsa.cryptoj.j.we") : tr.D, tr.E == null ? tr.E = tr.class$("com.rsa.cryptoj.j.Aj") : tr.E);
        mappings.put(tr.F == null ? tr.F = tr.class$("com.rsa.cryptoj.j.bX") : tr.F, tr.G == null ? tr.G = tr.class$("com.rsa.cryptoj.j.jr") : tr.G);
        mappings.put(tr.H == null ? tr.H = tr.class$("com.rsa.cryptoj.j.cI") : tr.H, tr.I == null ? tr.I = tr.class$("com.rsa.cryptoj.j.fw") : tr.I);
        mappings.put(tr.J == null ? tr.J = tr.class$("com.rsa.cryptoj.j.DV") : tr.J, tr.K == null ? tr.K = tr.class$("com.rsa.cryptoj.j.sy") : tr.K);
        mappings.put(tr.L == null ? tr.L = tr.class$("com.rsa.cryptoj.j.HF") : tr.L, tr.M == null ? tr.M = tr.class$("com.rsa.cryptoj.j.lW") : tr.M);
        mappings.put(tr.N == null ? tr.N = tr.class$("com.rsa.cryptoj.j.xA") : tr.N, tr.O == null ? tr.O = tr.class$("com.rsa.cryptoj.j.fF") : tr.O);
        mappings.put(tr.P == null ? tr.P = tr.class$("com.rsa.cryptoj.j.qz") : tr.P, tr.Q == null ? tr.Q = tr.class$("com.rsa.cryptoj.j.yu") : tr.Q);
        mappings.put(tr.R == null ? tr.R = tr.class$("com.rsa.cryptoj.j.un") : tr.R, tr.S == null ? tr.S = tr.class$("com.rsa.cryptoj.j.nh") : tr.S);
        mappings.put(tr.T == null ? tr.T = tr.class$("com.rsa.cryptoj.j.vr") : tr.T, tr.U == null ? tr.U = tr.class$("com.rsa.cryptoj.j.EH") : tr.U);
        mappings.put(tr.V == null ? tr.V = tr.class$("com.rsa.cryptoj.j.xK") : tr.V, tr.W == null ? tr.W = tr.class$("com.rsa.cryptoj.j.EG") : tr.W);
        mappings.put(tr.X == null ? tr.X = tr.class$("com.rsa.cryptoj.j.iI") : tr.X, tr.Y == null ? tr.Y = tr.class$("com.rsa.cryptoj.j.HU") : tr.Y);
        mappings.put(tr.Z == null ? tr.Z = tr.class$("com.rsa.cryptoj.j.jy") : tr.Z, tr.aa == null ? tr.aa = tr.class$("com.rsa.cryptoj.j.cu") : tr.aa);
        mappings.put(tr.ab == null ? tr.ab = tr.class$("com.rsa.cryptoj.j.yU") : tr.ab, tr.ac == null ? tr.ac = tr.class$("com.rsa.cryptoj.j.oe") : tr.ac);
        mappings.put(tr.ad == null ? tr.ad = tr.class$("com.rsa.cryptoj.j.Fi") : tr.ad, tr.ae == null ? tr.ae = tr.class$("com.rsa.cryptoj.j.sh") : tr.ae);
        mappings.put(tr.af == null ? tr.af = tr.class$("com.rsa.cryptoj.j.hr") : tr.af, tr.ag == null ? tr.ag = tr.class$("com.rsa.cryptoj.j.uP") : tr.ag);
        mappings.put(tr.ah == null ? tr.ah = tr.class$("com.rsa.cryptoj.j.nC") : tr.ah, tr.ai == null ? tr.ai = tr.class$("com.rsa.cryptoj.j.FA") : tr.ai);
        mappings.put(tr.aj == null ? tr.aj = tr.class$("com.rsa.cryptoj.j.Ht") : tr.aj, tr.ak == null ? tr.ak = tr.class$("com.rsa.cryptoj.j.wP") : tr.ak);
        mappings.put(tr.al == null ? tr.al = tr.class$("com.rsa.cryptoj.j.hs") : tr.al, tr.am == null ? tr.am = tr.class$("com.rsa.cryptoj.j.Iu") : tr.am);
        mappings.put(tr.an == null ? tr.an = tr.class$("com.rsa.cryptoj.j.vE") : tr.an, tr.ao == null ? tr.ao = tr.class$("com.rsa.cryptoj.j.eB") : tr.ao);
        mappings.put(tr.ap == null ? tr.ap = tr.class$("com.rsa.cryptoj.j.kd") : tr.ap, tr.aq == null ? tr.aq = tr.class$("com.rsa.cryptoj.j.oW") : tr.aq);
        mappings.put(tr.ar == null ? tr.ar = tr.class$("com.rsa.cryptoj.j.ER") : tr.ar, tr.as == null ? tr.as = tr.class$("com.rsa.cryptoj.j.DZ") : tr.as);
        mappings.put(tr.at == null ? tr.at = tr.class$("com.rsa.cryptoj.j.gZ") : tr.at, tr.au == null ? tr.au = tr.class$("com.rsa.cryptoj.j.ou") : tr.au);
        mappings.put(tr.av == null ? tr.av = tr.class$("com.rsa.cryptoj.j.Gr") : tr.av, tr.aw == null ? tr.aw = tr.class$("com.rsa.cryptoj.j.fJ") : tr.aw);
        mappings.put(tr.ax == null ? tr.ax = tr.class$("com.rsa.cryptoj.j.tP") : tr.ax, tr.ay == null ? tr.ay = tr.class$("com.rsa.cryptoj.j.oz") : tr.ay);
        mappings.put(tr.az == null ? tr.az = tr.class$("com.rsa.cryptoj.j.lU") : tr.az, tr.aA == null ? tr.aA = tr.class$("com.rsa.cryptoj.j.s") : tr.aA);
        mappings.put(tr.aB == null ? tr.aB = tr.class$("com.rsa.cryptoj.j.uA") : tr.aB, tr.aC == null ? tr.aC = tr.class$("com.rsa.cryptoj.j.gn") : tr.aC);
        mappings.put(tr.aD == null ? tr.aD = tr.class$("com.rsa.cryptoj.j.dH") : tr.aD, tr.aE == null ? tr.aE = tr.class$("com.rsa.cryptoj.j.jR") : tr.aE);
        mappings.put(tr.aF == null ? tr.aF = tr.class$("com.rsa.cryptoj.j.Bg") : tr.aF, tr.aG == null ? tr.aG = tr.class$("com.rsa.cryptoj.j.eH") : tr.aG);
        mappings.put(tr.aH == null ? tr.aH = tr.class$("com.rsa.cryptoj.j.zp") : tr.aH, tr.aI == null ? tr.aI = tr.class$("com.rsa.cryptoj.j.pu") : tr.aI);
        mappings.put(tr.aJ == null ? tr.aJ = tr.class$("com.rsa.cryptoj.j.jP") : tr.aJ, tr.aK == null ? tr.aK = tr.class$("com.rsa.cryptoj.j.ur") : tr.aK);
        mappings.put(tr.aL == null ? tr.aL = tr.class$("com.rsa.cryptoj.j.qo") : tr.aL, tr.aM == null ? tr.aM = tr.class$("com.rsa.cryptoj.j.Gs") : tr.aM);
        mappings.put(tr.aN == null ? tr.aN = tr.class$("com.rsa.cryptoj.j.jI") : tr.aN, tr.aO == null ? tr.aO = tr.class$("com.rsa.cryptoj.j.lf") : tr.aO);
        mappings.put(tr.aP == null ? tr.aP = tr.class$("com.rsa.cryptoj.j.Ah") : tr.aP, tr.aQ == null ? tr.aQ = tr.class$("com.rsa.cryptoj.j.pY") : tr.aQ);
        mappings.put(tr.aR == null ? tr.aR = tr.class$("com.rsa.cryptoj.j.sw") : tr.aR, tr.aS == null ? tr.aS = tr.class$("com.rsa.cryptoj.j.bh") : tr.aS);
        mappings.put(tr.aT == null ? tr.aT = tr.class$("com.rsa.cryptoj.j.cL") : tr.aT, tr.aU == null ? tr.aU = tr.class$("com.rsa.cryptoj.j.uL") : tr.aU);
        mappings.put(tr.aV == null ? tr.aV = tr.class$("com.rsa.cryptoj.j.Ef") : tr.aV, tr.aW == null ? tr.aW = tr.class$("com.rsa.cryptoj.j.rY") : tr.aW);
        mappings.put(tr.aX == null ? tr.aX = tr.class$("com.rsa.cryptoj.j.AP") : tr.aX, tr.aY == null ? tr.aY = tr.class$("com.rsa.cryptoj.j.dj") : tr.aY);
        mappings.put(tr.aZ == null ? tr.aZ = tr.class$("com.rsa.cryptoj.j.jK") : tr.aZ, tr.ba == null ? tr.ba = tr.class$("com.rsa.cryptoj.j.xS") : tr.ba);
        mappings.put(tr.bb == null ? tr.bb = tr.class$("com.rsa.cryptoj.j.fO") : tr.bb, tr.bc == null ? tr.bc = tr.class$("com.rsa.cryptoj.j.mJ") : tr.bc);
        mappings.put(tr.bd == null ? tr.bd = tr.class$("com.rsa.cryptoj.j.fm") : tr.bd, tr.be == null ? tr.be = tr.class$("com.rsa.cryptoj.j.Bf") : tr.be);
        mappings.put(tr.bf == null ? tr.bf = tr.class$("com.rsa.cryptoj.j.wG") : tr.bf, tr.bg == null ? tr.bg = tr.class$("com.rsa.cryptoj.j.tQ") : tr.bg);
        mappings.put(tr.bh == null ? tr.bh = tr.class$("com.rsa.cryptoj.j.Fd") : tr.bh, tr.bi == null ? tr.bi = tr.class$("com.rsa.cryptoj.j.ts") : tr.bi);
        mappings.put(tr.bj == null ? tr.bj = tr.class$("com.rsa.cryptoj.j.qy") : tr.bj, tr.bk == null ? tr.bk = tr.class$("com.rsa.cryptoj.j.vi") : tr.bk);
        mappings.put(tr.bl == null ? tr.bl = tr.class$("com.rsa.cryptoj.j.dd") : tr.bl, tr.bm == null ? tr.bm = tr.class$("com.rsa.cryptoj.j.Ae") : tr.bm);
        mappings.put(tr.bn == null ? tr.bn = tr.class$("com.rsa.cryptoj.j.ji") : tr.bn, tr.bo == null ? tr.bo = tr.class$("com.rsa.cryptoj.j.za") : tr.bo);
        mappings.put(tr.bp == null ? tr.bp = tr.class$("com.rsa.cryptoj.j.dY") : tr.bp, tr.bq == null ? tr.bq = tr.class$("com.rsa.cryptoj.j.Ev") : tr.bq);
        mappings.put(tr.br == null ? tr.br = tr.class$("com.rsa.cryptoj.j.yn") : tr.br, tr.bs == null ? tr.bs = tr.class$("com.rsa.cryptoj.j.BT") : tr.bs);
        mappings.put(tr.bt == null ? tr.bt = tr.class$("com.rsa.cryptoj.j.CP") : tr.bt, tr.bu == null ? tr.bu = tr.class$("com.rsa.cryptoj.j.GS") : tr.bu);
        mappings.put(tr.bv == null ? tr.bv = tr.class$("com.rsa.cryptoj.j.zg") : tr.bv, tr.bw == null ? tr.bw = tr.class$("com.rsa.cryptoj.j.Dq") : tr.bw);
        mappings.put(tr.bx == null ? tr.bx = tr.class$("com.rsa.cryptoj.j.kQ") : tr.bx, tr.by == null ? tr.by = tr.class$("com.rsa.cryptoj.j.ir") : tr.by);
        mappings.put(tr.bz == null ? tr.bz = tr.class$("com.rsa.cryptoj.j.le") : tr.bz, tr.bA == null ? tr.bA = tr.class$("com.rsa.cryptoj.j.uU") : tr.bA);
        mappings.put(tr.bB == null ? tr.bB = tr.class$("com.rsa.cryptoj.j.qA") : tr.bB, tr.bC == null ? tr.bC = tr.class$("com.rsa.cryptoj.j.A") : tr.bC);
        mappings.put(tr.bD == null ? tr.bD = tr.class$("com.rsa.cryptoj.j.Al") : tr.bD, tr.bE == null ? tr.bE = tr.class$("com.rsa.cryptoj.j.tK") : tr.bE);
        mappings.put(tr.bF == null ? tr.bF = tr.class$("com.rsa.cryptoj.j.Dc") : tr.bF, tr.bG == null ? tr.bG = tr.class$("com.rsa.cryptoj.j.vH") : tr.bG);
        mappings.put(tr.bH == null ? tr.bH = tr.class$("com.rsa.cryptoj.j.lS") : tr.bH, tr.bI == null ? tr.bI = tr.class$("com.rsa.cryptoj.j.nj") : tr.bI);
        mappings.put(tr.bJ == null ? tr.bJ = tr.class$("com.rsa.cryptoj.j.iv") : tr.bJ, tr.bK == null ? tr.bK = tr.class$("com.rsa.cryptoj.j.Fk") : tr.bK);
        mappings.put(tr.bL == null ? tr.bL = tr.class$("com.rsa.cryptoj.j.In") : tr.bL, tr.bM == null ? tr.bM = tr.class$("com.rsa.cryptoj.j.yC") : tr.bM);
        mappings.put(tr.bN == null ? tr.bN = tr.class$("com.rsa.cryptoj.j.wu") : tr.bN, tr.bO == null ? tr.bO = tr.class$("com.rsa.cryptoj.j.iS") : tr.bO);
        mappings.put(tr.bP == null ? tr.bP = tr.class$("com.rsa.cryptoj.j.zL") : tr.bP, tr.bQ == null ? tr.bQ = tr.class$("com.rsa.cryptoj.j.fD") : tr.bQ);
        mappings.put(tr.bR == null ? tr.bR = tr.class$("com.rsa.cryptoj.j.yQ") : tr.bR, tr.bS == null ? tr.bS = tr.class$("com.rsa.cryptoj.j.uu") : tr.bS);
        mappings.put(tr.bT == null ? tr.bT = tr.class$("com.rsa.cryptoj.j.HJ") : tr.bT, tr.bU == null ? tr.bU = tr.class$("com.rsa.cryptoj.j.jO") : tr.bU);
        mappings.put(tr.bV == null ? tr.bV = tr.class$("com.rsa.cryptoj.j.dU") : tr.bV, tr.bW == null ? tr.bW = tr.class$("com.rsa.cryptoj.j.ki") : tr.bW);
        mappings.put(tr.bX == null ? tr.bX = tr.class$("com.rsa.cryptoj.j.ow") : tr.bX, tr.bY == null ? tr.bY = tr.class$("com.rsa.cryptoj.j.uo") : tr.bY);
        mappings.put(tr.bZ == null ? tr.bZ = tr.class$("com.rsa.cryptoj.j.Dm") : tr.bZ, tr.ca == null ? tr.ca = tr.class$("com.rsa.cryptoj.j.mi") : tr.ca);
        mappings.put(tr.cb == null ? tr.cb = tr.class$("com.rsa.cryptoj.j.gK") : tr.cb, tr.cc == null ? tr.cc = tr.class$("com.rsa.cryptoj.j.hP") : tr.cc);
        mappings.put(tr.cd == null ? tr.cd = tr.class$("com.rsa.cryptoj.j.c") : tr.cd, tr.ce == null ? tr.ce = tr.class$("com.rsa.cryptoj.j.lA") : tr.ce);
        mappings.put(tr.cf == null ? tr.cf = tr.class$("com.rsa.cryptoj.j.bW") : tr.cf, tr.cg == null ? tr.cg = tr.class$("com.rsa.cryptoj.j.BS") : tr.cg);
        mappings.put(tr.ch == null ? tr.ch = tr.class$("com.rsa.cryptoj.j.Fg") : tr.ch, tr.ci == null ? tr.ci = tr.class$("com.rsa.cryptoj.j.ft") : tr.ci);
        mappings.put(tr.cj == null ? tr.cj = tr.class$("com.rsa.cryptoj.j.cF") : tr.cj, tr.ck == null ? tr.ck = tr.class$("com.rsa.cryptoj.j.GY") : tr.ck);
        mappings.put(tr.cl == null ? tr.cl = tr.class$("com.rsa.cryptoj.j.Cj") : tr.cl, tr.cm == null ? tr.cm = tr.class$("com.rsa.cryptoj.j.fN") : tr.cm);
        mappings.put(tr.cn == null ? tr.cn = tr.class$("com.rsa.cryptoj.j.kb") : tr.cn, tr.co == null ? tr.co = tr.class$("com.rsa.cryptoj.j.uv") : tr.co);
        mappings.put(tr.cp == null ? tr.cp = tr.class$("com.rsa.cryptoj.j.cw") : tr.cp, tr.cq == null ? tr.cq = tr.class$("com.rsa.cryptoj.j.fC") : tr.cq);
        mappings.put(tr.cr == null ? tr.cr = tr.class$("com.rsa.cryptoj.j.nL") : tr.cr, tr.cs == null ? tr.cs = tr.class$("com.rsa.cryptoj.j.ux") : tr.cs);
        mappings.put(tr.ct == null ? tr.ct = tr.class$("com.rsa.cryptoj.j.ma") : tr.ct, tr.cu == null ? tr.cu = tr.class$("com.rsa.cryptoj.j.Iy") : tr.cu);
        mappings.put(tr.cv == null ? tr.cv = tr.class$("com.rsa.cryptoj.j.bg") : tr.cv, tr.cw == null ? tr.cw = tr.class$("com.rsa.cryptoj.j.rU") : tr.cw);
        mappings.put(tr.cx == null ? tr.cx = tr.class$("com.rsa.cryptoj.j.x") : tr.cx, tr.cy == null ? tr.cy = tr.class$("com.rsa.cryptoj.j.DJ") : tr.cy);
        mappings.put(tr.cz == null ? tr.cz = tr.class$("com.rsa.cryptoj.j.nG") : tr.cz, tr.cA == null ? tr.cA = tr.class$("com.rsa.cryptoj.j.up") : tr.cA);
        mappings.put(tr.cB == null ? tr.cB = tr.class$("com.rsa.cryptoj.j.Ip") : tr.cB, tr.cC == null ? tr.cC = tr.class$("com.rsa.cryptoj.j.br") : tr.cC);
        mappings.put(tr.cD == null ? tr.cD = tr.class$("com.rsa.cryptoj.j.HW") : tr.cD, tr.cE == null ? tr.cE = tr.class$("com.rsa.cryptoj.j.Fp") : tr.cE);
        mappings.put(tr.cF == null ? tr.cF = tr.class$("com.rsa.cryptoj.j.Aq") : tr.cF, tr.cG == null ? tr.cG = tr.class$("com.rsa.cryptoj.j.an") : tr.cG);
        mappings.put(tr.cH == null ? tr.cH = tr.class$("com.rsa.cryptoj.j.hH") : tr.cH, tr.cI == null ? tr.cI = tr.class$("com.rsa.cryptoj.j.xT") : tr.cI);
        mappings.put(tr.cJ == null ? tr.cJ = tr.class$("com.rsa.cryptoj.j.p") : tr.cJ, tr.cK == null ? tr.cK = tr.class$("com.rsa.cryptoj.j.aD") : tr.cK);
        mappings.put(tr.cL == null ? tr.cL = tr.class$("com.rsa.cryptoj.j.bt") : tr.cL, tr.cM == null ? tr.cM = tr.class$("com.rsa.cryptoj.j.iq") : tr.cM);
        mappings.put(tr.cN == null ? tr.cN = tr.class$("com.rsa.cryptoj.j.ho") : tr.cN, tr.cO == null ? tr.cO = tr.class$("com.rsa.cryptoj.j.gD") : tr.cO);
        mappings.put(tr.cP == null ? tr.cP = tr.class$("com.rsa.cryptoj.j.rz") : tr.cP, tr.cQ == null ? tr.cQ = tr.class$("com.rsa.cryptoj.j.yG") : tr.cQ);
        mappings.put(tr.cR == null ? tr.cR = tr.class$("com.rsa.cryptoj.j.xJ") : tr.cR, tr.cS == null ? tr.cS = tr.class$("com.rsa.cryptoj.j.Ci") : tr.cS);
        mappings.put(tr.cT == null ? tr.cT = tr.class$("com.rsa.cryptoj.j.pK") : tr.cT, tr.cU == null ? tr.cU = tr.class$("com.rsa.cryptoj.j.kp") : tr.cU);
        mappings.put(tr.cV == null ? tr.cV = tr.class$("com.rsa.cryptoj.j.lt") : tr.cV, tr.cW == null ? tr.cW = tr.class$("com.rsa.cryptoj.j.DI") : tr.cW);
        mappings.put(tr.cX == null ? tr.cX = tr.class$("com.rsa.cryptoj.j.vI") : tr.cX, tr.cY == null ? tr.cY = tr.class$("com.rsa.cryptoj.j.im") : tr.cY);
        mappings.put(tr.cZ == null ? tr.cZ = tr.class$("com.rsa.cryptoj.j.sl") : tr.cZ, tr.da == null ? tr.da = tr.class$("com.rsa.cryptoj.j.cR") : tr.da);
        mappings.put(tr.db == null ? tr.db = tr.class$("com.rsa.cryptoj.j.FG") : tr.db, tr.dc == null ? tr.dc = tr.class$("com.rsa.cryptoj.j.iA") : tr.dc);
        mappings.put(tr.dd == null ? tr.dd = tr.class$("com.rsa.cryptoj.j.Hv") : tr.dd, tr.de == null ? tr.de = tr.class$("com.rsa.cryptoj.j.dt") : tr.de);
        mappings.put(tr.df == null ? tr.df = tr.class$("com.rsa.cryptoj.j.aT") : tr.df, tr.dg == null ? tr.dg = tr.class$("com.rsa.cryptoj.j.yZ") : tr.dg);
        mappings.put(tr.dh == null ? tr.dh = tr.class$("com.rsa.cryptoj.j.vx") : tr.dh, tr.di == null ? tr.di = tr.class$("com.rsa.cryptoj.j.fP") : tr.di);
        mappings.put(tr.dj == null ? tr.dj = tr.class$("com.rsa.cryptoj.j.An") : tr.dj, tr.dk == null ? tr.dk = tr.class$("com.rsa.cryptoj.j.Cl") : tr.dk);
        mappings.put(tr.dl == null ? tr.dl = tr.class$("com.rsa.cryptoj.j.Bz") : tr.dl, tr.dm == null ? tr.dm = tr.class$("com.rsa.cryptoj.j.ul") : tr.dm);
        mappings.put(tr.dn == null ? tr.dn = tr.class$("com.rsa.cryptoj.j.AY") : tr.dn, tr.do__2 == null ? tr.do__2 = tr.class$("com.rsa.cryptoj.j.DQ") : tr.do__2);
        mappings.put(tr.dp == null ? tr.dp = tr.class$("com.rsa.cryptoj.j.uD") : tr.dp, tr.dq == null ? tr.dq = tr.class$("com.rsa.cryptoj.j.kW") : tr.dq);
        mappings.put(tr.dr == null ? tr.dr = tr.class$("com.rsa.cryptoj.j.BC") : tr.dr, tr.ds == null ? tr.ds = tr.class$("com.rsa.cryptoj.j.uk") : tr.ds);
        mappings.put(tr.dt == null ? tr.dt = tr.class$("com.rsa.cryptoj.j.zf") : tr.dt, tr.du == null ? tr.du = tr.class$("com.rsa.cryptoj.j.pO") : tr.du);
        mappings.put(tr.dv == null ? tr.dv = tr.class$("com.rsa.cryptoj.j.kO") : tr.dv, tr.dw == null ? tr.dw = tr.class$("com.rsa.cryptoj.j.z") : tr.dw);
        mappings.put(tr.dx == null ? tr.dx = tr.class$("com.rsa.cryptoj.j.BY") : tr.dx, tr.dy == null ? tr.dy = tr.class$("com.rsa.cryptoj.j.mN") : tr.dy);
        mappings.put(tr.dz == null ? tr.dz = tr.class$("com.rsa.cryptoj.j.pG") : tr.dz, tr.dA == null ? tr.dA = tr.class$("com.rsa.cryptoj.j.Fz") : tr.dA);
        mappings.put(tr.dB == null ? tr.dB = tr.class$("com.rsa.cryptoj.j.wd") : tr.dB, tr.dC == null ? tr.dC = tr.class$("com.rsa.cryptoj.j.oL") : tr.dC);
        mappings.put(tr.dD == null ? tr.dD = tr.class$("com.rsa.cryptoj.j.eC") : tr.dD, tr.dE == null ? tr.dE = tr.class$("com.rsa.cryptoj.j.wR") : tr.dE);
        mappings.put(tr.dF == null ? tr.dF = tr.class$("com.rsa.cryptoj.j.nb") : tr.dF, tr.dG == null ? tr.dG = tr.class$("com.rsa.cryptoj.j.no") : tr.dG);
        mappings.put(tr.dH == null ? tr.dH = tr.class$("com.rsa.cryptoj.j.hk") : tr.dH, tr.dI == null ? tr.dI = tr.class$("com.rsa.cryptoj.j.EK") : tr.dI);
        mappings.put(tr.dJ == null ? tr.dJ = tr.class$("com.rsa.cryptoj.j.ww") : tr.dJ, tr.dK == null ? tr.dK = tr.class$("com.rsa.cryptoj.j.xj") : tr.dK);
        mappings.put(tr.dL == null ? tr.dL = tr.class$("com.rsa.cryptoj.j.be") : tr.dL, tr.dM == null ? tr.dM = tr.class$("com.rsa.cryptoj.j.zC") : tr.dM);
        mappings.put(tr.dN == null ? tr.dN = tr.class$("com.rsa.cryptoj.j.iX") : tr.dN, tr.dO == null ? tr.dO = tr.class$("com.rsa.cryptoj.j.rW") : tr.dO);
        mappings.put(tr.dP == null ? tr.dP = tr.class$("com.rsa.cryptoj.j.cd") : tr.dP, tr.dQ == null ? tr.dQ = tr.class$("com.rsa.cryptoj.j.dK") : tr.dQ);
        mappings.put(tr.dR == null ? tr.dR = tr.class$("com.rsa.cryptoj.j.pT") : tr.dR, tr.dS == null ? tr.dS = tr.class$("com.rsa.cryptoj.j.jb") : tr.dS);
        mappings.put(tr.dT == null ? tr.dT = tr.class$("com.rsa.cryptoj.j.dD") : tr.dT, tr.dU == null ? tr.dU = tr.class$("com.rsa.cryptoj.j.cq") : tr.dU);
        mappings.put(tr.dV == null ? tr.dV = tr.class$("com.rsa.cryptoj.j.Id") : tr.dV, tr.dW == null ? tr.dW = tr.class$("com.rsa.cryptoj.j.cW") : tr.dW);
        mappings.put(tr.dX == null ? tr.dX = tr.class$("com.rsa.cryptoj.j.aN") : tr.dX, tr.dY == null ? tr.dY = tr.class$("com.rsa.cryptoj.j.rp") : tr.dY);
        mappings.put(tr.dZ == null ? tr.dZ = tr.class$("com.rsa.cryptoj.j.rI") : tr.dZ, tr.ea == null ? tr.ea = tr.class$("com.rsa.cryptoj.j.jh") : tr.ea);
        mappings.put(tr.eb == null ? tr.eb = tr.class$("com.rsa.cryptoj.j.Gq") : tr.eb, tr.ec == null ? tr.ec = tr.class$("com.rsa.cryptoj.j.nx") : tr.ec);
        mappings.put(tr.ed == null ? tr.ed = tr.class$("com.rsa.cryptoj.j.pn") : tr.ed, tr.ee == null ? tr.ee = tr.class$("com.rsa.cryptoj.j.qW") : tr.ee);
        mappings.put(tr.ef == null ? tr.ef = tr.class$("com.rsa.cryptoj.j.xw") : tr.ef, tr.eg == null ? tr.eg = tr.class$("com.rsa.cryptoj.j.ig") : tr.eg);
        mappings.put(tr.eh == null ? tr.eh = tr.class$("com.rsa.cryptoj.j.dM") : tr.eh, tr.ei == null ? tr.ei = tr.class$("com.rsa.cryptoj.j.ad") : tr.ei);
        mappings.put(tr.ej == null ? tr.ej = tr.class$("com.rsa.cryptoj.j.L") : tr.ej, tr.ek == null ? tr.ek = tr.class$("com.rsa.cryptoj.j.Hz") : tr.ek);
        // This is the last pair, so the table is complete once this put returns. A pair added
        // below this line is still part of initialization. One added anywhere outside this block
        // is only present once that code has run.
        mappings.put(tr.el == null ? tr.el = tr.class$("com.rsa.cryptoj.j.hi") : tr.el, tr.em == null ? tr.em = tr.class$("com.rsa.cryptoj.j.gV") : tr.em);
    }
}
