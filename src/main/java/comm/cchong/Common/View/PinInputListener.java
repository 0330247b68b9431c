package comm.cchong.Common.View;

/**
 * Listener for the pin input
 */
public interface PinInputListener {
	
	/**
	 * Called when pin has 4 digits
	 */
	public void onInputPin(String pin);
}
