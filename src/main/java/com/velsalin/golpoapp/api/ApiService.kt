/*
 * Declares Retrofit GET calls whose URL the caller passes through @Url; the by-category call also
 * appends category_id as a query parameter.
 */
package com.velsalin.golpoapp.api

import com.velsalin.golpoapp.model.CategoryResult
import com.velsalin.golpoapp.model.StoryResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getCategories(@Url url: String): Call<CategoryResult>

    @GET
    fun getLatestStories(@Url url: String) : Call<StoryResult>

    @GET
    fun getStoriesByCategory(@Url url: String, @Query("category_id") categoryId: Int) : Call<StoryResult>
}
