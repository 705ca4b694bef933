package com.rsa.cryptoj.provider;

/**
 * The node a SlotEntry refers to (SlotEntry, its one caller, only holds it and calls none of its
 * members).
 */
interface ValueNode {
}
