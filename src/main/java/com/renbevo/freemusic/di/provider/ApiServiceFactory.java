/*
 * Supplies ApiService by fetching two Retrofit instances from separate providers and passing both
 * to NetworkModule.provideApiService; get forwards to provideApiService, which throws
 * NullPointerException if the module returns null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  /**
   * Passed as the first argument of provideApiService, and the second provider as the second, so
   * swapping them at construction swaps them in the module call.
   */
  private final Provider<Retrofit> firstRetrofitProvider;

  private final Provider<Retrofit> secondRetrofitProvider;

  public ApiServiceFactory(
      NetworkModule module,
      Provider<Retrofit> firstRetrofitProvider,
      Provider<Retrofit> secondRetrofitProvider) {
    assert module != null;
    this.module = module;
    assert firstRetrofitProvider != null;
    this.firstRetrofitProvider = firstRetrofitProvider;
    assert secondRetrofitProvider != null;
    this.secondRetrofitProvider = secondRetrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService();
  }

  public ApiService provideApiService() {
    // Both providers are queried on every call, first then second, because Java evaluates
    // arguments left to right.
    ApiService apiService =
        module.provideApiService(firstRetrofitProvider.get(), secondRetrofitProvider.get());
    if (apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return apiService;
  }

  public static Factory<ApiService> create(
      NetworkModule module,
      Provider<Retrofit> firstRetrofitProvider,
      Provider<Retrofit> secondRetrofitProvider) {
    return new ApiServiceFactory(module, firstRetrofitProvider, secondRetrofitProvider);
  }
}
