/*
 * Routes a click on the play queue's clear-all view to PlayqueueDialog.onClearAllClick, with
 * Butter Knife's DebouncingOnClickListener dropping a click that follows too quickly.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearAllClickListener extends DebouncingOnClickListener {
  final PlayqueueDialog_ViewBinding binding;
  final PlayqueueDialog dialog;

  ClearAllClickListener(PlayqueueDialog_ViewBinding binding, PlayqueueDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClearAllClick();
  }
}
