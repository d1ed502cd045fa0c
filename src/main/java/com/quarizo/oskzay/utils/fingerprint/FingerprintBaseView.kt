package com.quarizo.oskzay.utils.fingerprint

/**
 * What a screen shows while FingerPrintPresenter reads a fingerprint.
 */
interface FingerprintBaseView {
    /** The reader stopped with this message (an error or a lock-out); the reading is over. */
    fun showMsg(msg: String)

    /** A enrolled finger matched. */
    fun success()

    /** A finger was read but did not match; the reader keeps listening. */
    fun failure()

    /** The reader could not be started. */
    fun error()

    /** The reader is listening: the screen may show its fingerprint prompt. */
    fun showFingerPrintPopup()
}
