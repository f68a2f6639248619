package com.valnedor.mobilesso;

/**
 * Where the SSO service is: its base URL, from the system property "mcmobilesso.url" (this
 * machine when it is not set).
 */
public final class SSOConfig {

    public static String baseUrl = System.getProperty("mcmobilesso.url", "http://127.0.0.1:8787");
}
