/*
 * Checks that a string is a well-formed Brazilian CNPJ. It strips separators, rejects wrong
 * lengths, repeated digits and non-digits, then recomputes both check digits from weighted sums
 * and compares them with the last two characters.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import android.text.TextUtils
import java.util.InputMismatchException

internal class CnpjIdValidator {

    fun isCnpj(cnpjId: String): Boolean {
        val cnpjNormalized = normalize(cnpjId)
        var isCNPJ = true
        // Length is checked first, so the indexing up to position 13 below is only reached with
        // exactly 14 characters.
        if (!validateCNPJLength(cnpjNormalized) || !validateCNPJRepeatedNumbers(cnpjNormalized) || !validateCNPJDigits(
                cnpjNormalized
            )
        ) {
            isCNPJ = false
        } else {
            try {
                var sm = 0
                var peso = 2
                // Weights run 2 to 9 from the rightmost of the first twelve digits leftward, then
                // wrap back to 2.
                for (i in 11 downTo 0) {
                    val num = (cnpjNormalized[i] - '0')
                    sm += num * peso
                    peso += 1
                    if (peso == 10) peso = 2
                }
                var r = sm % 11
                // A remainder of 0 or 1 gives '0'; otherwise the digit is 11 minus the remainder,
                // so remainder 3 gives 8, and adding 48 turns it into the character '8'.
                var digito1 = if (r == 0 || r == 1) '0' else ((11 - r) + 48).toChar()
                sm = 0
                peso = 2
                // The second check digit repeats the sum over thirteen digits, which include the
                // first check digit.
                for (i in 12 downTo 0) {
                    val num = (cnpjNormalized[i] - '0')
                    sm += num * peso
                    peso += 1
                    if (peso == 10) peso = 2
                }
                r = sm % 11
                val digito2 = if (r == 0 || r == 1) '0' else ((11 - r) + 48).toChar()

                isCNPJ = (digito1 == cnpjNormalized[12]) && (digito2 == cnpjNormalized[13])
            } catch (erro: InputMismatchException) {
                isCNPJ = false
            }
        }
        return isCNPJ
    }

    private fun validateCNPJDigits(cnpjId: String): Boolean {
        return TextUtils.isDigitsOnly(cnpjId)
    }

    private fun normalize(cnpjId: String): String {
        return cnpjId.replace(".", "").replace("-", "").replace("/", "")
    }

    private fun validateCNPJLength(cnpj: String): Boolean {
        return cnpj.length == 14
    }

    private fun validateCNPJRepeatedNumbers(
        cnpj: String
    ): Boolean {
        val invalidCNPJS = (0..9).map { num -> num.toString().repeat(14) }
        return !invalidCNPJS.map { invalidCnpj -> cnpj == invalidCnpj }.any { it }
    }
}
