/*
 * Describes one order with its totals and line items on top of BaseResponse; every field is
 * nullable.
 */
package com.quarizo.oskzay.model

import com.google.gson.annotations.SerializedName
import com.quarizo.oskzay.networking.BaseResponse

data class OrdersModel(

	@SerializedName("CustomOrderNumber") val customOrderNumber: String? = null,

	val ExpectedDeliveryDate: String? = null,

	val OrderId: Int? = null,

	val Id: Int? = null,

	@SerializedName("CreatedOn") val createdOn: String? = null,

	val PickUpInStore: Boolean? = null,

	val OrderStatus: String? = null,

	val PaymentMethod: String? = null,

	val PaymentMethodStatus: String? = null,

	val OrderSubtotal: String? = null,

	val OrderShipping: String? = null,

	val Tax: String? = null,

	val RedeemedRewardPoints: String? = null,

	val OrderTotal: String? = null,

	var Items: List<PDFProductItem>? = null,

	): BaseResponse()
