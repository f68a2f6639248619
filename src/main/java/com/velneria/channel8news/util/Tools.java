/*
 * Static helpers for an Android app: reading the device's ANDROID_ID (raw or as an uppercase MD5
 * hex string), wrapping an HTML fragment into a full page with a device-dependent stylesheet and
 * font size, showing and hiding the soft keyboard, cancelling notifications, scaling units to
 * pixels, MD5 hashing, date parsing and formatting, and reading and writing text files in the
 * app's private files directory. The class keeps no state; the HTML builder reads
 * Const.DEVICETYPE, Const.VIEWPORT and the font-size tables. Most helpers swallow exceptions and
 * fall back to an empty string, null, zero or their unchanged input instead of throwing.
 */
package com.velneria.channel8news.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Tools {
	
	
	/**
	 * Returns "" only when the lookup throws; a null from the settings provider is passed back as
	 * is.
	 */
	public static String getDeviceId(Context context){
		String deviceId = "";
		try{
			deviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		}catch(Exception e){
		}
		
		return deviceId;
	}
	
	/**
	 * A null ANDROID_ID makes encryptPassword return null, the toUpperCase call then throws, and
	 * the catch leaves "" as the result.
	 */
	public static String getMD5DeviceId(Context context){
		String deviceId = "";
		try{
			String android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
			deviceId = encryptPassword(android_id).toUpperCase();
		}catch(Exception e){
		}
		
		return deviceId;
	}
	

	public static String getFormattedHtmlText(String htmldata,int fontsize){
		// Keeps only what follows the first "</style>" (8 characters long), so a leading inline
		// style block is cut off along with everything before it.
		int index = htmldata.indexOf("</style>");
		if(index >= 0){
			htmldata = htmldata.substring(index + 8);
		}
		
		AppLog.log(htmldata);
		
		// The tablet stylesheet is chosen only when DEVICETYPE equals "tablet"; any other value,
		// including null, gets the phone one. The scripts sit between head and body.
		String finalhtmldata =  "<!DOCTYPE html><html><head>" + (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet") ?
									"<link rel=\"stylesheet\" href=\"http://mobile.newsapp.example/tmnews/scripts/style_android_tablet.css\">" :"<link rel=\"stylesheet\" href=\"http://mobile.newsapp.example/tmnews/scripts/style_android_phone.css\">") +
								"</head>" +
								"<script type=\"text/javascript\" src=\"http://mobile.newsapp.example/tmnews/scripts/desc.js\"></script>"+
								"<script type=\"text/javascript\" src=\"http://mobile.newsapp.example/tmnews/scripts/picturefill.min.js\"></script>";
		// fontsize is an index into a size table, not a pixel count; a negative value skips the
		// span. An index past the table's end throws ArrayIndexOutOfBoundsException, which is not
		// caught here.
		if(fontsize >= 0){
			int[] fontarr = Const.FONTSIZE_PHONE_ARR;
			if(Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")){
				// VIEWPORT "600" picks the small-tablet table and any other value the big-tablet
				// one; a null VIEWPORT throws here on a tablet.
				if(Const.VIEWPORT.equals("600")){
					fontarr = Const.FONTSIZE_SMALLTABLET_ARR;
				}else{
					fontarr = Const.FONTSIZE_BIGTABLET_ARR;
				}
			}
			
			finalhtmldata += "<body><span style=\"font-size:"+ fontarr[fontsize] + "px\">" + htmldata + "</span></body>" ;
		}else{
			finalhtmldata +="<body>" + htmldata + "</body>";
		}
		finalhtmldata +="</html>";
		
		return finalhtmldata;
	}
	
	public static void hideVirtualKeyboard(Activity activity){
		try{
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE);
		    // If nothing has focus, getCurrentFocus() returns null, the exception is swallowed and
		    // the keyboard stays up.
		    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0); 
		}catch(Exception e){
			
		}
	}

	public static void hideVirtualKeyboard(Activity activity, View v ){
		if(activity == null || v == null){
			return;
		}
		
		try{
			// Focusing v first ties the hide request to v's window token rather than whatever view
			// held focus.
			v.setFocusable(true);
        	v.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE);
			if(inputManager != null){
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}catch(Exception e){
			
		}
	}

	

	public static void showVirtualKeyboard(Activity activity, View v){
		try{
			v.setFocusable(true);
        	v.requestFocus();
        	InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        	// SHOW_FORCED keeps the keyboard open until it is hidden explicitly, not just when
        	// focus moves.
        	inputMgr.showSoftInput(v, InputMethodManager.SHOW_FORCED); 
		}catch(Exception e){
			
		}	
	}
	
	/**
	 * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, or null when hashing
	 * throws, e.g. on null input. Being static synchronized, it shares the class lock with
	 * md5Encrypt, so calls to either run one at a time.
	 */
	public synchronized static String encryptPassword(String password)
	{
	    String sha1 = null;
	    try 
	    {
	        MessageDigest crypt = MessageDigest.getInstance("MD5");
	        crypt.update(password.getBytes("UTF-8"));
	        byte[] digest = crypt.digest();
	        sha1 = convertToHex(digest);
	        BigInteger hash= new BigInteger(1,digest); 
	        hash.toString(16);  
	    }
	    catch(Exception e)
	    {
	    	System.out.println("encryptPassword:Exception: " + e);
	    }
	    return sha1;
	}
	
	public static void  clearNotification(Context context,int pushid){
		try{
			String notifyId = Context.NOTIFICATION_SERVICE;
			NotificationManager notifyMgr = (NotificationManager) context.getSystemService(notifyId);
			notifyMgr.cancel(pushid);
		}catch(Exception e){
		}
	}

	public static void  clearNotification(Context context){
		try{
			String notifyId = Context.NOTIFICATION_SERVICE;
			NotificationManager notifyMgr = (NotificationManager) context.getSystemService(notifyId);
			notifyMgr.cancelAll();
		}catch(Exception e){
		}
	}
	
	/**
	 * Multiplies and truncates toward zero. Example: 0.4 at scale 1.5 gives (int)0.6 = 0, raised
	 * to 1 so a positive size never disappears. A scale of 0 returns the value unscaled; negative
	 * inputs are never raised.
	 */
	public static int  getPixels(float display_unit_int,float scale){
		int pixelvalue = 0;
			
		if(scale != 0 ){
			pixelvalue = (int)(display_unit_int * scale);
			if(pixelvalue <= 0 && display_unit_int > 0){
				pixelvalue = 1;
			}
		}else{
			pixelvalue = (int)display_unit_int;
		}

		return pixelvalue;
	}

	
	/**
	 * Same result as encryptPassword: 32 lowercase hex characters, or null on failure.
	 */
	public synchronized static String md5Encrypt(String password)
	{
	    String sha1 = null;
	    try 
	    {
	        MessageDigest crypt = MessageDigest.getInstance("MD5");
	        crypt.update(password.getBytes("UTF-8"));
	        byte[] digest = crypt.digest();
	        sha1 = convertToHex(digest);
	        BigInteger hash= new BigInteger(1,digest); 
	        hash.toString(16);  
	    }
	    catch(Exception e)
	    {
	    	System.out.println("encryptPassword:Exception: " + e);
	    }
	    return sha1;
	}
	

	
	public static String getUserAgent(){
		return Build.BRAND + "/" + Build.MODEL;
	}
	

	/**
	 * Writes two hex digits per byte, high nibble first; the loop body runs exactly twice because
	 * two_halfs++ < 1 holds only on the first test. Example: byte 0xA3 gives 10 -> 'a', then 3 ->
	 * '3', so "a3". The unsigned shift plus mask keeps negative bytes in 0..15.
	 */
	private static String convertToHex(byte[] data) { 
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) { 
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do { 
                if ((0 <= halfbyte) && (halfbyte <= 9)) 
                    buf.append((char) ('0' + halfbyte));
                else 
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = data[i] & 0x0F;
            } while(two_halfs++ < 1);
        } 
        return buf.toString();
    } 
	
	
	/**
	 * Calendar months are zero-based, hence the +1; month index 2 and day 5 give "YYYY-03-05" in
	 * the default time zone.
	 */
	public static  String getTodayDate() {
        Calendar cal = Calendar.getInstance();
        int mm = cal.get(Calendar.MONTH) + 1;
        int dd = cal.get(Calendar.DAY_OF_MONTH);
        String today = cal.get(Calendar.YEAR) + "-" + (mm < 10 ? "0" : "") + mm + "-" + (dd < 10 ? "0" : "") + dd;
        return today;
}

    /**
     * Hashes the bytes in the platform default charset; "%1$032X" zero-pads to 32 uppercase hex
     * digits so leading zero bytes are kept. If MD5 is unavailable, the key comes back unchanged.
     */
    public static String getHash(String key){
	    try {
	    	MessageDigest digest = MessageDigest.getInstance("MD5");
	        digest.update(key.getBytes());
	        BigInteger lHashInt   = new BigInteger(1, digest.digest());
	        key = String.format("%1$032X", lHashInt);
	    } catch (NoSuchAlgorithmException e){
	    }
	    return key;
	}
    
    
    /**
     * Any parse failure or null input yields 0, which callers cannot tell apart from the epoch
     * itself.
     */
    public static long getDatetimeInMillis(String datetime, String format){
    	long millis = 0;
    	try{
	    	SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
	    	Date date = sdf.parse(datetime);
			millis = date.getTime();
    	}catch(Exception e){
    		
    	}
    	return millis;
    }
    
    
    /**
     * Formats in the default time zone; returns null when the pattern is invalid.
     */
    public static String formatDateString(long datetime, String toFormat)
    {
    	String result = null;
    	
        try {
	        Date convertedDate = new Date(datetime);
	        SimpleDateFormat toDateFormat = new SimpleDateFormat(toFormat,Locale.US);
	        result = toDateFormat.format(convertedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    
    /**
     * On any failure the input string is returned as given.
     */
    public static String formatDateString(String dateString, String fromFormat, String toFormat)
    {
        try
        {
            SimpleDateFormat fromDateFormat = new SimpleDateFormat(fromFormat, Locale.US);
            Date convertedDate = fromDateFormat.parse(dateString);
            SimpleDateFormat toDateFormat = new SimpleDateFormat(toFormat,Locale.US);
            dateString = toDateFormat.format(convertedDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dateString;
    }
    
        
    public static void writeStringAsFile(Context context, final String fileContents, String fileName) {
        FileWriter out = null;
        try {
            // FileWriter without an append flag replaces any existing file; write errors are
            // silent.
            out = new FileWriter(new File(context.getFilesDir(), fileName));
            out.write(fileContents);
            out.flush();
        } catch (IOException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
    
	
    public static String readFileAsString(Context context, String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(new File(context.getFilesDir(), filePath)));

            String line = null;
            // readLine strips line terminators and lines are appended without them, so multi-line
            // content comes back as one line; a missing file yields "".
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return stringBuilder.toString();
    }
    
    	
	
}
