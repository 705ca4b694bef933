/*
 * Holds one shared DataTableSerialization instance, created when the class initializes; aspectOf
 * hands it out, and hasAspect reports whether it exists without throwing.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

import org.aspectj.lang.NoAspectBoundException;

/*
 * Singleton aspect holder for the table serialization aspect.
 */
public class DataTableSerialization  implements Serializable{
	
	private static Throwable initFailureCause;

	public static DataTableSerialization ajc$perSingletonInstance;
	
	static {
	    try {
	        // If creating the instance throws, the class still loads, and aspectOf later passes
	        // the stored failure as the cause of NoAspectBoundException.
	        postClinit();
	    } catch (Throwable t) {
	        initFailureCause = t;
	    }
	}

	public static DataTableSerialization aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
				"com_ca_BrightStor_DataModel_DataTableSerialization", initFailureCause);
		}
		return ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}
	
	private static void postClinit() {
		ajc$perSingletonInstance = new DataTableSerialization();
	}    
}
