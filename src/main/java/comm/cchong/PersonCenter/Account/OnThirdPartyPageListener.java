/*
 * Callback interface with one method, called once a third-party page has finished opening.
 */
package comm.cchong.PersonCenter.Account;

public interface OnThirdPartyPageListener {
    public abstract void onOpenThirdPartyPageFinished();
}
