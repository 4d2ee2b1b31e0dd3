package com.draviria.android.feature.search.base.domain

/**
 * Represent remote operations results handling which can result into
 * success or failure with error.
 */
data class EitherResult<out Type> private constructor(
    private val error: Error? = null,
    private val data: Type? = null
) {

    /**
     * Runs block only for a failure.
     */
    fun onError(block: (Error) -> Unit) {
        error?.let(block)
    }

    /**
     * Runs block only when data is non-null, so neither a failure nor success(null) calls it.
     */
    fun onSuccess(block: (Type) -> Unit) {
        data?.let(block)
    }

    /**
     * Describe remote error
     *
     * @property code  is the key describing error
     */
    data class Error(
        val code: String? = null,
        private val name: String? = null,
        private val message: String? = null
    )

    /**
     * The constructor is private, so results can only be built through these factories.
     */
    companion object {
        fun <Type> failure(code: String? = null, name: String? = null, message: String? = null): EitherResult<Type> =
            EitherResult(error = Error(code, name, message), data = null)

        fun <Type> failure(error: Error): EitherResult<Type> = EitherResult(error = error, data = null)

        fun <Type> success(data: Type?): EitherResult<Type> = EitherResult(error = null, data = data)
    }
}
