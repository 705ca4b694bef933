package com.rsa.cryptoj.provider;

/**
 * The node a SlotEntry refers to (the tree lacks this type; written from SlotEntry, its one caller,
 * which only holds it and calls none of its members).
 */
interface ValueNode {
}
