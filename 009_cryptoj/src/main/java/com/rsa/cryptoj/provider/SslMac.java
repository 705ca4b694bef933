/*
 * Nested keyed MAC: the inner hash covers the key, the prefix and the message; the outer hash
 * covers the key, the suffix and the inner digest, and yields the MAC. The JCE engine methods
 * forward to package methods that share one digest engine. The pending flag restarts the inner
 * hash lazily on the first update after init, doFinal or reset. initKey must succeed before any
 * update, because each update feeds the key.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.MacSpi;
import javax.crypto.SecretKey;

public class SslMac
  extends MacSpi
{
  /**
   * This engine is resolved for curveId with the JAVA implementation type, and both hash passes
   * reuse it.
   */
  private final CipherEngine7 engine;
  private final byte[] prefix;
  private final byte[] suffix;
  /**
   * True while the inner hash still has to be restarted with the key and the prefix.
   */
  private boolean pending;
  private byte[] key;
  
  SslMac(CurveId curveId, byte[] prefix, byte[] suffix, FipsContext context)
  {
    JsafeJCE.ensureSelfIntegrity(true);
    this.engine = EngineFactory3.resolveFactory(curveId, ImplementationType.JAVA).createWithContext(context);
    this.prefix = prefix;
    this.suffix = suffix;
    this.pending = true;
  }
  
  int getMacLength()
  {
    return this.engine.getKeyLength();
  }
  
  void initKey(Key key, AlgorithmParameterSpec spec)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    // EmptySpec returns at once, keeping any earlier key and leaving the state untouched.
    if ((spec instanceof EmptySpec)) {
      return;
    }
    if (spec != null) {
      throw new InvalidAlgorithmParameterException("SslMac does not use parameters.");
    }
    // A null key also fails this test and gets the same exception.
    if (!(key instanceof SecretKey)) {
      throw new InvalidKeyException("Secret key expected.");
    }
    this.key = key.getEncoded();
    if ((this.key == null) || (this.key.length == 0)) {
      throw new InvalidKeyException("Missing key data.");
    }
    // Makes the next update restart the inner hash with the new key.
    resetState();
  }
  
  void updateByte(byte input)
  {
    if (this.pending)
    {
      this.engine.reset7();
      this.engine.update(this.key, 0, this.key.length);
      this.engine.update(this.prefix, 0, this.prefix.length);
      this.pending = false;
    }
    byte[] single = new byte[1];
    single[0] = input;
    this.engine.update(single, 0, 1);
  }
  
  void updateBytes(byte[] input, int offset, int length)
  {
    if (this.pending)
    {
      this.engine.reset7();
      this.engine.update(this.key, 0, this.key.length);
      this.engine.update(this.prefix, 0, this.prefix.length);
      this.pending = false;
    }
    this.engine.update(input, offset, length);
  }
  
  void updateBuffer(ByteBuffer buffer)
  {
    if (this.pending)
    {
      this.engine.reset7();
      this.engine.update(this.key, 0, this.key.length);
      this.engine.update(this.prefix, 0, this.prefix.length);
      this.pending = false;
    }
    // Copies the buffer's remaining bytes, which advances its position to the limit.
    byte[] data = new byte[buffer.remaining()];
    buffer.get(data);
    this.engine.update(data, 0, data.length);
  }
  
  byte[] doFinal()
  {
    // With no data fed, the inner hash still runs over the key and the prefix alone.
    if (this.pending)
    {
      this.engine.reset7();
      this.engine.update(this.key, 0, this.key.length);
      this.engine.update(this.prefix, 0, this.prefix.length);
    }
    // The length comes from getKeyLength, which getMacLength also reports; the buffer holds the
    // inner digest, and the outer pass then overwrites it.
    byte[] mac = new byte[this.engine.getKeyLength()];
    this.engine.doFinal(mac, 0);
    // Outer hash over the key, the second pad and the inner digest.
    this.engine.reset7();
    this.engine.update(this.key, 0, this.key.length);
    this.engine.update(this.suffix, 0, this.suffix.length);
    this.engine.update(mac, 0, mac.length);
    this.engine.doFinal(mac, 0);
    // Sets pending so that the next message starts fresh with the same key.
    resetState();
    return mac;
  }
  
  protected int engineGetMacLength()
  {
    return getMacLength();
  }
  
  protected void engineInit(Key key, AlgorithmParameterSpec spec)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    initKey(key, spec);
  }
  
  protected void engineUpdate(byte input)
  {
    updateByte(input);
  }
  
  protected void engineUpdate(byte[] input, int offset, int length)
  {
    updateBytes(input, offset, length);
  }
  
  protected void engineUpdate(ByteBuffer buffer)
  {
    updateBuffer(buffer);
  }
  
  protected byte[] engineDoFinal()
  {
    return doFinal();
  }
  
  protected void engineReset()
  {
    resetState();
  }
  
  /**
   * Returns length copies of value.
   */
  static byte[] filledArray(byte value, int length)
  {
    byte[] filled = new byte[length];
    Arrays.fill(filled, value);
    return filled;
  }
  
  private void resetState()
  {
    this.pending = true;
  }
}
