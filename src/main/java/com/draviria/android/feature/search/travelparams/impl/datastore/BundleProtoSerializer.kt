/*
 * Lets Jetpack DataStore read and write the stored travel-params bundle as a protobuf message. The
 * default instance stands in when nothing is stored yet. Parse failures are rethrown as
 * CorruptionException, the exception DataStore treats as corrupted data and passes to any
 * configured corruption handler.
 */
package com.draviria.android.feature.search.travelparams.impl.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto
import java.io.InputStream
import java.io.OutputStream

internal object BundleProtoSerializer : Serializer<TravelParamsBundleProto> {

    override val defaultValue: TravelParamsBundleProto = TravelParamsBundleProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): TravelParamsBundleProto {
        try {
            return TravelParamsBundleProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read travel params bundle", exception)
        }
    }

    override suspend fun writeTo(t: TravelParamsBundleProto, output: OutputStream) {
        // Writes the message in the protobuf binary format that parseFrom in readFrom reads back.
        t.writeTo(output)
    }
}
