/*
 * Validates a CPF string by allowing only digits, whitespace, dashes and dots, then checking its
 * length, a blocklist and both check digits; every failure maps to InvalidFormat.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.billingdetails.validation.ValidationResult

internal class CpfIdValidator {

    fun validate(id: String): ValidationResult {
        return when {
            !CPF_NUMBERS_PATTERN.matches(id) -> ValidationResult.InvalidFormat
            !isCPF(id) -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    private fun isCPF(cpf: String): Boolean {
        val cpfRemovedSpecialCharacters = CPF_REMOVE_SPEC_CHARACTERS.replace(cpf, "")
        // The blocklist is matched after separators are removed, so "111.111.111-11" is rejected
        // like its plain form; an empty string fails the length test.
        if (INVALID_CPF_NUMBERS.contains(cpfRemovedSpecialCharacters) || cpfRemovedSpecialCharacters.length != 11) {
            return false
        }

        val numbers = cpfRemovedSpecialCharacters
            .filter { char -> char.isDigit() }
            .map { char -> char.toString().toInt() }

        // Weights 1 to 9 apply to the first nine digits; a sum mod 11 of 10 becomes 0 through the
        // final rem 10.
        val digit10 = (numbers.slice(0..8).mapIndexed { index, value -> value * (index + 1) }.sum().rem(11)).rem(10)
        // Weights 0 to 8 plus the first check digit times 9 give the second digit, which is
        // reduced the same way.
        val digit11 =
            (numbers.slice(0..8).mapIndexed { index, value -> value * index }.sum().plus(digit10 * 9).rem(11))
                .rem(10)

        return numbers[9] == digit10 && numbers[10] == digit11
    }

    private companion object {
        private val CPF_NUMBERS_PATTERN = Regex("^[0-9\\s\\-.]*$")
        private val CPF_REMOVE_SPEC_CHARACTERS = Regex("[\\s\\-.]")
        private val INVALID_CPF_NUMBERS = listOf(
            "00000000000", "11111111111", "22222222222", "33333333333", "44444444444",
            "55555555555", "66666666666", "77777777777", "88888888888", "99999999999",
            "01234567890"
        )
    }
}
