package hu.tellarix.minicheck;

import static org.junit.Assert.assertSame;

import com.selralor.kiv.common.communication.IPaintBean;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The device side of the tests: serves connections one after another on loopback port 4747,
 * records every request line and answers it with reply.apply(line). A null reply closes the
 * connection without answering.
 */
class MiniCheckPeer implements Closeable {

    final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final ServerSocket server;
    private final Thread serving;

    MiniCheckPeer(final Function<String, String> reply) throws IOException {
        server = new ServerSocket(4747, 50, InetAddress.getLoopbackAddress());
        serving = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket connection = server.accept();
                        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        PrintWriter out = new PrintWriter(connection.getOutputStream(), true)) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        requests.add(line);
                        String answer = reply.apply(line);
                        if (answer == null) {
                            break;
                        }
                        out.println(answer);
                    }
                }
                catch (IOException ex) {
                    // a broken connection, or close() ending accept
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
    }

    @Override
    public void close() throws IOException {
        server.close();
        // the port is free only once the serving thread has left accept
        try {
            serving.join();
        }
        catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Calls getPaintData on a thread of its own, as the host would, and closes every MiniCheck
     * error dialog it shows, as a user would. Returns the dialogs' messages in order.
     */
    static List<String> paintData(final MiniCheck collector) throws Exception {
        FutureTask<IPaintBean> call = new FutureTask<>(collector::getPaintData);
        new Thread(call).start();
        List<String> messages = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 20000;
        while (!call.isDone() && System.currentTimeMillis() < deadline) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && "MiniCheck".equals(((JDialog) window).getTitle())) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    messages.add(String.valueOf(pane.getMessage()));
                    SwingUtilities.invokeAndWait(window::dispose);
                }
            }
            Thread.sleep(20);
        }
        assertSame(collector, call.get(1, TimeUnit.SECONDS));
        return messages;
    }
}
