/*
 * Room access to the favorites table of Story rows: read all, delete all, or bulk insert,
 * replacing any row with the same id.
 */
package com.velsalin.golpoapp.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.velsalin.golpoapp.model.Story

@Dao
interface StoryDao {
    @Query("SELECT * FROM favorites")
    fun getStories(): List<Story>

    @Query("DELETE FROM favorites")
    fun deleteStories()

    @Insert(onConflict = REPLACE)
    fun insertStories(stories: List<Story>)

}
