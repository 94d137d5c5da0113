package com.renbevo.freemusic.injection.component;

import com.renbevo.freemusic.ui.lists.ArtistListAdapter;

/**
 * Gives the artist list its artist info use case; depends on the application component.
 */
public interface ListingComponent {

    /**
     * Fills the adapter's injected members from this component's bindings.
     */
    void inject(ArtistListAdapter adapter);
}
