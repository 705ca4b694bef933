package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.AlgorithmId;
import com.rsa.cryptoj.provider.SecurityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Filter read from a comma-separated setting whose entries are either "all"
 * or a name optionally followed by "-"-separated numeric ids.
 */
public class kI {
	
	/**
	 * Any entry equal to this, after lower-casing and trimming, matches every aid and id.
	 */
	private static final String a = "all";
	
	/**
	 * Maps an AlgorithmId to a sorted int array, or to null when the entry gave no ids.
	 */
	private static final Map b = new HashMap();
	
	/**
	 * Set when an "all" entry is seen.
	 */
	private static boolean c = false;
	
	static {
		// Parsing happens once at class load and only in test mode. Later changes to the
		// setting are not seen.
		if (SecurityConfig.isTestMode()) {
			a();
		}
	}		
		
	/**
	 * Always false outside test mode, even if "all" was configured.
	 */
	public static boolean a(AlgorithmId aid, int id) {
		if (!SecurityConfig.isTestMode()) {
			return false;
		}
				
		if (c) {
			return true;
		}
		
		return b(aid, id);
	}
	
	/**
	 * An AlgorithmId that was never listed matches nothing. A null id list matches every id.
	 */
	private static boolean b(AlgorithmId aid, int id) {		
		if (!b.containsKey(aid)) {
			return false;
		}
				
		int[] ids = (int[])b.get(aid);
		// binarySearch is only valid because a(List) sorts the array.
		return ids == null || Arrays.binarySearch(ids, id) >= 0;
	}
		
	private static void a() {
		final String prop = SecurityConfig.getKatFail();
		if (prop == null) {
			return;
		}
				
		// The whole setting is lower-cased first, so AlgorithmId.forName sees lower-case names. Empty tokens such
		// as ",," are skipped.
		final StringTokenizer tokenizer = new StringTokenizer(prop.toLowerCase(), ",");
		while (tokenizer.hasMoreTokens()) {
			final String entry = tokenizer.nextToken().trim();
			if (entry.equals(a)) {
				c = true;
				// Parsing stops at "all", so any entries after it are ignored.
				break;
			}
			
			a(entry);
		}	
	}
	
	/**
	 * Example: "x-3-1" stores x mapped to [1, 3]. A blank entry or an unknown name is dropped. A
	 * repeated name replaces the earlier ids.
	 */
	private static void a(String entry) {
		final StringTokenizer tokenizer = new StringTokenizer(entry, "-");
		if (!tokenizer.hasMoreElements()) {
			return;
		}
		
		final AlgorithmId aid = AlgorithmId.forName(tokenizer.nextToken());
		if (aid == null) {
			return;
		}
		
		final int[] ids = a(tokenizer);
		b.put(aid, ids);
	}
	
	/**
	 * Returns null when no ids follow the name, which means any id matches.
	 */
	private static int[] a(StringTokenizer tokenizer) {
		if (!tokenizer.hasMoreElements()) {
			return null;
		}
		
		final List ids = new ArrayList();
		
		do {
			String idAsString = tokenizer.nextToken();
			try {
				ids.add(Integer.valueOf(idAsString));
			} catch (NumberFormatException e) {					
			}
		}
		while (tokenizer.hasMoreElements());
		
		return a(ids);
	}
	
	private static int[] a(List integers) {
		final int[] ids = new int[integers.size()];
		
		int i = 0;
		for (Iterator iter = integers.iterator(); iter.hasNext();) {
			Integer id = (Integer)iter.next();
			ids[i++] = id.intValue();
		}
		
		Arrays.sort(ids);		
		return ids;
	}
	
}
