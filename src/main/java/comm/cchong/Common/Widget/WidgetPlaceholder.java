/*
 * Declares an empty package-private class with no fields or methods.
 */
package comm.cchong.Common.Widget;

final class WidgetPlaceholder {
}
