package com.renbevo.freemusic.mvp.contract;

/**
 * The chart module's contract; nothing calls its adapter's members.
 */
public interface ChartContract {

    interface Adapter {
    }
}
