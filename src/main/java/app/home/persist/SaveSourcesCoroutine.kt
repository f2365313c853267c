/*
 * Saves a list of sources in a single Room transaction through the sourceRepository DAO.
 */
package app.home.persist

import androidx.room.CoroutinesRoom
import app.news.db.InsertListTask
import app.news.db.SourceDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class SaveSourcesCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MainActivityViewModel,
    private val sources: List<Any>,
)  {

    suspend operator fun invoke() {
        // Throws ClassCastException unless sourceRepository.dao is a SourceDaoImpl.
        val dao = viewModel.sourceRepository.dao as SourceDaoImpl
        CoroutinesRoom.execute(dao.database, true, InsertListTask(dao, sources))
    }
}
