package com.rsa.jsafe;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.cryptoj.jce.ModuleLoader;
import com.rsa.cryptoj.keyfactory.ParameterCodec;
import com.rsa.cryptoj.keyfactory.ParametersFactory;

/**
 * Algorithm parameters handed to a key pair generator. RSA key generation takes its key size and
 * public exponent as ints and no parameter object, so callers pass null. EC, DSA and DH parameters
 * are 010's subclasses over a crypto module's domain parameters, which use the protected members
 * below.
 */
public abstract class JSAFE_Parameters {

    /** The crypto module of a subclass. */
    protected CryptoModule c;
    /** The domain parameters; null while none are set. */
    protected DomainParams d;
    private String algorithm;

    protected JSAFE_Parameters(CryptoModule module, String algorithm) {
        this.c = module;
        this.algorithm = algorithm;
    }

    /**
     * Returns parameters of the transformation ("EC", "EC/P256" style curve names, "DSA", "DH") on
     * the device list, to be filled by setParameterData.
     *
     * @throws JSAFE_UnimplementedException for another transformation or device
     */
    public static JSAFE_Parameters getInstance(String transformation, String device)
            throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Parameters are not available on " + device);
        }
        return ParametersFactory.createParametersFromTransformation(transformation, transformation, javaModule());
    }

    /** The Java crypto module the "Java" device stands for. */
    static CryptoModule javaModule() {
        return ModuleLoader.getJavaModule();
    }

    public String getAlgorithm() {
        return algorithm;
    }

    /** Checks that parameters hold the count of components a format takes. */
    protected void a(int count, byte[][] parameters) throws JSAFE_InputException {
        if (parameters == null || parameters.length != count) {
            throw new JSAFE_InputException("Expected " + count + " parameter components");
        }
    }

    /** Sets the parameters from their BER encoding, the one element of parameters. */
    protected void a(byte[][] parameters) throws JSAFE_InputException {
        a(1, parameters);
        try {
            d = ParameterCodec.decodeBer(b(), parameters[0], c.getKeyBuilder());
        } catch (RuntimeException e) {
            throw new JSAFE_InputException(e);
        }
    }

    /** The BER encoding of the parameters held. */
    protected abstract byte[] a() throws JSAFE_UnimplementedException;

    /** The algorithm the parameters are for. */
    protected abstract String b();
}
