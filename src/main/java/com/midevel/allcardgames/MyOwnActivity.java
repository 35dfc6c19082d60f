/*
 * Activity that closes itself as soon as it is created and shows nothing.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.os.Bundle;

public class MyOwnActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
