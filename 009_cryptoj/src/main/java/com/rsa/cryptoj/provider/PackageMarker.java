package com.rsa.cryptoj.provider;

/**
 * Empty package-private class.
 */
class PackageMarker {
}
