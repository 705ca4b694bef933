package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class ProviderHolder implements Serializable {

static final ProviderHolder DEFAULT_PROVIDER = new DefaultProvider();
// AlternateProvider's product, a CipherEngine5 it names BlockCipherEngine (the library's is an
// interface), is absent and named nowhere else, so its slot makes none.
static final ProviderHolder ALTERNATE_PROVIDER = DEFAULT_PROVIDER;
/**
 * Shared across all callers; setCurrent changes which holder every later getFor selects from.
 */
private static ProviderHolder current = DEFAULT_PROVIDER;

public static ProviderHolder getFor(ProviderSpec spec) {
   return current.select(spec);
}

public static void setCurrent(ProviderHolder holder) {
   current = holder;
}

public static void resetCurrent() {
   current = DEFAULT_PROVIDER;
}

/**
 * Every engine goes through the FIPS check before it is returned.
 */
public final CipherEngine5 generate(FipsContext ctx) {
   CipherEngine5 engine = this.create();
   FipsAlgorithmChecker.enforceFips(engine, ctx);
   return engine;
}

// The holders' product is CipherEngine5, as they and the FIPS check take it.
abstract CipherEngine5 create();

/**
 * A null spec gives DEFAULT_PROVIDER no matter which holder is current.
 */
public ProviderHolder select(ProviderSpec spec) {
   return spec == null?DEFAULT_PROVIDER:spec.getProvider();
}
}
