/*
 * Wraps a result with its state: Success carries data, Loading may carry data, and DataError
 * carries only an error code with data null.
 */
package com.example.chatgpt.data

sealed class Resource<T>(
    var data: T? = null,
    val errorCode: Int? = null
) {
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class DataError<T>(errorCode: Int) : Resource<T>(null, errorCode)

    /**
     * Loading prints no data, and the sealed hierarchy lets the when cover every case without an
     * else.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        when(this) {
            is Success<*> -> {
                sb.append("Success[data")
                sb.append("=$data")
                sb.append("]")
            }
            is DataError<*> -> {
                sb.append("Error[exception")
                sb.append("=$errorCode")
                sb.append("]")
            }
            is Loading<*> -> {
                sb.append("Loading")
            }
        }
        return sb.toString()
    }
}
