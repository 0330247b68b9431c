/*
 * Declares an empty public final class with no members.
 */
package com.fennonex.cardioface;

public final class EmptyHolder {
}
