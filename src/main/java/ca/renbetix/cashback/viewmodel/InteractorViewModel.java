/*
 * Runs an interactor whenever a parameter is pushed and publishes the result, the loading state
 * and any error through BehaviorSubjects, which replay their latest value to new subscribers.
 * setParameter feeds parameterSubject. Each parameter sets loading true and calls
 * interactor.execute, and each emitted value sets loading false and goes to dataSubject. Two
 * bindable flags follow these streams: emptyStateVisible copies every loading value, and
 * errorVisible is set from whether the loaded data is an empty collection or map.
 */
package ca.renbetix.cashback.viewmodel;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.UseCase;
import rx.functions.Func1;
import rx.Observable;

import java.util.Collection;
import java.util.Map;

public class InteractorViewModel<PARAMETER, DATA, INTERACTOR extends UseCase<DATA, PARAMETER>>
        extends BaseViewModel {

    private final rx.subjects.BehaviorSubject<PARAMETER> parameterSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Throwable> errorSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<DATA> dataSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create();
    private int emptyMessageResId = R.string.no_data;
    private boolean emptyStateVisible = false;
    private boolean errorVisible = false;

    public InteractorViewModel(INTERACTOR interactor) {
        addSubscription(
                parameterSubject
                        .doOnNext(parameter -> loadingSubject.onNext(true))
                        .flatMap(new Func1<PARAMETER, Observable<DATA>>() {
                            @Override
                            public Observable<DATA> call(PARAMETER parameter) {
                                // A failed load completes empty, so completion also ends loading.
                                return interactor.execute(parameter).doOnCompleted(() -> loadingSubject.onNext(false));
                            }
                        })
                        .doOnError(throwable -> {
                            loadingSubject.onNext(false);
                            errorSubject.onNext(throwable);
                        })
                        .subscribe(data -> {
                            loadingSubject.onNext(false);
                            dataSubject.onNext(data);
                        })
        );

        subscribeToStreams();
    }

    public InteractorViewModel(INTERACTOR interactor, PARAMETER parameter) {
        this(interactor);
        // Pushed even when null, so a load starts during construction.
        parameterSubject.onNext(parameter);
        subscribeToStreams();
    }

    private void subscribeToStreams() {
        // loadingSubject starts without a value, so emptyStateVisible stays false until the first
        // load begins.
        addSubscription(getLoadingObservable().subscribe(this::setEmptyStateVisible));
        // Example: an empty list sets errorVisible true, and a three-item list sets it false.
        addSubscription(getData().subscribe(data -> setErrorVisible(isEmptyData(data))));
    }

    public Observable<DATA> getData() {
        return dataSubject;
    }

    public void setParameter(PARAMETER parameter) {
        // Cleared before the new parameter goes out, so the previous result's flag is not shown
        // while the next load runs.
        setErrorVisible(false);
        parameterSubject.onNext(parameter);
    }

    public void setEmptyStateVisible(boolean emptyStateVisible) {
        this.emptyStateVisible = emptyStateVisible;
        notifyPropertyChanged(BR.emptyStateVisible);
    }

    public Observable<Boolean> getLoadingObservable() {
        return loadingSubject;
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        notifyPropertyChanged(BR.errorVisible);
    }

    protected boolean isEmptyData(DATA data) {
        // Only Collection and Map can count as empty; any other type, null included, gives false.
        if (data instanceof Collection) {
            return ((Collection) data).isEmpty();
        } else if (data instanceof Map) {
            return ((Map) data).isEmpty();
        }
        return false;
    }

    public boolean isEmptyStateVisible() {
        return emptyStateVisible;
    }

    public boolean isErrorVisible() {
        return errorVisible;
    }

    public int getEmptyMessageResId() {
        return emptyMessageResId;
    }
}
