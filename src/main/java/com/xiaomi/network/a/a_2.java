/*
 * Declares an empty final class with no declared fields, constructors or methods.
 */
package com.xiaomi.network.a;

public final class a_2 {
}
