package com.quarizo.oskzay.utils.fingerprint

import android.app.Activity

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.quarizo.oskzay.R

/**
 * Starts listening for a fingerprint as soon as it is made and reports to the view: the prompt
 * first, then success, failure (a finger that does not match; it keeps listening) or a message
 * when the reader gives up. Without an enrolled finger it only shows a message. A match or an
 * error ends the reading.
 */
class FingerPrintPresenter(private val activity: Activity, private val view: FingerprintBaseView) {

    private val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(activity)

    private val cancellationSignal = CancellationSignal()

    private fun startListening() {
        if (!fingerprintManager.isHardwareDetected) return
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            view.showMsg(activity.getString(R.string.checkout_fingerprint_not_enrolled))
            return
        }
        try {
            view.showFingerPrintPopup()
            fingerprintManager.authenticate(null, 0, cancellationSignal, callback, null)
        } catch (e: SecurityException) {
            view.error()
        }
    }

    private val callback = object : FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            view.success()
        }

        override fun onAuthenticationFailed() {
            view.failure()
        }

        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
            if (cancellationSignal.isCanceled) return
            view.showMsg(errString?.toString() ?: activity.getString(R.string.failure))
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
            // A partial or dirty read: the reader keeps listening, the prompt stays.
        }
    }

    fun stopListening() {
        cancellationSignal.cancel()
    }

    // After the callback above, which startListening hands to the reader.
    init {
        startListening()
    }
}
