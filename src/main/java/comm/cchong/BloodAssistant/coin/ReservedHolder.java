/*
 * Declares an empty final class with no fields or methods.
 */
package comm.cchong.BloodAssistant.coin;

public final class ReservedHolder {
}
