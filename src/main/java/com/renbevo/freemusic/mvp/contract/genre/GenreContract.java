package com.renbevo.freemusic.mvp.contract.genre;


import java.util.List;

/**
 * Presenter of the search screen: songs, albums and artists matching the typed text.
 */
public interface GenreContract {

    /**
     * Call before search; each result list goes to the attached view.
     */
    void attachView(View view);

    void search(String query);

    interface View {
        void showResults(List<Object> results);
    }
}
