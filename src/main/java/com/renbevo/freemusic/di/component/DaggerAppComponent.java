/*
 * Builds every provider and members injector once, in initialize, from the Builder's modules, and
 * then answers each inject call by handing the screen to its prebuilt injector. All repositories
 * receive the same memoized ApiService provider, built from the network module with
 * LastFmRetrofitFactory and LyricsRetrofitFactory. Each screen's presenter comes from its own data
 * module: a data repository factory wraps the ApiService provider, and the presenter factory wraps
 * that. Only appModule and networkModule come from the caller; the album, artist, chart and lyrics
 * modules are the Builder's own.
 */
package com.renbevo.freemusic.di.component;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.di.provider.AlbumAdapterFactory;
import com.renbevo.freemusic.di.provider.AlbumDataModule;
import com.renbevo.freemusic.di.provider.AlbumDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.AlbumModule;
import com.renbevo.freemusic.di.provider.AlbumPresenterFactory;
import com.renbevo.freemusic.di.provider.AlbumRepositoryFactory;
import com.renbevo.freemusic.di.provider.ApiServiceFactory;
import com.renbevo.freemusic.di.provider.AppApplicationFactory;
import com.renbevo.freemusic.di.provider.AppModule;
import com.renbevo.freemusic.di.provider.ApplicationFactory;
import com.renbevo.freemusic.di.provider.ArtistAdapterFactory;
import com.renbevo.freemusic.di.provider.ArtistDataModule;
import com.renbevo.freemusic.di.provider.ArtistDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.ArtistModule;
import com.renbevo.freemusic.di.provider.ArtistPresenterFactory;
import com.renbevo.freemusic.di.provider.ArtistRepositoryFactory;
import com.renbevo.freemusic.di.provider.ChartAdapterFactory;
import com.renbevo.freemusic.di.provider.ChartDataModule;
import com.renbevo.freemusic.di.provider.ChartDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.ChartModule;
import com.renbevo.freemusic.di.provider.ChartPresenterFactory;
import com.renbevo.freemusic.di.provider.ChartRepositoryFactory;
import com.renbevo.freemusic.di.provider.GenreDataModule;
import com.renbevo.freemusic.di.provider.GenreDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.GenrePresenterFactory;
import com.renbevo.freemusic.di.provider.LastFmRetrofitFactory;
import com.renbevo.freemusic.di.provider.LibraryDataModule;
import com.renbevo.freemusic.di.provider.LibraryDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.LibraryPresenterFactory;
import com.renbevo.freemusic.di.provider.LyricsAdapterFactory;
import com.renbevo.freemusic.di.provider.LyricsModule;
import com.renbevo.freemusic.di.provider.LyricsRepositoryFactory;
import com.renbevo.freemusic.di.provider.LyricsRetrofitFactory;
import com.renbevo.freemusic.di.provider.NetworkModule;
import com.renbevo.freemusic.di.provider.PlaylistDataModule;
import com.renbevo.freemusic.di.provider.PlaylistDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.PlaylistPresenterFactory;
import com.renbevo.freemusic.di.provider.ProfileDataModule;
import com.renbevo.freemusic.di.provider.ProfileDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.ProfilePresenterFactory;
import com.renbevo.freemusic.di.provider.SearchDataModule;
import com.renbevo.freemusic.di.provider.SearchDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.SearchRepositoryFactory;
import com.renbevo.freemusic.di.provider.TrackDataModule;
import com.renbevo.freemusic.di.provider.TrackDataRepositoryFactory;
import com.renbevo.freemusic.di.provider.TrackPresenterFactory;
import com.renbevo.freemusic.mvp.contract.AlbumContract;
import com.renbevo.freemusic.mvp.contract.ArtistContract;
import com.renbevo.freemusic.mvp.contract.ChartContract;
import com.renbevo.freemusic.mvp.contract.LyricsContract;
import com.renbevo.freemusic.mvp.contract.search.SearchRepository;
import com.renbevo.freemusic.network.api.ApiService;
import com.renbevo.freemusic.ui.dialogs.PlayqueueDialog;
import com.renbevo.freemusic.ui.dialogs.PlayqueueDialog_MembersInjector;
import com.renbevo.freemusic.ui.fragment.AlbumDetailFragment;
import com.renbevo.freemusic.ui.fragment.AlbumDetailFragmentMembersInjector;
import com.renbevo.freemusic.ui.fragment.AlbumFragment;
import com.renbevo.freemusic.ui.fragment.AlbumFragmentMembersInjector;
import com.renbevo.freemusic.ui.fragment.ArtistDetailFragment;
import com.renbevo.freemusic.ui.fragment.ArtistDetailFragmentMembersInjector;
import com.renbevo.freemusic.ui.fragment.ArtistFragment;
import com.renbevo.freemusic.ui.fragment.ArtistFragmentMembersInjector;
import com.renbevo.freemusic.ui.fragment.ArtistMusicFragment;
import com.renbevo.freemusic.ui.fragment.ArtistMusicFragmentMembersInjector;
import com.renbevo.freemusic.ui.fragment.SearchFragment;
import com.renbevo.freemusic.ui.fragment.SearchFragmentMembersInjector;
import com.renbevo.freemusic.ui.fragment.SongsFragment;
import com.renbevo.freemusic.ui.fragment.SongsFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * The application component, written by hand like the factories of di.provider: one ApiService
 * for the whole app, and a new presenter from the data modules for each injected screen.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers kept for the component's lifetime; only apiServiceProvider is wrapped in
     * DoubleCheck.
     */
    private Provider<AppApplication> appApplicationProvider;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<AlbumContract.Adapter> albumAdapterProvider;
    private Provider<ArtistContract.Adapter> artistAdapterProvider;
    private Provider<ChartContract.Adapter> chartAdapterProvider;
    private Provider<LyricsContract.Adapter> lyricsAdapterProvider;
    /**
     * One members injector per injectable screen type, each pairing that type with one presenter
     * provider.
     */
    private MembersInjector<SongsFragment> songsFragmentMembersInjector;
    private MembersInjector<AlbumFragment> albumFragmentMembersInjector;
    private MembersInjector<ArtistFragment> artistFragmentMembersInjector;
    private MembersInjector<AlbumDetailFragment> albumDetailFragmentMembersInjector;
    private MembersInjector<ArtistDetailFragment> artistDetailFragmentMembersInjector;
    private MembersInjector<ArtistMusicFragment> artistMusicFragmentMembersInjector;
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;
    private MembersInjector<PlayqueueDialog> playqueueDialogMembersInjector;

    /**
     * Private, so instances come only through builder().build().
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Injects nothing for the Fragment supertype, so the screen injectors below add no fields
        // from Fragment itself.
        MembersInjector<Fragment> fragmentInjector = MembersInjectors.noOp();
        // Both application providers read from appModule, which the Builder does not default.
        appApplicationProvider = AppApplicationFactory.create(builder.appModule);
        applicationProvider = ApplicationFactory.create(builder.appModule);
        // DoubleCheck makes the first get build the ApiService and every later get return that
        // instance. It is built before every repository factory below, since they all take it.
        apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule,
                LastFmRetrofitFactory.create(builder.networkModule), LyricsRetrofitFactory.create(builder.networkModule)));

        // Each data module is created here and shared only by its own repository and presenter
        // factories.
        SearchDataModule searchDataModule = new SearchDataModule();
        // Built from a search data repository over the shared ApiService.
        searchRepositoryProvider = SearchRepositoryFactory.create(searchDataModule,
                SearchDataRepositoryFactory.create(searchDataModule, apiServiceProvider));
        PlaylistDataModule playlistDataModule = new PlaylistDataModule();
        // ArtistDetailFragment is injected with the presenter from the playlist data module.
        artistDetailFragmentMembersInjector = ArtistDetailFragmentMembersInjector.create(fragmentInjector,
                PlaylistPresenterFactory.create(playlistDataModule, PlaylistDataRepositoryFactory.create(playlistDataModule, apiServiceProvider)));
        ArtistDataModule artistDataModule = new ArtistDataModule();
        // ArtistFragment gets the presenter from the artist data module.
        artistFragmentMembersInjector = ArtistFragmentMembersInjector.create(fragmentInjector,
                ArtistPresenterFactory.create(artistDataModule, ArtistDataRepositoryFactory.create(artistDataModule, apiServiceProvider)));
        AlbumDataModule albumDataModule = new AlbumDataModule();
        // The dialog's supertype injector is a no-op typed for DialogFragment; the dialog gets the
        // presenter from the album data module.
        playqueueDialogMembersInjector = PlayqueueDialog_MembersInjector.create(MembersInjectors.<DialogFragment>noOp(),
                AlbumPresenterFactory.create(albumDataModule, AlbumDataRepositoryFactory.create(albumDataModule, apiServiceProvider)));
        TrackDataModule trackDataModule = new TrackDataModule();
        // ArtistMusicFragment gets the presenter from the track data module.
        artistMusicFragmentMembersInjector = ArtistMusicFragmentMembersInjector.create(fragmentInjector,
                TrackPresenterFactory.create(trackDataModule, TrackDataRepositoryFactory.create(trackDataModule, apiServiceProvider)));
        GenreDataModule genreDataModule = new GenreDataModule();
        // SearchFragment gets the presenter from the genre data module.
        searchFragmentMembersInjector = SearchFragmentMembersInjector.create(fragmentInjector,
                GenrePresenterFactory.create(genreDataModule, GenreDataRepositoryFactory.create(genreDataModule, apiServiceProvider)));
        ChartDataModule chartDataModule = new ChartDataModule();
        // SongsFragment gets the presenter from the chart data module.
        songsFragmentMembersInjector = SongsFragmentMembersInjector.create(fragmentInjector,
                ChartPresenterFactory.create(chartDataModule, ChartDataRepositoryFactory.create(chartDataModule, apiServiceProvider)));
        ProfileDataModule profileDataModule = new ProfileDataModule();
        // AlbumDetailFragment gets the presenter from the profile data module.
        albumDetailFragmentMembersInjector = AlbumDetailFragmentMembersInjector.create(fragmentInjector,
                ProfilePresenterFactory.create(profileDataModule, ProfileDataRepositoryFactory.create(profileDataModule, apiServiceProvider)));
        LibraryDataModule libraryDataModule = new LibraryDataModule();
        // AlbumFragment gets the presenter from the library data module.
        albumFragmentMembersInjector = AlbumFragmentMembersInjector.create(fragmentInjector,
                LibraryPresenterFactory.create(libraryDataModule, LibraryDataRepositoryFactory.create(libraryDataModule, apiServiceProvider)));

        // Adapter providers: each module's repository factory wraps the shared ApiService and its
        // adapter factory wraps that repository; these modules are the Builder's defaults.
        albumAdapterProvider = AlbumAdapterFactory.create(builder.albumModule,
                AlbumRepositoryFactory.create(builder.albumModule, apiServiceProvider));
        artistAdapterProvider = ArtistAdapterFactory.create(builder.artistModule,
                ArtistRepositoryFactory.create(builder.artistModule, apiServiceProvider));
        chartAdapterProvider = ChartAdapterFactory.create(builder.chartModule,
                ChartRepositoryFactory.create(builder.chartModule, apiServiceProvider));
        // Backs lyricsAdapter(), which PlayerPanel uses.
        lyricsAdapterProvider = LyricsAdapterFactory.create(builder.lyricsModule,
                LyricsRepositoryFactory.create(builder.lyricsModule, apiServiceProvider));
    }

    /**
     * Each inject call hands the screen to the injector built for its exact type in initialize.
     */
    @Override
    public void inject(SongsFragment fragment) {
        songsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AlbumFragment fragment) {
        albumFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ArtistFragment fragment) {
        artistFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AlbumDetailFragment fragment) {
        albumDetailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ArtistDetailFragment fragment) {
        artistDetailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ArtistMusicFragment fragment) {
        artistMusicFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
        searchFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PlayqueueDialog dialog) {
        playqueueDialogMembersInjector.injectMembers(dialog);
    }

    /**
     * Each call goes through lyricsAdapterProvider.get() again; whether that returns a new adapter
     * depends on LyricsAdapterFactory.
     */
    @Override
    public LyricsContract.Adapter lyricsAdapter() {
        return lyricsAdapterProvider.get();
    }

    /**
     * Returns the one memoized ApiService shared with every repository.
     */
    @Override
    public ApiService apiService() {
        return apiServiceProvider.get();
    }

    public static final class Builder {
        /**
         * The caller sets both before build; build checks neither, and initialize passes them to
         * the factories as they are.
         */
        private AppModule appModule;
        private NetworkModule networkModule;
        /**
         * Defaults with no setters here, so these four modules are always the Builder's own
         * instances.
         */
        private AlbumModule albumModule = new AlbumModule();
        private ArtistModule artistModule = new ArtistModule();
        private ChartModule chartModule = new ChartModule();
        private LyricsModule lyricsModule = new LyricsModule();

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        /**
         * The constructor runs initialize at once, so every provider and injector exists when
         * build returns.
         */
        public AppComponent build() {
            return new DaggerAppComponent(this);
        }
    }
}
