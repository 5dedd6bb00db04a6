/*
 * Stand-in for the ad service's banner view, which can't be had here. It reaches no network:
 * asking for an ad only shows a plain placeholder in its place.
 */
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void requestFreshAd() {
		setText("Ad");
	}
}
