/*
 * Base class whose toJson serializes the runtime object with a fresh Gson.
 */
package com.velsalin.golpoapp.model

import com.google.gson.Gson

open class Model() {

    fun toJson(): String{
        return  Gson().toJson(this)
    }
}
