/*
 * Maps the environment fixed in Constants.CURRENT_ENVIRONMENT to base URLs for the lottery page,
 * two APIs, an API host, an agreement page and image hosts, and it also signs outgoing request
 * parameters. Each URL getter switches over all four enum values. The value returned after each
 * switch copies the Product URL, so the method still compiles without a default branch. Image
 * hosts are spread across a fixed pool by character, except in Test, which pins one host.
 * signRequest changes the given RequestParams and must run after every other parameter is set.
 */
package com.mirero.app.pointunion.constants;

import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.util.HashUtils;

public class ServerUrls {
    /**
     * getImageHost indexes this pool and uses its length (six) as the divisor, so adding or
     * removing a host changes which host each id lands on.
     */
    private static final String[] IMAGE_HOSTS = {
            "http://img1.points.example", "http://img2.points.example",
            "http://img3.points.example", "http://img4.points.example",
            "http://img5.points.example", "http://img6.points.example"
    };

    public static String getLotteryWapUrl () {

        switch (Constants.CURRENT_ENVIRONMENT) {
            case Develop:
                return "http://10.1.169.16:10600/lottery/wap";
            case Test:
                return "http://bonus.test.points.example/lottery/wap";
            case Product:
                return "https://bonus.shop.example/lottery/wap";
            case Integrate:
                return "http://bonus.sit.shop.example/lottery/wap";
        }

        // Needed because the switch has no default; all four constants return above, so this
        // repeats the Product URL.
        return "https://bonus.shop.example/lottery/wap";

    }

    public static String getApiUrl () {

        switch (Constants.CURRENT_ENVIRONMENT) {
            case Develop:
                return "http://10.1.169.16:10400/api";
            case Test:
                return "http://bonus.test.points.example/api";
            case Product:
                return "https://bonus.shop.example/api";
            case Integrate:
                return "http://bonus.sit.shop.example/api";
        }

        return "https://bonus.shop.example/api";

    }

    public static String getMallApiUrl () {

        switch (Constants.CURRENT_ENVIRONMENT) {
            case Develop:
                return "http://10.1.169.16:10401/api";
            case Test:
                return "http://goods.test.points.example/api";
            case Product:
                return "http://mall.bonus.shop.example/api";
            case Integrate:
                return "http://mall.bonus.sit.shop.example/api";
        }

        return "http://mall.bonus.shop.example/api";

    }


    public static String getApiHost () {

        switch (Constants.CURRENT_ENVIRONMENT) {
            case Develop:
                return "https://sandbox.api.points.example";
            case Test:
                return "https://sandbox.api.points.example";
            case Product:
                return "https://api.shop.example";
            case Integrate:
                return "http://api.sit.shop.example";
        }

        return "https://api.shop.example";

    }

    /**
     * 获取当前域名后缀
     */
    public static String getDomainSuffix () {
        // Every branch yields the same suffix, so the environment does not change the result.
        switch (Constants.CURRENT_ENVIRONMENT) {
            case Develop:
                return ".points.example";
            case Test:
                return ".points.example";
            case Product:
                return ".points.example";
            case Integrate:
                return ".points.example";
        }
        return ".points.example";
    }

    /**
     * App版本号
     */
    public static int getVersionCode () {
        return 1;
    }

    /**
     * 获取协议版本号
     */
    public static int getProtocolVersion () {
        return 1;
    }

    public static String getAgreementUrl () {
        // Starts as the Product URL and each case then overwrites it, so the initial value only
        // matters if a new enum constant is added without a case.
        String url = "https://bonus.shop.example/help/agreement";
        switch (Constants.CURRENT_ENVIRONMENT) {
            case Develop:
                url = "http://bonus.test.points.example/help/agreement";
                break;
            case Test:
                url = "http://bonus.test.points.example/help/agreement";
                break;
            case Product:
                url = "https://bonus.shop.example/help/agreement";
                break;
            case Integrate:
                url = "http://bonus.sit.shop.example/help/agreement";
                break;
        }
        return url;
    }

    public static void signRequest (RequestParams params) {
        // The hash covers the parameters exactly as toString renders them at this moment, so any
        // parameter put after this call is not signed.
        String encodedParams = params.toString();
        String sign = HashUtils
                .hash(encodedParams + "SIGN_SALT")
                .toUpperCase();
        // Added after hashing, so the signature is not part of its own input.
        params.put("sign", sign);

    }

    public static String getImageHost (char id) {
        // A char is taken as its numeric code: 'A' is 65 and 65 % 6 is 5, giving the sixth host;
        // the same id always maps to the same host.
        String url = IMAGE_HOSTS[id % IMAGE_HOSTS.length];
        switch (Constants.CURRENT_ENVIRONMENT) {
            case Develop:
                url = IMAGE_HOSTS[id % IMAGE_HOSTS.length];
                break;
            case Test:
                // Test ignores the id and uses a single host.
                url = "http://img1.points.example";
                break;
            case Product:
                url = IMAGE_HOSTS[id % IMAGE_HOSTS.length];
                break;
            case Integrate:
                url = IMAGE_HOSTS[id % IMAGE_HOSTS.length];
                break;
        }
        return url;
    }
}
