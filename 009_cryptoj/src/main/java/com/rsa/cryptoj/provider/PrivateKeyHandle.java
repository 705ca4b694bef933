/*
 * Contract for a copyable, resettable and serializable key object that is set up from an encoding,
 * from curve parameters, or from public or private parts. It then hands back encodings, raw bytes
 * or a public key. It also offers a two-step processInto/finishInto pair that writes into caller
 * arrays at given offsets.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface PrivateKeyHandle extends Copyable, Resettable, Serializable
{
    String getAlgorithm();

    byte[] getEncoded() throws DecodeException;

    void loadEncoded(byte[] encrypted, int length) throws DecodeException, InvalidParamException;

    int getSize();

    int getBitLength() throws KeyInvalidException;

    int getType();

    ECParamSet getParams() throws ProviderException2, CryptoException2;

    void initParams(ValueBuffer params) throws ProviderException2;

    void initCurve(ECParamSet params, ValueBuffer ap) throws InvalidParamException, ProviderException2;

    /**
     * Unlike initPublic and initPrivate, both curve-based initializers also declare
     * InvalidParamException, so callers must handle it.
     */
    void initPublicOnCurve(ECParamSet params, PublicKeyParams publicKey, ValueBuffer ap) throws InvalidParamException, KeyInvalidException, ProviderException2;

    void initPrivateOnCurve(ECParamSet params, CipherMarker privateKey, ValueBuffer ap) throws InvalidParamException, KeyInvalidException, ProviderException2;

    void initPublic(PublicKeyParams publicKey, ValueBuffer ap) throws KeyInvalidException, ProviderException2;

    void initPrivate(CipherMarker privateKey, ValueBuffer ap) throws KeyInvalidException, ProviderException2;

    void clearState() throws ProviderException2;

    byte[] exportPrivate() throws ProviderException2, InvalidParamException;

    int writeEncoded(byte[] encoded, int offset) throws ProviderException2, InvalidParamException;

    PublicKeyParams getPublicKey() throws ProviderException2, InvalidParamException, KeyInvalidException;

    /**
     * Declares InvalidParamException as well as ProviderException2, while finishInto declares only
     * ProviderException2.
     */
    int processInto(byte[] encrypted, int offset, int length, byte[] output, int outputOff) throws ProviderException2, InvalidParamException;

    int finishInto(byte[] output, int offset) throws ProviderException2;

    byte[] getRawPrivate();

    int exportPublicInto(PublicKeyParams key, byte[] output, int offset) throws ProviderException2, KeyInvalidException;

    byte[] getPublicEncoded() throws KeyInvalidException;

    int writeOutput(byte[] output, int off);

    CipherMarker getEngine() throws KeyInvalidException;

    ImplementationType getPublicView();
}
