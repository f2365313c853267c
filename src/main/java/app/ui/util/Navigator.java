package app.ui.util;

import android.content.Context;
import android.content.Intent;

import app.feed.model.Source;
import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;

import com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity;
import com.valtedor.news.view_layer.home.activities.MainActivity;
import com.valtedor.news.view_layer.start.StartActivity;

import java.util.Map;

/**
 * App helpers: the intent a push message opens, and opening a source's headlines.
 */
public final class Navigator {

    /**
     * The intent that opens the app from a push message, carrying the message data as extras; null
     * when the message has no data.
     */
    public static Intent intentForMessage(Context context, Map<String, String> data) {
        // A message without data opens nothing; callers must handle the null.
        if (data == null || data.isEmpty()) {
            return null;
        }
        Intent intent = new Intent(context, StartActivity.class);
        // NEW_TASK lets a context that isn't an activity start it; CLEAR_TOP drops whatever sits
        // above an open start screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }

    /**
     * Opens the headlines of the source that a drawer tap looked up; the lookup is then done.
     */
    public static void openSourceHeadlines(MainActivity activity, Source source) {
        // A null result leaves the observers in place, so a later result can still open the
        // headlines.
        if (source == null) {
            return;
        }
        // The lookup's LiveData re-runs when source_table changes; dropping its observers stops a
        // later change from reopening these headlines.
        activity.sourceResult.removeObservers(activity);
        CategoryState state = new CategoryState(ContentSource.LocalSourceNews, source.getName(), "ng", "default",
                source.getName(), source.getId(), null, source.getLink(), 0);
        activity.startActivity(new Intent(activity, HeadlinesMajorActivity.class).putExtra("ViewContextKey", state));
    }
}
