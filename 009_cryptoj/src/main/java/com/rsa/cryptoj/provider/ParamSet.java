/*
 * Groups the sizes tied to one key strength with the curve that NamedCurveRegistry returns for its
 * specification and the CurveId values allowed with it. It also picks a digest engine by key size.
 */
package com.rsa.cryptoj.provider;

final class ParamSet
{
    public int keyBits;
    public CurveInfoProvider paramSpec;
    public int hashLength;
    public int saltLength;
    public int tagLength;
    public int messageBits;
    public int messageBytes;
    public CurveId[] algorithms;

    ParamSet(int keyBits, CurveSpecification curve,
             int hashLength, int saltLength, int tagLength,
             int messageBits, CurveId[] algorithms)
    {
        super();
        this.keyBits = keyBits;
        this.paramSpec = NamedCurveRegistry.getInstance().getCurve(curve);
        this.hashLength = hashLength;
        this.saltLength = saltLength;
        this.tagLength = tagLength;
        this.messageBits = messageBits;
        // Rounds up to whole bytes: 161 bits gives 21 and 160 gives 20.
        this.messageBytes = (messageBits + 7) / 8;
        this.algorithms = algorithms;
    }

    boolean supports(CurveId algId)
    {
        int len = algorithms.length;
        for (int i = 0; i < len; i++) {
            // Matches with ==, so only the identical CurveId qualifies; an empty array gives
            // false.
            if (algorithms[i] == algId) {
                return true;
            }
        }
        return false;
    }

    static CipherEngine7 forSize(int keySize, FipsContext g)
    {
        // Up to 128 bits uses SHA1, 129 to 192 uses SHA224, and anything larger uses SHA256, each
        // a Java implementation built with context g.
        if (keySize < 129)
            return EngineFactory3.resolveFactory(CurveId.SHA1,
                                                       ImplementationType.JAVA)
                                                       .createWithContext(g);
        else if (keySize < 193)
            return EngineFactory3.resolveFactory(CurveId.SHA224,
                                                       ImplementationType.JAVA)
                                                       .createWithContext(g);
        else
            return EngineFactory3.resolveFactory(CurveId.SHA256,
                                                       ImplementationType.JAVA)
                                                       .createWithContext(g);
    }
}
