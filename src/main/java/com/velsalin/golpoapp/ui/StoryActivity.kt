/*
 * Shows the story in GolpoApp.selectedStory as HTML in a WebView under a banner ad. A button adds
 * that story to the favourites in GolpoApp.stories or removes it. Every toggle updates the icon
 * and passes the whole list to replaceStories.
 */
package com.velsalin.golpoapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.R
import com.velsalin.golpoapp.util.replaceStories
import com.velsalin.golpoapp.model.Story
import kotlinx.android.synthetic.main.activity_story.*

class StoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // Without a selected story the page stays empty and the favourite button gets no click
        // handler.
        if (GolpoApp.selectedStory == null) {
            return
        }

        val story = GolpoApp.selectedStory!!

        supportActionBar?.title = story.title

        webView.loadDataWithBaseURL(null, story.body, "text/html", "utf-8", null)

        updateFavoriteIcon(story)

        fab.setOnClickListener {
            if (GolpoApp.stories == null) {
                GolpoApp.stories = arrayListOf()
            }
            // contains and remove rely on Story's equality, so a copy equal to a stored story
            // counts as the same favourite.
            if (GolpoApp.stories!!.contains(story)) {
                GolpoApp.stories!!.remove(story)
            } else {
                GolpoApp.stories!!.add(story)
            }

            updateFavoriteIcon(story)

            replaceStories(GolpoApp.stories!!)
        }
    }

    private fun updateFavoriteIcon(story: Story) {
        // Creates the list when it is absent, so this check and the later toggle never meet null.
        if (GolpoApp.stories == null) {
            GolpoApp.stories = arrayListOf()
        }
        if (GolpoApp.stories!!.contains(story)) {
            fab.setImageResource(R.drawable.ic_favorite_red_24dp)
        } else {
            fab.setImageResource(R.drawable.ic_favorite_border_white_24dp)
        }
    }

    override fun onDestroy() {
        // Kept when the activity is only recreated, as on turning the device.
        if (isFinishing) GolpoApp.selectedStory = null
        super.onDestroy()
    }
}
