/*
 * Sends the company name to the SOAP operation "RegisterJarUser" and returns the service's reply
 * text, blocking the caller until the background RegisterTask finishes. A non-null reply is also
 * stored as the "USER" preference through ImageCompressor.saveUser, so ActivationManager.prefs
 * must be set before this is called. On any failure the result is "Failure" and nothing is stored.
 */
package com.pelsazo.registration;

import android.os.AsyncTask;

import com.pelsazo.imagecompression.ImageCompressor;

import java.util.concurrent.ExecutionException;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RegistrationService {
	
	public final String operationName = "RegisterJarUser";
	
	/**
	 * execute followed by get makes this a blocking call. An interruption or task failure reaches
	 * the caller as the declared exceptions.
	 */
	public String registerUser(String companyName) throws InterruptedException, ExecutionException {
		RegisterTask registerTask = new RegisterTask();
		registerTask.execute(companyName);
		return registerTask.get();
	}
	
	private class RegisterTask extends AsyncTask<String, Integer, String> {
		
		@Override
		protected String doInBackground(String... params) {
			return performRegistration(params);
		}
		
		protected String performRegistration(String... input) {
			// Stays "Failure" unless a non-null reply arrives, so callers never receive null.
			String result = "Failure";
			// Initialize soap request + add parameters
			SoapObject request = new SoapObject("http://tempuri.org/", operationName);

			PropertyInfo soapMetaProperty0 = new PropertyInfo();
			soapMetaProperty0.type = PropertyInfo.STRING_CLASS;
			// The company name is added as a string property named "CompanyName".
			request.addProperty("CompanyName", input[0]);

			// Wrap the request in an envelope
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
			soapEnvelope.dotNet = true;
			soapEnvelope.setOutputSoapObject(request);
			
			// Initialize the connection
			HttpTransportSE transport = new HttpTransportSE("https://service.example/Service.svc/soap");
			
			try {
				// Using envelope transport invokation for custom soap action header
				transport.call("http://tempuri.org/" + "IService1/" + operationName, soapEnvelope);
				// Retrieve the response
				SoapPrimitive response = (SoapPrimitive) soapEnvelope.getResponse();
				
				if (response != null) {
					result = response.toString();
					// Stores the raw reply, for example "Active", before registerUser returns, so
					// callers that read "USER" afterwards see the server's value.
					ImageCompressor.saveUser(result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return result;
		}
		protected void onRegistrationResult(String result) {
			//Do nothing...
		}
		//Handles after registration
		@Override
		protected void onPostExecute(String result) {
			onRegistrationResult(result);
		}
	}
}
