/*
 * Constructs a DigestTestVector bound to AlgorithmId.SHA256 and two byte arrays decoded from
 * constant hex strings.
 */
package com.rsa.cryptoj.provider;

public abstract class AbstractKeyedCipher extends DigestTestVector {

    protected AbstractKeyedCipher() {
        super( AlgorithmId.SHA256, ByteUtil.fromHexString( "e3d72570dcdd787ce3887ab2cd684652" ),
                ByteUtil.fromHexString( "175ee69b02ba9b58e2b0a5fd13819cea573f3940a94f825128cf4209beabb4e8" ) );
    }
}
