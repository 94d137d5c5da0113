// Stand-in for the Audience Network SDK (com.facebook.ads) type of this name, which is not rebuilt here.
package com.facebook.ads;

/**
 * Any ad the listeners report on; callers only cast it to the concrete ad.
 */
public interface Ad {
}
