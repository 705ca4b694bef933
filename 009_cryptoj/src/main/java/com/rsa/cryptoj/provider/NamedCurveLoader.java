/*
 * Builds a named curve from Properties keyed by the spec's name. The <name>.m value and the
 * optional <name>.midterms value go to CipherFactory.createParameters, and the result goes with
 * the properties to loadParameters.
 */
package com.rsa.cryptoj.provider;

import java.util.Properties;

class NamedCurveLoader extends NamedCurveLoader2
{
	NamedCurveLoader(CurveSpecification spec,
			Properties properties)
	{
		super(spec);
		String prefix = spec.getName();

		int m, midterms[];

		m = Integer.parseInt(getStringProperty(properties,
					prefix + ".m"));

		if(properties.containsKey(prefix + ".midterms"))
			midterms = parseMidterms(getStringProperty(properties, prefix + ".midterms"));
		else
			midterms = null;
		
		loadParameters(CipherFactory.getInstance().createParameters(m, midterms), properties);
	}

	/**
	 * Accepts one or three comma-separated integers: "7" gives {7} and "1,2,5" gives {1,2,5}; two
	 * values, or four or more, throw Error.
	 */
	private static int[] parseMidterms(String s)
	{
		int firstComma, secondComma;

		if((firstComma = s.indexOf(',')) == -1)
			return new int[] { Integer.parseInt(s) };

		if((secondComma = s.indexOf(',', firstComma+1)) != -1
			&& s.indexOf(',', secondComma+1) == -1)
			return new int[] {
				Integer.parseInt(s.substring(0, firstComma)),
				Integer.parseInt(s.substring(firstComma+1, secondComma)),
				Integer.parseInt(s.substring(secondComma+1))
			};

		throw new Error("Bad midterms attribute for named curve");
	}
}
