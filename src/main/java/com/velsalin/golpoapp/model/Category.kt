/*
 * Room entity for the categories table, keyed by a caller-supplied id that Room never generates.
 */
package com.velsalin.golpoapp.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
class Category(val name: String,
               val picture: String,
               @PrimaryKey(autoGenerate = false)
               val id: Int)
{
}
