package com.rsa.cryptoj.jce;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A registry of ASN.1 types that can be referenced by name.
 *
 * @see #register
 */
public final class TypeRegistry
{
    /**
     * The shared instance of this class. Its types are loaded lazily on
     * first use.
     */
    public static final TypeRegistry INSTANCE =
        new TypeRegistry(true);

    /**
     * A registry made this way has preload false, so it starts empty and never loads definitions.
     */
    public TypeRegistry()
    {
        this(false);
    }
    /**
     * Sets the name and class used to load the types of the shared
     * instance.
     *
     * @param moduleId the name of the type definitions to load.
     * @param codePath the class used to locate the type definitions.
     */
    public static void setDefaults(String moduleId, Class codePath)
    {
        // These values are read only when the shared instance first loads. Changes after that have
        // no effect.
        registryName = moduleId;
        registryClass = codePath;
    }
    /**
     * Registers a {@link Asn1Tag} to be referenceable by name.
     * 
     * @param type The type that is to be referenced by name.
     * @throws IllegalArgumentException if type parameter is null.
     * @throws Asn1Exception if type parameter is not a referenced type or if
     *             it is a referenced type that is registered already.
     * @see #isRegistered
     */
    public void register(Asn1Tag type)
    {
        // Loading first means a name from the loaded definitions counts as already registered.
        ensureLoaded();

        if (type == null) {
            throw new IllegalArgumentException(
                "type parameter is null.");
        }

        if (type.getTypeReference() == null) {
            throw new Asn1Exception
                (
                 "The type parameter is not a referenced type so it cannot be registered."
                 );
        }

        String ref = type.getTypeReference();
        // A duplicate name is rejected, never replaced.
        if (types.containsKey(ref)) {
            throw new Asn1Exception
                (
                 "The type parameter has a type reference that is already registered: "
                 + ref
                 );
        }
        types.put(ref, type);
    }

    /**
     * Determines if a given type-reference has been registered.
     * @param typeReference the type-reference name.
     * @return true if the given type-reference has been registered.
     */
    public boolean isRegistered(String typeReference)
    {
        ensureLoaded();

        if (typeReference == null) {
            throw new IllegalArgumentException("typeReference parameter is null.");
        }
        return types.containsKey(typeReference);
    }

    /**
     * Returns the Type associated with a given type-reference name.
     * @param typeReference the type-reference name.
     * @return The type.
     * @throws Asn1Exception if the type is not registered.
     * @see #isRegistered
     */
    public Asn1Tag lookup(String typeReference)
    {
        ensureLoaded();

        if (typeReference == null) {
            throw new IllegalArgumentException("typeReference parameter is null.");
        }

        Asn1Tag type = (Asn1Tag)this.types.get(typeReference);
        if (type == null) {
            throw new Asn1Exception
                ("Type not registered: " + typeReference);
        }
        return type;
    }

    /**
     * force is true, so the given buffer is built in even if loading already happened. Because
     * loaded is set, a later lazy load is skipped.
     */
    public void describe(StringBuffer buf)
    {
        writeDescription(buf, true);
    }

    private synchronized void ensureLoaded()
    {
        // The flag is checked under the lock, so other threads wait until the first load finishes.
        // writeDescription rechecks under the lock, so an unforced build runs only once.
        if (preload && !loaded) {
            writeDescription
                (
                 BufferUtil.load(registryName, registryClass),
                 false
                 );
        }
    }

    private synchronized void writeDescription(StringBuffer buf,
                                               boolean force)
    {
        if (!loaded || force) {
            loaded = true;
            TypeRegistryBuilder.build(this, buf);
        }
    }

    /**
     * Returns a <code>String</code> listing all of the registered types,
     * one assignment per line.
     */
    public String toString()
    {
        // Order follows the HashMap and is therefore unspecified.
        String registry = "";
        Collection types = this.types.values();
        Iterator i = types.iterator();
        while(i.hasNext()) {
            Asn1Tag t = (Asn1Tag) i.next();
            registry = registry + t.getTypeReference() + " ::= " + t.toString() + '\n';
        }
        return registry;
    }

    /* Name of the type definitions to load */
    private static String registryName;
    /* Class used to locate the type definitions */
    private static Class registryClass;

    private final boolean preload;
    /**
     * Volatile so that a read of this flag sees a value set by another thread.
     */
    private volatile boolean loaded = false;

    private final Map types = new HashMap();

    private TypeRegistry(boolean preload)
    {
        this.preload = preload;
    }
}
