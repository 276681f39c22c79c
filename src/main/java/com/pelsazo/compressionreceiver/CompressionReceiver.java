package com.pelsazo.compressionreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.pelsazo.registration.DeviceInfo;
import com.pelsazo.imagecompression.ActivationManager;

import java.util.concurrent.ExecutionException;

import org.a.a.g;
import org.a.a.h;
import org.a.a.j;

/**
 * On each broadcast, sends the stored COUNT records to the server when the device is online and
 * records are pending.
 */
public class CompressionReceiver extends BroadcastReceiver{
	Object pendingState = null;
	public boolean uploadInProgress = false;
	static ActivationManager activation;
	private ConnectivityChecker connectivity = new ConnectivityChecker();
	private DeviceInfo deviceInfo = new DeviceInfo();
	public final String saveImagesAction = "http://tempuri.org/SaveBulkImagesData";
	public final String saveImagesOperation = "SaveBulkImagesData";
	public final String soapNamespace = "http://tempuri.org/";

	private class SaveImagesTask extends AsyncTask<String, Integer, String> {
		
		@Override
		protected String doInBackground(String... params) {
			return saveImages(params);
		}
		
		protected String saveImages(String... input) {
			// Initialize soap request + add parameters
			h request = new h(soapNamespace, saveImagesOperation);

			g soapMetaProperty0 = new g();
			soapMetaProperty0.a("CompanyName");
			soapMetaProperty0.b((Object) input[0]);
			soapMetaProperty0.a(String.class);
			request.a(soapMetaProperty0);

			g soapMetaProperty1 = new g();
			soapMetaProperty1.a("DeviceID");
			soapMetaProperty1.b((Object) input[1]);
			soapMetaProperty1.a(String.class);
			request.a(soapMetaProperty1);

			g soapMetaProperty2 = new g();
			soapMetaProperty2.a("ImageData");
			soapMetaProperty2.b((Object) input[2]);
			soapMetaProperty2.a(Integer.class);
			request.a(soapMetaProperty2);

			g soapMetaProperty3 = new g();
			soapMetaProperty3.a("Medium");
			soapMetaProperty3.b((Object) "ANDROID");
			soapMetaProperty3.a(String.class);
			request.a(soapMetaProperty3);

			// Wrap the request in an envelope
			j soapEnvelope = new j(110);
			soapEnvelope.p = true;
			soapEnvelope.a(request);
			
			// Initialize the connection
			org.a.b.a_2 transport = new org.a.b.a_2("https://service.example/Service.svc/soap");
			
			Object response = null;
			try {
				// Using envelope transport invokation for custom soap action header
				transport.a(soapNamespace + "IService1/" + saveImagesOperation, soapEnvelope);
				// Retrieve the response
				response = soapEnvelope.a();
			} catch (Exception e) {
				// The exception text becomes the result, so onSaveResult treats it as a failure
				// and keeps the records.
				response = e.toString();
			}
			
			return response.toString();
		}
	
		protected void onSaveResult(String result) {
			uploadInProgress = false;
			// Only a reply of "Success" (trimmed, any case) clears the stored records. Any other
			// reply leaves them for the next broadcast.
			if(result.trim().equalsIgnoreCase("Success")){
				Log.v("ImageParams",getCount());
				clearCount();
				Log.v("Count Log","Count updated successfully.");
			}
			else {
				Log.v("Error Log","Count not updated successfully.");
			}
		}

		//Handles after saving images
		@Override
		protected void onPostExecute(String result) {
			onSaveResult(result);
		}
	}
	/**
	 * Stores an empty string instead of removing the key. Both getCount methods treat "" as
	 * nothing pending.
	 */
	private void clearCount(){
		SharedPreferences.Editor countEditor = ActivationManager.prefs.edit();
		countEditor.putString("COUNT", "");
		countEditor.commit();
	}
	private String getCount(){
		return ActivationManager.prefs.getString("COUNT", "");
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// This must run first: it sets the static prefs that getCount and clearCount read. It may
		// also run a blocking registration.
		activation = new ActivationManager(context);
		// isOnline runs a blocking network ping. Nothing is sent when COUNT is empty.
		if(connectivity.isOnline(context) == true && (!getCount().equalsIgnoreCase(""))){
			try {
				uploadInProgress = true;
				SaveImagesTask saveImagesTask = new SaveImagesTask();
				// The arguments map in order to CompanyName, DeviceID and ImageData (input[0..2]).
				saveImagesTask.execute("ExampleCompany", deviceInfo.getDeviceId(context), getCount());
				// get() waits for doInBackground only. onPostExecute runs later on the main
				// thread, so uploadInProgress stays true until then.
				saveImagesTask.get();
			} catch (InterruptedException e) {
				e.printStackTrace();
				uploadInProgress = false;
			} catch (ExecutionException e) {
				e.printStackTrace();
				uploadInProgress = false;
			}
		}
	}
}
