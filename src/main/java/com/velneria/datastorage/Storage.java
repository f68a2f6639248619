/*
 * Persists user and device identifiers, plus a push-registration flag, in SharedPreferences. The
 * static fields hold empty strings until LoadUID copies the saved values into them. SaveUID and
 * SaveMEID assign the fields first and then commit to preferences, so readers of the fields see
 * new values before the write finishes. The registration flag is kept in a separate preferences
 * file, and updateGCMRegistration only ever sets it to true.
 */
package com.velneria.datastorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * IDs live both in these process-wide static fields and in the preferences file named by
 * ValneDorKey.
 */
public class Storage {
    private static final String AltetraIDKey= "AltetraID";
    private static final String LotameIDKey= "LotameID";
    private static final String SSOIDKey= "SSOID";
    private static final String UIDKey= "UID";
    private static final String DeviceIDKey= "DeviceID";
    private static final String MEIDKey= "MEID";
    private static final String GCMKey= "GCMKey";
    private static final String GCMStatusKey = "GCMStatus";
    /**
     * Returned for any key that was never saved, so an unsaved ID reads as an empty string.
     */
    private static final String defaultValue= "";
    private static final String ValneDorKey="MeidaCorp360";
    public static String LotameID="";
    public static String AltetraID="";
    public static String SSOID="";
    public static String UID="";
    public static String DeviceID="";
    public static String MEID="";

    /**
     * Overwrites every static ID field from preferences, so a value assigned directly to a field
     * but never saved is lost here.
     */
    public static void LoadUID(Context ctx)
    {
        SharedPreferences sharedPref = ctx.getSharedPreferences(ValneDorKey, Context.MODE_PRIVATE);
        LotameID =sharedPref.getString(LotameIDKey, defaultValue);
        AltetraID=sharedPref.getString(AltetraIDKey,defaultValue);
        SSOID=sharedPref.getString(SSOIDKey,defaultValue);
        UID=sharedPref.getString(UIDKey,defaultValue);
        DeviceID=sharedPref.getString(DeviceIDKey,defaultValue);
        MEID=sharedPref.getString(MEIDKey,defaultValue);
    }
    /**
     * MEID is saved on its own, so SaveUID leaves the stored MEID untouched, and this method
     * leaves the other IDs untouched.
     */
    public static void SaveMEID(Context ctx,String MEID) {
        Storage.MEID = MEID;
        SharedPreferences sharedPref = ctx.getSharedPreferences(ValneDorKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(MEIDKey, MEID);
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // method returns.
        editor.commit();

    }
     public static void SaveUID(Context ctx,String LotameID,String AltetraID,String SSOID,String UID,String DeviceID)
    {
        Storage.LotameID =LotameID;
        Storage.AltetraID=AltetraID;
        Storage.SSOID=SSOID;
        Storage.UID=UID;
        Storage.DeviceID=DeviceID;

        SharedPreferences sharedPref = ctx.getSharedPreferences(ValneDorKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(LotameIDKey,LotameID);
        editor.putString(AltetraIDKey,AltetraID);
        editor.putString(SSOIDKey,SSOID);
        editor.putString(UIDKey,UID);
        editor.putString(DeviceIDKey,DeviceID);
        editor.commit();
    }

    /**
     * Reads from the GCMKey file, not ValneDorKey, and reports false until updateGCMRegistration
     * has run for this app's data.
     */
    public static boolean getGCMRegistration(Context ctx)
    {
        SharedPreferences sharedPref= ctx.getSharedPreferences(GCMKey, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(GCMStatusKey,false);
    }

    public static void updateGCMRegistration(Context ctx)
    {
        SharedPreferences sharedPref = ctx.getSharedPreferences(GCMKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(GCMStatusKey,true);
        editor.commit();
    }

    public static void getRegisterationID(final Context ctx)
    {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                return null;
            }
        }.execute(null, null, null);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; every other code gives false, whether or not
     * the user can resolve it.
     */
    public static boolean playServicesAvailable(Context context){
        GoogleApiAvailability googleAPI=GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)){
            }
            return false;
        }

        return true;
    }
}
