/*
 * Loads the curve table for a field degree from a bundled text resource and parses it with
 * CurveTable.parse. Line one of the resource belongs to degree 64, and each following line belongs
 * to the next degree.
 */
package com.rsa.cryptoj.registry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CurveTableLoader {
	private static final String TABLE_RESOURCE_PATH = "/com/rsa/cryptoj/core/math/ec/gen/tables/pgtables.data";
	private static final int MIN_DEGREE = 0x40;		// 64
	private static final int MAX_DEGREE = 0x180;	// 384

	/**
	 * Accepts degrees 64 to 384 inclusive; any other degree throws InvalidInputException before
	 * the resource is opened.
	 */
	public static CurveTable loadCurveTable(int i) {
		if (i < MIN_DEGREE || i > MAX_DEGREE)
			throw new InvalidInputException(new StringBuffer().append("Can not generate curve for degree: ").append(i).toString());
		try {
			String s = null;
			InputStream inputstream = CurveTableLoader.class.getResourceAsStream("/com/rsa/cryptoj/core/math/ec/gen/tables/pgtables.data");
			BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
			// one line per degree, starting at MIN_DEGREE
			for (int j = 0; j <= i - MIN_DEGREE; j++)
				s = bufferedreader.readLine();
			// The loop reads i − 63 lines, so s ends as the last line read: degree 64 reads one
			// line and degree 100 reads 37.
			CurveTable xs = CurveTable.parse(s);
			bufferedreader.close();
			return xs;
		} catch (IOException ioe) {
			throw new DataLoadException(new StringBuffer().append("Could not locate table data for degree: ").append(i).toString());
		}
	}
}
