/*
 * Keeps byte blobs as files in the app's private files directory, one file per key. read and write
 * go through the Context file API, while the existence, removal and size helpers build a path to
 * that same directory from the key. cleanup prunes files in that directory by age.
 */
package com.velneria.datastorage;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorage implements IStorage
{
	
	protected Application appCtx;
	
	public FileStorage(Application ctx) {
		appCtx = ctx;
	}
	
	public void cleanup(int expireddays, int maxdeletedimg){
		int deletedimg = 0;
	    // Cutoff in epoch milliseconds. The cast to long comes before the multiply, so 30 days
	    // (2,592,000,000 ms) does not overflow int.
	    long expired = System.currentTimeMillis() - ((long) expireddays * 24 * 60 * 60000);
	    File folder = new File(appCtx.getFilesDir().getAbsolutePath() + "/");
	    if (folder.isDirectory()) {
	        File[] files = folder.listFiles();
	        if (files != null) {
	            for (int i = 0; i < files.length; i++) {
	                try {
	                    if (files[i].lastModified() < expired) {
	                        boolean isdeleted = files[i].delete();
	                        if (isdeleted) {
	                        	deletedimg++;
	                        	// Stops after maxdeletedimg successful deletions. A delete that
	                        	// returns false or throws does not count, and the remaining old
	                        	// files are left for a later call.
	                        	if (deletedimg >= maxdeletedimg)
	                        		return;
	                        }
	                    }
	                } catch (Exception ex) {
	                } 
	            }
	        }
	    }
	}
	
	@Override
	public byte[] read(String key) throws IOException
	{
		byte[] result;
		
		try {
			FileInputStream fin = appCtx.openFileInput(key);
			// The buffer is sized from the length of the file at getFileLocation(key), which is
			// the directory openFileInput reads from.
			result = new byte[(int)this.getFileSize(key)];
			fin.read(result);
			fin.close();
			
		} catch (FileNotFoundException ex) {
			// A missing key yields null instead of an exception; other I/O errors still propagate
			// to the caller.
			result = null;
		}
		
		return result;
	}

	@Override
	public void write(String key, byte[] data) throws IOException
	{
		// MODE_PRIVATE replaces any existing content stored under the key rather than appending to
		// it.
		FileOutputStream fos = appCtx.openFileOutput(key, Context.MODE_PRIVATE);
		try {
			fos.write(data);
		} finally {
			fos.close();
		}
	}
	
	public boolean fileExists(String key) {
		File file = new File(this.getFileLocation(key));
		return file.exists();
	}
	
	public void removeFile(String key){
		File file = new File(this.getFileLocation(key));
		file.delete();
	}

	protected String getFileLocation(String key)
	{
		return appCtx.getFilesDir().getAbsolutePath() + "/" + key;
	}
	
	protected long getFileSize(String key)
	{
		File file = new File(this.getFileLocation(key));
		return file.length();
	}
}
