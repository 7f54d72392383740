/*
 * Tests the UseCase base class with a scheduler provider whose main and io schedulers are both
 * immediate, so execute runs the built observable on the calling thread and toBlocking collects it
 * at once. It checks that a failure is posted to the EventBus instead of reaching the subscriber,
 * that normal items pass through untouched, and that ofType filters bus posts by type.
 */
package ca.renbetix.cashback.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {

    private final EventBus bus = new EventBus();

    private final SchedulerProvider immediate = new SchedulerProvider() {
        @Override
        public Scheduler getMainScheduler() {
            return Schedulers.immediate();
        }

        @Override
        public Scheduler getIoScheduler() {
            return Schedulers.immediate();
        }
    };

    private UseCase<String, String> useCase(Observable<String> result) {
        // The subclass ignores the parameter and returns the given observable, so each test
        // controls exactly what buildObservable emits.
        return new UseCase<String, String>(bus, immediate) {
            @Override
            protected Observable<String> buildObservable(String parameter) {
                return result;
            }
        };
    }

    @Test
    public void anErrorIsPostedToTheBusAndTheStreamEndsEmpty() {
        List<Throwable> posted = new ArrayList<>();
        bus.ofType(Throwable.class).subscribe(posted::add);
        IllegalStateException failure = new IllegalStateException("offline");

        List<String> items = useCase(Observable.error(failure)).execute("x").toList().toBlocking().single();

        assertTrue(items.isEmpty());
        assertEquals(Arrays.asList(failure), posted);
    }

    @Test
    public void itemsPassThroughAndNothingIsPosted() {
        List<Object> posted = new ArrayList<>();
        // Object.class matches every post, so an empty list means the bus received nothing at all.
        bus.ofType(Object.class).subscribe(posted::add);

        List<String> items = useCase(Observable.just("a", "b")).execute("x").toList().toBlocking().single();

        assertEquals(Arrays.asList("a", "b"), items);
        assertTrue(posted.isEmpty());
    }

    @Test
    public void theBusDeliversSubclassesOfTheRequestedTypeOnly() {
        List<RuntimeException> received = new ArrayList<>();
        bus.ofType(RuntimeException.class).subscribe(received::add);
        IllegalArgumentException wanted = new IllegalArgumentException();

        bus.post(wanted);
        // Exception is the superclass, not a subclass, of RuntimeException, and String is
        // unrelated, so neither is delivered.
        bus.post(new Exception());
        bus.post("text");

        assertEquals(Arrays.asList(wanted), received);
    }
}
