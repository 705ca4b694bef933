/*
 * Serializable interface made up only of accessors for a key's parameters, encoded form,
 * components, name, version and length, plus a validity check; it also defines int key-type codes
 * from -2 (KEY_TYPE_INVALID) and -1 (KEY_TYPE_NONE) up to 3.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface KeyInfo extends Serializable {
    
    public static final int KEY_TYPE_NONE = -1;
    
    public static final int KEY_TYPE_INVALID = -2;
    
    public static final int KEY_TYPE_ZERO = 0;
    
    public static final int KEY_TYPE_ONE = 1;
    
    public static final int KEY_TYPE_TWO = 2;
    
    public static final int KEY_TYPE_THREE = 3;
    
    EcCurveParams getPublicKey();
    
    public FieldElement getPrivateParams(); 
    
    public FieldElement getPublicParams();
    
    byte[] getEncoded();
    
    CurveId getVersion();
    
    String getName();
    
    boolean isValid();
    
    BufferFactory getParameters();
    
    int getLength();
    
    byte[][] getComponents();
    
    FieldElement getExtra();

}
