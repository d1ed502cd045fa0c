/*
 * Carries a payment transaction's amount, method, description, id, status code and discount as a
 * BaseResponse subtype, each field defaulting to null.
 */
package com.quarizo.oskzay.model

import com.quarizo.oskzay.networking.BaseResponse

data class SaveTransactionStatusModel(
    val transactionAmount: Double?=null,
    val paymentMethod: String?=null,
    val transactionDescription: String?=null,
    val transactionId: String?=null,
    val transactionStatusCode: String?=null,
    val DiscountAmount: Double?=null
) : BaseResponse() {

    /**
     * Replaces the generated toString, and description prints under the transactionStatus label.
     */
    override fun toString(): String {
        return "transactionAmount=$transactionAmount, paymentMethod=$paymentMethod, transactionStatus=$transactionDescription, transactionId=$transactionId"
    }
}
