/*
 * Contract for a loading indicator that provides a View and toggles its visibility.
 */
package com.sellafen.app.loadingpage;

import android.content.Context;
import android.view.View;

public interface INetLoadingView {
    View getView(Context context);

    public void show();

    public void hide();
}
