/*
 * Decodes block list data that may arrive as an object, an array of program items or a string,
 * checked in that order, into the matching BlockListData case. Errors in nested parsing are
 * swallowed, so the wrapper carries null. Any other shape, including JSON null and non-string
 * primitives, throws IllegalStateException.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.BlockListData
import com.valnedor.sg.channel8news.content.model.BlockListObject
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import java.lang.reflect.Type

class BlockListDataDeserializer : JsonDeserializer<BlockListData>{

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): BlockListData? {
        if (json != null && json.isJsonObject) {
            val obj = json.asJsonObject
            val characterNode: BlockListObject? = try {
                context.deserialize(obj, object: TypeToken<BlockListObject>(){}.type)
            } catch (e: Exception) {
                null
            }
            return BlockListData.BlockListDataObject(characterNode)
        } else   if (json != null && json.isJsonArray) {
            val array = json.asJsonArray
            // Arrays are read as ProgramListItem entries, a different element type from the
            // single-object branch; an empty array gives an empty list, not null.
            val characterNodes:List<ProgramListItem>? = try {
                context.deserialize(array, object: TypeToken<List<ProgramListItem>>(){}.type)
            } catch (e: Exception) {
                null
            }
            return BlockListData.BlockListDataList(characterNodes)
        } else   if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString){
            return BlockListData.BlockListDataString(json.asJsonPrimitive.asString)
        }
        throw IllegalStateException("Cannot parse $json")
    }
}
