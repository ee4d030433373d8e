package app.pairing.infoselection

import app.pairing.PairingRepository
import app.result2.Result
import com.belronex.core.domain.model.pairing.DomainPairingInfo

/** A search's answer: what was found, a refusal by the server, a failed call, or nothing to search for. */
sealed class SearchResult<out T> {
    data class Success<T>(val body: List<T>) : SearchResult<T>()
    object Failure : SearchResult<Nothing>()
    object Error : SearchResult<Nothing>()
    object Empty : SearchResult<Nothing>()
}

/** Finds the street-hail trips to pair with whose booking reference holds the text typed. */
class SearchRepository(private val pairingRepository: PairingRepository) {
    suspend fun search(query: String): SearchResult<DomainPairingInfo> {
        if (query.isBlank()) return SearchResult.Empty
        return when (val result = pairingRepository.fetchPairingInfo(query.trim())) {
            is Result.Success -> SearchResult.Success(result.data)
            is Result.Error -> if (result.error?.code != null) SearchResult.Failure else SearchResult.Error
        }
    }
}
