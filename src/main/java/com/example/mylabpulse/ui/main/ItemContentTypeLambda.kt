/*
 * Turns a per-item content-type function into a lookup by position in the given list.
 */
package com.example.mylabpulse.ui.main

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
