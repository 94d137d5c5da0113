/*
 * Runs a library search on each edit of the search box and lists the mixed results.
 * afterTextChanged hands the full text to the presenter, whose answer comes back through
 * showResults as a list of songs, albums and artists. ResultAdapter draws each row by the result's
 * type and ResultHolder turns a tap into onResultClick. A tapped song is played on its own, while
 * an album or artist opens its own screen.
 */
package com.renbevo.freemusic.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.contract.genre.GenreContract;
import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.NavigationHelper;
import com.tubelistening.freemusic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the library's songs, albums and artists by the typed text.
 */
public class SearchFragment extends Fragment implements GenreContract.View, TextWatcher {

  GenreContract presenter;
  /**
   * Created with the fragment rather than in onCreateView, so results survive a view recreation.
   */
  private final ResultAdapter adapter = new ResultAdapter();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
    this.presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search, container, false);
    ((EditText) view.findViewById(R.id.search_text)).addTextChangedListener(this);
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(this.adapter);
    return view;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Runs on every change, including when the box is cleared, so presenter.search can receive an
    // empty string.
    this.presenter.search(s.toString());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void showResults(List<Object> results) {
    // The list is replaced rather than merged, then every row is redrawn.
    this.adapter.results = results;
    this.adapter.notifyDataSetChanged();
  }

  void onResultClick(Object result) {
    if (result instanceof Song) {
      // A song becomes a one-item queue started at index 0, with -1 as source id and IdType.NA;
      // results of any other type are ignored.
      PlaylistManager.playAll(getActivity(), new long[]{((Song) result).id}, 0, -1L, MusicUtils.IdType.NA, false);
    } else if (result instanceof Album) {
      NavigationHelper.goToAlbum(getActivity(), ((Album) result).id, ((Album) result).title);
    } else if (result instanceof Artist) {
      NavigationHelper.goToArtist(getActivity(), ((Artist) result).id, ((Artist) result).name);
    }
  }

  /**
   * One row per result: songs and albums with their artist, artists with their album count.
   */
  class ResultAdapter extends RecyclerView.Adapter<ResultHolder> {
    List<Object> results = new ArrayList<>();

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The platform's two-line item layout supplies text1 and text2, which ResultHolder looks up.
      return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
      Object result = this.results.get(position);
      if (result instanceof Song) {
        holder.title.setText(((Song) result).title);
        holder.subtitle.setText(((Song) result).artistName);
      } else if (result instanceof Album) {
        holder.title.setText(((Album) result).title);
        holder.subtitle.setText(((Album) result).artistName);
      } else if (result instanceof Artist) {
        holder.title.setText(((Artist) result).name);
        // Example: an artist with 3 albums gets the Nalbums plural form chosen for 3.
        holder.subtitle.setText(PlaylistManager.getPluralString(getActivity(), R.plurals.Nalbums, ((Artist) result).albumCount));
      }
    }

    @Override
    public int getItemCount() {
      return this.results.size();
    }
  }

  class ResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView title;
    final TextView subtitle;

    ResultHolder(View view) {
      super(view);
      this.title = (TextView) view.findViewById(android.R.id.text1);
      this.subtitle = (TextView) view.findViewById(android.R.id.text2);
      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // Reads the item from the fragment's adapter at the holder's current position, so a tap
      // follows the latest list rather than the one at bind time.
      onResultClick(SearchFragment.this.adapter.results.get(getAdapterPosition()));
    }
  }
}
