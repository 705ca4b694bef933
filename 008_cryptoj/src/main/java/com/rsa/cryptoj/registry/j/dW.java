package com.rsa.cryptoj.registry.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one fixed table of Class-to-Class pairs, built once when dW is initialized and read
 * through a(Class). This file writes the map only in the static initializer. The JVM completes
 * class initialization before any static method of dW runs, so a caller of a(Class) sees every
 * pair below. The field a is package-visible and not final, though, so other code in the package
 * can still change it.
 */
public class dW {

    // Maps each class to its paired class; the js fields cache the loaded classes.
    static Map a = new HashMap<>();

    static {
        // Each put evaluates its key expression before its value expression, as Java evaluates
        // arguments left to right. A js field is loaded through js.class$ only while it is still
        // null, and the result is stored back. A field that is already set is reused without
        // another lookup. After this block completes normally, every js field named in it holds
        // whatever js.class$ returned for it, so other code reading those fields sees them filled
        // in.
        a.put(js.b == null ? js.b = js.class$("com.rsa.cryptoj.registry.j.xP") : js.b, js.c == null ? js.c = js.class$("com.rsa.cryptoj.registry.j.rD") : js.c);
        a.put(js.d == null ? js.d = js.class$("com.rsa.cryptoj.registry.j.jG") : js.d, js.e == null ? js.e = js.class$("com.rsa.cryptoj.registry.j.Dr") : js.e);
        a.put(js.f == null ? js.f = js.class$("com.rsa.cryptoj.registry.j.jK") : js.f, js.g == null ? js.g = js.class$("com.rsa.cryptoj.registry.j.nZ") : js.g);
        a.put(js.h == null ? js.h = js.class$("com.rsa.cryptoj.registry.j.oX") : js.h, js.i == null ? js.i = js.class$("com.rsa.cryptoj.registry.j.Jz") : js.i);
        a.put(js.j == null ? js.j = js.class$("com.rsa.cryptoj.registry.j.wL") : js.j, js.k == null ? js.k = js.class$("com.rsa.cryptoj.registry.j.pX") : js.k);
        a.put(js.l == null ? js.l = js.class$("com.rsa.cryptoj.registry.j.ej") : js.l, js.m == null ? js.m = js.class$("com.rsa.cryptoj.registry.j.mA") : js.m);
        a.put(js.n == null ? js.n = js.class$("com.rsa.cryptoj.registry.j.cS") : js.n, js.o == null ? js.o = js.class$("com.rsa.cryptoj.registry.j.qZ") : js.o);
        a.put(js.p == null ? js.p = js.class$("com.rsa.cryptoj.registry.j.kV") : js.p, js.q == null ? js.q = js.class$("com.rsa.cryptoj.registry.j.qo") : js.q);
        a.put(js.r == null ? js.r = js.class$("com.rsa.cryptoj.registry.j.HK") : js.r, js.s == null ? js.s = js.class$("com.rsa.cryptoj.registry.j.vl") : js.s);
        a.put(js.t == null ? js.t = js.class$("com.rsa.cryptoj.registry.j.Ln") : js.t, js.u == null ? js.u = js.class$("com.rsa.cryptoj.registry.j.Ai") : js.u);
        a.put(js.v == null ? js.v = js.class$("com.rsa.cryptoj.registry.j.sk") : js.v, js.w == null ? js.w = js.class$("com.rsa.cryptoj.registry.j.JT") : js.w);
        a.put(js.x == null ? js.x = js.class$("com.rsa.cryptoj.registry.j.IG") : js.x, js.y == null ? js.y = js.class$("com.rsa.cryptoj.registry.j.CS") : js.y);
        a.put(js.z == null ? js.z = js.class$("com.rsa.cryptoj.registry.j.DG") : js.z, js.A == null ? js.A = js.class$("com.rsa.cryptoj.registry.j.JU") : js.A);
        a.put(js.B == null ? js.B = js.class$("com.rsa.cryptoj.registry.j.KA") : js.B, js.C == null ? js.C = js.class$("com.rsa.cryptoj.registry.j.Cz") : js.C);
        a.put(js.D == null ? js.D = js.class$("com.rsa.cryptoj.registry.j.JA") : js.D, js.E == null ? js.E = js.class$("com.rsa.cryptoj.registry.j.fb") : js.E);
        a.put(js.F == null ? js.F = js.class$("com.rsa.cryptoj.registry.j.jf") : js.F, js.G == null ? js.G = js.class$("com.rsa.cryptoj.registry.j.ot") : js.G);
        a.put(js.H == null ? js.H = js.class$("com.rsa.cryptoj.registry.j.DQ") : js.H, js.I == null ? js.I = js.class$("com.rsa.cryptoj.registry.j.oW") : js.I);
        a.put(js.J == null ? js.J = js.class$("com.rsa.cryptoj.registry.j.rl") : js.J, js.K == null ? js.K = js.class$("com.rsa.cryptoj.registry.j.wk") : js.K);
        a.put(js.L == null ? js.L = js.class$("com.rsa.cryptoj.registry.j.el") : js.L, js.M == null ? js.M = js.class$("com.rsa.cryptoj.registry.j.aX") : js.M);
        a.put(js.N == null ? js.N = js.class$("com.rsa.cryptoj.registry.j.ug") : js.N, js.O == null ? js.O = js.class$("com.rsa.cryptoj.registry.j.Kt") : js.O);
        a.put(js.P == null ? js.P = js.class$("com.rsa.cryptoj.registry.j.zT") : js.P, js.Q == null ? js.Q = js.class$("com.rsa.cryptoj.registry.j.zk") : js.Q);
        a.put(js.R == null ? js.R = js.class$("com.rsa.cryptoj.registry.j.xB") : js.R, js.S == null ? js.S = js.class$("com.rsa.cryptoj.registry.j.gc") : js.S);
        a.put(js.T == null ? js.T = js.class$("com.rsa.cryptoj.registry.j.r") : js.T, js.U == null ? js.U = js.class$("com.rsa.cryptoj.registry.j.oK") : js.U);
        a.put(js.V == null ? js.V = js.class$("com.rsa.cryptoj.registry.j.Le") : js.V, js.W == null ? js.W = js.class$("com.rsa.cryptoj.registry.j.Ky") : js.W);
        a.put(js.X == null ? js.X = js.class$("com.rsa.cryptoj.registry.j.yX") : js.X, js.Y == null ? js.Y = js.class$("com.rsa.cryptoj.registry.j.wi") : js.Y);
        a.put(js.Z == null ? js.Z = js.class$("com.rsa.cryptoj.registry.j.mv") : js.Z, js.aa == null ? js.aa = js.class$("com.rsa.cryptoj.registry.j.Hs") : js.aa);
        a.put(js.ab == null ? js.ab = js.class$("com.rsa.cryptoj.registry.j.wv") : js.ab, js.ac == null ? js.ac = js.class$("com.rsa.cryptoj.registry.j.mY") : js.ac);
        a.put(js.ad == null ? js.ad = js.class$("com.rsa.cryptoj.registry.j.HE") : js.ad, js.ae == null ? js.ae = js.class$("com.rsa.cryptoj.registry.j.mX") : js.ae);
        a.put(js.af == null ? js.af = js.class$("com.rsa.cryptoj.registry.j.JM") : js.af, js.ag == null ? js.ag = js.class$("com.rsa.cryptoj.registry.j.Hj") : js.ag);
        a.put(js.ah == null ? js.ah = js.class$("com.rsa.cryptoj.registry.j.hn") : js.ah, js.ai == null ? js.ai = js.class$("com.rsa.cryptoj.registry.j.cD") : js.ai);
        a.put(js.aj == null ? js.aj = js.class$("com.rsa.cryptoj.registry.j.rZ") : js.aj, js.ak == null ? js.ak = js.class$("com.rsa.cryptoj.registry.j.Lm") : js.ak);
        a.put(js.al == null ? js.al = js.class$("com.rsa.cryptoj.registry.j.S") : js.al, js.am == null ? js.am = js.class$("com.rsa.cryptoj.registry.j.IH") : js.am);
        a.put(js.an == null ? js.an = js.class$("com.rsa.cryptoj.registry.j.Lx") : js.an, js.ao == null ? js.ao = js.class$("com.rsa.cryptoj.registry.j.jP") : js.ao);
        a.put(js.ap == null ? js.ap = js.class$("com.rsa.cryptoj.registry.j.Ej") : js.ap, js.aq == null ? js.aq = js.class$("com.rsa.cryptoj.registry.j.cR") : js.aq);
        a.put(js.ar == null ? js.ar = js.class$("com.rsa.cryptoj.registry.j.Ad") : js.ar, js.as == null ? js.as = js.class$("com.rsa.cryptoj.registry.j.rQ") : js.as);
        a.put(js.at == null ? js.at = js.class$("com.rsa.cryptoj.registry.j.vX") : js.at, js.au == null ? js.au = js.class$("com.rsa.cryptoj.registry.j.ns") : js.au);
        a.put(js.av == null ? js.av = js.class$("com.rsa.cryptoj.registry.j.c") : js.av, js.aw == null ? js.aw = js.class$("com.rsa.cryptoj.registry.j.on") : js.aw);
        a.put(js.ax == null ? js.ax = js.class$("com.rsa.cryptoj.registry.j.bx") : js.ax, js.ay == null ? js.ay = js.class$("com.rsa.cryptoj.registry.j.nL") : js.ay);
        a.put(js.az == null ? js.az = js.class$("com.rsa.cryptoj.registry.j.AM") : js.az, js.aA == null ? js.aA = js.class$("com.rsa.cryptoj.registry.j.iN") : js.aA);
        a.put(js.aB == null ? js.aB = js.class$("com.rsa.cryptoj.registry.j.rq") : js.aB, js.aC == null ? js.aC = js.class$("com.rsa.cryptoj.registry.j.ds") : js.aC);
        a.put(js.aD == null ? js.aD = js.class$("com.rsa.cryptoj.registry.j.xU") : js.aD, js.aE == null ? js.aE = js.class$("com.rsa.cryptoj.registry.j.aq") : js.aE);
        a.put(js.aF == null ? js.aF = js.class$("com.rsa.cryptoj.registry.j.bM") : js.aF, js.aG == null ? js.aG = js.class$("com.rsa.cryptoj.registry.j.eN") : js.aG);
        a.put(js.aH == null ? js.aH = js.class$("com.rsa.cryptoj.registry.j.bz") : js.aH, js.aI == null ? js.aI = js.class$("com.rsa.cryptoj.registry.j.AN") : js.aI);
        a.put(js.aJ == null ? js.aJ = js.class$("com.rsa.cryptoj.registry.j.tz") : js.aJ, js.aK == null ? js.aK = js.class$("com.rsa.cryptoj.registry.j.lL") : js.aK);
        a.put(js.aL == null ? js.aL = js.class$("com.rsa.cryptoj.registry.j.GX") : js.aL, js.aM == null ? js.aM = js.class$("com.rsa.cryptoj.registry.j.jW") : js.aM);
        a.put(js.aN == null ? js.aN = js.class$("com.rsa.cryptoj.registry.j.mQ") : js.aN, js.aO == null ? js.aO = js.class$("com.rsa.cryptoj.registry.j.jj") : js.aO);
        a.put(js.aP == null ? js.aP = js.class$("com.rsa.cryptoj.registry.j.FS") : js.aP, js.aQ == null ? js.aQ = js.class$("com.rsa.cryptoj.registry.j.nQ") : js.aQ);
        a.put(js.aR == null ? js.aR = js.class$("com.rsa.cryptoj.registry.j.y") : js.aR, js.aS == null ? js.aS = js.class$("com.rsa.cryptoj.registry.j.hi") : js.aS);
        a.put(js.aT == null ? js.aT = js.class$("com.rsa.cryptoj.registry.j.di") : js.aT, js.aU == null ? js.aU = js.class$("com.rsa.cryptoj.registry.j.Kc") : js.aU);
        a.put(js.aV == null ? js.aV = js.class$("com.rsa.cryptoj.registry.j.iC") : js.aV, js.aW == null ? js.aW = js.class$("com.rsa.cryptoj.registry.j.pZ") : js.aW);
        a.put(js.aX == null ? js.aX = js.class$("com.rsa.cryptoj.registry.j.cr") : js.aX, js.aY == null ? js.aY = js.class$("com.rsa.cryptoj.registry.j.je") : js.aY);
        a.put(js.aZ == null ? js.aZ = js.class$("com.rsa.cryptoj.registry.j.yL") : js.aZ, js.ba == null ? js.ba = js.class$("com.rsa.cryptoj.registry.j.cs") : js.ba);
        a.put(js.bb == null ? js.bb = js.class$("com.rsa.cryptoj.registry.j.KN") : js.bb, js.bc == null ? js.bc = js.class$("com.rsa.cryptoj.registry.j.Ku") : js.bc);
        a.put(js.bd == null ? js.bd = js.class$("com.rsa.cryptoj.registry.j.Jt") : js.bd, js.be == null ? js.be = js.class$("com.rsa.cryptoj.registry.j.jz") : js.be);
        a.put(js.bf == null ? js.bf = js.class$("com.rsa.cryptoj.registry.j.cq") : js.bf, js.bg == null ? js.bg = js.class$("com.rsa.cryptoj.registry.j.mt") : js.bg);
        a.put(js.bh == null ? js.bh = js.class$("com.rsa.cryptoj.registry.j.rB") : js.bh, js.bi == null ? js.bi = js.class$("com.rsa.cryptoj.registry.j.ul") : js.bi);
        a.put(js.bj == null ? js.bj = js.class$("com.rsa.cryptoj.registry.j.dc") : js.bj, js.bk == null ? js.bk = js.class$("com.rsa.cryptoj.registry.j.qk") : js.bk);
        a.put(js.bl == null ? js.bl = js.class$("com.rsa.cryptoj.registry.j.AI") : js.bl, js.bm == null ? js.bm = js.class$("com.rsa.cryptoj.registry.j.pJ") : js.bm);
        a.put(js.bn == null ? js.bn = js.class$("com.rsa.cryptoj.registry.j.xI") : js.bn, js.bo == null ? js.bo = js.class$("com.rsa.cryptoj.registry.j.ip") : js.bo);
        a.put(js.bp == null ? js.bp = js.class$("com.rsa.cryptoj.registry.j.oT") : js.bp, js.bq == null ? js.bq = js.class$("com.rsa.cryptoj.registry.j.JG") : js.bq);
        a.put(js.br == null ? js.br = js.class$("com.rsa.cryptoj.registry.j.ka") : js.br, js.bs == null ? js.bs = js.class$("com.rsa.cryptoj.registry.j.AO") : js.bs);
        a.put(js.bt == null ? js.bt = js.class$("com.rsa.cryptoj.registry.j.xf") : js.bt, js.bu == null ? js.bu = js.class$("com.rsa.cryptoj.registry.j.nq") : js.bu);
        a.put(js.bv == null ? js.bv = js.class$("com.rsa.cryptoj.registry.j.lm") : js.bv, js.bw == null ? js.bw = js.class$("com.rsa.cryptoj.registry.j.qu") : js.bw);
        a.put(js.bx == null ? js.bx = js.class$("com.rsa.cryptoj.registry.j.CR") : js.bx, js.by == null ? js.by = js.class$("com.rsa.cryptoj.registry.j.Ev") : js.by);
        a.put(js.bz == null ? js.bz = js.class$("com.rsa.cryptoj.registry.j.sl") : js.bz, js.bA == null ? js.bA = js.class$("com.rsa.cryptoj.registry.j.iA") : js.bA);
        a.put(js.bB == null ? js.bB = js.class$("com.rsa.cryptoj.registry.j.fd") : js.bB, js.bC == null ? js.bC = js.class$("com.rsa.cryptoj.registry.j.IP") : js.bC);
        a.put(js.bD == null ? js.bD = js.class$("com.rsa.cryptoj.registry.j.tq") : js.bD, js.bE == null ? js.bE = js.class$("com.rsa.cryptoj.registry.j.ae") : js.bE);
        a.put(js.bF == null ? js.bF = js.class$("com.rsa.cryptoj.registry.j.pc") : js.bF, js.bG == null ? js.bG = js.class$("com.rsa.cryptoj.registry.j.JD") : js.bG);
        a.put(js.bH == null ? js.bH = js.class$("com.rsa.cryptoj.registry.j.BG") : js.bH, js.bI == null ? js.bI = js.class$("com.rsa.cryptoj.registry.j.dp") : js.bI);
        a.put(js.bJ == null ? js.bJ = js.class$("com.rsa.cryptoj.registry.j.bc") : js.bJ, js.bK == null ? js.bK = js.class$("com.rsa.cryptoj.registry.j.ce") : js.bK);
        a.put(js.bL == null ? js.bL = js.class$("com.rsa.cryptoj.registry.j.ys") : js.bL, js.bM == null ? js.bM = js.class$("com.rsa.cryptoj.registry.j.GU") : js.bM);
        a.put(js.bN == null ? js.bN = js.class$("com.rsa.cryptoj.registry.j.Co") : js.bN, js.bO == null ? js.bO = js.class$("com.rsa.cryptoj.registry.j.zc") : js.bO);
        a.put(js.bP == null ? js.bP = js.class$("com.rsa.cryptoj.registry.j.BF") : js.bP, js.bQ == null ? js.bQ = js.class$("com.rsa.cryptoj.registry.j.vT") : js.bQ);
        a.put(js.bR == null ? js.bR = js.class$("com.rsa.cryptoj.registry.j.vU") : js.bR, js.bS == null ? js.bS = js.class$("com.rsa.cryptoj.registry.j.iP") : js.bS);
        a.put(js.bT == null ? js.bT = js.class$("com.rsa.cryptoj.registry.j.ih") : js.bT, js.bU == null ? js.bU = js.class$("com.rsa.cryptoj.registry.j.hX") : js.bU);
        a.put(js.bV == null ? js.bV = js.class$("com.rsa.cryptoj.registry.j.li") : js.bV, js.bW == null ? js.bW = js.class$("com.rsa.cryptoj.registry.j.JB") : js.bW);
        a.put(js.bX == null ? js.bX = js.class$("com.rsa.cryptoj.registry.j.EW") : js.bX, js.bY == null ? js.bY = js.class$("com.rsa.cryptoj.registry.j.aG") : js.bY);
        a.put(js.bZ == null ? js.bZ = js.class$("com.rsa.cryptoj.registry.j.Gc") : js.bZ, js.ca == null ? js.ca = js.class$("com.rsa.cryptoj.registry.j.Jp") : js.ca);
        a.put(js.cb == null ? js.cb = js.class$("com.rsa.cryptoj.registry.j.tT") : js.cb, js.cc == null ? js.cc = js.class$("com.rsa.cryptoj.registry.j.Bu") : js.cc);
        a.put(js.cd == null ? js.cd = js.class$("com.rsa.cryptoj.registry.j.Lv") : js.cd, js.ce == null ? js.ce = js.class$("com.rsa.cryptoj.registry.j.tl") : js.ce);
        a.put(js.cf == null ? js.cf = js.class$("com.rsa.cryptoj.registry.j.iw") : js.cf, js.cg == null ? js.cg = js.class$("com.rsa.cryptoj.registry.j.HR") : js.cg);
        a.put(js.ch == null ? js.ch = js.class$("com.rsa.cryptoj.registry.j.fT") : js.ch, js.ci == null ? js.ci = js.class$("com.rsa.cryptoj.registry.j.zz") : js.ci);
        a.put(js.cj == null ? js.cj = js.class$("com.rsa.cryptoj.registry.j.mp") : js.cj, js.ck == null ? js.ck = js.class$("com.rsa.cryptoj.registry.j.cp") : js.ck);
        a.put(js.cl == null ? js.cl = js.class$("com.rsa.cryptoj.registry.j.yb") : js.cl, js.cm == null ? js.cm = js.class$("com.rsa.cryptoj.registry.j.jH") : js.cm);
        a.put(js.cn == null ? js.cn = js.class$("com.rsa.cryptoj.registry.j.lY") : js.cn, js.co == null ? js.co = js.class$("com.rsa.cryptoj.registry.j.hh") : js.co);
        a.put(js.cp == null ? js.cp = js.class$("com.rsa.cryptoj.registry.j.sj") : js.cp, js.cq == null ? js.cq = js.class$("com.rsa.cryptoj.registry.j.Lo") : js.cq);
        a.put(js.cr == null ? js.cr = js.class$("com.rsa.cryptoj.registry.j.wI") : js.cr, js.cs == null ? js.cs = js.class$("com.rsa.cryptoj.registry.j.cJ") : js.cs);
        a.put(js.ct == null ? js.ct = js.class$("com.rsa.cryptoj.registry.j.KC") : js.ct, js.cu == null ? js.cu = js.class$("com.rsa.cryptoj.registry.j.kp") : js.cu);
        a.put(js.cv == null ? js.cv = js.class$("com.rsa.cryptoj.registry.j.Ll") : js.cv, js.cw == null ? js.cw = js.class$("com.rsa.cryptoj.registry.j.Ex") : js.cw);
        a.put(js.cx == null ? js.cx = js.class$("com.rsa.cryptoj.registry.j.CK") : js.cx, js.cy == null ? js.cy = js.class$("com.rsa.cryptoj.registry.j.jC") : js.cy);
        a.put(js.cz == null ? js.cz = js.class$("com.rsa.cryptoj.registry.j.ne") : js.cz, js.cA == null ? js.cA = js.class$("com.rsa.cryptoj.registry.j.mZ") : js.cA);
        a.put(js.cB == null ? js.cB = js.class$("com.rsa.cryptoj.registry.j.CU") : js.cB, js.cC == null ? js.cC = js.class$("com.rsa.cryptoj.registry.j.cE") : js.cC);
        a.put(js.cD == null ? js.cD = js.class$("com.rsa.cryptoj.registry.j.rr") : js.cD, js.cE == null ? js.cE = js.class$("com.rsa.cryptoj.registry.j.wh") : js.cE);
        a.put(js.cF == null ? js.cF = js.class$("com.rsa.cryptoj.registry.j.qO") : js.cF, js.cG == null ? js.cG = js.class$("com.rsa.cryptoj.registry.j.mb") : js.cG);
        a.put(js.cH == null ? js.cH = js.class$("com.rsa.cryptoj.registry.j.BP") : js.cH, js.cI == null ? js.cI = js.class$("com.rsa.cryptoj.registry.j.vI") : js.cI);
        a.put(js.cJ == null ? js.cJ = js.class$("com.rsa.cryptoj.registry.j.hv") : js.cJ, js.cK == null ? js.cK = js.class$("com.rsa.cryptoj.registry.j.FF") : js.cK);
        a.put(js.cL == null ? js.cL = js.class$("com.rsa.cryptoj.registry.j.KR") : js.cL, js.cM == null ? js.cM = js.class$("com.rsa.cryptoj.registry.j.Bh") : js.cM);
        a.put(js.cN == null ? js.cN = js.class$("com.rsa.cryptoj.registry.j.sE") : js.cN, js.cO == null ? js.cO = js.class$("com.rsa.cryptoj.registry.j.EE") : js.cO);
        a.put(js.cP == null ? js.cP = js.class$("com.rsa.cryptoj.registry.j.Ju") : js.cP, js.cQ == null ? js.cQ = js.class$("com.rsa.cryptoj.registry.j.wy") : js.cQ);
        a.put(js.cR == null ? js.cR = js.class$("com.rsa.cryptoj.registry.j.nm") : js.cR, js.cS == null ? js.cS = js.class$("com.rsa.cryptoj.registry.j.Kr") : js.cS);
        a.put(js.cT == null ? js.cT = js.class$("com.rsa.cryptoj.registry.j.ic") : js.cT, js.cU == null ? js.cU = js.class$("com.rsa.cryptoj.registry.j.aF") : js.cU);
        a.put(js.cV == null ? js.cV = js.class$("com.rsa.cryptoj.registry.j.yN") : js.cV, js.cW == null ? js.cW = js.class$("com.rsa.cryptoj.registry.j.ib") : js.cW);
        a.put(js.cX == null ? js.cX = js.class$("com.rsa.cryptoj.registry.j.HX") : js.cX, js.cY == null ? js.cY = js.class$("com.rsa.cryptoj.registry.j.vb") : js.cY);
        a.put(js.cZ == null ? js.cZ = js.class$("com.rsa.cryptoj.registry.j.zO") : js.cZ, js.da == null ? js.da = js.class$("com.rsa.cryptoj.registry.j.nw") : js.da);
        a.put(js.db == null ? js.db = js.class$("com.rsa.cryptoj.registry.j.ee") : js.db, js.dc == null ? js.dc = js.class$("com.rsa.cryptoj.registry.j.tw") : js.dc);
        a.put(js.dd == null ? js.dd = js.class$("com.rsa.cryptoj.registry.j.B") : js.dd, js.de == null ? js.de = js.class$("com.rsa.cryptoj.registry.j.qQ") : js.de);
        a.put(js.df == null ? js.df = js.class$("com.rsa.cryptoj.registry.j.Bn") : js.df, js.dg == null ? js.dg = js.class$("com.rsa.cryptoj.registry.j.yi") : js.dg);
        a.put(js.dh == null ? js.dh = js.class$("com.rsa.cryptoj.registry.j.dA") : js.dh, js.di == null ? js.di = js.class$("com.rsa.cryptoj.registry.j.wn") : js.di);
        a.put(js.dj == null ? js.dj = js.class$("com.rsa.cryptoj.registry.j.cO") : js.dj, js.dk == null ? js.dk = js.class$("com.rsa.cryptoj.registry.j.ES") : js.dk);
        a.put(js.dl == null ? js.dl = js.class$("com.rsa.cryptoj.registry.j.lj") : js.dl, js.dm == null ? js.dm = js.class$("com.rsa.cryptoj.registry.j.lT") : js.dm);
        // The name that would follow dn in this field sequence is do, which Java reserves as a
        // keyword and cannot use as an identifier. The pair here reads and writes js.do__2
        // instead, and that exact name must be kept when editing this line.
        a.put(js.dn == null ? js.dn = js.class$("com.rsa.cryptoj.registry.j.Fv") : js.dn, js.do__2 == null ? js.do__2 = js.class$("com.rsa.cryptoj.registry.j.zj") : js.do__2);
        a.put(js.dp == null ? js.dp = js.class$("com.rsa.cryptoj.registry.j.GN") : js.dp, js.dq == null ? js.dq = js.class$("com.rsa.cryptoj.registry.j.ln") : js.dq);
        a.put(js.dr == null ? js.dr = js.class$("com.rsa.cryptoj.registry.j.mF") : js.dr, js.ds == null ? js.ds = js.class$("com.rsa.cryptoj.registry.j.zM") : js.ds);
        a.put(js.dt == null ? js.dt = js.class$("com.rsa.cryptoj.registry.j.es") : js.dt, js.du == null ? js.du = js.class$("com.rsa.cryptoj.registry.j.xu") : js.du);
        a.put(js.dv == null ? js.dv = js.class$("com.rsa.cryptoj.registry.j.ew") : js.dv, js.dw == null ? js.dw = js.class$("com.rsa.cryptoj.registry.j.jZ") : js.dw);
        a.put(js.dx == null ? js.dx = js.class$("com.rsa.cryptoj.registry.j.kQ") : js.dx, js.dy == null ? js.dy = js.class$("com.rsa.cryptoj.registry.j.xN") : js.dy);
        a.put(js.dz == null ? js.dz = js.class$("com.rsa.cryptoj.registry.j.hW") : js.dz, js.dA == null ? js.dA = js.class$("com.rsa.cryptoj.registry.j.CC") : js.dA);
        a.put(js.dB == null ? js.dB = js.class$("com.rsa.cryptoj.registry.j.df") : js.dB, js.dC == null ? js.dC = js.class$("com.rsa.cryptoj.registry.j.LF") : js.dC);
        a.put(js.dD == null ? js.dD = js.class$("com.rsa.cryptoj.registry.j.If") : js.dD, js.dE == null ? js.dE = js.class$("com.rsa.cryptoj.registry.j.Y") : js.dE);
        a.put(js.dF == null ? js.dF = js.class$("com.rsa.cryptoj.registry.j.gx") : js.dF, js.dG == null ? js.dG = js.class$("com.rsa.cryptoj.registry.j.ly") : js.dG);
        a.put(js.dH == null ? js.dH = js.class$("com.rsa.cryptoj.registry.j.qH") : js.dH, js.dI == null ? js.dI = js.class$("com.rsa.cryptoj.registry.j.tk") : js.dI);
        a.put(js.dJ == null ? js.dJ = js.class$("com.rsa.cryptoj.registry.j.ut") : js.dJ, js.dK == null ? js.dK = js.class$("com.rsa.cryptoj.registry.j.BI") : js.dK);
        a.put(js.dL == null ? js.dL = js.class$("com.rsa.cryptoj.registry.j.us") : js.dL, js.dM == null ? js.dM = js.class$("com.rsa.cryptoj.registry.j.tJ") : js.dM);
        a.put(js.dN == null ? js.dN = js.class$("com.rsa.cryptoj.registry.j.oq") : js.dN, js.dO == null ? js.dO = js.class$("com.rsa.cryptoj.registry.j.jQ") : js.dO);
        a.put(js.dP == null ? js.dP = js.class$("com.rsa.cryptoj.registry.j.Br") : js.dP, js.dQ == null ? js.dQ = js.class$("com.rsa.cryptoj.registry.j.uz") : js.dQ);
        a.put(js.dR == null ? js.dR = js.class$("com.rsa.cryptoj.registry.j.Ia") : js.dR, js.dS == null ? js.dS = js.class$("com.rsa.cryptoj.registry.j.Fb") : js.dS);
        a.put(js.dT == null ? js.dT = js.class$("com.rsa.cryptoj.registry.j.Id") : js.dT, js.dU == null ? js.dU = js.class$("com.rsa.cryptoj.registry.j.ql") : js.dU);
        a.put(js.dV == null ? js.dV = js.class$("com.rsa.cryptoj.registry.j.CP") : js.dV, js.dW == null ? js.dW = js.class$("com.rsa.cryptoj.registry.j.tO") : js.dW);
        a.put(js.dX == null ? js.dX = js.class$("com.rsa.cryptoj.registry.j.yt") : js.dX, js.dY == null ? js.dY = js.class$("com.rsa.cryptoj.registry.j.ek") : js.dY);
        a.put(js.dZ == null ? js.dZ = js.class$("com.rsa.cryptoj.registry.j.ko") : js.dZ, js.ea == null ? js.ea = js.class$("com.rsa.cryptoj.registry.j.FY") : js.ea);
        a.put(js.eb == null ? js.eb = js.class$("com.rsa.cryptoj.registry.j.cx") : js.eb, js.ec == null ? js.ec = js.class$("com.rsa.cryptoj.registry.j.EI") : js.ec);
        a.put(js.ed == null ? js.ed = js.class$("com.rsa.cryptoj.registry.j.hY") : js.ed, js.ee == null ? js.ee = js.class$("com.rsa.cryptoj.registry.j.JR") : js.ee);
        a.put(js.ef == null ? js.ef = js.class$("com.rsa.cryptoj.registry.j.pQ") : js.ef, js.eg == null ? js.eg = js.class$("com.rsa.cryptoj.registry.j.sa") : js.eg);
        a.put(js.eh == null ? js.eh = js.class$("com.rsa.cryptoj.registry.j.FD") : js.eh, js.ei == null ? js.ei = js.class$("com.rsa.cryptoj.registry.j.yP") : js.ei);
        a.put(js.ej == null ? js.ej = js.class$("com.rsa.cryptoj.registry.j.rY") : js.ej, js.ek == null ? js.ek = js.class$("com.rsa.cryptoj.registry.j.Ef") : js.ek);
        a.put(js.el == null ? js.el = js.class$("com.rsa.cryptoj.registry.j.jq") : js.el, js.em == null ? js.em = js.class$("com.rsa.cryptoj.registry.j.ym") : js.em);
        a.put(js.en == null ? js.en = js.class$("com.rsa.cryptoj.registry.j.ng") : js.en, js.eo == null ? js.eo = js.class$("com.rsa.cryptoj.registry.j.Cx") : js.eo);
        a.put(js.ep == null ? js.ep = js.class$("com.rsa.cryptoj.registry.j.EJ") : js.ep, js.eq == null ? js.eq = js.class$("com.rsa.cryptoj.registry.j.CA") : js.eq);
        a.put(js.er == null ? js.er = js.class$("com.rsa.cryptoj.registry.j.bk") : js.er, js.es == null ? js.es = js.class$("com.rsa.cryptoj.registry.j.FA") : js.es);
        a.put(js.et == null ? js.et = js.class$("com.rsa.cryptoj.registry.j.iB") : js.et, js.eu == null ? js.eu = js.class$("com.rsa.cryptoj.registry.j.vc") : js.eu);
        a.put(js.ev == null ? js.ev = js.class$("com.rsa.cryptoj.registry.j.kE") : js.ev, js.ew == null ? js.ew = js.class$("com.rsa.cryptoj.registry.j.uS") : js.ew);
        a.put(js.ex == null ? js.ex = js.class$("com.rsa.cryptoj.registry.j.ig") : js.ex, js.ey == null ? js.ey = js.class$("com.rsa.cryptoj.registry.j.ak") : js.ey);
        a.put(js.ez == null ? js.ez = js.class$("com.rsa.cryptoj.registry.j.kO") : js.ez, js.eA == null ? js.eA = js.class$("com.rsa.cryptoj.registry.j.tH") : js.eA);
        a.put(js.eB == null ? js.eB = js.class$("com.rsa.cryptoj.registry.j.hK") : js.eB, js.eC == null ? js.eC = js.class$("com.rsa.cryptoj.registry.j.xa") : js.eC);
        a.put(js.eD == null ? js.eD = js.class$("com.rsa.cryptoj.registry.j.ma") : js.eD, js.eE == null ? js.eE = js.class$("com.rsa.cryptoj.registry.j.Gq") : js.eE);
        a.put(js.eF == null ? js.eF = js.class$("com.rsa.cryptoj.registry.j.En") : js.eF, js.eG == null ? js.eG = js.class$("com.rsa.cryptoj.registry.j.cB") : js.eG);
        a.put(js.eH == null ? js.eH = js.class$("com.rsa.cryptoj.registry.j.Ae") : js.eH, js.eI == null ? js.eI = js.class$("com.rsa.cryptoj.registry.j.oR") : js.eI);
        a.put(js.eJ == null ? js.eJ = js.class$("com.rsa.cryptoj.registry.j.ea") : js.eJ, js.eK == null ? js.eK = js.class$("com.rsa.cryptoj.registry.j.or") : js.eK);
        a.put(js.eL == null ? js.eL = js.class$("com.rsa.cryptoj.registry.j.Dw") : js.eL, js.eM == null ? js.eM = js.class$("com.rsa.cryptoj.registry.j.jD") : js.eM);
        a.put(js.eN == null ? js.eN = js.class$("com.rsa.cryptoj.registry.j.iL") : js.eN, js.eO == null ? js.eO = js.class$("com.rsa.cryptoj.registry.j.AV") : js.eO);
    }

    /**
     * All state and behaviour are static. An instance carries no data, and a(Class) is called on
     * the class itself.
     */
    public dW(){
    }

    /**
     * Lookup goes through HashMap.get, so a key matches only the identical Class object:
     * java.lang.Class keeps Object's identity equality. A class with the same name loaded by a
     * different class loader is therefore not found. For any class that was never put in as a key,
     * the result is null, so callers must handle null. The cast is sound for every entry added in
     * this file, because each value put here is the Class returned by a js field. The map is
     * one-way: passing in a value returns null unless that same class was also put in as a key.
     */
    public static Class a(Class key){
        return (Class)a.get(key);
    }

}
