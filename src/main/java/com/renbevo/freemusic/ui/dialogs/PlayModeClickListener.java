/*
 * Routes a click on the play-mode icon to PlayqueueDialog.onPlayModeClick, with
 * DebouncingOnClickListener dropping a click that follows too quickly.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayModeClickListener extends DebouncingOnClickListener {
  final PlayqueueDialog_ViewBinding binding;
  final PlayqueueDialog dialog;

  PlayModeClickListener(PlayqueueDialog_ViewBinding binding, PlayqueueDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onPlayModeClick();
  }
}
