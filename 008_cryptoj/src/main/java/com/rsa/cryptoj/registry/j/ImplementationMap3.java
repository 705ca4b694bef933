package com.rsa.cryptoj.registry.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one fixed table of Class-to-Class pairs, built once when ImplementationMap3 is initialized and read
 * through getImplementation(Class). This file writes the map only in the static initializer. The JVM completes
 * class initialization before any static method of ImplementationMap3 runs, so a caller of getImplementation(Class) sees every
 * pair below. The field implementations is package-visible and not final, though, so other code in the package
 * can still change it.
 */
public class ImplementationMap3 {

    // Maps each class to its paired class; the js fields cache the loaded classes.
    static Map implementations = new HashMap<>();

    static {
        // Each put evaluates its key expression before its value expression, as Java evaluates
        // arguments left to right. A js field is loaded through js.class$ only while it is still
        // null, and the result is stored back. A field that is already set is reused without
        // another lookup. After this block completes normally, every js field named in it holds
        // whatever js.class$ returned for it, so other code reading those fields sees them filled
        // in.
        implementations.put(js.b == null ? js.b = js.class$("com.rsa.cryptoj.registry.j.xP") : js.b, js.c == null ? js.c = js.class$("com.rsa.cryptoj.registry.j.rD") : js.c);
        implementations.put(js.d == null ? js.d = js.class$("com.rsa.cryptoj.registry.j.jG") : js.d, js.e == null ? js.e = js.class$("com.rsa.cryptoj.registry.j.Dr") : js.e);
        implementations.put(js.f == null ? js.f = js.class$("com.rsa.cryptoj.registry.j.jK") : js.f, js.g == null ? js.g = js.class$("com.rsa.cryptoj.registry.j.nZ") : js.g);
        implementations.put(js.h == null ? js.h = js.class$("com.rsa.cryptoj.registry.j.oX") : js.h, js.i == null ? js.i = js.class$("com.rsa.cryptoj.registry.j.Jz") : js.i);
        implementations.put(js.j == null ? js.j = js.class$("com.rsa.cryptoj.registry.j.wL") : js.j, js.k == null ? js.k = js.class$("com.rsa.cryptoj.registry.j.pX") : js.k);
        implementations.put(js.l == null ? js.l = js.class$("com.rsa.cryptoj.registry.j.ej") : js.l, js.m == null ? js.m = js.class$("com.rsa.cryptoj.registry.j.mA") : js.m);
        implementations.put(js.n == null ? js.n = js.class$("com.rsa.cryptoj.registry.j.cS") : js.n, js.o == null ? js.o = js.class$("com.rsa.cryptoj.registry.j.qZ") : js.o);
        implementations.put(js.p == null ? js.p = js.class$("com.rsa.cryptoj.registry.j.kV") : js.p, js.q == null ? js.q = js.class$("com.rsa.cryptoj.registry.j.qo") : js.q);
        implementations.put(js.r == null ? js.r = js.class$("com.rsa.cryptoj.registry.j.HK") : js.r, js.s == null ? js.s = js.class$("com.rsa.cryptoj.registry.j.vl") : js.s);
        implementations.put(js.t == null ? js.t = js.class$("com.rsa.cryptoj.registry.j.Ln") : js.t, js.u == null ? js.u = js.class$("com.rsa.cryptoj.registry.j.Ai") : js.u);
        implementations.put(js.v == null ? js.v = js.class$("com.rsa.cryptoj.registry.j.sk") : js.v, js.w == null ? js.w = js.class$("com.rsa.cryptoj.registry.j.JT") : js.w);
        implementations.put(js.x == null ? js.x = js.class$("com.rsa.cryptoj.registry.j.IG") : js.x, js.y == null ? js.y = js.class$("com.rsa.cryptoj.registry.j.CS") : js.y);
        implementations.put(js.z == null ? js.z = js.class$("com.rsa.cryptoj.registry.j.DG") : js.z, js.A == null ? js.A = js.class$("com.rsa.cryptoj.registry.j.JU") : js.A);
        implementations.put(js.B == null ? js.B = js.class$("com.rsa.cryptoj.registry.j.KA") : js.B, js.C == null ? js.C = js.class$("com.rsa.cryptoj.registry.j.Cz") : js.C);
        implementations.put(js.D == null ? js.D = js.class$("com.rsa.cryptoj.registry.j.JA") : js.D, js.E == null ? js.E = js.class$("com.rsa.cryptoj.registry.j.fb") : js.E);
        implementations.put(js.F == null ? js.F = js.class$("com.rsa.cryptoj.registry.j.jf") : js.F, js.G == null ? js.G = js.class$("com.rsa.cryptoj.registry.j.ot") : js.G);
        implementations.put(js.H == null ? js.H = js.class$("com.rsa.cryptoj.registry.j.DQ") : js.H, js.I == null ? js.I = js.class$("com.rsa.cryptoj.registry.j.oW") : js.I);
        implementations.put(js.J == null ? js.J = js.class$("com.rsa.cryptoj.registry.j.rl") : js.J, js.K == null ? js.K = js.class$("com.rsa.cryptoj.registry.j.wk") : js.K);
        implementations.put(js.L == null ? js.L = js.class$("com.rsa.cryptoj.registry.j.el") : js.L, js.M == null ? js.M = js.class$("com.rsa.cryptoj.registry.j.aX") : js.M);
        implementations.put(js.N == null ? js.N = js.class$("com.rsa.cryptoj.registry.j.ug") : js.N, js.O == null ? js.O = js.class$("com.rsa.cryptoj.registry.j.Kt") : js.O);
        implementations.put(js.P == null ? js.P = js.class$("com.rsa.cryptoj.registry.j.zT") : js.P, js.Q == null ? js.Q = js.class$("com.rsa.cryptoj.registry.j.zk") : js.Q);
        implementations.put(js.R == null ? js.R = js.class$("com.rsa.cryptoj.registry.j.xB") : js.R, js.S == null ? js.S = js.class$("com.rsa.cryptoj.registry.j.gc") : js.S);
        implementations.put(js.T == null ? js.T = js.class$("com.rsa.cryptoj.registry.j.r") : js.T, js.U == null ? js.U = js.class$("com.rsa.cryptoj.registry.j.oK") : js.U);
        implementations.put(js.V == null ? js.V = js.class$("com.rsa.cryptoj.registry.j.Le") : js.V, js.W == null ? js.W = js.class$("com.rsa.cryptoj.registry.j.Ky") : js.W);
        implementations.put(js.X == null ? js.X = js.class$("com.rsa.cryptoj.registry.j.yX") : js.X, js.Y == null ? js.Y = js.class$("com.rsa.cryptoj.registry.j.wi") : js.Y);
        implementations.put(js.Z == null ? js.Z = js.class$("com.rsa.cryptoj.registry.j.mv") : js.Z, js.aa == null ? js.aa = js.class$("com.rsa.cryptoj.registry.j.Hs") : js.aa);
        implementations.put(js.ab == null ? js.ab = js.class$("com.rsa.cryptoj.registry.j.wv") : js.ab, js.ac == null ? js.ac = js.class$("com.rsa.cryptoj.registry.j.mY") : js.ac);
        implementations.put(js.ad == null ? js.ad = js.class$("com.rsa.cryptoj.registry.j.HE") : js.ad, js.ae == null ? js.ae = js.class$("com.rsa.cryptoj.registry.j.mX") : js.ae);
        implementations.put(js.af == null ? js.af = js.class$("com.rsa.cryptoj.registry.j.JM") : js.af, js.ag == null ? js.ag = js.class$("com.rsa.cryptoj.registry.j.Hj") : js.ag);
        implementations.put(js.ah == null ? js.ah = js.class$("com.rsa.cryptoj.registry.j.hn") : js.ah, js.ai == null ? js.ai = js.class$("com.rsa.cryptoj.registry.j.cD") : js.ai);
        implementations.put(js.aj == null ? js.aj = js.class$("com.rsa.cryptoj.registry.j.rZ") : js.aj, js.ak == null ? js.ak = js.class$("com.rsa.cryptoj.registry.j.Lm") : js.ak);
        implementations.put(js.al == null ? js.al = js.class$("com.rsa.cryptoj.registry.j.S") : js.al, js.am == null ? js.am = js.class$("com.rsa.cryptoj.registry.j.IH") : js.am);
        implementations.put(js.an == null ? js.an = js.class$("com.rsa.cryptoj.registry.j.Lx") : js.an, js.ao == null ? js.ao = js.class$("com.rsa.cryptoj.registry.j.jP") : js.ao);
        implementations.put(js.ap == null ? js.ap = js.class$("com.rsa.cryptoj.registry.j.Ej") : js.ap, js.aq == null ? js.aq = js.class$("com.rsa.cryptoj.registry.j.cR") : js.aq);
        implementations.put(js.ar == null ? js.ar = js.class$("com.rsa.cryptoj.registry.j.Ad") : js.ar, js.as == null ? js.as = js.class$("com.rsa.cryptoj.registry.j.rQ") : js.as);
        implementations.put(js.at == null ? js.at = js.class$("com.rsa.cryptoj.registry.j.vX") : js.at, js.au == null ? js.au = js.class$("com.rsa.cryptoj.registry.j.ns") : js.au);
        implementations.put(js.av == null ? js.av = js.class$("com.rsa.cryptoj.registry.j.c") : js.av, js.aw == null ? js.aw = js.class$("com.rsa.cryptoj.registry.j.on") : js.aw);
        implementations.put(js.ax == null ? js.ax = js.class$("com.rsa.cryptoj.registry.j.bx") : js.ax, js.ay == null ? js.ay = js.class$("com.rsa.cryptoj.registry.j.nL") : js.ay);
        implementations.put(js.az == null ? js.az = js.class$("com.rsa.cryptoj.registry.j.AM") : js.az, js.aA == null ? js.aA = js.class$("com.rsa.cryptoj.registry.j.iN") : js.aA);
        implementations.put(js.aB == null ? js.aB = js.class$("com.rsa.cryptoj.registry.j.rq") : js.aB, js.aC == null ? js.aC = js.class$("com.rsa.cryptoj.registry.j.ds") : js.aC);
        implementations.put(js.aD == null ? js.aD = js.class$("com.rsa.cryptoj.registry.j.xU") : js.aD, js.aE == null ? js.aE = js.class$("com.rsa.cryptoj.registry.j.aq") : js.aE);
        implementations.put(js.aF == null ? js.aF = js.class$("com.rsa.cryptoj.registry.j.bM") : js.aF, js.aG == null ? js.aG = js.class$("com.rsa.cryptoj.registry.j.eN") : js.aG);
        implementations.put(js.aH == null ? js.aH = js.class$("com.rsa.cryptoj.registry.j.bz") : js.aH, js.aI == null ? js.aI = js.class$("com.rsa.cryptoj.registry.j.AN") : js.aI);
        implementations.put(js.aJ == null ? js.aJ = js.class$("com.rsa.cryptoj.registry.j.tz") : js.aJ, js.aK == null ? js.aK = js.class$("com.rsa.cryptoj.registry.j.lL") : js.aK);
        implementations.put(js.aL == null ? js.aL = js.class$("com.rsa.cryptoj.registry.j.GX") : js.aL, js.aM == null ? js.aM = js.class$("com.rsa.cryptoj.registry.j.jW") : js.aM);
        implementations.put(js.aN == null ? js.aN = js.class$("com.rsa.cryptoj.registry.j.mQ") : js.aN, js.aO == null ? js.aO = js.class$("com.rsa.cryptoj.registry.j.jj") : js.aO);
        implementations.put(js.aP == null ? js.aP = js.class$("com.rsa.cryptoj.registry.j.FS") : js.aP, js.aQ == null ? js.aQ = js.class$("com.rsa.cryptoj.registry.j.nQ") : js.aQ);
        implementations.put(js.aR == null ? js.aR = js.class$("com.rsa.cryptoj.registry.j.y") : js.aR, js.aS == null ? js.aS = js.class$("com.rsa.cryptoj.registry.j.hi") : js.aS);
        implementations.put(js.aT == null ? js.aT = js.class$("com.rsa.cryptoj.registry.j.di") : js.aT, js.aU == null ? js.aU = js.class$("com.rsa.cryptoj.registry.j.Kc") : js.aU);
        implementations.put(js.aV == null ? js.aV = js.class$("com.rsa.cryptoj.registry.j.iC") : js.aV, js.aW == null ? js.aW = js.class$("com.rsa.cryptoj.registry.j.pZ") : js.aW);
        implementations.put(js.aX == null ? js.aX = js.class$("com.rsa.cryptoj.registry.j.cr") : js.aX, js.aY == null ? js.aY = js.class$("com.rsa.cryptoj.registry.j.je") : js.aY);
        implementations.put(js.aZ == null ? js.aZ = js.class$("com.rsa.cryptoj.registry.j.yL") : js.aZ, js.ba == null ? js.ba = js.class$("com.rsa.cryptoj.registry.j.cs") : js.ba);
        implementations.put(js.bb == null ? js.bb = js.class$("com.rsa.cryptoj.registry.j.KN") : js.bb, js.bc == null ? js.bc = js.class$("com.rsa.cryptoj.registry.j.Ku") : js.bc);
        implementations.put(js.bd == null ? js.bd = js.class$("com.rsa.cryptoj.registry.j.Jt") : js.bd, js.be == null ? js.be = js.class$("com.rsa.cryptoj.registry.j.jz") : js.be);
        implementations.put(js.bf == null ? js.bf = js.class$("com.rsa.cryptoj.registry.j.cq") : js.bf, js.bg == null ? js.bg = js.class$("com.rsa.cryptoj.registry.j.mt") : js.bg);
        implementations.put(js.bh == null ? js.bh = js.class$("com.rsa.cryptoj.registry.j.rB") : js.bh, js.bi == null ? js.bi = js.class$("com.rsa.cryptoj.registry.j.ul") : js.bi);
        implementations.put(js.bj == null ? js.bj = js.class$("com.rsa.cryptoj.registry.j.dc") : js.bj, js.bk == null ? js.bk = js.class$("com.rsa.cryptoj.registry.j.qk") : js.bk);
        implementations.put(js.bl == null ? js.bl = js.class$("com.rsa.cryptoj.registry.j.AI") : js.bl, js.bm == null ? js.bm = js.class$("com.rsa.cryptoj.registry.j.pJ") : js.bm);
        implementations.put(js.bn == null ? js.bn = js.class$("com.rsa.cryptoj.registry.j.xI") : js.bn, js.bo == null ? js.bo = js.class$("com.rsa.cryptoj.registry.j.ip") : js.bo);
        implementations.put(js.bp == null ? js.bp = js.class$("com.rsa.cryptoj.registry.j.oT") : js.bp, js.bq == null ? js.bq = js.class$("com.rsa.cryptoj.registry.j.JG") : js.bq);
        implementations.put(js.br == null ? js.br = js.class$("com.rsa.cryptoj.registry.j.ka") : js.br, js.bs == null ? js.bs = js.class$("com.rsa.cryptoj.registry.j.AO") : js.bs);
        implementations.put(js.bt == null ? js.bt = js.class$("com.rsa.cryptoj.registry.j.xf") : js.bt, js.bu == null ? js.bu = js.class$("com.rsa.cryptoj.registry.j.nq") : js.bu);
        implementations.put(js.bv == null ? js.bv = js.class$("com.rsa.cryptoj.registry.j.lm") : js.bv, js.bw == null ? js.bw = js.class$("com.rsa.cryptoj.registry.j.qu") : js.bw);
        implementations.put(js.bx == null ? js.bx = js.class$("com.rsa.cryptoj.registry.j.CR") : js.bx, js.by == null ? js.by = js.class$("com.rsa.cryptoj.registry.j.Ev") : js.by);
        implementations.put(js.bz == null ? js.bz = js.class$("com.rsa.cryptoj.registry.j.sl") : js.bz, js.bA == null ? js.bA = js.class$("com.rsa.cryptoj.registry.j.iA") : js.bA);
        implementations.put(js.bB == null ? js.bB = js.class$("com.rsa.cryptoj.registry.j.fd") : js.bB, js.bC == null ? js.bC = js.class$("com.rsa.cryptoj.registry.j.IP") : js.bC);
        implementations.put(js.bD == null ? js.bD = js.class$("com.rsa.cryptoj.registry.j.tq") : js.bD, js.bE == null ? js.bE = js.class$("com.rsa.cryptoj.registry.j.ae") : js.bE);
        implementations.put(js.bF == null ? js.bF = js.class$("com.rsa.cryptoj.registry.j.pc") : js.bF, js.bG == null ? js.bG = js.class$("com.rsa.cryptoj.registry.j.JD") : js.bG);
        implementations.put(js.bH == null ? js.bH = js.class$("com.rsa.cryptoj.registry.j.BG") : js.bH, js.bI == null ? js.bI = js.class$("com.rsa.cryptoj.registry.j.dp") : js.bI);
        implementations.put(js.bJ == null ? js.bJ = js.class$("com.rsa.cryptoj.registry.j.bc") : js.bJ, js.bK == null ? js.bK = js.class$("com.rsa.cryptoj.registry.j.ce") : js.bK);
        implementations.put(js.bL == null ? js.bL = js.class$("com.rsa.cryptoj.registry.j.ys") : js.bL, js.bM == null ? js.bM = js.class$("com.rsa.cryptoj.registry.j.GU") : js.bM);
        implementations.put(js.bN == null ? js.bN = js.class$("com.rsa.cryptoj.registry.j.Co") : js.bN, js.bO == null ? js.bO = js.class$("com.rsa.cryptoj.registry.j.zc") : js.bO);
        implementations.put(js.bP == null ? js.bP = js.class$("com.rsa.cryptoj.registry.j.BF") : js.bP, js.bQ == null ? js.bQ = js.class$("com.rsa.cryptoj.registry.j.vT") : js.bQ);
        implementations.put(js.bR == null ? js.bR = js.class$("com.rsa.cryptoj.registry.j.vU") : js.bR, js.bS == null ? js.bS = js.class$("com.rsa.cryptoj.registry.j.iP") : js.bS);
        implementations.put(js.bT == null ? js.bT = js.class$("com.rsa.cryptoj.registry.j.ih") : js.bT, js.bU == null ? js.bU = js.class$("com.rsa.cryptoj.registry.j.hX") : js.bU);
        implementations.put(js.bV == null ? js.bV = js.class$("com.rsa.cryptoj.registry.j.li") : js.bV, js.bW == null ? js.bW = js.class$("com.rsa.cryptoj.registry.j.JB") : js.bW);
        implementations.put(js.bX == null ? js.bX = js.class$("com.rsa.cryptoj.registry.j.EW") : js.bX, js.bY == null ? js.bY = js.class$("com.rsa.cryptoj.registry.j.aG") : js.bY);
        implementations.put(js.bZ == null ? js.bZ = js.class$("com.rsa.cryptoj.registry.j.Gc") : js.bZ, js.ca == null ? js.ca = js.class$("com.rsa.cryptoj.registry.j.Jp") : js.ca);
        implementations.put(js.cb == null ? js.cb = js.class$("com.rsa.cryptoj.registry.j.tT") : js.cb, js.cc == null ? js.cc = js.class$("com.rsa.cryptoj.registry.j.Bu") : js.cc);
        implementations.put(js.cd == null ? js.cd = js.class$("com.rsa.cryptoj.registry.j.Lv") : js.cd, js.ce == null ? js.ce = js.class$("com.rsa.cryptoj.registry.j.tl") : js.ce);
        implementations.put(js.cf == null ? js.cf = js.class$("com.rsa.cryptoj.registry.j.iw") : js.cf, js.cg == null ? js.cg = js.class$("com.rsa.cryptoj.registry.j.HR") : js.cg);
        implementations.put(js.ch == null ? js.ch = js.class$("com.rsa.cryptoj.registry.j.fT") : js.ch, js.ci == null ? js.ci = js.class$("com.rsa.cryptoj.registry.j.zz") : js.ci);
        implementations.put(js.cj == null ? js.cj = js.class$("com.rsa.cryptoj.registry.j.mp") : js.cj, js.ck == null ? js.ck = js.class$("com.rsa.cryptoj.registry.j.cp") : js.ck);
        implementations.put(js.cl == null ? js.cl = js.class$("com.rsa.cryptoj.registry.j.yb") : js.cl, js.cm == null ? js.cm = js.class$("com.rsa.cryptoj.registry.j.jH") : js.cm);
        implementations.put(js.cn == null ? js.cn = js.class$("com.rsa.cryptoj.registry.j.lY") : js.cn, js.co == null ? js.co = js.class$("com.rsa.cryptoj.registry.j.hh") : js.co);
        implementations.put(js.cp == null ? js.cp = js.class$("com.rsa.cryptoj.registry.j.sj") : js.cp, js.cq == null ? js.cq = js.class$("com.rsa.cryptoj.registry.j.Lo") : js.cq);
        implementations.put(js.cr == null ? js.cr = js.class$("com.rsa.cryptoj.registry.j.wI") : js.cr, js.cs == null ? js.cs = js.class$("com.rsa.cryptoj.registry.j.cJ") : js.cs);
        implementations.put(js.ct == null ? js.ct = js.class$("com.rsa.cryptoj.registry.j.KC") : js.ct, js.cu == null ? js.cu = js.class$("com.rsa.cryptoj.registry.j.kp") : js.cu);
        implementations.put(js.cv == null ? js.cv = js.class$("com.rsa.cryptoj.registry.j.Ll") : js.cv, js.cw == null ? js.cw = js.class$("com.rsa.cryptoj.registry.j.Ex") : js.cw);
        implementations.put(js.cx == null ? js.cx = js.class$("com.rsa.cryptoj.registry.j.CK") : js.cx, js.cy == null ? js.cy = js.class$("com.rsa.cryptoj.registry.j.jC") : js.cy);
        implementations.put(js.cz == null ? js.cz = js.class$("com.rsa.cryptoj.registry.j.ne") : js.cz, js.cA == null ? js.cA = js.class$("com.rsa.cryptoj.registry.j.mZ") : js.cA);
        implementations.put(js.cB == null ? js.cB = js.class$("com.rsa.cryptoj.registry.j.CU") : js.cB, js.cC == null ? js.cC = js.class$("com.rsa.cryptoj.registry.j.cE") : js.cC);
        implementations.put(js.cD == null ? js.cD = js.class$("com.rsa.cryptoj.registry.j.rr") : js.cD, js.cE == null ? js.cE = js.class$("com.rsa.cryptoj.registry.j.wh") : js.cE);
        implementations.put(js.cF == null ? js.cF = js.class$("com.rsa.cryptoj.registry.j.qO") : js.cF, js.cG == null ? js.cG = js.class$("com.rsa.cryptoj.registry.j.mb") : js.cG);
        implementations.put(js.cH == null ? js.cH = js.class$("com.rsa.cryptoj.registry.j.BP") : js.cH, js.cI == null ? js.cI = js.class$("com.rsa.cryptoj.registry.j.vI") : js.cI);
        implementations.put(js.cJ == null ? js.cJ = js.class$("com.rsa.cryptoj.registry.j.hv") : js.cJ, js.cK == null ? js.cK = js.class$("com.rsa.cryptoj.registry.j.FF") : js.cK);
        implementations.put(js.cL == null ? js.cL = js.class$("com.rsa.cryptoj.registry.j.KR") : js.cL, js.cM == null ? js.cM = js.class$("com.rsa.cryptoj.registry.j.Bh") : js.cM);
        implementations.put(js.cN == null ? js.cN = js.class$("com.rsa.cryptoj.registry.j.sE") : js.cN, js.cO == null ? js.cO = js.class$("com.rsa.cryptoj.registry.j.EE") : js.cO);
        implementations.put(js.cP == null ? js.cP = js.class$("com.rsa.cryptoj.registry.j.Ju") : js.cP, js.cQ == null ? js.cQ = js.class$("com.rsa.cryptoj.registry.j.wy") : js.cQ);
        implementations.put(js.cR == null ? js.cR = js.class$("com.rsa.cryptoj.registry.j.nm") : js.cR, js.cS == null ? js.cS = js.class$("com.rsa.cryptoj.registry.j.Kr") : js.cS);
        implementations.put(js.cT == null ? js.cT = js.class$("com.rsa.cryptoj.registry.j.ic") : js.cT, js.cU == null ? js.cU = js.class$("com.rsa.cryptoj.registry.j.aF") : js.cU);
        implementations.put(js.cV == null ? js.cV = js.class$("com.rsa.cryptoj.registry.j.yN") : js.cV, js.cW == null ? js.cW = js.class$("com.rsa.cryptoj.registry.j.ib") : js.cW);
        implementations.put(js.cX == null ? js.cX = js.class$("com.rsa.cryptoj.registry.j.HX") : js.cX, js.cY == null ? js.cY = js.class$("com.rsa.cryptoj.registry.j.vb") : js.cY);
        implementations.put(js.cZ == null ? js.cZ = js.class$("com.rsa.cryptoj.registry.j.zO") : js.cZ, js.da == null ? js.da = js.class$("com.rsa.cryptoj.registry.j.nw") : js.da);
        implementations.put(js.db == null ? js.db = js.class$("com.rsa.cryptoj.registry.j.ee") : js.db, js.dc == null ? js.dc = js.class$("com.rsa.cryptoj.registry.j.tw") : js.dc);
        implementations.put(js.dd == null ? js.dd = js.class$("com.rsa.cryptoj.registry.j.B") : js.dd, js.de == null ? js.de = js.class$("com.rsa.cryptoj.registry.j.qQ") : js.de);
        implementations.put(js.df == null ? js.df = js.class$("com.rsa.cryptoj.registry.j.Bn") : js.df, js.dg == null ? js.dg = js.class$("com.rsa.cryptoj.registry.j.yi") : js.dg);
        implementations.put(js.dh == null ? js.dh = js.class$("com.rsa.cryptoj.registry.j.dA") : js.dh, js.di == null ? js.di = js.class$("com.rsa.cryptoj.registry.j.wn") : js.di);
        implementations.put(js.dj == null ? js.dj = js.class$("com.rsa.cryptoj.registry.j.cO") : js.dj, js.dk == null ? js.dk = js.class$("com.rsa.cryptoj.registry.j.ES") : js.dk);
        implementations.put(js.dl == null ? js.dl = js.class$("com.rsa.cryptoj.registry.j.lj") : js.dl, js.dm == null ? js.dm = js.class$("com.rsa.cryptoj.registry.j.lT") : js.dm);
        // The name that would follow dn in this field sequence is do, which Java reserves as a
        // keyword and cannot use as an identifier. The pair here reads and writes js.do__2
        // instead, and that exact name must be kept when editing this line.
        implementations.put(js.dn == null ? js.dn = js.class$("com.rsa.cryptoj.registry.j.Fv") : js.dn, js.do__2 == null ? js.do__2 = js.class$("com.rsa.cryptoj.registry.j.zj") : js.do__2);
        implementations.put(js.dp == null ? js.dp = js.class$("com.rsa.cryptoj.registry.j.GN") : js.dp, js.dq == null ? js.dq = js.class$("com.rsa.cryptoj.registry.j.ln") : js.dq);
        implementations.put(js.dr == null ? js.dr = js.class$("com.rsa.cryptoj.registry.j.mF") : js.dr, js.ds == null ? js.ds = js.class$("com.rsa.cryptoj.registry.j.zM") : js.ds);
        implementations.put(js.dt == null ? js.dt = js.class$("com.rsa.cryptoj.registry.j.es") : js.dt, js.du == null ? js.du = js.class$("com.rsa.cryptoj.registry.j.xu") : js.du);
        implementations.put(js.dv == null ? js.dv = js.class$("com.rsa.cryptoj.registry.j.ew") : js.dv, js.dw == null ? js.dw = js.class$("com.rsa.cryptoj.registry.j.jZ") : js.dw);
        implementations.put(js.dx == null ? js.dx = js.class$("com.rsa.cryptoj.registry.j.kQ") : js.dx, js.dy == null ? js.dy = js.class$("com.rsa.cryptoj.registry.j.xN") : js.dy);
        implementations.put(js.dz == null ? js.dz = js.class$("com.rsa.cryptoj.registry.j.hW") : js.dz, js.dA == null ? js.dA = js.class$("com.rsa.cryptoj.registry.j.CC") : js.dA);
        implementations.put(js.dB == null ? js.dB = js.class$("com.rsa.cryptoj.registry.j.df") : js.dB, js.dC == null ? js.dC = js.class$("com.rsa.cryptoj.registry.j.LF") : js.dC);
        implementations.put(js.dD == null ? js.dD = js.class$("com.rsa.cryptoj.registry.j.If") : js.dD, js.dE == null ? js.dE = js.class$("com.rsa.cryptoj.registry.j.Y") : js.dE);
        implementations.put(js.dF == null ? js.dF = js.class$("com.rsa.cryptoj.registry.j.gx") : js.dF, js.dG == null ? js.dG = js.class$("com.rsa.cryptoj.registry.j.ly") : js.dG);
        implementations.put(js.dH == null ? js.dH = js.class$("com.rsa.cryptoj.registry.j.qH") : js.dH, js.dI == null ? js.dI = js.class$("com.rsa.cryptoj.registry.j.tk") : js.dI);
        implementations.put(js.dJ == null ? js.dJ = js.class$("com.rsa.cryptoj.registry.j.ut") : js.dJ, js.dK == null ? js.dK = js.class$("com.rsa.cryptoj.registry.j.BI") : js.dK);
        implementations.put(js.dL == null ? js.dL = js.class$("com.rsa.cryptoj.registry.j.us") : js.dL, js.dM == null ? js.dM = js.class$("com.rsa.cryptoj.registry.j.tJ") : js.dM);
        implementations.put(js.dN == null ? js.dN = js.class$("com.rsa.cryptoj.registry.j.oq") : js.dN, js.dO == null ? js.dO = js.class$("com.rsa.cryptoj.registry.j.jQ") : js.dO);
        implementations.put(js.dP == null ? js.dP = js.class$("com.rsa.cryptoj.registry.j.Br") : js.dP, js.dQ == null ? js.dQ = js.class$("com.rsa.cryptoj.registry.j.uz") : js.dQ);
        implementations.put(js.dR == null ? js.dR = js.class$("com.rsa.cryptoj.registry.j.Ia") : js.dR, js.dS == null ? js.dS = js.class$("com.rsa.cryptoj.registry.j.Fb") : js.dS);
        implementations.put(js.dT == null ? js.dT = js.class$("com.rsa.cryptoj.registry.j.Id") : js.dT, js.dU == null ? js.dU = js.class$("com.rsa.cryptoj.registry.j.ql") : js.dU);
        implementations.put(js.dV == null ? js.dV = js.class$("com.rsa.cryptoj.registry.j.CP") : js.dV, js.dW == null ? js.dW = js.class$("com.rsa.cryptoj.registry.j.tO") : js.dW);
        implementations.put(js.dX == null ? js.dX = js.class$("com.rsa.cryptoj.registry.j.yt") : js.dX, js.dY == null ? js.dY = js.class$("com.rsa.cryptoj.registry.j.ek") : js.dY);
        implementations.put(js.dZ == null ? js.dZ = js.class$("com.rsa.cryptoj.registry.j.ko") : js.dZ, js.ea == null ? js.ea = js.class$("com.rsa.cryptoj.registry.j.FY") : js.ea);
        implementations.put(js.eb == null ? js.eb = js.class$("com.rsa.cryptoj.registry.j.cx") : js.eb, js.ec == null ? js.ec = js.class$("com.rsa.cryptoj.registry.j.EI") : js.ec);
        implementations.put(js.ed == null ? js.ed = js.class$("com.rsa.cryptoj.registry.j.hY") : js.ed, js.ee == null ? js.ee = js.class$("com.rsa.cryptoj.registry.j.JR") : js.ee);
        implementations.put(js.ef == null ? js.ef = js.class$("com.rsa.cryptoj.registry.j.pQ") : js.ef, js.eg == null ? js.eg = js.class$("com.rsa.cryptoj.registry.j.sa") : js.eg);
        implementations.put(js.eh == null ? js.eh = js.class$("com.rsa.cryptoj.registry.j.FD") : js.eh, js.ei == null ? js.ei = js.class$("com.rsa.cryptoj.registry.j.yP") : js.ei);
        implementations.put(js.ej == null ? js.ej = js.class$("com.rsa.cryptoj.registry.j.rY") : js.ej, js.ek == null ? js.ek = js.class$("com.rsa.cryptoj.registry.j.Ef") : js.ek);
        implementations.put(js.el == null ? js.el = js.class$("com.rsa.cryptoj.registry.j.jq") : js.el, js.em == null ? js.em = js.class$("com.rsa.cryptoj.registry.j.ym") : js.em);
        implementations.put(js.en == null ? js.en = js.class$("com.rsa.cryptoj.registry.j.ng") : js.en, js.eo == null ? js.eo = js.class$("com.rsa.cryptoj.registry.j.Cx") : js.eo);
        implementations.put(js.ep == null ? js.ep = js.class$("com.rsa.cryptoj.registry.j.EJ") : js.ep, js.eq == null ? js.eq = js.class$("com.rsa.cryptoj.registry.j.CA") : js.eq);
        implementations.put(js.er == null ? js.er = js.class$("com.rsa.cryptoj.registry.j.bk") : js.er, js.es == null ? js.es = js.class$("com.rsa.cryptoj.registry.j.FA") : js.es);
        implementations.put(js.et == null ? js.et = js.class$("com.rsa.cryptoj.registry.j.iB") : js.et, js.eu == null ? js.eu = js.class$("com.rsa.cryptoj.registry.j.vc") : js.eu);
        implementations.put(js.ev == null ? js.ev = js.class$("com.rsa.cryptoj.registry.j.kE") : js.ev, js.ew == null ? js.ew = js.class$("com.rsa.cryptoj.registry.j.uS") : js.ew);
        implementations.put(js.ex == null ? js.ex = js.class$("com.rsa.cryptoj.registry.j.ig") : js.ex, js.ey == null ? js.ey = js.class$("com.rsa.cryptoj.registry.j.ak") : js.ey);
        implementations.put(js.ez == null ? js.ez = js.class$("com.rsa.cryptoj.registry.j.kO") : js.ez, js.eA == null ? js.eA = js.class$("com.rsa.cryptoj.registry.j.tH") : js.eA);
        implementations.put(js.eB == null ? js.eB = js.class$("com.rsa.cryptoj.registry.j.hK") : js.eB, js.eC == null ? js.eC = js.class$("com.rsa.cryptoj.registry.j.xa") : js.eC);
        implementations.put(js.eD == null ? js.eD = js.class$("com.rsa.cryptoj.registry.j.ma") : js.eD, js.eE == null ? js.eE = js.class$("com.rsa.cryptoj.registry.j.Gq") : js.eE);
        implementations.put(js.eF == null ? js.eF = js.class$("com.rsa.cryptoj.registry.j.En") : js.eF, js.eG == null ? js.eG = js.class$("com.rsa.cryptoj.registry.j.cB") : js.eG);
        implementations.put(js.eH == null ? js.eH = js.class$("com.rsa.cryptoj.registry.j.Ae") : js.eH, js.eI == null ? js.eI = js.class$("com.rsa.cryptoj.registry.j.oR") : js.eI);
        implementations.put(js.eJ == null ? js.eJ = js.class$("com.rsa.cryptoj.registry.j.ea") : js.eJ, js.eK == null ? js.eK = js.class$("com.rsa.cryptoj.registry.j.or") : js.eK);
        implementations.put(js.eL == null ? js.eL = js.class$("com.rsa.cryptoj.registry.j.Dw") : js.eL, js.eM == null ? js.eM = js.class$("com.rsa.cryptoj.registry.j.jD") : js.eM);
        implementations.put(js.eN == null ? js.eN = js.class$("com.rsa.cryptoj.registry.j.iL") : js.eN, js.eO == null ? js.eO = js.class$("com.rsa.cryptoj.registry.j.AV") : js.eO);
    }

    /**
     * All state and behaviour are static. An instance carries no data, and getImplementation(Class) is called on
     * the class itself.
     */
    public ImplementationMap3(){
    }

    /**
     * Lookup goes through HashMap.get, so a key matches only the identical Class object:
     * java.lang.Class keeps Object's identity equality. A class with the same name loaded by a
     * different class loader is therefore not found. For any class that was never put in as a key,
     * the result is null, so callers must handle null. The cast is sound for every entry added in
     * this file, because each value put here is the Class returned by a js field. The map is
     * one-way: passing in a value returns null unless that same class was also put in as a key.
     */
    public static Class getImplementation(Class key){
        return (Class)implementations.get(key);
    }

}
