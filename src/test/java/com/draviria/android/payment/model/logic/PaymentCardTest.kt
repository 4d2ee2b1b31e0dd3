/*
 * Writes a PaymentCard that has a provider through Java serialization, reads it back, and checks
 * that everything but the provider survives while the provider comes back null.
 */
package com.draviria.android.payment.model.logic

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card being entered, as saved state serializes it. */
class PaymentCardTest {

    @Test
    fun aCardWithAProviderSerializesWithoutIt() {
        val constrains = PaymentConfig.Card.Provider.Constrains(emptyList(), listOf(16), 3..3, CardMask("(\\d*)", 0))
        val card = PaymentCard.emptyInstance.copy(
            number = 4111111111111111,
            provider = PaymentConfig.Card.Provider(CardProviderType.VISA, true, "Visa", constrains),
        )
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(card) } }

        val restored = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject()

        // Equality with a provider-less copy shows that the provider is left out of the serialized
        // state and every other field is kept.
        assertEquals(card.copy(provider = null), restored)
    }
}
