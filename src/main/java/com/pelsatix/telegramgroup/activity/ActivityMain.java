/*
 * Entry screen that puts a CategoryFragment in the activity's whole content area.
 */
package com.pelsatix.telegramgroup.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelsatix.telegramgroup.fragment.CategoryFragment;

public class ActivityMain extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment from saved state, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CategoryFragment()).commit();
        }
    }
}
