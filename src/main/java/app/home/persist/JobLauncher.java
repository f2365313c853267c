/*
 * Lets Java code start coroutine bodies in a view model's scope. EmptyCoroutineContext adds
 * nothing to the scope's own context, and CoroutineStart.DEFAULT schedules the block at once. The
 * returned Job is cancelled along with the scope when the view model is cleared.
 */
package app.home.persist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Launches a coroutine body in a view model's scope, as Kotlin's viewModelScope.launch does.
 */
public final class JobLauncher {

    private JobLauncher() {
    }

    public static Job launch(ViewModel viewModel, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
