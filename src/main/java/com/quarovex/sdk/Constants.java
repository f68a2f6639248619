/*
 * Holds service base URLs, image URLs for anonymous commenters and the key names of stored values,
 * all as public static fields that are not final and can be reassigned at runtime.
 */
package com.quarovex.sdk;

public class Constants {
    public static String BASE_URL_RETRIEVE = "https://data.blogstream.example";
    public static String BASE_URL_WEBSITE = "https://site.blogstream.example";
    public static String DOMAIN_24 = "https://cdn.blogstream.example";
    public static String SOCKET = "https://socket.blogstream.example/";
    /**
     * These URLs are built from DOMAIN_24 once, at class initialization, so reassigning DOMAIN_24
     * later does not change them. CMT_AVATAR1 uses image 7, and each later constant uses the image
     * numbered one lower than its own suffix.
     */
    public static  String CMT_AVATAR1 =  DOMAIN_24 + "/images/anonymous/anonymous-user-7.png";
    public static  String CMT_AVATAR2 =  DOMAIN_24 + "/images/anonymous/anonymous-user-1.png";
    public static  String CMT_AVATAR3 =  DOMAIN_24 + "/images/anonymous/anonymous-user-2.png";
    public static  String CMT_AVATAR4 =  DOMAIN_24 + "/images/anonymous/anonymous-user-3.png";
    public static  String CMT_AVATAR5 =  DOMAIN_24 + "/images/anonymous/anonymous-user-4.png";
    public static  String CMT_AVATAR6 =  DOMAIN_24 + "/images/anonymous/anonymous-user-5.png";
    public static  String CMT_AVATAR7 =  DOMAIN_24 + "/images/anonymous/anonymous-user-6.png";

    /**
     * Key names under which vote info, user info and the token are stored and looked up.
     */
    public static String SP_VOTE_INFO = "voteInfo";
    public static String SP_USER_INFO = "userInfo";
    public static String SP_TOKEN = "token";
}
