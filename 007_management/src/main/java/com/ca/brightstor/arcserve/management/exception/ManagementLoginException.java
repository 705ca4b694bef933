package com.ca.brightstor.arcserve.management.exception;

/**
 * A refused login; names the primary server that refused it. The management server sends it as
 * the cause of a RemoteException.
 */
public class ManagementLoginException extends Exception
{
        private static final long serialVersionUID = 1L;

        private String primaryServer;

        public ManagementLoginException(String message, String primaryServer)
        {
                super(message);
                this.primaryServer = primaryServer;
        }

        public String getPrimaryServer()
        {
                return primaryServer;
        }
}
