/*
 * Adapts a greenDAO table to BaseApi as a live list: load re-runs a filtered query each time the
 * internal signal fires, and store replaces the filtered rows. Subclasses narrow the rows by
 * overriding applyFilter. Writes that should reach open subscribers call notifyChanged.
 */
package ca.renbetix.cashback.model.api.base;

import ca.renbetix.cashback.TheApplication;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class DaoApi<DATA, PARAMETER, DAO extends AbstractDao<DATA, ?>> extends BaseApi<List<DATA>, PARAMETER> {
    /**
     * BehaviorSubject replays its latest signal, so each new load subscriber gets a query at once
     * rather than waiting for the next notifyChanged.
     */
    private BehaviorSubject<Void> subject = BehaviorSubject.create();

    private final DAO dao;

    public DaoApi(CacheManager cacheManager, DAO dao) {
        super(cacheManager);
        this.dao = dao;
        // Emit once so that subscribers run the initial query
        subject.onNext(null);
    }

    @Override
    public Observable<List<DATA>> load(PARAMETER parameter) {
        // Each signal triggers a fresh query, and a newer signal drops the result of an older
        // query still running; subscribers keep receiving lists until they unsubscribe.
        return subject.switchMap(new Func1<Void, Observable<List<DATA>>>() {
            @Override
            public Observable<List<DATA>> call(Void aVoid) {
                QueryBuilder<DATA> queryBuilder = dao.queryBuilder();
                applyFilter(queryBuilder, parameter);
                return queryBuilder.rx().list();
            }
        });
    }

    /**
     * By default no condition is added, so every row is queried and replaced, and the parameter
     * only varies the cache key.
     */
    protected QueryBuilder<DATA> applyFilter(QueryBuilder<DATA> builder, PARAMETER parameter) {
        return builder;
    }

    @Override
    public void store(List<DATA> data, PARAMETER parameter) {
        replaceAll(data, parameter);
    }

    public void replaceAll(List<DATA> list, PARAMETER parameter) {
        QueryBuilder<DATA> queryBuilder = dao.queryBuilder();
        applyFilter(queryBuilder, parameter);
        // Rows matching the same filter that load uses are deleted first, so any row missing from
        // the new list disappears instead of lingering.
        dao.deleteInTx(queryBuilder.build().list());
        dao.insertOrReplaceInTx(list);
    }

    public List<DATA> getEmptyList() {
        return Collections.emptyList();
    }

    protected void notifyChanged() {
        // Fires the signal again so every subscribed load re-queries and emits a fresh list.
        subject.onNext(null);
    }

    @Override
    public long getCacheDuration() {
        // Every table-backed API uses the application-wide session length as its cache lifetime
        // unless a subclass overrides this.
        return TheApplication.sessionMillis;
    }

    @Override
    public List<DATA> getDefaultValue() {
        return getEmptyList();
    }
}
