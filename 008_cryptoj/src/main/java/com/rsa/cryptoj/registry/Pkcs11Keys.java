/*
 * Moves a key token, a public and a private byte array, between a KeyTokenStore and BER.
 * loadPkcs11Key extracts the pair from an entry tagged PKCS11Key. encodePkcs11Key builds that
 * entry from a store, and exportKeyBytes wraps it through PrivateKeyInfoCodec. The attribute
 * methods expose the pair under the name KeyToken alongside the store's other named entries,
 * passing arrays through IntArrays.cloneOf. clearKeyFields wipes the held arrays before they are
 * dropped.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ASN1Codec;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.BerElement;
import com.rsa.cryptoj.provider.BerException;
import com.rsa.cryptoj.provider.BerSequence;
import com.rsa.cryptoj.provider.ByteUtil;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.CryptoException;
import com.rsa.cryptoj.provider.DecodeBuffer;
import com.rsa.cryptoj.provider.IntArrays;
import com.rsa.cryptoj.provider.IntegerElement;
import com.rsa.cryptoj.provider.IntegerValueElement;
import com.rsa.cryptoj.provider.KeyFormatException;
import com.rsa.cryptoj.provider.ObjectIdElement;
import com.rsa.cryptoj.provider.OctetStringContainer;
import com.rsa.cryptoj.provider.PrivateKeyInfoCodec;
import com.rsa.cryptoj.provider.SecureRandomEngineD;
import com.rsa.cryptoj.provider.SequenceTag;

/**
 * Helpers for reading and writing PKCS#11 key token data.
 */
public class Pkcs11Keys
{
  /**
   * Decodes each element of q as an integer, an identifier, a sequence and one more element, and
   * skips any whose identifier is not PKCS11Key. From a matching entry's inner element it reads an
   * integer, a token value and two octet strings. Later matches overwrite earlier ones, so the
   * last match supplies the KeyToken components set on p.
   */
  public static void loadPkcs11Key(CipherMarker p, BerSequence
    q)
    throws KeyFormatException
  {
    // These stay null unless some entry matched, and the check after the loop relies on that.
    OctetStringContainer p1 = null;
    OctetStringContainer q1 = null;
    try
    {
      for (int i = 0; i < q.count(); i++)
      {
        IntegerElement x = new IntegerElement(0);
        ObjectIdElement b = new ObjectIdElement(0, 100);
        BerSequence u = new BerSequence(0, 12544, new
          DecodeBuffer(12288));
        SecureRandomEngineD a = new SecureRandomEngineD();
        BerElement[] n = {x, b, u, a};
        ASN1Codec.berDecode(q.get(i).data, q.get(i).offset,
          n);
        if (!b.value.equals("PKCS11Key"))
          continue;
        // A matching entry must wrap exactly one element, or the key data is rejected.
        if (u.count() != 1)
        {
          throw new KeyFormatException("Key data was" +
            " invalid.");
        }
        IntegerElement v =
          new IntegerElement(0);
        IntegerValueElement token = new IntegerValueElement(0);
        p1 = new OctetStringContainer(0);
        q1 = new OctetStringContainer(0);
        SecureRandomEngineD br1 = new SecureRandomEngineD();
        BerElement[] i1 = {v, token, p1,
          q1, br1};
        ASN1Codec.berDecode(u.get(0).data,
          u.get(0).offset, i1);
      }
    }
    catch (BerException ex)
    {
      throw new KeyFormatException(ex);
    }
    if (p1 == null)
      throw new KeyFormatException("Key data did not contain" + " PKCS11 data."); byte[] b = new byte[p1.length];
      // Each octet string is copied out of its decode buffer into an array of exactly its length.
      System. arraycopy(p1.data, p1.offset,
        b, 0, b.length);
      byte[] br = new byte[q1.length];
      System. arraycopy(q1.data, q1.offset,
        br, 0, br.length); p.setComponents("KeyToken",
          new byte[][] {b, br});
  }

  /**
   * Lays out an outer sequence, an integer, the PKCS11Key identifier, an inner sequence holding an
   * integer, a token value and the public and private byte strings, then four more elements. This
   * mirrors the nesting that loadPkcs11Key reads.
   */
  public static byte[] encodePkcs11Key(KeyTokenStore p) throws BerException {
      SequenceTag a = new SequenceTag(0x812000);
      IntegerElement b = new IntegerElement(0);
      byte[] c = ObjectIdElement.encode("PKCS11Key", 100);
      ObjectIdElement d = new ObjectIdElement(0, true, 0, c, 0, c.length);
      SequenceTag e = new SequenceTag(0);
      IntegerElement f = new IntegerElement(0);
      IntegerValueElement g = new IntegerValueElement(0, true, 0, 1);
      OctetStringContainer h = new OctetStringContainer(0, true, 0,
              p.getPublicKeyBytes(), 0, p.getPublicKeyBytes().length);
      OctetStringContainer i = new OctetStringContainer(0, true, 0,
              p.getPrivateKeyBytes(), 0, p.getPrivateKeyBytes().length);
      SecureRandomEngineD j = new SecureRandomEngineD();
      SecureRandomEngineD k = new SecureRandomEngineD();
      SecureRandomEngineD l = new SecureRandomEngineD();
      SecureRandomEngineD m = new SecureRandomEngineD();
      BerElement[] n = new BerElement[] {a, b, d, e, f, g, h, i,
              j, k, l, m};
      return ASN1Codec.berEncode(n);
  }

  public static String[] getAttributeNames(KeyTokenStore p) {
    String[] a = p.listEntries();
    // KeyToken is listed only when both halves are present; otherwise the store's names are
    // returned as they are.
    if (p.getPublicKeyBytes() == null || p.getPrivateKeyBytes() == null)
          return a;
          
    // A new array one slot longer holds the names, so the array returned by listEntries is not
    // modified.
    String[] b = new String[a.length + 1];
    System. arraycopy(a, 0, b, 0, a.length);
    b[b.length - 1] = "KeyToken";
    return b;
  }

  /**
   * Any set clears the stored token first, even for other names. For "KeyToken", r must hold
   * exactly two arrays: r[0] public, r[1] private.
   */
  public static void setAttribute(KeyTokenStore p, String q, byte[][] r)
    throws CryptoException, KeyFormatException
  {
    clearKeyFields(p);
    if (q.equals("KeyToken"))
    {
      // This check runs after the token was cleared, so a rejected call still leaves the store
      // without a token.
      if (r.length != 2)
      {
        throw new KeyFormatException("Invalid KeyToken data format");
      }
      p.setPublicKeyBytes(IntArrays.cloneOf(r[0]));
      p.setPrivateKeyBytes(IntArrays.cloneOf(r[1]));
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
      // If either half is missing, the result is an empty array, not null.
      if (p.getPublicKeyBytes() == null || p.getPrivateKeyBytes() == null)
          return new byte[0][];
      byte[] n = IntArrays.cloneOf(p.getPublicKeyBytes());
      byte[] n1 = IntArrays.cloneOf(p.getPrivateKeyBytes());
      return new byte[][] {n, n1};
    }
    return p.getEntry(q);
  }

  /**
   * Without a token in p, the result is true only when r lists no KeyToken format; with a token,
   * both halves must be byte-equal. Any exception during the comparison yields false.
   */
  public static boolean keysEqual(KeyTokenStore p, Object r)
  {
    boolean a = false;
    // do-while(false) lets each failed check break out to the single return.
    do
    {
      if (! p.matches(r))
        break;
      try
      {
        KeyTokenStore l = (KeyTokenStore) r;
        if (p.getPublicKeyBytes() == null || p.getPrivateKeyBytes() == null)
          {
              // no key token here; equal only if the other object has none either
              String[] names = l.getFormats();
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
        byte[][] b = l.getComponents("KeyToken");
        if (! ByteUtil.arrayEquals(p.getPublicKeyBytes(), b[0]))
          break;
        if (! ByteUtil.arrayEquals(p.getPrivateKeyBytes(), b[1]))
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
      // Each array is wiped before its reference is set to null.
      ArrayWiper.wipe(p.getPublicKeyBytes());
      p.setPublicKeyBytes((byte[]) null);
      ArrayWiper.wipe(p.getPrivateKeyBytes());
      p.setPrivateKeyBytes((byte[]) null);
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
        // A BER failure is rethrown as a KeyFormatException that names the requested format a.
        a_encoded = encodePkcs11Key(p);
      } catch (BerException ex) {
            throw new KeyFormatException("Could not compute " +
              a + " private key BER: (" +
              ex.getMessage() + ")");
      }
      return PrivateKeyInfoCodec.encodeKey(a, null, a_no_params, 0, 0, false, a_encoded);
  }
}
