/*
 * Confirmation screen shown after sign-up. On creation it logs a Firebase Analytics SIGN_UP event
 * with the method "email". Its two buttons either open the sign-in screen or simply close this
 * one.
 */
package com.dormevel.checkinscan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.SignUpSuccessBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SignUpSuccessActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {
    SignUpSuccessBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearGoToLogin:
                Intent intent = new Intent(SignUpSuccessActivity.this, SignInActivity.class);
                // CLEAR_TOP removes activities stacked above an existing SignInActivity, and
                // finish drops this screen, so pressing back from sign-in does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.linearBack:
                finish();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SignUpSuccessActivity.this, R.layout.sign_up_success);
        binding.linearGoToLogin.setOnClickListener(this);
        binding.linearBack.setOnClickListener(this);

        //firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", "email");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP,bundle);
    }


}
