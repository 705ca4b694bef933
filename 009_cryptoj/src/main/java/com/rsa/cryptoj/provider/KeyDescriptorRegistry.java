package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * The self-test descriptors of the algorithms, by algorithm id (the tree lacks this class;
 * written from AlgorithmBase, which looks its descriptor up here).
 */
final class KeyDescriptorRegistry {

    private static final KeyDescriptorRegistry INSTANCE = new KeyDescriptorRegistry();

    private final Map<AlgorithmId, KeyDescriptor> descriptors = new HashMap<AlgorithmId, KeyDescriptor>();

    static KeyDescriptorRegistry getInstance() {
        return INSTANCE;
    }

    /** The descriptor of the algorithm, or null if none is held; a null id gives null. */
    synchronized KeyDescriptor lookup(AlgorithmId id) {
        return descriptors.get(id);
    }
}
