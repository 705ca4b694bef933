package com.rsa.cryptoj.provider;

/**
 * The CM discriminant search of a prime field (the tree lacks it; written from its implementation
 * CmDiscriminantSearch and its caller CurveGenerator, which names it PointSolver): from the
 * discriminant after discrim, the first one for which the field has a curve of a suitable order;
 * the order goes into n.
 */
interface CmSearch {

    int findOrder(EcCurveParams curveParams, BigNum a, BigNum b, int discrim, ProjectivePoint point, BigNum n,
            BigNum hint);
}
