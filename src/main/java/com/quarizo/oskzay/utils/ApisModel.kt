package com.quarizo.oskzay.utils

/**
 * Where the wallet's web checkout (PaymentGateWay) lives and the merchant credentials it sends.
 * They come from settings (system properties), like the server address in AppConstants: the
 * merchant's API key, its AES secret (16, 24 or 32 characters), the IV the request is encrypted
 * with and the merchant's wallet number that receives the payment. The app carries no credentials
 * of its own; without them the wallet cannot be used.
 */
class ApisModel {
    companion object {
        val PAYMENT_URL: String = System.getProperty("oskzay.wallet.url", AppConstants.OK_DOLLAR_PROFILE + "payment")!!
        val API_KEY: String = System.getProperty("oskzay.wallet.apiKey", "")!!
        val SECRET_KEY: String = System.getProperty("oskzay.wallet.secretKey", "")!!
        val IV_VALUE: String = System.getProperty("oskzay.wallet.iv", "")!!
        val MERCHANT_NUMBER: String = System.getProperty("oskzay.wallet.merchant", "")!!
    }
}
