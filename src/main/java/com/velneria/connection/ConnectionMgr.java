/*
 * Fetches URLs with Apache HttpClient through a MyHttpClient built on the application context,
 * creating a new client for each request and shutting its connection manager down in a finally
 * block. wget only logs the status code, while wgetData buffers the whole body into a string. A
 * private chain builds signed URLs: getURLwithToken splits host, path and query, the generator
 * adds a UTC validity window, and makeUrlWithToken appends an HMAC-SHA1 token keyed per host from
 * SECRETKEY.
 */
package com.velneria.connection;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;

public class ConnectionMgr {
	/**
	 * Default flag that the one-argument wgetData passes on; it follows the logging switch.
	 */
	static final boolean REQUIREAUTH = Const.ENABLED_LOGGING;
	static Map<String, String> SECRETKEY = new HashMap<String, String>();
	static{
		SECRETKEY.put("mobile-ss.valnedor.com.sg", "SECRET_KEY_PLACEHOLDER_1");
		SECRETKEY.put("www.channel8news.sg", "SECRET_KEY_PLACEHOLDER_2");
	}
	
	/**
	 * Only the status code is logged; the response body is discarded and the client shut down.
	 * Any error is rethrown to the caller.
	 */
	public static void wget(String strurl) throws Exception{
			AppLog.log("wget:START:" + strurl);
			DefaultHttpClient httpClient = null;
			try{
			
			  httpClient = new MyHttpClient(ApplicationEx.getAppContext());
			  
			  AppLog.log("wget:url:"+strurl);
			  HttpGet httpget = new HttpGet(strurl);
			  HttpResponse httpResponse;
			  if (!(httpClient instanceof org.apache.http.client.HttpClient)) {
			      httpResponse = httpClient.execute(httpget);
			  }else{
			      httpResponse = ((HttpClient)httpClient).execute(httpget);
			  }
			  
			  AppLog.log("wget:url:"+strurl + ", responsecode:"+httpResponse.getStatusLine().getStatusCode());
			  // Consuming the entity releases the response stream before the connection manager is
			  // shut down.
			  if (httpResponse.getEntity() != null) httpResponse.getEntity().consumeContent();
			  
	          } catch (Throwable e) {
	            // The error still reaches the caller, and the finally block shuts the client down
	            // first.
	            throw e;
	          } finally {
	            if (httpClient != null) httpClient.getConnectionManager().shutdown();
	          }
			AppLog.log("wget:END:" + strurl);
		}
	
	
	public static String wgetData(String strurl,boolean requireAuth) throws Exception {
			AppLog.log("wgetData:START:" + strurl);
			InputStream is = null;
	        String data = null;
	        DefaultHttpClient httpClient = null;
	        try {
	        	
	          httpClient = new MyHttpClient(ApplicationEx.getAppContext());
	          HttpGet httpget;
			
	          // Any URL whose host contains "beta" gets a Basic Authorization header up front instead of
	          // waiting for a challenge.
	          if(new URL(strurl).getHost().contains("beta")){
	        	  AppLog.log("BasicAuthentication:"+strurl);
	        	  
	        	  UsernamePasswordCredentials creds =  new UsernamePasswordCredentials("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
	        	  httpget = new HttpGet(strurl);
	        	  
	        	  // BasicScheme.authenticate builds the header from the credentials encoded as
	        	  // UTF-8; false marks it as a server header, not a proxy one.
	        	  httpget.addHeader(BasicScheme.authenticate(creds, "UTF-8", false));
	        	  
	          }else{
	        	  httpget = new HttpGet(strurl);
	          }
	          
	          HttpResponse httpResponse;
	          if (!(httpClient instanceof org.apache.http.client.HttpClient)) {
	              httpResponse = httpClient.execute(httpget);
	          }else{
	              httpResponse = ((HttpClient)httpClient).execute(httpget);
	          }
	          
	          HttpEntity httpEntity = httpResponse.getEntity();
	          is = httpEntity.getContent();
	          
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads in 300-byte chunks until -1; toString() decodes with the platform default
            // charset, whatever the response declares.
            byte[] buffer = new byte[300];
            int offset = -1;
            while((offset = is.read(buffer)) != -1){
                baos.write(buffer, 0, offset);
            }
            data = baos.toString();
            
          } finally {
            // The stream is closed before shutdown, and close errors are ignored so shutdown still
            // runs.
            if (is != null) {
              try {
                is.close();
              } catch (Exception e) {
              }
            }
            if (httpClient != null) httpClient.getConnectionManager().shutdown();
          }
			AppLog.log("wgetData:END:" + strurl);
          return data;
		}

	public static String wgetData(String strurl) throws Exception {
		return wgetData(strurl,REQUIREAUTH);
	}
	
	
	private static String getURLwithToken(String URL ){
  		int whatIndex = URL.indexOf("?");
    	String urlPathwithoutQuery = URL;
    	String parameters = "";
  		if( whatIndex > 0 ) {
   	    	try {
   	    		urlPathwithoutQuery = URL.substring(0, whatIndex);
   	    		parameters = URL.substring(whatIndex+1); 	    		
   	    	} catch (Exception x) {
   		
   	    	}
  		}
  		
  		int addressBeginIndex = urlPathwithoutQuery.indexOf("//");
    	if (addressBeginIndex > 0){
    		urlPathwithoutQuery = urlPathwithoutQuery.substring(addressBeginIndex+2);
    	}
    	// Split the remainder into the host and the local path.
    	int slashIndex = urlPathwithoutQuery.indexOf("/");
    	String urlLocalPath = urlPathwithoutQuery;
    	String domain = urlPathwithoutQuery;
    	// Without a slash, domain and local path both hold the whole remainder.
    	if (slashIndex > 0){
    			urlLocalPath = urlPathwithoutQuery.substring(slashIndex);
    			domain = urlPathwithoutQuery.substring(0,slashIndex);
    	}
    	String domain_URL = "http://"+domain;
		
		// URL with token.
    	String newURLString = domain_URL + URLGenerate_starhub(domain, urlLocalPath, parameters);

		return newURLString;
		
    }
	
	private static String URLGenerate_starhub(String domain, String urlpath, String parameters){
		// Validity period from one hour ago to two hours from now.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		// Both times use UTC and yyyyMMddHHmmss; at 12:00 UTC the window runs from 11:00 to 14:00.
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		now.add(Calendar.HOUR_OF_DAY, -1);
		String stime  = formatter.format(now.getTime());
		
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.add(Calendar.HOUR_OF_DAY, 2);
		String etime = formatter.format(cal.getTime());
		
		// Create URL,
		String path = urlpath + "?stime=" + stime + "&etime=" + etime;
		
		// Caller parameters follow stime and etime, so the signature covers them as well.
		path = parameters!= null && !parameters.equals("") ? path + "&" + parameters : path;
		
		// Add token to path and generate HMAC encoded address.
		String tokenized =  makeUrlWithToken(path, SECRETKEY.get(domain));
		
		return tokenized;
	}

	private static String makeUrlWithToken(String urlPath, String secretKey) {
        String result = "";
        try { 
        	  // The HMAC is computed over the path and query before "encoded=0" is added, and its
        	  // hex follows "encoded=0" directly. Paths from the generator always contain '?', so
        	  // they take the '&' branch; any exception gives "".
        	  if (urlPath.contains("?"))
        		  result = urlPath + "&encoded=0" + generateToken(urlPath, secretKey);
        	  else
        		  result = urlPath + "?encoded=0" + generateToken(urlPath, secretKey);
        } catch (Exception e) {
            result = "";
         }
        return (result);
     }
	
	/**
     * @return hmac token
     */
    private static String generateToken(String urlPath, String secretKey) throws NoSuchAlgorithmException {
        String result = "";
     
        try
        {
              Mac mac = Mac.getInstance("HmacSHA1");
              
              SecretKeySpec secret = new SecretKeySpec(secretKey.getBytes(), "HmacSHA1");
              mac.init(secret);
              byte[] digest = mac.doFinal(urlPath.getBytes());
        	  
        	  @SuppressWarnings("unused")
              String ret = new String(digest);
        	  
        	  StringBuilder bldr = new StringBuilder();
        	  for (int i = 0; i < 10; i++) { // First 10 bytes as 20 hex characters.
        	  bldr.append(String.format("%02x", digest[i])); 
        	  }
        	  result = bldr.toString();
        } catch (InvalidKeyException e) {
              return "";
        }
        
        return result;

    }
}
