/*
 * Holds one elliptic-curve domain in curveParameters, with parameterType and curveType recording
 * the field kind and basis shape. The domain arrives from a BER encoding through
 * ECParametersCodec, from nine byte blocks through setEncoded and initFromComponents, from a
 * named-curve code, or from initParams followed by generate, which either builds a new curve or
 * verifies the current one. getParts writes the same nine blocks that setEncoded reads, and
 * initState tells generate whether to build, verify or refuse. The BER path and six-value
 * generation setup call initialize() first; setCurveDomain and the nine-block path overwrite the
 * fields directly.
 */
package com.rsa.cryptoj.provider;

import java.util.Arrays;

public class ECDomainParameters
  extends AbstractAlgorithmParameters2
{
  /**
   * Default for both fieldSize and seedLength when initGeneration gets 0 for them.
   */
  private static final int MAX_KEY_LENGTH = 255;
  private static final String INVALID_PARAMETER_MESSAGE = "Invalid EC Parameter data.";
  private static final String EC_PARAMETERS_FORMAT = "ECParameters";
  private static final String EC_PARAMETERS_BER_FORMAT = "ECParametersBER";
  public static final byte FORM_0 = 0;
  public static final byte FORM_1 = 1;
  public static final byte FORM_2 = 2;
  public static final byte FORM_3 = 3;
  public static final byte FORM_4 = 4;
  public static final int MODE_0 = 0;
  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final byte BASIS_1 = 1;
  public static final byte BASIS_2 = 2;
  public static final byte BASIS_3 = 3;
  static final int LEVEL_0 = 0;
  static final int LEVEL_1 = 1;
  static final int LEVEL_2 = 2;
  public static final int TYPE_0 = 0;
  public static final int TYPE_1 = 1;
  public static final int TYPE_2 = 2;
  /**
   * Only these five values pass setSecurityStrength.
   */
  private static final int[] SECURITY_STRENGTHS = { 80, 112, 128, 192, 256 };
  /**
   * 0 while empty, 1 for a prime field, 2 for a binary field; part of equals and hashCode.
   */
  int parameterType = 0;
  /**
   * 0 while empty, 4 for prime, and for binary fields 3 (no basis terms), 1 (one term) or 2 (three
   * terms); it selects the field-block layout in initFromComponents and getParts.
   */
  int curveType = 0;
  AlgorithmSpec curveParameters;
  /**
   * Written to block 0 by getParts; initGeneration sets it to 1 or 3.
   */
  byte version = 1;
  /**
   * 0 = not initialized, 1 = set up to generate a new curve, 2 = set up only to verify the current
   * curve against securityStrength.
   */
  int initState = 0;
  /**
   * Required by generate in state 1; initGeneration replaces it only with a non-null value, so an
   * earlier source is kept otherwise.
   */
  protected ValueBuffer randomSource;
  private int securityStrength;
  private int seedLength;
  private int fieldSize;
  private CurveCategory curveSpec;
  /**
   * 0 generates from securityStrength; any other value builds from generationSeed.
   */
  private int generationMode;
  private int generationSeed;
  
  public KeyAlgorithm getInfo()
  {
    return KeyAlgorithm.EC;
  }
  
  /**
   * Reads getBits() from the field object that getPublicKey returns; without a curve it throws
   * rather than returning 0.
   */
  public int getCofactorBits()
    throws ProviderException2
  {
    if (curveParameters != null) {
      return curveParameters.getPublicKey().getBits();
    }
    throw new ProviderException2("No Elliptic Curve Group Set in Parameters");
  }
  
  public String[] getSpecNames()
  {
    return new String[] { "ECParameters", "ECParametersBER" };
  }
  
  /**
   * Empty until a curve is set, while getSpecNames lists both names unconditionally.
   */
  public String[] getEncodingFormats()
  {
    if (curveParameters == null) {
      return new String[0];
    }
    return new String[] { "ECParameters", "ECParametersBER" };
  }
  
  /**
   * Constant 1, independent of the version field.
   */
  public long getVersion()
  {
    return 1L;
  }
  
  public void setEncodedParameters(byte[] encoding, int offset)
    throws DecodeException
  {
    // The earlier curve and initState are cleared before decoding, so they are gone even if
    // decoding then fails.
    initialize();
    ECParametersCodec.decodeParameters(this, encoding, offset);
  }
  
  public byte[] getEncoded(String format)
    throws DecodeException
  {
    // format is not consulted: the codec's BER encoding is returned for any format value.
    return ECParametersCodec.encodeParameters(this);
  }
  
  public void setEncoded(String format, byte[][] data)
    throws CryptoException, DecodeException
  {
    if ("ECParametersBER".equals(format))
    {
      // BER input must be exactly one block, decoded from offset 0.
      if ((data == null) || (data.length != 1)) {
        throw new CryptoException("Invalid input for EC parameter BER, expected { berEncoding }");
      }
      setEncodedParameters(data[0], 0);
    }
    else if ("ECParameters".equals(format))
    {
      // The nine-block path does not call initialize(), so initState is left unchanged.
      setEncoded(data);
    }
    else
    {
      throw new DecodeException("Unknown key data format.");
    }
  }
  
  /**
   * Reads the field block according to curveType, creates coefficients A and B in that field,
   * reads the order as a BigNum, and passes all of them to EngineFactory2 with the seed, base
   * point bytes, key length and name. Any InvalidParamException becomes a CryptoException that
   * keeps the cause.
   */
  void initFromComponents(int versionValue, int curveType, byte[] fieldData, int fieldOffset, int fieldLength, byte[] coefficientAData, int coefficientAOffset, int coefficientALength, byte[] coefficientBData, int coefficientBOffset, int coefficientBLength, byte[] seed, byte[] baseData, int baseOffset, int baseLength, byte[] orderData, int orderOffset, int orderLength, int keyLength, String name)
    throws CryptoException
  {
    try
    {
      this.curveType = curveType;
      version = (byte)versionValue;
      EcCurveParams curve;
      // Type 4: the field block is the prime modulus.
      if (curveType == 4)
      {
        parameterType = 1;
        BigNum prime = keyFactory.newBigNum();
        prime.setBytes(fieldData, fieldOffset, fieldLength);
        curve = CipherFactory.getInstance().createEngine(prime);
      }
      else
      {
        parameterType = 2;
        int degree;
        int[] terms;
        if (curveType == 3)
        {
          // Type 3: the whole block is the degree and there are no basis terms.
          degree = BigIntegerCodec.readInt(fieldData, fieldOffset, fieldLength);
          
          terms = null;
        }
        else if (curveType == 1)
        {
          // Type 1: 4 bytes of degree, then the single term in the rest; an 8-byte block gives a
          // 4-byte degree and a 4-byte term.
          degree = BigIntegerCodec.readInt(fieldData, fieldOffset, 4);
          terms = new int[1];
          terms[0] = BigIntegerCodec.readInt(fieldData, fieldOffset + 4, fieldLength - 4);
        }
        else
        {
          // Any other type: degree then three 4-byte terms, so the block needs at least 16 bytes.
          degree = BigIntegerCodec.readInt(fieldData, fieldOffset, 4);
          terms = new int[3];
          terms[0] = BigIntegerCodec.readInt(fieldData, fieldOffset + 4, 4);
          terms[1] = BigIntegerCodec.readInt(fieldData, fieldOffset + 8, 4);
          terms[2] = BigIntegerCodec.readInt(fieldData, fieldOffset + 12, 4);
          // A JDK field gives its middle terms in descending order; the field takes them ascending,
          // as X9.62 writes them.
          Arrays.sort(terms);
        }
        curve = CipherFactory.getInstance().createParameters(degree, terms);
      }
      FieldElement coefficientA = curve.getBufferFactory().createFromBytes(coefficientAData, coefficientAOffset, coefficientALength);
      FieldElement coefficientB = curve.getBufferFactory().createFromBytes(coefficientBData, coefficientBOffset, coefficientBLength);
      
      BigNum order = keyFactory.newBigNum();
      order.setBytes(orderData, orderOffset, orderLength);
      
      curveParameters = EngineFactory2.getInstance().createEngine(curve, coefficientA, coefficientB, seed, name, baseData, baseOffset, baseLength, order, keyLength, false, true);
    }
    catch (InvalidParamException e)
    {
      throw new CryptoException("Invalid EC Parameter data.", e);
    }
  }
  
  public void setEncoded(byte[][] blocks)
    throws CryptoException
  {
    // Nine blocks: version, curve type, field, A, B, seed, base point, order, key length.
    if ((blocks == null) || (blocks.length < 9)) {
      throw new CryptoException("Invalid EC Parameter data.");
    }
    // Every block except 5 (seed) and 8 (key length) must be present and non-empty.
    if ((blocks[0] == null) || (blocks[0].length == 0) || (blocks[1] == null) || (blocks[1].length == 0) || (blocks[2] == null) || (blocks[2].length == 0) || (blocks[3] == null) || (blocks[3].length == 0) || (blocks[4] == null) || (blocks[4].length == 0) || (blocks[6] == null) || (blocks[6].length == 0) || (blocks[7] == null) || (blocks[7].length == 0)) {
      throw new CryptoException("Invalid EC Parameter data.");
    }
    int keyLength = 0;
    if (blocks[8] != null) {
      // A missing key-length block means 0.
      keyLength = BigIntegerCodec.readInt(blocks[8], 0, blocks[8].length);
    }
    // Only the first byte of blocks 0 and 1 is used; the byte is widened to int here and
    // initFromComponents narrows version back.
    initFromComponents(blocks[0][0], blocks[1][0], blocks[2], 0, blocks[2].length, blocks[3], 0, blocks[3].length, blocks[4], 0, blocks[4].length, blocks[5], blocks[6], 0, blocks[6].length, blocks[7], 0, blocks[7].length, keyLength, null);
  }
  
  public byte[][] getParts(String format)
    throws DecodeException
  {
    if ("ECParametersBER".equals(format))
    {
      byte[] encoding = getEncoded(format);
      return new byte[][] { encoding };
    }
    if ("ECParameters".equals(format)) {
      return getParts();
    }
    throw new DecodeException("Unknown key data format.");
  }
  
  /**
   * Produces the nine-block layout that setEncoded(byte[][]) reads, so the two round-trip; an
   * object with no curve gives an empty array.
   */
  public byte[][] getParts()
  {
    if (curveParameters == null) {
      return new byte[0][0];
    }
    byte[] keyLengthBytes;
    // A key length of 0 is written as a null block, which setEncoded reads back as 0.
    if (curveParameters.getKeyLength() == 0)
    {
      keyLengthBytes = null;
    }
    else
    {
      keyLengthBytes = new byte[2];
      System.arraycopy(BigIntegerCodec.intToBytes(curveParameters.getKeyLength()), 2, keyLengthBytes, 0, 2);
    }
    byte[][] blocks = new byte[9][];
    blocks[0] = new byte[] { version };
    blocks[1] = new byte[] { (byte)curveType };
    // Blocks 3 to 7 hold what setEncoded passes back as coefficient A, coefficient B, seed, base
    // point and order.
    blocks[3] = curveParameters.getPrivateParams().toBytes();
    blocks[4] = curveParameters.getPublicParams().toBytes();
    blocks[5] = curveParameters.getEncoded();
    blocks[6] = curveParameters.getParamSpec().toBytes();
    blocks[7] = curveParameters.getPrimeSpec().toByteArray();
    blocks[8] = keyLengthBytes;
    // The field block matches the curveType branches of initFromComponents: the prime for 4, the
    // degree for 3, 8 bytes for one term and 16 for three.
    if (curveType == 4) {
      blocks[2] = ((BlockTransform)curveParameters.getPublicKey()).getModulus().toByteArray();
    } else if (curveType == 3) {
      blocks[2] = BigIntegerCodec.intToBytes(curveParameters.getPublicKey().getDegree());
    } else if (curveType == 1)
    {
      Parameters binaryField = (Parameters)curveParameters.getPublicKey();
      byte[] degreeBytes = BigIntegerCodec.intToBytes(binaryField.getDegree());
      byte[] termBytes = BigIntegerCodec.intToBytes(binaryField.getBasis()[0]);
      byte[] fieldBytes = new byte[8];
      System.arraycopy(degreeBytes, 0, fieldBytes, 0, 4);
      System.arraycopy(termBytes, 0, fieldBytes, 4, 4);
      blocks[2] = fieldBytes;
    }
    else
    {
      // A curveType outside 1 to 4 stops encoding.
      if (curveType != 2) {
        throw new DecodeException("Initialization error.");
      }
      Parameters binaryField = (Parameters)curveParameters.getPublicKey();
      byte[] degreeBytes = BigIntegerCodec.intToBytes(binaryField.getDegree());
      int[] terms = binaryField.getBasis();
      byte[] term0Bytes = BigIntegerCodec.intToBytes(terms[0]);
      byte[] term1Bytes = BigIntegerCodec.intToBytes(terms[1]);
      byte[] term2Bytes = BigIntegerCodec.intToBytes(terms[2]);
      byte[] fieldBytes = new byte[16];
      System.arraycopy(degreeBytes, 0, fieldBytes, 0, 4);
      System.arraycopy(term0Bytes, 0, fieldBytes, 4, 4);
      System.arraycopy(term1Bytes, 0, fieldBytes, 8, 4);
      System.arraycopy(term2Bytes, 0, fieldBytes, 12, 4);
      blocks[2] = fieldBytes;
    }
    return blocks;
  }
  
  public EcPoint getCurveGroup()
  {
    if (curveParameters == null) {
      return null;
    }
    return curveParameters.getParamSpec();
  }
  
  public AlgorithmSpec getCurveDomain()
  {
    return curveParameters;
  }
  
  /**
   * Derives parameterType and curveType from the field without changing initState; a null domain
   * is dereferenced at once.
   */
  public void setCurveDomain(AlgorithmSpec curveDomain)
  {
    curveParameters = curveDomain;
    if (curveParameters.getPublicKey().getFieldType() == FieldType2.PRIME_FIELD)
    {
      parameterType = 1;
      curveType = 4;
    }
    else
    {
      parameterType = 2;
      int[] terms = ((Parameters)curveParameters.getPublicKey()).getBasis();
      if (terms == null) {
        curveType = 3;
      } else if (terms.length == 1) {
        curveType = 1;
      } else {
        curveType = 2;
      }
    }
  }
  
  public void initParams(int[] generationParams, ValueBuffer random)
    throws InvalidParamException
  {
    initGeneration(generationParams, random);
  }
  
  public void initParams(int[] generationParams, ValueBuffer random, AlgorithmState[] states)
    throws InvalidParamException
  {
    // The states argument is ignored; both overloads do the same.
    initGeneration(generationParams, random);
  }
  
  /**
   * One value means verify only: just the strength is set and initState becomes 2, without
   * initialize(), so the current curve stays for generate to check. Six values mean generate: [0]
   * strength or seed, [1] category 0 prime, 1 binary, 2 Koblitz, [2] 0 or 3, [3] field size, [4]
   * seed length, [5] mode. E.g. {128, 0, 0, 0, 0, 0} gives strength 128, a prime curve, version 1,
   * fieldSize and seedLength 255 and initState 1.
   */
  void initGeneration(int[] generationParams, ValueBuffer random)
    throws InvalidParamException
  {
    if ((generationParams == null) || ((generationParams.length != 1) && (generationParams.length != 6))) {
      throw new InvalidParamException("Wrong number of generation parameters, expected 1 or 6.");
    }
    if (generationParams.length == 1)
    {
      setSecurityStrength(generationParams[0]);
      
      initState = 2;
      return;
    }
    generationMode = generationParams[5];
    if (generationMode == 0) {
      setSecurityStrength(generationParams[0]);
    } else {
      // With a seed-based mode the strength is not checked.
      generationSeed = generationParams[0];
    }
    if ((generationParams[2] != 0) && (generationParams[2] != 3)) {
      throw new InvalidParamException("Verifiable random curves not supported.");
    }
    // Checked before initialize(), so a rejected call keeps the current curve.
    if ((generationParams[1] == 0) && (generationMode == 1)) {
      throw new InvalidParamException("Table generation not supported for prime curves.");
    }
    initialize();
    // An invalid category is only rejected here, after initialize() has already cleared the curve.
    switch (generationParams[1])
    {
    case 0: 
      curveSpec = CurveCategory.PRIME;
      parameterType = 1;
      curveType = 4;
      break;
    case 1: 
      curveSpec = CurveCategory.BINARY;
      parameterType = 2;
      // For binary categories curveType stays 0 until generate reads the new curve's basis.
      break;
    case 2: 
      curveSpec = CurveCategory.KOBLITZ;
      parameterType = 2;
      break;
    default: 
      throw new InvalidParamException("Parameter type not valid, expected 0, 1 or 2.");
    }
    if (random != null) {
      randomSource = random;
    }
    fieldSize = (generationParams[3] != 0 ? generationParams[3] : 255);
    seedLength = generationParams[4];
    if (seedLength == 0) {
      seedLength = 255;
    }
    // 3 gives version 3 and 0 gives 1; other values were refused above.
    switch (generationParams[2])
    {
    case 3: 
      version = 3;
      break;
    default: 
      version = 1;
    }
    initState = 1;
  }
  
  private void setSecurityStrength(int strength)
    throws InvalidParamException
  {
    // E.g. 100 matches none and throws, leaving securityStrength unchanged.
    for (int i = 0; i < SECURITY_STRENGTHS.length; i++) {
      if (strength == SECURITY_STRENGTHS[i])
      {
        securityStrength = strength;
        return;
      }
    }
    throw new InvalidParamException("Invalid security strength.");
  }
  
  /**
   * Unlike initialize(), this does not call super.reset() and leaves version, securityStrength,
   * randomSource and the generation settings as they are.
   */
  public void reset()
    throws ProviderException2
  {
    // reset refuses an uninitialized object, while initialize() always clears.
    if (initState == 0) {
      throw new ProviderException2("Cannot reinitialize, object not initialized.");
    }
    curveParameters = null;
    parameterType = 0;
    curveType = 0;
    
    initState = 0;
  }
  
  /**
   * State 2 only checks the current curve and changes nothing; state 1 builds a new curve.
   * initState is not changed, so generate can run again with the same settings.
   */
  public void generate()
    throws ProviderException2
  {
    if (initState == 0) {
      throw new ProviderException2("Object not initialized.");
    }
    if (initState == 2)
    {
      if (curveParameters == null) {
        throw new ProviderException2("Curve not set for verification.");
      }
      FieldType fieldType;
      // A prime curveType picks the PRIME check; otherwise an empty basis picks ONB and any other
      // basis BINARY.
      if (curveType == 4)
      {
        fieldType = FieldType.PRIME;
      }
      else if (((Parameters)curveParameters.getPublicKey()).getBasis().length == 0) {
        fieldType = FieldType.ONB;
      } else {
        fieldType = FieldType.BINARY;
      }
      if (!PadSchemeFactory.forFieldType(fieldType).create(context).accept(securityStrength, curveParameters)) {
        throw new ProviderException2("Curve verification failed.");
      }
      return;
    }
    if (randomSource == null) {
      throw new ProviderException2("Random not set.");
    }
    // Mode 0 generates from securityStrength, seedLength and fieldSize; other modes derive the
    // curve from generationSeed.
    if (generationMode == 0) {
      curveParameters = EngineFactoryBase.forCategory(curveSpec).createEngine(randomSource, context).generate(securityStrength, false, false, seedLength, fieldSize, randomSource);
    } else {
      curveParameters = EngineFactoryBase.forCategory(curveSpec).createProvider(randomSource, context).createParams(randomSource, generationSeed);
    }
    // Prime curves already got curveType 4 in initGeneration; for binary ones it is taken from the
    // new basis, as in setCurveDomain.
    if (curveParameters.getPublicKey().getFieldType() == FieldType2.BINARY_FIELD)
    {
      int[] terms = ((Parameters)curveParameters.getPublicKey()).getBasis();
      if (terms == null) {
        curveType = 3;
      } else if (terms.length == 1) {
        curveType = 1;
      } else {
        curveType = 2;
      }
    }
  }
  
  /**
   * Null or empty clears the object. Otherwise [0] chooses the prefix and [1] is appended: {0,
   * 256} looks up "P256" and {2, 283} looks up "K283". initState is not changed.
   */
  public void initFromCurveCode(int[] curveCode)
    throws InvalidParamException
  {
    if ((curveCode == null) || (curveCode.length == 0)) {
      initialize();
    } else {
      if (curveCode.length != 2) {
        throw new InvalidParamException("Incorrect number of parameters: expected two");
      }
      String prefix = null;
      switch (curveCode[0])
      {
      case 0: 
        prefix = "P";
        break;
      case 1: 
        prefix = "B";
        break;
      case 2: 
        prefix = "K";
        break;
      default: 
        throw new InvalidParamException("Incorrect curve type.");
      }
      CurveInfoProvider curveInfo = NamedCurveRegistry.getInstance().lookupCurve(new StringBuffer().append(prefix).append(curveCode[1]).toString());
      if (curveInfo == null) {
        throw new InvalidParamException("Incorrect curve key size.");
      }
      setCurveDomain(curveInfo.getParams());
    }
  }
  
  public void initialize()
  {
    // Calls super.reset() first, then returns the EC fields and initState to 0.
    super.reset();
    curveParameters = null;
    parameterType = 0;
    curveType = 0;
    
    initState = 0;
  }
  
  public int hashCode()
  {
    // curveParameters must be set, or this throws NullPointerException; equal objects share
    // parameterType and curveParameters, so their hashes agree.
    return parameterType ^ curveParameters.hashCode();
  }
  
  public boolean equals(Object other)
  {
    if (other == null) {
      return false;
    }
    if (!(other instanceof ECDomainParameters)) {
      return false;
    }
    ECDomainParameters otherParameters = (ECDomainParameters)other;
    
    // curveType, version and the generation settings are not compared.
    return (parameterType == otherParameters.parameterType) && (curveParameters == null ? otherParameters.curveParameters == null : curveParameters.equals(otherParameters.curveParameters));
  }
}
