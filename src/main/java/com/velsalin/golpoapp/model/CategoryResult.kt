/*
 * Category response wrapper; any of status, list or error may be null.
 */
package com.velsalin.golpoapp.model

data class CategoryResult(
    val status: String?,
    var result: List<Category>?,
    val error: Error?
): Model()
