/*
 * Implements the listing adapter, whose interface declares no methods.
 */
package com.renbevo.freemusic.mvp.adapter;

import com.renbevo.freemusic.mvp.contract.ListingContract;

public class ListingAdapterImpl implements ListingContract.Adapter {
}
