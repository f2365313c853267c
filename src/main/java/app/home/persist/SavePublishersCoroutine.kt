package app.home.persist

import androidx.room.CoroutinesRoom
import app.news.db.InsertPublishersTask
import app.news.db.PublisherDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class SavePublishersCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MainActivityViewModel,
    private val publishers: List<Any>,
)  {

    suspend operator fun invoke() {
        // The cast throws ClassCastException when the repository holds any other implementation,
        // so it must be the generated Room class.
        val dao = viewModel.publisherRepository.database as PublisherDaoImpl
        // Passing true runs the insert inside a Room transaction, so all publishers are written or
        // none.
        CoroutinesRoom.execute(dao.database, true, InsertPublishersTask(dao, publishers))
    }
}
