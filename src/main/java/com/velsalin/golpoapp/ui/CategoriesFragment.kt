/*
 * Shows the categories already held in GolpoApp.categories as a grid, or a no-data message when
 * there are none; nothing is fetched for the grid itself. Tapping a category shows a blocking
 * progress dialog and requests that category's stories. It stores them in GolpoApp.categoryStories
 * and only then pushes StoryFragment onto the back stack, titled with the category name.
 */
package com.velsalin.golpoapp.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.R
import com.velsalin.golpoapp.adapter.CategoryAdapter
import com.velsalin.golpoapp.api.ApiService
import com.velsalin.golpoapp.api.RetrofitClient
import com.velsalin.golpoapp.util.OnItemClickListener
import com.velsalin.golpoapp.model.Category
import com.velsalin.golpoapp.model.StoryResult
import kotlinx.android.synthetic.main.fragment_categories.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesFragment : Fragment() {
    val logTag = "CategoriesFragment"

    companion object CategoriesFragmentCompanion {
        fun newInstance(): CategoriesFragment {
            return CategoriesFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = "Categories"
        // Null and empty lists take the same path: the grid is hidden and tvNoData is shown
        // instead.
        if (!GolpoApp.categories.isNullOrEmpty()) {
            rvList.visibility = View.VISIBLE
            tvNoData.visibility = View.GONE
            val adapter = CategoryAdapter(GolpoApp.categories!!, object : OnItemClickListener<Category> {
                override fun onItemClick(index: Int, item: Category, view: View) {
                    openStories(item)
                }
            })
            rvList.itemAnimator = DefaultItemAnimator()
            // The second argument is the span count, so categories fill two per row.
            rvList.layoutManager = GridLayoutManager(activity, 2)
            rvList.adapter = adapter
        } else {
            tvNoData.visibility = View.VISIBLE
            rvList.visibility = View.GONE
        }
    }

    private fun openStories(c: Category) {
        // The dialog cannot be cancelled, so no other category can be tapped while this request is
        // open; both callbacks dismiss it.
        val dialog = AlertDialog.Builder(activity!!).setView(R.layout.progressbar).create()
        dialog.setCancelable(false)
        dialog.show()

        val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
        val callStories = apiService.getStoriesByCategory(getString(R.string.base_url) + "/api/v1/story-by-category", c.id)
        callStories.enqueue(object : Callback<StoryResult> {
            override fun onResponse(call: Call<StoryResult>, response: Response<StoryResult>) {
                dialog.dismiss()
                // A 2xx reply with a non-null error field counts as a failure too; then the dialog
                // only closes and the grid stays, with nothing shown to the user.
                if (response.isSuccessful && response.body()?.error == null) {
                    GolpoApp.categoryStories = response.body()?.result
                    // The stories are stored before the transaction. The safe calls on activity
                    // make a reply that arrives after this fragment is detached do nothing more.
                    activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.container, StoryFragment.newInstance(c.name))?.addToBackStack(null)?.commit()
                }
                Log.d(logTag, response.code().toString())
            }

            override fun onFailure(call: Call<StoryResult>, t: Throwable) {
                Log.d(logTag, t.message)
                dialog.dismiss()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
