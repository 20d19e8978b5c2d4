package com.velsalin.golpoapp.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * image defaults to an empty string, so it can be left out when building a story.
 */
@Entity(tableName="favorites")
data class Story(
    val title: String,
    val image: String = "",
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val body: String,
    val created_at: String
){

    /**
     * Two stories are equal whenever their ids match, regardless of title, body or date; the hash
     * follows the id alone.
     */
    override fun equals(other: Any?): Boolean {
        val story = other as? Story ?: return false
        return this.id == story.id
    }

    override fun hashCode() = id
}
