/*
 * Converts IActionsMessage.Action to and from JSON with Moshi. Reading walks the object's keys.
 * The action key goes to the ActionType adapter, title and url go to one shared String adapter,
 * and a bit mask records which keys were present. The read values and the mask then go to Action's
 * default-arguments constructor, which is found by reflection and cached, and which fills defaults
 * for absent keys. Writing always emits all three keys.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IActionsMessage_ActionJsonAdapter(moshi: Moshi) : JsonAdapter<IActionsMessage.Action>() {
    /**
     * The key order sets the indexes that selectName returns: action is 0, title is 1 and url is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title",
            "url")

    private val actionTypeAdapter: JsonAdapter<IActionsMessage.ActionType> =
            moshi.adapter(IActionsMessage.ActionType::class.java, emptySet(), "actionType")

    /**
     * One String adapter serves both title and url, because both are non-null String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String = StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("IActionsMessage.Action").append(')').toString()

    override fun fromJson(reader: JsonReader): IActionsMessage.Action {
        var actionType: IActionsMessage.ActionType? = null
        var title: String? = null
        var url: String? = null
        // A set bit means that parameter is still missing: bit 0 is actionType, bit 1 is title and
        // bit 2 is url. The mask starts at -1, so every bit starts set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actionType = actionTypeAdapter.fromJson(reader)
                    if (actionType == null) {
                        // An explicit JSON null is rejected instead of being treated as absent, so
                        // the default is not used in that case.
                        throw Util.unexpectedNull("actionType", "action", reader)
                    }
                    // Clearing a bit marks that field as supplied. If only action and url are
                    // read, mask0 ends as binary ...1010 (-6), so the title bit stays set and the
                    // default empty title is used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Missing fields are filled in by the synthetic default-arguments constructor
        val constructor = constructorRef ?:
                IActionsMessage.Action::class.java.getDeclaredConstructor(
                IActionsMessage.ActionType::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The reflective lookup runs only while constructorRef is null, so later
                    // parses reuse the cached constructor.
                    constructorRef = it
                }
        // The trailing null fills the marker parameter. For each bit still set in mask0, the
        // constructor ignores the passed value and uses the property default instead.
        return constructor.newInstance(actionType, title, url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: IActionsMessage.Action?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionTypeAdapter.toJson(writer, value.actionType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to threads parsing elsewhere.
     */
    @Volatile
    private var constructorRef: Constructor<IActionsMessage.Action>? = null
}
