/*
 * Wires the graph that injects an ArtistListAdapter. The builder collects a ListingModule and an
 * ApplicationComponent, and the constructor turns them into providers. Those providers chain from
 * the ApiService to a repository and then to a GetArtistInfo that the members injector gives the
 * adapter. Call builder(), set applicationComponent, call build(), then inject.
 */
package com.renbevo.freemusic.injection.component;

import com.renbevo.freemusic.di.provider.ListingModule;
import com.renbevo.freemusic.di.provider.ListingRepositoryFactory;
import com.renbevo.freemusic.mvp.repository.ListingRepositoryImpl;
import com.renbevo.freemusic.mvp.usecase.GetArtistInfo;
import com.renbevo.freemusic.network.api.ApiService;
import com.renbevo.freemusic.ui.lists.ArtistListAdapter;
import com.renbevo.freemusic.ui.lists.ArtistListAdapterMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Hand-written ListingComponent: the ApiService comes from the application component, the
 * repository from ListingModule.
 */
public final class DaggerListingComponent implements ListingComponent {
  private final MembersInjector<ArtistListAdapter> artistListAdapterMembersInjector;

  private DaggerListingComponent(Builder builder) {
    final ApplicationComponent applicationComponent = builder.applicationComponent;
    // Asks the application component on each get rather than capturing one ApiService here.
    Provider<ApiService> apiServiceProvider = new Provider<ApiService>() {
      @Override
      public ApiService get() {
        return applicationComponent.apiService();
      }
    };
    final Provider<ListingRepositoryImpl> repositoryProvider =
        ListingRepositoryFactory.create(builder.listingModule, apiServiceProvider);
    // Each GetArtistInfo the adapter receives is new and wraps whatever repositoryProvider.get
    // returns at that moment.
    this.artistListAdapterMembersInjector = ArtistListAdapterMembersInjector.create(new Provider<GetArtistInfo>() {
      @Override
      public GetArtistInfo get() {
        return new GetArtistInfo(repositoryProvider.get());
      }
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ArtistListAdapter adapter) {
    artistListAdapterMembersInjector.injectMembers(adapter);
  }

  public static final class Builder {
    private ListingModule listingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default one, but a missing application component fails the
     * build, since the ApiService comes only from it.
     */
    public ListingComponent build() {
      if (listingModule == null) {
        this.listingModule = new ListingModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerListingComponent(this);
    }

    public Builder listingModule(ListingModule listingModule) {
      this.listingModule = listingModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
