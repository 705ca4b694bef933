/*
 * Builds, once during class initialization, a fixed lookup table that pairs one class in
 * com.rsa.cryptoj.j with another class in the same package, and answers lookups against it. The
 * static block resolves each class name through gM and keeps the resolved Class in one of gM's
 * static fields, so a name is loaded only while that field is still null. It then stores key/value
 * pairs in the shared map a. The static method a(Class) is the only read path: it returns the
 * partner of the exact class passed in, or null when that class was never registered.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.gM;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; the table and its lookup are both static, so every caller in the same
 * class loader shares one table.
 */
public class kM {
    // Maps each key class to the class associated with it.
    static Map a = new HashMap();

    /**
     * Does nothing: every member is static, so building an instance neither fills nor changes the
     * map.
     */
    public kM() {
    }

    /**
     * Looks the argument up with HashMap.get, which matches keys by equals. Class does not
     * override equals, so only the identical Class object is found, and a subclass or interface of
     * a registered key returns null. For example, passing the class loaded from
     * com.rsa.cryptoj.j.cs returns the class loaded from com.rsa.cryptoj.j.AM. Passing that AM
     * class returns null, because AM is only ever stored as a value. A null argument does not
     * throw: HashMap.get(null) returns null unless a null key was stored.
     */
    public static Class a(Class c) {
        // The map is declared without type parameters, so get returns Object and the cast restores
        // Class; a missing key yields null, which the cast passes through unchanged.
        return (Class)a.get(c);
    }

    static {
        // Each put follows one pattern. The first argument reads a gM static field and, only while
        // it is still null, calls gM.class$ with the name and stores the result there. The second
        // argument does the same for the paired field. Java evaluates arguments left to right, so
        // the key class is resolved before its value class. The map a is declared above this
        // block, and static initializers run in textual order, so the map already exists when this
        // first put runs.
        a.put(gM.b == null ? gM.b = gM.class$("com.rsa.cryptoj.j.cs") : gM.b, gM.c == null ? gM.c = gM.class$("com.rsa.cryptoj.j.AM") : gM.c);
        // Pairs come from consecutive gM fields, key then value: b and c above, d and e here, f
        // and g next, and the same stepping continues down the block. Because those fields are
        // shared, a class already resolved through the same field elsewhere is reused here and not
        // loaded again. Likewise, a class first resolved here is reused by later readers of that
        // field.
        a.put(gM.d == null ? gM.d = gM.class$("com.rsa.cryptoj.j.qT") : gM.d, gM.e == null ? gM.e = gM.class$("com.rsa.cryptoj.j.ak") : gM.e);
        a.put(gM.f == null ? gM.f = gM.class$("com.rsa.cryptoj.j.ik") : gM.f, gM.g == null ? gM.g = gM.class$("com.rsa.cryptoj.j.cn") : gM.g);
        // Key dO maps to sn. The class com.rsa.cryptoj.j.do, stored further down as a value, is a
        // different class because class names are case sensitive, so a lookup with it does not
        // reach this entry.
        a.put(gM.h == null ? gM.h = gM.class$("com.rsa.cryptoj.j.dO") : gM.h, gM.i == null ? gM.i = gM.class$("com.rsa.cryptoj.j.sn") : gM.i);
        a.put(gM.j == null ? gM.j = gM.class$("com.rsa.cryptoj.j.If") : gM.j, gM.k == null ? gM.k = gM.class$("com.rsa.cryptoj.j.tL") : gM.k);
        a.put(gM.l == null ? gM.l = gM.class$("com.rsa.cryptoj.j.EL") : gM.l, gM.m == null ? gM.m = gM.class$("com.rsa.cryptoj.j.oc") : gM.m);
        a.put(gM.n == null ? gM.n = gM.class$("com.rsa.cryptoj.j.pL") : gM.n, gM.o == null ? gM.o = gM.class$("com.rsa.cryptoj.j.gF") : gM.o);
        a.put(gM.p == null ? gM.p = gM.class$("com.rsa.cryptoj.j.qp") : gM.p, gM.q == null ? gM.q = gM.class$("com.rsa.cryptoj.j.kc") : gM.q);
        a.put(gM.r == null ? gM.r = gM.class$("com.rsa.cryptoj.j.GH") : gM.r, gM.s == null ? gM.s = gM.class$("com.rsa.cryptoj.j.tv") : gM.s);
        a.put(gM.t == null ? gM.t = gM.class$("com.rsa.cryptoj.j.hK") : gM.t, gM.u == null ? gM.u = gM.class$("com.rsa.cryptoj.j.hG") : gM.u);
        a.put(gM.v == null ? gM.v = gM.class$("com.rsa.cryptoj.j.sx") : gM.v, gM.w == null ? gM.w = gM.class$("com.rsa.cryptoj.j.nS") : gM.w);
        a.put(gM.x == null ? gM.x = gM.class$("com.rsa.cryptoj.j.uW") : gM.x, gM.y == null ? gM.y = gM.class$("com.rsa.cryptoj.j.vJ") : gM.y);
        a.put(gM.z == null ? gM.z = gM.class$("com.rsa.cryptoj.j.lE") : gM.z, gM.A == null ? gM.A = gM.class$("com.rsa.cryptoj.j.ET") : gM.A);
        a.put(gM.B == null ? gM.B = gM.class$("com.rsa.cryptoj.j.hL") : gM.B, gM.C == null ? gM.C = gM.class$("com.rsa.cryptoj.j.HB") : gM.C);
        a.put(gM.D == null ? gM.D = gM.class$("com.rsa.cryptoj.j.we") : gM.D, gM.E == null ? gM.E = gM.class$("com.rsa.cryptoj.j.EA") : gM.E);
        a.put(gM.F == null ? gM.F = gM.class$("com.rsa.cryptoj.j.bX") : gM.F, gM.G == null ? gM.G = gM.class$("com.rsa.cryptoj.j.iQ") : gM.G);
        a.put(gM.H == null ? gM.H = gM.class$("com.rsa.cryptoj.j.cI") : gM.H, gM.I == null ? gM.I = gM.class$("com.rsa.cryptoj.j.rD") : gM.I);
        a.put(gM.J == null ? gM.J = gM.class$("com.rsa.cryptoj.j.DV") : gM.J, gM.K == null ? gM.K = gM.class$("com.rsa.cryptoj.j.iu") : gM.K);
        a.put(gM.L == null ? gM.L = gM.class$("com.rsa.cryptoj.j.HF") : gM.L, gM.M == null ? gM.M = gM.class$("com.rsa.cryptoj.j.rr") : gM.M);
        a.put(gM.N == null ? gM.N = gM.class$("com.rsa.cryptoj.j.xA") : gM.N, gM.O == null ? gM.O = gM.class$("com.rsa.cryptoj.j.GB") : gM.O);
        a.put(gM.P == null ? gM.P = gM.class$("com.rsa.cryptoj.j.qz") : gM.P, gM.Q == null ? gM.Q = gM.class$("com.rsa.cryptoj.j.aX") : gM.Q);
        a.put(gM.R == null ? gM.R = gM.class$("com.rsa.cryptoj.j.un") : gM.R, gM.S == null ? gM.S = gM.class$("com.rsa.cryptoj.j.DG") : gM.S);
        a.put(gM.T == null ? gM.T = gM.class$("com.rsa.cryptoj.j.vr") : gM.T, gM.U == null ? gM.U = gM.class$("com.rsa.cryptoj.j.CD") : gM.U);
        a.put(gM.V == null ? gM.V = gM.class$("com.rsa.cryptoj.j.xK") : gM.V, gM.W == null ? gM.W = gM.class$("com.rsa.cryptoj.j.ce") : gM.W);
        a.put(gM.X == null ? gM.X = gM.class$("com.rsa.cryptoj.j.iI") : gM.X, gM.Y == null ? gM.Y = gM.class$("com.rsa.cryptoj.j.Cc") : gM.Y);
        // At this point the single-letter gM fields run out and the pairing continues into
        // two-letter ones. Z still pairs with the next field in order, aa, so a lookup with jy
        // returns HL.
        a.put(gM.Z == null ? gM.Z = gM.class$("com.rsa.cryptoj.j.jy") : gM.Z, gM.aa == null ? gM.aa = gM.class$("com.rsa.cryptoj.j.HL") : gM.aa);
        a.put(gM.ab == null ? gM.ab = gM.class$("com.rsa.cryptoj.j.yU") : gM.ab, gM.ac == null ? gM.ac = gM.class$("com.rsa.cryptoj.j.hy") : gM.ac);
        a.put(gM.ad == null ? gM.ad = gM.class$("com.rsa.cryptoj.j.Fi") : gM.ad, gM.ae == null ? gM.ae = gM.class$("com.rsa.cryptoj.j.pi") : gM.ae);
        a.put(gM.af == null ? gM.af = gM.class$("com.rsa.cryptoj.j.hr") : gM.af, gM.ag == null ? gM.ag = gM.class$("com.rsa.cryptoj.j.ga") : gM.ag);
        a.put(gM.ah == null ? gM.ah = gM.class$("com.rsa.cryptoj.j.nC") : gM.ah, gM.ai == null ? gM.ai = gM.class$("com.rsa.cryptoj.j.ym") : gM.ai);
        a.put(gM.aj == null ? gM.aj = gM.class$("com.rsa.cryptoj.j.Ht") : gM.aj, gM.ak == null ? gM.ak = gM.class$("com.rsa.cryptoj.j.hN") : gM.ak);
        a.put(gM.al == null ? gM.al = gM.class$("com.rsa.cryptoj.j.hs") : gM.al, gM.am == null ? gM.am = gM.class$("com.rsa.cryptoj.j.gI") : gM.am);
        a.put(gM.an == null ? gM.an = gM.class$("com.rsa.cryptoj.j.vE") : gM.an, gM.ao == null ? gM.ao = gM.class$("com.rsa.cryptoj.j.wH") : gM.ao);
        a.put(gM.ap == null ? gM.ap = gM.class$("com.rsa.cryptoj.j.kd") : gM.ap, gM.aq == null ? gM.aq = gM.class$("com.rsa.cryptoj.j.hz") : gM.aq);
        a.put(gM.ar == null ? gM.ar = gM.class$("com.rsa.cryptoj.j.ER") : gM.ar, gM.as == null ? gM.as = gM.class$("com.rsa.cryptoj.j.vp") : gM.as);
        a.put(gM.at == null ? gM.at = gM.class$("com.rsa.cryptoj.j.gZ") : gM.at, gM.au == null ? gM.au = gM.class$("com.rsa.cryptoj.j.xR") : gM.au);
        a.put(gM.av == null ? gM.av = gM.class$("com.rsa.cryptoj.j.Gr") : gM.av, gM.aw == null ? gM.aw = gM.class$("com.rsa.cryptoj.j.qC") : gM.aw);
        a.put(gM.ax == null ? gM.ax = gM.class$("com.rsa.cryptoj.j.tP") : gM.ax, gM.ay == null ? gM.ay = gM.class$("com.rsa.cryptoj.j.Am") : gM.ay);
        a.put(gM.az == null ? gM.az = gM.class$("com.rsa.cryptoj.j.lU") : gM.az, gM.aA == null ? gM.aA = gM.class$("com.rsa.cryptoj.j.oR") : gM.aA);
        // The map starts at HashMap's default capacity and grows as this block fills it. That
        // affects only the time spent during initialization, not what any lookup returns.
        a.put(gM.aB == null ? gM.aB = gM.class$("com.rsa.cryptoj.j.uA") : gM.aB, gM.aC == null ? gM.aC = gM.class$("com.rsa.cryptoj.j.nq") : gM.aC);
        a.put(gM.aD == null ? gM.aD = gM.class$("com.rsa.cryptoj.j.dH") : gM.aD, gM.aE == null ? gM.aE = gM.class$("com.rsa.cryptoj.j.ub") : gM.aE);
        a.put(gM.aF == null ? gM.aF = gM.class$("com.rsa.cryptoj.j.Bg") : gM.aF, gM.aG == null ? gM.aG = gM.class$("com.rsa.cryptoj.j.vl") : gM.aG);
        a.put(gM.aH == null ? gM.aH = gM.class$("com.rsa.cryptoj.j.zp") : gM.aH, gM.aI == null ? gM.aI = gM.class$("com.rsa.cryptoj.j.eA") : gM.aI);
        a.put(gM.aJ == null ? gM.aJ = gM.class$("com.rsa.cryptoj.j.jP") : gM.aJ, gM.aK == null ? gM.aK = gM.class$("com.rsa.cryptoj.j.mh") : gM.aK);
        a.put(gM.aL == null ? gM.aL = gM.class$("com.rsa.cryptoj.j.qo") : gM.aL, gM.aM == null ? gM.aM = gM.class$("com.rsa.cryptoj.j.vB") : gM.aM);
        a.put(gM.aN == null ? gM.aN = gM.class$("com.rsa.cryptoj.j.jI") : gM.aN, gM.aO == null ? gM.aO = gM.class$("com.rsa.cryptoj.j.HT") : gM.aO);
        a.put(gM.aP == null ? gM.aP = gM.class$("com.rsa.cryptoj.j.Ah") : gM.aP, gM.aQ == null ? gM.aQ = gM.class$("com.rsa.cryptoj.j.nV") : gM.aQ);
        a.put(gM.aR == null ? gM.aR = gM.class$("com.rsa.cryptoj.j.sw") : gM.aR, gM.aS == null ? gM.aS = gM.class$("com.rsa.cryptoj.j.AO") : gM.aS);
        a.put(gM.aT == null ? gM.aT = gM.class$("com.rsa.cryptoj.j.cL") : gM.aT, gM.aU == null ? gM.aU = gM.class$("com.rsa.cryptoj.j.fr") : gM.aU);
        a.put(gM.aV == null ? gM.aV = gM.class$("com.rsa.cryptoj.j.Ef") : gM.aV, gM.aW == null ? gM.aW = gM.class$("com.rsa.cryptoj.j.EE") : gM.aW);
        a.put(gM.aX == null ? gM.aX = gM.class$("com.rsa.cryptoj.j.AP") : gM.aX, gM.aY == null ? gM.aY = gM.class$("com.rsa.cryptoj.j.FW") : gM.aY);
        a.put(gM.aZ == null ? gM.aZ = gM.class$("com.rsa.cryptoj.j.jK") : gM.aZ, gM.ba == null ? gM.ba = gM.class$("com.rsa.cryptoj.j.n") : gM.ba);
        a.put(gM.bb == null ? gM.bb = gM.class$("com.rsa.cryptoj.j.fO") : gM.bb, gM.bc == null ? gM.bc = gM.class$("com.rsa.cryptoj.j.zF") : gM.bc);
        a.put(gM.bd == null ? gM.bd = gM.class$("com.rsa.cryptoj.j.fm") : gM.bd, gM.be == null ? gM.be = gM.class$("com.rsa.cryptoj.j.yX") : gM.be);
        a.put(gM.bf == null ? gM.bf = gM.class$("com.rsa.cryptoj.j.wG") : gM.bf, gM.bg == null ? gM.bg = gM.class$("com.rsa.cryptoj.j.ni") : gM.bg);
        a.put(gM.bh == null ? gM.bh = gM.class$("com.rsa.cryptoj.j.Fd") : gM.bh, gM.bi == null ? gM.bi = gM.class$("com.rsa.cryptoj.j.fq") : gM.bi);
        a.put(gM.bj == null ? gM.bj = gM.class$("com.rsa.cryptoj.j.qy") : gM.bj, gM.bk == null ? gM.bk = gM.class$("com.rsa.cryptoj.j.Gg") : gM.bk);
        a.put(gM.bl == null ? gM.bl = gM.class$("com.rsa.cryptoj.j.dd") : gM.bl, gM.bm == null ? gM.bm = gM.class$("com.rsa.cryptoj.j.mR") : gM.bm);
        a.put(gM.bn == null ? gM.bn = gM.class$("com.rsa.cryptoj.j.ji") : gM.bn, gM.bo == null ? gM.bo = gM.class$("com.rsa.cryptoj.j.oC") : gM.bo);
        a.put(gM.bp == null ? gM.bp = gM.class$("com.rsa.cryptoj.j.dY") : gM.bp, gM.bq == null ? gM.bq = gM.class$("com.rsa.cryptoj.j.pE") : gM.bq);
        a.put(gM.br == null ? gM.br = gM.class$("com.rsa.cryptoj.j.yn") : gM.br, gM.bs == null ? gM.bs = gM.class$("com.rsa.cryptoj.j.DT") : gM.bs);
        a.put(gM.bt == null ? gM.bt = gM.class$("com.rsa.cryptoj.j.CP") : gM.bt, gM.bu == null ? gM.bu = gM.class$("com.rsa.cryptoj.j.wk") : gM.bu);
        a.put(gM.bv == null ? gM.bv = gM.class$("com.rsa.cryptoj.j.zg") : gM.bv, gM.bw == null ? gM.bw = gM.class$("com.rsa.cryptoj.j.Fu") : gM.bw);
        a.put(gM.bx == null ? gM.bx = gM.class$("com.rsa.cryptoj.j.kQ") : gM.bx, gM.by == null ? gM.by = gM.class$("com.rsa.cryptoj.j.jB") : gM.by);
        a.put(gM.bz == null ? gM.bz = gM.class$("com.rsa.cryptoj.j.le") : gM.bz, gM.bA == null ? gM.bA = gM.class$("com.rsa.cryptoj.j.uQ") : gM.bA);
        a.put(gM.bB == null ? gM.bB = gM.class$("com.rsa.cryptoj.j.qA") : gM.bB, gM.bC == null ? gM.bC = gM.class$("com.rsa.cryptoj.j.BD") : gM.bC);
        a.put(gM.bD == null ? gM.bD = gM.class$("com.rsa.cryptoj.j.Al") : gM.bD, gM.bE == null ? gM.bE = gM.class$("com.rsa.cryptoj.j.ri") : gM.bE);
        a.put(gM.bF == null ? gM.bF = gM.class$("com.rsa.cryptoj.j.Dc") : gM.bF, gM.bG == null ? gM.bG = gM.class$("com.rsa.cryptoj.j.fo") : gM.bG);
        a.put(gM.bH == null ? gM.bH = gM.class$("com.rsa.cryptoj.j.lS") : gM.bH, gM.bI == null ? gM.bI = gM.class$("com.rsa.cryptoj.j.Eq") : gM.bI);
        // Key iv maps to eN. The class Iv, stored as a value further down, differs only by case
        // and is a separate class, so a lookup with iv returns eN while a lookup with Iv returns
        // null.
        a.put(gM.bJ == null ? gM.bJ = gM.class$("com.rsa.cryptoj.j.iv") : gM.bJ, gM.bK == null ? gM.bK = gM.class$("com.rsa.cryptoj.j.eN") : gM.bK);
        a.put(gM.bL == null ? gM.bL = gM.class$("com.rsa.cryptoj.j.In") : gM.bL, gM.bM == null ? gM.bM = gM.class$("com.rsa.cryptoj.j.gs") : gM.bM);
        a.put(gM.bN == null ? gM.bN = gM.class$("com.rsa.cryptoj.j.wu") : gM.bN, gM.bO == null ? gM.bO = gM.class$("com.rsa.cryptoj.j.um") : gM.bO);
        a.put(gM.bP == null ? gM.bP = gM.class$("com.rsa.cryptoj.j.zL") : gM.bP, gM.bQ == null ? gM.bQ = gM.class$("com.rsa.cryptoj.j.uh") : gM.bQ);
        a.put(gM.bR == null ? gM.bR = gM.class$("com.rsa.cryptoj.j.yQ") : gM.bR, gM.bS == null ? gM.bS = gM.class$("com.rsa.cryptoj.j.Cw") : gM.bS);
        a.put(gM.bT == null ? gM.bT = gM.class$("com.rsa.cryptoj.j.HJ") : gM.bT, gM.bU == null ? gM.bU = gM.class$("com.rsa.cryptoj.j.kf") : gM.bU);
        a.put(gM.bV == null ? gM.bV = gM.class$("com.rsa.cryptoj.j.dU") : gM.bV, gM.bW == null ? gM.bW = gM.class$("com.rsa.cryptoj.j.vc") : gM.bW);
        a.put(gM.bX == null ? gM.bX = gM.class$("com.rsa.cryptoj.j.ow") : gM.bX, gM.bY == null ? gM.bY = gM.class$("com.rsa.cryptoj.j.tX") : gM.bY);
        a.put(gM.bZ == null ? gM.bZ = gM.class$("com.rsa.cryptoj.j.Dm") : gM.bZ, gM.ca == null ? gM.ca = gM.class$("com.rsa.cryptoj.j.Fc") : gM.ca);
        a.put(gM.cb == null ? gM.cb = gM.class$("com.rsa.cryptoj.j.gK") : gM.cb, gM.cc == null ? gM.cc = gM.class$("com.rsa.cryptoj.j.Dj") : gM.cc);
        // HashMap.put replaces the value of a key already present. Adding a pair whose key class
        // is already listed on another line would therefore overwrite that key's earlier value
        // rather than add a second entry, and the line lowest in the block would win.
        a.put(gM.cd == null ? gM.cd = gM.class$("com.rsa.cryptoj.j.c") : gM.cd, gM.ce == null ? gM.ce = gM.class$("com.rsa.cryptoj.j.jV") : gM.ce);
        a.put(gM.cf == null ? gM.cf = gM.class$("com.rsa.cryptoj.j.bW") : gM.cf, gM.cg == null ? gM.cg = gM.class$("com.rsa.cryptoj.j.H") : gM.cg);
        a.put(gM.ch == null ? gM.ch = gM.class$("com.rsa.cryptoj.j.Fg") : gM.ch, gM.ci == null ? gM.ci = gM.class$("com.rsa.cryptoj.j.fS") : gM.ci);
        a.put(gM.cj == null ? gM.cj = gM.class$("com.rsa.cryptoj.j.cF") : gM.cj, gM.ck == null ? gM.ck = gM.class$("com.rsa.cryptoj.j.zR") : gM.ck);
        a.put(gM.cl == null ? gM.cl = gM.class$("com.rsa.cryptoj.j.Cj") : gM.cl, gM.cm == null ? gM.cm = gM.class$("com.rsa.cryptoj.j.Cu") : gM.cm);
        a.put(gM.cn == null ? gM.cn = gM.class$("com.rsa.cryptoj.j.kb") : gM.cn, gM.co == null ? gM.co = gM.class$("com.rsa.cryptoj.j.It") : gM.co);
        a.put(gM.cp == null ? gM.cp = gM.class$("com.rsa.cryptoj.j.cw") : gM.cp, gM.cq == null ? gM.cq = gM.class$("com.rsa.cryptoj.j.yp") : gM.cq);
        a.put(gM.cr == null ? gM.cr = gM.class$("com.rsa.cryptoj.j.nL") : gM.cr, gM.cs == null ? gM.cs = gM.class$("com.rsa.cryptoj.j.Is") : gM.cs);
        a.put(gM.ct == null ? gM.ct = gM.class$("com.rsa.cryptoj.j.ma") : gM.ct, gM.cu == null ? gM.cu = gM.class$("com.rsa.cryptoj.j.vj") : gM.cu);
        a.put(gM.cv == null ? gM.cv = gM.class$("com.rsa.cryptoj.j.bg") : gM.cv, gM.cw == null ? gM.cw = gM.class$("com.rsa.cryptoj.j.kT") : gM.cw);
        // A lookup with the class named x returns lB. As with every pair here, the mapping runs
        // one way only: lB does not appear as a key, so a lookup with lB yields null.
        a.put(gM.cx == null ? gM.cx = gM.class$("com.rsa.cryptoj.j.x") : gM.cx, gM.cy == null ? gM.cy = gM.class$("com.rsa.cryptoj.j.lB") : gM.cy);
        a.put(gM.cz == null ? gM.cz = gM.class$("com.rsa.cryptoj.j.nG") : gM.cz, gM.cA == null ? gM.cA = gM.class$("com.rsa.cryptoj.j.Iq") : gM.cA);
        a.put(gM.cB == null ? gM.cB = gM.class$("com.rsa.cryptoj.j.Ip") : gM.cB, gM.cC == null ? gM.cC = gM.class$("com.rsa.cryptoj.j.Go") : gM.cC);
        a.put(gM.cD == null ? gM.cD = gM.class$("com.rsa.cryptoj.j.HW") : gM.cD, gM.cE == null ? gM.cE = gM.class$("com.rsa.cryptoj.j.HD") : gM.cE);
        a.put(gM.cF == null ? gM.cF = gM.class$("com.rsa.cryptoj.j.Aq") : gM.cF, gM.cG == null ? gM.cG = gM.class$("com.rsa.cryptoj.j.vQ") : gM.cG);
        a.put(gM.cH == null ? gM.cH = gM.class$("com.rsa.cryptoj.j.hH") : gM.cH, gM.cI == null ? gM.cI = gM.class$("com.rsa.cryptoj.j.ud") : gM.cI);
        a.put(gM.cJ == null ? gM.cJ = gM.class$("com.rsa.cryptoj.j.p") : gM.cJ, gM.cK == null ? gM.cK = gM.class$("com.rsa.cryptoj.j.gS") : gM.cK);
        a.put(gM.cL == null ? gM.cL = gM.class$("com.rsa.cryptoj.j.bt") : gM.cL, gM.cM == null ? gM.cM = gM.class$("com.rsa.cryptoj.j.Ia") : gM.cM);
        a.put(gM.cN == null ? gM.cN = gM.class$("com.rsa.cryptoj.j.ho") : gM.cN, gM.cO == null ? gM.cO = gM.class$("com.rsa.cryptoj.j.vU") : gM.cO);
        a.put(gM.cP == null ? gM.cP = gM.class$("com.rsa.cryptoj.j.rz") : gM.cP, gM.cQ == null ? gM.cQ = gM.class$("com.rsa.cryptoj.j.Az") : gM.cQ);
        // If gM.class$ throws for any name in this block, the static initializer ends abruptly and
        // kM's initialization fails. The JVM then answers later uses of kM with
        // NoClassDefFoundError, so one unloadable name disables every lookup, not just its own
        // pair.
        a.put(gM.cR == null ? gM.cR = gM.class$("com.rsa.cryptoj.j.xJ") : gM.cR, gM.cS == null ? gM.cS = gM.class$("com.rsa.cryptoj.j.tn") : gM.cS);
        a.put(gM.cT == null ? gM.cT = gM.class$("com.rsa.cryptoj.j.pK") : gM.cT, gM.cU == null ? gM.cU = gM.class$("com.rsa.cryptoj.j.ry") : gM.cU);
        a.put(gM.cV == null ? gM.cV = gM.class$("com.rsa.cryptoj.j.lt") : gM.cV, gM.cW == null ? gM.cW = gM.class$("com.rsa.cryptoj.j.mn") : gM.cW);
        a.put(gM.cX == null ? gM.cX = gM.class$("com.rsa.cryptoj.j.vI") : gM.cX, gM.cY == null ? gM.cY = gM.class$("com.rsa.cryptoj.j.uH") : gM.cY);
        a.put(gM.cZ == null ? gM.cZ = gM.class$("com.rsa.cryptoj.j.sl") : gM.cZ, gM.da == null ? gM.da = gM.class$("com.rsa.cryptoj.j.re") : gM.da);
        a.put(gM.db == null ? gM.db = gM.class$("com.rsa.cryptoj.j.FG") : gM.db, gM.dc == null ? gM.dc = gM.class$("com.rsa.cryptoj.j.Iv") : gM.dc);
        a.put(gM.dd == null ? gM.dd = gM.class$("com.rsa.cryptoj.j.Hv") : gM.dd, gM.de == null ? gM.de = gM.class$("com.rsa.cryptoj.j.rL") : gM.de);
        a.put(gM.df == null ? gM.df = gM.class$("com.rsa.cryptoj.j.aT") : gM.df, gM.dg == null ? gM.dg = gM.class$("com.rsa.cryptoj.j.BA") : gM.dg);
        a.put(gM.dh == null ? gM.dh = gM.class$("com.rsa.cryptoj.j.vx") : gM.dh, gM.di == null ? gM.di = gM.class$("com.rsa.cryptoj.j.HI") : gM.di);
        a.put(gM.dj == null ? gM.dj = gM.class$("com.rsa.cryptoj.j.An") : gM.dj, gM.dk == null ? gM.dk = gM.class$("com.rsa.cryptoj.j.fi") : gM.dk);
        a.put(gM.dl == null ? gM.dl = gM.class$("com.rsa.cryptoj.j.Bz") : gM.dl, gM.dm == null ? gM.dm = gM.class$("com.rsa.cryptoj.j.Cq") : gM.dm);
        // This pair keeps its value class in gM.do__2, and that field is read and written by the
        // same null-check pattern as every other field in the block.
        a.put(gM.dn == null ? gM.dn = gM.class$("com.rsa.cryptoj.j.AY") : gM.dn, gM.do__2 == null ? gM.do__2 = gM.class$("com.rsa.cryptoj.j.hc") : gM.do__2);
        a.put(gM.dp == null ? gM.dp = gM.class$("com.rsa.cryptoj.j.uD") : gM.dp, gM.dq == null ? gM.dq = gM.class$("com.rsa.cryptoj.j.Ai") : gM.dq);
        a.put(gM.dr == null ? gM.dr = gM.class$("com.rsa.cryptoj.j.BC") : gM.dr, gM.ds == null ? gM.ds = gM.class$("com.rsa.cryptoj.j.Cs") : gM.ds);
        a.put(gM.dt == null ? gM.dt = gM.class$("com.rsa.cryptoj.j.zf") : gM.dt, gM.du == null ? gM.du = gM.class$("com.rsa.cryptoj.j.kL") : gM.du);
        a.put(gM.dv == null ? gM.dv = gM.class$("com.rsa.cryptoj.j.kO") : gM.dv, gM.dw == null ? gM.dw = gM.class$("com.rsa.cryptoj.j.Hx") : gM.dw);
        a.put(gM.dx == null ? gM.dx = gM.class$("com.rsa.cryptoj.j.BY") : gM.dx, gM.dy == null ? gM.dy = gM.class$("com.rsa.cryptoj.j.Be") : gM.dy);
        a.put(gM.dz == null ? gM.dz = gM.class$("com.rsa.cryptoj.j.pG") : gM.dz, gM.dA == null ? gM.dA = gM.class$("com.rsa.cryptoj.j.vD") : gM.dA);
        a.put(gM.dB == null ? gM.dB = gM.class$("com.rsa.cryptoj.j.wd") : gM.dB, gM.dC == null ? gM.dC = gM.class$("com.rsa.cryptoj.j.fn") : gM.dC);
        a.put(gM.dD == null ? gM.dD = gM.class$("com.rsa.cryptoj.j.eC") : gM.dD, gM.dE == null ? gM.dE = gM.class$("com.rsa.cryptoj.j.os") : gM.dE);
        a.put(gM.dF == null ? gM.dF = gM.class$("com.rsa.cryptoj.j.nb") : gM.dF, gM.dG == null ? gM.dG = gM.class$("com.rsa.cryptoj.j.yt") : gM.dG);
        a.put(gM.dH == null ? gM.dH = gM.class$("com.rsa.cryptoj.j.hk") : gM.dH, gM.dI == null ? gM.dI = gM.class$("com.rsa.cryptoj.j.wm") : gM.dI);
        a.put(gM.dJ == null ? gM.dJ = gM.class$("com.rsa.cryptoj.j.ww") : gM.dJ, gM.dK == null ? gM.dK = gM.class$("com.rsa.cryptoj.j.Eu") : gM.dK);
        a.put(gM.dL == null ? gM.dL = gM.class$("com.rsa.cryptoj.j.be") : gM.dL, gM.dM == null ? gM.dM = gM.class$("com.rsa.cryptoj.j.Im") : gM.dM);
        a.put(gM.dN == null ? gM.dN = gM.class$("com.rsa.cryptoj.j.iX") : gM.dN, gM.dO == null ? gM.dO = gM.class$("com.rsa.cryptoj.j.bB") : gM.dO);
        a.put(gM.dP == null ? gM.dP = gM.class$("com.rsa.cryptoj.j.cd") : gM.dP, gM.dQ == null ? gM.dQ = gM.class$("com.rsa.cryptoj.j.AS") : gM.dQ);
        a.put(gM.dR == null ? gM.dR = gM.class$("com.rsa.cryptoj.j.pT") : gM.dR, gM.dS == null ? gM.dS = gM.class$("com.rsa.cryptoj.j.bx") : gM.dS);
        a.put(gM.dT == null ? gM.dT = gM.class$("com.rsa.cryptoj.j.dD") : gM.dT, gM.dU == null ? gM.dU = gM.class$("com.rsa.cryptoj.j.Ex") : gM.dU);
        a.put(gM.dV == null ? gM.dV = gM.class$("com.rsa.cryptoj.j.Id") : gM.dV, gM.dW == null ? gM.dW = gM.class$("com.rsa.cryptoj.j.xM") : gM.dW);
        a.put(gM.dX == null ? gM.dX = gM.class$("com.rsa.cryptoj.j.aN") : gM.dX, gM.dY == null ? gM.dY = gM.class$("com.rsa.cryptoj.j.EU") : gM.dY);
        // The value here is the class named do, which is not the key dO near the top. A lookup
        // with rI returns it.
        a.put(gM.dZ == null ? gM.dZ = gM.class$("com.rsa.cryptoj.j.rI") : gM.dZ, gM.ea == null ? gM.ea = gM.class$("com.rsa.cryptoj.j.do") : gM.ea);
        a.put(gM.eb == null ? gM.eb = gM.class$("com.rsa.cryptoj.j.Gq") : gM.eb, gM.ec == null ? gM.ec = gM.class$("com.rsa.cryptoj.j.cJ") : gM.ec);
        a.put(gM.ed == null ? gM.ed = gM.class$("com.rsa.cryptoj.j.pn") : gM.ed, gM.ee == null ? gM.ee = gM.class$("com.rsa.cryptoj.j.tg") : gM.ee);
        a.put(gM.ef == null ? gM.ef = gM.class$("com.rsa.cryptoj.j.xw") : gM.ef, gM.eg == null ? gM.eg = gM.class$("com.rsa.cryptoj.j.tm") : gM.eg);
        a.put(gM.eh == null ? gM.eh = gM.class$("com.rsa.cryptoj.j.dM") : gM.eh, gM.ei == null ? gM.ei = gM.class$("com.rsa.cryptoj.j.vK") : gM.ei);
        a.put(gM.ej == null ? gM.ej = gM.class$("com.rsa.cryptoj.j.L") : gM.ej, gM.ek == null ? gM.ek = gM.class$("com.rsa.cryptoj.j.yI") : gM.ek);
        // This is the last pair: key hi maps to GJ. When this line completes, class initialization
        // ends. The JVM makes everything written during a class's initialization visible to any
        // thread that later uses the class, so calls to a(Class) from other threads see the full
        // table without extra locking, provided nothing writes to a afterwards.
        a.put(gM.el == null ? gM.el = gM.class$("com.rsa.cryptoj.j.hi") : gM.el, gM.em == null ? gM.em = gM.class$("com.rsa.cryptoj.j.GJ") : gM.em);
    }
}
