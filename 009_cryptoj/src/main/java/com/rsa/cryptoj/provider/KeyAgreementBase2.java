/*
 * Adapts a toolkit digest engine to the JCA MessageDigestSpi contract. The constructor runs the
 * integrity self-check without forcing it, wraps a Java-implementation engine for the given
 * algorithm and resets it. Updates and digests go straight to that engine, and toolkit
 * InvalidStateExceptions surface as SecurityException.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.io.Serializable;
import java.security.DigestException;
import java.security.MessageDigestSpi;

public class KeyAgreementBase2 extends MessageDigestSpi
    implements Serializable, Cloneable
{
  // Passing this exact array to engineDigest(byte[], int, int) wipes the engine instead of digesting.
  public static final byte[] EMPTY = new byte[1];

  protected DigestEngine engine;

  protected KeyAgreementBase2(CurveId algorithm, FipsContext context)
  {
    JsafeJCE.ensureSelfIntegrity(false);

    this.engine = new EngineStateWrapper(EngineFactory3.resolveFactory(algorithm, ImplementationType.JAVA).createWithContext(context));

    resetEngine();
  }

  public String normalizeName(String name) {
    // Names that do not begin with "SHA" are returned unchanged.
    if (name.startsWith("SHA")) {
      return toShaName(name);
    }

    return name;
  }

  public String toShaName(String name)
  {
    if (name.startsWith("SHA")) {
      int dash = name.indexOf("-");
      if (dash == -1) {
        return name;
      }

      // Drops the dash, so "SHA-256" becomes "SHA256"; a name with no dash, such as "SHA1", is
      // returned as it is.
      return new StringBuffer().append("SHA").append(name.substring(dash + 1)).toString();
    }

    return name;
  }

  public void resetEngine()
  {
    try {
      this.engine.reset4();
    } catch (InvalidStateException e) {
      throw new SecurityException(new StringBuffer().append("An unexpected exception was thrown from the toolkit: ").append(e.getMessage()).toString());
    }
  }

  @Override
public void engineUpdate(byte input) {
    // Routes a single byte through the array overload so both paths share the same error handling.
    byte[] single = new byte[1];
    single[0] = input;
    engineUpdate(single, 0, 1);
  }

  @Override
public void engineUpdate(byte[] input, int offset, int length) {
    try {
      this.engine.update(input, offset, length);
    }
    catch (InvalidStateException e) {
      throw new SecurityException(new StringBuffer().append("An unexpected exception was thrown from the toolkit: ").append(e.getMessage()).toString());
    }
  }

  @Override
public byte[] engineDigest() {
    try {
      byte[] result = this.engine.digest();

      // Resets after producing output, so the next update starts a fresh digest.
      engineReset();

      return result;
    } catch (InvalidStateException e) {
      throw new SecurityException(new StringBuffer().append("An unexpected exception was thrown from the toolkit: ").append(e.getMessage()).toString());
    }
  }

  protected int engineDigest(byte[] output, int offset, int length)
    throws DigestException
  {
    if (output == EMPTY) {
      ArrayWiper.wipe(this.engine);
      return 0;
    }
    // For any other array, MessageDigestSpi's default applies: it calls engineDigest() and copies
    // the result into output.
    return super.engineDigest(output, offset, length);
  }

  @Override
public void engineReset() {
    // Unlike resetEngine, an InvalidStateException here is ignored.
    try {
      this.engine.reset4();
    }
    catch (InvalidStateException e) {
    }
  }

  @Override
public Object clone()
    throws CloneNotSupportedException
  {
    KeyAgreementBase2 copy;
    try
    {
      copy = (KeyAgreementBase2)super.clone();
    }
    catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this branch cannot be reached.
      throw new Error("Object.clone() unexpectedly threw CloneNotSupportedException.");
    }

    // super.clone() copied the engine reference, so the field is reassigned to the result of
    // IntArrays.cloneOf.
    copy.engine = ((DigestEngine)IntArrays.cloneOf(this.engine));

    return copy;
  }
}
