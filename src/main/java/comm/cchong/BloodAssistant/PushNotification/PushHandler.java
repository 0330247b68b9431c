/*
 * Passes PushPoller results to the poller's listener on the Looper thread where the poller was
 * constructed.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.os.Handler;
import android.os.Message;

final class PushHandler extends Handler
{
	final PushPoller owner;
	
    PushHandler(PushPoller owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(Message message)
    {
        owner.get = null;
        // obj is null for the empty messages that report failures.
        owner.callback.onPushReturn(message.what, (String) message.obj);
    }
}
