package com.rsa.cryptoj.provider;

/**
 * Holds an elliptic-curve public key as a domain-parameter object plus a public point, with a
 * cached encoding. It can be filled in three formats: a single BER blob parsed by EcKeyCodec, ten
 * parts (nine domain parts and the point value), or the point value alone, which needs parameters
 * set first. getComponents gives back the same formats plus separate X and Y values. Whenever the
 * point or parameters are cleared, the cached encoding is cleared too, so computeEncoding rebuilds
 * it from current state.
 */
public class EcPublicKey extends PublicKeyBase {
   private static final String FORMAT_EC_PUBLIC_KEY = "ECPublicKey";
   private static final String FORMAT_BER = "ECPublicKeyBER";
   private static final String FORMAT_VALUE = "ECPublicKeyValue";
   private static final String FORMAT_X_VALUE = "ECPublicKeyXValue";
   private static final String FORMAT_Y_VALUE = "ECPublicKeyYValue";
   private static final String ERR_INVALID_INPUT = "Invalid input for EC public key, expected {version, fieldRepr, prime/poly/degree, coeffA, coeffB, seed, basepoint, order, cofactor, publicvalue }";
   private static final String ERR_NO_PARAMS = "Parameters for the key have not been set.";
   ECDomainParameters params;
   EcPoint publicPoint;
   private static final int PARAM_COUNT = 9;
   private static final String ERR_UNKNOWN_FORMAT = "Unknown key data format.";

   public boolean hasParams() {
      return this.params != null;
   }

   public AlgorithmBase getKeyType() {
      return KeyType.EC;
   }

   public String[] getSupportedFormats() {
      return new String[]{"ECPublicKey", "ECPublicKeyBER", "ECPublicKeyValue"};
   }

   public String[] getFormats() {
      // Reports no formats until the parameters, their curve domain and the point all exist, since
      // the extra formats need all three.
      return this.params != null && this.params.getCurveDomain() != null && this.publicPoint != null?new String[]{"ECPublicKey", "ECPublicKeyBER", "ECPublicKeyValue", "ECPublicKeyXValue", "ECPublicKeyYValue"}:new String[0];
   }

   public long getCapabilities() {
      return 1L;
   }

   public ECParamSet getParams() {
      return (ECParamSet)IntArrays.cloneOf(this.params);
   }

   /**
    * The old point is cleared before the new parameters are stored, because a point only has
    * meaning on the curve it was built for.
    */
   public void setParams(ECDomainParameters parameters) throws SecurityParamException {
      if(parameters == null) {
         throw new SecurityParamException("Empty parameters.");
      } else {
         this.clearPoint();
         this.params = (ECDomainParameters)parameters.clone();
      }
   }

   public EcPoint getPublicPointRef() {
      return this.publicPoint;
   }

   public EcPoint getPublicPointCopy() {
      return (EcPoint)IntArrays.cloneOf(this.publicPoint);
   }

   public boolean hasValidPoint() {
      return this.publicPoint.isNegative();
   }

   public void normalizePoint() {
      if(!this.publicPoint.isNormalized()) {
         this.publicPoint.precompute();
      }

   }

   public void setComponents(String format, byte[][] data) throws KeyFormatException, CryptoException3 {
      // Unknown formats clear the point before throwing, while recognised formats replace state
      // only through their own setters.
      if(format.equals("ECPublicKeyBER")) {
         if(data != null && data.length == 1) {
            this.decode(data[0], 0);
         } else {
            throw new CryptoException3("Invalid input for EC public key BER, expected { berEncoding }");
         }
      } else if(format.equals("ECPublicKey")) {
         this.setComponents(data);
      } else {
         if(!format.equals("ECPublicKeyValue")) {
            this.clearPoint();
            throw new KeyFormatException("Unknown key data format.");
         }

         this.setFromValue(data[0], 0, data[0].length);
      }

   }

   public void setComponents(byte[][] parts) throws CryptoException3 {
      // Wipes the existing point and parameters first; the parameter object is kept and refilled,
      // and a new one is created only when none exists.
      this.clearPoint();
      this.clearParams();
      if(parts != null && parts.length == 10) {
         if(this.params == null) {
            this.params = (ECDomainParameters)ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(this.context);
         }

         // The first nine parts are domain parameters and the tenth (index 9) is the encoded
         // public point, which is decoded against those parameters.
         byte[][] domainParts = new byte[9][];
         System.arraycopy(parts, 0, domainParts, 0, domainParts.length);

         try {
            this.params.setEncoded(domainParts);
            this.setFromValue(parts[9], 0, parts[9].length);
         } catch (BadPaddingException2 ex) {
            throw new CryptoException3("Invalid input for EC public key, expected {version, fieldRepr, prime/poly/degree, coeffA, coeffB, seed, basepoint, order, cofactor, publicvalue }", ex);
         }
      } else {
         throw new CryptoException3("Invalid input for EC public key, expected {version, fieldRepr, prime/poly/degree, coeffA, coeffB, seed, basepoint, order, cofactor, publicvalue }");
      }
   }

   public void decode(byte[] sourceBytes, int offset) throws CryptoException3 {
      // Full reset before parsing, so no earlier point or parameters mix with what the BER data
      // sets.
      this.reset();
      EcKeyCodec.parseKey(this, sourceBytes, offset);
   }

   void setFromValue(byte[] value, int offset, int length) throws CryptoException3 {
      // A null or zero-length value is rejected before the parameter check, and any previous point
      // is wiped before the curve domain decodes the new one.
      if(value != null && length >= 1) {
         if(this.params == null) {
            throw new SecurityParamException("Parameters for the key have not been set.");
         } else {
            this.clearPoint();
            this.publicPoint = this.params.getCurveDomain().getDigest().build(value, offset, length);
         }
      } else {
         throw new CryptoException3("Invalid input for EC public key value");
      }
   }

   public int getBitLength() {
      return '\u023b';
   }

   public int getEncodedLength() {
      return 64;
   }

   public byte[][] getComponents(String format) throws KeyFormatException {
      byte[][] data;
      if(format.equals("ECPublicKeyBER")) {
         data = this.getEncodedParts();
      } else if(format.equals("ECPublicKey")) {
         data = this.getParts();
      } else if(format.equals("ECPublicKeyValue")) {
         data = new byte[1][];
         data[0] = this.getPointBytes();
      } else if(format.equals("ECPublicKeyXValue")) {
         data = new byte[1][];
         data[0] = this.getXBytes();
      } else {
         if(!format.equals("ECPublicKeyYValue")) {
            throw new KeyFormatException("Unknown key data format.");
         }

         data = new byte[1][];
         data[0] = this.getYBytes();
      }

      return data;
   }

   public byte[][] getParts() {
      // Returns the domain parts followed by the encoded point as one extra last part, or an empty
      // array when either the parameters or the point is missing.
      if(this.params != null && this.publicPoint != null) {
         byte[][] domainBlocks = this.params.getParts();
         byte[][] allBlocks = new byte[domainBlocks.length + 1][];
         allBlocks[domainBlocks.length] = this.getPointBytes();
         System.arraycopy(domainBlocks, 0, allBlocks, 0, domainBlocks.length);
         return allBlocks;
      } else {
         return new byte[0][0];
      }
   }

   private byte[] getPointBytes() {
      // Each byte getter returns an empty array when no point is set, so getComponents does not
      // fail on an empty key.
      return this.publicPoint == null?new byte[0]:this.publicPoint.toBytes();
   }

   private byte[] getXBytes() {
      return this.publicPoint == null?new byte[0]:this.publicPoint.getX().toBytes();
   }

   private byte[] getYBytes() {
      return this.publicPoint == null?new byte[0]:this.publicPoint.getY().toBytes();
   }

   protected void computeEncoding() {
      // Computed only once per state; an incomplete key or an encoding failure stores an empty
      // array and does not throw.
      if(this.encoded == null) {
         if(this.params != null && this.publicPoint != null) {
            try {
               this.encoded = EcKeyCodec.encodeKey(this);
            } catch (CryptoException3 ex) {
               this.encoded = new byte[0];
            }

         } else {
            this.encoded = new byte[0];
         }
      }
   }

   public Object clone() {
      // Parameters and point are cloned as well, so the copy and the original can be reset or
      // wiped independently.
      EcPublicKey key = (EcPublicKey)super.clone();
      key.params = (ECDomainParameters)IntArrays.cloneOf(this.params);
      key.publicPoint = (EcPoint)IntArrays.cloneOf(this.publicPoint);
      return key;
   }

   private void clearPoint() {
      ArrayWiper.wipe(this.publicPoint);
      this.publicPoint = null;
      this.clearEncoding();
   }

   private void clearParams() {
      ArrayWiper.wipe(this.params);
      this.clearEncoding();
   }

   public void reset() {
      super.reset();
      this.clearPoint();
      this.clearParams();
   }
}
