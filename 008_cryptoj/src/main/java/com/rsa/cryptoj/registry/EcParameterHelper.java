/*
 * Bridges the JCA elliptic-curve parameter classes and this library's EC domain parameters. When
 * encoding, ECParameterSpec and ECGenParameterSpec inputs are wrapped before the base class
 * encodes them. When decoding, a request for ECParameterSpec is answered by converting the stored
 * EcDomainParams, and every other request goes to the base class. toJavaParameterSpec builds the
 * JCA curve, generator, order and cofactor from the internal values.
 */
package com.rsa.cryptoj.registry;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidParameterSpecException;

public class EcParameterHelper
  extends AlgorithmParametersBase
{
  public EcParameterHelper()
  {
    this(ContextFactory.getDefault());
  }
  
  public EcParameterHelper(SignatureContext context)
  {
    super(context);
  }
  
  protected byte[][] encodeParameters(AlgorithmParameterSpec spec, StringBuffer buffer)
    throws InvalidParameterSpecException
  {
    // Any other spec type reaches the base class unchanged.
    AlgorithmParameterSpec convertedSpec = spec;
    if ((spec instanceof ECParameterSpec)) {
      convertedSpec = new EcParameterSpecWrapper((ECParameterSpec)spec);
    } else if ((spec instanceof ECGenParameterSpec)) {
      convertedSpec = new EcGenParameterSpecWrapper((ECGenParameterSpec)spec);
    }
    return super.encodeParameters(convertedSpec, buffer);
  }
  
  protected AlgorithmParameterSpec engineGetParameterSpec(Class specClass)
    throws InvalidParameterSpecException
  {
    // Matches the exact class name, so only ECParameterSpec itself is handled here; subclasses
    // fall through to the base class.
    if (specClass.getName().equals("java.security.spec.ECParameterSpec")) {
      // Requires the stored parameters to be EcDomainParams.
      return toJavaParameterSpec((EcDomainParams)parameters);
    }
    return super.engineGetParameterSpec(specClass);
  }
  
  void initialize()
  {
    super.initialize();
  }
  
  /**
   * Static entry point that wraps a JCA spec and encodes it without needing an instance.
   */
  public static byte[][] encodeEcParams(ECParameterSpec spec)
    throws OperationException
  {
    return encodeSpec(new EcParameterSpecWrapper(spec));
  }
  
  public static ECParameterSpec toJavaParameterSpec(EcDomainParams params)
  {
    EcCurve curve = params.getCurve();
    
    // Signum 1 reads the octets as an unsigned magnitude, so a set high bit never makes a
    // coefficient negative.
    SensitiveBigInteger coefficientA = new SensitiveBigInteger(1, curve.getA().toOctets());
    SensitiveBigInteger coefficientB = new SensitiveBigInteger(1, curve.getB().toOctets());
    
    ECField field = null;
    
    // Any field type other than PRIME is treated as binary and cast to BinaryField.
    if (curve.getField().getType() == FieldTypes.PRIME)
    {
      BigInteger prime = new BigInteger(1, ((PrimeField)curve.getField()).getPrime().toByteArray());
      
      field = new ECFieldFp(prime);
    }
    else
    {
      BinaryField binaryField = (BinaryField)curve.getField();
      field = new ECFieldF2m(binaryField.getDegree(), binaryField.getPolynomial());
    }
    // acquire and release bracket the EllipticCurve constructor, which reads both coefficients.
    coefficientA.acquire();
    coefficientB.acquire();
    EllipticCurve ellipticCurve = new EllipticCurve(field, coefficientA, coefficientB);
    coefficientA.release();
    coefficientB.release();
    
    // Generator coordinates also use signum 1, so their octets are read as unsigned.
    BigInteger x = new BigInteger(1, params.getGenerator().getX().toOctets());
    
    BigInteger y = new BigInteger(1, params.getGenerator().getY().toOctets());
    
    ECPoint generator = new ECPoint(x, y);
    
    BigInteger order = new BigInteger(1, curve.getOrder().toByteArray());
    
    int cofactor = curve.getCofactor();
    
    return new ECParameterSpec(ellipticCurve, generator, order, cofactor);
  }
}
