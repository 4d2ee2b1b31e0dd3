/*
 * Checks a CPF tax ID. After the empty and character checks, isCPF strips dots, dashes and
 * whitespace, requires eleven digits that are not a listed rejected sequence, and recomputes both
 * check digits.
 */
package com.draviria.android.payment.model.validation

import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.model.logic.steps.FieldValidation.Type.EMPTY
import com.draviria.android.booking.model.logic.steps.FieldValidation.Type.NO_ERROR
import com.draviria.android.booking.model.logic.steps.FieldValidation.Type.WRONG_VALUE

class CpfIdValidator {

    fun validate(id: String): FieldValidation {
        return FieldValidation(FieldValidation.FieldName.CPF_TAX_ID, when {
            id.isEmpty() -> EMPTY
            // Order matters here: isCPF runs only on input made solely of digits and separators,
            // so its digit conversion cannot fail.
            !id.matches(CPF_NUMBERS_PATTERN) -> WRONG_VALUE
            !isCPF(id) -> WRONG_VALUE
            else -> NO_ERROR
        })
    }

    private fun isCPF(id: String): Boolean {
        //We need to remove CPF id format and calculate it
        val cpf = CPF_REMOVE_SPEC_CHARACTERS.replace(id, "")
        if (INVALID_CPF_NUMBERS.contains(cpf) || cpf.length != 11)
            return false
        val occurrences = StringBuilder()
        cpf.forEach { c ->
            if (Character.isDigit(c)) {
                occurrences.append(c)
            }
        }
        val digits = occurrences.toString().map { it.toString().toInt() }
        //Algo for checking digits
        var sum = digits.slice(0..8).mapIndexed { index, item ->
            (index + 1) * item
        }.sum()
        // Weights 1 to 9 are applied to the first nine digits; for 111.444.777-35 the sum is 234,
        // and 234 % 11 = 3, so the first check digit is 3.
        val firstDigit = (sum % 11) % 10
        sum = digits.slice(0..8).mapIndexed { index, item ->
            index * item
        }.sum()
        // The second pass uses weights 0 to 8 plus 9 for the first check digit; the example gives
        // 198 + 27 = 225, and 225 % 11 = 5, which matches the final 5.
        sum += 9 * firstDigit
        val secondDigit = (sum % 11) % 10
        return digits[9] == firstDigit && digits[10] == secondDigit
    }

    companion object {
        private val CPF_NUMBERS_PATTERN: Regex = "^[0-9\\s\\-.]*\$".toRegex()
        private val CPF_REMOVE_SPEC_CHARACTERS: Regex = "[\\s\\-.]".toRegex()
        private val INVALID_CPF_NUMBERS = listOf(
                "00000000000", "11111111111", "22222222222", "33333333333", "44444444444",
                "55555555555", "66666666666", "77777777777", "88888888888", "99999999999",
                "01234567890"
        )
    }
}
