/*
 * Keeps a fixed, one-way table that pairs classes in this package and answers lookups against it.
 * The static block fills the map once, while vh is being initialized. It resolves each key and
 * value class from its fully qualified name through ko.class$ and caches each result in a static
 * field of ko. Because calling the static lookup first completes vh's initialization, a(Class)
 * never runs against a half-built table. The map is only read after that, and the lookup returns
 * null for any class that was not put in as a key.
 */
package com.rsa.cryptoj.j;

import java.util.HashMap;
import java.util.Map;

/**
 * vh keeps no instance state. The field a and the method a share one name, which Java allows
 * because fields and methods have separate namespaces. The field has package access and is not
 * final, so code in com.rsa.cryptoj.j could replace the map or add entries. a(Class) answers from
 * whatever map the field holds when it is called.
 */
public class vh {
    // Maps each key class to the class paired with it.
    static Map a = new HashMap();

    static {
        // Both arguments of every put follow one pattern. If the ko field is still null, the name
        // goes to ko.class$, and the result is stored in that field. Because an assignment
        // expression yields the stored value, that same value goes into the map. If the field is
        // already set, by this block or by other code using the same field, its value is used and
        // class$ is not called. Java evaluates the key argument before the value argument, so the
        // key field is filled first.
        a.put(ko.b == null ? (ko.b = ko.class$("com.rsa.cryptoj.j.cs")) : ko.b, ko.c == null ? (ko.c = ko.class$("com.rsa.cryptoj.j.pc")) : ko.c);
        // A worked lookup: after this put, passing the class named qT to a(Class) returns the
        // class named By. The table runs only from key to value. By is never a key, so passing By
        // returns null rather than qT.
        a.put(ko.d == null ? (ko.d = ko.class$("com.rsa.cryptoj.j.qT")) : ko.d, ko.e == null ? (ko.e = ko.class$("com.rsa.cryptoj.j.By")) : ko.e);
        a.put(ko.f == null ? (ko.f = ko.class$("com.rsa.cryptoj.j.ik")) : ko.f, ko.g == null ? (ko.g = ko.class$("com.rsa.cryptoj.j.uV")) : ko.g);
        a.put(ko.h == null ? (ko.h = ko.class$("com.rsa.cryptoj.j.dO")) : ko.h, ko.i == null ? (ko.i = ko.class$("com.rsa.cryptoj.j.yz")) : ko.i);
        a.put(ko.j == null ? (ko.j = ko.class$("com.rsa.cryptoj.j.If")) : ko.j, ko.k == null ? (ko.k = ko.class$("com.rsa.cryptoj.j.ff")) : ko.k);
        a.put(ko.l == null ? (ko.l = ko.class$("com.rsa.cryptoj.j.EL")) : ko.l, ko.m == null ? (ko.m = ko.class$("com.rsa.cryptoj.j.GN")) : ko.m);
        a.put(ko.n == null ? (ko.n = ko.class$("com.rsa.cryptoj.j.pL")) : ko.n, ko.o == null ? (ko.o = ko.class$("com.rsa.cryptoj.j.zA")) : ko.o);
        a.put(ko.p == null ? (ko.p = ko.class$("com.rsa.cryptoj.j.qp")) : ko.p, ko.q == null ? (ko.q = ko.class$("com.rsa.cryptoj.j.gb")) : ko.q);
        // ko fields are used in sequence, key then value, two per put. Here r holds the key and s
        // the value, just as b and c did in the first put. Each field is used by only one put in
        // this block.
        a.put(ko.r == null ? (ko.r = ko.class$("com.rsa.cryptoj.j.GH")) : ko.r, ko.s == null ? (ko.s = ko.class$("com.rsa.cryptoj.j.AW")) : ko.s);
        a.put(ko.t == null ? (ko.t = ko.class$("com.rsa.cryptoj.j.hK")) : ko.t, ko.u == null ? (ko.u = ko.class$("com.rsa.cryptoj.j.zy")) : ko.u);
        a.put(ko.v == null ? (ko.v = ko.class$("com.rsa.cryptoj.j.sx")) : ko.v, ko.w == null ? (ko.w = ko.class$("com.rsa.cryptoj.j.Dn")) : ko.w);
        a.put(ko.x == null ? (ko.x = ko.class$("com.rsa.cryptoj.j.uW")) : ko.x, ko.y == null ? (ko.y = ko.class$("com.rsa.cryptoj.j.ky")) : ko.y);
        a.put(ko.z == null ? (ko.z = ko.class$("com.rsa.cryptoj.j.lE")) : ko.z, ko.A == null ? (ko.A = ko.class$("com.rsa.cryptoj.j.wJ")) : ko.A);
        a.put(ko.B == null ? (ko.B = ko.class$("com.rsa.cryptoj.j.hL")) : ko.B, ko.C == null ? (ko.C = ko.class$("com.rsa.cryptoj.j.zk")) : ko.C);
        a.put(ko.D == null ? (ko.D = ko.class$("com.rsa.cryptoj.j.we")) : ko.D, ko.E == null ? (ko.E = ko.class$("com.rsa.cryptoj.j.Ho")) : ko.E);
        // The ko field names and the class names overlap without matching. Class bX is cached in
        // ko.F here, while the field ko.bX holds class ow. To tell which class a field holds,
        // trace the string passed to class$, not the field's name.
        a.put(ko.F == null ? (ko.F = ko.class$("com.rsa.cryptoj.j.bX")) : ko.F, ko.G == null ? (ko.G = ko.class$("com.rsa.cryptoj.j.xP")) : ko.G);
        a.put(ko.H == null ? (ko.H = ko.class$("com.rsa.cryptoj.j.cI")) : ko.H, ko.I == null ? (ko.I = ko.class$("com.rsa.cryptoj.j.fQ")) : ko.I);
        // The same mismatch recurs here. ko.K holds class dm, while the field named ko.dm holds
        // class rx, further down the block.
        a.put(ko.J == null ? (ko.J = ko.class$("com.rsa.cryptoj.j.DV")) : ko.J, ko.K == null ? (ko.K = ko.class$("com.rsa.cryptoj.j.dm")) : ko.K);
        a.put(ko.L == null ? (ko.L = ko.class$("com.rsa.cryptoj.j.HF")) : ko.L, ko.M == null ? (ko.M = ko.class$("com.rsa.cryptoj.j.Ii")) : ko.M);
        a.put(ko.N == null ? (ko.N = ko.class$("com.rsa.cryptoj.j.xA")) : ko.N, ko.O == null ? (ko.O = ko.class$("com.rsa.cryptoj.j.HY")) : ko.O);
        a.put(ko.P == null ? (ko.P = ko.class$("com.rsa.cryptoj.j.qz")) : ko.P, ko.Q == null ? (ko.Q = ko.class$("com.rsa.cryptoj.j.Z")) : ko.Q);
        a.put(ko.R == null ? (ko.R = ko.class$("com.rsa.cryptoj.j.un")) : ko.R, ko.S == null ? (ko.S = ko.class$("com.rsa.cryptoj.j.oy")) : ko.S);
        a.put(ko.T == null ? (ko.T = ko.class$("com.rsa.cryptoj.j.vr")) : ko.T, ko.U == null ? (ko.U = ko.class$("com.rsa.cryptoj.j.kS")) : ko.U);
        a.put(ko.V == null ? (ko.V = ko.class$("com.rsa.cryptoj.j.xK")) : ko.V, ko.W == null ? (ko.W = ko.class$("com.rsa.cryptoj.j.dr")) : ko.W);
        a.put(ko.X == null ? (ko.X = ko.class$("com.rsa.cryptoj.j.iI")) : ko.X, ko.Y == null ? (ko.Y = ko.class$("com.rsa.cryptoj.j.bD")) : ko.Y);
        a.put(ko.Z == null ? (ko.Z = ko.class$("com.rsa.cryptoj.j.jy")) : ko.Z, ko.aa == null ? (ko.aa = ko.class$("com.rsa.cryptoj.j.qc")) : ko.aa);
        a.put(ko.ab == null ? (ko.ab = ko.class$("com.rsa.cryptoj.j.yU")) : ko.ab, ko.ac == null ? (ko.ac = ko.class$("com.rsa.cryptoj.j.el")) : ko.ac);
        a.put(ko.ad == null ? (ko.ad = ko.class$("com.rsa.cryptoj.j.Fi")) : ko.ad, ko.ae == null ? (ko.ae = ko.class$("com.rsa.cryptoj.j.xU")) : ko.ae);
        a.put(ko.af == null ? (ko.af = ko.class$("com.rsa.cryptoj.j.hr")) : ko.af, ko.ag == null ? (ko.ag = ko.class$("com.rsa.cryptoj.j.FC")) : ko.ag);
        a.put(ko.ah == null ? (ko.ah = ko.class$("com.rsa.cryptoj.j.nC")) : ko.ah, ko.ai == null ? (ko.ai = ko.class$("com.rsa.cryptoj.j.wg")) : ko.ai);
        a.put(ko.aj == null ? (ko.aj = ko.class$("com.rsa.cryptoj.j.Ht")) : ko.aj, ko.ak == null ? (ko.ak = ko.class$("com.rsa.cryptoj.j.qt")) : ko.ak);
        a.put(ko.al == null ? (ko.al = ko.class$("com.rsa.cryptoj.j.hs")) : ko.al, ko.am == null ? (ko.am = ko.class$("com.rsa.cryptoj.j.gJ")) : ko.am);
        a.put(ko.an == null ? (ko.an = ko.class$("com.rsa.cryptoj.j.vE")) : ko.an, ko.ao == null ? (ko.ao = ko.class$("com.rsa.cryptoj.j.jQ")) : ko.ao);
        a.put(ko.ap == null ? (ko.ap = ko.class$("com.rsa.cryptoj.j.kd")) : ko.ap, ko.aq == null ? (ko.aq = ko.class$("com.rsa.cryptoj.j.Aa")) : ko.aq);
        a.put(ko.ar == null ? (ko.ar = ko.class$("com.rsa.cryptoj.j.ER")) : ko.ar, ko.as == null ? (ko.as = ko.class$("com.rsa.cryptoj.j.mo")) : ko.as);
        a.put(ko.at == null ? (ko.at = ko.class$("com.rsa.cryptoj.j.gZ")) : ko.at, ko.au == null ? (ko.au = ko.class$("com.rsa.cryptoj.j.V")) : ko.au);
        a.put(ko.av == null ? (ko.av = ko.class$("com.rsa.cryptoj.j.Gr")) : ko.av, ko.aw == null ? (ko.aw = ko.class$("com.rsa.cryptoj.j.xL")) : ko.aw);
        a.put(ko.ax == null ? (ko.ax = ko.class$("com.rsa.cryptoj.j.tP")) : ko.ax, ko.ay == null ? (ko.ay = ko.class$("com.rsa.cryptoj.j.nd")) : ko.ay);
        a.put(ko.az == null ? (ko.az = ko.class$("com.rsa.cryptoj.j.lU")) : ko.az, ko.aA == null ? (ko.aA = ko.class$("com.rsa.cryptoj.j.fG")) : ko.aA);
        a.put(ko.aB == null ? (ko.aB = ko.class$("com.rsa.cryptoj.j.uA")) : ko.aB, ko.aC == null ? (ko.aC = ko.class$("com.rsa.cryptoj.j.AD")) : ko.aC);
        a.put(ko.aD == null ? (ko.aD = ko.class$("com.rsa.cryptoj.j.dH")) : ko.aD, ko.aE == null ? (ko.aE = ko.class$("com.rsa.cryptoj.j.db")) : ko.aE);
        a.put(ko.aF == null ? (ko.aF = ko.class$("com.rsa.cryptoj.j.Bg")) : ko.aF, ko.aG == null ? (ko.aG = ko.class$("com.rsa.cryptoj.j.Hu")) : ko.aG);
        a.put(ko.aH == null ? (ko.aH = ko.class$("com.rsa.cryptoj.j.zp")) : ko.aH, ko.aI == null ? (ko.aI = ko.class$("com.rsa.cryptoj.j.pe")) : ko.aI);
        a.put(ko.aJ == null ? (ko.aJ = ko.class$("com.rsa.cryptoj.j.jP")) : ko.aJ, ko.aK == null ? (ko.aK = ko.class$("com.rsa.cryptoj.j.GQ")) : ko.aK);
        a.put(ko.aL == null ? (ko.aL = ko.class$("com.rsa.cryptoj.j.qo")) : ko.aL, ko.aM == null ? (ko.aM = ko.class$("com.rsa.cryptoj.j.zv")) : ko.aM);
        a.put(ko.aN == null ? (ko.aN = ko.class$("com.rsa.cryptoj.j.jI")) : ko.aN, ko.aO == null ? (ko.aO = ko.class$("com.rsa.cryptoj.j.gP")) : ko.aO);
        a.put(ko.aP == null ? (ko.aP = ko.class$("com.rsa.cryptoj.j.Ah")) : ko.aP, ko.aQ == null ? (ko.aQ = ko.class$("com.rsa.cryptoj.j.jX")) : ko.aQ);
        a.put(ko.aR == null ? (ko.aR = ko.class$("com.rsa.cryptoj.j.sw")) : ko.aR, ko.aS == null ? (ko.aS = ko.class$("com.rsa.cryptoj.j.CN")) : ko.aS);
        // Entries go into a HashMap, so their insertion order here has no effect on lookups. Only
        // the pairing of key and value matters to a(Class).
        a.put(ko.aT == null ? (ko.aT = ko.class$("com.rsa.cryptoj.j.cL")) : ko.aT, ko.aU == null ? (ko.aU = ko.class$("com.rsa.cryptoj.j.yD")) : ko.aU);
        a.put(ko.aV == null ? (ko.aV = ko.class$("com.rsa.cryptoj.j.Ef")) : ko.aV, ko.aW == null ? (ko.aW = ko.class$("com.rsa.cryptoj.j.zb")) : ko.aW);
        a.put(ko.aX == null ? (ko.aX = ko.class$("com.rsa.cryptoj.j.AP")) : ko.aX, ko.aY == null ? (ko.aY = ko.class$("com.rsa.cryptoj.j.iV")) : ko.aY);
        a.put(ko.aZ == null ? (ko.aZ = ko.class$("com.rsa.cryptoj.j.jK")) : ko.aZ, ko.ba == null ? (ko.ba = ko.class$("com.rsa.cryptoj.j.pg")) : ko.ba);
        a.put(ko.bb == null ? (ko.bb = ko.class$("com.rsa.cryptoj.j.fO")) : ko.bb, ko.bc == null ? (ko.bc = ko.class$("com.rsa.cryptoj.j.xY")) : ko.bc);
        a.put(ko.bd == null ? (ko.bd = ko.class$("com.rsa.cryptoj.j.fm")) : ko.bd, ko.be == null ? (ko.be = ko.class$("com.rsa.cryptoj.j.ox")) : ko.be);
        a.put(ko.bf == null ? (ko.bf = ko.class$("com.rsa.cryptoj.j.wG")) : ko.bf, ko.bg == null ? (ko.bg = ko.class$("com.rsa.cryptoj.j.kl")) : ko.bg);
        a.put(ko.bh == null ? (ko.bh = ko.class$("com.rsa.cryptoj.j.Fd")) : ko.bh, ko.bi == null ? (ko.bi = ko.class$("com.rsa.cryptoj.j.CU")) : ko.bi);
        a.put(ko.bj == null ? (ko.bj = ko.class$("com.rsa.cryptoj.j.qy")) : ko.bj, ko.bk == null ? (ko.bk = ko.class$("com.rsa.cryptoj.j.rT")) : ko.bk);
        a.put(ko.bl == null ? (ko.bl = ko.class$("com.rsa.cryptoj.j.dd")) : ko.bl, ko.bm == null ? (ko.bm = ko.class$("com.rsa.cryptoj.j.Ch")) : ko.bm);
        a.put(ko.bn == null ? (ko.bn = ko.class$("com.rsa.cryptoj.j.ji")) : ko.bn, ko.bo == null ? (ko.bo = ko.class$("com.rsa.cryptoj.j.lY")) : ko.bo);
        a.put(ko.bp == null ? (ko.bp = ko.class$("com.rsa.cryptoj.j.dY")) : ko.bp, ko.bq == null ? (ko.bq = ko.class$("com.rsa.cryptoj.j.Gl")) : ko.bq);
        a.put(ko.br == null ? (ko.br = ko.class$("com.rsa.cryptoj.j.yn")) : ko.br, ko.bs == null ? (ko.bs = ko.class$("com.rsa.cryptoj.j.HR")) : ko.bs);
        a.put(ko.bt == null ? (ko.bt = ko.class$("com.rsa.cryptoj.j.CP")) : ko.bt, ko.bu == null ? (ko.bu = ko.class$("com.rsa.cryptoj.j.tY")) : ko.bu);
        a.put(ko.bv == null ? (ko.bv = ko.class$("com.rsa.cryptoj.j.zg")) : ko.bv, ko.bw == null ? (ko.bw = ko.class$("com.rsa.cryptoj.j.Gt")) : ko.bw);
        a.put(ko.bx == null ? (ko.bx = ko.class$("com.rsa.cryptoj.j.kQ")) : ko.bx, ko.by == null ? (ko.by = ko.class$("com.rsa.cryptoj.j.aw")) : ko.by);
        a.put(ko.bz == null ? (ko.bz = ko.class$("com.rsa.cryptoj.j.le")) : ko.bz, ko.bA == null ? (ko.bA = ko.class$("com.rsa.cryptoj.j.gw")) : ko.bA);
        a.put(ko.bB == null ? (ko.bB = ko.class$("com.rsa.cryptoj.j.qA")) : ko.bB, ko.bC == null ? (ko.bC = ko.class$("com.rsa.cryptoj.j.dk")) : ko.bC);
        a.put(ko.bD == null ? (ko.bD = ko.class$("com.rsa.cryptoj.j.Al")) : ko.bD, ko.bE == null ? (ko.bE = ko.class$("com.rsa.cryptoj.j.Io")) : ko.bE);
        a.put(ko.bF == null ? (ko.bF = ko.class$("com.rsa.cryptoj.j.Dc")) : ko.bF, ko.bG == null ? (ko.bG = ko.class$("com.rsa.cryptoj.j.yE")) : ko.bG);
        a.put(ko.bH == null ? (ko.bH = ko.class$("com.rsa.cryptoj.j.lS")) : ko.bH, ko.bI == null ? (ko.bI = ko.class$("com.rsa.cryptoj.j.pQ")) : ko.bI);
        a.put(ko.bJ == null ? (ko.bJ = ko.class$("com.rsa.cryptoj.j.iv")) : ko.bJ, ko.bK == null ? (ko.bK = ko.class$("com.rsa.cryptoj.j.ph")) : ko.bK);
        a.put(ko.bL == null ? (ko.bL = ko.class$("com.rsa.cryptoj.j.In")) : ko.bL, ko.bM == null ? (ko.bM = ko.class$("com.rsa.cryptoj.j.HA")) : ko.bM);
        a.put(ko.bN == null ? (ko.bN = ko.class$("com.rsa.cryptoj.j.wu")) : ko.bN, ko.bO == null ? (ko.bO = ko.class$("com.rsa.cryptoj.j.gC")) : ko.bO);
        a.put(ko.bP == null ? (ko.bP = ko.class$("com.rsa.cryptoj.j.zL")) : ko.bP, ko.bQ == null ? (ko.bQ = ko.class$("com.rsa.cryptoj.j.vL")) : ko.bQ);
        a.put(ko.bR == null ? (ko.bR = ko.class$("com.rsa.cryptoj.j.yQ")) : ko.bR, ko.bS == null ? (ko.bS = ko.class$("com.rsa.cryptoj.j.gQ")) : ko.bS);
        a.put(ko.bT == null ? (ko.bT = ko.class$("com.rsa.cryptoj.j.HJ")) : ko.bT, ko.bU == null ? (ko.bU = ko.class$("com.rsa.cryptoj.j.fd")) : ko.bU);
        a.put(ko.bV == null ? (ko.bV = ko.class$("com.rsa.cryptoj.j.dU")) : ko.bV, ko.bW == null ? (ko.bW = ko.class$("com.rsa.cryptoj.j.en")) : ko.bW);
        a.put(ko.bX == null ? (ko.bX = ko.class$("com.rsa.cryptoj.j.ow")) : ko.bX, ko.bY == null ? (ko.bY = ko.class$("com.rsa.cryptoj.j.Dt")) : ko.bY);
        a.put(ko.bZ == null ? (ko.bZ = ko.class$("com.rsa.cryptoj.j.Dm")) : ko.bZ, ko.ca == null ? (ko.ca = ko.class$("com.rsa.cryptoj.j.mq")) : ko.ca);
        a.put(ko.cb == null ? (ko.cb = ko.class$("com.rsa.cryptoj.j.gK")) : ko.cb, ko.cc == null ? (ko.cc = ko.class$("com.rsa.cryptoj.j.ip")) : ko.cc);
        a.put(ko.cd == null ? (ko.cd = ko.class$("com.rsa.cryptoj.j.c")) : ko.cd, ko.ce == null ? (ko.ce = ko.class$("com.rsa.cryptoj.j.qv")) : ko.ce);
        a.put(ko.cf == null ? (ko.cf = ko.class$("com.rsa.cryptoj.j.bW")) : ko.cf, ko.cg == null ? (ko.cg = ko.class$("com.rsa.cryptoj.j.sL")) : ko.cg);
        a.put(ko.ch == null ? (ko.ch = ko.class$("com.rsa.cryptoj.j.Fg")) : ko.ch, ko.ci == null ? (ko.ci = ko.class$("com.rsa.cryptoj.j.AT")) : ko.ci);
        a.put(ko.cj == null ? (ko.cj = ko.class$("com.rsa.cryptoj.j.cF")) : ko.cj, ko.ck == null ? (ko.ck = ko.class$("com.rsa.cryptoj.j.oQ")) : ko.ck);
        a.put(ko.cl == null ? (ko.cl = ko.class$("com.rsa.cryptoj.j.Cj")) : ko.cl, ko.cm == null ? (ko.cm = ko.class$("com.rsa.cryptoj.j.EJ")) : ko.cm);
        a.put(ko.cn == null ? (ko.cn = ko.class$("com.rsa.cryptoj.j.kb")) : ko.cn, ko.co == null ? (ko.co = ko.class$("com.rsa.cryptoj.j.lm")) : ko.co);
        a.put(ko.cp == null ? (ko.cp = ko.class$("com.rsa.cryptoj.j.cw")) : ko.cp, ko.cq == null ? (ko.cq = ko.class$("com.rsa.cryptoj.j.px")) : ko.cq);
        a.put(ko.cr == null ? (ko.cr = ko.class$("com.rsa.cryptoj.j.nL")) : ko.cr, ko.cs == null ? (ko.cs = ko.class$("com.rsa.cryptoj.j.lp")) : ko.cs);
        a.put(ko.ct == null ? (ko.ct = ko.class$("com.rsa.cryptoj.j.ma")) : ko.ct, ko.cu == null ? (ko.cu = ko.class$("com.rsa.cryptoj.j.gz")) : ko.cu);
        // The map has no reverse index. Finding the key that leads to a given value class means
        // scanning a.entrySet(), since get works only from keys. If the same key class were put
        // twice, the later put would replace the earlier value.
        a.put(ko.cv == null ? (ko.cv = ko.class$("com.rsa.cryptoj.j.bg")) : ko.cv, ko.cw == null ? (ko.cw = ko.class$("com.rsa.cryptoj.j.CG")) : ko.cw);
        a.put(ko.cx == null ? (ko.cx = ko.class$("com.rsa.cryptoj.j.x")) : ko.cx, ko.cy == null ? (ko.cy = ko.class$("com.rsa.cryptoj.j.kv")) : ko.cy);
        a.put(ko.cz == null ? (ko.cz = ko.class$("com.rsa.cryptoj.j.nG")) : ko.cz, ko.cA == null ? (ko.cA = ko.class$("com.rsa.cryptoj.j.kw")) : ko.cA);
        a.put(ko.cB == null ? (ko.cB = ko.class$("com.rsa.cryptoj.j.Ip")) : ko.cB, ko.cC == null ? (ko.cC = ko.class$("com.rsa.cryptoj.j.yJ")) : ko.cC);
        a.put(ko.cD == null ? (ko.cD = ko.class$("com.rsa.cryptoj.j.HW")) : ko.cD, ko.cE == null ? (ko.cE = ko.class$("com.rsa.cryptoj.j.pw")) : ko.cE);
        a.put(ko.cF == null ? (ko.cF = ko.class$("com.rsa.cryptoj.j.Aq")) : ko.cF, ko.cG == null ? (ko.cG = ko.class$("com.rsa.cryptoj.j.ef")) : ko.cG);
        a.put(ko.cH == null ? (ko.cH = ko.class$("com.rsa.cryptoj.j.hH")) : ko.cH, ko.cI == null ? (ko.cI = ko.class$("com.rsa.cryptoj.j.ES")) : ko.cI);
        a.put(ko.cJ == null ? (ko.cJ = ko.class$("com.rsa.cryptoj.j.p")) : ko.cJ, ko.cK == null ? (ko.cK = ko.class$("com.rsa.cryptoj.j.AL")) : ko.cK);
        a.put(ko.cL == null ? (ko.cL = ko.class$("com.rsa.cryptoj.j.bt")) : ko.cL, ko.cM == null ? (ko.cM = ko.class$("com.rsa.cryptoj.j.O")) : ko.cM);
        a.put(ko.cN == null ? (ko.cN = ko.class$("com.rsa.cryptoj.j.ho")) : ko.cN, ko.cO == null ? (ko.cO = ko.class$("com.rsa.cryptoj.j.tb")) : ko.cO);
        a.put(ko.cP == null ? (ko.cP = ko.class$("com.rsa.cryptoj.j.rz")) : ko.cP, ko.cQ == null ? (ko.cQ = ko.class$("com.rsa.cryptoj.j.pb")) : ko.cQ);
        a.put(ko.cR == null ? (ko.cR = ko.class$("com.rsa.cryptoj.j.xJ")) : ko.cR, ko.cS == null ? (ko.cS = ko.class$("com.rsa.cryptoj.j.kr")) : ko.cS);
        a.put(ko.cT == null ? (ko.cT = ko.class$("com.rsa.cryptoj.j.pK")) : ko.cT, ko.cU == null ? (ko.cU = ko.class$("com.rsa.cryptoj.j.Dw")) : ko.cU);
        a.put(ko.cV == null ? (ko.cV = ko.class$("com.rsa.cryptoj.j.lt")) : ko.cV, ko.cW == null ? (ko.cW = ko.class$("com.rsa.cryptoj.j.vG")) : ko.cW);
        a.put(ko.cX == null ? (ko.cX = ko.class$("com.rsa.cryptoj.j.vI")) : ko.cX, ko.cY == null ? (ko.cY = ko.class$("com.rsa.cryptoj.j.pS")) : ko.cY);
        a.put(ko.cZ == null ? (ko.cZ = ko.class$("com.rsa.cryptoj.j.sl")) : ko.cZ, ko.da == null ? (ko.da = ko.class$("com.rsa.cryptoj.j.sO")) : ko.da);
        a.put(ko.db == null ? (ko.db = ko.class$("com.rsa.cryptoj.j.FG")) : ko.db, ko.dc == null ? (ko.dc = ko.class$("com.rsa.cryptoj.j.hq")) : ko.dc);
        a.put(ko.dd == null ? (ko.dd = ko.class$("com.rsa.cryptoj.j.Hv")) : ko.dd, ko.de == null ? (ko.de = ko.class$("com.rsa.cryptoj.j.oY")) : ko.de);
        a.put(ko.df == null ? (ko.df = ko.class$("com.rsa.cryptoj.j.aT")) : ko.df, ko.dg == null ? (ko.dg = ko.class$("com.rsa.cryptoj.j.ay")) : ko.dg);
        a.put(ko.dh == null ? (ko.dh = ko.class$("com.rsa.cryptoj.j.vx")) : ko.dh, ko.di == null ? (ko.di = ko.class$("com.rsa.cryptoj.j.AK")) : ko.di);
        a.put(ko.dj == null ? (ko.dj = ko.class$("com.rsa.cryptoj.j.An")) : ko.dj, ko.dk == null ? (ko.dk = ko.class$("com.rsa.cryptoj.j.mb")) : ko.dk);
        a.put(ko.dl == null ? (ko.dl = ko.class$("com.rsa.cryptoj.j.Bz")) : ko.dl, ko.dm == null ? (ko.dm = ko.class$("com.rsa.cryptoj.j.rx")) : ko.dm);
        // This pair breaks the naming run: the value field is ko.do__2 rather than a plain
        // two-letter name. Any code that reads this cached class, or checks it for null, must use
        // that exact field name.
        a.put(ko.dn == null ? (ko.dn = ko.class$("com.rsa.cryptoj.j.AY")) : ko.dn, ko.do__2 == null ? (ko.do__2 = ko.class$("com.rsa.cryptoj.j.CT")) : ko.do__2);
        a.put(ko.dp == null ? (ko.dp = ko.class$("com.rsa.cryptoj.j.uD")) : ko.dp, ko.dq == null ? (ko.dq = ko.class$("com.rsa.cryptoj.j.oj")) : ko.dq);
        a.put(ko.dr == null ? (ko.dr = ko.class$("com.rsa.cryptoj.j.BC")) : ko.dr, ko.ds == null ? (ko.ds = ko.class$("com.rsa.cryptoj.j.rB")) : ko.ds);
        a.put(ko.dt == null ? (ko.dt = ko.class$("com.rsa.cryptoj.j.zf")) : ko.dt, ko.du == null ? (ko.du = ko.class$("com.rsa.cryptoj.j.lH")) : ko.du);
        a.put(ko.dv == null ? (ko.dv = ko.class$("com.rsa.cryptoj.j.kO")) : ko.dv, ko.dw == null ? (ko.dw = ko.class$("com.rsa.cryptoj.j.AI")) : ko.dw);
        a.put(ko.dx == null ? (ko.dx = ko.class$("com.rsa.cryptoj.j.BY")) : ko.dx, ko.dy == null ? (ko.dy = ko.class$("com.rsa.cryptoj.j.Bj")) : ko.dy);
        a.put(ko.dz == null ? (ko.dz = ko.class$("com.rsa.cryptoj.j.pG")) : ko.dz, ko.dA == null ? (ko.dA = ko.class$("com.rsa.cryptoj.j.gd")) : ko.dA);
        a.put(ko.dB == null ? (ko.dB = ko.class$("com.rsa.cryptoj.j.wd")) : ko.dB, ko.dC == null ? (ko.dC = ko.class$("com.rsa.cryptoj.j.Cn")) : ko.dC);
        a.put(ko.dD == null ? (ko.dD = ko.class$("com.rsa.cryptoj.j.eC")) : ko.dD, ko.dE == null ? (ko.dE = ko.class$("com.rsa.cryptoj.j.sJ")) : ko.dE);
        a.put(ko.dF == null ? (ko.dF = ko.class$("com.rsa.cryptoj.j.nb")) : ko.dF, ko.dG == null ? (ko.dG = ko.class$("com.rsa.cryptoj.j.EQ")) : ko.dG);
        a.put(ko.dH == null ? (ko.dH = ko.class$("com.rsa.cryptoj.j.hk")) : ko.dH, ko.dI == null ? (ko.dI = ko.class$("com.rsa.cryptoj.j.wl")) : ko.dI);
        a.put(ko.dJ == null ? (ko.dJ = ko.class$("com.rsa.cryptoj.j.ww")) : ko.dJ, ko.dK == null ? (ko.dK = ko.class$("com.rsa.cryptoj.j.aG")) : ko.dK);
        a.put(ko.dL == null ? (ko.dL = ko.class$("com.rsa.cryptoj.j.be")) : ko.dL, ko.dM == null ? (ko.dM = ko.class$("com.rsa.cryptoj.j.hR")) : ko.dM);
        // Here ko.dO holds class dA, while class dO itself is cached in ko.h, in the block's
        // fourth put. A field named after a class is no guide to what it holds.
        a.put(ko.dN == null ? (ko.dN = ko.class$("com.rsa.cryptoj.j.iX")) : ko.dN, ko.dO == null ? (ko.dO = ko.class$("com.rsa.cryptoj.j.dA")) : ko.dO);
        a.put(ko.dP == null ? (ko.dP = ko.class$("com.rsa.cryptoj.j.cd")) : ko.dP, ko.dQ == null ? (ko.dQ = ko.class$("com.rsa.cryptoj.j.tp")) : ko.dQ);
        a.put(ko.dR == null ? (ko.dR = ko.class$("com.rsa.cryptoj.j.pT")) : ko.dR, ko.dS == null ? (ko.dS = ko.class$("com.rsa.cryptoj.j.wI")) : ko.dS);
        // Class dD here and class dd, a key higher up, are separate entries. Java class names are
        // case-sensitive, so names that differ only in case resolve to different Class objects and
        // occupy different keys.
        a.put(ko.dT == null ? (ko.dT = ko.class$("com.rsa.cryptoj.j.dD")) : ko.dT, ko.dU == null ? (ko.dU = ko.class$("com.rsa.cryptoj.j.la")) : ko.dU);
        a.put(ko.dV == null ? (ko.dV = ko.class$("com.rsa.cryptoj.j.Id")) : ko.dV, ko.dW == null ? (ko.dW = ko.class$("com.rsa.cryptoj.j.lq")) : ko.dW);
        a.put(ko.dX == null ? (ko.dX = ko.class$("com.rsa.cryptoj.j.aN")) : ko.dX, ko.dY == null ? (ko.dY = ko.class$("com.rsa.cryptoj.j.AQ")) : ko.dY);
        a.put(ko.dZ == null ? (ko.dZ = ko.class$("com.rsa.cryptoj.j.rI")) : ko.dZ, ko.ea == null ? (ko.ea = ko.class$("com.rsa.cryptoj.j.q")) : ko.ea);
        a.put(ko.eb == null ? (ko.eb = ko.class$("com.rsa.cryptoj.j.Gq")) : ko.eb, ko.ec == null ? (ko.ec = ko.class$("com.rsa.cryptoj.j.vf")) : ko.ec);
        a.put(ko.ed == null ? (ko.ed = ko.class$("com.rsa.cryptoj.j.pn")) : ko.ed, ko.ee == null ? (ko.ee = ko.class$("com.rsa.cryptoj.j.AN")) : ko.ee);
        a.put(ko.ef == null ? (ko.ef = ko.class$("com.rsa.cryptoj.j.xw")) : ko.ef, ko.eg == null ? (ko.eg = ko.class$("com.rsa.cryptoj.j.nE")) : ko.eg);
        a.put(ko.eh == null ? (ko.eh = ko.class$("com.rsa.cryptoj.j.dM")) : ko.eh, ko.ei == null ? (ko.ei = ko.class$("com.rsa.cryptoj.j.Ff")) : ko.ei);
        a.put(ko.ej == null ? (ko.ej = ko.class$("com.rsa.cryptoj.j.L")) : ko.ej, ko.ek == null ? (ko.ek = ko.class$("com.rsa.cryptoj.j.dl")) : ko.ek);
        // This is the final pair. If evaluating any put in this block throws, the block stops
        // there and vh's initialization fails with ExceptionInInitializerError. The partly filled
        // map is then never reachable, and later uses of vh throw NoClassDefFoundError.
        a.put(ko.el == null ? (ko.el = ko.class$("com.rsa.cryptoj.j.hi")) : ko.el, ko.em == null ? (ko.em = ko.class$("com.rsa.cryptoj.j.vg")) : ko.em);
    }

    /**
     * Returns the class that the static block paired with cls, or null when cls is not a key.
     * HashMap.get compares by hashCode and equals, which Class inherits from Object and so bases
     * on identity. Only the exact Class object resolved in the block matches; a subclass, a
     * superclass or a same-named class from another class loader gives null. The map is written
     * only during class initialization, which happens-before this read in any thread, so the
     * lookup takes no lock.
     */
    public static Class a(Class cls) {
        // The map is a raw Map, so get returns Object and the cast restores the Class type. The
        // name a here resolves to the field, not to this method.
        return (Class) a.get(cls);
    }
}
