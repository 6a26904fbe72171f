/*
 * A screen that only inflates the partner layout in onCreate and adds no behavior.
 */
package com.sellafen.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sellafen.app.R;

public class PartnerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);

    }
}
