/*
 * Builds the NavDirections objects for each navigation action that leaves the client dashboard
 * screen. Each companion factory wraps its arguments in a private data class. That class pairs the
 * action's resource id with an arguments getter that copies the fields into a new Bundle, keyed by
 * the field names. Two actions take no arguments and use ActionOnlyNavDirections. A caller passes
 * the result to a NavController, and the destination must read back the same keys. No state is
 * shared, and each read of arguments builds a fresh Bundle.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import com.cydevex.compass.R
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The constructor is private, so the class is only reached through its companion factories.
 */
public class ClientDashboardFragmentDirections private constructor() {
  /**
   * Carries one nav-data object under the key "data". As a data class, two instances with equal
   * data compare equal.
   */
  private data class ActionClientDashboardFragmentToClientSavedSearchFragment(
    public val `data`: SavedSearchFragmentNavData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_clientSavedSearch_fragment

    public override val arguments: Bundle
      /**
       * The warning is suppressed because the compiler cannot prove the cast. The isAssignableFrom
       * test below picks which cast runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test checks the declared type SavedSearchFragmentNavData, not the runtime class of
        // this.data, so the same branch is taken on every call. Parcelable wins when both
        // interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedSearchFragmentNavData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // The exception is thrown only when arguments is read, usually inside navigate, not when
          // the directions object is built.
          throw UnsupportedOperationException(SavedSearchFragmentNavData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Collections list action. dealId and agentId may be null, but productPath is required by the
   * type.
   */
  private data class ActionClientDashboardFragmentToClientCollectionsListFragment(
    public val dealId: String?,
    public val productPath: String,
    public val agentId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_clientCollectionsListFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // putString accepts null, so a null dealId still leaves the key present with a null value
        // rather than absent.
        result.putString("dealId", this.dealId)
        result.putString("productPath", this.productPath)
        result.putString("agentId", this.agentId)
        return result
      }
  }

  /**
   * Sends a collection nav-data object plus the productPath it was opened from. The data object
   * goes through the same Parcelable-or-Serializable choice as the saved-search action.
   */
  private data class ActionClientDashboardFragmentToCollectionFragment(
    public val `data`: CollectionFragmentNavData,
    public val productPath: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_collectionFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(CollectionFragmentNavData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // productPath is added only after the data branch succeeds, so a failing data type never
        // yields a half-filled Bundle.
        result.putString("productPath", this.productPath)
        return result
      }
  }

  /**
   * isNewListingComponent defaults to true here and in toSavedBuildingsAction, so callers that
   * omit it get true.
   */
  private data class ActionClientDashboardFragmentToSavedBuildingsFragment(
    public val dealId: String?,
    public val agentId: String?,
    public val productPath: String,
    public val isNewListingComponent: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_savedBuildingsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("dealId", this.dealId)
        result.putString("agentId", this.agentId)
        result.putString("productPath", this.productPath)
        // Stored as a primitive boolean. A receiver reading a missing key would get false, not the
        // true default.
        result.putBoolean("isNewListingComponent", this.isNewListingComponent)
        return result
      }
  }

  /**
   * Only boardId is non-null. referringProduct is nullable here, unlike in the favorites action.
   */
  private data class ActionClientDashboardFragmentToClientReviewCollectionFragment(
    public val boardId: String,
    public val dealId: String?,
    public val referringProduct: String?,
    public val referringProductPath: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_client_review_collection_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("boardId", this.boardId)
        result.putString("dealId", this.dealId)
        result.putString("referringProduct", this.referringProduct)
        result.putString("referringProductPath", this.referringProductPath)
        return result
      }
  }

  /**
   * referringProduct is required and non-null here, while referringProductPath may be null.
   */
  private data class ActionClientDashboardFragmentToClientFavoritesFragment(
    public val dealId: String?,
    public val productPath: String,
    public val agentId: String?,
    public val referringProduct: String,
    public val referringProductPath: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_clientFavoritesFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("dealId", this.dealId)
        result.putString("productPath", this.productPath)
        result.putString("agentId", this.agentId)
        result.putString("referringProduct", this.referringProduct)
        result.putString("referringProductPath", this.referringProductPath)
        return result
      }
  }

  /**
   * savedSearchId defaults to null when the factory is called without it.
   */
  private data class ActionClientDashboardFragmentToClientListSavedSearchFragment(
    public val dealId: String?,
    public val productPath: String,
    public val agentId: String?,
    public val savedSearchId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_clientListSavedSearchFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The key is written even when savedSearchId is null, so the Bundle always holds all four
        // keys.
        result.putString("savedSearchId", this.savedSearchId)
        result.putString("dealId", this.dealId)
        result.putString("productPath", this.productPath)
        result.putString("agentId", this.agentId)
        return result
      }
  }

  /**
   * listingId is optional and defaults to null, as in the recently viewed action.
   */
  private data class ActionClientDashboardFragmentToClientNotInterestedFragment(
    public val dealId: String?,
    public val productPath: String,
    public val agentId: String?,
    public val listingId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_clientNotInterestedFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("dealId", this.dealId)
        result.putString("listingId", this.listingId)
        result.putString("productPath", this.productPath)
        result.putString("agentId", this.agentId)
        return result
      }
  }

  /**
   * Takes the same three arguments under the same keys as the collections list action; only
   * actionId differs.
   */
  private data class ActionClientDashboardFragmentToCommentsFragment(
    public val dealId: String?,
    public val productPath: String,
    public val agentId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_CommentsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("dealId", this.dealId)
        result.putString("productPath", this.productPath)
        result.putString("agentId", this.agentId)
        return result
      }
  }

  /**
   * The field set and defaults match the not-interested action; only the action id differs.
   */
  private data class ActionClientDashboardFragmentToRecentlyViewedListingsFragment(
    public val dealId: String?,
    public val productPath: String,
    public val agentId: String?,
    public val listingId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDashboardFragment_to_recentlyViewedListingsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Example: toRecentlyViewedListingsAction(null, "p", "a") yields listingId=null,
        // dealId=null, productPath="p" and agentId="a".
        result.putString("listingId", this.listingId)
        result.putString("dealId", this.dealId)
        result.putString("productPath", this.productPath)
        result.putString("agentId", this.agentId)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, which keeps the private data classes hidden
   * from callers.
   */
  public companion object {
    public fun toClientSavedSearchAction(`data`: SavedSearchFragmentNavData): NavDirections =
        ActionClientDashboardFragmentToClientSavedSearchFragment(data)

    /**
     * ActionOnlyNavDirections carries only the action id and supplies an empty arguments Bundle.
     */
    public fun toClientInvitationAction(): NavDirections = ActionOnlyNavDirections(R.id.action_clientDashboardFragment_to_clientInvitationFragment)

    public fun toTransactionSwitcherAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_clientDashboardFragment_to_transactionSwitcherFragment)

    public fun toClientCollectionsListAction(
      dealId: String?,
      productPath: String,
      agentId: String?
    ): NavDirections = ActionClientDashboardFragmentToClientCollectionsListFragment(dealId,
        productPath, agentId)

    public fun toCollectionAction(`data`: CollectionFragmentNavData, productPath: String): NavDirections =
        ActionClientDashboardFragmentToCollectionFragment(data, productPath)

    /**
     * The parameter order here is dealId, agentId, productPath, which differs from most other
     * factories. Positional callers must follow this order.
     */
    public fun toSavedBuildingsAction(
      dealId: String?,
      agentId: String?,
      productPath: String,
      isNewListingComponent: Boolean = true
    ): NavDirections = ActionClientDashboardFragmentToSavedBuildingsFragment(dealId, agentId,
        productPath, isNewListingComponent)

    public fun toClientReviewCollectionAction(
      boardId: String,
      dealId: String?,
      referringProduct: String?,
      referringProductPath: String?
    ): NavDirections = ActionClientDashboardFragmentToClientReviewCollectionFragment(boardId, dealId,
        referringProduct, referringProductPath)

    /**
     * referringProductPath gets its null default in the factory only; the data class itself
     * requires the value.
     */
    public fun toClientFavoritesAction(
      dealId: String?,
      productPath: String,
      agentId: String?,
      referringProduct: String,
      referringProductPath: String? = null
    ): NavDirections = ActionClientDashboardFragmentToClientFavoritesFragment(dealId, productPath,
        agentId, referringProduct, referringProductPath)

    /**
     * Forwards savedSearchId, which stays null unless given.
     */
    public fun toClientListSavedSearchAction(
      dealId: String?,
      productPath: String,
      agentId: String?,
      savedSearchId: String? = null
    ): NavDirections = ActionClientDashboardFragmentToClientListSavedSearchFragment(dealId,
        productPath, agentId, savedSearchId)

    /**
     * Forwards listingId, which stays null unless given.
     */
    public fun toClientNotInterestedAction(
      dealId: String?,
      productPath: String,
      agentId: String?,
      listingId: String? = null
    ): NavDirections = ActionClientDashboardFragmentToClientNotInterestedFragment(dealId, productPath,
        agentId, listingId)

    /**
     * No optional parameters; all three values go straight into the Bundle.
     */
    public fun toCommentsAction(
      dealId: String?,
      productPath: String,
      agentId: String?
    ): NavDirections = ActionClientDashboardFragmentToCommentsFragment(dealId, productPath, agentId)

    /**
     * Argument order matches the data class, so values pass through positionally unchanged.
     */
    public fun toRecentlyViewedListingsAction(
      dealId: String?,
      productPath: String,
      agentId: String?,
      listingId: String? = null
    ): NavDirections = ActionClientDashboardFragmentToRecentlyViewedListingsFragment(dealId,
        productPath, agentId, listingId)
  }
}
