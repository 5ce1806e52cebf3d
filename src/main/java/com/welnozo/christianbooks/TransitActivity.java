/*
 * Starts ScrollReader and finishes itself at once, so this screen never stays on the back stack
 * and never sets a layout.
 */
package com.welnozo.christianbooks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public class TransitActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ScrollReader.class);
        startActivity(intent);
        finish();

    }

}
