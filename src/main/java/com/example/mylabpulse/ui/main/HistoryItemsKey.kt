/*
 * Adapts an item-based key function to index lookup; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package com.example.mylabpulse.ui.main

class HistoryItemsKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
