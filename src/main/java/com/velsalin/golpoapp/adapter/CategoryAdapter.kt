package com.velsalin.golpoapp.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.golpoapp.AppResources
import com.velsalin.golpoapp.R
import com.velsalin.golpoapp.util.OnItemClickListener
import com.velsalin.golpoapp.model.Category
import com.squareup.picasso.Picasso

class CategoryAdapter(private val items: List<Category>, private val clickListener: OnItemClickListener<Category>)
    : RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {

    private val tag = javaClass.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_category, parent, false))
    }

    override fun getItemCount() = items.size

    /**
     * The first character is always removed, so "/img/a.png" becomes base_url + "img/a.png". An
     * empty picture leaves base_url alone.
     */
    override fun onBindViewHolder(holder: CategoryHolder, index: Int) {
        // The first character of the picture path is dropped before appending it to the base URL
        val path = holder.itemView.context.getString(R.string.base_url) + items[index].picture.drop(1)
        Log.d(tag, path)
        Picasso.get().load(path).into(holder.itemView.findViewById<ImageView>(AppResources.ViewIds.ivThumb))
        holder.itemView.findViewById<TextView>(AppResources.ViewIds.tvTitle).setText(items[index].name)
        // The index is the position at bind time, and it is also used to read the item on click.
        holder.itemView.setOnClickListener { clickListener.onItemClick(index, items[index], holder.itemView) }
    }

    inner class CategoryHolder(view : View) : RecyclerView.ViewHolder(view) {

    }
}
