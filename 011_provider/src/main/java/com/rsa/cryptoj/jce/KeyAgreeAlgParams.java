/*
 * Decodes and encodes the parameters of key-agreement algorithm identifiers. fromBER reads the
 * algorithm name, uses decodeBerContainer to isolate the parameter bytes, and turns them into
 * DomainParams through ParamCodec according to that name. The static encodeDER picks the EC or DH
 * encoder from a name, and findEndOffset locates the end of an encoded identifier. Instances only
 * carry the decoded DomainParams and the name of the family they were decoded as.
 */
package com.rsa.cryptoj.jce;

import com.rsa.cryptoj.provider.ASN1Codec;
import com.rsa.cryptoj.provider.BerElement;
import com.rsa.cryptoj.provider.BerException;
import com.rsa.asn1.AlgorithmID;
import com.rsa.asn1.EncodedContainer;
import com.rsa.cryptoj.provider.SecureRandomEngineD;
import com.rsa.cryptoj.provider.ObjectIdElement;
import com.rsa.cryptoj.provider.IntegerElement;
import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.jsafe.JSAFE_UnimplementedException;

public class KeyAgreeAlgParams extends AlgIdBase {

  /**
   * Null when the encoded identifier carried no parameter bytes.
   */
  DomainParams domainParams;
  /**
   * Parameter family used to decode domainParams (EC, DH or X942DH). It can differ from the key
   * algorithm name, because X942DH is reported as DH. Null when there are no parameters.
   */
  String paramsAlg;

  static final private String X942_DH_ALG = "X942DH";

  /**
   * Leaves paramsAlg null.
   */
  KeyAgreeAlgParams(String keyAlg, String name, DomainParams params) {
    super(keyAlg, name, null);
    this.domainParams = params;       
  }
  
  KeyAgreeAlgParams(String keyAlg, String name, DomainParams params, String paramsAlg) {
    super(keyAlg, name, null);
    this.domainParams = params;
    this.paramsAlg = paramsAlg;
  }  

  public byte[] encodeDER() {
    return null;
  }

  public static KeyAgreeAlgParams fromBER(byte[] data, int offset, CryptoModule module)
      throws JSAFE_UnimplementedException {
    String name;
    DomainParams params;
    String paramsAlg;
    EncodedContainer ec = new EncodedContainer(77824);

    try {
      name = AlgorithmID.berDecodeAlgID(data, offset, 6, null);
    } catch (BerException e) {
      throw new JSAFE_UnimplementedException("Could not decode BER("
          + e.getMessage() + ")");
    }

    // Only the container filled into ec is used here; the returned offset is not kept.
    decodeBerContainer(data, offset, ec);


    // An identifier with no parameter bytes gives an instance whose params and paramsAlg are both
    // null.
    if (ec.length == 0) {
      return new KeyAgreeAlgParams(name, name, null, null);
    }
    
    if (name.equals("ECDH")) {
      params = ParamCodec.decodeParams("EC", ec.data, ec.offset, module);
      paramsAlg = "EC";
    } else if (name.equals("DH")) {
      params = ParamCodec.decodeParams("DH", ec.data, ec.offset, module, false);
      paramsAlg = "DH";
    } else if (name.equals(X942_DH_ALG)) {
      params = ParamCodec.decodeParams(X942_DH_ALG, ec.data, ec.offset, module, false);
      paramsAlg = X942_DH_ALG;
      name = "DH";
    } else {
      // Names other than ECDH, DH and X942DH are rejected.
      throw new JSAFE_UnimplementedException(name + " not implemented");
    }

    return new KeyAgreeAlgParams(name, name, params, paramsAlg);
  }

  /**
   * Decodes, in order, the elements seq, tmpOid, ec and end from data at offset, and returns the
   * result of ASN1Codec.berDecode. The parameter bytes are left in ec as its data, offset and
   * length. A BerException becomes JSAFE_UnimplementedException carrying the decoder's message.
   */
  public static int decodeBerContainer(byte[] data, int offset, EncodedContainer ec)
      throws JSAFE_UnimplementedException {
    IntegerElement seq = new IntegerElement(0);
    SecureRandomEngineD end = new SecureRandomEngineD();
    ObjectIdElement tmpOid = new ObjectIdElement(0, 6);

    BerElement[] berDecodings = new BerElement[] { seq, tmpOid, ec, end };

    try {
      return ASN1Codec.berDecode(data, offset, berDecodings);
    } catch (BerException e) {
      throw new JSAFE_UnimplementedException(
          "Invalid KeyAgree parameter BER encoding.(" + e.getMessage()
              + ")");
    }

  }

  public static byte[] encodeDER(String name, byte[][] params)
      throws JSAFE_UnimplementedException {
    byte[] result;
    // The EC test runs first, so a name containing both substrings, such as ECDH, is encoded as
    // EC. DH names such as X942DH pass params to ParamCodec.encode without the null or empty
    // check.
    if (name.indexOf("EC") != -1) {
      if(params == null || params.length == 0)
        throw new JSAFE_UnimplementedException("EC parameters not set.");
      result = ParamCodec.encodeEc(params);
    } else if (name.indexOf("DH") != -1) {
      result = ParamCodec.encode(name, params);
    } else {
      throw new JSAFE_UnimplementedException("Could not encode DER for "
          + name);
    }
    return result;

  }

  /**
   * Returns the offset just past the encoded identifier that starts at offset, so a caller can
   * continue parsing after it.
   */
  public static int findEndOffset(byte[] data, int offset)
      throws JSAFE_UnimplementedException {
    try {
      return AlgorithmID.findNextOffset(data, offset, 6);
    } catch (BerException e) {
      throw new JSAFE_UnimplementedException("Could not read BER data. ("
          + e.getMessage() + ")");
    }
  }

  public DomainParams getDomainParams() {
    return domainParams;
  }

  public String getParamsAlg() {
    return paramsAlg;
  }
}
