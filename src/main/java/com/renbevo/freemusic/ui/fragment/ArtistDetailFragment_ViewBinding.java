/*
 * Looks up the collapsing toolbar, artwork view and play button of an ArtistDetailFragment, stores
 * them in its fields and routes button taps through ArtistDetailFabClickListener; unbind clears
 * them again.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubelistening.freemusic.R;

/**
 * Binds the views of an ArtistDetailFragment and wires its play button; unbind() must run once to
 * release them.
 */
public class ArtistDetailFragment_ViewBinding<T extends ArtistDetailFragment> implements Unbinder {
  protected T target;

  private View fabView;

  @UiThread
  public ArtistDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field from the quoted text.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.artistArt = Utils.findRequiredViewAsType(source, R.id.artist_art, "field 'artistArt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabPlayClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Kept apart from target.fab so unbind can still reach the button after that field is cleared.
    fabView = view;
    view.setOnClickListener(new ArtistDetailFabClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.collapsingToolbarLayout = null;
    // ArtistArtTarget checks this field for null to drop artwork that arrives after the view is
    // gone.
    target.artistArt = null;
    target.fab = null;

    // Drops the listener, which holds this binding and the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
