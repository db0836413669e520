/*
 * Turns a per-item key function into a key lookup by list index.
 */
package com.example.mylabpulse.ui.main

class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
