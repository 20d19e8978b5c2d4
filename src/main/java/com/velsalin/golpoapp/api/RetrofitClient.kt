/*
 * Builds one Retrofit instance with Gson JSON conversion on the first getRetrofit call and returns
 * that same instance on later calls. Relative @Url paths resolve against its base URL.
 */
package com.velsalin.golpoapp.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    companion object {
        private var retrofit: Retrofit? = null
        fun getRetrofit() : Retrofit {
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl("https://stories-api.example")
                        .build()
            }
            return retrofit!!
        }
    }
}
