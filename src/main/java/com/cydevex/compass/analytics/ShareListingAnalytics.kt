/*
 * Reports three stages of sharing listings (initiated, shared and abandoned) to the tracker held
 * by AnalyticsHolder, each as one event with a property map built from the same arguments. The
 * methods live on the companion, so callers reach them without an instance of the abstract class.
 * The ShareType goes in twice: as the share_type property, and as its own string value used as a
 * key set to true. For example, a CopyLink share also adds copy_url_share = true.
 */
package com.cydevex.compass.analytics

import com.cydevex.corelibrary.models.User
import java.util.UUID
import unnamed.AnalyticsHolder

/**
 * This class is used to track all the analytics events related to shareListing activity.
 */
abstract class ShareListingAnalytics {
	/**
	 * Each constant's value becomes a property key mapped to true in the event, alongside the enum
	 * itself under share_type.
	 */
	enum class ShareType(val value: String) {
		EmailCustom("custom_email_share"),
		NativeShareSheet("native_email_share"),
		CopyLink("copy_url_share"),
		Dismiss("dismiss"),
	}

	companion object {
		/**
		 * Sends nothing when AnalyticsHolder.tracker returns null. search_relevance is "Default"
		 * only for a verified user; a null or unverified user reports "L1".
		 */
		fun trackListingShareAbandoned(
			user: User?,
			listings: List<String>,
			product: String? = null,
			productPath: String? = null,
			type: ShareType,
			note: String? = null,
			recipients: List<String>? = null,
			resultId: UUID? = null,
		) {
			(AnalyticsHolder.tracker)?.track(
				"Listing Share Abandoned",
				mapOf(
					"product" to product,
					"product_path" to productPath,
					"search_relevance" to if (user?.isVerified == true) "Default" else "L1",
					"recipient_count" to recipients?.size,
					"recipient_count" to recipients?.size,
					"share_type" to type,
					"listing_count" to listings.size,
					"listing_id" to listings,
					"result_id" to resultId,
					(type).value to true,
				),
			)
		}

		/**
		 * Builds the same property map as the abandoned event, except that listing_id holds the
		 * list's toString() text, e.g. "[a, b]", rather than the list itself.
		 */
		fun trackListingShared(
			user: User?,
			listings: List<String>,
			product: String? = null,
			productPath: String? = null,
			type: ShareType,
			note: String? = null,
			recipients: List<String>? = null,
			resultId: UUID? = null,
		) {
			(AnalyticsHolder.tracker)?.track(
				"listing_shared",
				mapOf(
					"product" to product,
					"product_path" to productPath,
					"search_relevance" to if (user?.isVerified == true) "Default" else "L1",
					"recipient_count" to recipients?.size,
					"recipient_count" to recipients?.size,
					"share_type" to type,
					"listing_count" to listings.size,
					"listing_id" to listings.toString(),
					"result_id" to resultId,
					type.value to true,
				),
			)
		}

		/**
		 * Also sends nothing without a tracker. recipient_count is null when no recipient list is
		 * passed, and search_relevance follows the same verified-user rule.
		 */
		fun trackListingShareInitiated(
			user: User?,
			listings: List<String>,
			product: String? = null,
			productPath: String? = null,
			type: ShareType,
			note: String? = null,
			recipients: List<String>? = null,
			resultId: UUID? = null,
		) {
			(AnalyticsHolder.tracker)?.track(
				"listing_share_initiated",
				mapOf(
					"product" to product,
					"product_path" to productPath,
					"search_relevance" to if (user?.isVerified == true) "Default" else "L1",
					"recipient_count" to recipients?.size,
					"share_type" to type,
					"listing_count" to listings.size,
					"listing_id" to listings,
					"result_id" to resultId,
					type.value to true,
				),
			)
		}
	}
}
