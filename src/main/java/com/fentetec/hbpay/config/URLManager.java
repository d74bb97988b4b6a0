package com.fentetec.hbpay.config;

/**
 * The backend's addresses, all built from one setting: the system property hbpay.server, which
 * defaults to the backend stand-in on this machine.
 */
public class URLManager {
    public static String BASE_URL = System.getProperty("hbpay.server", "http://127.0.0.1:8089/");

    /** User agreement and privacy rules pages shown in WebPageActivity. */
    public static String SERVICE_URL = BASE_URL + "service.html";
    public static String PRIVATE_URL = BASE_URL + "private.html";

    /** Bank branches of a city (GET, citycode and mainbank). */
    public static String branchUrl = BASE_URL + "bankbranch/findBranch.action";

    /** Service name of the notice list in BaseRequestBean, posted to BASE_URL. */
    public static final String MSG_CENTER = "msgCenter";

    public static final int REQUEST_FROM_PROVINCE = 1001;
    public static final int REQUEST_FROM_CITY = 1002;
    public static final int REQUEST_FORM_REGISTER = 1003;
    public static final int REQUEST_AUTH_TYPE = 1004;
}
