/*
 * Chart wiring: createRepository wraps an ApiService in a new ApiRepository, and createPresenter
 * wraps an ApiRepository in a new ChartContractImpl; neither method caches its result.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.chart.ChartContract;
import com.renbevo.freemusic.mvp.impl.ChartContractImpl;
import com.renbevo.freemusic.mvp.repository.ApiRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class ChartDataModule {

    ApiRepository createRepository(ApiService service) {
        return new ApiRepository(service);
    }

    ChartContract createPresenter(ApiRepository repository) {
        return new ChartContractImpl(repository);
    }
}
