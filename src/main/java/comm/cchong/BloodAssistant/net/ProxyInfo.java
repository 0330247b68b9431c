/*
 * Holds proxy details for the current connection as plain get and set pairs.
 * NetworkUtils.getNetType sets only the proxy host, the port and the wap flag, so apn and typeName
 * keep their defaults.
 */
package comm.cchong.BloodAssistant.net;

public final class ProxyInfo
{
    /**
     * Empty strings, port 0 and false are the values of any field that is never set.
     */
    private String apn = "";
    private String proxy = "";
    private String typeName = "";
    private int port = 0;
    private boolean isWap = false;

    public final String getApn()
    {
        return this.apn;
    }

    public final int getPort()
    {
        return this.port;
    }

    public final String getProxy()
    {
        return this.proxy;
    }

    public final String getTypeName()
    {
        return this.typeName;
    }

    public final boolean isWap()
    {
        return this.isWap;
    }

    public final void setApn(String apn)
    {
        this.apn = apn;
    }

    public final void setPort(int port)
    {
        this.port = port;
    }

    public final void setProxy(String proxy)
    {
        this.proxy = proxy;
    }

    public final void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public final void setWap(boolean isWap)
    {
        this.isWap = isWap;
    }
}
