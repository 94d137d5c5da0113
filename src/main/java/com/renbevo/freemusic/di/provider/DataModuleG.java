package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.chart.ChartContract;
import com.renbevo.freemusic.mvp.impl.ChartContractImpl;
import com.renbevo.freemusic.mvp.repository.ApiRepository;
import com.renbevo.freemusic.network.api.ApiService;

/**
 * Wires the chart feature: ApiService into the shared ApiRepository type, then that into
 * ChartContractImpl.
 */
public class DataModuleG {

    /**
     * This builds its own ApiRepository; it is not shared with other data modules.
     */
    ApiRepository createApiRepository(ApiService service) {
        return new ApiRepository(service);
    }

    ChartContract createRepositoryImpl(ApiRepository repository) {
        return new ChartContractImpl(repository);
    }
}
