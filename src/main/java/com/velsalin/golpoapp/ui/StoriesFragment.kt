/*
 * Lists stories vertically and opens StoryActivity for the one tapped, handing it over through
 * GolpoApp.selectedStory instead of intent extras. The title comes from the arguments set by
 * newInstance, so instances must be created through it. The list is rebuilt when first created and
 * again on every resume, so favourites changed in StoryActivity show on return.
 */
package com.velsalin.golpoapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.R
import com.velsalin.golpoapp.adapter.StoryAdapter
import com.velsalin.golpoapp.util.OnItemClickListener
import com.velsalin.golpoapp.model.Story
import kotlinx.android.synthetic.main.fragment_stories.*

open class StoriesFragment : Fragment() {
    companion object StoriesFragmentCompanion {
        fun newInstance(title: String): StoriesFragment {
            val args = Bundle()
            args.putString("title", title)
            val fragment = StoriesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stories, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onResume runs right after and rebuilds the list as well, so the adapter is built twice
        // on first display.
        loadStories()
    }

    /** The stories listed: the favourites here, a category's or the latest in StoryFragment. */
    protected open fun stories(): List<Story>? = GolpoApp.stories

    private fun loadStories() {
        // With no stories the method returns before setting the title or adapter, and the list
        // keeps whatever it showed before.
        val stories = stories() ?: return

        (activity as AppCompatActivity).supportActionBar?.title = arguments!!.getString("title")
        val adapter = StoryAdapter(stories, object : OnItemClickListener<Story> {
            override fun onItemClick(index: Int, item: Story, view: View) {
                val myIntent = Intent(activity, StoryActivity::class.java)
                GolpoApp.selectedStory = item
                startActivity(myIntent)
            }
        })
        rvList.itemAnimator = DefaultItemAnimator()
        rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        loadStories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
