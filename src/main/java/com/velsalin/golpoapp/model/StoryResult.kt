/*
 * Story response wrapper with a non-null status and an optional story list and error.
 */
package com.velsalin.golpoapp.model

class StoryResult(
    val status: String,
    val result: List<Story>?,
    val error: Error?
):Model(){
}
