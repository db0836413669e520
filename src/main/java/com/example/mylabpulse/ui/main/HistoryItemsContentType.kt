/*
 * Adapts an item-based contentType function to index lookup; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package com.example.mylabpulse.ui.main

class HistoryItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
