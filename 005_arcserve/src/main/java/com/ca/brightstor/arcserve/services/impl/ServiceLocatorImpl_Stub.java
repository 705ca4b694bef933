package com.ca.brightstor.arcserve.services.impl;

import com.ca.brightstor.arcserve.services.IRMIServiceMBean;
import com.ca.brightstor.arcserve.services.ServiceLocator;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client proxy for ServiceLocator; each method forwards through the RemoteRef.
 */
public final class ServiceLocatorImpl_Stub extends RemoteStub implements ServiceLocator {
    /**
     * Must match the value on stubs the server sends, or deserializing them fails.
     */
    private static final long serialVersionUID = 2L;

    private static java.lang.reflect.Method $method_close_0;
    private static java.lang.reflect.Method $method_releaseServiceMBean_1;
    private static java.lang.reflect.Method $method_requestServiceMBean_2;

    static java.lang.Class classServiceLocator;
    static java.lang.Class classObjectName;
    static java.lang.Class classIRMIServiceMBean;


    static {
        // Resolved once at class load. A missing interface method becomes NoSuchMethodError and
        // the class cannot be initialized.
        try {
            $method_close_0 =
                    ((classServiceLocator != null) ? classServiceLocator
                    : (classServiceLocator = loadClass(
                    "com.ca.brightstor.arcserve.services.ServiceLocator"))).getMethod("close",
                    new java.lang.Class[]{});

            $method_releaseServiceMBean_1 =
                    ((classServiceLocator != null) ? classServiceLocator
                    : (classServiceLocator = loadClass(
                    "com.ca.brightstor.arcserve.services.ServiceLocator"))).getMethod("releaseServiceMBean",
                    new java.lang.Class[]{((classObjectName != null) ? classObjectName
                                : (classObjectName = loadClass(
                                "com.ca.brightstor.arcserve.services.ObjectName"))),
                                ((classIRMIServiceMBean != null) ? classIRMIServiceMBean
                                : (classIRMIServiceMBean = loadClass(
                                "com.ca.brightstor.arcserve.services.IRMIServiceMBean")))});
            $method_requestServiceMBean_2 =
                    ((classServiceLocator != null) ? classServiceLocator
                    : (classServiceLocator = loadClass(
                    "com.ca.brightstor.arcserve.services.ServiceLocator"))).getMethod("requestServiceMBean",
                    new java.lang.Class[]{((classObjectName != null) ? classObjectName
                                : (classObjectName = loadClass(
                                "com.ca.brightstor.arcserve.services.ObjectName")))});
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodError(
                    "stub class initialization failed");
        }
    }

    // constructors
    public ServiceLocatorImpl_Stub(RemoteRef ref) {
        super(ref);
    }


    /**
     * ClassNotFoundException is rethrown as NoClassDefFoundError so the static initializer needs
     * no checked handling.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }


    public void close() throws RemoteException {
        try {
            // close takes no arguments, so null is passed. The long value identifies the remote
            // method and matches only this exact signature.
            ref.invoke(this, $method_close_0, null, -4742752445160157748L);

        } catch (java.lang.RuntimeException ex1) {
            throw ex1;
        } catch (RemoteException ex2) {
            throw ex2;
        } catch (java.lang.Exception ex3) {
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }


    public void
            releaseServiceMBean(com.ca.brightstor.arcserve.services.ObjectName param1, IRMIServiceMBean param2)
            throws RemoteException {
        try {
            // Arguments follow the order of the parameter types of $method_releaseServiceMBean_1.
            ref.invoke(this, $method_releaseServiceMBean_1, new java.lang.Object[]{param1, param2},
                    3943196573857423410L);

        } catch (java.lang.RuntimeException ex1) {
            throw ex1;
        } catch (RemoteException ex2) {
            throw ex2;
        } catch (java.lang.Exception ex3) {
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }


    public com.ca.brightstor.arcserve.services.IRMIServiceMBean
            requestServiceMBean(com.ca.brightstor.arcserve.services.ObjectName param1)
            throws RemoteException {
        try {
            Object ret =
                    ref.invoke(this, $method_requestServiceMBean_2, new java.lang.Object[]{param1},
                    -2840743008862887214L);

            // If the server returns another type, the ClassCastException passes through unchanged
            // as a RuntimeException.
            return (com.ca.brightstor.arcserve.services.IRMIServiceMBean) ret;
        } catch (java.lang.RuntimeException ex1) {
            throw ex1;
        } catch (RemoteException ex2) {
            throw ex2;
        } catch (java.lang.Exception ex3) {
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }

}
