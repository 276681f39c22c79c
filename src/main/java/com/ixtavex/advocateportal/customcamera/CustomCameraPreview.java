/*
 * The camera is opened in onResume once permission is held and released in onPause, while the
 * preview surface reports itself through the SurfaceHolder callbacks. Because either may come
 * first, the preview starts from whichever of openCamera and surfaceCreated finds the other ready.
 * The capture button disables itself, the picture callback writes and compresses the file, and the
 * activity finishes after that single attempt.
 */
package com.ixtavex.advocateportal.customcamera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDocument;
import com.ixtavex.advocateportal.util.PermissionUtils;
import com.pelsazo.imagecompression.ImageCompressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen started by MediaChooserDialog (request 1000). It shows the camera preview, takes
 * one picture on the capture button and stores the JPEG as
 * files dir + appfolder + folderName + "/Images/" + document file name + ".jpg". It hands that
 * file to the compressor and deletes it; the result carries the compressed file's path as the
 * "ImagePath" extra.
 */
public class CustomCameraPreview extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Request code matched in onRequestPermissionsResult, so results of other permission requests
     * are ignored.
     */
    private static final int CAMERA_PERMISSION = 1001;

    /**
     * Null whenever the camera is not held, which openCamera, takePicture and onPause all test.
     */
    Camera camera;
    SurfaceHolder holder;
    /**
     * True while the preview surface exists; the preview starts only when this is set and the
     * camera is open.
     */
    boolean surfaceReady;
    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera_preview);

        String folderName = getIntent().getStringExtra("folderName");
        CaseDocument document = (CaseDocument) getIntent().getSerializableExtra("document");
        File folder = new File(getFilesDir().toString() + getString(R.string.appfolder) + folderName + File.separator + "Images");
        folder.mkdirs();
        // The jpg is named after the document's file name; FileOutputStream replaces any file
        // already at that path.
        imageFile = new File(folder, document.getFileName() + ".jpg");

        holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        holder.addCallback(this);
        findViewById(R.id.btnCapture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            // Releasing frees the camera for other apps, and clearing the field lets the next
            // onResume open it again.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void openCamera() {
        // Guards against opening twice when both onResume and a permission grant call this.
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // Camera.open throws when it cannot connect, for example when another app holds the
            // camera; the throw ends in the same null check as a device with no back camera, where
            // open returns null.
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (surfaceReady) startPreview();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        if (camera == null) return;
        // Disabled so a second tap cannot start another capture before this one's callback runs;
        // the activity finishes afterwards, so it is never re-enabled.
        findViewById(R.id.btnCapture).setEnabled(false);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                savePicture(data);
            }
        });
    }

    private void savePicture(byte[] data) {
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            out.write(data);
            out.close();
            // The picture goes through the licensed compressor like a gallery image, and only its
            // compressed file is kept; a refused picture returns no path.
            File compressed = new ImageCompressor(this).compressImage(imageFile);
            // The uncompressed jpg is deleted whether or not compression returned a file.
            imageFile.delete();
            if (compressed != null) {
                // Without this call, as after a refused picture or an IOException, the caller
                // receives RESULT_CANCELED with no data.
                setResult(RESULT_OK, new Intent().putExtra("ImagePath", compressed.getAbsolutePath()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to save the picture", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
        // The preview display is gone, so the preview is stopped here; the camera itself stays
        // open until onPause.
        if (camera != null) camera.stopPreview();
    }
}
