// Stand-in for the ad SDK's request, which no registry here serves: an empty value that AdView takes.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
