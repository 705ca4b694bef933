/*
 * Loads the public and private EC keys of set i from knownKeyEncodingSets, in X.509 and PKCS#8
 * encodings, through the EC KeyFactory of the default provider. runPostTest then asks
 * KeyPairChecker whether they form an ECAES pair and throws a SecurityException if not. The keys
 * are kept in fields between the two calls, so runInternalTest must run before runPostTest for the
 * same index; resetState wipes whichever keys are set.
 */
package com.rsa.cryptoj.provider;


import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * An ECAES KAT.
 */
final class EcAesKatTest extends EcAesSelfTest {
    private KeyFactory keyFactory;
    private PublicKey publicKey;
    private PrivateKey privateKey;    

    protected void runInternalTest(int i) throws Exception{
        keyFactory = KeyFactory.getInstance("EC", ProviderFactory2.defaultProvider);
        
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(knownKeyEncodingSets[i][0]);
        publicKey = keyFactory.generatePublic(x509KeySpec);
        
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(knownKeyEncodingSets[i][1]);
        privateKey = keyFactory.generatePrivate(pkcs8KeySpec);        
    }
    
    protected void runPostTest(int i) throws Exception{
        if (!KeyPairChecker.check(publicKey, privateKey, "ECAES")) {
            throw new SecurityException("ECAES KAT Failed");
        }        
    }
    
    protected void resetState() {
        if(publicKey != null) ArrayWiper.wipe(publicKey);
        if(privateKey != null) ArrayWiper.wipe(privateKey);
    }        
    
}
