/*
 * Each method builds a fresh set of collaborators from primitive and ctx on every call, with its
 * own Gn shared by the check and CW. The two methods differ only in the check type (mm or mu) and
 * the returned type (cX or yB).
 */
package com.rsa.cryptoj.j;

/* package */
final class jt extends xm {

  public Hy a(hb primitive, hv ctx) {
    Gn pool = new Gn(ctx);
    mm check = new mm(pool, primitive, ctx);
    nQ sizer = new nQ(primitive, ctx);

    vO keychecker = new vO(ctx);
    gL cmDiscriminantFinder = new gL(ctx);
    CW engine = new CW(check, pool, sizer, ctx);
    return new cX(check, sizer, keychecker, cmDiscriminantFinder, engine, ctx);
  }

  public to b(hb primitive, hv ctx) {
    Gn pool = new Gn(ctx);
    mu check = new mu(pool, primitive, ctx);
    nQ sizer = new nQ(primitive, ctx);

    vO keychecker = new vO(ctx);
    gL cmDiscriminantFinder = new gL(ctx);
    CW engine = new CW(check, pool, sizer, ctx);
    return new yB(check, sizer, keychecker, cmDiscriminantFinder, engine, ctx);
  }
}
