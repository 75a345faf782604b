/*
 * Base for support-library fragments. In onCreate it caches the host activity as context and the
 * Application as a shared static ActivityApp. It offers toast helpers and opens a stored follow-up
 * activity when a successful login result comes back.
 */
package com.eldato.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {
    /**
     * Static, so the first fragment to run onCreate sets it and all subclasses share that one
     * instance.
     */
    protected static ActivityApp app;
    /**
     * Activity opened after a successful login result; when it is null the follow-up is skipped.
     */
    private Class<? extends Activity> afterLoginActivity;
    protected Context context;

    /**
     * Only the first argument is shown; with none or null, a fixed network-problem message is
     * used.
     */
    public void showLongToast(String... messageString) {
        if (messageString == null || messageString.length == 0) {
            Toast.makeText(context, "网络不给力!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, messageString[0], Toast.LENGTH_LONG).show();
        }
    }

    public void showShortToast(String... messageString) {
        if (messageString == null || messageString.length == 0) {
            Toast.makeText(context, "网络不给力!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, messageString[0], Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Four conditions must all hold: request code 100, RESULT_OK, a true loginResult extra and
        // a set afterLoginActivity.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data.getBooleanExtra("loginResult", false)
                && afterLoginActivity != null) {
            startActivity(new Intent(context, afterLoginActivity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context stays null until onCreate runs, so the toast helpers need onCreate to have
        // happened first.
        context = getActivity();
        if (app == null) {
            app = (ActivityApp) context.getApplicationContext();
        }
    }
}
