/*
 * Creates an activity that only runs the default onCreate and sets no layout.
 */
package com.sellafen.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActiveActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
