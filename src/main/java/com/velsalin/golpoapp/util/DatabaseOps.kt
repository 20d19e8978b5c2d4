package com.velsalin.golpoapp.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.model.Category
import com.velsalin.golpoapp.model.Story
import java.util.concurrent.Executors

fun replaceStories(list: List<Story>) {
    // Delete runs before insert on the same single thread. Each call makes a new executor, so
    // separate calls are not ordered with each other.
    Executors.newSingleThreadExecutor().execute {
        GolpoApp.database?.storyDao()?.deleteStories()
        GolpoApp.database?.storyDao()?.insertStories(list)
    }
}

/**
 * The LiveData returned is empty at first. The list comes later from a background thread, so
 * callers must observe it.
 */
fun loadStories() : LiveData<List<Story>> {
    val stories = MutableLiveData<List<Story>>()
    Executors.newSingleThreadExecutor().execute {
        stories.postValue(GolpoApp.database?.storyDao()?.getStories())
    }
    return stories
}

fun replaceCategories(list: List<Category>) {
    Executors.newSingleThreadExecutor().execute {
        GolpoApp.database?.categoryDao()?.deleteCategories()
        GolpoApp.database?.categoryDao()?.insertCategories(list)
    }
}

fun loadCategories() : LiveData<List<Category>> {
    val categories = MutableLiveData<List<Category>>()
    Executors.newSingleThreadExecutor().execute {
        categories.postValue(GolpoApp.database?.categoryDao()?.getCategories())
    }
    return categories
}
