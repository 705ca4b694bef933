/*
 * Computes an HMAC over the bytes of JAR entries whose names start with com/rsa and compares it,
 * as hex, with the manifest's Jar-Digest attribute. processManifest must run first: it builds and
 * keys the MAC, records the expected value and keeps the JarFile. processEntry then feeds entries
 * in the order the caller supplies them, and isComplete finishes the MAC and compares.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JarIntegrityChecker
  implements JarVerifier
{
  private CipherState digest;
  private String expectedDigest;
  private JarFile jarFile;
  // Key for the integrity MAC over the toolkit's own classes.
  private static final byte[] ENCODED_NAME = { 0, 0, 0, 0, 0, 0, 0, 0 };

  public void processManifest(JarFile jarFile, Manifest manifest)
  {
    // MAC engine combined with a SHA1 digest from the Java implementation.
    this.digest = CipherStateFactory.create(MacEngineProvider.getInstance(MacType.HMAC).createEngine(DefaultRandom.getDefault()), EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA).createWithContext(DefaultRandom.getDefault()));

    BigNumber key = this.digest.getKey();
    key.appendBytes(ENCODED_NAME, 0, ENCODED_NAME.length);

    this.digest.initEncrypt(key, null);

    // A missing attribute leaves this null, and isComplete then returns false, because
    // equalsIgnoreCase(null) is false.
    this.expectedDigest = manifest.getMainAttributes().getValue("Jar-Digest");

    this.jarFile = jarFile;
  }

  public void processEntry(JarEntry entry) throws Throwable {
    InputStream input = this.jarFile.getInputStream(entry);
    try {
      byte[] buffer = new byte[8192];

      int read = 0;
      // Entries whose names do not match are still read to the end but are not fed to the MAC.
      while ((read = input.read(buffer, 0, buffer.length)) != -1)
        if (entry.getName().startsWith("com/rsa"))
          this.digest.update(buffer, 0, read);
    }
    finally
    {
      if (input != null)
        input.close();
    }
  }

  public boolean isComplete() {
    String computed = ByteUtil.toHexString(this.digest.doFinal());
    // Hex case is ignored in the comparison.
    return computed.equalsIgnoreCase(this.expectedDigest);
  }

  public String computedDigest()
  {
    return ByteUtil.toHexString(this.digest.doFinal());
  }
}
