/*
 * Represents a chat message the user composed locally, with a local post id and a flag for whether
 * it has been synchronized. The three static factories build text, image or audio posts, each
 * marked as from the user and not yet synchronized; the image and audio ones also carry a media
 * URI. The post stays removable until setSynchronized(true) is called, and its media is never
 * reported as remote.
 */
package comm.cchong.BloodAssistant.consult;

public final class LocalProblemPost extends ChatMessage
{
    private int postId;
    private boolean isSynchronized;
    /**
     * Not set by any factory; null until setRemoteURI is called.
     */
    private String remoteURI;

    public final int getPostId()
    {
        return postId;
    }

    public final String getRemoteURI()
    {
        return remoteURI;
    }

    /**
     * Always false, even after setRemoteURI stores an address.
     */
    @Override
    public final boolean isMediaRemote()
    {
        return false;
    }

    public final boolean isSynchronized()
    {
        return isSynchronized;
    }
    
    public static LocalProblemPost LocalProblemAudioPost(String content, String mediaUri, int postId) {
        LocalProblemPost post = new LocalProblemPost();
        post.setContentType(MessageContentType.AUDIO);
        post.setContent(content);
        post.setMediaURI(mediaUri);
        post.setUserType(MessageUserType.USER);
        post.setPostId(postId);
        post.setSynchronized(false);
        
        return post;
    }
    
    public static LocalProblemPost LocalProblemImagePost(String content, String mediaUri, int postId) {
        LocalProblemPost post = new LocalProblemPost();
        post.setContentType(MessageContentType.IMAGE);
        post.setContent(content);
        post.setMediaURI(mediaUri);
        post.setUserType(MessageUserType.USER);
        post.setPostId(postId);
        post.setSynchronized(false);
        
        return post;
    }

    /**
     * Unlike the media factories it sets no media URI.
     */
    public static LocalProblemPost LocaltProblemTextPost(String content, int post_id) {
        LocalProblemPost post = new LocalProblemPost();
        post.setContentType(MessageContentType.TEXT);
        post.setContent(content);
        post.setUserType(MessageUserType.USER);
        post.setPostId(post_id);
        post.setSynchronized(false);
        
        return post;
    }
    
    public final void setPostId(int postId)
    {
        this.postId = postId;
    }

    public final void setSynchronized(boolean isSynchronized)
    {
        this.isSynchronized = isSynchronized;
    }

    public final void setRemoteURI(String remoteURI)
    {
        this.remoteURI = remoteURI;
    }
    
    /**
     * Inverse of isSynchronized: a new post from a factory returns true, one marked synchronized
     * returns false.
     */
    @Override
    public final boolean removable()
    {
        //Note LocalProblemPost removable while haven't been sync.
        boolean result = !isSynchronized;
        return result;
    }
}
