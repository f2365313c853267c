/*
 * Handles a click on one of the consent dialog's buttons, with the Int picking the action. The
 * target must be a ConsentDialogHolder, whose activity is either moved on or closed.
 */
package unnamed

import android.content.DialogInterface
import app.data.maintenance.AppPreferences
import app.view.start.dialog.consent.ConsentDialogHolder
import com.valtedor.news.view_layer.start.StartActivity

// type 0: the ads/cookies consent was accepted, type 1: the dialog closes the activity
class ConsentClickListener(
    private val type: Int,
    private val target: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val editor = AppPreferences.preferences!!.edit()
                editor.putBoolean("consent_ads_cookies_new_app", true)
                // commit writes synchronously, so the flag is already saved before the start
                // activity proceeds.
                editor.commit()

                dialog.dismiss()

                // Throws ClassCastException unless the holder's activity is a StartActivity.
                val activity = (target as ConsentDialogHolder).activity as StartActivity

                activity.proceedAfterConsent()
            }
            1 -> {
                (target as ConsentDialogHolder).activity.finish()
            }
            else -> throw NullPointerException()
        }
    }
}
