/*
 * Stand-in for the device that runs SPMS: Robolectric's runner, with the SQL Server stand-in
 * (stubs.mssql) and its H2 databases kept outside the app's sandbox, so that every test class and
 * the start command talk to one server in this JVM. idleUntil runs the app's main looper until its
 * worker threads have handed their results back.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class DeviceRunner extends RobolectricTestRunner {
    public DeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.mssql")
                .doNotAcquirePackage("org.h2")
                .build();
    }

    /** Runs the main looper, its clock moving on with the real one, until done says so (10 s at most). */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
