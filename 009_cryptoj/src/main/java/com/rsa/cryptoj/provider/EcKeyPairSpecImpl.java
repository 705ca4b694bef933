package com.rsa.cryptoj.provider;

/**
 * Each instance creates its own EcKeyPairEngine at construction.
 */
final public class EcKeyPairSpecImpl extends EcKeyPairSpec
{
	public EcKeyPairSpecImpl()
	{
		engine = new EcKeyPairEngine();
	}
	/**
	 * @return the object descriptor
	 */
	public Descriptor getAlgorithmSpec (){

		return CurveDefaults.EC_KEY_PAIR;
	}
}
