/*
 * Saves a single source through Room in a transaction, using the DAO held by the view model's
 * sourceRepository.
 */
package app.home.persist

import androidx.room.CoroutinesRoom
import app.news.db.InsertSourceTask
import app.news.db.SourceDaoImpl
import app.feed.model.Source
import kotlinx.coroutines.CoroutineScope

internal class SaveSourceCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MainActivityViewModel,
    private val source: Source,
)  {

    suspend operator fun invoke() {
        // Throws ClassCastException unless sourceRepository.dao is a SourceDaoImpl, whose database
        // the insert runs against.
        val dao = viewModel.sourceRepository.dao as SourceDaoImpl
        CoroutinesRoom.execute(dao.database, true, InsertSourceTask(dao, source))
    }
}
