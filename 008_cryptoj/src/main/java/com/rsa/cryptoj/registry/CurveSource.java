/*
 * Declares a named source that is configured through setup, fed byte ranges through update and
 * read through getOutput. It also reports name, type, label, format and encoding.
 */
package com.rsa.cryptoj.registry;

public abstract interface CurveSource
  extends NamedObject
{
  public abstract void setup(SourceConfig config, SourceParams params, SourceContext context);
  
  public abstract String getName();
  
  public abstract DeviceType getType();
  
  public abstract String getLabel();
  
  public abstract String getFormat();
  
  public abstract String getEncoding();
  
  public abstract void update(byte[] data, int offset, int length);
  
  public abstract byte[] getOutput();
}
