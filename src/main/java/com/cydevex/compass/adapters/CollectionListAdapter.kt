/*
 * Shows each CollectionItem as a ContactCollectionView card in a RecyclerView, filling its title,
 * subtitle and two images and passing the tapped item to clickListener. It reuses
 * ViewItemAdapter.ItemViewHolder as a plain holder. The row count comes from itemList, while
 * binding and clicks read viewItemList; both start as the same list object.
 */
package com.cydevex.compass.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.views.contacts.ContactCollectionView
import com.cydevex.uilibrary.extensions.loadOrNull
import unnamed.CollectionItem

class CollectionListAdapter(
    val viewItemList: ArrayList<CollectionItem>, context: Context,
    private val clickListener: (CollectionItem) -> Unit
) : RecyclerView.Adapter<ViewItemAdapter.ItemViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Starts as the same ArrayList as viewItemList, so changes to that list show through both
     * names until itemList is reassigned.
     */
    var itemList: ArrayList<CollectionItem> = viewItemList
    override fun getItemCount(): Int = itemList.size

    /**
     * Looks the item up by the position given at click time, not the one given at bind time.
     */
    private fun onCardClicked(position: Int, view: View) {
        val collectionItem = viewItemList[position]
        clickListener(collectionItem)
    }

    /**
     * Builds the card in code with no layout inflation, and viewType is ignored, so every row uses
     * the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewItemAdapter.ItemViewHolder {
        val item = ContactCollectionView(parent.context)
        return ViewItemAdapter.ItemViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewItemAdapter.ItemViewHolder, position: Int) {
        holder.itemView.apply {
            (this as ContactCollectionView).apply {
                collectionInfo?.apply {
                    title = viewItemList[position].title
                    subTitle = viewItemList[position].subtitle
                }
                // An empty URL loads an empty string with ic_home as the drawable argument; any
                // other URL gets the gray rounded rectangle as the drawable argument.
                if(viewItemList[position].image1Url==""){
                    image1?.loadOrNull("", R.drawable.ic_home)
                }else{
                    image1?.loadOrNull(viewItemList[position].image1Url, R.drawable.rounded_rectangle_gray)
                }
            if(viewItemList[position].image2Url==""){
                    image2?.loadOrNull("", R.drawable.ic_home)
                }else{
                    image2?.loadOrNull(viewItemList[position].image2Url, R.drawable.rounded_rectangle_gray)
                }
                // Hands the item at the holder's current position to clickListener.
                cardView?.setOnClickListener {
                    // The position is read when the card is tapped, so a row that has moved since
                    // binding reports its current index; NO_POSITION is skipped so no lookup is
                    // made for a holder with no current adapter position.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onCardClicked(currentPosition,it)
                    }
                }
            }

        }
    }
}
