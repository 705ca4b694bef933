package com.rsa.cryptoj.provider;

public class HmacSpi extends BaseBlockEngine {
	 public HmacSpi() {
		 // Public no-argument constructor bound to Algorithm.DEFAULT.
		 super(Algorithm.DEFAULT);
	 }

}
