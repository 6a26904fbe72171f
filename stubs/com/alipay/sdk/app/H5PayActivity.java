// Stand-in for the Alipay SDK (com.alipay.sdk), written for this project.
// Pays nothing: it closes at once without a result, as if the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

public class H5PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
