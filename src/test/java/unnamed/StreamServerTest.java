/*
 * Checks over a real local socket that StreamServer answers an entry of its code table with one
 * 200 response, and answers 404 for entries outside the table. The 200 response's body must be
 * that entry's asset files joined in order. Each test gets a fresh server: it is started and given
 * the tables before the test and stopped after it. get picks the entry, sends a bare GET for the
 * server's url and reads the whole reply, and headerEnd splits that reply into header and body.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamServerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StreamServer server;

    @Before
    public void startServer() throws Exception {
        server = new StreamServer(context, "audio/mpeg");
        server.start();
        server.setStreamData(CodeTable.codes, EncodedStringTable.encodedTable, IndexTable.indices, "3456789012", "mp3");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private byte[] get(int entry) throws Exception {
        server.entryIndex = entry;
        Uri url = Uri.parse(server.getUrl());
        try (Socket socket = new Socket("localhost", url.getPort())) {
            OutputStream out = socket.getOutputStream();
            out.write(("GET " + url.getPath() + " HTTP/1.1\r\nHost: localhost\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            // transferTo reads to end of stream, so this returns only when the server closes the
            // connection.
            socket.getInputStream().transferTo(response);
            return response.toByteArray();
        }
    }

    private static int headerEnd(byte[] response) {
        String text = new String(response, StandardCharsets.ISO_8859_1);
        // ISO-8859-1 turns each byte into one char, so the char index is also the byte offset of
        // the body, which starts four bytes past the first blank line.
        return text.indexOf("\r\n\r\n") + 4;
    }

    @Test
    public void answersAnEntryWithItsPartsJoinedAndTheirLength() throws Exception {
        int entry = ScreenSizes.previewEntry(1, 0);
        ByteArrayOutputStream parts = new ByteArrayOutputStream();
        for (String code : CodeTable.codes[entry]) {
            // An asset is named by the code less its first character, read in base 36: a code
            // "x1a" gives 1·36 + 10 = 46, so 46.mp3.
            try (InputStream in = context.getAssets().open(Integer.parseInt(code.substring(1), 36) + ".mp3")) {
                in.transferTo(parts);
            }
        }

        byte[] response = get(entry);
        int end = headerEnd(response);
        String header = new String(response, 0, end, StandardCharsets.ISO_8859_1);
        assertTrue(header, header.startsWith("HTTP/1.1 200 OK"));
        assertTrue(header, header.contains("Content-Type: audio/mpeg\r\n"));
        assertTrue(header, header.contains("Content-Length: " + parts.size() + "\r\n"));
        assertEquals(12, CodeTable.codes[entry].length);
        byte[] body = new byte[response.length - end];
        System.arraycopy(response, end, body, 0, body.length);
        assertArrayEquals(parts.toByteArray(), body);
    }

    @Test
    public void answers404ForAnUnknownEntry() throws Exception {
        // codes.length is one past the last entry, and -1 is one before the first.
        String response = new String(get(CodeTable.codes.length), StandardCharsets.ISO_8859_1);
        assertTrue(response, response.startsWith("HTTP/1.1 404 Not Found"));
        response = new String(get(-1), StandardCharsets.ISO_8859_1);
        assertTrue(response, response.startsWith("HTTP/1.1 404 Not Found"));
    }
}
