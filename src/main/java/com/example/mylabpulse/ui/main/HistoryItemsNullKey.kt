/*
 * A key function that returns null for every item, null included.
 */
package com.example.mylabpulse.ui.main

object HistoryItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
