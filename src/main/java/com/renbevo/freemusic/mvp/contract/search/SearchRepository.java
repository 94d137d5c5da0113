package com.renbevo.freemusic.mvp.contract.search;

/**
 * The search feature's repository, built by SearchDataModule.
 */
public interface SearchRepository {
}
