package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The stdlib delegate types, under the names the preference delegates use. */
typealias ReadWriteDelegate<T, V> = ReadWriteProperty<T, V>
typealias DelegatedProperty = KProperty<*>
