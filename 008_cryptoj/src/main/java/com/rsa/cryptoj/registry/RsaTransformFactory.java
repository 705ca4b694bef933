package com.rsa.cryptoj.registry;

final class RsaTransformFactory extends AbstractTransformFactory {
    /**
     * Returns a new RsaTransform on every call.
     */
    TransformEngine createTransform() { return new RsaTransform(); }
}
