/*
 * An abstract chat message built from JSON. The base mapping fills the annotated type text, text
 * content and file URI, and fromJSONObject then turns the type text into a MessageContentType
 * code. User type, status, formatted content and the audio-playing flag carry no annotation.
 * Callers set them, as PostBatch does with the user type. Subclasses decide whether the media is
 * remote.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public abstract class ChatMessage extends JSONableObject {

    public static final String INVALID_REMOTE_URI = "null";

    @JSONDict(key = "type")
    private String contentTypeText;
    /**
     * This is the numeric form of contentTypeText, set in fromJSONObject. An unrecognized type
     * string leaves it unchanged, which is 0 on a fresh object.
     */
    private int contentType;
    @JSONDict(key = "text")
    private String content;
    /**
     * Stays null until a caller stores a rendered form through setFormattedContent.
     */
    private CharSequence formattedContent = null;

    @JSONDict(key = "file")
    private String mediaURI;

    private int userType;

    private int status;

    private boolean isAudioPlaying;

    @Override
    public Object fromJSONObject(JSONObject json) {
        // This call must come first, because it fills contentTypeText, which the chain below
        // reads.
        super.fromJSONObject(json);
        // For example, "audio" maps to AUDIO and "patient_meta" to PATIENT_META. A string such as
        // "video" matches no branch and changes nothing.
        if (contentTypeText.equals("text")) {
            contentType = MessageContentType.TEXT;
        } else if (contentTypeText.equals("image")) {
            contentType = MessageContentType.IMAGE;
        } else if (contentTypeText.equals("audio")) {
            contentType = MessageContentType.AUDIO;
        } else if (contentTypeText.equals("request_assess")) {
            contentType = MessageContentType.REQ_ASSESS;
        } else if (contentTypeText.equals("patient_meta")) {
            contentType = MessageContentType.PATIENT_META;
        }
        return this;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public CharSequence getFormattedContent() {
        return formattedContent;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    /**
     * MediaChatMessage answers true.
     */
    public abstract boolean isMediaRemote();

    public String getMediaURI() {
        return mediaURI;
    }

    public int getStatus() {
        return status;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Base messages report false. The method is not final, so a subclass can override it.
     */
    public boolean removable() {
        return false;
    }

    public void setAudioPlaying(boolean isAudioPlaying) {
        this.isAudioPlaying = isAudioPlaying;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFormattedContent(CharSequence formattedContent) {
        this.formattedContent = formattedContent;
    }

    public void setMediaURI(String mediaURI) {
        this.mediaURI = mediaURI;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
