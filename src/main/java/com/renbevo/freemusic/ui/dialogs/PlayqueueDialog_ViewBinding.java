/*
 * Binds PlayqueueDialog's view fields from an inflated layout, attaches its click listeners, and
 * undoes both on unbind. The constructor looks up each required id, casts the view, and stores it
 * on the target. It also keeps the two clickable views so unbind can detach their listeners later.
 * unbind clears the target's fields and those listeners, and it can succeed only once.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubelistening.freemusic.R;

public class PlayqueueDialog_ViewBinding<T extends PlayqueueDialog> implements Unbinder {
  protected T target;

  private View playModeView;

  private View clearAllView;

  @UiThread
  public PlayqueueDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tvPlayMode = Utils.findRequiredViewAsType(source, R.id.tv_play_mode, "field 'tvPlayMode'", TextView.class);
    // The same view is both the ivPlayMode field and the click source, so it is found once and
    // then cast; the description names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'ivPlayMode' and method 'onPlayModeClick'");
    target.ivPlayMode = Utils.castView(view, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    playModeView = view;
    view.setOnClickListener(new PlayModeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onClearAllClick'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", ImageView.class);
    clearAllView = view;
    view.setOnClickListener(new ClearAllClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_songs, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayMode = null;
    target.ivPlayMode = null;
    target.clearAll = null;
    target.recyclerView = null;
    target.root = null;

    // Detaching the listeners removes the views' references to this binding and to the dialog.
    playModeView.setOnClickListener(null);
    playModeView = null;
    clearAllView.setOnClickListener(null);
    clearAllView = null;
  }
}
