/*
 * Builds a fixed lookup that pairs classes in com.rsa.cryptoj.j with partner classes in the same
 * package, and offers it through one static query. When dz is first initialized, its static
 * initializer fills the shared map a with 136 key–value pairs, one per statement. It resolves each
 * class by its fully qualified name through ix.class$ and stores the result in a static field of
 * ix. After that, callers hand a Class to a(Class) and get back its partner Class, or null when
 * the class was never registered. No code in this file adds to or removes from the map after
 * initialization.
 */
package com.rsa.cryptoj.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and is never instantiated in this file. Its whole state is the map,
 * and that map is complete once class initialization finishes. The JVM runs the static initializer
 * once and completes it before any thread can call a(Class), so a caller never sees a half-filled
 * map from this file's own code.
 */
public class dz {
    
    /**
     * A raw HashMap whose keys and values are Class objects resolved in the static block. It is
     * package-private and not final, so other classes in com.rsa.cryptoj.j could in principle
     * replace or change it. Lookups in a(Class) read whatever this field holds at call time. A
     * field and a method can both be named a because Java keeps field and method names in separate
     * namespaces.
     */
    static Map a = new HashMap();

    static {
        // Each statement follows one pattern for both the key and the value. If the cached ix
        // field is already non-null, it is reused. Otherwise ix.class$ is called with the class
        // name, and the result is assigned to the field and then used in the same expression.
        // Whichever piece of code reads an ix field first pays for the name lookup, and later
        // readers get the stored object. If any ix.class$ call here throws, dz fails to
        // initialize, and every later use of dz in the same class loader also fails.
        a.put(ix.b != null ? ix.b : (ix.b = ix.class$("com.rsa.cryptoj.j.cs")), ix.c != null ? ix.c : (ix.c = ix.class$("com.rsa.cryptoj.j.Cf")));
        // Because HashMap.put replaces the value for a key that is already present, the order of
        // these statements matters only when two of them share a key. In that case the later
        // statement wins. For example, a second put with ix.b's class would silently replace the
        // partner Cf registered on the line above.
        a.put(ix.d != null ? ix.d : (ix.d = ix.class$("com.rsa.cryptoj.j.qT")), ix.e != null ? ix.e : (ix.e = ix.class$("com.rsa.cryptoj.j.BU")));
        a.put(ix.f != null ? ix.f : (ix.f = ix.class$("com.rsa.cryptoj.j.ik")), ix.g != null ? ix.g : (ix.g = ix.class$("com.rsa.cryptoj.j.ne")));
        a.put(ix.h != null ? ix.h : (ix.h = ix.class$("com.rsa.cryptoj.j.dO")), ix.i != null ? ix.i : (ix.i = ix.class$("com.rsa.cryptoj.j.aJ")));
        a.put(ix.j != null ? ix.j : (ix.j = ix.class$("com.rsa.cryptoj.j.If")), ix.k != null ? ix.k : (ix.k = ix.class$("com.rsa.cryptoj.j.xO")));
        a.put(ix.l != null ? ix.l : (ix.l = ix.class$("com.rsa.cryptoj.j.EL")), ix.m != null ? ix.m : (ix.m = ix.class$("com.rsa.cryptoj.j.lL")));
        a.put(ix.n != null ? ix.n : (ix.n = ix.class$("com.rsa.cryptoj.j.pL")), ix.o != null ? ix.o : (ix.o = ix.class$("com.rsa.cryptoj.j.tZ")));
        a.put(ix.p != null ? ix.p : (ix.p = ix.class$("com.rsa.cryptoj.j.qp")), ix.q != null ? ix.q : (ix.q = ix.class$("com.rsa.cryptoj.j.Ie")));
        a.put(ix.r != null ? ix.r : (ix.r = ix.class$("com.rsa.cryptoj.j.GH")), ix.s != null ? ix.s : (ix.s = ix.class$("com.rsa.cryptoj.j.Er")));
        a.put(ix.t != null ? ix.t : (ix.t = ix.class$("com.rsa.cryptoj.j.hK")), ix.u != null ? ix.u : (ix.u = ix.class$("com.rsa.cryptoj.j.sZ")));
        a.put(ix.v != null ? ix.v : (ix.v = ix.class$("com.rsa.cryptoj.j.sx")), ix.w != null ? ix.w : (ix.w = ix.class$("com.rsa.cryptoj.j.zi")));
        a.put(ix.x != null ? ix.x : (ix.x = ix.class$("com.rsa.cryptoj.j.uW")), ix.y != null ? ix.y : (ix.y = ix.class$("com.rsa.cryptoj.j.me")));
        a.put(ix.z != null ? ix.z : (ix.z = ix.class$("com.rsa.cryptoj.j.lE")), ix.A != null ? ix.A : (ix.A = ix.class$("com.rsa.cryptoj.j.io")));
        a.put(ix.B != null ? ix.B : (ix.B = ix.class$("com.rsa.cryptoj.j.hL")), ix.C != null ? ix.C : (ix.C = ix.class$("com.rsa.cryptoj.j.oE")));
        a.put(ix.D != null ? ix.D : (ix.D = ix.class$("com.rsa.cryptoj.j.we")), ix.E != null ? ix.E : (ix.E = ix.class$("com.rsa.cryptoj.j.dN")));
        // The names of the ix fields do not match the classes they cache, so go by the quoted
        // string and not the field name. Here ix.F holds bX and ix.G holds ij, while the field
        // ix.bX, written further down, holds ow.
        a.put(ix.F != null ? ix.F : (ix.F = ix.class$("com.rsa.cryptoj.j.bX")), ix.G != null ? ix.G : (ix.G = ix.class$("com.rsa.cryptoj.j.ij")));
        a.put(ix.H != null ? ix.H : (ix.H = ix.class$("com.rsa.cryptoj.j.cI")), ix.I != null ? ix.I : (ix.I = ix.class$("com.rsa.cryptoj.j.Ix")));
        a.put(ix.J != null ? ix.J : (ix.J = ix.class$("com.rsa.cryptoj.j.DV")), ix.K != null ? ix.K : (ix.K = ix.class$("com.rsa.cryptoj.j.kg")));
        a.put(ix.L != null ? ix.L : (ix.L = ix.class$("com.rsa.cryptoj.j.HF")), ix.M != null ? ix.M : (ix.M = ix.class$("com.rsa.cryptoj.j.Hn")));
        a.put(ix.N != null ? ix.N : (ix.N = ix.class$("com.rsa.cryptoj.j.xA")), ix.O != null ? ix.O : (ix.O = ix.class$("com.rsa.cryptoj.j.wS")));
        a.put(ix.P != null ? ix.P : (ix.P = ix.class$("com.rsa.cryptoj.j.qz")), ix.Q != null ? ix.Q : (ix.Q = ix.class$("com.rsa.cryptoj.j.GO")));
        a.put(ix.R != null ? ix.R : (ix.R = ix.class$("com.rsa.cryptoj.j.un")), ix.S != null ? ix.S : (ix.S = ix.class$("com.rsa.cryptoj.j.lM")));
        a.put(ix.T != null ? ix.T : (ix.T = ix.class$("com.rsa.cryptoj.j.vr")), ix.U != null ? ix.U : (ix.U = ix.class$("com.rsa.cryptoj.j.fv")));
        a.put(ix.V != null ? ix.V : (ix.V = ix.class$("com.rsa.cryptoj.j.xK")), ix.W != null ? ix.W : (ix.W = ix.class$("com.rsa.cryptoj.j.nA")));
        a.put(ix.X != null ? ix.X : (ix.X = ix.class$("com.rsa.cryptoj.j.iI")), ix.Y != null ? ix.Y : (ix.Y = ix.class$("com.rsa.cryptoj.j.mK")));
        a.put(ix.Z != null ? ix.Z : (ix.Z = ix.class$("com.rsa.cryptoj.j.jy")), ix.aa != null ? ix.aa : (ix.aa = ix.class$("com.rsa.cryptoj.j.sR")));
        a.put(ix.ab != null ? ix.ab : (ix.ab = ix.class$("com.rsa.cryptoj.j.yU")), ix.ac != null ? ix.ac : (ix.ac = ix.class$("com.rsa.cryptoj.j.sB")));
        a.put(ix.ad != null ? ix.ad : (ix.ad = ix.class$("com.rsa.cryptoj.j.Fi")), ix.ae != null ? ix.ae : (ix.ae = ix.class$("com.rsa.cryptoj.j.R")));
        // Inserting the pairs does not depend on the classes being related to each other in any
        // way this file checks. Any class the name lookup can resolve is accepted as a key or a
        // value, so a misspelled but existing name would register silently.
        a.put(ix.af != null ? ix.af : (ix.af = ix.class$("com.rsa.cryptoj.j.hr")), ix.ag != null ? ix.ag : (ix.ag = ix.class$("com.rsa.cryptoj.j.ab")));
        a.put(ix.ah != null ? ix.ah : (ix.ah = ix.class$("com.rsa.cryptoj.j.nC")), ix.ai != null ? ix.ai : (ix.ai = ix.class$("com.rsa.cryptoj.j.GC")));
        a.put(ix.aj != null ? ix.aj : (ix.aj = ix.class$("com.rsa.cryptoj.j.Ht")), ix.ak != null ? ix.ak : (ix.ak = ix.class$("com.rsa.cryptoj.j.zW")));
        a.put(ix.al != null ? ix.al : (ix.al = ix.class$("com.rsa.cryptoj.j.hs")), ix.am != null ? ix.am : (ix.am = ix.class$("com.rsa.cryptoj.j.hj")));
        a.put(ix.an != null ? ix.an : (ix.an = ix.class$("com.rsa.cryptoj.j.vE")), ix.ao != null ? ix.ao : (ix.ao = ix.class$("com.rsa.cryptoj.j.pV")));
        a.put(ix.ap != null ? ix.ap : (ix.ap = ix.class$("com.rsa.cryptoj.j.kd")), ix.aq != null ? ix.aq : (ix.aq = ix.class$("com.rsa.cryptoj.j.kJ")));
        a.put(ix.ar != null ? ix.ar : (ix.ar = ix.class$("com.rsa.cryptoj.j.ER")), ix.as != null ? ix.as : (ix.as = ix.class$("com.rsa.cryptoj.j.ti")));
        a.put(ix.at != null ? ix.at : (ix.at = ix.class$("com.rsa.cryptoj.j.gZ")), ix.au != null ? ix.au : (ix.au = ix.class$("com.rsa.cryptoj.j.uR")));
        a.put(ix.av != null ? ix.av : (ix.av = ix.class$("com.rsa.cryptoj.j.Gr")), ix.aw != null ? ix.aw : (ix.aw = ix.class$("com.rsa.cryptoj.j.uq")));
        a.put(ix.ax != null ? ix.ax : (ix.ax = ix.class$("com.rsa.cryptoj.j.tP")), ix.ay != null ? ix.ay : (ix.ay = ix.class$("com.rsa.cryptoj.j.mg")));
        a.put(ix.az != null ? ix.az : (ix.az = ix.class$("com.rsa.cryptoj.j.lU")), ix.aA != null ? ix.aA : (ix.aA = ix.class$("com.rsa.cryptoj.j.zU")));
        a.put(ix.aB != null ? ix.aB : (ix.aB = ix.class$("com.rsa.cryptoj.j.uA")), ix.aC != null ? ix.aC : (ix.aC = ix.class$("com.rsa.cryptoj.j.co")));
        a.put(ix.aD != null ? ix.aD : (ix.aD = ix.class$("com.rsa.cryptoj.j.dH")), ix.aE != null ? ix.aE : (ix.aE = ix.class$("com.rsa.cryptoj.j.rF")));
        a.put(ix.aF != null ? ix.aF : (ix.aF = ix.class$("com.rsa.cryptoj.j.Bg")), ix.aG != null ? ix.aG : (ix.aG = ix.class$("com.rsa.cryptoj.j.nF")));
        a.put(ix.aH != null ? ix.aH : (ix.aH = ix.class$("com.rsa.cryptoj.j.zp")), ix.aI != null ? ix.aI : (ix.aI = ix.class$("com.rsa.cryptoj.j.tD")));
        a.put(ix.aJ != null ? ix.aJ : (ix.aJ = ix.class$("com.rsa.cryptoj.j.jP")), ix.aK != null ? ix.aK : (ix.aK = ix.class$("com.rsa.cryptoj.j.oS")));
        // Every statement writes two ix fields, first the key's field and then the value's field,
        // in that order. If the value's lookup throws, the key's field stays cached even though no
        // map entry was created for it.
        a.put(ix.aL != null ? ix.aL : (ix.aL = ix.class$("com.rsa.cryptoj.j.qo")), ix.aM != null ? ix.aM : (ix.aM = ix.class$("com.rsa.cryptoj.j.Bv")));
        a.put(ix.aN != null ? ix.aN : (ix.aN = ix.class$("com.rsa.cryptoj.j.jI")), ix.aO != null ? ix.aO : (ix.aO = ix.class$("com.rsa.cryptoj.j.rP")));
        a.put(ix.aP != null ? ix.aP : (ix.aP = ix.class$("com.rsa.cryptoj.j.Ah")), ix.aQ != null ? ix.aQ : (ix.aQ = ix.class$("com.rsa.cryptoj.j.iE")));
        a.put(ix.aR != null ? ix.aR : (ix.aR = ix.class$("com.rsa.cryptoj.j.sw")), ix.aS != null ? ix.aS : (ix.aS = ix.class$("com.rsa.cryptoj.j.rR")));
        a.put(ix.aT != null ? ix.aT : (ix.aT = ix.class$("com.rsa.cryptoj.j.cL")), ix.aU != null ? ix.aU : (ix.aU = ix.class$("com.rsa.cryptoj.j.GX")));
        a.put(ix.aV != null ? ix.aV : (ix.aV = ix.class$("com.rsa.cryptoj.j.Ef")), ix.aW != null ? ix.aW : (ix.aW = ix.class$("com.rsa.cryptoj.j.iT")));
        a.put(ix.aX != null ? ix.aX : (ix.aX = ix.class$("com.rsa.cryptoj.j.AP")), ix.aY != null ? ix.aY : (ix.aY = ix.class$("com.rsa.cryptoj.j.iF")));
        a.put(ix.aZ != null ? ix.aZ : (ix.aZ = ix.class$("com.rsa.cryptoj.j.jK")), ix.ba != null ? ix.ba : (ix.ba = ix.class$("com.rsa.cryptoj.j.vC")));
        a.put(ix.bb != null ? ix.bb : (ix.bb = ix.class$("com.rsa.cryptoj.j.fO")), ix.bc != null ? ix.bc : (ix.bc = ix.class$("com.rsa.cryptoj.j.kq")));
        a.put(ix.bd != null ? ix.bd : (ix.bd = ix.class$("com.rsa.cryptoj.j.fm")), ix.be != null ? ix.be : (ix.be = ix.class$("com.rsa.cryptoj.j.xh")));
        a.put(ix.bf != null ? ix.bf : (ix.bf = ix.class$("com.rsa.cryptoj.j.wG")), ix.bg != null ? ix.bg : (ix.bg = ix.class$("com.rsa.cryptoj.j.ua")));
        a.put(ix.bh != null ? ix.bh : (ix.bh = ix.class$("com.rsa.cryptoj.j.Fd")), ix.bi != null ? ix.bi : (ix.bi = ix.class$("com.rsa.cryptoj.j.Co")));
        a.put(ix.bj != null ? ix.bj : (ix.bj = ix.class$("com.rsa.cryptoj.j.qy")), ix.bk != null ? ix.bk : (ix.bk = ix.class$("com.rsa.cryptoj.j.Ig")));
        a.put(ix.bl != null ? ix.bl : (ix.bl = ix.class$("com.rsa.cryptoj.j.dd")), ix.bm != null ? ix.bm : (ix.bm = ix.class$("com.rsa.cryptoj.j.uf")));
        a.put(ix.bn != null ? ix.bn : (ix.bn = ix.class$("com.rsa.cryptoj.j.ji")), ix.bo != null ? ix.bo : (ix.bo = ix.class$("com.rsa.cryptoj.j.Di")));
        a.put(ix.bp != null ? ix.bp : (ix.bp = ix.class$("com.rsa.cryptoj.j.dY")), ix.bq != null ? ix.bq : (ix.bq = ix.class$("com.rsa.cryptoj.j.iW")));
        a.put(ix.br != null ? ix.br : (ix.br = ix.class$("com.rsa.cryptoj.j.yn")), ix.bs != null ? ix.bs : (ix.bs = ix.class$("com.rsa.cryptoj.j.op")));
        a.put(ix.bt != null ? ix.bt : (ix.bt = ix.class$("com.rsa.cryptoj.j.CP")), ix.bu != null ? ix.bu : (ix.bu = ix.class$("com.rsa.cryptoj.j.wy")));
        a.put(ix.bv != null ? ix.bv : (ix.bv = ix.class$("com.rsa.cryptoj.j.zg")), ix.bw != null ? ix.bw : (ix.bw = ix.class$("com.rsa.cryptoj.j.cS")));
        a.put(ix.bx != null ? ix.bx : (ix.bx = ix.class$("com.rsa.cryptoj.j.kQ")), ix.by != null ? ix.by : (ix.by = ix.class$("com.rsa.cryptoj.j.DA")));
        a.put(ix.bz != null ? ix.bz : (ix.bz = ix.class$("com.rsa.cryptoj.j.le")), ix.bA != null ? ix.bA : (ix.bA = ix.class$("com.rsa.cryptoj.j.bV")));
        a.put(ix.bB != null ? ix.bB : (ix.bB = ix.class$("com.rsa.cryptoj.j.qA")), ix.bC != null ? ix.bC : (ix.bC = ix.class$("com.rsa.cryptoj.j.hJ")));
        a.put(ix.bD != null ? ix.bD : (ix.bD = ix.class$("com.rsa.cryptoj.j.Al")), ix.bE != null ? ix.bE : (ix.bE = ix.class$("com.rsa.cryptoj.j.rV")));
        a.put(ix.bF != null ? ix.bF : (ix.bF = ix.class$("com.rsa.cryptoj.j.Dc")), ix.bG != null ? ix.bG : (ix.bG = ix.class$("com.rsa.cryptoj.j.mC")));
        a.put(ix.bH != null ? ix.bH : (ix.bH = ix.class$("com.rsa.cryptoj.j.lS")), ix.bI != null ? ix.bI : (ix.bI = ix.class$("com.rsa.cryptoj.j.lN")));
        a.put(ix.bJ != null ? ix.bJ : (ix.bJ = ix.class$("com.rsa.cryptoj.j.iv")), ix.bK != null ? ix.bK : (ix.bK = ix.class$("com.rsa.cryptoj.j.vX")));
        a.put(ix.bL != null ? ix.bL : (ix.bL = ix.class$("com.rsa.cryptoj.j.In")), ix.bM != null ? ix.bM : (ix.bM = ix.class$("com.rsa.cryptoj.j.rv")));
        a.put(ix.bN != null ? ix.bN : (ix.bN = ix.class$("com.rsa.cryptoj.j.wu")), ix.bO != null ? ix.bO : (ix.bO = ix.class$("com.rsa.cryptoj.j.bY")));
        a.put(ix.bP != null ? ix.bP : (ix.bP = ix.class$("com.rsa.cryptoj.j.zL")), ix.bQ != null ? ix.bQ : (ix.bQ = ix.class$("com.rsa.cryptoj.j.wL")));
        a.put(ix.bR != null ? ix.bR : (ix.bR = ix.class$("com.rsa.cryptoj.j.yQ")), ix.bS != null ? ix.bS : (ix.bS = ix.class$("com.rsa.cryptoj.j.vT")));
        a.put(ix.bT != null ? ix.bT : (ix.bT = ix.class$("com.rsa.cryptoj.j.HJ")), ix.bU != null ? ix.bU : (ix.bU = ix.class$("com.rsa.cryptoj.j.yK")));
        a.put(ix.bV != null ? ix.bV : (ix.bV = ix.class$("com.rsa.cryptoj.j.dU")), ix.bW != null ? ix.bW : (ix.bW = ix.class$("com.rsa.cryptoj.j.vk")));
        a.put(ix.bX != null ? ix.bX : (ix.bX = ix.class$("com.rsa.cryptoj.j.ow")), ix.bY != null ? ix.bY : (ix.bY = ix.class$("com.rsa.cryptoj.j.qq")));
        a.put(ix.bZ != null ? ix.bZ : (ix.bZ = ix.class$("com.rsa.cryptoj.j.Dm")), ix.ca != null ? ix.ca : (ix.ca = ix.class$("com.rsa.cryptoj.j.Gm")));
        a.put(ix.cb != null ? ix.cb : (ix.cb = ix.class$("com.rsa.cryptoj.j.gK")), ix.cc != null ? ix.cc : (ix.cc = ix.class$("com.rsa.cryptoj.j.CQ")));
        // Class names are matched exactly. Keys such as c, x, p and L are single-letter classes in
        // com.rsa.cryptoj.j and are looked up like any other name.
        a.put(ix.cd != null ? ix.cd : (ix.cd = ix.class$("com.rsa.cryptoj.j.c")), ix.ce != null ? ix.ce : (ix.ce = ix.class$("com.rsa.cryptoj.j.mY")));
        a.put(ix.cf != null ? ix.cf : (ix.cf = ix.class$("com.rsa.cryptoj.j.bW")), ix.cg != null ? ix.cg : (ix.cg = ix.class$("com.rsa.cryptoj.j.li")));
        a.put(ix.ch != null ? ix.ch : (ix.ch = ix.class$("com.rsa.cryptoj.j.Fg")), ix.ci != null ? ix.ci : (ix.ci = ix.class$("com.rsa.cryptoj.j.oP")));
        // Lookup keys are compared as Class objects, and class names are case-sensitive. So cF
        // registered here and Cf stored as a value on the first statement are different classes.
        // As a worked case, a(cF.class) returns oO, while a(Cf.class) returns null because Cf is
        // never used as a key.
        a.put(ix.cj != null ? ix.cj : (ix.cj = ix.class$("com.rsa.cryptoj.j.cF")), ix.ck != null ? ix.ck : (ix.ck = ix.class$("com.rsa.cryptoj.j.oO")));
        a.put(ix.cl != null ? ix.cl : (ix.cl = ix.class$("com.rsa.cryptoj.j.Cj")), ix.cm != null ? ix.cm : (ix.cm = ix.class$("com.rsa.cryptoj.j.av")));
        a.put(ix.cn != null ? ix.cn : (ix.cn = ix.class$("com.rsa.cryptoj.j.kb")), ix.co != null ? ix.co : (ix.co = ix.class$("com.rsa.cryptoj.j.Gx")));
        a.put(ix.cp != null ? ix.cp : (ix.cp = ix.class$("com.rsa.cryptoj.j.cw")), ix.cq != null ? ix.cq : (ix.cq = ix.class$("com.rsa.cryptoj.j.pv")));
        a.put(ix.cr != null ? ix.cr : (ix.cr = ix.class$("com.rsa.cryptoj.j.nL")), ix.cs != null ? ix.cs : (ix.cs = ix.class$("com.rsa.cryptoj.j.Gz")));
        a.put(ix.ct != null ? ix.ct : (ix.ct = ix.class$("com.rsa.cryptoj.j.ma")), ix.cu != null ? ix.cu : (ix.cu = ix.class$("com.rsa.cryptoj.j.Hk")));
        a.put(ix.cv != null ? ix.cv : (ix.cv = ix.class$("com.rsa.cryptoj.j.bg")), ix.cw != null ? ix.cw : (ix.cw = ix.class$("com.rsa.cryptoj.j.yr")));
        a.put(ix.cx != null ? ix.cx : (ix.cx = ix.class$("com.rsa.cryptoj.j.x")), ix.cy != null ? ix.cy : (ix.cy = ix.class$("com.rsa.cryptoj.j.gy")));
        a.put(ix.cz != null ? ix.cz : (ix.cz = ix.class$("com.rsa.cryptoj.j.nG")), ix.cA != null ? ix.cA : (ix.cA = ix.class$("com.rsa.cryptoj.j.Gw")));
        a.put(ix.cB != null ? ix.cB : (ix.cB = ix.class$("com.rsa.cryptoj.j.Ip")), ix.cC != null ? ix.cC : (ix.cC = ix.class$("com.rsa.cryptoj.j.iM")));
        a.put(ix.cD != null ? ix.cD : (ix.cD = ix.class$("com.rsa.cryptoj.j.HW")), ix.cE != null ? ix.cE : (ix.cE = ix.class$("com.rsa.cryptoj.j.Hr")));
        a.put(ix.cF != null ? ix.cF : (ix.cF = ix.class$("com.rsa.cryptoj.j.Aq")), ix.cG != null ? ix.cG : (ix.cG = ix.class$("com.rsa.cryptoj.j.cj")));
        a.put(ix.cH != null ? ix.cH : (ix.cH = ix.class$("com.rsa.cryptoj.j.hH")), ix.cI != null ? ix.cI : (ix.cI = ix.class$("com.rsa.cryptoj.j.EW")));
        a.put(ix.cJ != null ? ix.cJ : (ix.cJ = ix.class$("com.rsa.cryptoj.j.p")), ix.cK != null ? ix.cK : (ix.cK = ix.class$("com.rsa.cryptoj.j.nv")));
        a.put(ix.cL != null ? ix.cL : (ix.cL = ix.class$("com.rsa.cryptoj.j.bt")), ix.cM != null ? ix.cM : (ix.cM = ix.class$("com.rsa.cryptoj.j.ep")));
        a.put(ix.cN != null ? ix.cN : (ix.cN = ix.class$("com.rsa.cryptoj.j.ho")), ix.cO != null ? ix.cO : (ix.cO = ix.class$("com.rsa.cryptoj.j.au")));
        // The mapping is one step only. a(rz.class) returns X, and a(X.class) returns null,
        // because no statement uses X as a key. A caller that wants to follow a chain has to call
        // a(Class) again on each result.
        a.put(ix.cP != null ? ix.cP : (ix.cP = ix.class$("com.rsa.cryptoj.j.rz")), ix.cQ != null ? ix.cQ : (ix.cQ = ix.class$("com.rsa.cryptoj.j.X")));
        a.put(ix.cR != null ? ix.cR : (ix.cR = ix.class$("com.rsa.cryptoj.j.xJ")), ix.cS != null ? ix.cS : (ix.cS = ix.class$("com.rsa.cryptoj.j.qi")));
        a.put(ix.cT != null ? ix.cT : (ix.cT = ix.class$("com.rsa.cryptoj.j.pK")), ix.cU != null ? ix.cU : (ix.cU = ix.class$("com.rsa.cryptoj.j.cV")));
        a.put(ix.cV != null ? ix.cV : (ix.cV = ix.class$("com.rsa.cryptoj.j.lt")), ix.cW != null ? ix.cW : (ix.cW = ix.class$("com.rsa.cryptoj.j.xu")));
        a.put(ix.cX != null ? ix.cX : (ix.cX = ix.class$("com.rsa.cryptoj.j.vI")), ix.cY != null ? ix.cY : (ix.cY = ix.class$("com.rsa.cryptoj.j.ah")));
        a.put(ix.cZ != null ? ix.cZ : (ix.cZ = ix.class$("com.rsa.cryptoj.j.sl")), ix.da != null ? ix.da : (ix.da = ix.class$("com.rsa.cryptoj.j.Hm")));
        a.put(ix.db != null ? ix.db : (ix.db = ix.class$("com.rsa.cryptoj.j.FG")), ix.dc != null ? ix.dc : (ix.dc = ix.class$("com.rsa.cryptoj.j.Ao")));
        a.put(ix.dd != null ? ix.dd : (ix.dd = ix.class$("com.rsa.cryptoj.j.Hv")), ix.de != null ? ix.de : (ix.de = ix.class$("com.rsa.cryptoj.j.jj")));
        a.put(ix.df != null ? ix.df : (ix.df = ix.class$("com.rsa.cryptoj.j.aT")), ix.dg != null ? ix.dg : (ix.dg = ix.class$("com.rsa.cryptoj.j.CM")));
        a.put(ix.dh != null ? ix.dh : (ix.dh = ix.class$("com.rsa.cryptoj.j.vx")), ix.di != null ? ix.di : (ix.di = ix.class$("com.rsa.cryptoj.j.hA")));
        a.put(ix.dj != null ? ix.dj : (ix.dj = ix.class$("com.rsa.cryptoj.j.An")), ix.dk != null ? ix.dk : (ix.dk = ix.class$("com.rsa.cryptoj.j.BL")));
        a.put(ix.dl != null ? ix.dl : (ix.dl = ix.class$("com.rsa.cryptoj.j.Bz")), ix.dm != null ? ix.dm : (ix.dm = ix.class$("com.rsa.cryptoj.j.cv")));
        // The value's cache field is named do__2, unlike the plain two-letter fields around it.
        // The access pattern is the same, so do__2 is read, filled when null and then reused like
        // the others.
        a.put(ix.dn != null ? ix.dn : (ix.dn = ix.class$("com.rsa.cryptoj.j.AY")), ix.do__2 != null ? ix.do__2 : (ix.do__2 = ix.class$("com.rsa.cryptoj.j.GP")));
        a.put(ix.dp != null ? ix.dp : (ix.dp = ix.class$("com.rsa.cryptoj.j.uD")), ix.dq != null ? ix.dq : (ix.dq = ix.class$("com.rsa.cryptoj.j.oD")));
        a.put(ix.dr != null ? ix.dr : (ix.dr = ix.class$("com.rsa.cryptoj.j.BC")), ix.ds != null ? ix.ds : (ix.ds = ix.class$("com.rsa.cryptoj.j.ch")));
        a.put(ix.dt != null ? ix.dt : (ix.dt = ix.class$("com.rsa.cryptoj.j.zf")), ix.du != null ? ix.du : (ix.du = ix.class$("com.rsa.cryptoj.j.tM")));
        a.put(ix.dv != null ? ix.dv : (ix.dv = ix.class$("com.rsa.cryptoj.j.kO")), ix.dw != null ? ix.dw : (ix.dw = ix.class$("com.rsa.cryptoj.j.gx")));
        a.put(ix.dx != null ? ix.dx : (ix.dx = ix.class$("com.rsa.cryptoj.j.BY")), ix.dy != null ? ix.dy : (ix.dy = ix.class$("com.rsa.cryptoj.j.zX")));
        a.put(ix.dz != null ? ix.dz : (ix.dz = ix.class$("com.rsa.cryptoj.j.pG")), ix.dA != null ? ix.dA : (ix.dA = ix.class$("com.rsa.cryptoj.j.uc")));
        a.put(ix.dB != null ? ix.dB : (ix.dB = ix.class$("com.rsa.cryptoj.j.wd")), ix.dC != null ? ix.dC : (ix.dC = ix.class$("com.rsa.cryptoj.j.Ec")));
        a.put(ix.dD != null ? ix.dD : (ix.dD = ix.class$("com.rsa.cryptoj.j.eC")), ix.dE != null ? ix.dE : (ix.dE = ix.class$("com.rsa.cryptoj.j.FP")));
        a.put(ix.dF != null ? ix.dF : (ix.dF = ix.class$("com.rsa.cryptoj.j.nb")), ix.dG != null ? ix.dG : (ix.dG = ix.class$("com.rsa.cryptoj.j.iN")));
        a.put(ix.dH != null ? ix.dH : (ix.dH = ix.class$("com.rsa.cryptoj.j.hk")), ix.dI != null ? ix.dI : (ix.dI = ix.class$("com.rsa.cryptoj.j.GM")));
        a.put(ix.dJ != null ? ix.dJ : (ix.dJ = ix.class$("com.rsa.cryptoj.j.ww")), ix.dK != null ? ix.dK : (ix.dK = ix.class$("com.rsa.cryptoj.j.hn")));
        a.put(ix.dL != null ? ix.dL : (ix.dL = ix.class$("com.rsa.cryptoj.j.be")), ix.dM != null ? ix.dM : (ix.dM = ix.class$("com.rsa.cryptoj.j.my")));
        // This is another case where field names and class names cross. The field ix.dN caches the
        // class iX here, while the class dN was stored as a value through ix.E earlier. Renaming
        // or reordering ix fields therefore cannot be checked against the class names used in
        // these strings.
        a.put(ix.dN != null ? ix.dN : (ix.dN = ix.class$("com.rsa.cryptoj.j.iX")), ix.dO != null ? ix.dO : (ix.dO = ix.class$("com.rsa.cryptoj.j.ys")));
        a.put(ix.dP != null ? ix.dP : (ix.dP = ix.class$("com.rsa.cryptoj.j.cd")), ix.dQ != null ? ix.dQ : (ix.dQ = ix.class$("com.rsa.cryptoj.j.BX")));
        a.put(ix.dR != null ? ix.dR : (ix.dR = ix.class$("com.rsa.cryptoj.j.pT")), ix.dS != null ? ix.dS : (ix.dS = ix.class$("com.rsa.cryptoj.j.sq")));
        a.put(ix.dT != null ? ix.dT : (ix.dT = ix.class$("com.rsa.cryptoj.j.dD")), ix.dU != null ? ix.dU : (ix.dU = ix.class$("com.rsa.cryptoj.j.nc")));
        a.put(ix.dV != null ? ix.dV : (ix.dV = ix.class$("com.rsa.cryptoj.j.Id")), ix.dW != null ? ix.dW : (ix.dW = ix.class$("com.rsa.cryptoj.j.BN")));
        a.put(ix.dX != null ? ix.dX : (ix.dX = ix.class$("com.rsa.cryptoj.j.aN")), ix.dY != null ? ix.dY : (ix.dY = ix.class$("com.rsa.cryptoj.j.bK")));
        a.put(ix.dZ != null ? ix.dZ : (ix.dZ = ix.class$("com.rsa.cryptoj.j.rI")), ix.ea != null ? ix.ea : (ix.ea = ix.class$("com.rsa.cryptoj.j.kC")));
        a.put(ix.eb != null ? ix.eb : (ix.eb = ix.class$("com.rsa.cryptoj.j.Gq")), ix.ec != null ? ix.ec : (ix.ec = ix.class$("com.rsa.cryptoj.j.iC")));
        a.put(ix.ed != null ? ix.ed : (ix.ed = ix.class$("com.rsa.cryptoj.j.pn")), ix.ee != null ? ix.ee : (ix.ee = ix.class$("com.rsa.cryptoj.j.kR")));
        a.put(ix.ef != null ? ix.ef : (ix.ef = ix.class$("com.rsa.cryptoj.j.xw")), ix.eg != null ? ix.eg : (ix.eg = ix.class$("com.rsa.cryptoj.j.mk")));
        a.put(ix.eh != null ? ix.eh : (ix.eh = ix.class$("com.rsa.cryptoj.j.dM")), ix.ei != null ? ix.ei : (ix.ei = ix.class$("com.rsa.cryptoj.j.lo")));
        a.put(ix.ej != null ? ix.ej : (ix.ej = ix.class$("com.rsa.cryptoj.j.L")), ix.ek != null ? ix.ek : (ix.ek = ix.class$("com.rsa.cryptoj.j.FH")));
        // This is the last pair, so a can hold at most 136 entries after initialization, and fewer
        // only if some keys resolve to equal Class objects. Any new pair has to be added inside
        // this static block to be in place before a(Class) can be called. A put added elsewhere
        // would run only when that other code executes.
        a.put(ix.el != null ? ix.el : (ix.el = ix.class$("com.rsa.cryptoj.j.hi")), ix.em != null ? ix.em : (ix.em = ix.class$("com.rsa.cryptoj.j.zZ")));
    }

    /**
     * Looks up the partner class registered for type and returns it unchanged, with no fallback to
     * superclasses or interfaces. Passing a subclass of a registered key returns null unless the
     * subclass is itself a key. Calling this method triggers dz's initialization if it has not
     * happened yet, which in turn runs every class lookup in the static block.
     */
    public static Class a(Class type) {
        // HashMap.get returns null for an absent key, and the cast lets that null through
        // unchanged. Callers must therefore handle a null result for unregistered types. A
        // non-null entry that was not a Class would fail here with ClassCastException, but the
        // static block only ever stores the results of ix.class$.
        return (Class)a.get(type);
    }
}
