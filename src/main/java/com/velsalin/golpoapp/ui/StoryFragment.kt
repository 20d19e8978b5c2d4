/*
 * Built by newInstance with its title stored under the "title" argument; stories() reads the
 * shared GolpoApp.categoryStories on each call, so whichever load ran last decides the list shown.
 */
package com.velsalin.golpoapp.ui

import android.os.Bundle
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.model.Story

/**
 * The stories that a category or the latest call loaded into GolpoApp.categoryStories, titled
 * with its argument; a tap opens StoryActivity, as in StoriesFragment.
 */
class StoryFragment : StoriesFragment() {
    companion object StoryFragmentCompanion {
        fun newInstance(title: String): StoryFragment {
            val args = Bundle()
            args.putString("title", title)
            val fragment = StoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun stories(): List<Story>? = GolpoApp.categoryStories
}
