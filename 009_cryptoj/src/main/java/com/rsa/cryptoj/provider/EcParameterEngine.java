package com.rsa.cryptoj.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * Accepts the JCE EC parameter specs by converting them before
 * passing them on to the base class.
 */
public class EcParameterEngine extends EcParamGenerator
{
  /**
   * Constructs a new <code>EcParameterEngine</code> instance.
   */
  public EcParameterEngine()
  {
    this(DefaultRandom.getDefault());
  }

  /**
   * Constructs a new <code>EcParameterEngine</code> instance.
   *
   * @param context The FipsContext to use to perform FIPS checks.
   */
  public EcParameterEngine(final FipsContext context)
  {
    super(context);
  }

  /**
   * Returns the current parameters as an EC parameter spec.
   */
  protected AlgorithmParameterSpec defaultSpec()
  {
    // The stored parameters must be ECDomainParameters, or the cast throws ClassCastException.
    return EcParametersSpi.toEcParameterSpec((ECDomainParameters)engine);
  }

  /**
   * Use super method, converting ECParameterSpec and ECGenParameterSpec first
   */
  protected void engineInit( final AlgorithmParameterSpec params, final SecureRandom random ) throws InvalidAlgorithmParameterException
  {
    AlgorithmParameterSpec p = params;
    // JCE specs are wrapped in the provider's own types. Any other spec, null included, reaches
    // the base unchanged.
    if (p instanceof ECParameterSpec) p = new EcParameterSpecAdapter((ECParameterSpec)p);
    else if (p instanceof ECGenParameterSpec) p = new NamedEcParameterSpec((ECGenParameterSpec)p);
    super.engineInit(p, random);
  }
  
  protected int[] generateParams(AlgorithmParameterSpec params, int i, SecureRandom random) throws InvalidAlgorithmParameterException {
    AlgorithmParameterSpec p = params;
    // Same conversion as engineInit, so both entry points accept the JCE specs.
    if (p instanceof ECParameterSpec) p = new EcParameterSpecAdapter((ECParameterSpec)p);
    else if (p instanceof ECGenParameterSpec) p = new NamedEcParameterSpec((ECGenParameterSpec)p);
    return super.generateParams(p, i, random);
  }
  
  void wipeEngine() {
    super.wipeEngine();
  }
}
