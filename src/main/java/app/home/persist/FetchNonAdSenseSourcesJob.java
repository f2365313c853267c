package app.home.persist;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import app.data.model.NetworkService;

import h.a.z;

/**
 * Coroutine body that starts the non-AdSense sources fetch, reporting through the view model's
 * fetch listener.
 */
@o.m.j.a.e(c = "com.valtedor.news.view_layer.home.activities.MainActivity$fetchNonAdSenseSources$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchNonAdSenseSourcesJob extends o.m.j.a.h_2 implements o.o.b.p_2 {
    public z p$;
    public final /* synthetic */ MainActivity this$0;

    public FetchNonAdSenseSourcesJob(MainActivity mainActivity, o.m.d dVar) {
        super(2, dVar);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh job via create, so one instance is never resumed twice.
        return ((FetchNonAdSenseSourcesJob) create((z) obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
    }

    @Override
    public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
        FetchNonAdSenseSourcesJob job = new FetchNonAdSenseSourcesJob(this.this$0, dVar);
        job.p$ = (z) obj;
        return (o.m.d<o.k_2>) (o.m.d) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b.d.d.r.h_2.P0(obj);
        // Only starts the request; results arrive later through the listener, not through this
        // return value.
        NetworkService.INSTANCE.fetchSourcesNonAdSense(this.this$0.viewModel.fetchListener);
        return o.k_2.a;
    }
}
