/*
 * Holds the listing construction steps: createListingRepository wraps an ApiService in a new
 * repository, while createListingAdapter builds its adapter with no arguments, so the adapter
 * receives no repository at construction.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.adapter.ListingAdapterImpl;
import com.renbevo.freemusic.mvp.contract.ListingContract;
import com.renbevo.freemusic.mvp.repository.ListingRepositoryImpl;
import com.renbevo.freemusic.network.api.ApiService;

public class ListingModule {

    ListingRepositoryImpl createListingRepository(ApiService service) {
        return new ListingRepositoryImpl(service);
    }

    ListingContract.Adapter createListingAdapter() {
        return new ListingAdapterImpl();
    }
}
