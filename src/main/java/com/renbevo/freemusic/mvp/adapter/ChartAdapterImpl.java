/*
 * Wraps the chart repository for the chart module; its adapter interface declares no methods, so
 * the class only holds the repository.
 */
package com.renbevo.freemusic.mvp.adapter;

import com.renbevo.freemusic.mvp.contract.ChartContract;
import com.renbevo.freemusic.mvp.repository.ChartRepositoryImpl;

/**
 * The chart module's adapter over its repository.
 */
public class ChartAdapterImpl implements ChartContract.Adapter {

    private final ChartRepositoryImpl repository;

    public ChartAdapterImpl(ChartRepositoryImpl repository) {
        this.repository = repository;
    }
}
