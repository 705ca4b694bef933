package com.rsa.cryptoj.j;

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
class kI {
	
	/**
	 * Any entry equal to this, after lower-casing and trimming, matches every aid and id.
	 */
	private static final String a = "all";
	
	/**
	 * Maps an Eg to a sorted int array, or to null when the entry gave no ids.
	 */
	private static final Map b = new HashMap();
	
	/**
	 * Set when an "all" entry is seen.
	 */
	private static boolean c = false;
	
	static {
		// Parsing happens once at class load and only when vd.a() is true. Later changes to the
		// setting are not seen.
		if (vd.a()) {
			a();
		}
	}		
		
	/**
	 * Always false while vd.a() is false, even if "all" was configured.
	 */
	static boolean a(Eg aid, int id) {
		if (!vd.a()) {
			return false;
		}
				
		if (c) {
			return true;
		}
		
		return b(aid, id);
	}
	
	/**
	 * An Eg that was never listed matches nothing. A null id list matches every id.
	 */
	private static boolean b(Eg aid, int id) {		
		if (!b.containsKey(aid)) {
			return false;
		}
				
		int[] ids = (int[])b.get(aid);
		// binarySearch is only valid because a(List) sorts the array.
		return ids == null || Arrays.binarySearch(ids, id) >= 0;
	}
		
	private static void a() {
		final String prop = lx.f();
		if (prop == null) {
			return;
		}
				
		// The whole setting is lower-cased first, so Eg.a sees lower-case names. Empty tokens such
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
		
		final Eg aid = Eg.a(tokenizer.nextToken());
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
