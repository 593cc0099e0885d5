/*
 * Base class for every screen. It holds the api_key preference name, decrypts values with
 * AesDecrypter, owns one progress dialog and checks connectivity. prepareProgressDialog must run
 * before showProgressDialog or hideProgressDialog, because both use the dialog field without a
 * null check.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvotor.desserts_indian_foods_recipes.util.AesDecrypter;

import java.io.UnsupportedEncodingException;

public class BaseActivity extends Activity {
	
final String apiKeyName="api_key";
	
public NetworkInfo networkInfo;
	
ProgressDialog progressDialog;

public			BaseActivity(){
		}
	
    /**
     * Returns the decrypted text, or an empty string when anything inside the try throws. The
     * caught exceptions include the NullPointerException from a null key, so callers always get a
     * string. The key is passed as its UTF-8 bytes.
     */
    public              String         decryptValue(String encoded,String key){
	  
		String decodedKey="";
		
		try {	
			decodedKey=AesDecrypter.decrypt(encoded,key.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			
		} catch (Exception e) {}
		
		return decodedKey;
	 }

	public void						prepareProgressDialog(String text){
	
		progressDialog=new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(text);
		// Set as not cancelable, so back cannot dismiss the dialog while it is showing.
		progressDialog.setCancelable(false);
	}
	
	public void						showProgressDialog(){
	    if(!progressDialog.isShowing())
	    	progressDialog.show();
	}
	
	public void						hideProgressDialog(){
	    if(progressDialog.isShowing())
	    	progressDialog.dismiss();
	}
	
	public boolean             isNetworkAvailable() {
        ConnectivityManager connectivityManager=(ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo=connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and is connected. networkInfo keeps the last
        // result for subclasses.
        return networkInfo!=null && networkInfo.isConnected();
	}
}
