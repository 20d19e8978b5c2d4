/*
 * Fetches the categories from the server at start and moves to HomeActivity once
 * GolpoApp.categories is filled, falling back to the copy kept in the database when the request
 * fails. The database copy arrives through cachedCategories, whose CategoryObserver writes every
 * value into GolpoApp.categories. On failure the screen waits for that value and shows a retry
 * button only if the list is still empty.
 */
package com.velsalin.golpoapp.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.R
import com.velsalin.golpoapp.api.ApiService
import com.velsalin.golpoapp.api.RetrofitClient
import com.velsalin.golpoapp.util.loadCategories as getCategoryLiveData
import com.velsalin.golpoapp.util.replaceCategories
import com.velsalin.golpoapp.model.Category
import com.velsalin.golpoapp.model.CategoryResult
import kotlinx.android.synthetic.main.activity_splash.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SplashActivity : AppCompatActivity() {

    private object CategoryObserver : Observer<List<Category>> {
        /**
         * Copies each value, null included, straight into the shared field.
         */
        override fun onChanged(categories: List<Category>?) {
            GolpoApp.categories = categories
        }
    }

    val logTag = "SplashActivity"

    /** The categories kept in the database; read once, in the background. */
    private val cachedCategories = getCategoryLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        cachedCategories.observe(this, CategoryObserver)

        btnTry.setOnClickListener { loadCategories() }

        // Starts the first attempt through the same handler the retry button uses, so both paths
        // hide the button and reset the message.
        btnTry.performClick()
    }

    private fun loadCategories() {
        btnTry.visibility = View.GONE
        tvMessage.text = getString(R.string.initializing)

        val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
        val callCategory = apiService.getCategories(getString(R.string.base_url) + "/api/v1/categories")
        callCategory.enqueue(
                object : Callback<CategoryResult> {
                    override fun onResponse(call: Call<CategoryResult>, response: Response<CategoryResult>) {
                        // An HTTP error and a 2xx reply with a non-null error field both go to
                        // onFailure below, so every failure reaches the database fallback.
                        if (response.isSuccessful && response.body()?.error == null) {
                            // The categories kept in the database must not replace these later.
                            cachedCategories.removeObservers(this@SplashActivity)
                            GolpoApp.categories = response.body()?.result?.toList()
                            response.body()?.result?.let { replaceCategories(it) }
                            val myIntent = Intent(this@SplashActivity,
                                    HomeActivity::class.java)
                            startActivity(myIntent)
                            // Finishing removes the splash screen from the back stack, so Back
                            // from HomeActivity does not return here.
                            finish()
                        } else {
                            onFailure(call, HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<CategoryResult>, t: Throwable) {
                        Log.d(logTag, t.message)
                        // The failure can come before the database is read: decide once it is.
                        cachedCategories.observe(this@SplashActivity, Observer {
                            if (!GolpoApp.categories.isNullOrEmpty()) {
                                val myIntent = Intent(this@SplashActivity,
                                        HomeActivity::class.java)
                                startActivity(myIntent)
                                finish()
                            } else {
                                btnTry.visibility = View.VISIBLE
                                tvMessage.text = getString(R.string.failed_to_connect)
                            }
                        })
                    }
                })
    }
}
