/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rsa.cryptoj.provider;

class PlaceholderMarker {
}
