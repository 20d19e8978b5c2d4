/*
 * Callback for a tapped list row, given its position, item and view.
 */
package com.velsalin.golpoapp.util

import android.view.View

interface OnItemClickListener<T> { fun onItemClick(index: Int, item: T, view: View) }
