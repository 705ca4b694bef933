/*
 * Defines a fixed set of four sort-direction values, each pairing an int code with a lowercase
 * name. A static table keyed by name holds the shared instances, so valueOf returns them and
 * deserialization swaps each copy for the matching instance.
 */
package com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class SortInstr
	implements Serializable
{
    public static final int ASC_TYPE = 0;
    public static final SortInstr ASC = new SortInstr(0, "asc");
    public static final int ASCENDENT_TYPE = 1;
    public static final SortInstr ASCENDENT = new SortInstr(1, "ascendent");
    public static final int DESC_TYPE = 2;
    public static final SortInstr DESC = new SortInstr(2, "desc");
    public static final int DESCENDENT_TYPE = 3;
    public static final SortInstr DESCENDENT = new SortInstr(3, "descendent");
    /**
     * Static fields initialize in textual order, so this must follow the four constants; placed
     * earlier, the table would map every name to null.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private SortInstr(int type, String value){
        this.type = -1;
        this.stringValue = null;
        this.type = type;
        this.stringValue = value;
    }

    public static Enumeration enumerate(){
        return _memberTable.elements();
    }

    public int getType(){
        return type;
    }

    private static Hashtable init(){
        Hashtable members = new Hashtable();
        members.put("asc", ASC);
        members.put("ascendent", ASCENDENT);
        members.put("desc", DESC);
        members.put("descendent", DESCENDENT);
        return members;
    }

    // Keeps the shared instances unique after deserialization.
    private Object readResolve(){
        // Looks up by name, so a stream holding an unknown name throws IllegalArgumentException.
        return valueOf(stringValue);
    }

    public String toString(){
        return stringValue;
    }

    public static SortInstr valueOf(String string){
        Object obj = null;
        if (string != null)
            obj = _memberTable.get(string);
        // Keys are case-sensitive, so "ASC" or null reaches this branch and throws, while "asc"
        // returns ASC with type 0.
        if (obj == null) {
            String err = (new StringBuilder()).append("'").append(string).append("' is not a valid SortInstr").toString();
            throw new IllegalArgumentException(err);
        } else{
            return (SortInstr)obj;
        }
    }
}
