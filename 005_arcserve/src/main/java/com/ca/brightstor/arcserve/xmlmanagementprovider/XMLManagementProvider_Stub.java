/*
 * Client-side RMI proxy that forwards the server-ID, query and stop-callback calls through a
 * RemoteRef to a remote IXMLManagementProvider. A static initializer resolves each remote method
 * once into a reflective Method, loading the interface classes through loadClass and caching them
 * in package-level Class fields. Each public method packs its arguments into an Object array and
 * passes them, with the cached Method and a fixed long, to ref.invoke. It then casts the returned
 * Object to the declared type. Runtime and remote exceptions pass through unchanged, and any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.services.IRMIServiceMBean;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class XMLManagementProvider_Stub extends RemoteStub implements IXMLManagementProvider, IRMIServiceMBean {
   private static final long serialVersionUID = 2L;
   /**
    * Set once by the static initializer; each stub method passes its matching Method to ref.invoke
    * to select the remote operation.
    */
   private static Method $method_getServID_0;
   private static Method $method_queryDT_1;// (Ljava/lang/String;)Lcom/ca/BrightStor/DataModel/SQLResult;
   private static Method $method_queryDT_2; // (Ljava/lang/String;Lcom/ca/brightstor/arcserve/management/ICallBack;)Lcom/ca/BrightStor/DataModel/SQLResult;
   private static Method $method_stopCallBack_3;// (Lcom/ca/brightstor/arcserve/management/ICallBack;)V

   /**
    * Lazily filled class caches: each is loaded on first need and then reused, so the interface
    * class is looked up once for three methods.
    */
   static Class irmiServiceMBeanClass;
   static Class xmlManagementProviderClass;
   static Class stringClass;
   static Class callBackClass;
   
   static {
      // A missing method becomes a NoSuchMethodError here, so the stub class fails to load instead
      // of failing on the first remote call.
      try {
         $method_getServID_0 = (irmiServiceMBeanClass != null ? irmiServiceMBeanClass
           : (irmiServiceMBeanClass = loadClass("com.ca.brightstor.arcserve.services.IRMIServiceMBean"))).getMethod("getServID", new Class[0]);
         $method_queryDT_1 = (xmlManagementProviderClass != null ? xmlManagementProviderClass
           : (xmlManagementProviderClass = loadClass("com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider"))).getMethod("queryDT", new Class[]{(stringClass != null ? stringClass
           : (stringClass = loadClass("java.lang.String")))});
         $method_queryDT_2 = (xmlManagementProviderClass != null ? xmlManagementProviderClass
           : (xmlManagementProviderClass = loadClass("com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider"))).getMethod("queryDT", new Class[]{(stringClass != null ? stringClass
           : (stringClass = loadClass("java.lang.String"))), (callBackClass != null ? callBackClass
           : (callBackClass = loadClass("com.ca.brightstor.arcserve.management.ICallBack")))});
         $method_stopCallBack_3 = (xmlManagementProviderClass != null ? xmlManagementProviderClass
           : (xmlManagementProviderClass = loadClass("com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider"))).getMethod("stopCallBack", new Class[]{(callBackClass != null ? callBackClass
           : (callBackClass = loadClass("com.ca.brightstor.arcserve.management.ICallBack")))});
      } catch (NoSuchMethodException e) {
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }

   public XMLManagementProvider_Stub(RemoteRef ref) {
      super(ref);
   }

   /**
    * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError so the lookup
    * can sit inside the initializer's expressions.
    */
   static Class loadClass(String clsName) {
      try {
         return Class.forName(clsName);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   

   public String getServID() throws RemoteException {
      try {
         // The method takes no arguments, so null stands in for the parameter array; a non-String
         // result would raise ClassCastException at the cast.
         Object result = this.ref.invoke(this, $method_getServID_0, null, -5958024330980221225L);
         return (String)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         // Reached only for checked exceptions other than RemoteException, which the interface
         // signature cannot declare.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public SQLResult queryDT(String query) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, $method_queryDT_1, new Object[]{query}, -1175720703992910385L);
         return (SQLResult)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public SQLResult queryDT(String query, ICallBack callBackOwner) throws RemoteException {
      try {

         // The query and the callback owner are sent together in declaration order, matching the
         // two-parameter queryDT signature.
         Object result = this.ref.invoke(this, $method_queryDT_2, new Object[]{query, callBackOwner}, -6223111639425997904L);
         return (SQLResult)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void stopCallBack(ICallBack callback) throws RemoteException {
      try {
         // The method returns void, so the invoke result is discarded.
         this.ref.invoke(this, $method_stopCallBack_3, new Object[]{callback}, -4375213397094924656L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
}
