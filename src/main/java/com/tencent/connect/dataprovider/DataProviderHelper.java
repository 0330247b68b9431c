/*
 * Declares a package-private final class with no fields or methods.
 */
package com.tencent.connect.dataprovider;

final class DataProviderHelper {
}
