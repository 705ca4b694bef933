package com.rsa.cryptoj.jce;

import com.rsa.cryptoj.provider.BerException;
import com.rsa.asn1.AlgorithmID;
import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoModule;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_UnimplementedException;

/**
 * Algorithm identifier used by password-based encryption. Holds the digest
 * used to derive a key and the encryption algorithm using the key.
 */
public final class PbeAlgParams extends AlgIdBase {

  /** Specifier for number of bits to use for key */
  public static final String KEY_BITS_SPECIFIED_PARAM = "keyBitsSpecified";

  /**
   * true if this instance was created from a transformation starting with
   * "PB" and carries PBE parameters.
   */
  private boolean pbeMode;

  /**
   * This constructor should only be called by an object with knowledge of the
   * parameters' form.
   *
   * @param pbeMode the mode of this PbeAlgParams.
   * @param names an array of AlgorithmNames.
   * @param oid an OID
   * @param params An AlgInputParams
   */
  private PbeAlgParams(boolean pbeMode, String[] names, String oid,
      AlgInputParams params) {

    super(names, oid, params);

    this.pbeMode = pbeMode;
  }

  /**
   * Flag to determine mode.
   *
   * @return true if this PbeAlgParams was constructed from a PBE transformation,
   *         false otherwise.
   */
  public boolean isPbe() {
    return pbeMode;
  }

  /**
   * Encodes this algorithm identifier in DER.
   * @return The DER encoding
   * @throws JSAFE_UnimplementedException if no OID is supported for this transformation
   */
  public byte[] encodeDER() throws JSAFE_UnimplementedException {
    
    try {
      return AlgorithmID.derEncodeAlgID(getOid(), 15, null, 0, 0);
    } catch (BerException e) {
      throw new JSAFE_UnimplementedException("Could not DER encode algorithm, no supported OID for this transformation.");
    }
    
  }

  /**
   * Decode from BER into a new instance
   * @param blob The encoded data
   * @return a PbeAlgParams
   * @throws JSAFE_UnimplementedException on unsupported mechanisms
   * @throws JSAFE_InvalidParameterException on errors
   */
  public static PbeAlgParams fromBER(byte[] blob, int offset) throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException {
    try {
      // Instances decoded from BER are never in PBE mode and carry no params, so the salt and
      // iteration getters return empty results.
      String name = AlgorithmID.berDecodeAlgID(blob, offset, 15, null);
      String[] names = AlgNameParser.parse(name);
      String oid = AlgorithmNames.toName(names);
      return new PbeAlgParams(false, names, oid, null);
    } catch (BerException e) {
      throw new JSAFE_UnimplementedException("Could not decode BER(" + e.getMessage() + ")");
    }
  }

  public static PbeAlgParams create(CryptoModule module, String transformation) throws JSAFE_InvalidParameterException, JSAFE_UnimplementedException {
    String[] names = AlgNameParser.parse(transformation);
    AlgInputParams params = null;
    // The mode comes from the case-sensitive "PB" prefix alone; only those names get a parameter
    // holder.
    boolean pbeMode = transformation.startsWith("PB");
    String oid;
    if (pbeMode) {
      params = module.newAlgInputParams();
      oid = AlgorithmNames.toName(names, params);
    } else {
      oid = AlgorithmNames.toName(names);
    }

    return new PbeAlgParams(pbeMode, names, oid, params);
  }

  /**
   * Determine the length of a PBE AlgorithmIdentifier in BER.
   * @param data A BER encoded AlgorithmIdentifier
   * @param offset The offset to the start of the Algorithm identifier
   * @return an index just past the end of the encoded container
   * @throws JSAFE_UnimplementedException on unsupported features
   */
  public static int findNextOffset(byte[] data, int offset) throws JSAFE_UnimplementedException {
    try {
      return AlgorithmID.findNextOffset(data, offset, 11);
    } catch (BerException e) {
      throw new JSAFE_UnimplementedException("Could not read BER data.(" + e.getMessage() + ")");
    }
  }

  /**
   * Obtain the salt
   * @return The salt field, an empty array if not PBE.
   */
  public byte[] getSalt() {
    // In PBE mode a missing salt yields null, not an empty array.
    return pbeMode ? AlgParamsUtil.getBytesOrDefault(params, "salt", null) : new byte[0];
  }
  
  /**
   * Get iteration and bit length
   * @return The iteration count and key bit length, empty if none.
   */
  public int[] getIterationParams() {
    int[] result;
    if (pbeMode && params != null) {
      // A missing iteration count reads as 0. For example, 1000 iterations with no key bits gives
      // {1000}, and with 128 key bits gives {1000, 128}.
      int iterations = AlgParamsUtil.getIntOrDefault(params, "iterCount", 0);
      int keyBits = AlgParamsUtil.getIntOrDefault(params, KEY_BITS_SPECIFIED_PARAM, -1);  
      if (keyBits == -1) {
        result = new int[] { iterations };
      } else {
        result = new int[] { iterations, keyBits };
      }
    } else {
      result = new int[0];
    }
    return result;
  }
  
  /**
   * Obtain the cipher name
   * @return The name of the cipher for this PBE.
   */
  public String getCipherName() {
    // In PBE mode the names sit one position later, so the cipher is at index 2 rather than 1.
    return pbeMode ? names[2] : names[1];
  }
  
  /**
   * Obtain the digest name
   * @return The name of the digest algorithm for this PBE.
   */
  public String getDigestName() {
    return pbeMode ? names[1] : names[0];
  }

  /**
   * Set the salt
   * @param buf The salt
   * @param offset the offset into the salt
   * @param len The length (in bytes)
   */
  public void setSalt(byte[] buf, int offset, int len) {
    // Ignored outside PBE mode.
    if(pbeMode)
      params.set("salt", BufferUtil.copyRange(buf, offset, len));
  }

}
