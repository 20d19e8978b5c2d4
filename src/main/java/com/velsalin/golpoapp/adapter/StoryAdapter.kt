/*
 * Binds each Story in a fixed list to a row_stories row: Picasso loads its image, and the row
 * shows the title and created_at. A tap on a row is passed to the supplied listener with the
 * position and the item.
 */
package com.velsalin.golpoapp.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.golpoapp.AppResources
import com.velsalin.golpoapp.R
import com.velsalin.golpoapp.util.OnItemClickListener
import com.velsalin.golpoapp.model.Story
import com.squareup.picasso.Picasso

class StoryAdapter(private val items: List<Story>, private val clickListener: OnItemClickListener<Story>)
    : RecyclerView.Adapter<StoryAdapter.StoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder {
        return StoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_stories, parent, false))
    }

    override fun getItemCount() = items.size

    /**
     * An empty image loads base_url alone; otherwise replaceRange(0..0, "") drops index 0, so
     * "/img/a.png" becomes base_url + "img/a.png".
     */
    override fun onBindViewHolder(holder: StoryHolder, index: Int) {
        // The first character of the image path is dropped before appending it to the base URL
        val path = if (TextUtils.isEmpty(items[index].image)) holder.itemView.context.getString(R.string.base_url) else
                holder.itemView.context.getString(R.string.base_url) + items[index].image.replaceRange(0..0,"")
        Picasso.get().load(path).into(holder.itemView.findViewById<ImageView>(AppResources.ViewIds.ivThumb))
        holder.itemView.findViewById<TextView>(AppResources.ViewIds.tvTitle).setText(items[index].title)
        holder.itemView.findViewById<TextView>(AppResources.ViewIds.tvcategory).setText(items[index].created_at)

        // The index and item are captured when the row is bound, so the listener gets the position
        // this row had at its last bind.
        holder.itemView.setOnClickListener { clickListener.onItemClick(index, items[index], holder.itemView) }
    }

    inner class StoryHolder(view : View) : RecyclerView.ViewHolder(view) {

    }
}
