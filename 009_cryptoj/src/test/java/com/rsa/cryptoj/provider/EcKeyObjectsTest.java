package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPair;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.junit.jupiter.api.Test;

/**
 * The library's EC key objects (EcPublicKey, PrngEngine, through EcKeyCodec
 * and ECParametersCodec) read the JDK's X.509 and PKCS #8 encodings and write the same bytes back,
 * and the JCA keys made from them give the JDK key's values.
 */
class EcKeyObjectsTest {

    /** EC's key pair engine (KeyPairGeneratorBase's, for Algorithms.EC) makes a pair the JDK signs and verifies with. */
    @Test
    void generatedPairsSignAndVerifyInTheJdk() throws Exception {
        FipsContext context = DefaultRandom.getDefault();
        KeyPairEngine engine = KeyPairFactory.getFactory(Algorithms.EC, ImplementationType.JAVA).createInitialized(context);
        engine.init(EcAlgorithmParameters.createNamedCurve("P-256", context), null,
                EngineFactory.wrapRandom(new SecureRandom(), context), null);
        engine.prepare();
        KeyFactory jdk = KeyFactory.getInstance("EC", "SunEC");
        PublicKey pub = jdk.generatePublic(new X509EncodedKeySpec(engine.getPublicKey().getEncodedParts()[0]));
        PrivateKey priv = jdk.generatePrivate(new PKCS8EncodedKeySpec(engine.getPrivateKey().getEncodedParts()[0]));
        Signature s = Signature.getInstance("SHA256withECDSA", "SunEC");
        s.initSign(priv);
        s.update(new byte[] { 1, 2, 3 });
        byte[] sig = s.sign();
        s.initVerify(pub);
        s.update(new byte[] { 1, 2, 3 });
        assertTrue(s.verify(sig));
        // a parameters object of another kind is refused
        assertThrows(SecurityParamException.class, () -> engine.init(null, null, null, null));
    }

    @Test
    void keysReadAndWriteTheJdksEncodings() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "SunEC");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair kp = g.generateKeyPair();

        // made as KeyParser makes them, by the key type's factories
        EcPublicKey pub = (EcPublicKey) SecurityFactory.forName("EC", ImplementationType.JAVA)
                .create(DefaultRandom.getDefault());
        pub.decode(kp.getPublic().getEncoded(), 0);
        assertTrue(pub.hasValidPoint());
        assertArrayEquals(kp.getPublic().getEncoded(), pub.getEncodedParts()[0]);
        assertEquals(10, pub.getParts().length);

        PrngEngine priv = (PrngEngine) KeyFactoryLoader.getInstance("EC", ImplementationType.JAVA)
                .create(DefaultRandom.getDefault());
        priv.decode(kp.getPrivate().getEncoded(), 0);
        assertArrayEquals(kp.getPrivate().getEncoded(), priv.getEncodedParts()[0]);

        // the JCA keys KeyParser hands out for them (AlgorithmFactory2's and AsymmetricFactory's EC
        // factories): the JDK's interfaces, with the JDK key's point, value and curve
        ECPublicKey jcaPub = (ECPublicKey) AlgorithmFactory2.getInstance(KeyType.EC).create(pub);
        assertEquals(((ECPublicKey) kp.getPublic()).getW(), jcaPub.getW());
        assertEquals(((ECPublicKey) kp.getPublic()).getParams().getOrder(), jcaPub.getParams().getOrder());
        assertArrayEquals(kp.getPublic().getEncoded(), jcaPub.getEncoded());
        ECPrivateKey jcaPriv = (ECPrivateKey) AsymmetricFactory.getFactory(KeyType2.EC).createKey(priv);
        assertEquals(((ECPrivateKey) kp.getPrivate()).getS(), jcaPriv.getS());
        assertEquals(((ECPrivateKey) kp.getPrivate()).getParams().getGenerator(), jcaPriv.getParams().getGenerator());

        // a private key is no public key, and a public key has no value without parameters
        assertThrows(CryptoException3.class, () -> pub.decode(kp.getPrivate().getEncoded(), 0));
        EcPublicKey bare = new EcPublicKey();
        assertThrows(SecurityParamException.class, () -> bare.setComponents("ECPublicKeyValue", new byte[][] { { 4 } }));
    }

    /** BouncyCastle's PKCS #8 holds ECPrivateKey's [0] parameters and [1] public key (implicit tag classes). */
    @Test
    void privateKeyWithTaggedFieldsDecodes() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", new org.bouncycastle.jce.provider.BouncyCastleProvider());
        g.initialize(new ECGenParameterSpec("secp256r1"));
        ECPrivateKey bc = (ECPrivateKey) g.generateKeyPair().getPrivate();
        PrngEngine priv = (PrngEngine) KeyFactoryLoader.getInstance("EC", ImplementationType.JAVA)
                .create(DefaultRandom.getDefault());
        priv.decode(bc.getEncoded(), 0);
        assertEquals(bc.getS(), ((ECPrivateKey) AsymmetricFactory.getFactory(KeyType2.EC).createKey(priv)).getS());
    }
}
