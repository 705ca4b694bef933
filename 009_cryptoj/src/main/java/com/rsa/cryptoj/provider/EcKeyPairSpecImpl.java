package com.rsa.cryptoj.provider;

/**
 * The ECDHC key agreement engine that DefaultCipherProvider2 makes for CurveDefaults.ECDHC. Each
 * instance creates its own EcdhcKeyAgreementEngine at construction.
 */
final public class EcKeyPairSpecImpl extends EcKeyPairSpec
{
	public EcKeyPairSpecImpl()
	{
		engine = new EcdhcKeyAgreementEngine();
	}
	/**
	 * @return the object descriptor
	 */
	public AlgorithmBase getAlgorithmSpec (){

		return CurveDefaults.ECDHC;
	}
}
