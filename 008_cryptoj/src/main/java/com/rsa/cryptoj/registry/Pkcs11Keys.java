package com.rsa.cryptoj.registry;

/**
 * Helpers for reading and writing PKCS#11 key token data.
 */
public class Pkcs11Keys
{
  /**
   * Entries not labelled "PKCS11Key" are skipped, and if several match, the last one wins. Its two
   * octet strings reach p as "KeyToken", and finding none throws.
   */
  public static void loadPkcs11Key(TokenSink p, BerSequence
    q)
    throws KeyDataException
  {
    OctetString p1 = null;
    OctetString q1 = null;
    try
    {
      for (int i = 0; i < q.count(); i++)
      {
        IntegerValue x = new IntegerValue(0);
        OctetSeq b = new OctetSeq(0, 100);
        BerSequence u = new BerSequence(0, 12544, new
          OutputBuffer(12288));
        NullValue a = new NullValue();
        Attribute[] n = {x, b, u, a};
        AsnEncoder.decode(q.get(i).data, q.get(i).offset,
          n);
        if (!b.value.equals("PKCS11Key"))
          continue;
        // A matching entry must hold exactly one inner element.
        if (u.count() != 1)
        {
          throw new KeyDataException("Key data was" +
            " invalid.");
        }
        IntegerValue v =
          new IntegerValue(0);
        BerInteger token = new BerInteger(0);
        p1 = new OctetString(0);
        q1 = new OctetString(0);
        NullValue br1 = new NullValue();
        Attribute[] i1 = {v, token, p1,
          q1, br1};
        AsnEncoder.decode(u.get(0).data,
          u.get(0).offset, i1);
      }
    }
    catch (BerException ex)
    {
      throw new KeyDataException(ex);
    }
    // p1 is assigned only after a label match, so null means no entry matched.
    if (p1 == null)
      throw new KeyDataException("Key data did not contain" + " PKCS11 data."); byte[] b = new byte[p1.length];
      // Copying into fresh arrays keeps the token apart from the decoder's buffers.
      System. arraycopy(p1.data, p1.offset,
        b, 0, b.length);
      byte[] br = new byte[q1.length];
      System. arraycopy(q1.data, q1.offset,
        br, 0, br.length); p.putData("KeyToken",
          new byte[][] {b, br});
  }

  /**
   * Both key byte arrays must be non-null, because their lengths are read directly.
   */
  public static byte[] encodePkcs11Key(KeyTokenStore p) throws BerException {
      SequenceTag a = new SequenceTag(0x812000);
      IntegerValue b = new IntegerValue(0);
      byte[] c = KeyDataReader.encode("PKCS11Key", 100);
      OctetSeq d = new OctetSeq(0, true, 0, c, 0, c.length);
      SequenceTag e = new SequenceTag(0);
      IntegerValue f = new IntegerValue(0);
      BerInteger g = new BerInteger(0, true, 0, 1);
      // Public is encoded before private, and loadPkcs11Key reads them back in this order.
      OctetString h = new OctetString(0, true, 0,
              p.getPublicKeyBytes(), 0, p.getPublicKeyBytes().length);
      OctetString i = new OctetString(0, true, 0,
              p.getPrivateKeyBytes(), 0, p.getPrivateKeyBytes().length);
      NullValue j = new NullValue();
      NullValue k = new NullValue();
      NullValue l = new NullValue();
      NullValue m = new NullValue();
      Attribute[] n = new Attribute[] {a, b, d, e, f, g, h, i,
              j, k, l, m};
      return AsnEncoder.encode(n);
  }

  /**
   * "KeyToken" is listed only when both halves are present.
   */
  public static String[] getAttributeNames(KeyTokenStore p) {
    String[] a = p.listEntries();
    if (p.getPublicKeyBytes() == null || p.getPrivateKeyBytes() == null)
          return a;
          
    String[] b = new String[a.length + 1];
    System. arraycopy(a, 0, b, 0, a.length);
    b[b.length - 1] = "KeyToken";
    return b;
  }

  /**
   * Any set clears the stored token first, even for other names. For "KeyToken", r must hold
   * exactly two arrays: r[0] private, r[1] public.
   */
  public static void setAttribute(KeyTokenStore p, String q, byte[][] r)
    throws CryptoException, KeyDataException
  {
    clearKeyFields(p);
    if (q.equals("KeyToken"))
    {
      if (r.length != 2)
      {
        throw new KeyDataException("Invalid KeyToken data format");
      }
      p.setPrivateKeyBytes(Base64Codec.copy(r[0]));
      p.setPublicKeyBytes(Base64Codec.copy(r[1]));
    }
    else
    {
      p.putEntry(q, r);
    }
  }

  public static byte[][] getAttribute(KeyTokenStore p, String q)
    throws CryptoException
  {
    if (q.equals("KeyToken"))
    {
      // Returns an empty array when either half is missing; otherwise public comes before private.
      if (p.getPublicKeyBytes() == null || p.getPrivateKeyBytes() == null)
          return new byte[0][];
      byte[] n = Base64Codec.copy(p.getPublicKeyBytes());
      byte[] n1 = Base64Codec.copy(p.getPrivateKeyBytes());
      return new byte[][] {n, n1};
    }
    return p.getEntry(q);
  }

  /**
   * Any exception, such as a failed cast or missing data, yields false.
   */
  public static boolean keysEqual(KeyTokenStore p, Object r)
  {
    boolean a = false;
    do
    {
      if (! p.matches(r))
        break;
      try
      {
        KeyTokenStore l = (KeyTokenStore) r;
        // Without a token of its own, p equals r only if r lists no "KeyToken" name.
        if (p.getPublicKeyBytes() == null || p.getPrivateKeyBytes() == null)
          {
              // no key token here; equal only if the other object has none either
              String[] names = l.listDataNames();
              a = true;
              for (int idx = 0; idx < names.length; ++idx)
              {
                  if (names[idx].equals("KeyToken"))
                  {
                      a = false;
                      break;
                  }
              }
              break;
          }
        byte[][] b = l.getData("KeyToken");
        if (! ArrayEquals.areEqual(p.getPublicKeyBytes(), b[0]))
          break;
        if (! ArrayEquals.areEqual(p.getPrivateKeyBytes(), b[1]))
          break;
        a = true;
      }
      catch (Exception b)
      {
      }
    }
    while (false);
    return a;
  }

  protected static void clearKeyFields(KeyTokenStore p)
  {
      ByteWiper.wipe(p.getPublicKeyBytes());
      p.setPrivateKeyBytes((byte[]) null);
      ByteWiper.wipe(p.getPrivateKeyBytes());
      p.setPublicKeyBytes((byte[]) null);
  }

  /**
   * Returns the key data encoded in the given format.
   */
  public static byte[] exportKeyBytes(KeyTokenStore p, String a) 
  {
      byte[] a_no_params = new byte[1];
      Object params = null;
      byte[] a_encoded;
      try {
        // The encoded structure is wrapped in the format named by a.
        a_encoded = encodePkcs11Key(p);
      } catch (BerException ex) {
            throw new KeyDataException("Could not compute " +
              a + " private key BER: (" +
              ex.getMessage() + ")");
      }
      return DigestHelper.encodeKey(a, null, a_no_params, 0, 0, false, a_encoded);
  }
}
