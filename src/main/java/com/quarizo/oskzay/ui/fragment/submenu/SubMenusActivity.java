/*
 * Activity that only runs the base onCreate and sets no layout or views of its own.
 */
package com.quarizo.oskzay.ui.fragment.submenu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SubMenusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
