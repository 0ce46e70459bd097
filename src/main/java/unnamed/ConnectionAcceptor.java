package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Accepts connections until the server socket is closed.
 */
final class ConnectionAcceptor implements Runnable {

    final StreamServer server;

    ConnectionAcceptor(StreamServer server) {
        this.server = server;
    }

    @Override
    public final void run() {
        try {
            // entryIndex is read at each accept, so a change affects only later connections.
            while (true) {
                // Listen for new client connections.
                Socket socket = server.serverSocket.accept();
                // Hand the connection to a request handler.
                new ClientHandler(server, socket, server.entryIndex);
            }
        } catch (IOException e) {
            // Server socket was closed.
        }
    }
}
