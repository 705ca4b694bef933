package com.rsa.cryptoj.provider;

public class DefaultPKCS12PBEKeyFactory extends PKCS12PBEKeyFactory {
	public DefaultPKCS12PBEKeyFactory() {
		// Always passes the default context; this is the only constructor.
		super(DefaultRandom.getDefault());
	}
}
