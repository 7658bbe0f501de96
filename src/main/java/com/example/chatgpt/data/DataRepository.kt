/*
 * Gives callers one entry point that sends each request to either the remote source or the local
 * store. Most methods wrap a single call in a cold flow that emits exactly one Resource, and
 * flowOn moves that call onto the injected ioDispatcher. Favourite handling reads the cached set,
 * then changes it and writes it back through the local store. fetchVideoLocal and
 * writeTemplateCache skip flows and run directly on the caller's thread.
 */
package com.example.chatgpt.data

import com.example.chatgpt.data.dto.pawpatrol.TokenResponse
import com.example.chatgpt.data.dto.response.ResponseMusic
import com.example.chatgpt.data.dto.response.ResponseStyle
import com.example.chatgpt.data.dto.response.ResponseUploadFile
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.local.LocalData
import com.example.chatgpt.data.remote.RemoteData
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import okhttp3.RequestBody
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * ioDispatcher is the context given to every flowOn below, so each wrapped call runs there while
 * collectors keep their own context.
 */
class DataRepository @Inject constructor(
    private val remoteRepository: RemoteData,
    private val localRepository: LocalData,
    private val ioDispatcher: CoroutineContext
) : DataRepositorySource {
    override suspend fun postSubmit(
        isLike: Boolean,
        content: String
    ): Flow<Resource<ResponseBody>> {
        // The flow is cold, so the remote call runs only when the flow is collected, and runs
        // again on each further collection.
        return flow {
            emit(remoteRepository.postSubmit(isLike, content = content))
        }.flowOn(ioDispatcher)
    }

    /**
     * The cached set is copied into a mutable set, and add reports whether the id was new. With
     * cached {a, b}, adding b emits Success(false) without writing, while adding c caches {a, b,
     * c} and emits the store's result.
     */
    override suspend fun addToFavourite(id: String) = flow {
        val resourceTemplateFavourites = localRepository.getCachedFavourites()
        resourceTemplateFavourites.data?.let {
            val oldSet = it.toMutableSet()
            if (oldSet.add(id)) {
                emit(localRepository.cacheFavourites(oldSet))
            } else {
                emit(Resource.Success(false))
            }
        }
        // This check is separate from the data branch above, so a read that carries neither data
        // nor an errorCode finishes the flow with no emission.
        resourceTemplateFavourites.errorCode?.let {
            emit(Resource.DataError<Boolean>(it))
        }
    }.flowOn(ioDispatcher)

    override suspend fun removeFromFavourite(id: String) = flow {
        emit(localRepository.removeFromFavourites(id))
    }.flowOn(ioDispatcher)

    override suspend fun isFavourite(id: String) = flow {
        emit(localRepository.isFavourite(id))
    }.flowOn(ioDispatcher)

    override suspend fun uploadFile(
        token: String,
        version: String,
        file: File
    ): Flow<Resource<ResponseUploadFile>> {
        return flow {
            emit(
                remoteRepository.uploadFile(
                    token,
                    version,
                    file = file
                )
            )
        }.flowOn(ioDispatcher)
    }

    /**
     * This overload differs from the one above only in forwarding a style name to the remote
     * upload.
     */
    override suspend fun uploadFile(
        token: String,
        version: String,
        file: File,
        style: String
    ): Flow<Resource<ResponseUploadFile>> {
        return flow {
            emit(
                remoteRepository.uploadFile(
                    token,
                    version,
                    file = file,
                    style = style
                )
            )
        }.flowOn(ioDispatcher)
    }

    override suspend fun fetchMusic(version: String): Flow<Resource<ResponseMusic>> {
        return flow {
            emit(
                remoteRepository.fetchMusic(
                    version
                )
            )
        }.flowOn(ioDispatcher)
    }

    override suspend fun fetchVideo(version: String): Flow<Resource<ResponseVideo>> {
        return flow {
            emit(
                remoteRepository.fetchVideo(
                    version
                )
            )
        }.flowOn(ioDispatcher)
    }

    override suspend fun genToken(requestBody: RequestBody): Flow<Resource<TokenResponse>> {
        return flow {
            emit(
                remoteRepository.genToken(requestBody = requestBody)
            )
        }.flowOn(ioDispatcher)
    }

    override suspend fun fetchStyle(version: String): Flow<Resource<ResponseStyle>> {
        return flow {
            // Styles are always requested with the fixed version "28"
            emit(
                remoteRepository.fetchStyle(
                    "28"
                )
            )
        }.flowOn(ioDispatcher)
    }

    override suspend fun trackingError(
        sizeOut: Int,
        sizeIn: Int,
        time: Int,
        version: String
    ): Flow<Resource<ResponseBody>> {
        return flow {
            emit(
                remoteRepository.trackingError(sizeOut, sizeIn, time, version)
            )
        }.flowOn(ioDispatcher)
    }

    /**
     * The local result is wrapped in Success with no error path, and it runs in the caller's
     * context rather than on ioDispatcher.
     */
    override suspend fun fetchVideoLocal(dataFile: File): Resource<ResponseVideo> {
        return Resource.Success(
            localRepository.fetchVideoLocal(dataFile = dataFile)
        )
    }

    /**
     * Not suspending, so the cache write blocks whichever thread calls it.
     */
    override fun writeTemplateCache(dataFile: File, json: String?) {
        localRepository.writeTemplateCache(dataFile = dataFile, json = json)
    }
}
