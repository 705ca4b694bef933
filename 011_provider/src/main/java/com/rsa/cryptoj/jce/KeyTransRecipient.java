/*
 * Represents one key-transport recipient of a CMS enveloped message, with two ways to build it.
 * The certificate constructor prepares a recipient for encryptKey, which encrypts a
 * content-encryption key with the certificate's public key and wraps it in a KeyTransRecipientInfo
 * structure. The Asn1Node constructor parses a received RecipientInfo so that decryptKey or
 * decryptFromContainer can recover the key with a private key. Decryption goes through the
 * internal cipher factory when no JCE provider is given, and otherwise through
 * javax.crypto.Cipher. A recipient is identified either by issuer and serial number or by subject
 * key identifier, never both.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cms.CMSException;
import com.rsa.jsafe.cms.KeyContainer;
import com.rsa.jsafe.cms.KeyTransRecipientInfo;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

public class KeyTransRecipient implements RecipientInfo, KeyTransRecipientInfo {

  /** The issuer name */
  private final X500Principal issuer;

  /** The serial number */
  private final BigInteger serialNumber;

  /** The public key associated with this recipient */
  private PublicKey publicKey;

  /** The encrypted key data */
  private byte[] encryptedKey;

  /** The name representing a key algorithm and mode */
  private final String keyAlgorithm;

  /** The provider context */
  private ProviderContext providerContext;

  /**
   * Set only by the certificate constructor, from the algorithm name; null in parsed instances.
   */
  private AsymAlgorithm asymAlg;

  /**
   * Encoded key-encryption AlgorithmIdentifier that encryptKey places in its output; built once in
   * the certificate constructor.
   */
  private Asn1Node keyEncAlgId;

  /** The OAEP parameters of a received recipient, else null */
  private javax.crypto.spec.OAEPParameterSpec oaepSpec;

  /** The subject key identifier */
  private final byte[] subjectKeyId;

  /**
   * Type names that AsnBuilder and TypeRegistry look up when encryptKey builds the recipient
   * identifier.
   */
  private static final String RID_TAG = "RecipientIdentifier";

  private static final String ISSUER_SERIAL_TAG = "IssuerAndSerialNumber";

  private static final String NAME_TAG = "Name";

  /**
   * Create a KeyTransRecipient, used when building an encrypted key.
   * 
   * @param certificate -
   *          the certificate to use for this recipient
   * @param algorithm -
   *          the name of the key encryption algorithm
   */
  public KeyTransRecipient(X509Certificate certificate, String algorithm)
      throws CMSException {
    this.issuer = certificate.getIssuerX500Principal();
    this.serialNumber = certificate.getSerialNumber();
    this.keyAlgorithm = algorithm;
    // Upper-cased copy used for case-insensitive comparison with the transformation strings below.
    String algo = keyAlgorithm.toUpperCase();

    this.asymAlg = CipherSpecs.getTypeByName(algorithm);
    // An unknown algorithm name fails here, before any encoding is built.
    if (asymAlg == null) {
      throw new CMSException("Asymmetric algorithm " + keyAlgorithm
          + " not supported");
    }

    // Non-OAEP algorithms and OAEP with SHA-1 get an identifier built with no parameters; other
    // OAEP names need explicit RSAES-OAEP-params naming the digest. Example:
    // RSA/ECB/OAEPWithSHA256AndMGF1Padding upper-cases to a string that does not equal the SHA-1
    // name, so oaepAlgFor maps it to RSA_OAEP_SHA256.
    if (!asymAlg.equals(AsymAlgorithm.RSA_OAEP)
        || algo.equals("RSA/ECB/OAEPWithSHA1andMGF1Padding".toUpperCase())) {
      this.keyEncAlgId = CipherSpecs
          .buildAlgorithmIdentifier(asymAlg, null, null);
    } else {
      this.keyEncAlgId = algIdFor(oaepAlgFor(algo));
    }
    // subjectKeyId stays null, so encryptKey identifies this recipient by issuer and serial
    // number.
    this.publicKey = certificate.getPublicKey();
    this.subjectKeyId = null;
  }

  /**
   * Compares against upper-cased names, so algo must already be upper-cased. Only the SHA-256 and
   * SHA-512 OAEP names are accepted; any other name throws CMSException.
   */
  private AsymAlgorithm oaepAlgFor(String algo) throws CMSException {
    if (algo.equals("RSA/ECB/OAEPWithSHA256AndMGF1Padding".toUpperCase())) {
      return AsymAlgorithm.RSA_OAEP_SHA256;
    } else if (algo.equals("RSA/ECB/OAEPWithSHA512AndMGF1Padding"
        .toUpperCase())) {
      return AsymAlgorithm.RSA_OAEP_SHA512;
    }
    throw new CMSException("Encryption Algorithm is not supported: " + algo);
  }

  /**
   * Create a KeyTransRecipient, used when extracting an encrypted key.
   */
  public KeyTransRecipient(Asn1Node ridNode, ProviderContext context)
      throws RecipientException {

    // Only this constructor sets providerContext, encryptedKey and oaepSpec, so decryption works
    // only on instances built here.
    this.providerContext = context;

    Asn1Node ridChild = ridNode.child("rid");
    Asn1Node ridChoiceNode = ridChild;

    // Tag number 0 on the rid choice marks a subject key identifier; any other tag is read as
    // issuer and serial number.
    if (AsnBuilder.tagNumber(ridChoiceNode.getType().getTag()) == 0) {
      OctetStringValue v = (OctetStringValue) ridChild;
      subjectKeyId = v.getOctets();
      issuer = null;
      serialNumber = null;
    } else {
      Asn1Node issuer = ridChild.child("issuer");
      this.issuer = new X500Principal(issuer.getEncoded());
      IntegerValue serialNumber = (IntegerValue) ridChild
          .child("serialNumber");
      this.serialNumber = serialNumber.bigIntegerValue();
      subjectKeyId = null;
    }

    Asn1Node keyEncryptionAlg = ridNode.child("keyEncryptionAlgorithm");
    AlgorithmIdentifier algId = new AlgorithmIdentifier(keyEncryptionAlg);
    // The algorithm name and the OAEP spec are both derived from the OID together with its
    // parameters.
    this.keyAlgorithm = AlgOidMapper.toAlgName(algId.getOid(),
        algId.getParameters());
    this.oaepSpec = AlgOidMapper.oaepSpec(algId.getOid(), algId.getParameters());

    // Checked after oaepSpec has been computed; an OID with no mapped name ends parsing with
    // RecipientException.
    if (this.keyAlgorithm == null) {
      throw new RecipientException("Key Encryption algorithm with OID "
          + algId.getOid() + " not supported");
    }
    // Extract the encrypted key bytes
    OctetStringValue v2 = (OctetStringValue) ridNode.child("encryptedKey");
    encryptedKey = v2.getOctets();

  }

  /**
   * Builds an RSA-OAEP AlgorithmIdentifier whose RSAES-OAEP-params carry the given digest OID with
   * null parameters, and null for the two remaining fields.
   */
  private Asn1Node algIdFor(AsymAlgorithm oaepAlg) {
    return AsnBuilder.build("AlgorithmIdentifier", new Object[] {
        AsymAlgorithm.RSA_OAEP.getOid(), AsnBuilder.build(
            "RSAES-OAEP-params", new Object[] { new Object[] {
                oaepAlg.getOid(), new NullParams() }, null, null }) });
  }

  /**
   * Encrypt the given key using the algorithm specified when this instance was
   * created.
   */
  public Asn1Node encryptKey(SecretKey key, String algName, int mode,
      SecureRandom random, ProviderContext context) throws IOException {
    Asn1Node rid;
    // Issuer and serial are re-encoded as IssuerAndSerialNumber, with the issuer's DER form
    // decoded as a Name. Otherwise the subject key identifier is sent as an implicitly tagged
    // octet string.
    if (issuer != null && serialNumber != null) {
      Asn1Node issuerName = AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup(NAME_TAG),
          issuer.getEncoded());
      rid = AsnBuilder.build(RID_TAG, (AsnBuilder.build(ISSUER_SERIAL_TAG,
          new Object[] { issuerName, serialNumber })));
    } else {
      Asn1Node v = new OctetStringValue(subjectKeyId).withImplicitTag(
          OctetStringType.INSTANCE.withTagging(2, 0, null));
      rid = AsnBuilder.build(RID_TAG, v);
    }

    byte[] ekdata;
    // Encrypts the encoded form of key with the recipient's public key. Any exception becomes
    // CMSException, which must be an IOException because the method declares only that.
    try {
      CipherImpl impl = (CipherImpl) CryptoFactory.createCipher(keyAlgorithm,
          context, CipherMode.STANDARD);
      impl.engineInit(Cipher.ENCRYPT_MODE, publicKey, random);
      byte[] data = key.getEncoded();
      ekdata = impl.engineDoFinal(data, 0, data.length);
    } catch (Exception e) {
      throw new CMSException("Unable to create a cipher for algorithm "
          + keyAlgorithm);
    }
    OctetStringValue encKey = new OctetStringValue(ekdata);

    IntegerValue v = null;
    // The version follows the identifier form: V2 with a subject key identifier, V0 with issuer
    // and serial number.
    if (subjectKeyId != null) {
      v = new IntegerValue(OidTable.V2.getOid());
    } else {
      v = new IntegerValue(OidTable.V0.getOid());
    }
    return AsnBuilder.build("CMSRecipientInfo", AsnBuilder
        .build("KeyTransRecipientInfo", new Object[] { v, rid,
            keyEncAlgId, encKey }));
  }

  public X500Principal getIssuer() {
    return issuer;
  }

  public BigInteger getSerialNumber() {
    return serialNumber;
  }

  public byte[] getSubjectKeyIdentifier() {
    return subjectKeyId;
  }

  /**
   * Decrypt the given key using the algorithm specified when this instance was
   * created.
   * 
   * @throws CMSException
   */
  public byte[] decryptKey(PrivateKey key, Provider cipherJceProvider)
      throws CMSException {

    // A null provider selects the internal cipher, which also receives the OAEP parameters parsed
    // from the identifier.
    if (cipherJceProvider == null) {
      return decryptKeyDefault(key);
    }
    return decryptKeyWithJce(key, cipherJceProvider);

  }

  private byte[] decryptKeyDefault(PrivateKey key) throws CMSException {
    byte[] rawKey;
    CipherImpl impl = null;
    try {
      impl = (CipherImpl) CryptoFactory.createCipher(keyAlgorithm,
          providerContext, CipherMode.STANDARD);
      impl.engineInit(Cipher.DECRYPT_MODE, key, oaepSpec, null);
      rawKey = impl.engineDoFinal(encryptedKey, 0, encryptedKey.length);
    } catch (NoSuchAlgorithmException nse) {
      throw new CMSException("Unable to create a cipher for algorithm "
          + keyAlgorithm);
    } catch (InvalidKeyException e) {
      throw new CMSException("Unable to create a cipher for algorithm "
          + keyAlgorithm);
    } catch (Exception e) {
      throw new CMSException(e);
    } finally {
      // clearState runs after success and after every failure, as long as the cipher was created.
      if (impl != null) {
        impl.clearState();
      }
    }
    return rawKey;
  }

  private byte[] decryptKeyWithJce(PrivateKey privKey, Provider jceProvider)
      throws CMSException {
    String transformation = keyAlgorithm;
    // A bare RSA name, in any case, becomes RSA/ECB/PKCS1Padding; other names go to
    // Cipher.getInstance unchanged.
    if (transformation.equalsIgnoreCase("RSA")) {
      transformation = "RSA/ECB/PKCS1Padding";
    }

    try {
      Cipher jceCipher = Cipher.getInstance(transformation, jceProvider);
      jceCipher.init(Cipher.DECRYPT_MODE, privKey);
      return jceCipher.doFinal(encryptedKey);
    } catch (NoSuchAlgorithmException nse) {
      throw new CMSException(
          "NoSuchAlgorithmException creating " + transformation
              + " cipher using JCE provider: " + jceProvider.getName());
    } catch (NoSuchPaddingException e) {
      throw new CMSException("Invalid cipher padding " + transformation
          + " for JCE provider: " + jceProvider.getName());
    } catch (InvalidKeyException ike) {
      throw new CMSException(
          "Invalid key for cipher operation using JCE provider: "
              + jceProvider.getName());
    } catch (IllegalBlockSizeException e) {
      throw new CMSException("IllegalBlockSizeException creating cipher "
          + transformation + " using JCE provider: " + jceProvider.getName());
    } catch (BadPaddingException e) {
      throw new CMSException("BadPaddingException creating cipher "
          + transformation + " using JCE provider: " + jceProvider.getName());
    }
  }

  public byte[] decryptFromContainer(KeyContainer container)
      throws CMSException {
    PrivateKey privKey = container.getPrivateKey();
    Provider jceProvider = container.getCipherJceProvider();
    byte[] decryptedSeckBytes;
    // The container's JCE provider may be null, which selects the internal cipher in decryptKey; a
    // missing private key is rejected.
    if (privKey != null) {
      decryptedSeckBytes = this.decryptKey(privKey, jceProvider);

    } else {
      throw new CMSException(
          "Invalid decryptionKey for KeyTransRecipientInfoImpl, expected PrivateKey.");
    }
    return decryptedSeckBytes;
  }

}
