// Stand-in for the Audience Network SDK (com.facebook.ads) class of this name, which is not rebuilt here.
package com.facebook.ads;

public class AdError {

    /**
     * Has no error code or message here, unlike the SDK's.
     */
    public static final AdError NO_FILL = new AdError();
}
