package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import io.reactivex.Single;

/**
 * Stand-in for truetime-android's TrueTimeRx (the library is not served here): initializeRx(host)
 * asks the host for the time with one SNTP query over UDP (port 123) and keeps the offset between
 * that time and this device's clock; now() is the device clock plus that offset, and throws
 * IllegalStateException until a query has succeeded.
 */
public class TrueTimeRx {
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 10_000;
    /** seconds from 1900-01-01 (NTP) to 1970-01-01 (Java) */
    private static final long NTP_EPOCH_OFFSET = 2_208_988_800L;

    private static volatile Long offsetMillis;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    /**
     * One query to one address; truetime-android queries the host's resolved addresses several
     * times and keeps the best answer.
     */
    public Single<Date> initializeRx(String host) {
        return Single.fromCallable(() -> {
            long offset = queryOffset(host);
            offsetMillis = offset;
            return new Date(System.currentTimeMillis() + offset);
        });
    }

    public static Date now() {
        Long offset = offsetMillis;
        if (offset == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        // Changing the device clock moves this result; truetime-android counts from elapsed
        // realtime, so it does not.
        return new Date(System.currentTimeMillis() + offset);
    }

    /** One SNTP exchange: offset = ((server receive - client send) + (server send - client receive)) / 2. */
    private static long queryOffset(String host) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // LI 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            long sent = System.currentTimeMillis();
            writeTimestamp(buffer, 40, sent);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket reply = new DatagramPacket(new byte[48], 48);
            socket.receive(reply);
            long received = System.currentTimeMillis();
            byte[] data = reply.getData();
            int mode = data[0] & 0x7;
            int stratum = data[1] & 0xff;
            if (reply.getLength() < 48 || mode != 4 || stratum == 0 || stratum > 15) {
                throw new IOException("bad SNTP reply from " + host);
            }
            long serverReceived = readTimestamp(data, 32);
            long serverSent = readTimestamp(data, 40);
            return ((serverReceived - sent) + (serverSent - received)) / 2;
        }
    }

    private static long readTimestamp(byte[] data, int at) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (data[at + i] & 0xff);
            fraction = (fraction << 8) | (data[at + 4 + i] & 0xff);
        }
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x1_0000_0000L;
    }

    private static void writeTimestamp(byte[] data, int at, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET;
        long fraction = (millis % 1000) * 0x1_0000_0000L / 1000;
        for (int i = 3; i >= 0; i--) {
            data[at + i] = (byte) seconds;
            data[at + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
