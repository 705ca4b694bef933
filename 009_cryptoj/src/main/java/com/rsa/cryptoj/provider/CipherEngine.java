/*
 * Declares a copyable, resettable and serializable engine contract. It covers parameter access:
 * algorithm, mode, padding, key, block and IV sizes, salt and encoded form. It has private- and
 * public-side initialisation from key material, ECParamSet, a ValueBuffer and AlgorithmState
 * entries. It also has the processing calls start, update, processBlocks, finish, verify and stop.
 * Finally it reports the active implementation type and the available ones.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface CipherEngine extends Copyable, Resettable, Serializable {
    byte[] encode( String name, boolean encrypt ) throws KeyFormatException;

    void setIv( byte[] array, int size ) throws KeyFormatException, SecurityParamException;

    String getAlgorithm();

    String getMode();

    String getPadding();

    int getKeySize();

    int getBlockSize();

    void setKeySize( int size );

    int getIvLength();

    byte[] getEncoded() throws KeyFormatException;

    void setSalt( byte[] array ) throws KeyFormatException;

    int getSize() throws KeyFormatException;

    void setSize( int size ) throws KeyFormatException;

    void initPrivate( CipherMarker marker, ECParamSet ecParamSet, ValueBuffer valueBuffer, AlgorithmState[] algorithmState )
            throws SecurityParamException, ProviderException2, CryptoException3;

    void start() throws ProviderException2;

    void update( byte[] array, int size1, int size2 ) throws ProviderException2, BadPaddingException2;

    int finish( byte[] array, int size ) throws ProviderException2, BadPaddingException2, CryptoException2;

    void initPublic( PublicKeyParams cryptoService, ECParamSet ecParamSet, ValueBuffer valueBuffer, AlgorithmState[] algorithmState )
            throws CryptoException3, SecurityParamException;

    void stop() throws ProviderException2;

    void processBlocks( byte[] array, int size1, int size2 ) throws ProviderException2, BadPaddingException2;

    boolean verify( byte[] array, int size1, int size2 ) throws ProviderException2, BadPaddingException2, CryptoException2;

    ImplementationType getImplementationType();

    ImplementationType[] getImplementationTypes();
}
