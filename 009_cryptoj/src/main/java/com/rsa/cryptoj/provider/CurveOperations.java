package com.rsa.cryptoj.provider;

/**
 * The CM discriminant search, held by AbstractEcKeyGenerator (its implementation
 * CmDiscriminantSearch names it CmSearch and its caller CurveGenerator PointSolver; the binary
 * CmDiscriminantFinder's CandidateSource is the same): from the discriminant after discrim, the
 * first one for which the field has a curve of a suitable order; the order goes into n.
 */
interface CurveOperations {

    int findOrder(EcCurveParams curveParams, BigNum a, BigNum b, int discrim, ProjectivePoint point, BigNum n,
            BigNum hint);
}
