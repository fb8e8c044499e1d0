package basic.common.config;

/**
 * Build-wide constants: the server environment (1 is the debug environment) and share keys.
 */
public class Constants {
    public static int switchNetEvn = 0;
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APPSECRET";
    public static final String WEIBO_APPSECRET = "YOUR_WEIBO_APPSECRET";
}
