/*
 * Button callback that closes the MaterialDialog whose button was pressed.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissOnClickListener implements MaterialDialog.SingleButtonCallback {

    final PlayqueueDialog dialog;

    DismissOnClickListener(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The parameter shadows the field, so this dismisses the MaterialDialog that raised the
        // click.
        dialog.dismiss();
    }
}
