/*
 * Holds relative API and web page paths on the app's own server; none begins with "http", so
 * ApiRequest.getUrl prefixes each of them with the server address.
 */
package comm.cchong.BloodAssistant.net;

import java.util.Locale;

public final class ApiUrls
{
    private static final String QUERY_DOCTOR_PAY_INFO = "/api/v4/to_doc_problem/payment_info/?type=%s&doctor_id=%s";
    private static final String QUERY_CLINIC_APPEND_PAY_INFO = "/api/vip/paid_problem/payment_info/?user_type=ordinary";
    private static final String QUERY_CLINIC_TEXT_PAY_INFO = "/api/vip/paid_problem/payment_info/";
    private static final String GET_SUBSCRIBE_STATUS = "/api/v4/health_program/%s/get_subscribe_status/";
    private static final String WAP_GOLD_SYSTEM_INTRO = "/webapp/gold_system_rule";
    private static final String WAP_DOWNAPP_GOLD_INTRO ="/install_app_role.htm";


    public static String getDownAppGoldIntroUrl()
    {
        return "/install_app_role.htm";
    }
    
    public static String getGoldSystemIntroUrl()
    {
        return "/webapp/gold_system_rule";
    }
    
    /**
     * Fills the program id into its path; for example, "12" gives
     * "/api/v4/health_program/12/get_subscribe_status/".
     */
    public static String getSubscribeStatus(String id)
    {
        return String.format(Locale.getDefault(), GET_SUBSCRIBE_STATUS, id);
    }
    
    /**
     * The static getters return the literals directly, and the same text is also held in the
     * matching constants.
     */
    public static String queryClinicAppendPayInfoUrl()
    {
        return "/api/vip/paid_problem/payment_info/?user_type=ordinary";
    }

    public static String queryClinicTextPayInfoUrl()
    {
        return "/api/vip/paid_problem/payment_info/";
    }

}
