/*
 * Supplies a content-type function that ignores its item and always returns null.
 */
package com.example.mylabpulse.ui.main

object DefaultItemContentType : (Any?) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}
