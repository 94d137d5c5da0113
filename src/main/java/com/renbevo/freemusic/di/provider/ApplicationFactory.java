/*
 * Exposes the android.app.Application from AppModule: get() returns module.getApplication()
 * unchanged and turns a null result into a NullPointerException, so callers of this factory never
 * receive null.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

public final  class ApplicationFactory  implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return provideApplication();
  }

  public ApplicationFactory(AppModule module) {
    // A null module passes here unless assertions are enabled, and then fails on get().
    assert module != null;
    this.module = module;
  }

  public android.app.Application provideApplication() {
    android.app.Application result = module.getApplication();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<android.app.Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
