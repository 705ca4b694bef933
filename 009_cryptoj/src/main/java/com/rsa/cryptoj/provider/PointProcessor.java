/*
 * Generates elliptic-curve parameters from a stored curve table. createParams loads the table for
 * a curve id, decodes its flags into parameters through buildParams, builds a key context, loads a
 * number from the table data, and generates a point. It then combines the context, the point's
 * coordinates, the number and a precision value into an AlgorithmSpec.
 */
package com.rsa.cryptoj.provider;

class PointProcessor extends PolynomialKeyGen implements ParamFactory3 {
	PointProcessor(TxFactory provider, AlgorithmFactory3 factory, PointHandler pairFactory, CurveOperations util, KeyFilter paramsHandler, FipsContext fipsContext) {
		super(provider, factory, pairFactory, util, paramsHandler, fipsContext);
	}

	public AlgorithmSpec createParams(ValueBuffer random, int curveId) {
		TableInfo table = CurveTableLoader.getTable(curveId);
		EcCurveParams params = buildParams(curveId, table.getFlags());
		KeyInfo context = buildContext(random, table, params);
		BigNum r = numberFactory.createPoint();
		int precisionBits = prepareBuffer(params, table, r);
		BigNum r2 = numberFactory.createPointFromInt(precisionBits);
		EcPoint point = pointCodec.generateKeyPair(context, r2, r);
		return EngineFactory2.getInstance().createEngine(
				context, point.getX(), point.getY(), r, precisionBits, false);
	}

	private KeyInfo buildContext(ValueBuffer r, TableInfo table, EcCurveParams params) {
		return ((BlockPaddingProcessor) generator).createKey(r, table, params);
	}


	/**
	 * The number is read at word offset wordCount times rowCount. For example, 6 words and 2 rows
	 * gives offset 12. The return value is the column count times four, so 8 columns gives 32.
	 */
	private int prepareBuffer(EcCurveParams params, TableInfo table, BigNum point) {
		int size = ((Parameters) params).getWordCount();
		int tableOffset = size * table.getRowCount();
		point.load(table.getData(), tableOffset, size);
		int params1 = table.getColumnCount() << 2;
		return params1;
	}

	/**
	 * The low four bits of f give pLen and the remaining bits give dLen. For example, f = 0x53
	 * gives pLen 3 and dLen 5, so the array is {1, 3, 5}; f = 0x50 gives just {5}.
	 */
	private EcCurveParams buildParams(int curveId, int f) {
		int pLen = f & 0xf;
		int dLen = (f >>> 4);
		int[] pqa = {dLen};
		if (pLen != 0) {
			pqa = new int[] { 1, pLen, dLen };
		}
		CipherFactory pf = CipherFactory.getInstance();
			return pf.createParameters(curveId, pqa);
	}

}
