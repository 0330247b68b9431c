/*
 * Declares an empty final class with no declared fields or methods, so it carries no state.
 */
package comm.cchong.resources;

public final class UnusedHolder {
}
