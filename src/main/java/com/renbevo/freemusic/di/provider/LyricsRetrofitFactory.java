/*
 * Wraps NetworkModule.provideLyricsRetrofit as a Factory; get forwards to provideRetrofit, which
 * adds a null check.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance built by NetworkModule.provideLyricsRetrofit, asking the module again on
 * every get call.
 */
public final class LyricsRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public LyricsRetrofitFactory(NetworkModule module) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    Retrofit retrofit = module.provideLyricsRetrofit();
    // A null from the module becomes NullPointerException, so get never hands back null.
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return retrofit;
  }

  /**
   * Static shorthand for the one-argument constructor.
   */
  public static Factory<Retrofit> create(NetworkModule module) {
    return new LyricsRetrofitFactory(module);
  }
}
