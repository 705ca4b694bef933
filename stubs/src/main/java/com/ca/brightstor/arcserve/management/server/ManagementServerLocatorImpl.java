/*
 * Stand-in for the management server's login service (see ManagementServer): grants the service
 * locator to a login by equivalence (user@host known), by caroot and its password, by a known
 * security id or by a data mover's auth key; refuses any other with a RemoteException caused by a
 * ManagementLoginException. Named so that the shipped ManagementServerLocatorImpl_Stub is used;
 * it has no static getInstance(boolean), so CARegistry in the client looks it up in the registry.
 */

package com.ca.brightstor.arcserve.management.server;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.exception.ManagementLoginException;
import com.ca.brightstor.arcserve.services.ServiceLocator;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ManagementServerLocatorImpl implements ManagementServerLocator {

    static final String SECURITY_ID_USER = "$&SecurityID&$";
    static final String AUTH_KEY_USER = "$&DataMoverAuthKey&$";

    private final Set equivalences = Collections.synchronizedSet(new HashSet());
    private final Set securityIds = new HashSet();
    private final Map authKeys = new HashMap();
    private String carootPassword;
    private ServiceLocator services;

    void setServiceLocator(ServiceLocator services) {
        this.services = services;
    }

    void setCarootPassword(String password) {
        carootPassword = password;
    }

    void addSecurityId(String id) {
        securityIds.add(id);
    }

    void addAuthKey(String dataMover, String key) {
        authKeys.put(dataMover.toLowerCase(), key);
    }

    public void addEquivalence(String user, String host) {
        equivalences.add((user + "@" + host).toLowerCase());
    }

    public boolean isCaroot(String name, String password) {
        return "caroot".equalsIgnoreCase(name) && carootPassword != null && carootPassword.equals(password);
    }

    public String getOSType() {
        return System.getProperty("os.name");
    }

    public ServiceLocator requestServiceLocator(String equivName, String equivPass, EquivInfo equivinfo, Locale locale)
            throws RemoteException {
        String who = equivinfo.getLocalUser() + "@" + equivinfo.getLocalHost();
        if (!equivalences.contains(who.toLowerCase())) {
            throw refused(equivName, "No equivalence for " + who);
        }
        return services;
    }

    public ServiceLocator requestServiceLocator(String equivName, String equivPass, UserInfo userinfo, Locale locale)
            throws RemoteException {
        String name = userinfo.getName();
        String password = userinfo.getPassword();
        if (isCaroot(name, password)
                || SECURITY_ID_USER.equals(name) && securityIds.contains(password)
                || name.startsWith(AUTH_KEY_USER)
                        && password.equals(authKeys.get(name.substring(AUTH_KEY_USER.length()).toLowerCase()))) {
            return services;
        }
        throw refused(equivName, "Login refused for " + name);
    }

    private static RemoteException refused(String server, String message) {
        return new RemoteException(message, new ManagementLoginException(message, server));
    }
}
