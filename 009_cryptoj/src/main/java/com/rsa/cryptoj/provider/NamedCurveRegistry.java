package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * <code>NamedCurveRegistry</code> resolves curve specifications and names
 * to curve providers and loads the curve properties resource.
 */
public class NamedCurveRegistry {

    /** The path to the curve properties. */
    private static final String CURVE_PROPERTIES_PATH =
        "/com/rsa/cryptoj/core/namedcurve/curve.properties";

    /**
     * getInstance returns whatever setInstance last stored, including null.
     */
    private static NamedCurveRegistry instance = new NamedCurveRegistry();

    /**
     * @return the current registry.
     */
    public static NamedCurveRegistry getInstance() {
        return instance;
    }

    /**
     * @param curve the registry to use.
     */
    public static void setInstance(NamedCurveRegistry curve) {
        instance = curve;
    }

    /**
     * Loads the curve properties resource.
     *
     * @return <i>Properties</i> loaded from the curve properties resource.
     */
    static Properties loadCurveProperties() {
        Properties names;
        InputStream is;

        try {
            names = new Properties();
            is = NamedCurveRegistry.class.
                    getResourceAsStream(CURVE_PROPERTIES_PATH);
            // getResourceAsStream returns null when the resource is absent; that case becomes an
            // Error instead of an IOException.
            if (is == null) {
                throw new Error("Cannot load curve properties resource");
            }
            names.load(is);
            is.close();
        } catch (IOException ex) {
            // Only the message of the IOException is kept; the cause is dropped.
            throw new ExceptionInInitializerError(ex.getMessage());
        }
        return names;
    }

    /**
     * @param curveSpec the curve specification.
     * @param curveProps the curve properties.
     * @return the curve provider.
     */
    static CurveInfoProvider createCurve(
        CurveSpecification curveSpec, Properties curveProps) {

        String name = curveSpec.getName();

        CurveInfoProvider curve;
        // A "name.m" entry selects NamedCurveLoader; otherwise CurveFromProperties is used, and it
        // requires a "name.prime" entry.
        if (curveProps.containsKey(name + ".m")) {
            curve = new NamedCurveLoader(curveSpec, curveProps);
        } else {
            curve = new CurveFromProperties(curveSpec, curveProps);
        }
        return curve;
    }

    /**
     * Queries for the provider that handles the curve requested.
     *
     * @param curveSpec the curve specification to query.
     *
     * @return the provider for the specified curve, or null.
     */
    public CurveInfoProvider getCurve(CurveSpecification curveSpec) {
        // A null specification gives null instead of throwing.
        return (curveSpec == null ? null : curveSpec.getParams());
    }

    /**
     * Looks up the curve provider by name.
     *
     * @param name the curve name to resolve to a provider.
     * @return the provider for the named curve, or null.
     */
    public CurveInfoProvider lookupCurve(String name) {
        // Gives null whenever forName returns null for the name.
        return getCurve(CurveSpecification.forName(name));
    }
}
