package com.ca.brightstor.arcserve.management.ssl;

/**
 * Travels inside the stub of a client's callback; opens the SSL connections from the management
 * server back to the client.
 */
public class ManagementClientSSLClientSocketFactory extends ManagementServerSSLClientSocketFactory
{
        private static final long serialVersionUID = 1L;
}
