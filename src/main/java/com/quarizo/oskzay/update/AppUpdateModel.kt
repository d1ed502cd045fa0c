/*
 * Gson model for the app-update check response. It carries the latest version name and code, the
 * APK or Play Store location, and flags saying whether the update is required, forced or
 * downloaded in the background.
 */
package com.quarizo.oskzay.update

import com.google.gson.annotations.SerializedName
import com.quarizo.oskzay.networking.BaseResponse

/**
 * Every parameter has a default, so there is a no-argument constructor; keys missing from the JSON
 * leave strings and numbers null and booleans false.
 */
data class AppUpdateModel(

	@SerializedName("apkName")
	val apkName: String? = null,

	@SerializedName("AppURL")
	val appURL: String? = null,

	@SerializedName("IsBackgroundDownload")
	val isBackgroundDownload: Boolean = false,

	@SerializedName("IsUpdateRequired")
	val isUpdateRequired: Boolean = false,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("IsProduction")
	val isProduction: Boolean = false,

	@SerializedName("IsUpdateForceRequired")
	val isUpdateForceRequired: Boolean = false,

	@SerializedName("AppLatestVersionName")
	val appLatestVersionName: String? = null,

	@SerializedName("AppID")
	val appID: Int? = null,

	@SerializedName("SuccessMessage")
	val successMessage: Any? = null,

	@SerializedName("playStoreUrl")
	val playStoreUrl: String? = null,

	@SerializedName("AppLatestVersionCode")
	val appLatestVersionCode: Int? = null


) : BaseResponse()
