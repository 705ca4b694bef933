package com.rsa.cryptoj.provider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Provides lookup and retrieval of pre-computed curve parameters.
 */
public class CurveTableLoader {
    private static final String TABLE_RESOURCE_PATH = "/com/rsa/cryptoj/core/math/ec/gen/tables/pgtables.data";
    private static final int MIN_DEGREE = 64;
    private static final int MAX_DEGREE = 384;

    /**
     * Returns pre-computed table info based upon the specified degree.
     * @param degree - The curve degree size to return parameters for
     * @return TableInfo information from the pre-computation table.
     * @throws ProviderException2 When the degree is outside the supported range.
     * @throws SecurityParamException When the table data could not be read.
     */
    public static TableInfo getTable(int degree) {

        InputStream is;
        // Degrees 64 to 384 inclusive are accepted; others throw before the resource is opened.
        if (degree < MIN_DEGREE || degree > MAX_DEGREE) {
        	throw new ProviderException2("Can not generate curve for degree: " + degree);
        }
        
        try {
        	
          is = (cachedClass == null ? (cachedClass = classForName("com.rsa.cryptoj.j.ls")) : cachedClass).getResourceAsStream(TABLE_RESOURCE_PATH);
          BufferedReader resourceReader = new BufferedReader(new InputStreamReader(is));
          String tableItem = null;
         
          // one line per degree, starting at MIN_DEGREE
          for (int i = 0; i <= (degree - MIN_DEGREE); i++) {
              tableItem = resourceReader.readLine();
          }
         

          TableInfo tableInfo = TableInfo.parse(tableItem);
          resourceReader.close();

          return tableInfo;
       	} catch (IOException e) {
       		// error occurred while reading the table
       		throw new SecurityParamException("Could not locate table data for degree: " + degree);
       	}
    }

    /**
     * Filled lazily without locking, so concurrent first calls may each resolve the class.
     */
    static Class cachedClass;
    static Class classForName(String clsName) {
      try {
        return Class.forName(clsName);
      } catch (ClassNotFoundException e) {
        // The ClassNotFoundException message is carried into the error.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
