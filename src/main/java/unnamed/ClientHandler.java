/*
 * Each accepted socket gets a daemon thread started from the constructor, so creating the handler
 * is all it takes to serve it. run reads and discards the request and checks the entry against the
 * server's StreamAssets as they are at that moment. It then measures the entry's content and
 * streams it with a Content-Length header. The handler closes the socket itself only at end of
 * input or on an I/O failure.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Properties;

/**
 * Serves one connection of the stream server on its own thread: entry entryIndex's parts joined,
 * with their Content-Length, or 404 when the entry is unknown or has nothing to send.
 */
final class ClientHandler implements Runnable {

    private final StreamServer server;
    private final Socket socket;
    private final int entryIndex;

    ClientHandler(StreamServer server, Socket socket, int entryIndex) {
        this.server = server;
        this.socket = socket;
        this.entryIndex = entryIndex;
        // The thread is a daemon, so an open connection does not keep the process alive.
        Thread thread = new Thread(this, "Stream request");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public final void run() {
        try {
            // The request line and headers are read to their blank line; the entry is the one
            // the server held when the connection was accepted.
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String line = reader.readLine();
            // A client that closes before sending a request line gets no reply.
            if (line == null) {
                socket.close();
                return;
            }
            // The headers are read and dropped; nothing in the request affects what is sent.
            while (line != null && line.length() > 0)
                line = reader.readLine();

            StreamAssets assets = server.streamAssets;
            if (assets == null || assets.names == null || entryIndex < 0 || entryIndex >= assets.names.length)
                StreamServer.sendError(server, socket, "404 Not Found", "Not found");

            // The entry's name and size and the shared extension go to measureContent. Its
            // totalLength is the byte count that is both announced and sent.
            AssetStats stats = assets.measureContent(server.context, assets.names[entryIndex], assets.sizes[entryIndex], assets.extension);
            if (stats.totalLength <= 0)
                StreamServer.sendError(server, socket, "404 Not Found", "Not found");

            Properties props = new Properties();
            // Content-Length carries the measured total as a decimal string.
            props.put("Content-Length", String.valueOf(stats.totalLength));
            StreamServer.sendStream(server, socket, "200 OK", server.mimeType, props, entryIndex, stats, assets);
        } catch (InterruptedException e) {
            // sendError has answered and closed the socket.
        } catch (IOException e) {
            // A failure while closing is ignored because the connection is already unusable.
            try {
                socket.close();
            } catch (IOException ignore) {
            }
        }
    }
}
