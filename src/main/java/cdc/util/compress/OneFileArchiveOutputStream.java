/*
 * Wraps an output stream so that every byte written to it becomes the content of one named entry
 * inside a ZIP or 7z archive. The constructor builds the archive stream through the
 * commons-compress factory and opens the entry at once. Writes then pass through the filter into
 * that entry. Closing ends the entry, finishes the archive and closes the wrapped streams.
 */
package cdc.util.compress;

import cdc.util.lang.UnexpectedValueException;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public class OneFileArchiveOutputStream extends FilterOutputStream {
    /**
     * Guards repeated close calls so the entry is ended and the archive finished only once.
     */
    private boolean closed = false;

    private static ArchiveOutputStream create(Archiver archiver,
                                              OutputStream out)
                                                      throws IOException {
        try {
            return new ArchiveStreamFactory().createArchiveOutputStream(archiver.getName(), out);
        } catch (final ArchiveException e) {
            // Wraps the checked ArchiveException so callers handle a single IOException type.
            throw new IOException(e);
        }
    }

    public OneFileArchiveOutputStream(Archiver archiver,
                                      String name,
                                      OutputStream out)
                                              throws IOException {
        super(create(archiver, out));

        // The inherited out field holds the archive stream given to super, so this cast holds.
        final ArchiveOutputStream aos = (ArchiveOutputStream) this.out;
        switch (archiver) {
        case ZIP:
            aos.putArchiveEntry(new ZipArchiveEntry(name));
            break;
        case SEVEN_Z:
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName(name);
            aos.putArchiveEntry(entry);
            break;
        default:
            // Any other Archiver value is rejected before an entry is opened.
            throw new UnexpectedValueException(archiver);
        }
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            try {
                ((ArchiveOutputStream) out).closeArchiveEntry();
                ((ArchiveOutputStream) out).finish();
            } finally {
                // Runs even when ending the entry or finishing fails, so the wrapped stream is
                // still closed and the flag is set.
                super.close();
                closed = true;
            }
        }
    }
}
