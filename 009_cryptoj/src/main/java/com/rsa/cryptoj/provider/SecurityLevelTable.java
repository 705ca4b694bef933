package com.rsa.cryptoj.provider;

/** The SecurityLevelTable class contains a <code>ParamSet</code> for each
 *  of the 128, 192 and 256 bit security levels.
 */
final class SecurityLevelTable
{
  private static final int LEVEL_COUNT = 3;
  
  /**
   * Built once during class initialisation. forKeySize returns the first entry that fits, so the
   * order of entries decides which level is picked.
   */
  static final ParamSet[] LEVELS = buildLevels();
  
  private static ParamSet[] buildLevels()
  {
    ParamSet[] levels = new ParamSet[ LEVEL_COUNT ];

    // 128-bits of security
    CurveId[] valids = new CurveId[]
    {
      CurveId.SHA512, CurveId.SHA384, 
      CurveId.SHA256, CurveId.SHA224, 
      CurveId.SHA1 
    };
    // Higher levels drop digests: SHA1 only at the first level, SHA224 up to the second.
    levels[0] = new ParamSet( 128, CurveSpecification.P256, 128, 256, 256, 240, valids );

    // 192 bits
    valids = new CurveId[]
    {
      CurveId.SHA512, CurveId.SHA384, 
      CurveId.SHA256, CurveId.SHA224 
    };
    levels[1] = new ParamSet( 192, CurveSpecification.P384,  192, 384, 384, 368, valids );
    
    // 256 bits
    valids = new CurveId[]
    {
      CurveId.SHA512, CurveId.SHA384, 
      CurveId.SHA256
    };
    levels[2] = new ParamSet( 256, CurveSpecification.P521, 256, 521, 528, 504, valids );
    
    return levels;
  }
  
  /** Returns the first <code>ParamSet</code> whose key bits are at least
   *  <code>size</code>, or <code>null</code> if there is none.
   */
  public static ParamSet forKeySize( int size )
  {
    for ( int i = 0; i < LEVELS.length; i++ )
    {
      // A size of zero or less always matches the first entry.
      if ( size <= LEVELS[ i ].keyBits )
      {
        return LEVELS[ i ];
      }
    }
    // Sizes above every entry's keyBits give null, which callers must handle.
    return null;
  }
  
}
