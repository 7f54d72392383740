/*
 * Checks under Robolectric that the application's static component and event bus exist once the
 * app has started, and that the component hands out its stored-value and home use cases.
 */
package ca.renbetix.cashback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ca.renbetix.cashback.common.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationBuildsTheWholeComponent() {
        assertNotNull(TheApplication.getComponent());
        EventBus bus = TheApplication.getEventBus();
        assertNotNull(bus);
        assertNotNull(TheApplication.getComponent().storedValueUseCase());
        assertNotNull(TheApplication.getComponent().homeUseCase());
    }
}
