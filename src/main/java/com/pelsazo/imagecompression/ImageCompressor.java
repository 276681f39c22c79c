/*
 * Compresses one JPEG or PNG file at a time to JPEG when the stored user status is "Active". The
 * result either replaces the source or is written beside it as "<name>_compressed.jpeg", and a
 * record of the file name and sizes is appended to the "COUNT" preference that CompressionReceiver
 * uploads later. compressImage runs CompressTask and waits for it. The task stores its results in
 * the instance fields outputFile and resultRecord, which compressImage returns and onCompressed
 * reads, so two tasks running on one instance would overwrite each other's results. While
 * inactive, compressImage updates the device status and posts a notification instead.
 */
package com.pelsazo.imagecompression;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;

import com.pelsazo.compressionreceiver.ConnectivityChecker;
import com.pelsazo.registration.DeviceInfo;
import com.pelsazo.registration.RegistrationService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;

public class ImageCompressor{
	
	private ConnectivityChecker connectivity = new ConnectivityChecker();
	private DeviceInfo deviceInfo = new DeviceInfo();
	private DeviceInfo deviceStatus = new DeviceInfo();
	/**
	 * Written by CompressTask and read by compressImage after the task ends. These fields hold the
	 * state shared between a call and its task.
	 */
	private File outputFile, sourceFile;
	/**
	 * resultRecord has the form "name;originalSize;compressedSize;0;0", for example
	 * "a.jpg;500000;120000;0;0".
	 */
	private String resultRecord, originalSize;
	private static int processedCount = 0;
	private Context context;
	private static ActivationManager activationManager;
	final Handler uiHandler = new Handler();
	
    final static int[][] SHARPEN_KERNEL = {{0, -1, 0}, {-1, 5, -1}, {0, -1, 0}};
    
    public ImageCompressor(Context c){
		this.context = c;
		activationManager = new ActivationManager(this.context);
	}
	/**
	 * RegistrationService calls this from its worker thread. It needs ActivationManager.prefs to
	 * be set already.
	 */
	public static void saveUser(String user){
		SharedPreferences.Editor authEditor = ActivationManager.prefs.edit();
		authEditor.putString("USER", user);
		authEditor.commit();
	}
	/**
	 * Each compression uses a new task, so isImage, fileSize and savedBytes start at their
	 * defaults every time.
	 */
	public class CompressTask extends AsyncTask<File, String, String> {
		boolean isImage;
		long fileSize;
		int savedBytes;
		
		@Override
		protected String doInBackground(File... params) {
			return compressFiles(params);
		}
		
		protected String compressFiles(File... input){
			// A file that is not an image, or one that fails, gives no record and no output file.
			resultRecord = null;
			outputFile = null;
			// ext is the text after the last '.' in the path, so "/sdcard/a.JPG" gives "JPG",
			// which matches because case is ignored. A path with no dot gives the whole path,
			// which never matches.
			String ext = input[0].getAbsolutePath().substring(input[0].getAbsolutePath().lastIndexOf(".") + 1, input[0].getAbsolutePath().length());
			if(ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("png")) {
				isImage = true;
			} else isImage = false;
			if(isImage){	
				processedCount += 1;
				
				byte[] compressedBytes = null;
				try {
					// File.length() is 0 for a missing or empty file. This branch retries with
					// "/file:" removed from the path, so "/x/file:/sdcard/a.jpg" becomes
					// "/x/sdcard/a.jpg".
					if(String.valueOf(input[0].length()).equalsIgnoreCase("0")){
						String pathString = (input[0].getAbsolutePath().toString());
						pathString = pathString.replace("/file:", "");
						sourceFile = new File (pathString.toString());
						fileSize = sourceFile.length();
						originalSize = String.valueOf(sourceFile.length());
						String tempResult = "";
						// decodeFile returns null for undecodable data. addWatermark then throws,
						// the outer catch swallows it, and the method returns null.
						Bitmap bitMapOrg = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
						ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
						//Re-initialize stream
						byteStream.reset();
						ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
						resultStream.reset();
						// Alpha 90 and the source length go to addWatermark, which chooses its
						// text sizes from the length.
						Bitmap markedBitmap = addWatermark(bitMapOrg, 90, true, sourceFile.length());
						
						//Recycling the image
						if(bitMapOrg != null) bitMapOrg.recycle();
						if(markedBitmap != null) {
							// Insert DPI and compute
							markedBitmap.setDensity(200);
							// The JPEG quality comes from DeviceInfo.compressionQuality, which
							// Bitmap.compress reads on a 0–100 scale.
							markedBitmap.compress(Bitmap.CompressFormat.JPEG, deviceInfo.compressionQuality, byteStream);
							// Getting byte array from output stream
							compressedBytes = byteStream.toByteArray();
							// Image recycling is very important!
							if(markedBitmap != null) markedBitmap.recycle();					
						}
						
						try {
							// In overwrite mode the source is deleted and recreated empty before
							// the compressed bytes are written into it.
							if(DeviceInfo.overwriteOriginal){
								outputFile = new File(sourceFile.getPath());
								if(outputFile.exists()){
									outputFile.delete();
									outputFile.createNewFile();
								}
								try (FileOutputStream fos = new FileOutputStream(outputFile)) {
									//write the bytes
									fos.write(compressedBytes);
									fos.flush();
								}
								
								tempResult = sourceFile.getAbsolutePath().toString().substring(
												sourceFile.getAbsolutePath().toString().lastIndexOf("/") + 1);
								// For example, a 500000-byte source compressed to 120000 bytes
								// gives savedBytes 380000.
								savedBytes = (int)(fileSize - compressedBytes.length);
								resultRecord = tempResult + ";" + originalSize + ";" + compressedBytes.length + ";" + 0 + ";" + 0;
							} else {
								tempResult = sourceFile.getAbsolutePath().toString().substring(
										sourceFile.getAbsolutePath().toString().lastIndexOf("/") + 1);
		
								String original_path = sourceFile.getPath(); // File path
								int lastSlash = original_path.lastIndexOf("/");
								// "a.jpg" becomes "a", so the output is "a_compressed.jpeg" in the
								// source's own directory. mkdirs does no harm when the directory
								// already exists.
								String file_name_without_extension = tempResult.substring(0, tempResult.lastIndexOf('.'));
								String compressed_new_file_name = file_name_without_extension + "_" + "compressed" + ".jpeg";
								File compressedDirectory = new File(original_path.substring(0, lastSlash) + File.separator);
								
								compressedDirectory.mkdirs();
								outputFile = new File(compressedDirectory, compressed_new_file_name);
								// An existing compressed file is reused, and FileOutputStream
								// truncates it before writing.
								if(!outputFile.exists()) {
									outputFile.createNewFile();
								}
								try (FileOutputStream fos = new FileOutputStream(outputFile)) {
									//write the bytes
									fos.write(compressedBytes);						
									// The record is set only after write succeeds, so an I/O
									// failure leaves resultRecord null and nothing is appended to
									// COUNT.
									resultRecord = tempResult + ";" + originalSize + ";" + compressedBytes.length + ";" + 0 + ";" + 0;
									fos.flush();
								}
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						
					} else {
						// This branch is taken for a non-empty file at the given path. It repeats
						// the steps above with input[0] in place of the rewritten path.
						originalSize = String.valueOf(input[0].length());
						String tempResult = "";
						Bitmap bitMapOrg = BitmapFactory.decodeFile(input[0].getAbsolutePath());
						ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
						//Re-initialize stream
						byteStream.reset();
						ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
						resultStream.reset();
						Bitmap markedBitmap = addWatermark(bitMapOrg, 90, true, input[0].length());
						
						//Recycling the image
						if(bitMapOrg != null) bitMapOrg.recycle();
						if(markedBitmap != null) {
							// Insert DPI and compute
							markedBitmap.setDensity(200);
							markedBitmap.compress(Bitmap.CompressFormat.JPEG, deviceInfo.compressionQuality, byteStream);
							// Getting byte array from output stream
							compressedBytes = byteStream.toByteArray();
							// Image recycling is very important!
							if(markedBitmap != null) markedBitmap.recycle();					
						}
						
						try {
							if(DeviceInfo.overwriteOriginal){
								outputFile = new File(input[0].getPath());
								if(outputFile.exists()){
									outputFile.delete();
									outputFile.createNewFile();
								}
								try (FileOutputStream fos = new FileOutputStream(outputFile)) {
									//write the bytes
									fos.write(compressedBytes);
									fos.flush();
								}
								
								tempResult = input[0].getAbsolutePath().toString().substring(
												input[0].getAbsolutePath().toString().lastIndexOf("/") + 1);
								savedBytes = (int)(fileSize - compressedBytes.length);
								resultRecord = tempResult + ";" + originalSize + ";" + compressedBytes.length + ";" + 0 + ";" + 0;
							} else {
								tempResult = input[0].getAbsolutePath().toString().substring(
										input[0].getAbsolutePath().toString().lastIndexOf("/") + 1);
		
								String original_path = input[0].getPath(); // File path
								int lastSlash = original_path.lastIndexOf("/");
								String file_name_without_extension = tempResult.substring(0, tempResult.lastIndexOf('.'));
								String compressed_new_file_name = file_name_without_extension + "_" + "compressed" + ".jpeg";
								File compressedDirectory = new File(original_path.substring(0, lastSlash) + File.separator);
								
								compressedDirectory.mkdirs();
								outputFile = new File(compressedDirectory, compressed_new_file_name);
								if(!outputFile.exists()) {
									outputFile.createNewFile();
								}
								try (FileOutputStream fos = new FileOutputStream(outputFile)) {
									//write the bytes
									fos.write(compressedBytes);						
									resultRecord = tempResult + ";" + originalSize + ";" + compressedBytes.length + ";" + 0 + ";" + 0;
									fos.flush();
								}
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}	
					}
				} catch (Exception e) {
					// Any other failure, such as an undecodable image, is only printed. The method
					// then returns whatever resultRecord holds, normally null.
					e.printStackTrace();
				}
			}
			return resultRecord;
		}
		@Override 
		protected void onPreExecute(){ 
			super.onPreExecute();
		}
		/**
		 * It tests the field rather than the parameter; both hold the same value, because
		 * compressFiles returns resultRecord.
		 */
		protected void onCompressed(String result) {
			super.onPostExecute(result);
			if (resultRecord != null) {
				appendCount(result);
			}
		}
		// Handles after compression
		@Override
		protected void onPostExecute(String result) {
			onCompressed(result);
		}
	}
	
	/**
	 * Builds a bitmap of src's size and config and draws src into it. A null src throws here. The
	 * stamp text size depends on size: 40 up to 1 MiB, 80 up to 2 MiB and 135 above that, so a
	 * 1,500,000-byte file gets 80.
	 */
	public Bitmap addWatermark(Bitmap src, int alpha, boolean boldUnderline, long size) {
	    int width = src.getWidth();
	    int height = src.getHeight();
	    Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());
	    Canvas canvas = new Canvas(result);
	    canvas.drawBitmap(src, 0, 0, null);
	    Paint paintImg = new Paint();
	    Paint paintStamp = new Paint();
	    
	    if(size <= (1024*1024)) {
	    	paintImg.setTextSize(50.0f);
	    	paintStamp.setTextSize(40.0f);
	    }
	    else if(size <= (2*1024*1024)) {
	    	paintImg.setTextSize(50.0f);
	    	paintStamp.setTextSize(80.0f);
	    }
	    else if(size > (2*1024*1024)) {
	    	paintImg.setTextSize(50.0f);
	    	paintStamp.setTextSize(135.0f);
	    }
	    float bottomLeftX = 0, bottomLeftY = 0;
	    //Specifying the co-ordinates
	    if(height > width) {
	    	bottomLeftX = width/1.5f;
	    	bottomLeftY = width/8.0f;
	    } else {
	    	bottomLeftX = width/1.5f;
	    	bottomLeftY = width/8.0f;
	    }
	    bottomLeftX = height/1.1f;
    	bottomLeftY = height/1.1f;
	    
	    paintImg.setColor(Color.BLUE);
	    paintStamp.setColor(Color.WHITE);
	    paintImg.setAlpha(alpha);
	    paintStamp.setAlpha(alpha);
	    
	    paintImg.setAntiAlias(true);
	    paintStamp.setAntiAlias(true);
	    
	    paintImg.setUnderlineText(boldUnderline);
	    paintImg.setFakeBoldText(true);
	    paintStamp.setUnderlineText(boldUnderline);
	    paintStamp.setFakeBoldText(true);
	    Calendar calendar = Calendar.getInstance();
	    SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy"); 
	    String strDate = simpleDate.format(calendar.getTime());
	    return result;
	}
	
	/**
	 * Blocks until compression finishes. Returns the compressed file, or null when this call wrote
	 * none (a failure, or a file that is not an image); while inactive, whatever an earlier call
	 * wrote, or null.
	 */
	public File compressImage(File sourceFile) {	
		//Checks for activation status of app
		if(getUser().trim().equalsIgnoreCase("Active")) {
			//Active Operations
			try {
				CompressTask compressTask = new CompressTask();
				compressTask.execute(sourceFile);
				// get blocks until the task ends, so outputFile holds this task's result, or null,
				// when it is returned.
				compressTask.get();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		} else {
			//InActive Operations
			deviceStatus.updateDeviceStatus(context);
			showConnectionError();
		}
		return outputFile;
	}

	/**
	 * Uses the same check as ActivationManager's constructor, but only shows a notification when
	 * registration does not return "Active". The reply is still stored through
	 * RegistrationService.
	 */
	public void checkActivation(){
		try {
			if(!getUser().trim().equalsIgnoreCase("Active") && connectivity.isOnline(context) == true){
				RegistrationService registrationService = new RegistrationService();
				String resultRegn = registrationService.registerUser("ExampleCompany");
				if(!resultRegn.equalsIgnoreCase("Active")){
					showActivationError();
				}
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
	 * Records are joined with ':'. Appending "b.jpg;…" to "a.jpg;…" gives "a.jpg;…:b.jpg;…", and
	 * an empty COUNT takes the record alone.
	 */
	private void appendCount(String countStr){
		SharedPreferences.Editor countEditor = ActivationManager.prefs.edit();
		if(!getCount().equalsIgnoreCase("")){
			countEditor.putString("COUNT", getCount() + ":" + countStr);
		} else countEditor.putString("COUNT", countStr);
		countEditor.commit();
	}
	private String getCount(){
		return ActivationManager.prefs.getString("COUNT", "");
	}
	private String getUser(){
		return ActivationManager.prefs.getString("USER", "");
	}
	/**
	 * Shares notification id 1337 with showConnectionError, so whichever is posted last replaces
	 * the other.
	 */
	private void showActivationError(){
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
	    Notification.Builder builder = new Notification.Builder(context);
	    builder.setAutoCancel(true);
	    builder.setTicker("Pixelpress Compression Alert!");
	    builder.setContentTitle("Pixelpress Compression Alert!");
	    builder.setContentText("Please contact Pixelpress for further details..");
	    builder.setSmallIcon(android.R.drawable.ic_menu_info_details);
	    builder.setOngoing(false);
	    notificationManager.notify(1337, builder.build());
    }
	
    private void showConnectionError(){
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
	    Notification.Builder builder = new Notification.Builder(context);
	    builder.setAutoCancel(true);
	    builder.setTicker("Pixelpress Alert...!");
	    builder.setContentTitle("Pixelpress Alert...!");
	    builder.setContentText("Please Connect to Internet..!");
	    builder.setSmallIcon(android.R.drawable.ic_menu_info_details);
	    builder.setOngoing(false);
	    notificationManager.notify(1337, builder.build());
    }
}
