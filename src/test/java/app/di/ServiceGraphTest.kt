/*
 * Checks the app component from the running application: for ids 0 through 69 ServiceFactory
 * yields a non-null service, and id 70 fails with an AssertionError.
 */
package app.di

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceGraphTest {
    @Test
    fun theStartedApplicationsComponentBuildsEveryProvider() {
        val component = appComponent()
        for (id in 0..69) assertNotNull(ServiceFactory(component, id).get())
        assertThrows(AssertionError::class.java) { ServiceFactory(component, 70).get() }
    }
}
