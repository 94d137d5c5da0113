/*
 * Holds the chart construction steps: createChartRepository wraps an ApiService in a new
 * repository, and createChartAdapter wraps a repository in a new adapter, so every call returns a
 * fresh object.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.adapter.ChartAdapterImpl;
import com.renbevo.freemusic.mvp.contract.ChartContract;
import com.renbevo.freemusic.mvp.repository.ChartRepositoryImpl;
import com.renbevo.freemusic.network.api.ApiService;

public class ChartModule {

    ChartRepositoryImpl createChartRepository(ApiService service) {
        return new ChartRepositoryImpl(service);
    }

    ChartContract.Adapter createChartAdapter(ChartRepositoryImpl repository) {
        return new ChartAdapterImpl(repository);
    }
}
