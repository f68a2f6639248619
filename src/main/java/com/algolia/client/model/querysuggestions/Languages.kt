/*
 * Models a value that is either a list of strings or a boolean; LanguagesSerializer picks which
 * variant a JSON element decodes into.
 */
package com.algolia.client.model.querysuggestions

import kotlinx.serialization.Serializable

@Serializable(LanguagesSerializer::class)
public sealed interface Languages {
  @Serializable
  @JvmInline
  public value class ListOfStringValue(public val `value`: List<String>) : Languages

  @Serializable
  @JvmInline
  public value class BooleanValue(public val `value`: Boolean) : Languages

  public companion object
}
