/*
 * A stand-in for the MiniCheck measuring device: no part of the collector, it only lets MiniCheck
 * and TestMiniCheck run where no device is at hand.
 *
 * Run from source: java stubs/MiniCheckDevice.java READINGS
 *
 * READINGS holds lines in the device's reply form NAME:v1:v2:... and is read once at start. The
 * stand-in listens on loopback TCP port 4747 and serves connections one after another until it is
 * stopped: each request line NAME is answered with the READINGS line whose first ':'-separated
 * field is NAME, or with NAME alone where the file has no such line.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class MiniCheckDevice {

    private static final int MINICHECK_PORT = 4747;

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java stubs/MiniCheckDevice.java READINGS");
            System.exit(2);
        }
        // the first line of a position wins
        Map<String, String> readings = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            readings.putIfAbsent(line.split(":")[0], line);
        }
        try (ServerSocket server = new ServerSocket(MINICHECK_PORT, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("MiniCheckDevice listening on " + server.getLocalSocketAddress());
            while (true) {
                try (Socket connection = server.accept();
                        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        PrintWriter out = new PrintWriter(connection.getOutputStream(), true)) {
                    String request;
                    while ((request = in.readLine()) != null) {
                        out.println(readings.getOrDefault(request, request));
                    }
                }
                catch (IOException ex) {
                    // a broken connection ends only that connection
                    System.err.println(ex);
                }
            }
        }
    }
}
