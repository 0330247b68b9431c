/*
 * A concrete chat message whose media is always reported as remote.
 */
package comm.cchong.BloodAssistant.consult;

public final class MediaChatMessage extends ChatMessage {

    @Override
    public final boolean isMediaRemote() {
        return true;
    }

}
