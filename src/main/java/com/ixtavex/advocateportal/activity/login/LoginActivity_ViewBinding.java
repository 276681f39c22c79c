/*
 * Attaches LoginActivity's widgets and its login click handler. The constructor looks up each view
 * by id in the source view and assigns it to the activity's fields. It wires the button to
 * onClickLogin and keeps that button so unbind can remove the listener. unbind reverses every
 * assignment and may run only once.
 */
package com.ixtavex.advocateportal.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so the layout
   * must contain all five views.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.login_parent_layout, "field 'linearLayout'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClickLogin'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.userName = null;
    target.password = null;
    target.loginButton = null;
    target.progressBar = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
