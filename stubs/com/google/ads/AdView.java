// Stand-in for the old ad SDK, which no registry serves: only the members this app calls.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** A view of the banner's size that shows a plain grey box, in place of an ad, once loadAd is called. */
public class AdView extends View {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	/**
	 * Only paints the view grey; the SDK's loadAd requests an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
	}
}
