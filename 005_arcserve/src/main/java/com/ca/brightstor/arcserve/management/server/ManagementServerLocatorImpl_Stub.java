package com.ca.brightstor.arcserve.management.server;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Locale;

/**
 * Client proxy for ManagementServerLocator: each call is forwarded through the RemoteRef and the
 * result cast to the interface's return type.
 */
public final class ManagementServerLocatorImpl_Stub extends RemoteStub
        implements ManagementServerLocator {
    /**
     * Must match the serialVersionUID of stubs the server sends; a different value makes
     * deserializing them fail on the client.
     */
    private static final long serialVersionUID = 2L;

    private static java.lang.reflect.Method $method_getOSType_0;
    private static java.lang.reflect.Method $method_requestServiceLocator_1;
    private static java.lang.reflect.Method $method_requestServiceLocator_2;

    /**
     * Class handles are filled in lazily, so each name is loaded only once during static
     * initialization.
     */
    static java.lang.Class classManagementServerLocator;
    static java.lang.Class classString;
    static java.lang.Class classEquivInfo;
    static java.lang.Class classLocale;
    static java.lang.Class classUserInfo;


    static {
        // Method objects are resolved once from the interface. A missing method becomes
        // NoSuchMethodError, so the class fails to initialize instead of failing on the first
        // call.
        try {
            $method_getOSType_0 =
                    ((classManagementServerLocator != null) ? classManagementServerLocator
                    : (classManagementServerLocator = loadClass(
                    "com.ca.brightstor.arcserve.management.server.ManagementServerLocator"))).getMethod(
                    "getOSType", new java.lang.Class[]{});
            $method_requestServiceLocator_1 =
                    ((classManagementServerLocator != null) ? classManagementServerLocator
                    : (classManagementServerLocator = loadClass(
                    "com.ca.brightstor.arcserve.management.server.ManagementServerLocator"))).getMethod(
                    "requestServiceLocator",
                    new java.lang.Class[]{((classString != null) ? classString
                                : (classString = loadClass("java.lang.String"))),
                                ((classString != null) ? classString
                                : (classString = loadClass("java.lang.String"))),
                                ((classEquivInfo != null) ? classEquivInfo
                                : (classEquivInfo = loadClass(
                                "com.ca.brightstor.arcserve.management.EquivInfo"))),
                                ((classLocale != null) ? classLocale
                                : (classLocale = loadClass("java.util.Locale")))});

            // Differs from the overload above only in the third parameter type, UserInfo instead
            // of EquivInfo.
            $method_requestServiceLocator_2 =
                    ((classManagementServerLocator != null) ? classManagementServerLocator
                    : (classManagementServerLocator = loadClass(
                    "com.ca.brightstor.arcserve.management.server.ManagementServerLocator"))).getMethod(
                    "requestServiceLocator",
                    new java.lang.Class[]{((classString != null) ? classString
                                : (classString = loadClass("java.lang.String"))),
                                ((classString != null) ? classString
                                : (classString = loadClass("java.lang.String"))),
                                ((classUserInfo != null) ? classUserInfo
                                : (classUserInfo = loadClass(
                                "com.ca.brightstor.arcserve.management.UserInfo"))),
                                ((classLocale != null) ? classLocale
                                : (classLocale = loadClass("java.util.Locale")))});
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodError(
                    "stub class initialization failed");
        }
    }

    // constructors
    public ManagementServerLocatorImpl_Stub(RemoteRef ref) {
        super(ref);
    }


    /**
     * Rethrows ClassNotFoundException as an Error so it can be used in static field initializers
     * without checked handling.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }


    public java.lang.String getOSType() throws RemoteException {
        try {
            // The method takes no arguments, so the argument array is null. The long value
            // identifies the remote method and is tied to this exact signature.
            Object ret = ref.invoke(this, $method_getOSType_0, null, 4674892554844958136L);

            return (java.lang.String) ret;
        } catch (java.lang.RuntimeException ex1) {
            throw ex1;
        } catch (RemoteException ex2) {
            throw ex2;
        } catch (java.lang.Exception ex3) {
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }


    public com.ca.brightstor.arcserve.services.ServiceLocator
            requestServiceLocator(java.lang.String param1, java.lang.String param2, EquivInfo param3,
            Locale param4) throws RemoteException {
        try {
            Object ret =
                    ref.invoke(this, $method_requestServiceLocator_1,
                    new java.lang.Object[]{param1, param2, param3, param4}, -2367988493809140330L);

            return (com.ca.brightstor.arcserve.services.ServiceLocator) ret;
        } catch (java.lang.RuntimeException ex1) {
            throw ex1;
        } catch (RemoteException ex2) {
            throw ex2;
        } catch (java.lang.Exception ex3) {
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }


    public com.ca.brightstor.arcserve.services.ServiceLocator
            requestServiceLocator(java.lang.String param1, java.lang.String param2, UserInfo param3,
            Locale param4) throws RemoteException {
        try {
            Object ret =
                    ref.invoke(this, $method_requestServiceLocator_2,
                    new java.lang.Object[]{param1, param2, param3, param4}, 6419884343997933240L);

            return (com.ca.brightstor.arcserve.services.ServiceLocator) ret;
        } catch (java.lang.RuntimeException ex1) {
            throw ex1;
        } catch (RemoteException ex2) {
            throw ex2;
        } catch (java.lang.Exception ex3) {
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }

}
