/*
 * Carries an integer error code for a failed download, and toString shows it; for example, code 3
 * gives "Download failed, error code: 3".
 */
package comm.cchong.BloodAssistant.net;

/**
 *  下载异常
 */
public final class DownloadException extends Exception
{
	private static final long serialVersionUID = 7119176462453742181L;
	private int errorCode;

    public DownloadException(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public final int getErrorCode()
    {
        return this.errorCode;
    }

    public final String toString()
    {
        return "Download failed, error code: " + this.errorCode;
    }
}
