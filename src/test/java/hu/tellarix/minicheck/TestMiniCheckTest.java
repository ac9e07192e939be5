/*
 * Runs TestMiniCheck.main against MiniCheckPeer with a host and a second argument. It captures the
 * console and checks the echoed arguments, the printed value lists for HOOD and VIN, and the
 * closing marker.
 */
package hu.tellarix.minicheck;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestMiniCheckTest {

    @Test(timeout = 20000)
    public void printsTheArgumentsAndEveryPosition() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        try (MiniCheckPeer peer = new MiniCheckPeer(name -> name.equals("HOOD") ? "HOOD:1.5:2.0" : name)) {
            // The console is swapped inside try, so finally restores it even if main throws.
            System.setOut(new PrintStream(printed, true));
            TestMiniCheck.main(new String[] {"localhost", "body"});
        }
        finally {
            System.setOut(console);
        }
        // The line separators are normalized, so the expected text holds on any platform.
        String out = printed.toString().replace(System.lineSeparator(), "\n");
        assertTrue(out, out.startsWith("---- args start ----\nlocalhost\nbody\n---- args end ----\n"));
        assertTrue(out, out.contains("\nHOOD=[1.5, 2.0]\n"));
        assertTrue(out, out.contains("\nVIN=[]\n"));
        assertTrue(out, out.endsWith("\n---- END ----\n"));
    }
}
