/*
 * A LogEntry that writes itself into a message by appending to its entry list, creating the list
 * when it is null.
 */
package app.analytics;

import java.util.ArrayList;

public final class SessionLog extends LogEntry implements MessageWriter{
	public SessionLog(){
		super();
	}

    @Override
	public void writeTo(LogMessage msg, String appKey) {
        if(msg.entries == null) {
            msg.entries = new ArrayList<LogEntry>();
        }
        msg.entries.add(this);
	}
}
