/*
 * Gson serializer and deserializer for String that writes a null value as an empty JSON string,
 * and reads back the primitive's text, or an empty string when the target type is not String.
 */
package com.v6.data.gsonAdapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serializes null strings as empty strings.
 */
class StringConverter : JsonSerializer<String>,JsonDeserializer<String>{

    override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Both branches produce a JsonPrimitive, so the non-null assertion never fails.
        return (if (src == null) JsonPrimitive("") else src?.let { JsonPrimitive(it.toString()) })!!
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
        if(typeOfT != String::class.java){
            return ""
        }
        return json.asJsonPrimitive.asString
    }

}
