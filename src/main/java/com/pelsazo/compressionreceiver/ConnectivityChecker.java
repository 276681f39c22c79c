/*
 * Decides whether the device can reach the internet in two stages. getNetworkType maps the active
 * network to wifi, mobile or none. isOnline, for wifi or mobile, calls hasInternet, which runs
 * InternetPingTask in the background and blocks the caller until the HTTP request returns or
 * fails. Only an HTTP 200 reply counts as online; no network, any other network type, any other
 * status or any exception gives false.
 */
package com.pelsazo.compressionreceiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class ConnectivityChecker {
	 
	/**
	 * These codes belong to this class and differ from the platform's, where
	 * ConnectivityManager.TYPE_MOBILE is 0. That is why getNetworkType translates the platform
	 * value instead of returning it.
	 */
	public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NONE = 0;
     
    /**
     * Returns TYPE_NONE when no network is active, and also for active networks that are neither
     * wifi nor mobile, such as ethernet.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        } else {
            return TYPE_NONE;
        }
        return TYPE_NONE;
    }
    private class InternetPingTask extends AsyncTask<String, Integer, Boolean> {
    	
    	@Override
    	protected Boolean doInBackground(String... params) {
    		return pingGoogle(params);
    	}
    	/**
    	 * The input is ignored. Any response code other than 200, including a redirect, gives
    	 * false, as does any exception such as a connect timeout after 1500 ms.
    	 */
    	protected Boolean pingGoogle(String... input){
    		boolean googleAlive = false;
    		try {
    		    URL url = new URL("http://www.google.com");
    		    HttpURLConnection urlc = (HttpURLConnection)url.openConnection();
    		    urlc.setRequestProperty("User-Agent", "Test");
    		    // Asking for "Connection: close" stops the probe connection from being kept open
    		    // for reuse.
    		    urlc.setRequestProperty("Connection", "close");
    		    urlc.setConnectTimeout(1500); 
    		    urlc.connect();
    		    googleAlive = (urlc.getResponseCode() == 200);
    		} catch (Exception e) {
    			googleAlive = false;
    		}
    		return googleAlive;
    	}
    	protected void onPingProgress(Integer... progress){
    		//Do nothing...
    	}
    	//Forwards progress updates
    	@Override
        protected void onProgressUpdate(Integer... progress) {
    		onPingProgress(progress);
        }
    }
    /**
     * execute starts the ping and get waits for its Boolean. An interruption or task failure is
     * printed and leaves the result false.
     */
    public boolean hasInternet(Context context){
    	boolean googleAlive = false;
    	InternetPingTask pingTask = new InternetPingTask();
		try {
    		pingTask.execute("");
    		googleAlive = pingTask.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
    	return googleAlive;
    }
    /**
     * For wifi and mobile the answer comes from an actual request, so a network with no internet
     * access still gives false.
     */
    public boolean isOnline(Context context) {
    	boolean status = false;
    	int i = getNetworkType(context);
    	if ( i == this.TYPE_WIFI) {
        	status = hasInternet(context);
        } else if (i == this.TYPE_MOBILE) {
        	status = hasInternet(context);
        } else if (i == this.TYPE_NONE) {
        	status = false;
        }
    	return status;
    }
}
