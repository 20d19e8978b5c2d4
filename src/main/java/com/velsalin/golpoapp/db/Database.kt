/*
 * Abstract Room database base whose generated implementation supplies both DAOs.
 */
package com.velsalin.golpoapp.db

import androidx.room.RoomDatabase

abstract class Database: RoomDatabase() {
    abstract fun storyDao(): StoryDao
    abstract fun categoryDao(): CategoryDao
}
