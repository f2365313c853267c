/*
 * Shows a two-button consent alert on the held activity and hands each button a
 * ConsentClickListener carrying its type and this holder.
 */
package app.view.start.dialog.consent;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import nl.sentongo.nigeria_news_more.R;

import unnamed.ConsentClickListener;

/**
 * The ads and cookies consent dialog of the start screen: accept (type 0) or decline (type 1).
 */
public final class ConsentDialogHolder {
    public final Activity activity;

    public ConsentDialogHolder(Activity activity) {
        this.activity = activity;
    }

    public final AlertDialog show() {
        // setCancelable(false) stops back presses and outside taps from closing the alert, so one
        // of the two buttons must be chosen.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_accept, new ConsentClickListener(0, this))
                .setNegativeButton(R.string.consent_decline, new ConsentClickListener(1, this))
                .show();
    }
}
