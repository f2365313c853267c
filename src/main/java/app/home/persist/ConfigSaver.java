/*
 * Reconciles the stored sources with a freshly fetched AppConfig and launches every write as its
 * own job in the view model's scope. The local and international sources are merged, indexed by
 * id, and their categories flattened into one list. The stored sources are checked against that
 * index to decide deletes and updates, and then the bulk saves are launched. No job is joined
 * here, so a caller that needs the data stored must wait on the returned list.
 */
package app.home.persist;

import androidx.room.CoroutinesRoom;

import app.data.model.AppConfig;
import app.feed.model.Category;
import app.feed.model.Source;
import app.news.db.CategoryDaoImpl;
import app.news.db.EventsDaoImpl;
import app.news.db.InsertEventsTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

/**
 * Saves a fetched configuration through MainActivityViewModel's coroutines: its sources with their
 * categories, publishers, weather and events links. A stored source that the configuration no
 * longer has is deleted with its categories, and one whose name, link or feed flag changed is
 * updated.
 */
public final class ConfigSaver {

    private ConfigSaver() {
    }

    public static List<Job> save(MainActivityViewModel viewModel, AppConfig config) {
        List<Job> jobs = new ArrayList<>();
        // The copy lets the addAll below extend this list without touching the configuration's own
        // local list.
        List<Source> sources = new ArrayList<>(config.getLocalSources());
        sources.addAll(config.getInternationalSources());
        Map<String, Source> fetched = new HashMap<>();
        List<Category> categories = new ArrayList<>();
        for (Source source : sources) {
            fetched.put(source.getId(), source);
            categories.addAll(source.getCategories());
        }
        // Example: a stored source s1 missing from the fetched map yields two jobs, one deleting
        // the source and one deleting its categories. A fetched s2 whose link differs from the
        // stored s2 yields one update job. An unchanged source yields none.
        for (Source stored : viewModel.sourceRepository.getAllSources()) {
            Source source = fetched.get(stored.getId());
            if (source == null) {
                jobs.add(viewModel.deleteSource(stored.getId()));
                jobs.add(viewModel.deleteSourceCategories(stored.getId()));
            } else if (!source.getName().equals(stored.getName()) || !source.getLink().equals(stored.getLink())
                    || source.getHasFeeds() != stored.getHasFeeds()) {
                jobs.add(viewModel.updateSource(source));
            }
        }
        CategoryDaoImpl categoryDao = (CategoryDaoImpl) viewModel.pageCleaner.database;
        EventsDaoImpl eventsDao = (EventsDaoImpl) viewModel.feedCleaner.database;
        // All fetched sources are saved again here, including ones just queued for update above.
        jobs.add(JobLauncher.launch(viewModel, (scope, continuation) -> new SaveSourcesCoroutine(scope, viewModel, sources).invoke(continuation)));
        jobs.add(JobLauncher.launch(viewModel, (scope, continuation) -> categoryDao.insertAll(categories, continuation)));
        jobs.add(JobLauncher.launch(viewModel, (scope, continuation) -> new SavePublishersCoroutine(scope, viewModel, config.getPublishers()).invoke(continuation)));
        jobs.add(JobLauncher.launch(viewModel, (scope, continuation) -> new SaveWeatherCoroutine(scope, viewModel, config.getWeather()).invoke(continuation)));
        jobs.add(JobLauncher.launch(viewModel, (scope, continuation) -> CoroutinesRoom.execute(eventsDao.database, true, new InsertEventsTask(eventsDao, config.getEvents()), continuation)));
        return jobs;
    }
}
