// Stand-in for the ad SDK's banner view, which no registry here serves: a plain grey banner that
// shows no ads and only keeps the last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** The request of the last loadAd call, or null before the first one. */
    public AdRequest getAdRequest() {
        return request;
    }
}
