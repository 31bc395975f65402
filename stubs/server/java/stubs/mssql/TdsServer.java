/*
 * Stand-in for Microsoft SQL Server (which cannot run here): a small server on 127.0.0.1 that speaks
 * enough TDS 7.1 for the real jTDS 1.3.1 driver and hands every SQL text to an in-memory H2 database
 * (see Databases). Only what jTDS and the SPMS app use: PRELOGIN, LOGIN7, SQL batches, the RPCs
 * sp_prepare / sp_execute / sp_executesql / sp_unprepare, and answers as NVARCHAR rows, DONE counts
 * and ERROR tokens.
 */
package stubs.mssql;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TdsServer {
    /** System property naming the port; 1433 (SQL Server's own) when unset. */
    public static final String PORT_PROPERTY = "spms.tds.port";

    private static final int PKT_SQL = 0x01, PKT_RPC = 0x03, PKT_REPLY = 0x04, PKT_ATTENTION = 0x06,
            PKT_LOGIN7 = 0x10, PKT_PRELOGIN = 0x12;
    private static final int DONE = 0xFD, DONEPROC = 0xFE, DONEINPROC = 0xFF;
    private static final int DONE_MORE = 0x01, DONE_ERROR = 0x02, DONE_COUNT = 0x10, DONE_ATTN = 0x20;
    /** Korean_Wansung_CI_AS: LCID 0x0412, so jTDS picks MS949 for any non-Unicode text. */
    private static final byte[] COLLATION = {0x12, 0x04, (byte) 0xD0, 0x00, 0x00};
    private static final Charset MS949 = Charset.forName("MS949");

    private static boolean started;

    private TdsServer() {
    }

    public static int port() {
        return Integer.parseInt(System.getProperty(PORT_PROPERTY, "1433"));
    }

    /**
     * Starts the server once per JVM: later calls do nothing. Robolectric tests load this class
     * outside the app's sandbox (stubs.host.DeviceRunner), so one server serves them all.
     */
    public static synchronized void start() {
        if (started) return;
        int port = port();
        ServerSocket ss = null;
        try {
            ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        } catch (IOException e) {
            close(ss);
            throw new IllegalStateException(e);
        }
        Databases.reload();
        final ServerSocket server = ss;
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> new Session(s).run(), "tds-session-" + s.getPort());
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // socket closed or accept failed: keep listening while open
                }
            }
        }, "tds-accept-" + port);
        accept.setDaemon(true);
        accept.start();
        started = true;
    }

    /** Reloads every database from its seed files; sessions opened afterwards see the fresh data. */
    public static synchronized void reset() {
        start();
        Databases.reload();
    }

    private static void close(ServerSocket ss) {
        try {
            if (ss != null) ss.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }

    // ------------------------------------------------------------------ packets

    private record Message(int type, byte[] body) {
    }

    /** Reads packets up to the one marked end-of-message; null at end of stream. */
    private static Message readMessage(DataInputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int type;
        while (true) {
            byte[] h = new byte[8];
            try {
                in.readFully(h);
            } catch (EOFException e) {
                return null;
            }
            type = h[0] & 0xFF;
            int len = ((h[2] & 0xFF) << 8) | (h[3] & 0xFF);
            byte[] b = new byte[len - 8];
            in.readFully(b);
            body.write(b);
            if ((h[1] & 0x01) != 0) return new Message(type, body.toByteArray());
        }
    }

    private static void writePackets(OutputStream out, int type, byte[] data, int size) throws IOException {
        int pos = 0, id = 1;
        do {
            int n = Math.min(size - 8, data.length - pos);
            int len = n + 8;
            boolean last = pos + n >= data.length;
            out.write(new byte[]{(byte) type, (byte) (last ? 1 : 0), (byte) (len >> 8), (byte) len, 0, 0, (byte) id++, 0});
            out.write(data, pos, n);
            pos += n;
        } while (pos < data.length);
        out.flush();
    }

    // ------------------------------------------------------------------ tokens

    /** Little-endian TDS token writer. */
    private static final class Tokens extends ByteArrayOutputStream {
        Tokens u8(int v) { write(v); return this; }
        Tokens u16(int v) { write(v); write(v >> 8); return this; }
        Tokens u32(long v) { u16((int) v); return u16((int) (v >> 16)); }
        Tokens bytes(byte[] b) { write(b, 0, b.length); return this; }
        Tokens ucs2(String s) { return bytes(s.getBytes(StandardCharsets.UTF_16LE)); }
        Tokens bVarchar(String s) { u8(s.length()); return ucs2(s); }
        Tokens usVarchar(String s) { u16(s.length()); return ucs2(s); }
        /** A token with a 2-byte length before its body. */
        Tokens sized(int token, Tokens body) { u8(token); u16(body.size()); return bytes(body.toByteArray()); }

        void done(int token, int status, long count) {
            u8(token).u16(status).u16(0).u32(count);
        }

        void envChange(int type, String now, String before) {
            sized(0xE3, new Tokens().u8(type).bVarchar(now).bVarchar(before));
        }

        void error(int number, int severity, String msg) {
            if (msg == null) msg = "error";
            if (msg.length() > 4000) msg = msg.substring(0, 4000);
            sized(0xAA, new Tokens().u32(number).u8(1).u8(severity).usVarchar(msg).bVarchar("STANDIN").bVarchar("").u16(1));
        }

        /** COLMETADATA (every column NVARCHAR(4000), nullable) and ROW tokens; returns the row count. */
        long rows(ResultSet rs) throws SQLException {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            u8(0x81).u16(n);
            // Unlike SQL Server, which describes each column by its real type, every result column
            // is sent as nullable NVARCHAR(4000) and each value comes from getString, so the
            // driver sees numbers and dates as text.
            for (int i = 1; i <= n; i++) u16(0).u16(0x0001).u8(0xE7).u16(8000).bytes(COLLATION).bVarchar(md.getColumnLabel(i));
            long count = 0;
            while (rs.next()) {
                u8(0xD1);
                for (int i = 1; i <= n; i++) {
                    String v = rs.getString(i);
                    if (v == null) u16(0xFFFF);
                    else usVarcharBytes(v);
                }
                count++;
            }
            return count;
        }

        private void usVarcharBytes(String v) {
            byte[] b = v.getBytes(StandardCharsets.UTF_16LE);
            u16(b.length).bytes(b);
        }
    }

    // ------------------------------------------------------------------ one client connection

    private static final class Session {
        private final Socket socket;
        private Connection h2;
        private Map<String, String> procedures;
        private final Map<Integer, String> prepared = new HashMap<>();
        private int nextHandle = 1;
        private int packetSize = 4096;

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (socket) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                Message m;
                while ((m = readMessage(in)) != null) {
                    Tokens t = new Tokens();
                    switch (m.type()) {
                        case PKT_PRELOGIN -> // VERSION 8.0.2039, ENCRYPTION 2 = not available
                                t.bytes(new byte[]{0, 0, 11, 0, 6, 1, 0, 17, 0, 1, (byte) 0xFF, 8, 0, 7, (byte) 0xF7, 0, 0, 2});
                        case PKT_LOGIN7 -> login(m.body(), t);
                        case PKT_SQL -> batch(new String(m.body(), StandardCharsets.UTF_16LE), t);
                        case PKT_RPC -> rpc(m.body(), t);
                        // An attention only gets a DONE_ATTN acknowledgement here. Messages are
                        // handled one at a time to completion, so there is never a running batch
                        // to cancel, whereas SQL Server stops the request in progress.
                        case PKT_ATTENTION -> t.done(DONE, DONE_ATTN, 0);
                        default -> {
                            t.error(50000, 20, "unsupported packet type " + m.type());
                            t.done(DONE, DONE_ERROR, 0);
                        }
                    }
                    writePackets(out, PKT_REPLY, t.toByteArray(), packetSize);
                }
            } catch (IOException | RuntimeException e) {
                // client went away or sent something unreadable: drop the connection
            } finally {
                try {
                    if (h2 != null) h2.close();
                } catch (SQLException ignored) {
                    // nothing to do
                }
            }
        }

        /**
         * Unlike SQL Server, login checks no user name or password, and any credentials pass if
         * the named database exists and connects. An empty database name falls back to scc_mobile
         * rather than to the login's default database.
         */
        private void login(byte[] b, Tokens t) {
            int size = le32(b, 8);
            String db = ucs2(b, le16(b, 68), le16(b, 70)).trim();
            if (db.isEmpty()) db = "scc_mobile";
            Databases.Db d = Databases.get(db);
            try {
                if (d == null) throw new SQLException("Cannot open database \"" + db + "\" requested by the login. The login failed.");
                h2 = d.connect();
                procedures = d.procedures();
            } catch (SQLException e) {
                t.error(4060, 11, e.getMessage());
                t.done(DONE, DONE_ERROR, 0);
                return;
            }
            if (size >= 512 && size <= 32767) packetSize = size;
            t.envChange(1, db, "master");
            t.sized(0xE3, new Tokens().u8(7).u8(5).bytes(COLLATION).u8(0));
            t.sized(0xAD, new Tokens().u8(1).bytes(new byte[]{0x71, 0, 0, 1}).bVarchar("Microsoft SQL Server")
                    .bytes(new byte[]{8, 0, 7, (byte) 0xF7}));
            t.envChange(4, Integer.toString(packetSize), Integer.toString(packetSize));
            t.done(DONE, 0, 0);
        }

        /** A SQL batch: jTDS' own session lines, or one statement of the app. */
        private void batch(String text, Tokens t) {
            List<String> lines = new ArrayList<>();
            boolean control = true;
            for (String line : text.split("\r?\n")) {
                String l = line.trim().replaceAll("\\s+", " ").toUpperCase();
                if (l.isEmpty()) continue;
                lines.add(l);
                control &= l.equals("SELECT @@MAX_PRECISION") || l.startsWith("SET ") || l.startsWith("EXEC SP_UNPREPARE ")
                        || l.matches("IF @@TRANCOUNT ?> ?0 (COMMIT|ROLLBACK) TRAN");
            }
            try {
                if (!control) {
                    long n = execute(text, List.of(), t);
                    t.done(DONE, DONE_COUNT, n);
                    return;
                }
                for (String l : lines) {
                    if (l.equals("SELECT @@MAX_PRECISION")) {
                        t.u8(0x81).u16(1).u16(0).u16(0).u8(0x26).u8(1).bVarchar("");
                        t.u8(0xD1).u8(1).u8(38);
                        t.done(DONE, DONE_MORE | DONE_COUNT, 1);
                    } else if (l.equals("SET IMPLICIT_TRANSACTIONS ON")) {
                        h2.setAutoCommit(false);
                    } else if (l.equals("SET IMPLICIT_TRANSACTIONS OFF")) {
                        h2.setAutoCommit(true);
                    } else if (l.endsWith("COMMIT TRAN")) {
                        if (!h2.getAutoCommit()) h2.commit();
                    } else if (l.endsWith("ROLLBACK TRAN")) {
                        if (!h2.getAutoCommit()) h2.rollback();
                    } else if (l.startsWith("EXEC SP_UNPREPARE ")) {
                        prepared.remove(Integer.parseInt(l.substring(18).trim()));
                    } // other SET lines (TEXTSIZE, ROWCOUNT, QUOTED_IDENTIFIER, ...) change nothing here
                }
                t.done(DONE, 0, 0);
            } catch (SQLException | RuntimeException e) {
                // A failed batch comes back as error 50000 at severity 16 carrying H2's message,
                // with the server name STANDIN, rather than the error number SQL Server would
                // send, so code that branches on error numbers only ever sees 50000 here.
                t.error(50000, 16, e.getMessage());
                t.done(DONE, DONE_ERROR, 0);
            }
        }

        /** An RPC: jTDS' sp_prepare / sp_execute / sp_executesql / sp_unprepare, or a procedure by name. */
        private void rpc(byte[] b, Tokens t) {
            Params p = new Params(b);
            int nameLen = p.u16();
            String name = nameLen == 0xFFFF ? switch (p.u16()) {
                case 10 -> "sp_executesql";
                case 11 -> "sp_prepare";
                case 12 -> "sp_execute";
                case 13 -> "sp_prepexec";
                case 15 -> "sp_unprepare";
                default -> "sp_unknown";
            } : p.ucs2(nameLen);
            p.u16(); // option flags
            try {
                List<Object> v = p.values();
                switch (name.toLowerCase()) {
                    case "sp_prepare" -> {
                        int handle = nextHandle++;
                        prepared.put(handle, (String) v.get(2));
                        // RETURNVALUE: the handle as the INTN output parameter jTDS waits for
                        t.sized(0xAC, new Tokens().bVarchar("@handle").u8(1).u16(0).u16(0).u8(0x26).u8(4).u8(4).u32(handle));
                        t.u8(0x79).u32(0);
                        t.done(DONEPROC, 0, 0);
                        return;
                    }
                    case "sp_unprepare" -> {
                        prepared.remove(((Number) v.get(0)).intValue());
                        t.u8(0x79).u32(0);
                        t.done(DONEPROC, 0, 0);
                        return;
                    }
                    default -> {
                    }
                }
                long n;
                if (name.equalsIgnoreCase("sp_execute")) {
                    String sql = prepared.get(((Number) v.get(0)).intValue());
                    if (sql == null) throw new SQLException("Could not find prepared statement with handle " + v.get(0) + ".");
                    n = execute(sql, v.subList(1, v.size()), t);
                } else if (name.equalsIgnoreCase("sp_executesql")) {
                    n = execute((String) v.get(0), v.subList(Math.min(2, v.size()), v.size()), t);
                } else {
                    n = call(name, v, t);
                }
                t.done(DONEINPROC, DONE_MORE | DONE_COUNT, n);
                // The return status is always 0 here, whereas SQL Server sends the value the
                // procedure itself returned.
                t.u8(0x79).u32(0);
                t.done(DONEPROC, 0, 0);
            } catch (SQLException | RuntimeException e) {
                t.error(50000, 16, e.getMessage());
                t.done(DONEPROC, DONE_ERROR, 0);
            }
        }

        /** Runs one statement text of the app: `exec name args` or plain SQL with @Pn markers. */
        private long execute(String sql, List<Object> params, Tokens t) throws SQLException {
            Databases.Exec e = Databases.parseExec(sql, params);
            if (e != null) return call(e.name(), e.args(), t);
            List<Object> binds = new ArrayList<>();
            String h2sql = Databases.markers(sql, params, binds);
            return run(h2sql, binds, t);
        }

        private long call(String name, List<Object> args, Tokens t) throws SQLException {
            String key = name.replaceAll("[\\[\\]]", "").replaceFirst("(?i)^dbo\\.", "").toLowerCase();
            String sql = procedures.get(key);
            if (sql == null) throw new SQLException("Could not find stored procedure '" + name + "'.");
            return run(sql, args, t);
        }

        private long run(String sql, List<Object> binds, Tokens t) throws SQLException {
            try (PreparedStatement ps = h2.prepareStatement(sql)) {
                int n = Math.min(binds.size(), ps.getParameterMetaData().getParameterCount());
                for (int i = 0; i < n; i++) ps.setObject(i + 1, binds.get(i));
                if (ps.execute()) {
                    try (ResultSet rs = ps.getResultSet()) {
                        return t.rows(rs);
                    }
                }
                return Math.max(0, ps.getLargeUpdateCount());
            }
        }
    }

    // ------------------------------------------------------------------ RPC parameter values

    private static final class Params {
        private final byte[] b;
        private int pos;

        Params(byte[] b) {
            this.b = b;
        }

        int u8() { return b[pos++] & 0xFF; }
        int u16() { int v = le16(b, pos); pos += 2; return v; }
        int u32() { int v = le32(b, pos); pos += 4; return v; }
        String ucs2(int chars) { String s = TdsServer.ucs2(b, pos, chars); pos += chars * 2; return s; }
        String text(int bytes, Charset cs) { String s = new String(b, pos, bytes, cs); pos += bytes; return s; }

        /** Every parameter value in order, decoded from its TYPE_INFO. */
        List<Object> values() throws SQLException {
            List<Object> out = new ArrayList<>();
            while (pos < b.length && (b[pos] & 0xFF) != 0x80 && (b[pos] & 0xFF) != 0xFF) {
                ucs2(u8()); // name
                u8();       // status (output or not)
                out.add(value(u8()));
            }
            return out;
        }

        private Object value(int type) throws SQLException {
            switch (type) {
                case 0x30: return u8();                                  // TINYINT
                case 0x34: return (short) u16();                         // SMALLINT
                case 0x38: return u32();                                 // INT
                case 0x32: return u8() != 0;                             // BIT
                case 0x26: case 0x68: case 0x6D: {                       // INTN, BITN, FLTN
                    u8();
                    int len = u8();
                    if (len == 0) return null;
                    long v = 0;
                    for (int i = 0; i < len; i++) v |= (long) u8() << (8 * i);
                    if (type == 0x68) return v != 0;
                    if (type == 0x6D) return len == 4 ? Float.intBitsToFloat((int) v) : Double.longBitsToDouble(v);
                    return len == 1 ? (int) v : len == 2 ? (int) (short) v : len == 4 ? (int) v : (Object) v;
                }
                case 0xE7: case 0xEF: case 0xA7: case 0xAF: {            // NVARCHAR, NCHAR, VARCHAR, CHAR
                    u16();
                    pos += 5; // collation
                    int len = u16();
                    if (len == 0xFFFF) return null;
                    return text(len, type == 0xE7 || type == 0xEF ? StandardCharsets.UTF_16LE : MS949);
                }
                case 0x63: case 0x23: {                                  // NTEXT, TEXT as jTDS sends them
                    u32();
                    pos += 5;
                    int len = u32();
                    return text(len, type == 0x63 ? StandardCharsets.UTF_16LE : MS949);
                }
                default:
                    throw new SQLException("The stand-in does not decode parameter type 0x" + Integer.toHexString(type));
            }
        }
    }

    private static int le16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static int le32(byte[] b, int i) {
        return le16(b, i) | le16(b, i + 2) << 16;
    }

    private static String ucs2(byte[] b, int off, int chars) {
        return new String(b, off, chars * 2, StandardCharsets.UTF_16LE);
    }
}
