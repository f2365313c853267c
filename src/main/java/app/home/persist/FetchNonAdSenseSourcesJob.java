/*
 * Suspend lambda that calls fetchSourcesNonAdSense on the shared NetworkService, handing it the
 * activity view model's fetch listener to receive the outcome. invoke goes through create to get a
 * scope-bound copy and then runs invokeSuspend with Unit. The body makes one call and returns Unit
 * without suspending, so any result reaches the app only through that listener.
 */
package app.home.persist;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import app.data.model.NetworkService;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.home.activities.MainActivity$fetchNonAdSenseSources$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchNonAdSenseSourcesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public CoroutineScope p$;
    public final /* synthetic */ MainActivity this$0;

    public FetchNonAdSenseSourcesJob(MainActivity mainActivity, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchNonAdSenseSourcesJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        FetchNonAdSenseSourcesJob job = new FetchNonAdSenseSourcesJob(this.this$0, dVar);
        job.p$ = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops with the stored exception if the resume value is a failure, so the fetch is never
        // started in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        NetworkService.INSTANCE.fetchSourcesNonAdSense(this.this$0.viewModel.fetchListener);
        return kotlin.Unit.INSTANCE;
    }
}
