package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

import com.rsa.cryptoj.j.kF;

/**
 * The self-test descriptors of the algorithms, by algorithm id (AlgorithmBase looks its
 * descriptor up here, and GuardHelper runs the descriptor of every id). It holds the library's
 * known-answer tests that are built, each under its own id.
 */
final class KeyDescriptorRegistry {

    private static final KeyDescriptorRegistry INSTANCE = new KeyDescriptorRegistry();

    private final Map<AlgorithmId, KeyDescriptor> descriptors = new HashMap<AlgorithmId, KeyDescriptor>();

    private KeyDescriptorRegistry() {
        KeyDescriptor[] tests = { new Md5KnownAnswerTest(), new Sha1Digest(), new Sha224Hasher(),
            new Sha384Digest2(), new Sha512Hasher(), new HmacDrbgSelfTest(), new RsaSignatureSelfTest(),
            new DsaKnownAnswerTest(), new EcdsaKnownAnswerTest(), new EcdrbgSelfTest(), new kF(),
            new EcAesKatTest(), new EciesKatTest() };
        for (KeyDescriptor test : tests) {
            descriptors.put(test.getCodec(), test);
        }
    }

    static KeyDescriptorRegistry getInstance() {
        return INSTANCE;
    }

    /** The descriptor of the algorithm, or null if none is held; a null id gives null. */
    synchronized KeyDescriptor lookup(AlgorithmId id) {
        return descriptors.get(id);
    }
}
