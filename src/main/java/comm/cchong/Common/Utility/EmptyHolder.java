/*
 * Declares an empty, package-private final class with no members.
 */
package comm.cchong.Common.Utility;

final class EmptyHolder {}
