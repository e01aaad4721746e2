/*
 * Shows a screen whose title is the "category" string extra from the launching intent, with no
 * content view set.
 */
package com.pelsatix.telegramgroup.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ActivityGroup extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("category"));
    }
}
