package app.news.client.ui.headlines.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.news.client.ui.common.CategoryState;

import nl.sentongo.nigeria_news_more.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the headlines screens: the list container and, on a wide screen, the details container
 * beside it; the CategoryState from "ViewContextKey"; and the EventBus registration, while started,
 * that hands tapped headlines and category headers to the subclass.
 */
public abstract class HeadlinesBaseActivity extends AppCompatActivity {
    public boolean isTwoPane;
    public CategoryState viewContext;
    // Set when the list fragment already stands (restored, or kept while stopped), so the next
    // start does not add it again.
    public boolean skipNextStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headlines);
        // Only the wide layout has the details container, so the inflated variant decides
        // two-pane.
        isTwoPane = findViewById(R.id.fl_headlines_details_container) != null;
        // The intent must carry a CategoryState under this key. Without one, setTitle throws.
        viewContext = getIntent().getParcelableExtra("ViewContextKey");
        setTitle(viewContext.title);
        // Only a restored activity skips its first start. onStop sets this for every later start.
        skipNextStart = savedInstanceState != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on register if the subclass declares no @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Events posted while the activity is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
        skipNextStart = true;
        super.onStop();
    }
}
