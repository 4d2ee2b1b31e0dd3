/*
 * Wraps an outcome as either an error or data, built only through the companion factories because
 * the constructor is private. Callers pass onError and onSuccess blocks, and each block runs only
 * when its value is non-null. Equality, hashing and toString all cover both fields.
 */
package com.draviria.android.search.model

class EitherResult<out Type> private constructor(
    private val error: Error? = null,
    val data: Type? = null
) {

    fun onError(block: (error: Error) -> Unit) {
        error?.let(block)
    }

    fun onSuccess(block: (data: Type) -> Unit) {
        data?.let(block)
    }

    companion object {

        fun <Type> failure(code: String? = null, name: String? = null, message: String? = null) =
            EitherResult<Type>(Error(code, name, message))

        fun <Type> failure(error: Error) = EitherResult<Type>(error = error)

        /**
         * If data is left null, the result holds neither value, so neither onSuccess nor onError
         * runs.
         */
        fun <Type> success(data: Type? = null) = EitherResult<Type>(data = data)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EitherResult<*> -> false
            error != other.error -> false
            data != other.data -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EitherResult(error=$error, data=$data)"
    }

    /**
     * The fields are private, so outside code sees them only through equality and toString.
     */
    data class Error(
        private val code: String? = null,
        private val name: String? = null,
        private val message: String? = null
    )
}
