/*
 * Builds key-pair data for a numbered curve. The curve table supplies the packed modulus terms and
 * the order, from which a ModularState and a generator point are built. The order is then loaded
 * into verify, and keyEngine generates private and public values. These are packed together with
 * the generator and the order length.
 */
package com.rsa.cryptoj.registry;

class CipherFactoryImpl extends EngineBase implements CurveKeyGenerator {

    CipherFactoryImpl(ProviderContext providerContext, RandomContext r,
            KeySpecHolder keySpecMgr, CipherContext c, DigestContext d,
            SignatureContext sigMgr) {
        super(providerContext, r, keySpecMgr, c, d, sigMgr);
    }

    public KeyPairData createCipher(BigNumberValue scalar, int curveId) {

        CurveParameters curve = CurveTableLoader.loadCurveTable(curveId);

        ModularState state = createModulus(curveId, curve.getModulusTerms());

        CurvePoint generator = createGenerator(scalar, curve, state);

        BigNumber verify = numberFactory.create();
        int scalarLen = loadOrder(state, curve, verify);

        BigNumber seed = numberFactory.create(scalarLen);
        KeyValues signature = keyEngine.generate(generator,
                seed, verify);
        return (
                KeyPairDataFactory.getInstance().create(generator, signature.getPrivateValue(),
                        signature.getPublicValue(), verify, scalarLen, false));
    }

    private CurvePoint createGenerator(BigNumberValue scalar, CurveParameters curve,
            ModularState state) {
        return (
                ((PointFactory) pointFactory).createPoint(scalar, curve, state));
    }

    private int loadOrder(ModularState modulus, CurveParameters curve,
            BigNumber verify) {
        // The order sits after the first halfWords × word-stride entries of the curve's word table
        // and spans halfWords words.
        int halfWords = modulus.getWordCount();
        verify.load(curve.getWords(), halfWords * curve.getWordStride(),
                halfWords);
        // Returns four times the order word count: 6 order words give 24, the length later given
        // to the seed.
        return (curve.getOrderWords() << 2);
    }

    private ModularState createModulus(int curveId, int packed) {
        // Splits packed into its low four bits and the remaining bits: 0x53 gives {1, 3, 5}, while
        // 0x50 has a low value of 0 and gives just {5}.
        int low = packed & 15;
        int high = (packed >>> 4);
        int[] mod = low == 0 ? new int[] {
            high }
            : new int[] {
                1, low, high };
        return (ModularStateFactory.getInstance().create(curveId, mod));
    }
}
