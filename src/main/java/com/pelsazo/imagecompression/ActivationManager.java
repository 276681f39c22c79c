/*
 * Loads the private "USER" preferences file into static fields that the whole app shares. During
 * construction it asks the registration service for activation when the stored status is not
 * "Active" and the device is online. Other classes read ActivationManager.prefs directly, and the
 * "USER" and "COUNT" keys both live in that file, so an instance must be built before those reads.
 * The constructor blocks until the connectivity check and any registration call finish.
 */
package com.pelsazo.imagecompression;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsazo.compressionreceiver.ConnectivityChecker;
import com.pelsazo.registration.DeviceInfo;
import com.pelsazo.registration.RegistrationService;

import java.util.concurrent.ExecutionException;

public class ActivationManager {
	
	private Context context;
	
	/**
	 * Each construction reassigns this field to the same named file, so all readers see one store.
	 */
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;
	
	private DeviceInfo deviceInfo = new DeviceInfo();
	private ConnectivityChecker connectivity = new ConnectivityChecker();
	
	public ActivationManager(Context c){
		this.context = c;
		initPreferences();
		checkRemoteActivation();
	}
	/**
	 * A stored "Active" skips the network entirely. Any other value, including "" or "Failure",
	 * triggers a new attempt on every construction. RegistrationService already stores the raw
	 * reply, and this method then overwrites it with "Active" or "Failure". Exceptions are printed
	 * and leave the status unchanged.
	 */
	private void checkRemoteActivation(){
		//Checks for activation status of app from remote server
		try {
			if(!getStoredStatus().trim().equalsIgnoreCase("Active") && connectivity.isOnline(context) == true){
				RegistrationService registrationService = new RegistrationService();
				String resultRegn = registrationService.registerUser("ExampleCompany");
				if(resultRegn.equalsIgnoreCase("Active")){
					saveStatus("Active");
				} else saveStatus("Failure");
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * commit writes synchronously, so later reads in the same call see the new status.
	 */
	private void saveStatus(String status){
		SharedPreferences.Editor authEditor = prefs.edit();
		authEditor.putString("USER", status);
		authEditor.commit();
	}
	private void initPreferences(){
		// MODE_PRIVATE limits the file to this app.
		prefs = context.getSharedPreferences("USER", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}
	private String getStoredStatus(){
		return prefs.getString("USER","");
	}
}
