package com.selmezo.keys.business;

import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.Result;

import java.util.List;

/**
 * Creates or deactivates the keys of every merchant in the merchant list, for one API key type.
 */
public interface KeyManager {

	List<Result> createKeys() throws MassKeyException;

	/**
	 * @return the service's answer, one element per merchant (SCMPResponse or SOAPResponse)
	 */
	List<?> deActiveKeys() throws MassKeyException;
}
