/*
 * Exposes the AppApplication held by AppModule: get() returns module.getAppApplication() as is,
 * with no caching here, and throws a NullPointerException if the module returns null.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

public final  class AppApplicationFactory  implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return provideAppApplication();
  }

  public AppApplicationFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public com.renbevo.freemusic.AppApplication provideAppApplication() {
    com.renbevo.freemusic.AppApplication result = module.getAppApplication();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.AppApplication> create(AppModule module) {
    return new AppApplicationFactory(module);
  }
}
