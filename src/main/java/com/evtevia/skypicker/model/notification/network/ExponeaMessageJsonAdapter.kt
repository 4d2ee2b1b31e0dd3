/*
 * Reads and writes ExponeaMessage field by field. fromJson gathers each known key into a local,
 * then builds the object through Kotlin's synthetic defaults constructor, so a missing actions key
 * falls back to its declared default. That constructor is looked up by reflection once and then
 * cached. toJson emits all eight keys in declaration order, passing each value to a sub-adapter
 * taken from the Moshi instance at construction.
 */
package com.evtevia.skypicker.model.notification.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import java.lang.reflect.Constructor

class ExponeaMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ExponeaMessage>() {
    /**
     * Order matters: selectName returns the index of the matched name, and the when branches in
     * fromJson rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "image",
        "sound", "url", "action", "actions", "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableActionTypeAdapter: JsonAdapter<IActionsMessage.ActionType?> =
        moshi.adapter(IActionsMessage.ActionType::class.java, emptySet(), "action")

    /**
     * Built from a parameterized List type so that Moshi can resolve the element adapter for
     * Action.
     */
    private val listOfActionAdapter: JsonAdapter<List<IActionsMessage.Action>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            IActionsMessage.Action::class.java), emptySet(), "actions")

    private val nullableAttributesAdapter: JsonAdapter<ExponeaMessage.Attributes?> =
        moshi.adapter(ExponeaMessage.Attributes::class.java, emptySet(), "attributes")

    /**
     * A capacity of 36 is exactly the length of the text GeneratedJsonAdapter(ExponeaMessage).
     */
    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("ExponeaMessage")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ExponeaMessage {
        // Bit mask of constructor parameters left to their defaults: -1 marks every parameter as
        // defaulted, and a bit is cleared once its value has been read.
        var mask0 = -1
        var title: String? = null
        var message: String? = null
        var image: String? = null
        var sound: String? = null
        var url: String? = null
        var action: IActionsMessage.ActionType? = null
        var actions: List<IActionsMessage.Action>? = null
        var attributes: ExponeaMessage.Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> sound = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> action = nullableActionTypeAdapter.fromJson(reader)
                6 -> {
                    // An explicit JSON null for actions is rejected with a JsonDataException,
                    // because the property is non-null.
                    actions = listOfActionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("actions", "actions", reader)
                    // Clears bit 6, which is the position of actions in the constructor: -1 and
                    // 0xffffffbf gives 0xffffffbf, so the synthetic constructor uses the passed
                    // list instead of emptyList().
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> attributes = nullableAttributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra payload fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // Signature of the synthetic defaults constructor: the eight properties, then the int
            // mask and a DefaultConstructorMarker, for which null is passed below.
            constructorRef = ExponeaMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    IActionsMessage.ActionType::class.java, List::class.java, ExponeaMessage.Attributes::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef!!.newInstance(title, message, image, sound, url, action, actions,
            attributes, mask0, null)
    }

    /**
     * Null field values are written through the sub-adapters, so whether null keys appear depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ExponeaMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("sound")
        nullableStringAdapter.toJson(writer, value.sound)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("action")
        nullableActionTypeAdapter.toJson(writer, value.action)
        writer.name("actions")
        listOfActionAdapter.toJson(writer, value.actions)
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ExponeaMessage>? = null
}
