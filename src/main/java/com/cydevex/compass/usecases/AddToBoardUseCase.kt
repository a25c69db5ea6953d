/*
 * Rejects a board request whose user id is null or empty with a 401 error resource; otherwise it
 * runs the repository's addToBoard on the IO dispatcher and returns that resource unchanged.
 */
package com.cydevex.compass.usecases

import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.CompassError
import com.cydevex.corelibrary.utils.CompassException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AddToBoardInput
import unnamed.BoardCreated
import unnamed.BoardsRepository

class AddToBoardUseCase(private val boardsRepository: BoardsRepository) {

    suspend fun addToBoard(request: AddToBoardInput): Resource<BoardCreated> {
        // Both null and empty ids fail here, before the repository is called.
        return if(request.userId.isNullOrEmpty()) {
            Resource.error(CompassException(CompassError("no user_id provided", 401, null)))
        } else {
            return withContext(Dispatchers.IO) { boardsRepository.addToBoard(request) }
        }
    }
}
