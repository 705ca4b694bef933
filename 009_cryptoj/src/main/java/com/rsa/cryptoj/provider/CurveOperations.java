package com.rsa.cryptoj.provider;

/**
 * The CM discriminant search (the tree lacks it; written from its implementation CmDiscriminantSearch,
 * which names it CmSearch, its holder AbstractEcKeyGenerator and its caller CurveGenerator, which
 * names it PointSolver; the binary CmDiscriminantFinder's CandidateSource): from the discriminant
 * after discrim, the first one for which the field has a curve of a suitable order; the order goes
 * into n.
 */
interface CurveOperations {

    int findOrder(EcCurveParams curveParams, BigNum a, BigNum b, int discrim, ProjectivePoint point, BigNum n,
            BigNum hint);
}
