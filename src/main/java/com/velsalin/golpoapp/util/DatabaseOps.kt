package com.velsalin.golpoapp.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.model.Category
import com.velsalin.golpoapp.model.Story
import java.util.concurrent.Executors

/** One thread runs every read and write below, in the order in which they are called. */
private val executor = Executors.newSingleThreadExecutor()

fun replaceStories(list: List<Story>) {
    // Delete runs before insert. The list is copied now, so later changes to it wait for the next call.
    val stories = list.toList()
    executor.execute {
        GolpoApp.database?.storyDao()?.deleteStories()
        GolpoApp.database?.storyDao()?.insertStories(stories)
    }
}

/**
 * The LiveData returned is empty at first. The list comes later from a background thread, so
 * callers must observe it.
 */
fun loadStories() : LiveData<List<Story>> {
    val stories = MutableLiveData<List<Story>>()
    executor.execute {
        stories.postValue(GolpoApp.database?.storyDao()?.getStories())
    }
    return stories
}

fun replaceCategories(list: List<Category>) {
    executor.execute {
        GolpoApp.database?.categoryDao()?.deleteCategories()
        GolpoApp.database?.categoryDao()?.insertCategories(list)
    }
}

fun loadCategories() : LiveData<List<Category>> {
    val categories = MutableLiveData<List<Category>>()
    executor.execute {
        categories.postValue(GolpoApp.database?.categoryDao()?.getCategories())
    }
    return categories
}
