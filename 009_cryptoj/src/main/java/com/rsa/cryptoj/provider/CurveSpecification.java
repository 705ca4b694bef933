/*
 * Builds fifteen named curve specifications once, when the class is initialized, from one
 * Properties set loaded by NamedCurveRegistry. Each private constructor call builds its curve
 * through NamedCurveRegistry.createCurve and then adds itself to a static map keyed by name. The
 * public constants are the only instances, so forName can find only those fifteen names.
 */
package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CurveSpecification
{

    private String name;                            // curve name

    private CurveInfoProvider params;                           // constructed curve

    /**
     * Static initializers run in textual order, so this map exists before the static block below
     * calls the constructors that put entries into it. Moving this field below that block would
     * leave the map null when the first constructor runs.
     */
    private static final Map registry = new HashMap();


    public static final CurveSpecification P192;
    public static final CurveSpecification P224;
    public static final CurveSpecification P256;
    public static final CurveSpecification P384;
    public static final CurveSpecification P521;
    public static final CurveSpecification K163;
    public static final CurveSpecification B163;
    public static final CurveSpecification K233;
    public static final CurveSpecification B233;
    public static final CurveSpecification K283;
    public static final CurveSpecification B283;
    public static final CurveSpecification K409;
    public static final CurveSpecification B409;
    public static final CurveSpecification K571;
    public static final CurveSpecification B571;


    static {
        // The properties are loaded once and the same object is passed to every constructor call
        // below.
        Properties props = NamedCurveRegistry.loadCurveProperties();
        P192 = new CurveSpecification("P192",props);
        P224 = new CurveSpecification("P224",props);
        P256 = new CurveSpecification("P256",props);
        P384 = new CurveSpecification("P384",props);
        P521 = new CurveSpecification("P521",props);
        K163 = new CurveSpecification("K163",props);
        B163 = new CurveSpecification("B163",props);
        K233 = new CurveSpecification("K233",props);
        B233 = new CurveSpecification("B233",props);
        K283 = new CurveSpecification("K283",props);
        B283 = new CurveSpecification("B283",props);
        K409 = new CurveSpecification("K409",props);
        B409 = new CurveSpecification("B409",props);
        K571 = new CurveSpecification("K571",props);
        B571 = new CurveSpecification("B571",props);
    }
    private CurveSpecification(String name,Properties bundle){
        this.name = name;
        params = NamedCurveRegistry.createCurve(this,bundle);
        // Registration happens after params is set, so any entry found through forName already has
        // its curve. A second instance with the same name would replace the first entry.
        registry.put(this.name,this);
    }

    CurveInfoProvider getParams() {return params;}

    /**
     * Exact, case-sensitive lookup in the HashMap. "P256" finds the constant, but "p256" or any
     * unregistered name returns null.
     */
    static CurveSpecification forName(String key){
        return (CurveSpecification)registry.get(key);
    }
    public String getName() {

        return name;
    }


    public String toString(){ return getName();}
}
