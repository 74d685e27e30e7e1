package app.api.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiService methods return Flow<T>: a cold flow that runs the request each time it is
 * collected and emits the decoded body once. A non-2xx reply throws HttpException, and an empty
 * body throws NullPointerException, into the flow.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        return BodyAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyAdapter<T : Any>(private val type: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): Flow<T> = flow {
            val response = call.clone().awaitResponse()
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            emit(response.body() ?: throw NullPointerException("Empty body from ${call.request().url}"))
        }
    }
}
