/*
 * Gson adapter that reads JSON null as an empty string yet writes a null String as JSON null, so
 * the round trip is not symmetric.
 */
package com.v6.data.gsonAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Reads JSON null as an empty string.
 */
class StringAdapter :TypeAdapter<String>(){

    @Throws(IOException::class)
    override fun read(reader: JsonReader): String {
        if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            reader.nextNull()
            return ""
        }
        return reader.nextString()
    }
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }

}
