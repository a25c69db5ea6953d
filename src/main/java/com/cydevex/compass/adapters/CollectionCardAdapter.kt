package com.cydevex.compass.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import com.cydevex.compass.R
import snail.Observable

/** Collection cards (name and description); a tapped card is sent on [clicks]. */
class CollectionCardAdapter : RecyclerView.Adapter<CollectionCardAdapter.CardHolder>() {

    private var collections: List<GetCollectionsForUserCollectionModel> = emptyList()

    /** The collection of each tapped card. */
    val clicks = Observable<GetCollectionsForUserCollectionModel>()

    fun setCollections(list: List<GetCollectionsForUserCollectionModel>) {
        collections = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = collections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val collection = collections[position]
        holder.name.text = collection.name
        holder.description.text = collection.description
        holder.description.visibility = if (collection.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { clicks.next(collection) }
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.collection_card_name)
        val description: TextView = view.findViewById(R.id.collection_card_description)
    }
}
