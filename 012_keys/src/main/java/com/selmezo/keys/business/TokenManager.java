/*
 * Builds the bearer JWT for outgoing requests and loads the partner key material that
 * ServiceContext caches. generateJWT hashes the request body with SHA-256, Base64-encodes the hash
 * into a small JSON claim set, and signs it. It signs either with the RSA key and certificate from
 * a PKCS12 file or with a shared secret read from a text file, depending on the key type
 * ServiceContext recorded. The initialize methods run during ServiceContext's one-time setup, and
 * generateJWT reads their cached results back through ServiceContext, so that setup must succeed
 * before any token is made.
 */
package com.selmezo.keys.business;

import com.selmezo.keys.client.ServiceContext;
import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.MerchantConfig;
import com.selmezo.keys.util.KeyUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nimbusds.jose.JWSAlgorithm;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.time.Instant;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class TokenManager {

    /**
     * Header name under which getCustomHeaders stores the partner id; it is public and not final,
     * so any code can reassign it before headers are built.
     */
    public static String MERCHANT_ID = "v-c-merchant-id";


    /**
     * Returns null when the key type is neither "asymmetric" nor "symmetric", which is the case
     * when the configured key file ends in neither ".p12" nor ".txt". A null or empty request
     * leaves the digest as an empty string, so the claim carries "digest":"" rather than a hash.
     */
    public static String generateJWT(String request) throws MassKeyException {

        // Both RSA values are fetched whatever the key type; in the symmetric case ServiceContext
        // never loads them, so they stay null here and only the shared secret matters.
        RSAPrivateKey rsaPrivateKey=getPrivateKey();
        X509Certificate x509Certificate=getPublicCertificate();
        ServiceContext.getServiceContext();
        String sharedSecret = ServiceContext.getSharedSecret();
        String digest = "";

        if (!KeyUtil.isNullOrEmpty(request)) {
            byte[] msgDigest = getMessageDigest(request);
            digest = encodeDigest(msgDigest);
        }
        String reqPayload = null;
        MerchantConfig merchantConfig = ServiceContext.getServiceContext().getMerchantConfig();
        HashMap<String, String> customHeaders = TokenManager.getCustomHeaders(merchantConfig);
        ServiceContext.getServiceContext();
        // The comparison ignores case, and a null key type simply fails both checks.
        if ("asymmetric".equalsIgnoreCase(ServiceContext.getKeyType())) {
            reqPayload = constructJWTBody(digest);
            return TokenManager.singJWT(reqPayload, rsaPrivateKey, x509Certificate, customHeaders);
        }
        ServiceContext.getServiceContext();
        if ("symmetric".equalsIgnoreCase(ServiceContext.getKeyType())) {
            reqPayload = constructJWTBodyForSymmetric(digest, sharedSecret);
            return TokenManager.singJWT(reqPayload, sharedSecret, customHeaders);

        }

        return null;
    }


    public static RSAPrivateKey getPrivateKey() throws MassKeyException {
        return ServiceContext.getServiceContext().getPartnerPrivateKey();
    }

    public static X509Certificate getPublicCertificate() throws MassKeyException {
        return ServiceContext.getServiceContext().getPartnerPublicCertificate();
    }

    public static String singJWT(String reqPayload, RSAPrivateKey priKey, X509Certificate certificate, HashMap customHeaders) {

        return JWTCryptoProcessor.sign(reqPayload, priKey, certificate, customHeaders);
    }

    public static String singJWT(String reqPayload, String sharedSecret, HashMap customHeaders) {

        return JWTCryptoProcessor.sign(reqPayload, sharedSecret, customHeaders);
    }

    /**
     * SHA-256 always yields 32 bytes; the text is encoded as UTF-8 first, so the same string
     * hashes the same regardless of the platform's default charset.
     */
    public static byte[] getMessageDigest(String request) throws MassKeyException {
        try {
            MessageDigest messageDigest;
            byte[] digest = null;

            String payload = request;

            messageDigest = MessageDigest.getInstance("SHA-256");
            digest = messageDigest.digest(payload.getBytes(StandardCharsets.UTF_8));

            return digest;
        } catch (NoSuchAlgorithmException e) {
            throw new MassKeyException("Error while creating digest.", e);
        }
    }

    /**
     * Standard Base64 with padding: a 32-byte digest becomes 44 characters ending in one '='.
     * Converting back with the default charset is harmless because Base64 output is plain ASCII.
     */
    public static String encodeDigest(byte[] digest) {
        String encodedDigest;
        byte[] encodedBytes = Base64.getEncoder().encode(digest);
        encodedDigest = new String(encodedBytes);

        return encodedDigest;
    }

    /**
     * Builds the JSON by hand with the platform line separator between fields. The digest goes in
     * unescaped, which holds because Base64 text has no quotes or backslashes. Unlike the
     * symmetric body, iat is a quoted string, e.g. "iat":"1234", and digestAlgorithm is "SHA-256".
     */
    public static String constructJWTBody(String endcodedDigest) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("{").append(System.getProperty("line.separator"));
        buffer.append("\"digest\":\"").append(endcodedDigest).append("\",");
        buffer.append(System.getProperty("line.separator"));
        buffer.append("\"digestAlgorithm\":\"").append("SHA-256").append("\",");
        buffer.append(System.getProperty("line.separator"));
        buffer.append("\"iat\":\"").append(Instant.now().getEpochSecond()).append("\"");
        buffer.append(System.getProperty("line.separator"));
        buffer.append("}");
        return buffer.toString();

    }

    /**
     * Serializes with Jackson, so iat is a JSON number and field order follows the HashMap, not
     * insertion order; digestAlgorithm carries the HS256 algorithm name. Any serialization error
     * is swallowed and null is returned, which generateJWT then passes on to singJWT.
     */
    public static String constructJWTBodyForSymmetric(String endcodedDigest, String symmetricKey) throws MassKeyException {
        String jwtPayload = null;
        ObjectMapper mapper = new ObjectMapper();
        HashMap<String, Object> payload = new HashMap<String, Object>();
        payload.put("digest", endcodedDigest);
        payload.put("digestAlgorithm", JWSAlgorithm.HS256.getName());
        payload.put("iat", Instant.now().getEpochSecond());
        try {
            jwtPayload = mapper.writeValueAsString(payload);
        } catch (Exception e) {
            jwtPayload = null;
        }
        return jwtPayload;

    }

    /**
     * Holds exactly one entry, the merchant id header mapped to the partner id; merchantConfig
     * must be non-null.
     */
    public static HashMap getCustomHeaders(MerchantConfig merchantConfig) {
        HashMap<String, String> customHeaders = new HashMap<>();
        customHeaders.put(TokenManager.MERCHANT_ID, merchantConfig.getPartnerId());
        return customHeaders;
    }

    /**
     * Each call validates the config and reopens and parses the keystore file, so ServiceContext's
     * setup reads the PKCS12 file twice, once here and once for the private key. The cast requires
     * the entry's certificate to be X.509.
     */
    public static X509Certificate initializeCertificate(MerchantConfig merchantConfig)
            throws MassKeyException {
        validateMerchantConfig(merchantConfig);
        KeyStore keyStore = loadMerchantKeyStore(merchantConfig);
        String merchantKeyAlias = getPartnerKeyAliasFromKeyStore(keyStore, merchantConfig);
        KeyStore.PrivateKeyEntry keyEntry = getKeyEntry(keyStore, merchantKeyAlias, merchantConfig);
        return (X509Certificate) keyEntry.getCertificate();

    }

    /**
     * Same lookup as initializeCertificate; the cast throws ClassCastException if the entry's key
     * is not RSA.
     */
    public static RSAPrivateKey initializePrivateKey(MerchantConfig merchantConfig)
            throws MassKeyException {
        validateMerchantConfig(merchantConfig);
        KeyStore keyStore = loadMerchantKeyStore(merchantConfig);
        String merchantKeyAlias = getPartnerKeyAliasFromKeyStore(keyStore, merchantConfig);
        KeyStore.PrivateKeyEntry keyEntry = getKeyEntry(keyStore, merchantKeyAlias, merchantConfig);
        return (RSAPrivateKey) keyEntry.getPrivateKey();

    }

    /**
     * Joins all lines with no separator, so a file holding "ab", newline, "cd", newline yields
     * "abcd", and an empty file yields an empty secret. I/O errors become MassKeyException
     * carrying the original message.
     */
    public static String initializeSymmetricKey(MerchantConfig merchantConfig)
            throws MassKeyException {

        try (BufferedReader br = new BufferedReader(new FileReader(merchantConfig.getPartnerKeyFile()))) {
            StringBuilder hashval = new StringBuilder();
            String currentLine = br.readLine();
            while (currentLine != null) {
                hashval.append(currentLine);
                currentLine = br.readLine();
            }
            return hashval.toString();
        } catch (IOException e) {
            throw new MassKeyException(e.getMessage(), e);
        }


    }

    /**
     * Only alias and file path are checked, yet the password must also be non-null, because
     * keystore loading and entry lookup both call toCharArray on it.
     */
    protected static void validateMerchantConfig(MerchantConfig merchantConfig)
            throws MassKeyException {
        if (merchantConfig == null
                || merchantConfig.getPartnerKeyAlias() == null
                || merchantConfig.getPartnerKeyFile() == null) {
            throw new MassKeyException("merchant config fields missing: key alias, key file");
        }
    }

    /**
     * Uses a fresh BouncyCastle provider instance passed directly, so no global Security provider
     * registration is needed. Try-with-resources closes the stream whether or not loading
     * succeeds.
     */
    protected static KeyStore loadMerchantKeyStore(MerchantConfig merchantConfig) throws MassKeyException {

        try (FileInputStream keyFileStream = new FileInputStream(merchantConfig.getPartnerKeyFile())) {
            KeyStore merchantKeyStore = KeyStore.getInstance("PKCS12", new BouncyCastleProvider());
            merchantKeyStore.load(keyFileStream,
                    merchantConfig.getPartnerKeyPassword().toCharArray());

            return merchantKeyStore;
        } catch (KeyStoreException | NoSuchAlgorithmException | IOException | CertificateException e) {
            throw new MassKeyException("Error while loading p12 file ", e);

        }
    }


    /**
     * The keystore password also unlocks the entry. The cast throws ClassCastException if the
     * alias names something other than a private-key entry. The thrown MassKeyException names the
     * file path and alias but does not carry the underlying cause.
     */
    protected static KeyStore.PrivateKeyEntry getKeyEntry(KeyStore keyStore, String keyAlies, MerchantConfig merchantConfig)
            throws MassKeyException {
        try {
            KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry)
                    keyStore.getEntry(keyAlies, new KeyStore.PasswordProtection(merchantConfig.getPartnerKeyPassword().toCharArray()));
            return keyEntry;
        } catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException e) {
            throw new MassKeyException("Could not obtain certificate from keyfile, please check settings, "
                    + merchantConfig.getPartnerKeyFile() + "," + keyAlies);
        }

    }

    /**
     * Matches by substring, not equality: the first alias in enumeration order whose name contains
     * the configured alias wins, so a configured "abc" can select "xabcx". It throws when nothing
     * matches, so callers never receive null.
     */
    protected static String getPartnerKeyAliasFromKeyStore(KeyStore keyStore, MerchantConfig merchantConfig) throws MassKeyException {
        Enumeration enumKeyStore;
        String merchantKeyAlias = null;

        try {
            enumKeyStore = keyStore.aliases();
            while (enumKeyStore.hasMoreElements()) {

                String currentAlias = (String) enumKeyStore.nextElement();
                if (currentAlias.contains(merchantConfig.getPartnerKeyAlias())) {
                    merchantKeyAlias = currentAlias;
                    break;
                }
            }
        } catch (KeyStoreException e) {
            throw new MassKeyException("Exception while retreiving key alias", e);
        }
        if (merchantKeyAlias == null) {
            throw new MassKeyException("Key alias not found in key store: " + merchantConfig.getPartnerKeyAlias());
        }
        return merchantKeyAlias;

    }

}
