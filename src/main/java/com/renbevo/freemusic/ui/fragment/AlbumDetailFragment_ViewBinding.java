/*
 * Looks up the list and play button of an AlbumDetailFragment in its inflated view, stores them in
 * the fragment's fields and routes button taps through AlbumDetailFabClickListener; unbind
 * reverses all of this.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubelistening.freemusic.R;

/**
 * Binds the views of an AlbumDetailFragment and wires its play button; unbind() must run once to
 * release them.
 */
public class AlbumDetailFragment_ViewBinding<T extends AlbumDetailFragment> implements Unbinder {
  protected T target;

  private View fabView;

  @UiThread
  public AlbumDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabPlayClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Kept apart from target.fab so unbind can still reach the button after the field is cleared.
    fabView = view;
    view.setOnClickListener(new AlbumDetailFabClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.fab = null;

    // Removes the listener, which holds this binding and the fragment, so the button no longer
    // references them.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
