/*
 * Wraps the arguments for one navigation action, leading to the collection screen, in a
 * NavDirections object under that action's graph id. The caller builds it through create, and the
 * navigation component reads actionId and arguments when it performs the navigation. The arguments
 * bundle is rebuilt on every read of arguments, and nothing in the object changes after
 * construction.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.router.models.nav.CollectionFragmentNavData
import java.io.Serializable

abstract class ClientCollectionsListFragmentDirections {

    /**
     * Holds the five navigation arguments as read-only properties. Equality and hashing cover all
     * five, so two instances with the same values compare as equal.
     */
    class ActionToCollectionFragment(
        val data: CollectionFragmentNavData,
        val agentId: String?,
        val productPath: String,
        val referringProduct: String?,
        val referringProductPath: String?
    ): NavDirections {
        override val actionId = R.id.action_clientCollectionsListFragment_to_collectionFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // The check is made on the declared class, not the runtime object, so every
                    // instance takes the same branch. Parcelable is tested first, so a type that
                    // implements both interfaces is stored as a Parcelable.
                    Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java) -> {
                        bundle.putParcelable("data", data as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java) -> {
                        bundle.putSerializable("data", data as Serializable)
                    }
                    else -> {
                        // This is thrown when arguments is read, not when the object is
                        // constructed.
                        throw UnsupportedOperationException(CollectionFragmentNavData::class.java.name +
                                " must implement Parcelable or Serializable or " +
                                "must be an Enum.")
                    }
                }
                // Null strings are stored as null entries under their keys, so each key is always
                // present in the bundle.
                bundle.putString("agentId", this.agentId)
                bundle.putString("productPath", this.productPath)
                bundle.putString("referringProduct", this.referringProduct)
                bundle.putString("referringProductPath", this.referringProductPath)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClientCollectionsListFragmentDirections.ActionToCollectionFragment) return false

            if (this.data != other.data) return false
            if (this.agentId != other.agentId) return false
            if (this.productPath != other.productPath) return false
            if (this.referringProduct != other.referringProduct) return false
            if (this.referringProductPath != other.referringProductPath) return false

            return true
        }

        override fun hashCode(): Int {
            // Nullable strings hash through Kotlin's Any?.hashCode, which returns 0 for null. For
            // example, a null agentId turns the running result r into 31 * r + 0.
            var result = data.hashCode()
            result = 31 * result + agentId.hashCode()
            result = 31 * result + productPath.hashCode()
            result = 31 * result + referringProduct.hashCode()
            result = 31 * result + referringProductPath.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionClientCollectionsListFragmentToCollectionFragment(data=$data, agentId=$agentId, productPath=$productPath, referringProduct=$referringProduct, referringProductPath=$referringProductPath)"
        }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so callers depend only on actionId and
         * arguments.
         */
        fun create(data: CollectionFragmentNavData,
                   agentId: String?,
                   productPath: String,
                   referringProduct: String?,
                   referringProductPath: String?): NavDirections {
            return ActionToCollectionFragment(
                data = data,
                agentId = agentId,
                productPath = productPath,
                referringProduct = referringProduct,
                referringProductPath = referringProductPath
            )
        }
    }
}
