package com.rsa.cryptoj.registry;

/**
 * The native DSA operations of a PKCS #11 session, as DsaEngine offers them over the library's
 * binding: init, re-init, update and finish for signing and for verifying, with the session state
 * the init returns.
 */
public interface NativeDsaOperations
{
    byte[] initSign(byte[] sessionId, int mechId, byte[][] privateKey, byte[] keyToken, byte[] secondKeyToken);

    boolean reinitSign(byte[] state);

    void updateSign(byte[] state, byte[] input, int offset, int length) throws ResultCodes;

    int sign(byte[] state, byte[] output, int offset, int length) throws ResultCodes;

    byte[] initVerify(byte[] sessionId, int mechId, byte[][] publicKey, byte[] keyToken, byte[] secondKeyToken);

    boolean reinitVerify(byte[] state);

    void updateVerify(byte[] state, byte[] input, int offset, int length) throws ResultCodes;

    boolean verify(byte[] state, byte[] signature, int offset, int length) throws ResultCodes;

    void clearSensitiveData(byte[] state);
}
