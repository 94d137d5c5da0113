// Stand-in for the Audience Network SDK (com.facebook.ads) class of this name, which is not rebuilt here.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    static final Set<String> testDevices = new HashSet<>();

    /**
     * Only records the hash; no test ads follow.
     */
    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
