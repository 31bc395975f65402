/*
 * Stand-in for starting SPMS on a device (README's start command): starts the SQL Server stand-in,
 * opens AppLoadingPage under Robolectric and saves what it shows under target/screens/. Given
 * -Dspms.user=<name>, it logs in and saves the main menu the same way.
 */
package stubs.host;

import com.belratra.spms.AppLoadingPage;
import com.belratra.spms.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.mssql.TdsServer;

@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        TdsServer.start();
        File dir = new File("target/screens");
        String user = System.getProperty("spms.user", "");
        AppLoadingPage launcher = user.isEmpty() ? Device.openLauncher() : Device.login(user);
        Device.save(launcher, dir, "launcher");
        if (launcher.isFinishing()) {
            MainActivity main = Device.openNext(launcher, MainActivity.class);
            DeviceRunner.idleUntil(() -> false);
            Device.save(main, dir, "main");
        }
    }
}
