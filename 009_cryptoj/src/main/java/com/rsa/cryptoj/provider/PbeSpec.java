/*
 * Abstract digest test vector that passes the SHA-512 id and two fixed hex strings, converted to
 * bytes, to DigestTestVector.
 */
package com.rsa.cryptoj.provider;

public abstract class PbeSpec extends DigestTestVector
{
    protected PbeSpec() {
        super(AlgorithmId.SHA512, ByteUtil.fromHexString("8d4e3c0e3889191491816e9d98bff0a0"), ByteUtil.fromHexString("cb0b67a4b8712cd73c9aabc0b199e9269b20844afb75acbdd1c153c9828924c3ddedaafe669c5fdd0bc66f630f6773988213eb1b16f517ad0de4b2f0c95c90f8"));
    }
}
