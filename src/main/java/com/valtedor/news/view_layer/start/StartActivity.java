/*
 * Drives the launch. If consent is stored it proceeds at once; otherwise it shows the consent
 * dialog. proceedAfterConsent registers the user when no user id is stored and otherwise fetches
 * sources directly; onUserSuccess chains into the same fetch. onFetchSuccess records the server's
 * database version, runs the config saves and opens the home screen after all of them complete.
 * The error callbacks hide the progress indicator and show a message.
 */
package com.valtedor.news.view_layer.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.data.maintenance.AppPreferences;
import app.data.model.AppConfig;
import app.data.model.NetworkService;
import app.data.model.SourcesCallback;
import app.data.model.UserCallback;
import app.home.persist.ConfigSaver;
import app.home.persist.MainActivityViewModel;
import app.view.start.dialog.consent.ConsentDialogHolder;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import nl.sentongo.nigeria_news_more.R;

/**
 * The launcher: asks for the ads and cookies consent once, registers the install with the backend on
 * the first run, syncs the sources into the database and goes on to the home screen.
 */
public final class StartActivity extends AppCompatActivity implements UserCallback, SourcesCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        if (AppPreferences.preferences.getBoolean("consent_ads_cookies_new_app", false)) {
            proceedAfterConsent();
        } else {
            new ConsentDialogHolder(this).show();
        }
    }

    public final void proceedAfterConsent() {
        // A missing id reads as the empty default and counts as a first run.
        if (AppPreferences.preferences.getString("user_id_v", "").isEmpty()) {
            NetworkService.INSTANCE.userInitiate(this);
        } else {
            NetworkService.INSTANCE.fetchSources(this);
        }
    }

    @Override
    public void onUserSuccess() {
        NetworkService.INSTANCE.fetchSources(this);
    }

    @Override
    public void onFetchSuccess(AppConfig appConfig) {
        AppPreferences.preferences.edit().putInt("server_db_version", appConfig.getDatabaseVersion()).commit();
        // The home screen opens once every save has finished, before this screen's view model
        // (whose scope they run in) is cleared.
        MainActivityViewModel viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        List<Job> saves = ConfigSaver.save(viewModel, appConfig);
        // The counter starts at the number of save jobs, and only the handler that brings it to
        // zero opens the home screen, however the jobs interleave. For example, with three jobs
        // the third completion opens it.
        AtomicInteger remaining = new AtomicInteger(saves.size());
        for (Job save : saves) {
            // Completion handlers fire on normal completion, failure or cancellation, and cause is
            // not checked, so every finished job counts down.
            save.invokeOnCompletion(cause -> {
                if (remaining.decrementAndGet() == 0) {
                    // Handlers may run off the main thread, so the screen change is posted to the
                    // UI thread.
                    runOnUiThread(this::openHome);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onConnectionError() {
        showError(R.string.error_connection);
    }

    @Override
    public void onFetchError() {
        showError(R.string.error_fetch);
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // finish drops the start screen, so back from home does not return here.
        finish();
    }

    private void showError(int messageId) {
        findViewById(R.id.start_progress).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.start_message)).setText(messageId);
    }
}
