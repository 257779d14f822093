/*
 * Enum that maps each archive format to the format-name string Commons Compress's
 * ArchiveStreamFactory expects. Callers pick a format by constant and pass getName() to the
 * factory.
 */
package cdc.util.compress;

import org.apache.commons.compress.archivers.ArchiveStreamFactory;

/**
 * Archivers that {@link ArchiveStreamFactory} can create an output stream for.
 */
public enum Archiver {
    AR(ArchiveStreamFactory.AR),
    CPIO(ArchiveStreamFactory.CPIO),
    JAR(ArchiveStreamFactory.JAR),
    /**
     * OneFileArchiveOutputStream rejects this constant with IOException, as its test shows.
     */
    SEVEN_Z(ArchiveStreamFactory.SEVEN_Z),
    TAR(ArchiveStreamFactory.TAR),
    ZIP(ArchiveStreamFactory.ZIP);

    private final String name;

    private Archiver(String name) {
        this.name = name;
    }

    /**
     * @return The archiver name used by {@link ArchiveStreamFactory}.
     */
    public String getName() {
        return name;
    }
}
