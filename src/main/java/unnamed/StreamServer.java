/*
 * Serves app asset parts over HTTP on a random localhost port. start runs a ConnectionAcceptor on
 * a daemon thread that accepts sockets and hands each one on with the current entryIndex. stop
 * closes the server socket, which ends that accept loop, and then waits for the thread. Responses
 * go through sendResponse, which writes the headers and then either streams decrypted parts from
 * the given StreamAssets or writes a text body, closing the socket every time.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Properties;

// Streams asset data over HTTP on a local port.
public final class StreamServer {

    final ServerSocket serverSocket;
    private Thread thread;
    private String path;
    /**
     * Included in getUrl and handed to each accepted connection; -1 until a caller sets it.
     */
    public int entryIndex = -1;
    Context context;

    StreamAssets streamAssets;
    String mimeType;

    public StreamServer(Context context, String mimeType) throws IOException {
        this.context = context;
        if (mimeType == null)
            this.mimeType = "video/mp4"; // Default to mp4.
        else
            this.mimeType = mimeType;

        // Math.random is in [0, 1), so the port falls in 10000 to 14999; a port already in use
        // makes the constructor throw.
        final int port = (int)(10000 + Math.random() * 5000); // Randomize port.
        // A backlog of 0 lets ServerSocket use its default queue length, and binding to localhost
        // keeps the port off other interfaces.
        serverSocket = new ServerSocket(port, 0, InetAddress.getByName("localhost"));
    }

    // Sends a plain-text response and aborts the request.
    static void sendError(StreamServer server, Socket socket, String status, String message) throws InterruptedException {
        server.sendResponse(socket, status, "text/plain", null, -1, null, null, message);
        // The exception lets the caller unwind from request handling once the error response has
        // been sent.
        throw new InterruptedException();
    }

    static void sendStream(StreamServer server, Socket socket, String status, String mime, Properties props, int archiveIndex, AssetStats stats, StreamAssets assets) {
        server.sendResponse(socket, status, mime, props, archiveIndex, stats, assets, null);
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        while (true) {
            int count = in.read(buffer);
            if (count == -1)
                break;
            out.write(buffer, 0, count);
        }
    }

    /**
     * Writes the status line, the Properties headers in enumeration order and a blank line. The
     * body is then either the stats.count decrypted parts of archive archiveIndex, one after
     * another, or the text content. The socket is closed in every case.
     */
    final void sendResponse(Socket socket, String status, String mime, Properties props, int archiveIndex, AssetStats stats, StreamAssets assets, String content) {
        try {
            OutputStream out = socket.getOutputStream();
            PrintWriter pw = new PrintWriter(out);
            String statusLine = "HTTP/1.1 " + status + " \r\n";

            StringBuffer headerText = new StringBuffer();
            pw.print(statusLine);
            headerText.append(statusLine);
            if (mime != null) {
                String line = "Content-Type: " + mime + "\r\n";
                pw.print(line);
                headerText.append(line);
            }

            if (props != null) {
                // Properties is a Hashtable, so header order follows its hashing rather than
                // insertion order.
                Enumeration<?> e = props.keys();
                while (e.hasMoreElements()) {
                    String key = (String) e.nextElement();
                    String value = props.getProperty(key);
                    String line = key + ": " + value + "\r\n";
                    pw.print(line);
                    headerText.append(line);
                }
            }

            pw.print("\r\n");
            headerText.append("\r\n");
            // The headers must be flushed before the body goes straight to out; otherwise the
            // PrintWriter buffer would land after the body bytes.
            pw.flush();

            if (stats != null) {
                for (int i = 0; i < stats.count; i++) {
                    // Parts are served in index order 0 to stats.count - 1, so stats.count must
                    // not exceed that archive's part arrays; a part that fails to open yields null
                    // and is skipped.
                    InputStream data = assets.openDecrypted(context, path, assets.names[archiveIndex][i], assets.keys[archiveIndex][i], assets.extension);
                    if (data != null) {
                        try {
                            copyStream(data, out);
                        } finally {
                            data.close();
                        }
                    }
                }
            }
            else if (content != null) {
                pw.print(content);
                pw.flush();
                pw.close();
            }
            out.flush();
            out.close();

        } catch (IOException ioe) {
            // Couldn't write? No can do.
        } finally {
            try {
                socket.close();
            } catch (Throwable ignore) {}
        }
    }

    public final void start() {
        thread = new Thread(new ConnectionAcceptor(this));
        thread.setName("Stream over HTTP");
        // As a daemon thread, the accept loop does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    public final void setStreamData(String[][] names, String[][] keys, int[][] sizes, String key, String extension) {
        // Every server shares the one StreamAssets.instance, so data set here replaces what any
        // other server streams.
        if (StreamAssets.instance == null)
            StreamAssets.instance = new StreamAssets(names, keys, sizes, key, extension);
        else
            StreamAssets.instance.setData(names, keys, sizes, key, extension);

        streamAssets = StreamAssets.instance;
    }

    public final String getUrl() {
        if (this.path == null)
            return "http://localhost:" + serverSocket.getLocalPort() + "/" + entryIndex;
        return "http://localhost:" + serverSocket.getLocalPort() + "/" + this.path + "/" + entryIndex;
    }

    public final void stop() {
        try {
            // Closing the socket makes accept throw in ConnectionAcceptor, which ends its loop so
            // that join can return; start must have run first.
            serverSocket.close();
            thread.join();
            streamAssets = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
