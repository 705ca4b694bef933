/*
 * A cipher engine that sends every operation through a NativeCipherBridge, which the static
 * initializer loads by reflection. The per-instance native state lives in nativeContext: transform
 * produces it, and the update and final calls pass it back to the bridge. The update and final
 * wrappers turn a bridge InvalidStateException into a return value of 0, while the
 * context-replacing methods turn it into KeyFormatException. Cloning is refused, and destroy wipes
 * the context and drops it.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.InvalidStateException;
import com.rsa.cryptoj.provider.KeyFormatException;

public class NativeCipher2
  extends NativeEngineBase
{
  /**
   * impl is static, so one bridge object serves every NativeCipher2 instance.
   */
  private static NativeCipherBridge impl;
  protected byte[] nativeContext;
  
  static
  {
    // NativeLoader.load() runs before the bridge class is looked up.
    NativeLoader.load();
    // The native implementation is optional; it stays null when it cannot be loaded.
    try
    {
      // Only the three reflective failures below are caught. Linkage errors and exceptions thrown
      // by the bridge's constructor are not caught here.
      impl = (NativeCipherBridge)Class.forName("com.rsa.cryptoj.registry.j.uv").newInstance();
    }
    catch (InstantiationException localInstantiationException)
    {
      impl = null;
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      impl = null;
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      impl = null;
    }
  }
  
  public byte[] transform(byte[] paramArrayOfByte, CipherSpec paramCipherSpec)
    throws InvalidStateException
  {
    return impl.initialize(paramArrayOfByte, paramCipherSpec);
  }
  
  public int nativeUpdate(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt1, int paramInt2, byte[] paramArrayOfByte3, int paramInt3)
    throws InvalidStateException
  {
    return impl.update(paramArrayOfByte1, paramArrayOfByte2, paramInt1, paramInt2, paramArrayOfByte3, paramInt3);
  }
  
  /**
   * A result of 0 is returned both when nothing was produced and when the bridge failed, so
   * callers cannot tell the two apart.
   */
  public int safeUpdate(byte[] paramArrayOfByte1, int paramInt1, int paramInt2, byte[] paramArrayOfByte2, int paramInt3)
  {
    try
    {
      return nativeUpdate(nativeContext, paramArrayOfByte1, paramInt1, paramInt2, paramArrayOfByte2, paramInt3);
    }
    catch (InvalidStateException localErrorBase)
    {
      return 0;
    }
  }
  
  public int nativeFinal(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt)
    throws InvalidStateException
  {
    return impl.doFinal(paramArrayOfByte1, paramArrayOfByte2, paramInt);
  }
  
  public int safeFinal(byte[] paramArrayOfByte, int paramInt)
  {
    try
    {
      return nativeFinal(nativeContext, paramArrayOfByte, paramInt);
    }
    catch (InvalidStateException localErrorBase) {}
    return 0;
  }
  
  /**
   * Replaces nativeContext with what the bridge returns for the old context and the new spec. A
   * native error becomes KeyFormatException; only its message is kept.
   */
  public void reinitialize(CipherSpec paramCipherSpec)
    throws KeyFormatException
  {
    try
    {
      nativeContext = transform(nativeContext, paramCipherSpec);
    }
    catch (InvalidStateException localErrorBase)
    {
      throw new KeyFormatException("Native Exception: " + localErrorBase.getMessage());
    }
  }
  
  /**
   * Does the same as reinitialize: the current context and the new spec are passed to transform,
   * and the result replaces nativeContext.
   */
  public void reset(CipherSpec paramCipherSpec)
    throws KeyFormatException
  {
    try
    {
      nativeContext = transform(nativeContext, paramCipherSpec);
    }
    catch (InvalidStateException localErrorBase)
    {
      throw new KeyFormatException("Native Exception: " + localErrorBase.getMessage());
    }
  }
  
  public int processOutput(byte[] paramArrayOfByte1, int paramInt1, int paramInt2, byte[] paramArrayOfByte2, int paramInt3)
  {
    try
    {
      return nativeUpdate(nativeContext, paramArrayOfByte1, paramInt1, paramInt2, paramArrayOfByte2, paramInt3);
    }
    catch (InvalidStateException localErrorBase)
    {
      return 0;
    }
  }
  
  public int finishSafe(byte[] paramArrayOfByte, int paramInt)
  {
    try
    {
      return nativeFinal(nativeContext, paramArrayOfByte, paramInt);
    }
    catch (InvalidStateException localErrorBase)
    {
      return 0;
    }
  }
  
  /**
   * Always throws CloneRefusedException, so the native context is never copied through clone.
   */
  public Object clone()
  {
    throw new CloneRefusedException();
  }
  
  public void destroy()
  {
    // super.destroy() runs first, and then the context bytes are wiped and the reference is set to
    // null.
    super.destroy();
    ArrayWiper.wipe(nativeContext);
    nativeContext = null;
  }
  
  public ImplementationType getKind()
  {
    return ImplementationType.NATIVE;
  }
}
