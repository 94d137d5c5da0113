package com.renbevo.freemusic.di.component;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.di.provider.AlbumAdapterFactory;
import com.renbevo.freemusic.di.provider.AlbumModule;
import com.renbevo.freemusic.di.provider.AlbumRepositoryFactory;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryA;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryB;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryC;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryD;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryE;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryF;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryG;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryH;
import com.renbevo.freemusic.di.provider.ApiRepositoryFactoryI;
import com.renbevo.freemusic.di.provider.ApiServiceFactory;
import com.renbevo.freemusic.di.provider.AppApplicationFactory;
import com.renbevo.freemusic.di.provider.AppModule;
import com.renbevo.freemusic.di.provider.ApplicationFactory;
import com.renbevo.freemusic.di.provider.ArtistAdapterFactory;
import com.renbevo.freemusic.di.provider.ArtistModule;
import com.renbevo.freemusic.di.provider.ArtistRepositoryFactory;
import com.renbevo.freemusic.di.provider.ChartAdapterFactory;
import com.renbevo.freemusic.di.provider.ChartModule;
import com.renbevo.freemusic.di.provider.ChartRepositoryFactory;
import com.renbevo.freemusic.di.provider.DataModuleA;
import com.renbevo.freemusic.di.provider.DataModuleB;
import com.renbevo.freemusic.di.provider.DataModuleC;
import com.renbevo.freemusic.di.provider.DataModuleD;
import com.renbevo.freemusic.di.provider.DataModuleE;
import com.renbevo.freemusic.di.provider.DataModuleF;
import com.renbevo.freemusic.di.provider.DataModuleG;
import com.renbevo.freemusic.di.provider.DataModuleH;
import com.renbevo.freemusic.di.provider.DataModuleI;
import com.renbevo.freemusic.di.provider.LyricsAdapterFactory;
import com.renbevo.freemusic.di.provider.LyricsModule;
import com.renbevo.freemusic.di.provider.LyricsRepositoryFactory;
import com.renbevo.freemusic.di.provider.NetworkModule;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryA;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryB;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryC;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryD;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryE;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryF;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryG;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryH;
import com.renbevo.freemusic.di.provider.RepositoryImplFactoryI;
import com.renbevo.freemusic.di.provider.RetrofitFactoryA;
import com.renbevo.freemusic.di.provider.RetrofitFactoryB;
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
    private Provider<AppApplication> appApplicationProvider;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<AlbumContract.Adapter> albumAdapterProvider;
    private Provider<ArtistContract.Adapter> artistAdapterProvider;
    private Provider<ChartContract.Adapter> chartAdapterProvider;
    private Provider<LyricsContract.Adapter> lyricsAdapterProvider;
    private MembersInjector<SongsFragment> songsFragmentMembersInjector;
    private MembersInjector<AlbumFragment> albumFragmentMembersInjector;
    private MembersInjector<ArtistFragment> artistFragmentMembersInjector;
    private MembersInjector<AlbumDetailFragment> albumDetailFragmentMembersInjector;
    private MembersInjector<ArtistDetailFragment> artistDetailFragmentMembersInjector;
    private MembersInjector<ArtistMusicFragment> artistMusicFragmentMembersInjector;
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;
    private MembersInjector<PlayqueueDialog> playqueueDialogMembersInjector;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        MembersInjector<Fragment> fragmentInjector = MembersInjectors.noOp();
        appApplicationProvider = AppApplicationFactory.create(builder.appModule);
        applicationProvider = ApplicationFactory.create(builder.appModule);
        apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule,
                RetrofitFactoryA.create(builder.networkModule), RetrofitFactoryB.create(builder.networkModule)));

        DataModuleA dataModuleA = new DataModuleA();
        searchRepositoryProvider = RepositoryImplFactoryA.create(dataModuleA,
                ApiRepositoryFactoryA.create(dataModuleA, apiServiceProvider));
        DataModuleB dataModuleB = new DataModuleB();
        artistDetailFragmentMembersInjector = ArtistDetailFragmentMembersInjector.create(fragmentInjector,
                RepositoryImplFactoryB.create(dataModuleB, ApiRepositoryFactoryB.create(dataModuleB, apiServiceProvider)));
        DataModuleC dataModuleC = new DataModuleC();
        artistFragmentMembersInjector = ArtistFragmentMembersInjector.create(fragmentInjector,
                RepositoryImplFactoryC.create(dataModuleC, ApiRepositoryFactoryC.create(dataModuleC, apiServiceProvider)));
        DataModuleD dataModuleD = new DataModuleD();
        playqueueDialogMembersInjector = PlayqueueDialog_MembersInjector.create(MembersInjectors.<DialogFragment>noOp(),
                RepositoryImplFactoryD.create(dataModuleD, ApiRepositoryFactoryD.create(dataModuleD, apiServiceProvider)));
        DataModuleE dataModuleE = new DataModuleE();
        artistMusicFragmentMembersInjector = ArtistMusicFragmentMembersInjector.create(fragmentInjector,
                RepositoryImplFactoryE.create(dataModuleE, ApiRepositoryFactoryE.create(dataModuleE, apiServiceProvider)));
        DataModuleF dataModuleF = new DataModuleF();
        searchFragmentMembersInjector = SearchFragmentMembersInjector.create(fragmentInjector,
                RepositoryImplFactoryF.create(dataModuleF, ApiRepositoryFactoryF.create(dataModuleF, apiServiceProvider)));
        DataModuleG dataModuleG = new DataModuleG();
        songsFragmentMembersInjector = SongsFragmentMembersInjector.create(fragmentInjector,
                RepositoryImplFactoryG.create(dataModuleG, ApiRepositoryFactoryG.create(dataModuleG, apiServiceProvider)));
        DataModuleH dataModuleH = new DataModuleH();
        albumDetailFragmentMembersInjector = AlbumDetailFragmentMembersInjector.create(fragmentInjector,
                RepositoryImplFactoryH.create(dataModuleH, ApiRepositoryFactoryH.create(dataModuleH, apiServiceProvider)));
        DataModuleI dataModuleI = new DataModuleI();
        albumFragmentMembersInjector = AlbumFragmentMembersInjector.create(fragmentInjector,
                RepositoryImplFactoryI.create(dataModuleI, ApiRepositoryFactoryI.create(dataModuleI, apiServiceProvider)));

        albumAdapterProvider = AlbumAdapterFactory.create(builder.albumModule,
                AlbumRepositoryFactory.create(builder.albumModule, apiServiceProvider));
        artistAdapterProvider = ArtistAdapterFactory.create(builder.artistModule,
                ArtistRepositoryFactory.create(builder.artistModule, apiServiceProvider));
        chartAdapterProvider = ChartAdapterFactory.create(builder.chartModule,
                ChartRepositoryFactory.create(builder.chartModule, apiServiceProvider));
        lyricsAdapterProvider = LyricsAdapterFactory.create(builder.lyricsModule,
                LyricsRepositoryFactory.create(builder.lyricsModule, apiServiceProvider));
    }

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

    @Override
    public LyricsContract.Adapter lyricsAdapter() {
        return lyricsAdapterProvider.get();
    }

    @Override
    public ApiService apiService() {
        return apiServiceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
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

        public AppComponent build() {
            return new DaggerAppComponent(this);
        }
    }
}
