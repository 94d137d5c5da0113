package com.renbevo.freemusic.injection.component;

import com.renbevo.freemusic.network.api.ApiService;

/**
 * What the application-wide component hands to the components that depend on it.
 */
public interface ApplicationComponent {

    /**
     * The only binding exposed. DaggerListingComponent reads ApiService through this method.
     */
    ApiService apiService();
}
