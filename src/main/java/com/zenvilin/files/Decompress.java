/*
 * Stores an archive path and a target directory. unzip then walks the entries in order, creating
 * folders and copying files through one reused buffer.
 */
package com.zenvilin.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extrae todas las entradas de un zip, carpetas incluidas, bajo el directorio indicado.
 */
public class Decompress {
	private String zipFile;
	private String location;

	public Decompress(String zipFile, String location) {
		this.zipFile = zipFile;
		this.location = location;
	}

	public void unzip() throws IOException {
		ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
		try {
			byte[] buffer = new byte[8192];
			ZipEntry ze;
			while ((ze = zin.getNextEntry()) != null) {
				File f = new File(location, ze.getName());
				if (ze.isDirectory()) {
					f.mkdirs();
				} else {
					// This is needed because an archive can list a file before, or without, its
					// directory entry.
					f.getParentFile().mkdirs();
					FileOutputStream fout = new FileOutputStream(f);
					int n;
					// read returns -1 at the end of the current entry, not the archive, so this
					// loop copies exactly one file.
					while ((n = zin.read(buffer)) != -1) {
						fout.write(buffer, 0, n);
					}
					fout.close();
				}
				zin.closeEntry();
			}
		} finally {
			// Closing in finally releases the archive file even when an entry fails to write.
			zin.close();
		}
	}
}
