/*
 * Spec that passes AlgorithmType2.DEFAULT to SpecBase and adds nothing more.
 */
package com.rsa.cryptoj.provider;

public class DefaultSpec extends SpecBase
{
  public DefaultSpec()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
