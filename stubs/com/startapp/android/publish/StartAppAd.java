// Stand-in for the StartApp ad service, which is not rebuilt here: it shows and loads no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	// Built while the activity is constructed, before it has a context, so it keeps nothing.
	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
