/*
 * Error payload with a numeric code and description, serializable through Model.
 */
package com.velsalin.golpoapp.model

data class Error(
    val code: Int,
    val description: String
): Model()
