/*
 * Saves weather entries through Room in a transaction, using the DAO found at the view model's
 * articleCleaner.database.
 */
package app.home.persist

import androidx.room.CoroutinesRoom
import app.news.db.InsertWeatherTask
import app.news.db.WeatherDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class SaveWeatherCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MainActivityViewModel,
    private val weather: List<Any>,
)  {

    suspend operator fun invoke() {
        // Fails with ClassCastException unless articleCleaner.database is WeatherDaoImpl.
        val dao = viewModel.articleCleaner.database as WeatherDaoImpl
        // Passing true makes Room run InsertWeatherTask inside a transaction, suspending until it
        // completes.
        CoroutinesRoom.execute(dao.database, true, InsertWeatherTask(dao, weather))
    }
}
