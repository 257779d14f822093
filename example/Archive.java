/*
 * Archives one file from the command line. args[0] must be an Archiver constant name, or valueOf
 * throws IllegalArgumentException. args[1] is both the file read and the entry name. args[2] is
 * the archive created.
 */
import cdc.util.compress.Archiver;
import cdc.util.compress.OneFileArchiveOutputStream;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Writes a file into a new archive as its one entry: Archive ARCHIVER FILE ARCHIVE.
 */
public class Archive {
    public static void main(String[] args) throws IOException {
        try (OutputStream out = new OneFileArchiveOutputStream(Archiver.valueOf(args[0]),
                                                               args[1],
                                                               new FileOutputStream(args[2]))) {
            // Copying streams the input bytes into that single entry. Leaving the try block closes
            // the archive stream.
            Files.copy(Paths.get(args[1]), out);
        }
    }
}
