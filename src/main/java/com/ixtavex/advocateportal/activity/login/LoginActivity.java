/*
 * Login screen. onCreate inflates the layout, binds the widgets with ButterKnife, creates a
 * LoginPresenterImpl and installs a password visibility toggle. A login click checks connectivity,
 * then hands the trimmed user name and password to the presenter. The presenter calls back through
 * the LoginView methods, which show or hide progress, the button and field errors. On success the
 * screen opens the dashboard and finishes. onDestroy detaches the presenter so results that arrive
 * late are dropped.
 */
package com.ixtavex.advocateportal.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.util.AppHelper;

public class LoginActivity extends AppCompatActivity implements LoginView {

    /**
     * Created in onCreate and detached in onDestroy; login clicks go through it.
     */
    LoginPresenter presenter;

    @BindView(R.id.login_parent_layout)
    LinearLayout linearLayout;

    @BindView(R.id.login_user_name)
    public EditText userName;

    @BindView(R.id.login_password)
    EditText password;

    @BindView(R.id.login_button)
    Button loginButton;

    @BindView(R.id.login_progress)
    ProgressBar progressBar;

    @Override
    public void showProgress() {
        // runOnUiThread runs the change at once when already on the UI thread and otherwise posts
        // it there. This lets presenter callbacks from other threads call these view methods.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void showGenericError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message argument is not displayed; the Snackbar always shows the
                // login_generic_error string.
                Snackbar.make(linearLayout, getResources().getString(R.string.login_generic_error), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideLoginButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginButton.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showUsernameError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Focus moves to the offending field before the Snackbar appears, so the user can
                // correct it directly.
                userName.requestFocus();
                Snackbar.make(linearLayout, getResources().getString(R.string.login_username_error), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void showPasswordError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                password.requestFocus();
                Snackbar.make(linearLayout, getResources().getString(R.string.login_password_error), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void navigateToDashboard() {
        openDashboard();
    }

    /**
     * finish removes the login screen from the back stack, so pressing Back on the dashboard does
     * not return here.
     */
    public void openDashboard() {
        Intent i = new Intent(this, DashboardActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void enableFields() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                userName.setEnabled(true);
                password.setEnabled(true);
            }
        });
    }

    @Override
    public void disableFields() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                userName.setEnabled(false);
                password.setEnabled(false);
            }
        });

    }

    @Override
    public String getDeviceToken() {
        // Returns the device_id string resource, which the presenter uses as a key for its
        // preferences lookup.
        return getString(R.string.device_id);
    }

    @OnClick(R.id.login_button)
    public void onClickLogin() {
        // When offline, only a Toast is shown and the presenter is not called, so the fields and
        // button keep their current state.
        if (AppHelper.getInstance().isNetworkConnected()) {
            // Trimming turns whitespace-only input into an empty string, which the presenter then
            // rejects as a missing user name or password.
            presenter.login(userName.getText().toString().trim(), password.getText().toString().trim());
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the view lookups need the inflated layout.
        ButterKnife.bind(this);
        presenter = new LoginPresenterImpl(this);

        // tapping the right-hand drawable toggles password visibility
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand drawable.
                final int DRAWABLE_RIGHT = 2;

                // Only the finger-up event can toggle; other events, including the down event,
                // fall through to normal handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The tap counts when x, taken within the field, falls within the drawable's
                    // width of the field's right edge. For example, with width 1000 and drawable
                    // width 48, any x >= 952 toggles.
                    if (event.getX() >= (password.getWidth() - password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // The check is for this exact combined input type; any other type is
                        // treated as visible and switched back to hidden.
                        if (password.getInputType() == (InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            // Shows the text and swaps the icon to the hide variant. The
                            // setSelection call after it moves the cursor to the end of the text
                            // once the input type has changed.
                            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide_password, 0);
                            password.setSelection(password.getText().toString().length());
                        } else {
                            password.setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_password,0);
                            password.setSelection(password.getText().toString().length());
                        }
                        // Consuming the event stops the field from also treating the icon tap as
                        // an ordinary touch.
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's callbacks return early instead of touching this
        // destroyed screen.
        presenter.detachView();
    }


}
