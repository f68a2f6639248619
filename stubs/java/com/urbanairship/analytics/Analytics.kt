// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): associated identifiers, kept for tests to read.
package com.urbanairship.analytics

class Analytics {
    val associatedIdentifiers: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    fun editAssociatedIdentifiers() = Editor()

    inner class Editor internal constructor() {
        private val added = LinkedHashMap<String, String>()
        private val removed = LinkedHashSet<String>()

        fun addIdentifier(key: String, value: String) = apply { added[key] = value; removed.remove(key) }
        fun removeIdentifier(key: String) = apply { removed.add(key); added.remove(key) }
        fun apply() {
            removed.forEach { associatedIdentifiers.remove(it) }
            associatedIdentifiers.putAll(added)
        }
    }
}
