/*
 * Room access to the categories table: read all rows, delete all rows, or bulk insert, with a
 * clashing id replacing the stored row.
 */
package com.velsalin.golpoapp.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.velsalin.golpoapp.model.Category

@Dao
interface CategoryDao {
    @Query("SELECT * FROM categories")
    fun getCategories(): List<Category>

    @Query("DELETE FROM categories")
    fun deleteCategories()

    @Insert(onConflict = REPLACE)
    fun insertCategories(categories: List<Category>)
}
