package server

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Where the booking host serves a fare lock's invoice (FareLockRoutes gives it as the lock's invoiceUrl). */
internal fun fareLockInvoiceUrl(id: String) = "https://booking-api.example/api/v0.1/fare-locks/$id/invoice.pdf"

/**
 * Stands in for the booking host's documents, which a booking's page links and a fare lock's invoiceUrl names:
 * `GET .../bookings/{bookingId}/documents/{name}` answers a booking of [DataSet.bookings] its `e-ticket.pdf`, and each
 * leg's boarding pass (`boarding-pass-1` out, `boarding-pass-2` back) as `.pdf` or as a pass (`.pkpass`);
 * `GET .../fare-locks/{id}/invoice.pdf` a fare lock's invoice (its fee paid). Each PDF is a one-page text made from
 * the booking's or lock's data; a document it doesn't know is 404.
 */
internal fun StandInServer.documentRoutes() {
    route("GET", "/{prefix*}bookings/{bookingId}/documents/{name}") { call ->
        val booking = data.bookings.firstOrNull { it.id.toString() == call.param("bookingId") }
        booking?.document(call.param("name")) { id -> data.places.firstOrNull { it.legacyId == id }?.name ?: id }
            ?: Reply.json(mapOf("message" to "no document ${call.param("name")} of booking ${call.param("bookingId")}"), status = 404)
    }
    route("GET", "/{prefix*}fare-locks/{id}/invoice.pdf") { call ->
        val lock = data.fareLocks.values.flatten().firstOrNull { it.id == call.param("id") }
            ?: return@route Reply.json(mapOf("message" to "no fare lock ${call.param("id")}"), status = 404)
        val fee = "%.2f EUR".format(lock.price)
        document("application/pdf", pdf(listOf("Invoice", "Fare lock ${lock.id}", lock.cities.joinToString(" to "), "Fee paid: $fee")))
    }
}

private fun MmbBooking.document(name: String, cityName: (String) -> String): Reply? {
    fun time(seconds: Long) = Instant.ofEpochSecond(seconds).atOffset(ZoneOffset.UTC).toLocalDateTime().toString().replace('T', ' ') + " UTC"
    val legs = listOfNotNull(Triple(origin, destination, departure), returnAt?.let { Triple(destination, origin, it) })
        .map { (from, to, at) -> "${cityName(from)} to ${cityName(to)}, departs ${time(at)}" }
    if (name == "e-ticket.pdf") return document("application/pdf", pdf(listOf("E-ticket", "Booking $id ($status)", "Contact: $email") + legs))
    val leg = Regex("boarding-pass-(\\d+)\\.(pdf|pkpass)").matchEntire(name)?.groupValues ?: return null
    val number = leg[1].toInt()
    val trip = legs.getOrNull(number - 1) ?: return null
    return if (leg[2] == "pdf") {
        document("application/pdf", pdf(listOf("Boarding pass", "Booking $id, flight $id-$number", trip)))
    } else {
        document("application/vnd.apple.pkpass", pkpass("$id-$number", trip))
    }
}

private fun document(type: String, bytes: ByteArray) = Reply(200, "", mapOf("Content-Type" to type), bytes)

/** A one-page PDF showing [lines] (Helvetica), written by hand: its five objects and their cross-reference table. */
private fun pdf(lines: List<String>): ByteArray {
    val text = lines.joinToString("\n0 -20 Td ") { "(" + it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj" }
    val content = "BT /F1 12 Tf 50 780 Td $text ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${content.length} >>\nstream\n$content\nendstream",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** A boarding pass as a (unsigned) pass: its pass.json and the manifest of its files' SHA-1s, zipped. */
private fun pkpass(serial: String, trip: String): ByteArray {
    val pass = Json.write(
        mapOf(
            "formatVersion" to 1,
            "passTypeIdentifier" to "pass.example.boarding",
            "serialNumber" to serial,
            "organizationName" to "stand-in",
            "description" to "Boarding pass $serial",
            "boardingPass" to mapOf("transitType" to "PKTransitTypeAir", "primaryFields" to listOf(mapOf("key" to "trip", "label" to "Flight $serial", "value" to trip))),
        ),
    ).toByteArray()
    val sha1 = MessageDigest.getInstance("SHA-1").digest(pass).joinToString("") { "%02x".format(it) }
    val files = mapOf("pass.json" to pass, "manifest.json" to Json.write(mapOf("pass.json" to sha1)).toByteArray())
    return ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip -> files.forEach { (name, body) -> zip.putNextEntry(ZipEntry(name)); zip.write(body); zip.closeEntry() } }
    }.toByteArray()
}
