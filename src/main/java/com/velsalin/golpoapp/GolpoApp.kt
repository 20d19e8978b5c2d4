/*
 * Holds process-wide state in companion fields shared by the rest of the app. In onCreate it
 * builds the Room database named "Golpo" and starts OneSignal push notifications.
 */
package com.velsalin.golpoapp

import android.app.Application
import androidx.room.Room
import com.velsalin.golpoapp.db.Database
import com.velsalin.golpoapp.model.Category
import com.velsalin.golpoapp.model.Story
import com.onesignal.OneSignal

class GolpoApp : Application(){

    companion object {
        var stories: MutableList<Story>? = null
        var categoryStories: List<Story>? = null
        var selectedStory: Story? = null
        var categories: List<Category>? = null


        var database: Database? = null
            /**
             * Only this class assigns it, in onCreate, so it stays null until the application has
             * been created.
             */
            private set
    }

    override fun onCreate() {
        super.onCreate()
        database = Room.databaseBuilder(this, Database::class.java, "Golpo")
                .fallbackToDestructiveMigration()
                .build()

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()
    }
}
