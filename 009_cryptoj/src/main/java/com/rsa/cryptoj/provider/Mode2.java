package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * The factories of the signature paddings, PadScheme2's transforms, in the form of
 * BlockOpsFactory, the factories of the cipher paddings. Each PadScheme2 names its factory
 * (newPadder); which provider makes which
 * transform is lost, so they are bound in the order the schemes are declared: NoPad makes
 * BlowfishTransform, PKCS1Block01Pad CamelliaTransform, PKCS1V2PSS SerpentTransform and X931Pad
 * FinalDefaultAlgorithm (TwofishTransform). NULL_PROVIDER (NullProvider) makes none.
 */
public abstract class Mode2 implements Serializable {

    static final Mode2 NULL_PROVIDER = new NullProvider();
    static final Mode2 NO_PAD = new BlowfishProvider();
    static final Mode2 PKCS1_BLOCK01 = new CamelliaProvider();
    static final Mode2 PSS = new SerpentProvider();
    static final Mode2 X931 = new TwofishProvider();

    /**
     * The factory of the scheme's transform; NULL_PROVIDER for no scheme.
     */
    public static Mode2 forMode(PadScheme2 scheme) {
        return scheme == null ? NULL_PROVIDER : scheme.newPadder();
    }

    /**
     * A new transform, checked against the FIPS context.
     */
    public final BlockTransform3 createWithContext(FipsContext context) {
        BlockTransform3 transform = createTransform();
        FipsAlgorithmChecker.enforceFips(transform, context);
        return transform;
    }

    abstract BlockTransform3 createTransform();
}
