/*
 * Offers a case document three sources in a dialog: a camera capture screen, a chooser for any
 * file, and a chooser for images. The case detail and document come in through newInstance's
 * arguments and are read back in onCreate; the capture screen receives the document and a folder
 * named after the case id. Each picker is launched from the host activity, so results come back
 * there under codes 1000, 300 or 200, and the dialog closes after launching. Reading storage needs
 * a runtime permission from Android M on; this dialog requests it with code 101 and, when it is
 * refused, shows a snackbar that retries or leads to the app's settings.
 */
package com.ixtavex.advocateportal.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDocument;
import com.ixtavex.advocateportal.customcamera.CustomCameraPreview;
import com.ixtavex.advocateportal.util.PermissionUtils;

/**
 * Media chooser dialog used to capture an image or choose an image/file
 */
public class MediaChooserDialog extends DialogFragment implements View.OnClickListener {
  ImageView closeButton;
  /**
   * Both are filled only from the arguments in onCreate; the capture branch reads model's id and
   * forwards document.
   */
  CaseDetail model;
  CaseDocument document;

  /**
   * Anchor inside the dialog's layout for the permission snackbars, so they appear over the dialog
   * rather than the activity.
   */
  LinearLayout snackbarContainer;

  /**
   * The framework keeps arguments across fragment recreation, which is why the objects travel in
   * the bundle as Serializable rather than being set as fields.
   */
  public static MediaChooserDialog newInstance(CaseDetail model, CaseDocument document) {
    MediaChooserDialog fragment = new MediaChooserDialog();
    Bundle bundle = new Bundle();
    bundle.putSerializable("model", model);
    bundle.putSerializable("document", document);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      model = (CaseDetail) getArguments().getSerializable("model");
      document = (CaseDocument) getArguments().getSerializable("document");

    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The title feature has to be requested before the window gets its content, so this comes
    // ahead of inflating and returning the view.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(R.layout.media_chooser_action, container, false);
    snackbarContainer = view.findViewById(R.id.ll_snackbar_request);
    ImageView imageView = view.findViewById(R.id.imagecapture);
    imageView.setOnClickListener(this);
    imageView = view.findViewById(R.id.imagefilemanager);
    imageView.setOnClickListener(this);
    imageView = view.findViewById(R.id.imageGallery);
    imageView.setOnClickListener(this);
    closeButton = view.findViewById(R.id.imageView_Close);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    TextView textView = view.findViewById(R.id.textView_Title);
    textView.setText(R.string.complete_action_string);
    return view;
  }

  private void showStoragePermissionSnackbar() {
    // The action retries openImagePicker, which asks for the permission again.
    Snackbar snackbar = Snackbar.make(snackbarContainer, getResources()
            .getString(R.string.s_required_permission_storage), Snackbar.LENGTH_SHORT)
            .setAction(getResources().getString(R.string.s_action_request_again), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                openImagePicker();
              }
            });
    final Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
    // Overrides the LENGTH_SHORT given to make, so the snackbar doesn't time out.
    snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
    // Layout params are only in place once the snackbar view is laid out in its parent; the
    // listener then swaps in a behavior that blocks swipe dismissal when that parent is a
    // CoordinatorLayout, and removes itself so it runs once.
    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
          ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(new DisableSwipeBehavior());
          layout.setLayoutParams(layoutParams);
        }
        // removeOnGlobalLayoutListener exists only from Jelly Bean; older versions have just the
        // earlier method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      }
    };
    layout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    snackbar.show();
  }

  /**
   * Used when the user chose not to be asked again: the action opens this app's details screen in
   * system settings, launched from this dialog so the result returns here with requestCode.
   */
  private void showSettingsSnackbar(final int requestCode) {
    Snackbar snackbar = Snackbar.make(snackbarContainer, getResources()
            .getString(R.string.s_required_permission_settings), Snackbar.LENGTH_INDEFINITE)
            .setAction(getResources().getString(R.string.s_action_redirect_settings), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                //  Open the device application's settings screen
                Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                myAppSettings.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(myAppSettings, requestCode);
              }
            });
    snackbar.show();
  }

  /**
   * Refuses every swipe, so the storage snackbar can't be swiped away and its retry action stays
   * reachable.
   */
  public class DisableSwipeBehavior extends SwipeDismissBehavior<Snackbar.SnackbarLayout> {
    @Override
    public boolean canSwipeDismissView(View v) {
      return false;
    }
  }

  /**
   * Without storage read permission this only asks for it, with code 101, whose result comes back
   * to this dialog. The picker launch with the gallery code 200 goes to the host activity.
   */
  private void openImagePicker() {
    if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
      requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
    } else {
      // Picks from the shared external image store and uses the same code 200 as the gallery
      // branch of onClick.
      Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      photoPicker.setType("image/*");
      Intent chooserIntent = Intent.createChooser(photoPicker, "Select Option");
      getActivity().startActivityForResult(chooserIntent, 200);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.imagecapture:
        FragmentActivity activity = getActivity();
        intent = new Intent(getActivity(), CustomCameraPreview.class);
        // The case id is rounded to a whole number for the folder name, e.g. an id of 42 gives
        // "42".
        intent.putExtra("folderName", String.valueOf(Math.round(model.getId())));
        intent.putExtra("cameraMode", "Image");
        intent.putExtra("cameraType", "ImageNormal");
        intent.putExtra("document", document);
        // Started from the activity so the capture result with code 1000 reaches the activity; the
        // dialog closes right after.
        activity.startActivityForResult(intent, 1000);
        dismiss();
        break;
      case R.id.imagefilemanager:

        // Runtime permissions exist only from Android M; below it the chooser opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

          // Without read permission this goes through openImagePicker, which only requests it; a
          // grant then opens the image picker from onRequestPermissionsResult, and the dialog
          // stays open meanwhile so any snackbar can show.
          if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker();
          } else {
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.setType("*/*");
            Intent fileChooser = Intent.createChooser(fileIntent, "Choose a file");
            getActivity().startActivityForResult(fileChooser, 300);
            dismiss();
          }
        } else {
          Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
          fileIntent.setType("*/*");
          Intent fileChooser = Intent.createChooser(fileIntent, "Choose a file");
          getActivity().startActivityForResult(fileChooser, 300);
          dismiss();
        }
        break;

      case R.id.imageGallery:

        // Same permission path as the file branch, but the content chooser is limited to images
        // and reports with code 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

          if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker();
          } else {
            Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
            imageIntent.setType("image/*");
            Intent imageChooser = Intent.createChooser(imageIntent, "Choose a file");
            getActivity().startActivityForResult(imageChooser, 200);
            dismiss();
          }
        } else {
          Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
          imageIntent.setType("image/*");
          Intent imageChooser = Intent.createChooser(imageIntent, "Choose a file");
          getActivity().startActivityForResult(imageChooser, 200);
          dismiss();
        }
        break;
    }
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    System.out.println("MediaChooserDialog.onRequestPermissionsResult");
    // Only code 101 is handled; any other code does nothing here.
    switch (requestCode) {
      case 101:
        // An empty grantResults, as when the request is interrupted, counts as a refusal. On a
        // grant only the picker is launched and the dialog stays open.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          photoPicker.setType("image/*");
          Intent chooserIntent = Intent.createChooser(photoPicker, "Select Option");
          getActivity().startActivityForResult(chooserIntent, 200);
        }else{
          if (PermissionUtils.shouldShowRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //  The user has denied the permission. Its alright, we can ask again
            showStoragePermissionSnackbar();
          } else {
            //  The user has denied for ever, ask them to manually go and turn on permission using settings
            showSettingsSnackbar(101);
          }
        }
        break;
    }
  }



}
