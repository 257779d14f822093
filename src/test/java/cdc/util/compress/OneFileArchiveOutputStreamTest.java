/*
 * JUnit 4 tests for OneFileArchiveOutputStream. A zip round trip checks that the written bytes
 * land in exactly one entry bearing the given name. Two constructor tests pin the failures:
 * SEVEN_Z gives IOException and TAR gives UnexpectedValueException.
 */
package cdc.util.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import cdc.util.lang.UnexpectedValueException;

public class OneFileArchiveOutputStreamTest {
    @Test
    public void zipHoldsOneEntryWithTheBytesWritten() throws IOException {
        final byte[] data = "one\ntwo\n".getBytes(StandardCharsets.UTF_8);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final OutputStream out = new OneFileArchiveOutputStream(Archiver.ZIP, "lines.txt", bytes);
        out.write(data);
        out.close();
        // A second close must not throw or add another entry.
        out.close();

        // The archive is read back from memory with the JDK zip reader.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals("lines.txt", in.getNextEntry().getName());
            assertArrayEquals(data, IOUtils.toByteArray(in));
            // A null here proves the archive holds only the one entry.
            assertNull(in.getNextEntry());
        }
    }

    @Test(expected = IOException.class)
    public void sevenZCannotBeStreamed() throws IOException {
        // Construction alone must throw, before anything is written.
        new OneFileArchiveOutputStream(Archiver.SEVEN_Z, "a.txt", new ByteArrayOutputStream());
    }

    @Test(expected = UnexpectedValueException.class)
    public void otherArchiverIsUnexpected() throws IOException {
        new OneFileArchiveOutputStream(Archiver.TAR, "a.txt", new ByteArrayOutputStream());
    }
}
