package com.ca.brightstor.arcserve.services;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Class to represent a unique MBean name.<br> wrapper to
 * encapsulate only the attributes we use from this class.
 *
 */
public class ObjectName implements Serializable {
    private String domain;
    private Map propertiesMap = new HashMap();
    static final private long serialVersionUID = 2005L;

    /**
     * arg entry format <domain>:key=value,key=value ex "arc:name=9977,type=CATAPE"
     * @param instanceEntry String
     */
    public ObjectName(String instanceEntry) {
        // Text before the first colon becomes the domain. Without a colon the domain stays null
        // and the whole string is parsed as properties. A null entry throws NullPointerException.
        // Example: "arc:name=9977,type=CATAPE" gives domain "arc" and name=9977, type=CATAPE.
        int i = instanceEntry.indexOf(":");
        String strProp;
        if (i != -1) {
            domain = instanceEntry.substring(0, i).trim();
            strProp = instanceEntry.substring(i + 1).trim();
        } else {
            strProp = instanceEntry;
        }
        StringTokenizer tkProp = new StringTokenizer(strProp, ",");
        while (tkProp.hasMoreTokens()) {
            String key_value = tkProp.nextToken();
            StringTokenizer tk = new StringTokenizer(key_value, "=");
            // Only pieces with exactly two parts around '=' are kept, so "a=b=c", "a=" and "=b"
            // are dropped. A repeated key keeps its last value.
            if (tk.countTokens() == 2) {
                String key = tk.nextToken().trim();
                String value = tk.nextToken().trim();
                propertiesMap.put(key, value);
            }
        }
    }

    /**
     * Return true if the name contained a domain, false otherwise
     * @return boolean
     */
    public boolean isDomainPattern() {
        // True whenever a colon was present, even if the domain text is empty.
        return (domain != null);
    }

    /**
     * Return the domain of the ObjectName,  or null
     * @return String
     */
    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        if (domain != null) {
            buf.append(domain);
            buf.append(":");
        }
        // Iteration follows HashMap order, so properties may come out in a different order than
        // they were parsed.
        Iterator it = propertiesMap.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            Object value = propertiesMap.get(key);
            buf.append(key);
            buf.append("=");
            buf.append(value);
            if (it.hasNext()) {
                buf.append(",");
            }
        }
        return buf.toString();
    }

    /**
     * Extract property
     * @param key java.lang.String
     * @return String java.lang.String
     */
    public String getProperty(String key) {
        return (String) propertiesMap.get(key);
    }
}
