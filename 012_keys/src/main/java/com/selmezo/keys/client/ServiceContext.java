/*
 * Lazily built, process-wide holder for the merchant configuration and the key material derived
 * from it. The first getServiceContext call loads the properties and records which key type
 * applies. Based on the key file's extension, it loads either the PKCS12 certificate and RSA key
 * or the text shared secret. Later calls return the cached instance, and all state sits in static
 * fields, so the instance getters and the static getters read the same values.
 */
package com.selmezo.keys.client;

import com.selmezo.keys.business.TokenManager;
import com.selmezo.keys.model.MerchantConfig;
import com.selmezo.keys.util.ConfigUtil;

import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;

public class ServiceContext {

    private static ServiceContext serviceContext;

    private static MerchantConfig merchantConfig;

    private static RSAPrivateKey rsaPrivateKey;

    private static X509Certificate x509Certificate;

    private  static String sharedSecret;

    private static String keyType;



    public static ServiceContext getServiceContext() {


        // Setup runs only while the singleton is null; after a failure it is reset to null, so the
        // next call tries again.
        if (serviceContext == null) {
            try{
            serviceContext = new ServiceContext();
            merchantConfig = new MerchantConfig(ConfigUtil
                    .getMerchantProperties());
            // endsWith is case-sensitive, so a file ending ".P12" matches neither branch, leaving
            // keyType null and no key loaded.
            if (merchantConfig.getPartnerKeyFile()!=null && merchantConfig.getPartnerKeyFile().endsWith(".p12")) {

                    x509Certificate = TokenManager
                            .initializeCertificate(merchantConfig);
                    rsaPrivateKey = TokenManager
                            .initializePrivateKey(merchantConfig);
                keyType="asymmetric";

            }
                if (merchantConfig.getPartnerKeyFile()!=null && merchantConfig.getPartnerKeyFile().endsWith(".txt")) {

                    sharedSecret = TokenManager
                            .initializeSymmetricKey(merchantConfig);

                    keyType="symmetric";

                }



        }catch(Exception e)
            {

                e.printStackTrace();
                serviceContext = null;
                // Checked loading errors are rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException("Service context initialization failed", e);
            }
        }
        return serviceContext;
    }

    public MerchantConfig getMerchantConfig() {
        return merchantConfig;
    }

    public X509Certificate getPartnerPublicCertificate() {
        return x509Certificate;
    }

    public RSAPrivateKey getPartnerPrivateKey() {

        return rsaPrivateKey;
    }

    public static String getSharedSecret() {
        return sharedSecret;
    }

    /**
     * Overwrites the process-wide secret used by every later symmetric token.
     */
    public static void setSharedSecret(String sharedSecret) {
        ServiceContext.sharedSecret = sharedSecret;
    }

    public static String getKeyType() {
        return keyType;
    }

    /**
     * Changes which branch generateJWT takes for every later token.
     */
    public static void setKeyType(String keyType) {
        ServiceContext.keyType = keyType;
    }
}
