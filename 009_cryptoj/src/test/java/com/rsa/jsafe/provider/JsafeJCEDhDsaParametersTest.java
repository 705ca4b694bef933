/*
 * Checks the JsafeJCE provider's DH and DSA AlgorithmParameters against the JDK's and its DH
 * AlgorithmParameterGenerator against SunJCE's DH key agreement. Fixed values P, Q and G build the
 * specs. Each test asks the JCA for the provider by name, so the provider must be registered
 * first. A parameters object's encoding is compared byte for byte with the JDK's, then the JDK's
 * bytes are decoded back. Generated DH parameters must let two SunJCE key pairs agree on one
 * secret.
 */
package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.KeyAgreement;
import javax.crypto.spec.DHGenParameterSpec;
import javax.crypto.spec.DHParameterSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** DH and DSA: the library's parameters and DH parameter generator through the JCA. */
class JsafeJCEDhDsaParametersTest {

    /**
     * P and G build the DH spec, and all three build the DSA spec. Q never enters a DH spec.
     */
    private static final BigInteger P = new BigInteger("fca682ce8e12caba26efccf7110e526db078b05edecbcd1eb4a208f3ae1617ae01f35b91a47e6df63413c5e12ed0899bcd132acd50d99151bdc43ee737592e17", 16);
    private static final BigInteger Q = new BigInteger("962eddcc369cba8ebb260ee6b6a126d9346e38c5", 16);
    private static final BigInteger G = new BigInteger("678471b27a9cf44ee91a49c5147db1a9aaf244f05a434d6486931d2d14271b9e35030b71fd73da179069b32e2935630e1c2062354d0da20a6c416e50be794ca4", 16);

    @BeforeAll
    static void addProvider() {
        // Registration lets getInstance(..., "JsafeJCE") find the provider by name. Without it,
        // those calls throw NoSuchProviderException.
        Security.addProvider(new JsafeJCE());
    }

    /** DH and DSA parameters encode to the JDK's DER and read the JDK's DER back. */
    @Test
    void derEqualsTheJdks() throws Exception {
        // The private value length l = 160 is carried in the encoding, and the read-back checks
        // that it survives.
        DHParameterSpec dh = new DHParameterSpec(P, G, 160);
        AlgorithmParameters jdk = AlgorithmParameters.getInstance("DH", "SunJCE");
        jdk.init(dh);
        // This asks for "DiffieHellman" here and "DH" below, so both names must resolve to the
        // same parameters.
        AlgorithmParameters mine = AlgorithmParameters.getInstance("DiffieHellman", "JsafeJCE");
        mine.init(dh);
        assertArrayEquals(jdk.getEncoded(), mine.getEncoded());
        AlgorithmParameters back = AlgorithmParameters.getInstance("DH", "JsafeJCE");
        // The JDK's bytes are decoded, not the provider's own, so the parser is tested against
        // another encoder.
        back.init(jdk.getEncoded());
        DHParameterSpec read = back.getParameterSpec(DHParameterSpec.class);
        assertEquals(P, read.getP());
        assertEquals(G, read.getG());
        assertEquals(160, read.getL());

        DSAParameterSpec dsa = new DSAParameterSpec(P, Q, G);
        // The JDK's DSA parameters come from provider "SUN", not "SunJCE".
        jdk = AlgorithmParameters.getInstance("DSA", "SUN");
        jdk.init(dsa);
        mine = AlgorithmParameters.getInstance("DSA", "JsafeJCE");
        mine.init(dsa);
        assertArrayEquals(jdk.getEncoded(), mine.getEncoded());
        back = AlgorithmParameters.getInstance("DSA", "JsafeJCE");
        back.init(jdk.getEncoded());
        DSAParameterSpec dsaRead = back.getParameterSpec(DSAParameterSpec.class);
        assertEquals(Q, dsaRead.getQ());
        assertEquals(G, dsaRead.getG());
    }

    /** The DH generator's parameters: a prime of the asked size that the JDK's DH key agreement takes. */
    @Test
    void generatedDhParametersWorkInTheJdk() throws Exception {
        AlgorithmParameterGenerator generator = AlgorithmParameterGenerator.getInstance("DiffieHellman", "JsafeJCE");
        // The spec asks for a 512-bit prime and a 256-bit exponent size, which should come back as
        // l.
        generator.init(new DHGenParameterSpec(512, 256), new SecureRandom());
        DHParameterSpec spec = generator.generateParameters().getParameterSpec(DHParameterSpec.class);
        assertEquals(512, spec.getP().bitLength());
        // With certainty 40, a composite passes with probability below 2^-40.
        assertTrue(spec.getP().isProbablePrime(40));
        assertEquals(256, spec.getL());
        // SunJCE initializing from the generated spec shows that the JDK accepts these parameters.
        KeyPairGenerator keys = KeyPairGenerator.getInstance("DH", "SunJCE");
        keys.initialize(spec);
        java.security.KeyPair a = keys.generateKeyPair(), b = keys.generateKeyPair();
        KeyAgreement ka = KeyAgreement.getInstance("DH", "SunJCE"), kb = KeyAgreement.getInstance("DH", "SunJCE");
        ka.init(a.getPrivate());
        ka.doPhase(b.getPublic(), true);
        kb.init(b.getPrivate());
        kb.doPhase(a.getPublic(), true);
        // Equal secrets on both sides show that the generated p and g work for a real agreement.
        assertArrayEquals(ka.generateSecret(), kb.generateSecret());
    }

    /** Wrong uses: a spec or format of another kind is refused with the exception the code names. */
    @Test
    void wrongUsesAreRefused() throws Exception {
        AlgorithmParameters dh = AlgorithmParameters.getInstance("DH", "JsafeJCE");
        assertThrows(InvalidParameterSpecException.class, () -> dh.init(new DSAParameterSpec(P, Q, G)));
        // The object must be initialized before the next checks. Otherwise the JCA's own
        // not-initialized check would throw, and the provider's refusal would go untested.
        dh.init(new DHParameterSpec(P, G, 160));
        assertThrows(InvalidParameterSpecException.class, () -> dh.getParameterSpec(DSAParameterSpec.class));
        // The unknown format name must fail with IOException.
        assertThrows(IOException.class, () -> dh.getEncoded("PEM"));
        AlgorithmParameterGenerator generator = AlgorithmParameterGenerator.getInstance("DH", "JsafeJCE");
        // An RSA spec given to the DH generator must fail at init.
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> generator.init(new RSAKeyGenParameterSpec(512, RSAKeyGenParameterSpec.F4), new SecureRandom()));
    }
}
