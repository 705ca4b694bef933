package com.ca.brightstor.arcserve.management;

import java.io.Serializable;

/**
 * Who asks for a login by equivalence: the client's host name, its address and the local user.
 * The management server grants the login when user@host is one of its equivalences.
 */
public class EquivInfo implements Serializable
{
        private static final long serialVersionUID = 1L;

        private String localHost;
        private String localIP;
        private String localUser;

        public EquivInfo(String localHost, String localIP, String localUser)
        {
                this.localHost = localHost;
                this.localIP = localIP;
                this.localUser = localUser;
        }

        public String getLocalHost()
        {
                return localHost;
        }

        public String getLocalIP()
        {
                return localIP;
        }

        public String getLocalUser()
        {
                return localUser;
        }
}
