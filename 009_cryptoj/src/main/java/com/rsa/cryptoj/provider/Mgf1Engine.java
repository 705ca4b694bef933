package com.rsa.cryptoj.provider;

/**
 * MGF1, the mask generation function of PKCS #1 v2.1 (appendix B.2.1), over the digest it is given
 * (ProviderRegistry makes it for MaskGenerationFunction.MGF1; PssSignatureSpi and
 * AbstractKeyAgreementSetup hand it its digest, and the PSS and OAEP paddings mask with it; its
 * wrapper is DefaultEngineI). It is made for a context, against whose FIPS algorithm policy it is
 * checked, and takes no algorithm parameters.
 */
class Mgf1Engine extends AbstractAlgorithmSpec implements ParameterizedEngine {

    private DigestEngine digest;
    private FipsContext context;

    Mgf1Engine(FipsContext context) {
        FipsAlgorithmChecker.enforceFips(this, context);
        this.context = context;
    }

    public void setContext(FipsContext context) {
        this.context = context;
    }

    public FipsContext getContext() {
        return context;
    }

    public AlgorithmBase getAlgorithmSpec() {
        return MaskGenerationFunction.MGF1;
    }

    public void setDigest(DigestEngine digest) {
        this.digest = digest;
    }

    public void setParameters(int[] parameters) throws SecurityParamException {
        process(parameters);
    }

    /**
     * XORs the first outLen bytes of H(seed || 0), H(seed || 1), ... (a four-byte big-endian
     * counter) into out at outOffset; the seed is the inLen bytes of in at inOffset.
     */
    public void process(byte[] out, int outOffset, int outLen, byte[] in, int inOffset, int inLen)
            throws InvalidDataException {
        byte[] t = new byte[digest.getDigestSize()];
        for (int counter = 0, done = 0; done < outLen; counter++, done += t.length) {
            digest.reset4();
            digest.update(in, inOffset, inLen);
            digest.update(new byte[] {(byte) (counter >>> 24), (byte) (counter >>> 16),
                (byte) (counter >>> 8), (byte) counter}, 0, 4);
            digest.finish(t, 0);
            for (int i = 0; i < t.length && done + i < outLen; i++) {
                out[outOffset + done + i] ^= t[i];
            }
        }
    }

    public Object clone() {
        Mgf1Engine copy = (Mgf1Engine) super.clone();
        if (digest != null) {
            copy.digest = (DigestEngine) IntArrays.cloneOf(digest);
        }
        return copy;
    }
}
