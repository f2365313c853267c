/*
 * Saves a list of publishers through Room in one transaction when invoked from a coroutine.
 */
package app.home.persist

import androidx.room.CoroutinesRoom
import app.news.db.InsertPublishersTask
import app.news.db.PublisherDaoImpl
import app.feed.model.Publisher
import kotlinx.coroutines.CoroutineScope

internal class SavePublishersCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MainActivityViewModel,
    private val publishers: List<Publisher>,
)  {

    suspend operator fun invoke() {
        // Throws ClassCastException unless sourceCleaner.database is a PublisherDaoImpl.
        val dao = viewModel.sourceCleaner.database as PublisherDaoImpl
        // Passing true makes Room run InsertPublishersTask inside a transaction, suspending until
        // it completes.
        CoroutinesRoom.execute(dao.database, true, InsertPublishersTask(dao, publishers))
    }
}
