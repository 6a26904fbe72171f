// Stand-in for the UMeng share SDK (com.umeng.socialize), written for this project.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The SDK's entry point. The stand-in shares through Android's share sheet, which sends back no
 * result, so onActivityResult has nothing to do.
 */
public class UMShareAPI {

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        // Each call builds a new instance, unlike UMeng, which hands back one shared instance.
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
