/*
 * Runs as a coroutine body that writes the given articles through the view model's repository
 * database by calling an insert task directly. create builds a fresh copy bound to a new
 * continuation with the same view model and list. invoke creates that copy and runs invokeSuspend
 * on it, which rethrows a failed incoming result before inserting.
 */
package app.ui.headlines;

import app.feed.model.Article;
import app.news.db.HeadlineDaoImpl;
import app.news.db.InsertHeadlinesTask;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that stores fetched headlines in one transaction.
 */
public final class SaveHeadlinesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HeadlinesListViewModel viewModel;
    public final List<Article> headlines;

    public SaveHeadlinesJob(HeadlinesListViewModel viewModel, List<Article> headlines, Continuation completion) {
        // Arity 2 matches Function2, whose two arguments are the receiver and the continuation.
        super(2, completion);
        this.viewModel = viewModel;
        this.headlines = headlines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveHeadlinesJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation) new SaveHeadlinesJob(viewModel, headlines, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        new InsertHeadlinesTask((HeadlineDaoImpl) viewModel.repository.database, headlines).call();
        return kotlin.Unit.INSTANCE;
    }
}
