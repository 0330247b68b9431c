/*
 * Carries the HTTP status code and server message of a failed ApiRequest. toString returns the
 * message alone, while getMessage stays null because no message is passed to the Exception
 * constructor.
 */
package comm.cchong.BloodAssistant.net;

/**
 *  请求异常
 */
public final class RequestException extends Exception
{
	private static final long serialVersionUID = 8516962562905040046L;
	private final int httpCode;
	private final String errorMsg;

    public RequestException(int httpCode, String errorMsg)
    {
        this.httpCode = httpCode;
        this.errorMsg = errorMsg;
    }

    public final int getHttpCode()
    {
        return httpCode;
    }

    public final String toString()
    {
        return errorMsg;
    }
}
