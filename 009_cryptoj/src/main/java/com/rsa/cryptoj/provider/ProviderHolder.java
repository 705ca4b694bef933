package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class ProviderHolder implements Serializable {

static final ProviderHolder DEFAULT_PROVIDER = new DefaultProvider();
static final ProviderHolder ALTERNATE_PROVIDER = new AlternateProvider();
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
public final CipherEngine2 generate(FipsContext ctx) {
   CipherEngine2 engine = this.create();
   FipsAlgorithmChecker.enforceFips(engine, ctx);
   return engine;
}

abstract CipherEngine2 create();

/**
 * A null spec gives DEFAULT_PROVIDER no matter which holder is current.
 */
public ProviderHolder select(ProviderSpec spec) {
   return spec == null?DEFAULT_PROVIDER:spec.getHolder();
}
}
