/*
 * Uploads the compression records stored under the "COUNT" preference to a SOAP service whenever a
 * broadcast arrives and the device can reach the internet. onReceive first builds an
 * ActivationManager, which loads the static preferences that getCount and clearCount read, and
 * then checks connectivity and a non-empty COUNT. If both hold, it starts SaveImagesTask with the
 * company name, the device id and the stored records. The task sends a four-property request on a
 * worker thread, and onSaveResult, back on the main thread, clears COUNT only when the reply is
 * "Success", so a failed upload keeps the records for the next broadcast.
 */
package com.pelsazo.compressionreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.pelsazo.registration.DeviceInfo;
import com.pelsazo.imagecompression.ActivationManager;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Each broadcast calls onReceive on this receiver; upload state lives in instance fields and the
 * shared ActivationManager preferences.
 */
public class CompressionReceiver extends BroadcastReceiver{
	Object pendingState = null;
	public boolean uploadInProgress = false;
	static ActivationManager activation;
	private ConnectivityChecker connectivity = new ConnectivityChecker();
	private DeviceInfo deviceInfo = new DeviceInfo();
	/**
	 * The namespace, followed by "IService1/" and the operation name, forms the SOAP action sent
	 * in saveImages.
	 */
	public final String saveImagesAction = "http://tempuri.org/SaveBulkImagesData";
	public final String saveImagesOperation = "SaveBulkImagesData";
	public final String soapNamespace = "http://tempuri.org/";

	/**
	 * doInBackground runs saveImages off the main thread, and its string result reaches
	 * onPostExecute on the main thread.
	 */
	private class SaveImagesTask extends AsyncTask<String, Integer, String> {
		
		@Override
		protected String doInBackground(String... params) {
			return saveImages(params);
		}
		
		/**
		 * Needs at least three arguments, used as CompanyName, DeviceID and ImageData. A fourth
		 * property, Medium, is always "ANDROID". The return value is either the reply's text or an
		 * exception's text, and only the text "Success" is treated as a successful upload.
		 */
		protected String saveImages(String... input) {
			// Initialize soap request + add parameters
			SoapObject request = new SoapObject(soapNamespace, saveImagesOperation);

			PropertyInfo soapMetaProperty0 = new PropertyInfo();
			soapMetaProperty0.setName("CompanyName");
			soapMetaProperty0.setValue((Object) input[0]);
			soapMetaProperty0.setType(String.class);
			request.addProperty(soapMetaProperty0);

			PropertyInfo soapMetaProperty1 = new PropertyInfo();
			soapMetaProperty1.setName("DeviceID");
			soapMetaProperty1.setValue((Object) input[1]);
			soapMetaProperty1.setType(String.class);
			request.addProperty(soapMetaProperty1);

			PropertyInfo soapMetaProperty2 = new PropertyInfo();
			soapMetaProperty2.setName("ImageData");
			soapMetaProperty2.setValue((Object) input[2]);
			soapMetaProperty2.setType(Integer.class);
			request.addProperty(soapMetaProperty2);

			PropertyInfo soapMetaProperty3 = new PropertyInfo();
			soapMetaProperty3.setName("Medium");
			soapMetaProperty3.setValue((Object) "ANDROID");
			soapMetaProperty3.setType(String.class);
			request.addProperty(soapMetaProperty3);

			// Wrap the request in an envelope
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
			// With dotNet set, ksoap2 serializes the request in the form a .NET service expects.
			// The envelope version 110 is ksoap2's SOAP 1.1 constant.
			soapEnvelope.dotNet = true;
			soapEnvelope.setOutputSoapObject(request);
			
			// Initialize the connection
			HttpTransportSE transport = new HttpTransportSE("https://service.example/Service.svc/soap");
			
			Object response = null;
			try {
				// Using envelope transport invokation for custom soap action header
				transport.call(soapNamespace + "IService1/" + saveImagesOperation, soapEnvelope);
				// Retrieve the response
				response = soapEnvelope.getResponse();
			} catch (Exception e) {
				// Any transport or parsing failure turns into its message text, which never
				// matches "Success", so COUNT is kept.
				response = e.toString();
			}
			
			return response.toString();
		}
	
		protected void onSaveResult(String result) {
			uploadInProgress = false;
			// The comparison ignores surrounding whitespace and letter case, so " success " also
			// clears the records.
			if(result.trim().equalsIgnoreCase("Success")){
				Log.v("ImageParams",getCount());
				// The records are logged before they are cleared, so the uploaded text still
				// appears in the log.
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
	 * Stores an empty string rather than removing the key. getCount returns "" in both cases, so
	 * onReceive sees nothing to send. commit writes synchronously.
	 */
	private void clearCount(){
		SharedPreferences.Editor countEditor = ActivationManager.prefs.edit();
		countEditor.putString("COUNT", "");
		countEditor.commit();
	}
	/**
	 * Reads the static prefs, which stay null until some ActivationManager has been constructed.
	 */
	private String getCount(){
		return ActivationManager.prefs.getString("COUNT", "");
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Must run before getCount because the constructor assigns ActivationManager.prefs. It may
		// also block while it checks activation with the server.
		activation = new ActivationManager(context);
		// isOnline blocks this thread until the ping task ends. A non-empty COUNT is required so
		// that no empty upload is sent.
		if(connectivity.isOnline(context) == true && (!getCount().equalsIgnoreCase(""))){
			uploadInProgress = true;
			SaveImagesTask saveImagesTask = new SaveImagesTask();
			// The arguments map in order to CompanyName, DeviceID and ImageData (input[0..2]).
			// The request runs in the background; onPostExecute clears uploadInProgress.
			saveImagesTask.execute("ExampleCompany", deviceInfo.getDeviceId(context), getCount());
		}
	}
}
